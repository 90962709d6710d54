/*
 * Builds the two meeting credential requests as xUtils form POSTs carrying meetingId and userId.
 * Each URL is passed through Config.resolve, and the Cancelable from x.http() is returned so a
 * caller can stop the request.
 */
package com.android.daqsoft.videocall.report.http;

import com.dravevel.android.Config;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 视频通话模块的请求(xUtils), 回调在主线程
 */
public class RequestData {
    private static final String HOST = "https://api.example/api/rest/meeting/";

    /**
     * 会议频道密钥 {code, data:{mediaKey}}
     */
    public static Callback.Cancelable channel(String meetingId, String userId, Callback.CacheCallback<String> callback) {
        // The endpoint name is appended to the shared base path before the URL is resolved.
        RequestParams params = new RequestParams(Config.resolve(HOST + "getChannelKey"));
        params.addBodyParameter("meetingId", meetingId);
        params.addBodyParameter("userId", userId);
        return x.http().post(params, callback);
    }

    /**
     * 会议信令 {code, data:{token, appid}}
     */
    public static Callback.Cancelable signKey(String meetingId, String userId, Callback.CacheCallback<String> callback) {
        RequestParams params = new RequestParams(Config.resolve(HOST + "getSignKey"));
        params.addBodyParameter("meetingId", meetingId);
        params.addBodyParameter("userId", userId);
        return x.http().post(params, callback);
    }
}
