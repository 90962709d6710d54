// API stand-in server (stands in for the app's back end): routes of the patrol area (电子巡更 events and follow points).
// Seed: /seed/patrol.json, collections patrol_events and patrol_follows. A seeded record is dated relative to
// the current month ("monthsAgo" + "dayTime"; "M-dd" values take the record's month), so the current month has data.
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PatrolRoutes implements Routes {
    static final String GUIDE_TYPE = "appUserType3";   // Consts.GuidType: sees and assigns everyone's events

    public void register(Router r) {
        // ApiService.getEventList: vcode, personId ("" = everyone), status, month (yyyy-MM), event (type code)
        r.on("/api/rest/app/walkEvent/getEventList", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(401, "登录已失效");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject e : events(s)) {
                    if (mine(e, q.p("personId")) && match(e.getString("status"), q.p("status"))
                            && match(e.getString("eventType"), q.p("event"))
                            && (empty(q.p("month")) || e.getString("eventTime").startsWith(q.p("month")))) {
                        out.add(e);
                    }
                }
                out.sort((a, b) -> b.getString("eventTime").compareTo(a.getString("eventTime")));
                return Resp.okList(out);
            }
        });

        // RequestData.getEventListXQ: vcode, id, status
        r.on("/api/rest/app/walkEvent/getEventInfo", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(401, "登录已失效");
                events(s);
                JSONObject e = s.find("patrol_events", "id", q.p("id"));
                return e == null ? Resp.fail(1, "事件不存在") : Resp.ok(e);
            }
        });

        // ApiService.addEvent: the collected event is stored as 未分配 (0), reported by the signed-in user
        r.on("/api/rest/app/walkEvent/addEvent", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(401, "登录已失效");
                if (empty(q.p("eventName")) || empty(q.p("eventType"))) return Resp.fail(1, "请填写事件名称和类型");
                JSONObject e = new JSONObject(true);
                e.put("id", s.nextId("patrol_events"));
                e.put("eventName", q.p("eventName"));
                e.put("eventType", q.p("eventType"));
                e.put("eventContent", str(q.p("eventContent")));
                e.put("eventLocation", str(q.p("eventLocation")));
                e.put("reporterId", u.getString("personId"));
                e.put("walkId", u.getString("name"));
                e.put("phone", u.getString("phone"));
                e.put("route", lastRoute(s, u.getString("personId")));
                e.put("status", 0);
                e.put("eventTime", now("yyyy-MM-dd HH:mm:ss"));
                e.put("eventAccessory", str(q.p("eventAccessory")));
                e.put("eventVideo", str(q.p("eventVideo")));
                e.put("eventAudio", str(q.p("eventAudio")));
                events(s);
                s.list("patrol_events").add(e);
                return done("上报成功");
            }
        });

        // ApiService.dealEvent: 未分配 -> assign (guide users; handler, deadline, instructions) -> 未处理;
        // 未处理 -> handle (the handler or a guide user; result text and images) -> 已处理
        r.on("/api/rest/app/walkEvent/dealEvent", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(401, "登录已失效");
                events(s);
                JSONObject e = s.find("patrol_events", "id", q.p("id"));
                if (e == null) return Resp.fail(1, "事件不存在");
                boolean guide = GUIDE_TYPE.equals(u.getString("appUserType"));
                int status = e.getIntValue("status");
                if (status == 0) {
                    if (!guide) return Resp.fail(1, "无分配权限");
                    if (empty(q.p("handlerName")) || empty(q.p("startTime")) || empty(q.p("endTime"))) {
                        return Resp.fail(1, "请选择处理人和处理期限");
                    }
                    JSONObject handler = empty(q.p("handlerPhone")) ? null : s.find("users", "phone", q.p("handlerPhone"));
                    e.put("handlerId", handler == null ? "" : handler.getString("personId"));
                    e.put("handlerName", q.p("handlerName"));
                    e.put("handlerPhone", str(q.p("handlerPhone")));
                    e.put("startTime", q.p("startTime"));
                    e.put("endTime", q.p("endTime"));
                    e.put("taskContent", str(q.p("content")));
                    e.put("assignTime", now("yyyy-MM-dd HH:mm:ss"));
                    e.put("status", -1);
                    return done("分配成功");
                }
                if (status == -1) {
                    if (!guide && !u.getString("personId").equals(e.getString("handlerId"))) return Resp.fail(1, "无处理权限");
                    if (empty(q.p("content"))) return Resp.fail(1, "请输入处理结果");
                    e.put("result", q.p("content"));
                    e.put("resultAccessory", str(q.p("accessory")));
                    e.put("finishTime", now("yyyy-MM-dd HH:mm:ss"));
                    e.put("status", 1);
                    return done("处理完成");
                }
                return Resp.fail(1, "事件已处理");
            }
        });

        // ApiService.getEleStatistics: counts of the month for the user (personId "" = everyone)
        r.on("/api/rest/app/walkEvent/getStatistics", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(401, "登录已失效");
                String personId = q.p("personId");
                String month = str(q.p("month"));
                int collect = 0, wei = 0, badge = 0;
                for (JSONObject e : events(s)) {
                    if (!mine(e, personId) || !e.getString("eventTime").startsWith(month)) continue;
                    collect++;
                    if (e.getIntValue("status") == -1) wei++;
                    if (e.getIntValue("status") == 0) badge++;
                }
                Set<String> people = new HashSet<>();
                Map<String, Set<String>> routes = new LinkedHashMap<>();
                String number = "", last = "";
                for (JSONObject f : follows(s)) {
                    if ((!empty(personId) && !personId.equals(f.getString("personId"))) || !f.getString("time").startsWith(month)) continue;
                    people.add(f.getString("personId"));
                    routes.computeIfAbsent(f.getString("type"), k -> new HashSet<>()).add(f.getString("route"));
                    if (f.getString("time").compareTo(last) > 0) {
                        last = f.getString("time");
                        number = f.getString("number");
                    }
                }
                int manage = size(routes, "manage"), an = size(routes, "an"), clean = size(routes, "clean");
                JSONObject d = new JSONObject(true);
                d.put("people", String.valueOf(people.size()));
                d.put("luxian", String.valueOf(manage + an + clean));
                d.put("wei", String.valueOf(wei));
                d.put("collect", String.valueOf(collect));
                d.put("badge", String.valueOf(badge));
                d.put("manage", String.valueOf(manage));
                d.put("an", String.valueOf(an));
                d.put("clean", String.valueOf(clean));
                d.put("total", String.valueOf(manage + an + clean));
                d.put("number", number);
                return Resp.ok(d);
            }
        });

        // EleManagerActivity's chart pages: vcode, personId, month, kind ("type": events by type, "status": by status)
        r.on("/api/rest/app/walkEvent/chart", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                String[] keys = "status".equals(q.p("kind")) ? new String[]{"0", "-1", "1"} : new String[]{"5", "6", "7", "8", "9"};
                String[] names = "status".equals(q.p("kind")) ? new String[]{"未分配", "未处理", "已处理"}
                        : new String[]{"设施损坏", "安全隐患", "环境卫生", "游客求助", "其他"};
                int[] counts = new int[keys.length];
                for (JSONObject e : events(s)) {
                    if (!mine(e, q.p("personId")) || !e.getString("eventTime").startsWith(str(q.p("month")))) continue;
                    String key = "status".equals(q.p("kind")) ? e.getString("status") : e.getString("eventType");
                    for (int i = 0; i < keys.length; i++) if (keys[i].equals(key)) counts[i]++;
                }
                StringBuilder html = new StringBuilder("<html><body><table>");
                for (int i = 0; i < keys.length; i++) {
                    html.append("<tr><td>").append(names[i]).append("</td><td><div style=\"background:#1E88E5;height:14px;width:")
                            .append(counts[i] * 20).append("px\"></div></td><td>").append(counts[i]).append("</td></tr>");
                }
                return html.append("</table></body></html>").toString();
            }
        });
    }

    /** The events, seeded ones dated into real months on first use. */
    static List<JSONObject> events(Store s) {
        return dated(s.list("patrol_events"), "eventTime");
    }

    static List<JSONObject> follows(Store s) {
        return dated(s.list("patrol_follows"), "time");
    }

    private static List<JSONObject> dated(JSONArray list, String field) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            if (j.containsKey("monthsAgo")) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -j.getIntValue("monthsAgo"));
                String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(c.getTime());
                for (String k : new ArrayList<>(j.keySet())) {
                    Object v = j.get(k);
                    if (v instanceof String && ((String) v).startsWith("M-")) j.put(k, month + ((String) v).substring(1));
                }
                j.put(field, month + "-" + j.getString("dayTime"));
                j.remove("monthsAgo");
                j.remove("dayTime");
            }
            out.add(j);
        }
        return out;
    }

    /** Reported or to be handled by the person; everyone when personId is empty. */
    private static boolean mine(JSONObject e, String personId) {
        return empty(personId) || personId.equals(e.getString("reporterId")) || personId.equals(e.getString("handlerId"));
    }

    private static boolean match(String value, String filter) {
        return empty(filter) || filter.equals(value);
    }

    private static String lastRoute(Store s, String personId) {
        String route = "", last = "";
        for (JSONObject f : follows(s)) {
            if (personId.equals(f.getString("personId")) && f.getString("time").compareTo(last) > 0) {
                last = f.getString("time");
                route = f.getString("route");
            }
        }
        return route;
    }

    private static int size(Map<String, Set<String>> m, String k) {
        return m.containsKey(k) ? m.get(k).size() : 0;
    }

    private static JSONObject done(String message) {
        JSONObject o = Resp.ok(null);
        o.put("message", message);
        return o;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String str(String v) {
        return v == null ? "" : v;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
