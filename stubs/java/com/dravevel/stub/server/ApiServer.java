// API stand-in server (stands in for the app's back end, which cannot be had): a small HTTP server
// on 127.0.0.1 that answers the app's requests from its own state (Store, seeded from /seed/*.json).
// Run: java com.dravevel.stub.server.ApiServer [port]  (default 8123), then start the app with
// the system property api.host=http://127.0.0.1:<port>.
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class ApiServer {
    private static volatile ApiServer current;

    private final HttpServer http;
    private final Store store = new Store();
    private final Router router = new Router();

    private ApiServer(int port) throws IOException {
        Routes[] areas = {new AuthRoutes(), new HomeRoutes(), new DutyRoutes(), new TaskRoutes(),
                new PatrolRoutes(), new PoliceRoutes(), new AnnounceRoutes(), new ComplaintRoutes()};
        for (Routes r : areas) r.register(router);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server on the port (0 = a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        current = s;
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        if (current == this) current = null;
    }

    /** The state of the running server. */
    public static Store store() {
        return current == null ? null : current.store;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String body = null;
        byte[] raw = null;
        try {
            Req q = new Req(ex);
            Handler h = router.find(q.path());
            if (h == null) {
                status = 404;
                body = JSON.toJSONString(Resp.fail(404, "no such path: " + q.path()));
            } else {
                Object r = h.handle(q);
                if (r instanceof byte[]) {
                    raw = (byte[]) r;
                } else {
                    body = r instanceof String ? (String) r
                            : JSON.toJSONString(r, SerializerFeature.WriteMapNullValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = JSON.toJSONString(Resp.fail(500, String.valueOf(e)));
        }
        byte[] out = raw != null ? raw : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? "application/octet-stream" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        ApiServer s = start(port);
        System.out.println("API stand-in server on " + s.baseUrl());
        System.out.println("accounts (account / password / appUserType):");
        for (Object o : s.store.list("users")) {
            JSONObject u = (JSONObject) o;
            System.out.println("  " + u.getString("account") + " / " + u.getString("password")
                    + " / " + u.getString("appUserType"));
        }
    }
}
