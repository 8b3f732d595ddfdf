// Stand-in for the live detection SDK's FileUtils: decodes image bytes, scaled down by a sample size.
package com.livedetect.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FileUtils {

    public static Bitmap getBitmapByBytesAndScale(byte[] bytes, int scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
