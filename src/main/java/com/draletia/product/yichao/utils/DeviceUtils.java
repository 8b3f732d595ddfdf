/*
 * Reads the device's ANDROID_ID through the Context given at construction, which this object keeps
 * for as long as it lives.
 */
package com.draletia.product.yichao.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    private Context mContext;

    public DeviceUtils(Context context) {
        this.mContext = context;
    }

    /**
     * The device's ANDROID_ID, or "unknown"; never null.
     */
    public String getUniqueID() {
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "unknown" : id;
    }
}
