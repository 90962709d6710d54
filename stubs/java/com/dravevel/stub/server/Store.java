// API stand-in server (stands in for the app's back end): its state, loaded from the seed files
// /seed/<area>.json on the class path (each a JSON object of collection name -> JSON array).
package com.dravevel.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {
    static final String[] SEEDS = {"auth", "home", "duty", "task", "patrol", "police", "announce", "complaint"};

    private final Map<String, JSONArray> lists = new LinkedHashMap<>();

    public Store() {
        for (String name : SEEDS) {
            load("/seed/" + name + ".json");
        }
    }

    private void load(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) return;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            JSONObject o = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (String key : o.keySet()) {
                JSONArray a = o.getJSONArray(key);
                if (a != null) list(key).addAll(a);
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad seed file " + resource, e);
        }
    }

    /** The collection of that name, created empty if absent. */
    public synchronized JSONArray list(String name) {
        JSONArray a = lists.get(name);
        if (a == null) {
            a = new JSONArray();
            lists.put(name, a);
        }
        return a;
    }

    /** The first record of the list whose field equals the value (string compare), or null. */
    public synchronized JSONObject find(String list, String field, Object value) {
        if (value == null) return null;
        String v = String.valueOf(value);
        for (Object o : list(list)) {
            JSONObject j = (JSONObject) o;
            Object f = j.get(field);
            if (f != null && v.equals(String.valueOf(f))) return j;
        }
        return null;
    }

    /** Max "id" of the list + 1. */
    public synchronized int nextId(String list) {
        int max = 0;
        for (Object o : list(list)) {
            JSONObject j = (JSONObject) o;
            try {
                max = Math.max(max, j.getIntValue("id"));
            } catch (Exception ignored) {
                // non-numeric ids do not count
            }
        }
        return max + 1;
    }

    /** The signed-in user (the users record whose vcode matches), or null. */
    public JSONObject userByVcode(String vcode) {
        return find("users", "vcode", vcode);
    }
}
