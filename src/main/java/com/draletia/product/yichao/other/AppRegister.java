/*
 * On any broadcast it receives, builds a WeChat SDK handle and registers the app ID from
 * ConstantUtils with it.
 */
package com.draletia.product.yichao.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draletia.product.yichao.utils.ConstantUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

//注册到微信
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Built with a null app ID; the ID is given only to registerApp.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
// 将该app注册到微信
        msgApi.registerApp(ConstantUtils.APP_ID);
    }
}
