/*
 * Encrypts a string with Triple DES in ECB mode with PKCS5 padding under the fixed KEY and returns
 * the cipher bytes as Base64; only encryption is defined here.
 */
package com.garrador.paythreelevel.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES（ECB）加解密：找回密码时加密登录名；服务端（stubs 里的后台替身）用同一把钥匙解密
 */
public class OCJDesUtil {

    /**
     * 3DES 密钥（24 字节），只放在这里
     */
    public static final String KEY = "AO7xMugzqk4GEaJ6o09TKdCH";

    private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";

    /**
     * 加密，结果 Base64
     */
    public static String encryptThreeDESECB(String src) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // The key bytes are KEY in UTF-8; DESedeKeySpec needs at least 24 of them.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        // NO_WRAP keeps the output on one line.
        return Base64.encodeToString(cipher.doFinal(src.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
