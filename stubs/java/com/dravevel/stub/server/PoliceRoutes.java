// API stand-in server (stands in for the app's back end): routes of the police area
// (emergency events, one-key alarm, event update, command-centre messages, video-meeting keys).
// Data: seed/police.json (police_events, police_chats, police_meetings).
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PoliceRoutes implements Routes {
    public void register(Router r) {
        // 事件列表: page, pageSize, personId -> {page:{total}, datas:[{id,title,time,address,rtmpUrl,status}]}, 新的在前
        r.on("/api/rest/police/eventList", q -> {
            Store s = ApiServer.store();
            int page = Math.max(1, q.i("page", 1));
            int size = Math.max(1, q.i("pageSize", 10));
            List<JSONObject> mine = new ArrayList<>();
            synchronized (s) {
                for (Object o : s.list("police_events")) {
                    JSONObject e = (JSONObject) o;
                    if (e.getString("personId").equals(q.p("personId"))) mine.add(e);
                }
                mine.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
                List<JSONObject> datas = new ArrayList<>();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    datas.add(item(mine.get(i)));
                }
                JSONObject o = Resp.okList(datas);
                JSONObject p = new JSONObject(true);
                p.put("total", String.valueOf(mine.size()));
                o.put("page", p);
                return o;
            }
        });
        // 一键报警: personId, phone, lat, lon -> data: 新事件(处理中)
        r.on("/api/rest/police/alarm", q -> {
            Store s = ApiServer.store();
            String phone = q.p("phone");
            if (phone == null || phone.trim().isEmpty()) return Resp.fail(1, "请输入联系电话");
            synchronized (s) {
                JSONObject u = s.find("users", "personId", q.p("personId"));
                if (u == null) return Resp.fail(1, "用户不存在");
                int id = s.nextId("police_events");
                String lat = q.p("lat"), lon = q.p("lon");
                JSONObject e = new JSONObject(true);
                e.put("id", id);
                e.put("personId", u.getString("personId"));
                e.put("title", "一键报警(" + u.getString("name") + ")");
                e.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                e.put("address", lat == null || lat.isEmpty() || lon == null || lon.isEmpty() ? "" : "经纬度 " + lat + "," + lon);
                e.put("phone", phone.trim());
                e.put("lat", lat);
                e.put("lon", lon);
                e.put("rtmpUrl", "rtmp://live.api.example/event/" + id);
                e.put("status", 4);
                e.put("records", new JSONArray());
                s.list("police_events").add(e);
                JSONObject o = Resp.ok(item(e));
                o.put("message", "报警成功");
                return o;
            }
        });
        // 事件详情: eventId -> data
        r.on("/api/rest/police/eventDetail", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject e = s.find("police_events", "id", q.p("eventId"));
                return e == null ? Resp.fail(1, "事件不存在") : Resp.ok(item(e));
            }
        });
        // 更新事件: eventId, personId, status, content, lat, lon, video, audio -> 事件状态改为 status, 记下处理记录
        r.on("/api/rest/police/updateEvent", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject e = s.find("police_events", "id", q.p("eventId"));
                if (e == null) return Resp.fail(1, "事件不存在");
                if (s.find("users", "personId", q.p("personId")) == null) return Resp.fail(1, "用户不存在");
                int status = q.i("status", -1);
                if (status < 0) return Resp.fail(1, "请选择事件状态");
                JSONObject rec = new JSONObject(true);
                for (String k : new String[]{"personId", "status", "content", "lat", "lon", "video", "audio"}) {
                    rec.put(k, q.p(k));
                }
                rec.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                e.getJSONArray("records").add(rec);
                e.put("status", status);
                JSONObject o = Resp.ok(item(e));
                o.put("message", "更新成功");
                return o;
            }
        });
        // 指挥中心消息: eventId, personId -> datas[{type,time,voicelong,imgPath,video}]
        // type: 本人发的 语音 2/视频 3, 别人(指挥中心)发的 语音 1/视频 4
        r.on("/api/rest/police/chatList", q -> {
            Store s = ApiServer.store();
            List<JSONObject> out = new ArrayList<>();
            synchronized (s) {
                for (Object o : s.list("police_chats")) {
                    JSONObject c = (JSONObject) o;
                    if (!c.getString("eventId").equals(q.p("eventId"))) continue;
                    boolean me = c.getString("senderId").equals(q.p("personId"));
                    boolean voice = "voice".equals(c.getString("kind"));
                    JSONObject d = new JSONObject(true);
                    d.put("type", voice ? (me ? 2 : 1) : (me ? 3 : 4));
                    d.put("time", c.getString("time"));
                    d.put("voicelong", c.getString("voicelong"));
                    d.put("imgPath", c.getString("imgPath"));
                    d.put("video", c.getString("video"));
                    out.add(d);
                }
            }
            out.sort((a, b) -> a.getString("time").compareTo(b.getString("time")));
            return Resp.okList(out);
        });
        // 视频会议频道密钥: meetingId, userId -> {code, data:{mediaKey}}
        r.on("/api/rest/meeting/getChannelKey", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject m = member(s, q);
                if (m == null) return Resp.fail(1, "会议不存在或用户未登录");
                JSONObject d = new JSONObject(true);
                d.put("mediaKey", m.getString("mediaKey"));
                return Resp.ok(d);
            }
        });
        // 视频会议信令: meetingId, userId -> {code:"0", data:{token, appid}}, token 由会议签名密钥与用户算出
        r.on("/api/rest/meeting/getSignKey", q -> {
            Store s = ApiServer.store();
            synchronized (s) {
                JSONObject m = member(s, q);
                if (m == null) return Resp.fail(1, "会议不存在或用户未登录");
                JSONObject d = new JSONObject(true);
                d.put("token", m.getString("id") + "-" + q.p("userId") + "-"
                        + Integer.toHexString((m.getString("signSecret") + ":" + q.p("userId")).hashCode()));
                d.put("appid", m.getString("appid"));
                JSONObject o = Resp.ok(d);
                o.put("code", "0");
                return o;
            }
        });
    }

    /** 会议(meetingId), 仅当 userId 是一个用户的 id */
    private static JSONObject member(Store s, Req q) {
        JSONObject m = s.find("police_meetings", "id", q.p("meetingId"));
        return m == null || s.find("users", "id", q.p("userId")) == null ? null : m;
    }

    /** 列表项的字段 */
    private static JSONObject item(JSONObject e) {
        JSONObject d = new JSONObject(true);
        d.put("id", e.getString("id"));
        d.put("title", e.getString("title"));
        d.put("time", e.getString("time"));
        d.put("address", e.getString("address"));
        d.put("rtmpUrl", e.getString("rtmpUrl"));
        d.put("status", e.getInteger("status"));
        return d;
    }
}
