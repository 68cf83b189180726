/*
 * Reads the whole response body into one String, and returns null when reading fails with an
 * IOException.
 */
package com.garrador.net.OkHttpUtils.parser.impl;

import com.garrador.net.OkHttpUtils.parser.Parser;

import java.io.IOException;

import okhttp3.Response;

/**
 * 把响应体读成字符串；读不出时为 null
 */
public class StringParser implements Parser<String> {

    @Override
    public String parse(Response response) {
        try {
            // string() buffers the entire body and closes it, so the body can be consumed only
            // once per response.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
