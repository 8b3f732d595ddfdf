/*
 * Formats dates as display labels. A new SimpleDateFormat is built on each call, so no formatter
 * instance is shared between calls.
 */
package com.draletia.product.yichao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Label patterns; labels are never parsed back.
     */
    public static final String FORMAT_SHORT_CN = "yyyy年MM月dd日";
    public static final String FORMAT_SHORT_CN_MD = "MM月dd日";

    public static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }
}
