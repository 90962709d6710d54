package com.android.daqsoft.videocall.report.common;

/**
 * 视频通话模块的工具
 */
public class Utils {

    /**
     * 不为 null(也不是 JSON 的 null)
     */
    public static boolean isnotNull(Object obj) {
        return obj != null && obj != org.json.JSONObject.NULL;
    }
}
