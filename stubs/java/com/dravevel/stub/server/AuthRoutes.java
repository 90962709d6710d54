// API stand-in server (stands in for the app's back end): sign-in and file upload.
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AuthRoutes implements Routes {
    public void register(final Router r) {
        // RequestData.login: form fields username, password
        r.on("/api/rest/app/login", q -> {
            Store s = ApiServer.store();
            String account = q.p("username");
            String password = q.p("password");
            if (account == null || account.trim().isEmpty() || password == null || password.isEmpty()) {
                return Resp.fail(1, "请输入账号和密码");
            }
            synchronized (s) {
                JSONObject u = s.find("users", "account", account.trim());
                if (u == null) {
                    return Resp.fail(1, "账号不存在");
                }
                if (!password.equals(u.getString("password"))) {
                    return Resp.fail(1, "账号或密码错误");
                }
                JSONObject data = new JSONObject(true);
                data.putAll(u);
                data.remove("password");
                data.remove("account");
                if (data.get("rolePermission") == null) {
                    data.put("rolePermission", new JSONObject());
                }
                JSONObject o = Resp.ok(data);
                o.put("message", "登录成功");
                return o;
            }
        });

        // FileUpload: multipart file parts "file" (+ ossKey); answers {code:0, datas:[url...]}
        r.on("/api/rest/app/upload", q -> {
            Store s = ApiServer.store();
            if (q.files().isEmpty()) {
                return Resp.fail(1, "没有上传文件");
            }
            List<String> urls = new ArrayList<>();
            synchronized (s) {
                JSONArray uploads = s.list("uploads");
                for (int i = 0; i < q.files().size(); i++) {
                    final byte[] bytes = q.files().get(i);
                    String name = q.fileNames().get(i).replaceAll("[^A-Za-z0-9._-]", "_");
                    int id = s.nextId("uploads");
                    String path = "/files/" + id + "/" + name;
                    JSONObject f = new JSONObject(true);
                    f.put("id", id);
                    f.put("name", q.fileNames().get(i));
                    f.put("size", bytes.length);
                    f.put("ossKey", q.p("ossKey"));
                    f.put("path", path);
                    uploads.add(f);
                    r.on(path, g -> bytes);
                    urls.add("http://" + q.host() + path);
                }
            }
            return Resp.okList(urls);
        });
    }
}
