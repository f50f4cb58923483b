/*
 * Checks phone number strings against two patterns and accepts a string that matches either the
 * mainland form or the Hong Kong form.
 */
package com.dorreno.yuemian.utils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class PhoneFormatCheckUtils {
    /**
     * 私有构造，不允许子类继承
     */
    private PhoneFormatCheckUtils() {
    }


    /**
     * 验证是否为手机号
     */
    public static boolean isPhoneLegal(String str) throws PatternSyntaxException {
        return isChinaPhoneLegal(str) || isHKPhoneLegal(str);
    }


    /**
     * 验证中国大陆手机号是否合法
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Eleven digits in all, the first of them 1.
        String regex = "^(1)\\d{10}$";
        return Pattern.compile(regex).matcher(str).matches();
    }


    /**
     * 验证香港手机号是否合法
     */
    public static boolean isHKPhoneLegal(String str) throws PatternSyntaxException {
        // Eight digits, the first of them 5, 6, 8 or 9; every call compiles its pattern anew.
        String regex = "^([5689])\\d{7}$";
        return Pattern.compile(regex).matcher(str).matches();
    }

}
