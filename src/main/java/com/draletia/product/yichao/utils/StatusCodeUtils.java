/*
 * Names the five-digit status code strings: the 0000x codes cover success and request-level errors
 * such as bad data, a bad signature or a login timeout, and the 1000x codes cover account and
 * password failures.
 */
package com.draletia.product.yichao.utils;

public class StatusCodeUtils {
    /**
     * 成功状态码
     */
    public static String SUCCESS = "00000";
    /**
     * 数据错误
     */
    public static String DATAERROR = "00001";

    /**
     * 验签错误
     */
    public static String SGINERROR = "00002";

    /**
     * 验证登录超时
     */
    public static String LOGINOVERTIME = "00003";

    /**
     * 交易渠道接入错误
     */
    public static String JRJHERROR = "00004";


    /**
     * 用户已存在
     */
    public static String USEREXISTENCE = "10000";

    /**
     * 用户注册失败
     */
    public static String REGISTERFAIL = "10001";

    /**
     * 用户不存在
     */
    public static String USERNOTEXISTENCE = "10002";

    /**
     * 原始密码错误
     */
    public static String PWDFAIL = "10003";

    /**
     * 第三方信息登录失败
     */
    public static String THREELOGINFAIL = "10004";

    /**
     * 修改密码错误
     */
    public static String UPDATEPWDFAIL = "10005";
}
