/*
 * Checks phone numbers. Pattern.matches needs the whole input to match the mobile or landline
 * form, and null gives false.
 */
package com.dravevel.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {
    /** 手机号(1开头11位)或固定电话(区号可带-) */
    private static final String REGEX_PHONE = "^(1[3-9]\\d{9})|(0\\d{2,3}-?\\d{7,8})$";

    public static boolean isPhone(String input) {
        return input != null && Pattern.matches(REGEX_PHONE, input);
    }
}
