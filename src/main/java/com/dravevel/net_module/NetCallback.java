/*
 * Turns a parsed JSON reply into an HttpResultBean and passes it to onResponse(HttpResultBean);
 * subclasses override either overload, and onFailure, which NetModel calls for transport, HTTP or
 * parse errors.
 */
package com.dravevel.net_module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * 请求回调(在主线程回调). 给了 bean 类型时, 默认把返回的 datas 解析成该类型列表交给 onResponse(HttpResultBean).
 */
public class NetCallback {
    private Class<?> beanClass;

    public NetCallback() {
    }

    public NetCallback(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    public void onResponse(JSONObject json) {
        HttpResultBean bean = new HttpResultBean();
        // getIntValue gives 0 when "code" is absent, so a missing code reads as 0.
        bean.setCode(json.getIntValue("code"));
        bean.setMessage(json.getString("message"));
        JSONArray datas = json.getJSONArray("datas");
        if (datas != null) {
            // Serialises the array and parses it again to turn each element into beanClass.
            bean.setDatas(beanClass == null ? datas : JSON.parseArray(datas.toJSONString(), beanClass));
        }
        // An override of onResponse(JSONObject) that skips super never reaches this call.
        onResponse(bean);
    }

    public void onResponse(HttpResultBean result) {
    }

    public void onFailure(Call call, IOException e) {
    }
}
