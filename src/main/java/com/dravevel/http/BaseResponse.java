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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static class Page {
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", message='" + message + "', data=" + data + ", datas=" + datas + "}";
    }
}
