/*
 * Sends one share request through ShareSDK. Each public method names a platform and passes the
 * caller's listener to share. share builds fresh ShareParams from static fields of ConstantUtils
 * and AppUtils and hands them to the platform object. Nothing is kept between calls. Those static
 * fields must hold the intended values before any method here is called.
 */
package com.draletia.product.yichao.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares the invitation to one platform. Title, text, image and link are read when the call is
 * made: ConstantUtils.TITLE, AppUtils.CONTENT, AppUtils.IMG_PATH and AppUtils.URL (ShareActivity
 * sets the last three just before).
 */
public class ShareUtils {

    //微信好友
    public static void wechatShare(PlatformActionListener listener) {
        share("Wechat", listener);
    }

    //微信朋友圈
    public static void wechatMomentsShare(PlatformActionListener listener) {
        share("WechatMoments", listener);
    }

    //短信
    public static void smsShare(PlatformActionListener listener) {
        share("ShortMessage", listener);
    }

    //新浪微博
    public static void sinaShare(PlatformActionListener listener) {
        share("SinaWeibo", listener);
    }

    //QQ
    public static void qqShare(PlatformActionListener listener) {
        share("QQ", listener);
    }

    private static void share(String platformName, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(ConstantUtils.TITLE);
        sp.setText(AppUtils.CONTENT);
        sp.setImageUrl(AppUtils.IMG_PATH);
        sp.setUrl(AppUtils.URL);
        // The name must match a platform registered with ShareSDK. The string constants in the
        // methods above are the only names used here.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        // share returns nothing, so success, failure or cancel reaches the caller only through the
        // listener set on the line above.
        platform.share(sp);
    }
}
