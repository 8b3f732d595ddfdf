/*
 * Loads url into view asynchronously through Glide; the request follows the lifecycle Glide
 * derives from ctx.
 */
package com.draletia.product.yichao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    public static void showImg(Context ctx, String url, ImageView view) {
        Glide.with(ctx).load(url).into(view);
    }
}
