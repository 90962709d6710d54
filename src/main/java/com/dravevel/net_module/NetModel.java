/*
 * Sends a SuiNingAsynRequest through OkHttp and routes its outcome to the main thread. The
 * request's method picks a form body or a query string built from its ContentValues. A 2xx JSON
 * reply goes to NetCallback.onResponse; anything else goes through fail. Neither runs when the
 * request's Activity is finishing or destroyed.
 */
package com.dravevel.net_module;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.android.Config;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.util.LogUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络模块: 按请求的方法(GET/POST)发出 SuiNingAsynRequest, 结果在主线程交给 NetCallback;
 * 发起请求的界面已结束时不再回调
 */
public class NetModel {
    private static NetModel instance;
    /**
     * One client serves every request; a connect slower than 15 s or a read gap over 30 s ends in
     * onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static synchronized NetModel getInstance() {
        if (instance == null) {
            instance = new NetModel();
        }
        return instance;
    }

    public void asyncRequestData(SuiNingAsynRequest request) {
        // Any other method, including null, is sent as GET.
        send(request, "POST".equalsIgnoreCase(request.getMethod()));
    }

    void send(final SuiNingAsynRequest request, boolean post) {
        ContentValues values = request.getRequestValues();
        String url = Config.resolve(request.getUrl());
        Request.Builder rb = new Request.Builder();
        if (post) {
            FormBody.Builder fb = new FormBody.Builder();
            if (values != null) {
                for (Map.Entry<String, Object> e : values.valueSet()) {
                    // Null values are sent as empty strings, not dropped; an Integer 5 becomes
                    // "5".
                    fb.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            rb.url(url).post(fb.build());
        } else {
            // HttpUrl.get throws IllegalArgumentException on the caller's thread for a malformed
            // URL.
            HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
            if (values != null) {
                for (Map.Entry<String, Object> e : values.valueSet()) {
                    ub.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
            rb.url(ub.build()).get();
        }
        // The callbacks below run on an OkHttp worker thread, so delivery is posted to the main
        // looper.
        client.newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                LogUtils.e("request failed: " + call.request().url() + " " + e);
                // Transport failures such as timeouts get code -1.
                fail(request, call, e, e.getMessage(), -1);
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // string() blocks and can be read only once, so the body is read here on the
                // worker thread.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status fails with that status as the code, e.g. 404, and the raw
                    // body as the message.
                    fail(request, call, new IOException("HTTP " + response.code()), body, response.code());
                    return;
                }
                final JSONObject json;
                try {
                    json = JSON.parseObject(body);
                } catch (Exception ex) {
                    // A body that is not a JSON object fails with code -2.
                    fail(request, call, new IOException("bad response", ex), body, -2);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null json, which parseObject can return, means neither onResponse nor
                        // onFailure runs.
                        if (!gone(request) && request.getCallback() != null && json != null) {
                            request.getCallback().onResponse(json);
                        }
                    }
                });
            }
        });
    }

    private void fail(final SuiNingAsynRequest request, final Call call, final IOException e,
                      final String msg, final int code) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Keeps a closed screen from showing messages or touching its destroyed views.
                if (gone(request)) {
                    return;
                }
                if (request.getErrorHandle() != null) {
                    request.getErrorHandle().commonHandler(msg, code);
                }
                if (request.getCallback() != null) {
                    request.getCallback().onFailure(call, e);
                }
            }
        });
    }

    private static boolean gone(SuiNingAsynRequest request) {
        Context context = request.getContext();
        // Only an Activity context is checked; any other Context never counts as gone.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
