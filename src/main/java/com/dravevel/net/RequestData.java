package com.dravevel.net;

import android.os.Handler;
import android.os.Looper;

import com.dravevel.activity.SmartApplication;
import com.dravevel.android.Config;
import com.dravevel.entity.User;
import com.dravevel.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 回调式请求(表单 POST), 结果在主线程交给 OnDataBack
 */
public class RequestData {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public interface OnDataBack {
        void onSuccess(String json);

        void onFail();

        void onFinish();
    }

    /**
     * 登录
     */
    public static void login(String url, String username, String password, OnDataBack back) {
        post(url, back, "username", username, "password", password);
    }

    /**
     * 巡更事件详情
     */
    public static void getEventListXQ(String id, String status, OnDataBack back) {
        post("https://api.example/api/rest/app/walkEvent/getEventInfo", back,
                "vcode", vcode(), "id", id, "status", status);
    }

    /**
     * 信息发布统计
     */
    public static void getMsgInfo(OnDataBack back) {
        User user = SmartApplication.getInstance().getLoginUser();
        post("https://api.example/api/rest/app/publishInfo/getMsgInfo", back,
                "vcode", vcode(), "personId", user == null ? "" : user.getPersonId());
    }

    private static String vcode() {
        User user = SmartApplication.getInstance().getLoginUser();
        return user == null ? "" : user.getVcode();
    }

    /**
     * 表单 POST, 参数成对给出(名, 值, 名, 值...), 值为 null 时不发
     */
    public static void post(String url, final OnDataBack back, String... params) {
        FormBody.Builder fb = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                fb.add(params[i], params[i + 1]);
            }
        }
        Request request = new Request.Builder().url(Config.resolve(url)).post(fb.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("request failed: " + call.request().url() + " " + e);
                deliver(back, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                deliver(back, response.isSuccessful() ? body : null);
            }
        });
    }

    private static void deliver(final OnDataBack back, final String body) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (back == null) return;
                try {
                    if (body != null) {
                        back.onSuccess(body);
                    } else {
                        back.onFail();
                    }
                } finally {
                    back.onFinish();
                }
            }
        });
    }
}
