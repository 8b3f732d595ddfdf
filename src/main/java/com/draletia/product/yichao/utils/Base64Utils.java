/*
 * Converts between files and Base64 text with Android's Base64 in DEFAULT mode, reading a whole
 * file into one string or decoding a string into a file. Both methods print I/O errors and signal
 * failure through their return value, null or false, instead of throwing.
 */
package com.draletia.product.yichao.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Base64Utils {
    /**
     * 图片转base64
     *
     * @param imgPath 图片文件路径
     * @return base64字符串，路径为空或读取失败时可能为null
     */
    public static String imageToBase64(String imgPath) {

        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imgPath);
            // Sizes the buffer from available(), which is taken as the file's length, and fills it
            // with a single read call.
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            // DEFAULT mode inserts a line break every 76 output characters, so the text for a
            // larger image spans several lines.
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // A null stream here means the file could not be opened, so there is nothing to close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * base64转文件
     *
     * @param base64Str base64
     * @param path      图片存储文件
     * @return 写入成功返回true
     */

    public static boolean base64ToFile(String base64Str, String path) {

        boolean flag = false;
        // Decoding happens before the try, so malformed Base64 raises an IllegalArgumentException
        // from decode instead of producing a false return.
        byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
        for (int i = 0, len = bytes.length; i < len; i++) {
            if (bytes[i] < 0) {// 调整异常数据
                bytes[i] += 256;
            }
        }
        OutputStream os = null;
        try {
            // Creates the file at path, or truncates it if it already exists.
            os = new FileOutputStream(path);
            os.write(bytes);
            os.flush();
            os.close();
            // Set only after write, flush and close have all succeeded.
            flag = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the file also when write or flush failed; a second close does nothing.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }
}
