// API stand-in server (stands in for the app's back end): common answer shapes.
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class Resp {
    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", "success");
        o.put("data", data);
        return o;
    }

    public static JSONObject okList(List<?> datas) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", "success");
        o.put("datas", datas);
        return o;
    }

    public static JSONObject fail(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        return o;
    }
}
