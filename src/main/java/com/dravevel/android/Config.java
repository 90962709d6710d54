/*
 * Holds the app version id and the base server URLs, and rewrites request URLs to a host given in
 * the api.host system property.
 */
package com.dravevel.android;

import java.net.URI;

/**
 * 配置: 服务器地址与版本.
 * 服务器设置: 系统属性 api.host (如 http://127.0.0.1:8123), 设置后所有请求地址的协议、主机、端口换成它,
 * 路径与参数不变; 未设置时地址保持原样. 全部网络层都经 resolve() 取地址, 这是唯一读取该设置的地方.
 */
public class Config {
    /** 应用版本号(景区版本) */
    public static String VERSIONAPPID = "71180";

    /** Api.getInstance(n) 的服务器地址 */
    public static final String[] BASE_URLS = {
            "https://api.vendor.example/",
            "https://duty.example/",
            "https://api.example/"
    };

    public static String resolve(String url) {
        String host = System.getProperty("api.host");
        if (host == null || host.trim().isEmpty() || url == null) {
            return url;
        }
        try {
            URI u = URI.create(url);
            // The raw forms keep percent-encoding intact, and a URI without a path adds an empty
            // string.
            String rest = u.getRawPath() == null ? "" : u.getRawPath();
            if (u.getRawQuery() != null) rest += "?" + u.getRawQuery();
            if (u.getRawFragment() != null) rest += "#" + u.getRawFragment();
            // Trailing slashes are trimmed so that joining with a path that starts with / gives no
            // double slash.
            String h = host.trim();
            while (h.endsWith("/")) h = h.substring(0, h.length() - 1);
            return h + rest;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }
}
