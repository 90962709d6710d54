// API stand-in server (stands in for the app's back end): routes of the announce area
// (announcement statistics, save/submit, recall, delete, review, lists). Data: seed/announce.json,
// collections "announce_channels" {ditchType, name} and "announcements"
// {id, title, infoType, content (HTML-escaped), ditchType, status, createTime, personId}.
// status: 0 draft, 4 submitted (pending review), 1 passed, 2 rejected, 3 recalled.
// Drafts are seen by their author only; every other state counts as submitted.
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnnounceRoutes implements Routes {
    private static final String BASE = "/api/rest/app/publishInfo/";

    public void register(Router r) {
        // RequestData.getMsgInfo: vcode, personId -> data{topSum{todayCount, total}, ditchSum[{name, count, ditchType}]}
        r.on(BASE + "getMsgInfo", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效，请重新登录");
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                int todayCount = 0, total = 0;
                JSONArray ditchSum = new JSONArray();
                for (Object c : s.list("announce_channels")) {
                    JSONObject ch = (JSONObject) c;
                    JSONObject d = new JSONObject(true);
                    d.put("name", ch.getString("name"));
                    d.put("count", 0);
                    d.put("ditchType", ch.getString("ditchType"));
                    ditchSum.add(d);
                }
                for (Object o : s.list("announcements")) {
                    JSONObject a = (JSONObject) o;
                    if (a.getIntValue("status") == 0) continue;
                    total++;
                    if (a.getString("createTime").startsWith(today)) todayCount++;
                    for (Object d : ditchSum) {
                        JSONObject sum = (JSONObject) d;
                        if (sum.getString("ditchType").equals(a.getString("ditchType"))) {
                            sum.put("count", sum.getIntValue("count") + 1);
                        }
                    }
                }
                JSONObject topSum = new JSONObject(true);
                topSum.put("todayCount", todayCount);
                topSum.put("total", total);
                JSONObject data = new JSONObject(true);
                data.put("topSum", topSum);
                data.put("ditchSum", ditchSum);
                return Resp.ok(data);
            }
        });

        // Lists (ApiService.getPublishInfoList): vcode, personId, status (absent = every submitted state),
        // ditchType (absent = every channel) -> datas[MessageBean], newest first
        r.on(BASE + "list", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效，请重新登录");
                String status = q.p("status");
                String ditchType = q.p("ditchType");
                List<JSONObject> out = new ArrayList<>();
                for (Object o : s.list("announcements")) {
                    JSONObject a = (JSONObject) o;
                    int st = a.getIntValue("status");
                    if (status == null ? st == 0 : !String.valueOf(st).equals(status)) continue;
                    if (st == 0 && !a.getString("personId").equals(q.p("personId"))) continue;
                    if (ditchType != null && !ditchType.equals(a.getString("ditchType"))) continue;
                    out.add(bean(s, a));
                }
                out.sort((x, y) -> y.getString("publishTime").compareTo(x.getString("publishTime")));
                return Resp.okList(out);
            }
        });

        // Save or submit (editor, details' submit): title, infoType, content, ditchType, id (update),
        // vcode, personId, status ("0" draft, "4" submit) -> {code}
        r.on(BASE + "saveOrUpdate", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject user = s.userByVcode(q.p("vcode"));
                if (user == null) return Resp.fail(1, "登录已失效，请重新登录");
                if (empty(q.p("title")) || empty(q.p("content"))) return Resp.fail(1, "标题和内容不能为空");
                if (s.find("announce_channels", "ditchType", q.p("ditchType")) == null) return Resp.fail(1, "发布渠道不存在");
                String status = "4".equals(q.p("status")) ? "4" : "0";
                JSONObject a;
                if (empty(q.p("id"))) {
                    a = new JSONObject(true);
                    a.put("id", s.nextId("announcements"));
                    a.put("personId", user.getString("personId"));
                    s.list("announcements").add(a);
                } else {
                    a = s.find("announcements", "id", q.p("id"));
                    if (a == null) return Resp.fail(1, "信息不存在");
                }
                a.put("title", q.p("title"));
                a.put("infoType", q.p("infoType"));
                a.put("content", q.p("content"));
                a.put("ditchType", q.p("ditchType"));
                a.put("status", Integer.parseInt(status));
                a.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return Resp.ok(bean(s, a));
            }
        });

        // ApiService.deletePublishInfo: vcode, id, personId
        r.on(BASE + "delete", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效，请重新登录");
                JSONObject a = s.find("announcements", "id", q.p("id"));
                if (a == null) return Resp.fail(1, "信息不存在");
                s.list("announcements").remove(a);
                return Resp.ok(null);
            }
        });

        // ApiService.reCallPublishInfo: vcode, id, personId; a submitted or passed one becomes recalled (3)
        r.on(BASE + "recall", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效，请重新登录");
                JSONObject a = s.find("announcements", "id", q.p("id"));
                if (a == null) return Resp.fail(1, "信息不存在");
                int st = a.getIntValue("status");
                if (st != 1 && st != 4) return Resp.fail(1, "该信息不能撤回");
                a.put("status", 3);
                return Resp.ok(null);
            }
        });

        // ApiService.checkPublishInfo: vcode, id, status ("1" pass, "2" reject), personId; only a pending one
        r.on(BASE + "check", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效，请重新登录");
                JSONObject a = s.find("announcements", "id", q.p("id"));
                if (a == null) return Resp.fail(1, "信息不存在");
                if (!"1".equals(q.p("status")) && !"2".equals(q.p("status"))) return Resp.fail(1, "审核状态有误");
                if (a.getIntValue("status") != 4) return Resp.fail(1, "该信息不在待审核状态");
                a.put("status", Integer.parseInt(q.p("status")));
                a.put("checkPersonId", q.p("personId"));
                return Resp.ok(null);
            }
        });
    }

    /** The record in the shape MessageBean reads. */
    private static JSONObject bean(Store s, JSONObject a) {
        JSONObject b = new JSONObject(true);
        b.put("id", a.getIntValue("id"));
        b.put("title", a.getString("title"));
        b.put("infoType", a.getString("infoType"));
        b.put("content", a.getString("content"));
        b.put("ditchType", a.getString("ditchType"));
        JSONObject ch = s.find("announce_channels", "ditchType", a.getString("ditchType"));
        b.put("ditchName", ch == null ? "" : ch.getString("name"));
        b.put("status", a.getIntValue("status"));
        b.put("publishTime", a.getString("createTime"));
        b.put("personId", a.getString("personId"));
        return b;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
