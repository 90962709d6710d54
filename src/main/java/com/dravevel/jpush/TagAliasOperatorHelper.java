package com.dravevel.jpush;

import android.content.Context;

import com.dravevel.util.LogUtils;

import cn.jpush.android.api.JPushMessage;

/**
 * 推送标签、别名、手机号操作结果的处理: 记录每次操作(按 sequence)成功与否
 */
public class TagAliasOperatorHelper {

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("标签", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("标签查询", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("别名", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("手机号", jPushMessage);
    }

    private void log(String what, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            LogUtils.i(what + "操作成功 sequence=" + message.getSequence() + " " + message);
        } else {
            LogUtils.e(what + "操作失败 sequence=" + message.getSequence() + " errorCode=" + message.getErrorCode());
        }
    }
}
