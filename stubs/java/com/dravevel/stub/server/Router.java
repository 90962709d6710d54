// API stand-in server (stands in for the app's back end): routes by path only (host and method ignored).
package com.dravevel.stub.server;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class Router {
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public Router on(String path, Handler h) {
        handlers.put(path, h);
        return this;
    }

    public Handler find(String path) {
        return handlers.get(path);
    }
}
