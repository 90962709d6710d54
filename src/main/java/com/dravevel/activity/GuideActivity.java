/*
 * Shows a splash layout for two seconds and then decides where to go. If an account and password
 * are stored in preferences, it logs in again silently and opens MainActivity on a valid response
 * or LoginActivity otherwise; with no stored credentials it goes straight to LoginActivity. The
 * timer subscription is held so onDestroy can cancel it if the activity closes first. saveSession
 * writes the user, the credentials and the role permissions into SPUtil, SpFile and the
 * SmartApplication instance, and it is static and package-visible so other activities can reuse
 * it.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

//引导界面
public class GuideActivity extends Activity {
    /**
     * Pending two-second delay; disposing it stops initViews from running on a destroyed activity.
     */
    private Disposable timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Observable.timer emits once after the delay on RxJava's computation scheduler, so
        // initViews is called off the main thread here.
        timer = Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        initViews();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // timer is assigned in onCreate, so it is already set whenever onDestroy runs.
        timer.dispose();
        super.onDestroy();
    }

    private void initViews() {
        try {
            // "acc" and "pd" are the keys saveSession writes, so credentials saved by an earlier
            // successful login drive this automatic path.
            String acc = SPUtil.getString("acc");
            String pasw = SPUtil.getString("pd");
            if (!TextUtils.isEmpty(acc) && !TextUtils.isEmpty(pasw)) {
                // The stored password is passed both as the one to send and as the one to save
                // again, so a successful relogin rewrites the same value.
                login("https://api.example/api/rest/app/login", acc, pasw, pasw);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     * @param url   地址
     * @param username  用户名
     * @param password  密码
     * @param savedPassword 保存的密码
     */
    public void login(String url, final String username,
                      final String password, final String savedPassword) {
        RequestData.login(url, username, password, new RequestData.OnDataBack() {

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    JSONObject data = jsonObject.getJSONObject("data");
                    int code = jsonObject.getIntValue("code");
                    // Success needs code 0 plus a non-empty vcode and personId in data. Every
                    // other outcome falls back to LoginActivity, including a parse error or a
                    // missing data object under code 0.
                    if (code == 0) {
                        if (EmptyUtils.isNotEmpty(data.getString("vcode"))
                                && EmptyUtils.isNotEmpty(data.getString("personId"))) {

                            // saveSession runs first; if it throws, the catch sends the user to
                            // LoginActivity instead of MainActivity.
                            saveSession(jsonObject, username, savedPassword);
                            startActivity(new Intent(getBaseContext(), MainActivity.class));
                            // Once login succeeds, a service intent held by SmartApplication is
                            // stopped if one is set.
                            if (EmptyUtils.isNotEmpty(SmartApplication.getIntent())) {
                                stopService(SmartApplication.getIntent());
                            }
                            finish();
                        } else {
                            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                    finish();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }

            // Nothing to do after either outcome, since both paths have already navigated and
            // finished.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 保存登录会话: 用户、账号密码与权限 (LoginActivity 登录成功后同用)
     */
    static void saveSession(JSONObject jsonObject, String username, String password) {
        // data is parsed into User for its plain fields; rolePermission is read separately below
        // from the same data object.
        User user = JSON.parseObject(jsonObject.getString("data"), User.class);
        user.setAccount(username);
        SPUtil.remove("VOCODES");
        SPUtil.putString("acc", username);
        SPUtil.putString("pd", password);//password
        SPUtil.putString("ossKey", user.getOssKey());
        SPUtil.putString("VOCODES", user.getVcode());
        LogUtils.i("User === " + user);
        SmartApplication.getInstance().setUser(null);
        SmartApplication.getInstance().setUser(user);
        SPUtil.putString("id", user.getId());
        SPUtil.putString("personId", user.getPersonId());
        SPUtil.putString("environmentPersonType", user.getEnvironmentPersonType());
        SPUtil.putString("name", user.getName());
        SPUtil.putString("job", user.getJob());
        // The same identity fields go into SpFile as well as SPUtil, so both stores hold them.
        SpFile.putString("id",user.getId());
        SpFile.putString("personId",user.getPersonId());
        SpFile.putString("name",user.getName());
        SpFile.putString("job",user.getJob());

        // roleMap is updated in place: each key under rolePermission replaces its list, and keys
        // absent from this response keep their earlier lists. For example, rolePermission
        // {"xxfb":[...]} sets only the "xxfb" entry, which InfoAnnounceActivity reads.
        Map<String, List<RolePermission>> roleMap = SmartApplication.getInstance().getRoleMap();
        JSONObject rol = jsonObject.getJSONObject("data").getJSONObject("rolePermission");
        for (Map.Entry<String, Object> entry : rol.entrySet()) {
            String key = entry.getKey();
            List<RolePermission> rolePermissions = JSON.parseArray(rol.getString(key), RolePermission.class);
            roleMap.put(key, rolePermissions);
        }
    }
}
