/*
 * Process-wide holder for the signed-in user, the per-module permission map and the stack of live
 * activities. onCreate publishes the instance and starts the xUtils and Picasso libraries. It then
 * registers lifecycle callbacks that keep activities in creation order and track the foreground
 * activity. Other screens read the user and permissions through getInstance(), which returns null
 * until onCreate has run. exit() ends the session: it clears the user and permissions, removes the
 * stored "pd" preference and finishes every tracked activity.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.util.SPUtil;

import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用: 保存登录用户、模块权限与当前界面
 */
public class SmartApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance() callers depend on the application having been created
     * first.
     */
    private static SmartApplication instance;
    /** 登录后要停止的服务(没有时为 null) */
    private static Intent intent;

    /** 当前(最近一个恢复的)界面 */
    public Activity activity;

    private User user;
    private final Map<String, List<RolePermission>> roleMap = new HashMap<>();
    /**
     * Activities in creation order; the last entry is the newest one that has not been destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static SmartApplication getInstance() {
        return instance;
    }

    public static Intent getIntent() {
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        try {
            // Picasso.get() takes its context from a provider that this manifest does not declare
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(this).build());
        } catch (IllegalStateException ignored) {
            // already set
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                activities.add(a);
                activity = a;
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                activity = a;
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                activities.remove(a);
                if (activity == a) {
                    // If the destroyed activity was the current one, fall back to the newest
                    // remaining entry. For example, with [A, B] and B destroyed, activity becomes
                    // A; with nothing left it becomes null.
                    activity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
                }
            }
        });
    }

    public void setUser(User user) {
        this.user = user;
    }

    /** 登录用户(setUser 保存的那个) */
    public User getLoginUser() {
        return user;
    }

    /** 模块权限: 模块 key -> 权限项 */
    public Map<String, List<RolePermission>> getRoleMap() {
        // Returns the live field rather than a copy, so callers fill and read it directly and
        // exit() empties it for them.
        return roleMap;
    }

    /**
     * 结束会话: 清除用户、权限与保存的密码, 关闭所有界面
     */
    public void exit() {
        user = null;
        roleMap.clear();
        SPUtil.remove("pd");
        // Loops over a snapshot so the loop is unaffected if onActivityDestroyed removes entries
        // from activities.
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
    }
}
