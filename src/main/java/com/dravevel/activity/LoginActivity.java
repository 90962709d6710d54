/*
 * Shows the account login form, pre-filled with the stored account, and sends the entered
 * credentials to the login endpoint. A reply counts as a login only when its code is 0 and its
 * data carries both a vcode and a personId. In that case the session is saved through
 * GuideActivity.saveSession, MainActivity is opened and this screen closes. The login button is
 * disabled while a request runs and is re-enabled in the request's finish callback.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;

//登录界面: 登录请求与保存会话同 GuideActivity.login
public class LoginActivity extends Activity {

    EditText userNameET;
    EditText passwordET;
    Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userNameET = findViewById(R.id.userNameET);
        passwordET = findViewById(R.id.passwordET);
        loginBtn = findViewById(R.id.loginBtn);
        // Pre-fills the account field from the value stored under the "acc" key.
        userNameET.setText(EmptyUtils.backNotNullStr(SPUtil.getString("acc")));
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input made only of spaces is rejected as empty by
                // the checks below.
                String username = userNameET.getText().toString().trim();
                String password = passwordET.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    LogUtils.t(LoginActivity.this, "请输入账号");
                } else if (TextUtils.isEmpty(password)) {
                    LogUtils.t(LoginActivity.this, "请输入密码");
                } else {
                    // Disabled before the request so repeated taps cannot send a second login;
                    // onFinish turns it back on.
                    loginBtn.setEnabled(false);
                    login("https://api.example/api/rest/app/login", username, password);
                }
            }
        });
    }

    /**
     * 登录, 成功后保存会话与权限(同 GuideActivity), 进入主页; 失败时提示, 停留在本页
     */
    public void login(String url, final String username, final String password) {
        RequestData.login(url, username, password, new RequestData.OnDataBack() {

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    JSONObject data = jsonObject.getJSONObject("data");
                    int code = jsonObject.getIntValue("code");
                    // All four conditions must hold; for example, code 0 with an empty personId is
                    // handled as a failure and shows the server message.
                    if (code == 0 && data != null && EmptyUtils.isNotEmpty(data.getString("vcode"))
                            && EmptyUtils.isNotEmpty(data.getString("personId"))) {
                        // The session is saved before MainActivity is started, so it is already
                        // stored when the next screen opens.
                        GuideActivity.saveSession(jsonObject, username, password);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // If SmartApplication holds a service intent, that service is stopped once
                        // login succeeds.
                        if (EmptyUtils.isNotEmpty(SmartApplication.getIntent())) {
                            stopService(SmartApplication.getIntent());
                        }
                        finish();
                    } else {
                        // Falls back to a generic failure text when the reply carries no message.
                        String message = jsonObject.getString("message");
                        LogUtils.t(LoginActivity.this, EmptyUtils.isNotEmpty(message) ? message : "登录失败");
                    }
                } catch (Exception e) {
                    // Malformed JSON or any other exception while handling the reply is reported
                    // as a plain login failure instead of escaping the callback.
                    e.printStackTrace();
                    LogUtils.t(LoginActivity.this, "登录失败");
                }
            }

            @Override
            public void onFail() {
                // A request failure, as opposed to a rejected login, so the toast asks the user to
                // check the network.
                LogUtils.t(LoginActivity.this, "登录失败，请检查网络");
            }

            @Override
            public void onFinish() {
                loginBtn.setEnabled(true);
            }
        });
    }
}
