/*
 * Holds shared constants: log tags, the WeChat pay app id, the JSON field names used when building
 * and reading messages, the platform name, a title string and a timestamp format.
 */
package com.draletia.product.yichao.utils;

import java.text.SimpleDateFormat;

public class ConstantUtils {

    public static final String TAG = "YiChao";
    public static final String TAG_SUCCESS = "YiChao_SUCCESS";
    public static final String TAG_ERROR = "YiChao_ERROR";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; //微信支付id

    public static final String JSON_HEADER = "header";
    public static final String JSON_BODY = "body";
    public static final String JSON_CHANNEL = "channel";
    public static final String JSON_SIGN = "sign";
    public static final String JSON_TIMESTAMP = "timestamp";
    public static final String JSON_RESULT = "result";
    public static final String JSON_RET = "ret";
    public static final String JSON_DESC = "desc";
    public static final String JSON_TOKEN = "token";
    public static final String JSON_USERID = "userId";
    public static final String ANDROID = "android";
    public static final String TITLE = "这么住";

    /**
     * Produces fourteen zero-padded digits with no separators: year, month, day, hour from 0 to
     * 23, minute and second.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
}
