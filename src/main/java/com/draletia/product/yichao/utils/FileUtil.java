/*
 * Both paths are fixed names in the app's private files directory, so every call returns the same
 * File for its side.
 */
package com.draletia.product.yichao.utils;

import android.content.Context;

import java.io.File;

/**
 * The two fixed files the ID card camera writes to (front and back).
 */
public class FileUtil {

    public static File getSaveFile(Context ctx) {
        return new File(ctx.getFilesDir(), "pic.jpg");
    }

    public static File getSaveFile1(Context ctx) {
        return new File(ctx.getFilesDir(), "pic1.jpg");
    }
}
