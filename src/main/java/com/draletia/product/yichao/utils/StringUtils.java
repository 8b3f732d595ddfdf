/*
 * Two null-tolerant string checks: one for emptiness, and one that matches the mainland mobile
 * format with a single precompiled pattern.
 */
package com.draletia.product.yichao.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Anchored at both ends: "13812345678" matches, "12812345678" fails on its second digit, and a
     * 12-digit string fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNO(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }
}
