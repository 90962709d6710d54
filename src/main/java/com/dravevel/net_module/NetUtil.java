/*
 * Lazily created singleton that passes each request to NetModel's send with the flag false;
 * getInstance is synchronized so concurrent first calls still create only one instance.
 */
package com.dravevel.net_module;

import com.dravevel.net.SuiNingAsynRequest;

/**
 * 网络工具: 以 GET 发出请求(经 NetModel)
 */
public class NetUtil {
    private static NetUtil instance;

    public static synchronized NetUtil getInstance() {
        if (instance == null) {
            instance = new NetUtil();
        }
        return instance;
    }

    public void asynGet(SuiNingAsynRequest request) {
        NetModel.getInstance().send(request, false);
    }
}
