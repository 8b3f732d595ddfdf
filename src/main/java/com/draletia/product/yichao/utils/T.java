/*
 * Shows a short toast from any thread. On the main thread it shows at once; otherwise it posts the
 * same call to a Handler on the main looper.
 */
package com.draletia.product.yichao.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, from any thread.
 */
public class T {

    public static void show(final Context ctx, final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        } else {
            // The context and message are held by the posted task until the main looper runs it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
