// API stand-in server (stands in for the app's back end): routes of the home area
// (contacts of the signed-in user's scenic area, change password).
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class HomeRoutes implements Routes {
    public void register(Router r) {
        // ApiService.getContact: vcode, name (search text, "" = all). Everyone of the scenic area:
        // the users plus the extra contact records, matched by name or phone.
        r.on("/api/rest/app/contact/list", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) {
                    return Resp.fail(1, "登录已失效，请重新登录");
                }
                String name = q.p("name") == null ? "" : q.p("name").trim();
                JSONArray datas = new JSONArray();
                for (String list : new String[]{"users", "contacts"}) {
                    for (Object o : s.list(list)) {
                        JSONObject u = (JSONObject) o;
                        String n = u.getString("name") == null ? "" : u.getString("name");
                        String phone = u.getString("phone") == null ? "" : u.getString("phone");
                        if (!name.isEmpty() && !n.contains(name) && !phone.contains(name)) {
                            continue;
                        }
                        JSONObject c = new JSONObject(true);
                        c.put("name", n);
                        c.put("phone", phone);
                        c.put("duty", u.containsKey("duty") ? u.getString("duty") : u.getString("job"));
                        c.put("headImg", u.getString("headImg"));
                        datas.add(c);
                    }
                }
                return Resp.okList(datas);
            }
        });

        // ApiService.changePwd: vcode, personId, account, oldPwd, newPwd. The new password is the
        // one the next sign-in checks.
        r.on("/api/rest/app/user/changePwd", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null || !String.valueOf(u.get("personId")).equals(q.p("personId"))
                        || !u.getString("account").equals(q.p("account"))) {
                    return Resp.fail(1, "用户信息有误，请重新登录");
                }
                String newPwd = q.p("newPwd");
                if (!u.getString("password").equals(q.p("oldPwd"))) {
                    return Resp.fail(1, "原密码错误");
                }
                if (newPwd == null || newPwd.length() < 6) {
                    return Resp.fail(1, "新密码不能少于6位");
                }
                u.put("password", newPwd);
                return Resp.ok("密码修改成功");
            }
        });
    }
}
