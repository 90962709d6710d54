// API stand-in server (stands in for the app's back end): routes of the duty area
// (duty calendar, staff duty, leader's sign-in list). Data: seed/duty.json. A seeded duty day is dated relative to the
// current month ("monthsAgo" + "day"), a seeded sign-in record relative to today ("daysAgo"), so today has data.
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DutyRoutes implements Routes {
    public void register(Router r) {
        // 某人某月的值班日期: vcode, personId, date(yyyy-MM) -> datas[{dutyTime}]
        r.on("/api/rest/dutyManager/getPersonWorksByMonth", q -> {
            Store s = ApiServer.store();
            if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效");
            String month = q.p("date") == null ? "" : q.p("date");
            List<JSONObject> out = new ArrayList<>();
            synchronized (s) {
                for (Object o : dated(s, "duty_arrange")) {
                    JSONObject a = (JSONObject) o;
                    if (a.getString("personId").equals(q.p("personId")) && a.getString("dutyTime").startsWith(month + "-")) {
                        JSONObject d = new JSONObject(true);
                        d.put("dutyTime", a.getString("dutyTime"));
                        out.add(d);
                    }
                }
            }
            return Resp.okList(out);
        });
        // 某天的值班人员: vcode, date(yyyy-MM-dd) -> datas[DutyInfo]
        r.on("/api/rest/appcommon/getDutyInfoByDate", q -> {
            Store s = ApiServer.store();
            if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效");
            String date = day(q.p("date"));
            List<JSONObject> out = new ArrayList<>();
            synchronized (s) {
                for (Object o : dated(s, "duty_arrange")) {
                    JSONObject a = (JSONObject) o;
                    if (!a.getString("dutyTime").equals(date)) continue;
                    JSONObject m = s.find("duty_members", "personId", a.getString("personId"));
                    JSONObject d = member(s, m);
                    d.put("deptName", name(s, "duty_departments", "value", m.getString("deptId")));
                    d.put("time", a.getString("time"));
                    out.add(d);
                }
            }
            return Resp.okList(out);
        });
        // 部门: vcode -> datas[{name, value}]
        r.on("/api/rest/appcommon/getDepartment", q -> {
            Store s = ApiServer.store();
            if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效");
            return Resp.okList(s.list("duty_departments"));
        });
        // 职位: vcode, deptId("" 为全部) -> datas[{name, value}]
        r.on("/api/rest/appcommon/getPosition", q -> {
            Store s = ApiServer.store();
            if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效");
            String deptId = q.p("deptId");
            List<JSONObject> out = new ArrayList<>();
            synchronized (s) {
                for (Object o : s.list("duty_positions")) {
                    JSONObject p = (JSONObject) o;
                    if (empty(deptId) || deptId.equals(p.getString("deptId"))) {
                        JSONObject d = new JSONObject(true);
                        d.put("name", p.getString("name"));
                        d.put("value", p.getString("value"));
                        out.add(d);
                    }
                }
            }
            return Resp.okList(out);
        });
        // 按部门、职位查成员: vcode, deptId?, positionId? -> data{部门名: [Member]}
        r.on("/api/rest/dutyArrange/getDutyInfoByCondition", q -> {
            Store s = ApiServer.store();
            if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效");
            String deptId = q.p("deptId");
            String positionId = q.p("positionId");
            JSONObject groups = new JSONObject(true);
            synchronized (s) {
                for (Object o : s.list("duty_members")) {
                    JSONObject m = (JSONObject) o;
                    if (!empty(deptId) && !deptId.equals(m.getString("deptId"))) continue;
                    if (!empty(positionId) && !positionId.equals(m.getString("positionId"))) continue;
                    String dept = name(s, "duty_departments", "value", m.getString("deptId"));
                    JSONArray members = groups.getJSONArray(dept);
                    if (members == null) {
                        members = new JSONArray();
                        groups.put(dept, members);
                    }
                    members.add(member(s, m));
                }
            }
            return Resp.ok(groups);
        });
        // 领导端签到明细: vcode, date, account, department, type, search, personId? -> datas[LeaderSignInCount]
        r.on("/api/rest/signInfo/getSignListLeader", q -> {
            Store s = ApiServer.store();
            if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效");
            String date = day(q.p("date"));
            String department = q.p("department");
            String type = q.p("type");
            String search = q.p("search") == null ? "" : q.p("search").trim();
            List<String> personIds = empty(q.p("personId")) ? null : Arrays.asList(q.p("personId").split(","));
            List<JSONObject> out = new ArrayList<>();
            synchronized (s) {
                for (Object o : dated(s, "sign_records")) {
                    JSONObject rec = (JSONObject) o;
                    if (!rec.getString("date").equals(date)) continue;
                    if (!empty(type) && !type.equals(rec.getString("status"))) continue;
                    if (personIds != null && !personIds.contains(rec.getString("personId"))) continue;
                    JSONObject m = s.find("sign_members", "id", rec.getString("personId"));
                    if (!empty(department) && !department.equals(m.getString("deptId"))) continue;
                    if (!m.getString("name").contains(search)) continue;
                    JSONObject d = new JSONObject(true);
                    d.put("id", rec.getIntValue("id"));
                    d.put("personId", rec.getString("personId"));
                    d.put("name", m.getString("name"));
                    d.put("headImg", m.getString("headImg"));
                    d.put("deptName", m.getString("deptName"));
                    d.put("job", m.getString("job"));
                    d.put("date", date);
                    d.put("status", rec.getString("status"));
                    d.put("signTime", rec.getString("signTime"));
                    d.put("address", rec.getString("address"));
                    out.add(d);
                }
            }
            return Resp.okList(out);
        });
        // 签到部门: vcode, account -> datas[{id, name}]
        r.on("/api/rest/signInfo/getSignDepartment", q -> {
            Store s = ApiServer.store();
            if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效");
            return Resp.okList(s.list("sign_departments"));
        });
        // 可选的签到人员: vcode, account -> datas[{id, name, headImg, deptName}]
        r.on("/api/rest/signInfo/getSignMembers", q -> {
            Store s = ApiServer.store();
            if (s.userByVcode(q.p("vcode")) == null) return Resp.fail(1, "登录已失效");
            List<JSONObject> out = new ArrayList<>();
            synchronized (s) {
                for (Object o : s.list("sign_members")) {
                    JSONObject m = (JSONObject) o;
                    JSONObject d = new JSONObject(true);
                    d.put("id", m.getIntValue("id"));
                    d.put("name", m.getString("name"));
                    d.put("headImg", m.getString("headImg"));
                    d.put("deptName", m.getString("deptName"));
                    out.add(d);
                }
            }
            return Resp.okList(out);
        });
    }

    /** The list, its seeded records given their dutyTime / date on first use. */
    private static JSONArray dated(Store s, String list) {
        for (Object o : s.list(list)) {
            JSONObject j = (JSONObject) o;
            Calendar c = Calendar.getInstance();
            if (j.containsKey("monthsAgo")) {
                c.add(Calendar.MONTH, -j.getIntValue("monthsAgo"));
                c.set(Calendar.DAY_OF_MONTH, j.getIntValue("day"));
                j.put("dutyTime", String.format("%tF", c));
                j.remove("monthsAgo");
                j.remove("day");
            } else if (j.containsKey("daysAgo")) {
                c.add(Calendar.DAY_OF_MONTH, -j.getIntValue("daysAgo"));
                j.put("date", String.format("%tF", c));
                j.remove("daysAgo");
            }
        }
        return s.list(list);
    }

    /** A duty member as the app reads it (Member / DutyInfo fields). */
    private static JSONObject member(Store s, JSONObject m) {
        JSONObject d = new JSONObject(true);
        d.put("personId", m.getString("personId"));
        d.put("name", m.getString("name"));
        d.put("phone", m.getString("phone"));
        d.put("position", name(s, "duty_positions", "value", m.getString("positionId")));
        d.put("headImg", m.getString("headImg"));
        return d;
    }

    private static String name(Store s, String list, String field, String value) {
        JSONObject o = s.find(list, field, value);
        return o == null ? "" : o.getString("name");
    }

    /** "2018-10-5" or "2018-10-05" -> "2018-10-05". */
    private static String day(String date) {
        if (date == null) return "";
        String[] p = date.trim().split("-");
        if (p.length != 3) return date;
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
