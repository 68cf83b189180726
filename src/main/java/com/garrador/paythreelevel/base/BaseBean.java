package com.garrador.paythreelevel.base;

import java.io.Serializable;

/**
 * The envelope every response is parsed into: status and message, the payload in data.
 * Subclasses must not declare these fields again (Gson refuses two fields of one JSON name).
 */
public class BaseBean<T> implements Serializable {

    public String status;
    public String message;
    public String msg;
    public String html;
    public boolean hasNextPage;
    public T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getHtml() {
        return html;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public T getData() {
        return data;
    }
}
