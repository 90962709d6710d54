// API stand-in server (stands in for the app's back end): routes of the task area (tasks, their handling, urging,
// redo history, task tabs and list) and of environmental monitoring (stations, real-time values, hour/day/month series).
// Seed: /seed/task.json, collections tasks, env_stations, env_readings. A seeded task is dated relative to the current
// month ("monthsAgo" + "dayTime" "dd HH:mm"); an env_readings record holds the values of one station item over one range,
// the last value being the latest, labelled back from now.
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TaskRoutes implements Routes {
    static final String LEADER_TYPE = "appUserType1";
    static final String[] EVENT_NAMES = {"", "一键报警", "越界告警", "客流监测", "巡更上报"};
    static final String TIME = "yyyy-MM-dd HH:mm";

    public void register(Router r) {
        // ApiService.environmentDetail: personId, taskId. The one handling the task sees who assigned it; others see the handler.
        r.on("/api/rest/environment/taskDetail", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject t = task(s, q.p("taskId"));
                if (t == null) return Resp.fail(1, "任务不存在");
                boolean handler = q.p("personId") != null && q.p("personId").equals(t.getString("assigneePersonId"));
                JSONObject who = s.find("users", "personId", handler ? t.getString("assignerPersonId") : t.getString("assigneePersonId"));
                JSONArray redo = t.getJSONArray("redoLogs");
                int dealStatus = t.getIntValue("dealStatus");
                String since = dealStatus == 2 ? lastRedoTime(t) : t.getString("assignTime");
                JSONObject o = new JSONObject(true);
                o.put("id", t.getIntValue("id"));
                o.put("taskName", t.getString("taskName"));
                o.put("taskDetail", t.getString("taskDetail"));
                o.put("hasRedoLog", redo != null && !redo.isEmpty());
                o.put("userName", who == null ? "" : who.getString("name"));
                o.put("dutyName", who == null ? "" : who.getString("job"));
                o.put("phone", who == null ? "" : who.getString("phone"));
                o.put("headPortrait", who == null ? "" : who.getString("headImg"));
                o.put("dealResult", dealStatus == 1 ? t.getString("dealResult") : dealStatus == 2 ? "已退回" : "未处理");
                o.put("time", since == null ? "" : since);
                o.put("waitDoTime", since == null ? "" : duration(since, dealStatus == 1 ? t.getString("dealTime") : null));
                o.put("dealStatus", dealStatus);
                JSONObject data = new JSONObject(true);
                data.put("task", o);
                return Resp.ok(data);
            }
        });

        // ApiService.urge: content, taskId, personId. Stored on the task and counted.
        r.on("/api/rest/environment/urge", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject t = task(s, q.p("taskId"));
                if (t == null) return Resp.fail(1, "任务不存在");
                if (empty(q.p("content"))) return Resp.fail(1, "请输入催办内容");
                JSONObject u = s.find("users", "personId", q.p("personId"));
                JSONObject urge = new JSONObject(true);
                urge.put("time", now());
                urge.put("personId", q.p("personId"));
                urge.put("content", q.p("content"));
                arr(t, "urges").add(urge);
                flow(t, u, "催办: " + q.p("content"));
                return Resp.ok("催办成功, 已催办" + t.getJSONArray("urges").size() + "次");
            }
        });

        // ApiService.environmentReport: personId, resultCode (0 已处理, 1 不能解决), content, taskId, imgs (repeated field)
        r.on("/api/rest/environment/report", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject t = task(s, q.p("taskId"));
                if (t == null) return Resp.fail(1, "任务不存在");
                int code = q.i("resultCode", -1);
                if (code != 0 && code != 1) return Resp.fail(1, "请选择处理结果");
                JSONObject u = s.find("users", "personId", q.p("personId"));
                String result = code == 0 ? "已处理" : "不能解决";
                t.put("dealStatus", 1);
                t.put("dealResult", result);
                t.put("remark", q.p("content") == null ? "" : q.p("content"));
                t.put("dealPic", q.p("imgs") == null ? "" : q.p("imgs"));
                t.put("dealTime", now());
                t.put("status", 2);
                flow(t, u, "处理结果: " + result + (empty(q.p("content")) ? "" : ", " + q.p("content")));
                return Resp.ok("处理结果已上报");
            }
        });

        // ApiService.getRedoList: taskId
        r.on("/api/rest/environment/redoList", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject t = task(s, q.p("taskId"));
                if (t == null) return Resp.fail(1, "任务不存在");
                List<Object> out = new ArrayList<>(arr(t, "redoLogs"));
                java.util.Collections.reverse(out);
                return Resp.okList(out);
            }
        });

        // ApiService.getTaskTypes: vcode, personId. Leaders get the four tabs, others only 任务.
        r.on("/api/rest/task/getTaskTypes", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(401, "登录已失效");
                String me = q.p("personId");
                String[][] tabs = LEADER_TYPE.equals(u.getString("appUserType"))
                        ? new String[][]{{"待派", "8"}, {"已派", "4"}, {"上报", "2"}, {"任务", "1"}} : new String[][]{{"任务", "1"}};
                List<JSONObject> out = new ArrayList<>();
                for (String[] tab : tabs) {
                    int n = 0;
                    for (JSONObject t : tasks(s)) {
                        if (inTab(t, tab[1], me)) n++;
                    }
                    JSONObject o = new JSONObject(true);
                    o.put("name", tab[0]);
                    o.put("value", n);
                    out.add(o);
                }
                return Resp.okList(out);
            }
        });

        // ApiService.getTaskList: vcode, personId, status, month (yyyy-MM), event (warningType), taskType (tab), page, pageSize
        r.on("/api/rest/task/getTaskList", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(401, "登录已失效");
                // 待派 is the leaders' queue
                boolean leader = LEADER_TYPE.equals(u.getString("appUserType"));
                List<JSONObject> all = new ArrayList<>();
                for (JSONObject t : tasks(s)) {
                    if ((leader || !"8".equals(q.p("taskType"))) && inTab(t, q.p("taskType"), q.p("personId"))
                            && (empty(q.p("status")) || q.p("status").equals(t.getString("status")))
                            && (empty(q.p("event")) || q.p("event").equals(t.getString("warningType")))
                            && (empty(q.p("month")) || t.getString("eventTime").startsWith(q.p("month")))) {
                        all.add(t);
                    }
                }
                all.sort((a, b) -> b.getString("eventTime").compareTo(a.getString("eventTime")));
                int size = Math.max(1, q.i("pageSize", 10));
                int from = Math.max(0, (q.i("page", 1) - 1) * size);
                List<JSONObject> out = new ArrayList<>();
                for (int i = from; i < Math.min(all.size(), from + size); i++) {
                    JSONObject t = all.get(i);
                    JSONObject reporter = s.find("users", "personId", t.getString("reportPersonId"));
                    JSONObject o = new JSONObject(true);
                    o.put("eventId", t.getIntValue("id"));
                    o.put("eventContent", t.getString("taskName"));
                    o.put("eventLocation", t.getString("eventLocation"));
                    o.put("eventTime", t.getString("eventTime"));
                    o.put("reportPerson", reporter == null ? "" : reporter.getString("name"));
                    o.put("warningType", t.getString("warningType"));
                    o.put("status", t.getIntValue("status"));
                    o.put("eventPic", t.getString("eventPic") == null ? "" : t.getString("eventPic"));
                    out.add(o);
                }
                JSONObject resp = Resp.okList(out);
                JSONObject page = new JSONObject(true);
                page.put("total", String.valueOf(all.size()));
                resp.put("page", page);
                return resp;
            }
        });

        // ApiService.getTaskDetail: vcode, personId, taskId
        r.on("/api/rest/task/getTaskDetail", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(401, "登录已失效");
                JSONObject t = task(s, q.p("taskId"));
                if (t == null) return Resp.fail(1, "任务不存在");
                JSONObject reporter = s.find("users", "personId", t.getString("reportPersonId"));
                JSONObject handler = s.find("users", "personId", t.getString("assigneePersonId"));
                JSONObject o = new JSONObject(true);
                o.put("eventId", t.getIntValue("id"));
                o.put("eventContent", t.getString("taskName") + "\n" + t.getString("taskDetail"));
                o.put("warningType", t.getString("warningType"));
                o.put("eventType", eventName(t.getString("warningType")));
                o.put("status", t.getIntValue("status"));
                o.put("eventLocation", t.getString("eventLocation"));
                o.put("eventTime", t.getString("eventTime"));
                o.put("eventPic", t.getString("eventPic"));
                o.put("eventAudio", t.getString("eventAudio"));
                o.put("route", t.getString("route"));
                o.put("reportPerson", reporter == null ? "" : reporter.getString("name"));
                o.put("handlerName", handler == null ? "" : handler.getString("name"));
                o.put("handlerPhone", handler == null ? "" : handler.getString("phone"));
                o.put("instruction", t.getString("instruction"));
                o.put("assignTime", t.getString("assignTime"));
                o.put("deadline", t.getString("deadline"));
                o.put("dealResult", t.getString("dealTime") == null ? null
                        : t.getString("dealResult") + (empty(t.getString("remark")) ? "" : ", " + t.getString("remark")));
                o.put("dealTime", t.getString("dealTime"));
                o.put("dealPic", t.getString("dealPic"));
                o.put("dealVideo", t.getString("dealVideo"));
                List<Object> flows = new ArrayList<>(arr(t, "flows"));
                java.util.Collections.reverse(flows);
                o.put("flows", flows);
                List<JSONObject> persons = new ArrayList<>();
                for (Object x : s.list("users")) {
                    JSONObject p = (JSONObject) x;
                    if (p.getString("personId").equals(q.p("personId"))) continue;
                    JSONObject h = new JSONObject(true);
                    h.put("personId", p.getString("personId"));
                    h.put("name", p.getString("name"));
                    h.put("phone", p.getString("phone"));
                    persons.add(h);
                }
                o.put("handlers", persons);
                return Resp.ok(o);
            }
        });

        // ApiService.taskOperate: vcode, personId, taskId, operate (zp 指派 bl 办理 bj 办结 sb 上报 th 退回), handlerId, content, imgs, video
        r.on("/api/rest/task/operate", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject u = s.userByVcode(q.p("vcode"));
                if (u == null) return Resp.fail(401, "登录已失效");
                JSONObject t = task(s, q.p("taskId"));
                if (t == null) return Resp.fail(1, "任务不存在");
                String me = q.p("personId");
                String content = q.p("content") == null ? "" : q.p("content");
                int status = t.getIntValue("status");
                switch (q.p("operate") == null ? "" : q.p("operate")) {
                    case "zp": {
                        if (status != 0) return Resp.fail(1, "该任务已指派");
                        JSONObject h = s.find("users", "personId", q.p("handlerId"));
                        if (h == null) return Resp.fail(1, "请选择处理人");
                        t.put("assignerPersonId", me);
                        t.put("assigneePersonId", h.getString("personId"));
                        t.put("instruction", content);
                        t.put("assignTime", now());
                        t.put("deadline", format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000)));
                        t.put("dealStatus", 0);
                        t.put("status", -1);
                        flow(t, u, "指派给" + h.getString("name") + (content.isEmpty() ? "" : ": " + content));
                        return Resp.ok("指派成功");
                    }
                    case "bl":
                    case "bj": {
                        boolean close = "bj".equals(q.p("operate"));
                        if (status == 1) return Resp.fail(1, "该任务已办结");
                        if (!close && status != 0 && status != -1) return Resp.fail(1, "该任务不能办理");
                        if (!content.isEmpty() || t.getString("dealTime") == null) {
                            t.put("dealResult", content.isEmpty() ? "已处理" : content);
                            t.put("remark", "");
                            t.put("dealPic", q.p("imgs") == null ? "" : q.p("imgs"));
                            t.put("dealVideo", q.p("video"));
                            t.put("dealTime", now());
                            t.put("dealStatus", 1);
                        }
                        if (t.getString("assigneePersonId") == null) t.put("assigneePersonId", me);
                        t.put("status", close ? 1 : 2);
                        flow(t, u, close ? "办结" + (content.isEmpty() ? "" : ": " + content) : "办理: " + content);
                        return Resp.ok(close ? "已办结" : "办理成功");
                    }
                    case "sb": {
                        if (status == 1 || status == 4) return Resp.fail(1, "该任务不能上报");
                        t.put("escalatedBy", me);
                        t.put("status", 4);
                        flow(t, u, "上报: " + content);
                        return Resp.ok("上报成功");
                    }
                    case "th": {
                        String reason = content.isEmpty() ? "退回重新处理" : content;
                        if (status == 2) {
                            JSONObject log = new JSONObject(true);
                            log.put("time", now());
                            log.put("userName", u.getString("name"));
                            log.put("reason", reason);
                            arr(t, "redoLogs").add(log);
                            t.put("dealStatus", 2);
                            t.put("status", -1);
                        } else if (status == -1 && me != null && me.equals(t.getString("assigneePersonId"))) {
                            t.put("assigneePersonId", null);
                            t.put("status", 0);
                        } else {
                            return Resp.fail(1, "该任务不能退回");
                        }
                        flow(t, u, "退回: " + reason);
                        return Resp.ok("已退回");
                    }
                    default:
                        return Resp.fail(1, "未知操作");
                }
            }
        });

        // ApiService.getEnvironmentStations: vcode, type (weather / water). Real-time values are the latest hourly ones.
        r.on("/api/rest/environment/stations", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(401, "登录已失效");
                List<JSONObject> out = new ArrayList<>();
                for (Object x : s.list("env_stations")) {
                    JSONObject st = (JSONObject) x;
                    if (!empty(q.p("type")) && !q.p("type").equals(st.getString("type"))) continue;
                    JSONObject o = new JSONObject(true);
                    o.put("id", st.getIntValue("id"));
                    o.put("name", st.getString("name"));
                    o.put("type", st.getString("type"));
                    String pm = st.getString("pm");
                    JSONArray items = new JSONArray();
                    for (Object y : arr(st, "items")) {
                        JSONObject it = (JSONObject) y;
                        JSONArray values = readings(s, st.getString("id"), it.getString("code"), "hour");
                        String value = values.isEmpty() ? "-" : trim(values.getFloatValue(values.size() - 1));
                        JSONObject i = new JSONObject(true);
                        i.put("code", it.getString("code"));
                        i.put("name", it.getString("name"));
                        i.put("value", value);
                        i.put("unit", it.getString("unit"));
                        items.add(i);
                        if ("pm25".equals(it.getString("code")) && !values.isEmpty()) {
                            float v = values.getFloatValue(values.size() - 1);
                            pm = "PM2.5: " + value + it.getString("unit") + " " + (v <= 35 ? "优" : v <= 75 ? "良" : "轻度污染");
                        }
                    }
                    o.put("pm", pm);
                    o.put("items", items);
                    out.add(o);
                }
                return Resp.okList(out);
            }
        });

        // ApiService.getEnvironmentData: stationId, item, range (hour: last 24 hours, day: last 30 days, month: last 12 months)
        r.on("/api/rest/environment/data", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                String range = q.p("range");
                if (!"hour".equals(range) && !"day".equals(range) && !"month".equals(range)) return Resp.fail(1, "时段错误");
                JSONArray values = readings(s, q.p("stationId"), q.p("item"), range);
                List<JSONObject> out = new ArrayList<>();
                for (int i = 0; i < values.size(); i++) {
                    Calendar c = Calendar.getInstance();
                    int back = values.size() - 1 - i;
                    String label;
                    if ("hour".equals(range)) {
                        c.add(Calendar.HOUR_OF_DAY, -back);
                        label = new SimpleDateFormat("HH:00", Locale.CHINA).format(c.getTime());
                    } else if ("day".equals(range)) {
                        c.add(Calendar.DAY_OF_MONTH, -back);
                        label = new SimpleDateFormat("MM-dd", Locale.CHINA).format(c.getTime());
                    } else {
                        c.add(Calendar.MONTH, -back);
                        label = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(c.getTime());
                    }
                    JSONObject o = new JSONObject(true);
                    o.put("time", label);
                    o.put("value", values.getFloatValue(i));
                    out.add(o);
                }
                return Resp.okList(out);
            }
        });
    }

    /** Whether the task belongs to the tab: 8 待派 (unassigned), 4 已派 (assigned by me), 2 上报 (reported or escalated by me), 1 任务 (assigned to me). */
    static boolean inTab(JSONObject t, String tab, String me) {
        if (tab == null || tab.isEmpty()) return true;
        switch (tab) {
            case "8":
                return t.getIntValue("status") == 0;
            case "4":
                return me != null && me.equals(t.getString("assignerPersonId")) && t.getIntValue("status") != 0;
            case "2":
                return me != null && (me.equals(t.getString("reportPersonId")) || me.equals(t.getString("escalatedBy")));
            case "1":
                return me != null && me.equals(t.getString("assigneePersonId"));
            default:
                return false;
        }
    }

    static JSONArray readings(Store s, String stationId, String item, String range) {
        for (Object x : s.list("env_readings")) {
            JSONObject r = (JSONObject) x;
            if (r.getString("stationId").equals(stationId) && r.getString("item").equals(item) && r.getString("range").equals(range)) {
                return r.getJSONArray("values");
            }
        }
        return new JSONArray();
    }

    static JSONObject task(Store s, String id) {
        tasks(s);
        return s.find("tasks", "id", id);
    }

    /** The tasks, seeded ones dated on first use and given their history. */
    static List<JSONObject> tasks(Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("tasks")) {
            JSONObject t = (JSONObject) o;
            if (t.containsKey("monthsAgo")) date(s, t);
            out.add(t);
        }
        return out;
    }

    private static void date(Store s, JSONObject t) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -t.getIntValue("monthsAgo"));
        String[] dt = t.getString("dayTime").split("[ :]");
        c.set(Calendar.DAY_OF_MONTH, Math.min(Integer.parseInt(dt[0]), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dt[1]));
        c.set(Calendar.MINUTE, Integer.parseInt(dt[2]));
        if (c.after(now)) {
            c = now;
            c.add(Calendar.MINUTE, -30 * (t.getIntValue("id") % 10 + 1));
        }
        long at = c.getTimeInMillis();
        t.remove("monthsAgo");
        t.remove("dayTime");
        t.put("eventTime", format(new Date(at)));
        JSONObject reporter = s.find("users", "personId", t.getString("reportPersonId"));
        flow(t, reporter, "上报事件", at);
        if (t.getString("assigneePersonId") != null && t.getString("assignerPersonId") != null) {
            JSONObject assigner = s.find("users", "personId", t.getString("assignerPersonId"));
            JSONObject assignee = s.find("users", "personId", t.getString("assigneePersonId"));
            t.put("assignTime", format(new Date(at + 10 * 60000L)));
            t.put("deadline", format(new Date(at + 24 * 3600000L)));
            flow(t, assigner, "指派给" + (assignee == null ? "" : assignee.getString("name")), at + 10 * 60000L);
        }
        int n = 0;
        for (Object o : arr(t, "redoLogs")) {
            JSONObject log = (JSONObject) o;
            n++;
            log.put("time", format(new Date(at + n * 20 * 60000L)));
            flow(t, log.getString("userName"), "退回: " + log.getString("reason"), at + n * 20 * 60000L);
        }
        if (t.getString("dealResult") != null && t.getIntValue("dealStatus") == 1) {
            t.put("dealTime", format(new Date(at + 60 * 60000L)));
            JSONObject assignee = s.find("users", "personId", t.getString("assigneePersonId"));
            flow(t, assignee, "处理结果: " + t.getString("dealResult"), at + 60 * 60000L);
        }
        if (t.getIntValue("status") == 1) {
            JSONObject assigner = s.find("users", "personId", t.getString("assignerPersonId"));
            flow(t, assigner, "办结", at + 90 * 60000L);
        }
    }

    static void flow(JSONObject t, JSONObject user, String content) {
        flow(t, user, content, System.currentTimeMillis());
    }

    static void flow(JSONObject t, JSONObject user, String content, long at) {
        flow(t, user == null ? "" : user.getString("name"), content, at);
    }

    static void flow(JSONObject t, String userName, String content, long at) {
        JSONObject f = new JSONObject(true);
        f.put("time", format(new Date(at)));
        f.put("userName", userName);
        f.put("content", content);
        arr(t, "flows").add(f);
    }

    static String lastRedoTime(JSONObject t) {
        JSONArray redo = arr(t, "redoLogs");
        return redo.isEmpty() ? t.getString("assignTime") : redo.getJSONObject(redo.size() - 1).getString("time");
    }

    /** "X天X小时X分钟" from a time to another (null: now). */
    static String duration(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.CHINA);
            long end = to == null ? System.currentTimeMillis() : f.parse(to).getTime();
            long min = Math.max(0, (end - f.parse(from).getTime()) / 60000);
            return (min >= 1440 ? min / 1440 + "天" : "") + (min % 1440) / 60 + "小时" + min % 60 + "分钟";
        } catch (Exception e) {
            return "";
        }
    }

    static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    static String eventName(String code) {
        try {
            return EVENT_NAMES[Integer.parseInt(code)];
        } catch (Exception e) {
            return "";
        }
    }

    static String trim(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date d) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(d);
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
