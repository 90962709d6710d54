package com.dravevel.net;

import android.content.ContentValues;
import android.content.Context;

import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;

/**
 * 一次异步请求: 地址、方法(GET/POST)、回调; 参数由 getRequestValues() 给出(子类往 values 里放)
 */
public class SuiNingAsynRequest {
    protected ContentValues values = new ContentValues();
    private String url;
    private String method;
    private NetCallback callback;
    private NetErrorHandle errorHandle;
    private Context context;

    public SuiNingAsynRequest(String url, String method, NetCallback callback, Context context) {
        this(url, method, callback, null, context);
    }

    public SuiNingAsynRequest(String url, String method, NetCallback callback, NetErrorHandle errorHandle, Context context) {
        this.url = url;
        this.method = method;
        this.callback = callback;
        this.errorHandle = errorHandle;
        this.context = context;
    }

    public ContentValues getRequestValues() {
        return values;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public NetCallback getCallback() {
        return callback;
    }

    public NetErrorHandle getErrorHandle() {
        return errorHandle;
    }

    public Context getContext() {
        return context;
    }
}
