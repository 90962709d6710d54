/*
 * Holds one parsed reply as a code, a message and a list of items; NetCallback fills it from the
 * reply's JSON.
 */
package com.dravevel.net_module;

import java.util.List;

/**
 * 网络模块的返回结果 {code, message, datas}
 */
public class HttpResultBean {
    private int code;
    private String message;
    /**
     * A raw List: a JSONArray when no bean class was given, otherwise instances of that class, and
     * null when the reply had no datas array.
     */
    private List datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "HttpResultBean{code=" + code + ", message='" + message + "', datas=" + datas + "}";
    }
}
