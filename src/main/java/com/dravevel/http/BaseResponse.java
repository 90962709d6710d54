package com.dravevel.http;

import java.util.List;

/**
 * 接口返回的统一结构 {code, message, data, datas, page}
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;
    private List<T> datas;
    private Page page;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public Page getPage() {
        return page;
    }

    public static class Page {
        private String total;

        public String getTotal() {
            return total;
        }
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", message='" + message + "', data=" + data + ", datas=" + datas + "}";
    }
}
