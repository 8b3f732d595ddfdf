// Stand-in for ShareSDK's ShareSDK: keeps the application context and hands out stand-in platforms.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    static Context context;

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * The name is ignored here; ShareSDK returns the platform registered under that name.
     */
    public static Platform getPlatform(String name) {
        return new Platform(context);
    }
}
