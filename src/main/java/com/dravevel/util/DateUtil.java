/*
 * Parses, formats and compares dates with a new SimpleDateFormat per call, and sizes a month grid.
 * parse falls back to the current time on unparseable text, and dateCompare inherits that
 * fallback.
 */
package com.dravevel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 月历格子数: 第一天前的空位(按周日起)加本月天数, 补满整周
     *
     * @param dayOfWeekOfFirst 本月1号是周几(Calendar.DAY_OF_WEEK, 周日=1)
     * @param daysInMonth      本月天数
     */
    public static int getTotalDays(int dayOfWeekOfFirst, int daysInMonth) {
        int cells = dayOfWeekOfFirst - 1 + daysInMonth;
        // Rounds up to whole weeks. If the 1st is a Wednesday (4) in a 31-day month, that is 3 +
        // 31 = 34 cells, and (34 + 6) / 7 * 7 = 35.
        return (cells + 6) / 7 * 7;
    }

    /**
     * 比较两个 "yyyy-MM-dd HH:mm" 时间: 前者早于后者返回 -1, 相同返回 0, 晚于返回 1
     */
    public static int dateCompare(String first, String second) {
        Date a = parse(first, "yyyy-MM-dd HH:mm");
        Date b = parse(second, "yyyy-MM-dd HH:mm");
        // signum reduces compareTo's result to exactly -1, 0 or 1.
        return Integer.signum(a.compareTo(b));
    }
}
