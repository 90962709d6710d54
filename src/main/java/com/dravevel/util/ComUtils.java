/*
 * Static helpers for screens: starting an activity, today's date strings, hiding the keyboard, and
 * the paired mappings between status or event codes, their display names and their drawables.
 * getStatusType2 and getStatusStr2, getStatusType and getStatusStr, and getEventStr2 and
 * getEventStr each convert in opposite directions. A name picked in a filter can therefore become
 * a code and back. In every mapping, unknown input falls to a fixed default instead of throwing.
 */
package com.dravevel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具
 */
public class ComUtils {

    /**
     * 打开 target 所属的界面, 附带 bundle
     */
    public static void hrefActivity(Activity from, Activity target, Bundle bundle) {
        // Only target's class is used to build the intent and the instance itself is never
        // started, so callers may pass a throwaway new instance.
        Intent intent = new Intent(from, target.getClass());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        from.startActivity(intent);
    }

    /**
     * 今天 "yyyy-MM-dd"
     */
    public static String getNowDays() {
        // SimpleDateFormat instances must not be shared across threads, so one is made per call;
        // Locale.CHINA fixes the digits used.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 本月 "yyyy-MM"
     */
    public static String getNowMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /**
     * 收起软键盘
     */
    public static void hideWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token is used instead; it belongs to
            // the same window, so the keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // (status/event mappings shared by the task list and the patrol event list)

    /**
     * 状态值 -> 名称: 0 待派, -1 处理中, 2 待确认, 1 已办结, 4 已上报
     */
    public static String getStatusType2(int status) {
        // For example, 2 gives 待确认; any value other than 0, -1, 1, 2 or 4 gives 未知.
        switch (status) {
            case 0:
                return "待派";
            case -1:
                return "处理中";
            case 2:
                return "待确认";
            case 1:
                return "已办结";
            case 4:
                return "已上报";
            default:
                return "未知";
        }
    }

    /**
     * 状态值(字符串) -> 名称, 空为"全部"
     */
    public static String getStatusType2(String status) {
        // Null, empty and non-numeric strings all mean no filter and give 全部; "4" parses to 4 and
        // gives 已上报.
        if (status == null || status.isEmpty()) {
            return "全部";
        }
        try {
            return getStatusType2(Integer.parseInt(status));
        } catch (NumberFormatException e) {
            return "全部";
        }
    }

    /**
     * 任务状态名称 -> 状态值, "全部"或空为""
     */
    public static String getStatusStr2(String name) {
        // Inverse of getStatusType2(int). 全部, null and any other name give "", which is the empty
        // filter value.
        if ("待派".equals(name)) return "0";
        if ("处理中".equals(name)) return "-1";
        if ("待确认".equals(name)) return "2";
        if ("已办结".equals(name)) return "1";
        if ("已上报".equals(name)) return "4";
        return "";
    }

    /**
     * 事件类型名称 -> 类型值, "全部"或空为""
     */
    public static String getEventStr(String name) {
        // Codes 1 to 4 are the alarm and report kinds and 5 to 9 the patrol event types; each name
        // maps to the same code that getEventStr2 maps back.
        if ("一键报警".equals(name)) return "1";
        if ("越界告警".equals(name)) return "2";
        if ("客流监测".equals(name)) return "3";
        if ("巡更上报".equals(name)) return "4";
        // 巡更事件类型(R.array.event_type)
        if ("设施损坏".equals(name)) return "5";
        if ("安全隐患".equals(name)) return "6";
        if ("环境卫生".equals(name)) return "7";
        if ("游客求助".equals(name)) return "8";
        if ("其他".equals(name)) return "9";
        return "";
    }

    /**
     * 事件类型值 -> 名称, 空为"全部"
     */
    public static String getEventStr2(String code) {
        // Any code outside "1" to "9", including null, empty and "0", gives 全部.
        if ("1".equals(code)) return "一键报警";
        if ("2".equals(code)) return "越界告警";
        if ("3".equals(code)) return "客流监测";
        if ("4".equals(code)) return "巡更上报";
        if ("5".equals(code)) return "设施损坏";
        if ("6".equals(code)) return "安全隐患";
        if ("7".equals(code)) return "环境卫生";
        if ("8".equals(code)) return "游客求助";
        if ("9".equals(code)) return "其他";
        return "全部";
    }

    /**
     * 任务事件类型值 -> 名称
     */
    public static String getEventStr3(String code) {
        // Uses getEventStr2's table, so unknown codes also read 全部 here.
        return getEventStr2(code);
    }

    /**
     * 事件类型图标
     */
    public static int getStatusImage(String warningType) {
        // Only codes 1 to 4 have their own icon; 5 to 9 and unknown codes all share
        // icon_event_other.
        if ("1".equals(warningType)) return com.dravevel.scenic.tc.R.drawable.icon_event_alarm;
        if ("2".equals(warningType)) return com.dravevel.scenic.tc.R.drawable.icon_event_border;
        if ("3".equals(warningType)) return com.dravevel.scenic.tc.R.drawable.icon_event_flow;
        if ("4".equals(warningType)) return com.dravevel.scenic.tc.R.drawable.icon_event_patrol;
        return com.dravevel.scenic.tc.R.drawable.icon_event_other;
    }

    /**
     * 状态标签背景
     */
    public static int getStatusBtnBg(int status) {
        // Status 4 and every unlisted value fall to the default, so both use
        // bg_task_status_report.
        switch (status) {
            case 0:
                return com.dravevel.scenic.tc.R.drawable.bg_task_status_wait;
            case -1:
                return com.dravevel.scenic.tc.R.drawable.bg_task_status_doing;
            case 2:
                return com.dravevel.scenic.tc.R.drawable.bg_task_status_confirm;
            case 1:
                return com.dravevel.scenic.tc.R.drawable.bg_task_status_done;
            default:
                return com.dravevel.scenic.tc.R.drawable.bg_task_status_report;
        }
    }

    /**
     * 巡更事件状态值 -> 名称: -1 未处理, 0 未分配, 1 已处理
     */
    public static String getStatusType(int status) {
        // A separate code table from getStatusType2: here 0 means 未分配 and -1 means 未处理, so the two
        // tables must not be mixed.
        switch (status) {
            case -1:
                return "未处理";
            case 0:
                return "未分配";
            case 1:
                return "已处理";
            default:
                return "未知";
        }
    }

    /**
     * 巡更事件状态名称 -> 状态值, "全部"或空为""
     */
    public static String getStatusStr(String name) {
        // Inverse of getStatusType; 全部, null and unknown names give "".
        if ("未处理".equals(name)) return "-1";
        if ("未分配".equals(name)) return "0";
        if ("已处理".equals(name)) return "1";
        return "";
    }
}
