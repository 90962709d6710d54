// API stand-in server (stands in for the app's back end): routes of the complaint area (complaints by handling state,
// phone complaint, handling actions, read status, staff to assign), internet reviews by type and the video monitor list.
// Seed: /seed/complaint.json, collections complaints, complaint_staff, internet_reviews, video_groups.
// A complaint's state is a "ykts" permission code: dqr 待确认 -> (assign) clz 处理中 -> (process: feedback 1, 待反馈)
// -> (feedback result 1) ybj 已办结, or (result 0) back to clz. "readers" holds the personIds that have read it; a handling
// action leaves it read only by the one who acted.
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ComplaintRoutes implements Routes {
    static final String[] TYPES = {"", "服务投诉", "环境投诉", "人员投诉"};
    static final String[] SOURCES = {"电话投诉", "网络投诉", "现场投诉"};
    static final String[][] REVIEW_MENUS = {{"wpgldzp", "待确认"}, {"wpglzxz", "办理中"}, {"wpgldsp", "待审批"}, {"wpglyjs", "已结束"}};

    public void register(Router r) {
        // ApiService.getComplaintList: vcode, status (a ykts code, "" = all), page, limitPage.
        r.on("/api/rest/complaint/list", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(1, "登录已失效，请重新登录");
                List<JSONObject> found = new ArrayList<>();
                for (Object o : s.list("complaints")) {
                    JSONObject c = (JSONObject) o;
                    if (!empty(q.p("status")) && !q.p("status").equals(c.getString("status"))) continue;
                    found.add(0, view(s, c, u));
                }
                return page(found, q.i("page", 1), q.i("limitPage", 15));
            }
        });

        // ApiService.getComplaintDetail: id, vcode. Reading the detail marks it read for that user.
        r.on("/api/rest/complaint/detail", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(1, "登录已失效，请重新登录");
                JSONObject c = s.find("complaints", "id", q.p("id"));
                if (c == null) return Resp.fail(1, "投诉不存在");
                markRead(c, u.getString("personId"));
                return Resp.ok(view(s, c, u));
            }
        });

        // ApiService.postComplain: complaintSource, complaintType, complaintTime, complaintUserName, complaintUserPhone,
        // complaintTitle, content, processingUser (account), vcode. Stored as 处理中 with the chosen handler.
        r.on("/api/rest/complaint/save", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(1, "登录已失效，请重新登录");
                for (String f : new String[]{"complaintType", "complaintTime", "complaintUserName", "complaintUserPhone",
                        "complaintTitle", "content", "processingUser"}) {
                    if (empty(q.p(f))) return Resp.fail(1, "投诉信息不完整: " + f);
                }
                JSONObject handler = staff(s, q.p("processingUser"));
                if (handler == null) return Resp.fail(1, "处理人不存在");
                int id = s.nextId("complaints");
                JSONObject c = new JSONObject(true);
                c.put("id", id);
                c.put("code", "TS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%04d", id));
                c.put("title", q.p("complaintTitle"));
                c.put("content", q.p("content"));
                c.put("complaintType", q.p("complaintType"));
                c.put("complaintSource", empty(q.p("complaintSource")) ? "0" : q.p("complaintSource"));
                c.put("complaintTime", q.p("complaintTime"));
                c.put("complaintUserName", q.p("complaintUserName"));
                c.put("complaintUserPhone", q.p("complaintUserPhone"));
                c.put("beComplained", "");
                c.put("processingUser", q.p("processingUser"));
                c.put("method", "");
                c.put("status", "clz");
                c.put("feedback", 0);
                c.put("handleCount", 0);
                c.put("images", new JSONArray());
                c.put("records", new JSONArray());
                c.put("readers", new JSONArray());
                record(c, u, "电话登记, 指派给" + handler.getString("name"));
                markRead(c, u.getString("personId"));
                s.list("complaints").add(c);
                JSONObject data = new JSONObject(true);
                data.put("id", id);
                data.put("code", c.getString("code"));
                return Resp.ok(data);
            }
        });

        // ApiService.handleComplaint: id, vcode, action, and by action: assign (complaintType, processingUser, method,
        // content, images), process (content, images), feedback (result 1 已解决 / 0 未解决).
        r.on("/api/rest/complaint/handle", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(1, "登录已失效，请重新登录");
                JSONObject c = s.find("complaints", "id", q.p("id"));
                if (c == null) return Resp.fail(1, "投诉不存在");
                String action = q.p("action") == null ? "" : q.p("action");
                String status = c.getString("status");
                int feedback = c.getIntValue("feedback");
                String content = q.p("content") == null ? "" : q.p("content").trim();
                if (action.equals("assign") && status.equals("dqr")) {
                    JSONObject handler = staff(s, q.p("processingUser"));
                    if (handler == null) return Resp.fail(1, "请选择处理人员");
                    if (empty(q.p("method"))) return Resp.fail(1, "请选择处理方式");
                    if (!empty(q.p("complaintType"))) c.put("complaintType", q.p("complaintType"));
                    c.put("processingUser", q.p("processingUser"));
                    c.put("method", q.p("method"));
                    c.put("status", "clz");
                    c.put("feedback", 0);
                    record(c, u, "指派给" + handler.getString("name") + "(" + q.p("method") + ")" + (content.isEmpty() ? "" : ": " + content));
                } else if (action.equals("process") && status.equals("clz") && feedback == 0) {
                    if (content.isEmpty()) return Resp.fail(1, "请输入处理结果");
                    c.put("feedback", 1);
                    c.put("handleCount", c.getIntValue("handleCount") + 1);
                    record(c, u, "处理结果: " + content);
                } else if (action.equals("feedback") && status.equals("clz") && feedback == 1) {
                    boolean solved = "1".equals(q.p("result"));
                    c.put("feedback", 0);
                    if (solved) c.put("status", "ybj");
                    record(c, u, solved ? "反馈已解决, 办结" : "反馈未解决, 重新处理");
                } else {
                    return Resp.fail(1, "当前状态不能进行此操作");
                }
                if (!empty(q.p("images"))) {
                    for (String img : q.p("images").split(",")) c.getJSONArray("images").add(img);
                }
                c.getJSONArray("readers").clear();
                markRead(c, u.getString("personId"));
                return Resp.ok(view(s, c, u));
            }
        });

        // ApiService.getStaffList: vcode. The scenic area's users and the extra staff records.
        r.on("/api/rest/complaint/staff", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效，请重新登录");
                JSONArray datas = new JSONArray();
                for (String list : new String[]{"users", "complaint_staff"}) {
                    for (Object o : s.list(list)) {
                        JSONObject u = (JSONObject) o;
                        JSONObject p = new JSONObject(true);
                        for (String f : new String[]{"account", "personId", "name", "deptName", "phone", "headImg"}) {
                            p.put(f, u.getString(f));
                        }
                        datas.add(p);
                    }
                }
                return Resp.okList(datas);
            }
        });

        // ComplainListFragment (SuiNingAsynRequest, POST): id, vcode, type "jq_complaints", personId.
        r.on("/api/rest/appcommon/updateReadStatus", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null || !u.getString("personId").equals(q.p("personId"))) return Resp.fail(1, "登录已失效，请重新登录");
                if (!"jq_complaints".equals(q.p("type"))) return Resp.fail(1, "不支持的类型");
                JSONObject c = s.find("complaints", "id", q.p("id"));
                if (c == null) return Resp.fail(1, "投诉不存在");
                markRead(c, q.p("personId"));
                return Resp.ok(null);
            }
        });

        // ApiService.getInternetList: personId, type ("" = every type the user may see), name (title search), vcode, page,
        // limitPage. _extend: personType (1 for a leader, who also sees 待确认) and the count of each menu type.
        r.on("/api/rest/netComment/list", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(1, "登录已失效，请重新登录");
                int personType = "appUserType1".equals(u.getString("appUserType")) ? 1 : 2;
                JSONArray menus = new JSONArray();
                List<String> visible = new ArrayList<>();
                for (String[] m : REVIEW_MENUS) {
                    if (personType != 1 && m[0].equals("wpgldzp")) continue;
                    visible.add(m[0]);
                    int n = 0;
                    for (Object o : s.list("internet_reviews")) {
                        if (m[0].equals(((JSONObject) o).getString("type"))) n++;
                    }
                    JSONObject menu = new JSONObject(true);
                    menu.put("name", m[1]);
                    menu.put("type", m[0]);
                    menu.put("value", n);
                    menus.add(menu);
                }
                List<JSONObject> found = new ArrayList<>();
                for (Object o : s.list("internet_reviews")) {
                    JSONObject rv = (JSONObject) o;
                    String type = rv.getString("type");
                    if (empty(q.p("type")) ? !visible.contains(type) : !q.p("type").equals(type)) continue;
                    if (!empty(q.p("name")) && !rv.getString("title").contains(q.p("name"))) continue;
                    JSONObject v = (JSONObject) rv.clone();
                    for (String[] m : REVIEW_MENUS) {
                        if (m[0].equals(type)) v.put("statusName", m[1]);
                    }
                    found.add(v);
                }
                JSONObject o = page(found, q.i("page", 1), q.i("limitPage", 15));
                JSONObject extend = new JSONObject(true);
                extend.put("personType", personType);
                extend.put("extend", menus);
                o.put("_extend", extend);
                return o;
            }
        });

        // ApiService.getVideoList: vcode. The monitor points by group: {datas:[{name, list:[{name, image, url, status}]}]}.
        r.on("/api/rest/video/list", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效，请重新登录");
                return Resp.okList(s.list("video_groups"));
            }
        });
    }

    /** A complaint as the app reads it: the record plus names, state, read and handled flags for user u. */
    private static JSONObject view(Store s, JSONObject c, JSONObject u) {
        JSONObject v = new JSONObject(true);
        v.putAll(c);
        v.remove("readers");
        JSONObject handler = staff(s, c.getString("processingUser"));
        v.put("processingUserName", handler == null ? "" : handler.getString("name"));
        v.put("processingUserPhone", handler == null ? "" : handler.getString("phone"));
        v.put("complaintTypeName", TYPES[Math.max(0, Math.min(3, c.getIntValue("complaintType")))]);
        v.put("sourceName", SOURCES[Math.max(0, Math.min(2, c.getIntValue("complaintSource")))]);
        String status = c.getString("status");
        v.put("statusName", status.equals("dqr") ? "待确认" : status.equals("ybj") ? "已办结"
                : c.getIntValue("feedback") == 1 ? "待反馈" : "处理中");
        v.put("isHandle", status.equals("ybj") ? 1 : 0);
        v.put("read", c.getJSONArray("readers").contains(u.getString("personId")) ? 1 : 0);
        return v;
    }

    private static JSONObject staff(Store s, String account) {
        JSONObject u = s.find("users", "account", account);
        return u != null ? u : s.find("complaint_staff", "account", account);
    }

    private static void markRead(JSONObject c, String personId) {
        if (!c.getJSONArray("readers").contains(personId)) c.getJSONArray("readers").add(personId);
    }

    private static void record(JSONObject c, JSONObject u, String text) {
        c.getJSONArray("records").add(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())
                + " " + u.getString("name") + " " + text);
    }

    private static JSONObject page(List<JSONObject> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        JSONObject o = Resp.okList(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        JSONObject p = new JSONObject(true);
        p.put("total", all.size());
        o.put("page", p);
        return o;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
