/*
 * Holds app-wide static state and small helpers: a shared Gson, login, payment and share fields
 * read across screens, the request envelope builder, fragment switching, and text, number and
 * image conversions. The static fields are shared by every screen in the process and change only
 * when code assigns them.
 */
package com.draletia.product.yichao.utils;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppUtils {

    /**
     * One shared instance, used by getJson.
     */
    public static Gson gson = new Gson();

    /**
     * Customer id of the logged-in user; "" when logged out.
     */
    public static String userId = "";

    /**
     * Payment kind of PayOrderActivity: 0 drinks, 1 order, 2 shop, 3 recharge.
     */
    public static int type;

    public static boolean orderFlag = false;

    /**
     * Share content, set by ShareActivity and read by ShareUtils.
     */
    public static String IMG_PATH;
    public static String URL;
    public static String CONTENT;

    /**
     * True when the value is present: non-null with a non-empty toString().
     */
    public static boolean isNotEmpty(Object o) {
        // Goes by toString(), so "" and an empty StringBuilder count as empty, while " " counts as
        // present.
        return o != null && !o.toString().isEmpty();
    }

    /**
     * Builds the "data" form field:
     * {"header":{...header, "timestamp":timestamp, "channel":"android"}, "body":body}.
     * token and userId are not sent.
     */
    public static String getJson(Map<String, String> header, Object body, String timestamp, String token, String userId) {
        // LinkedHashMap keeps insertion order, so the JSON lists the caller's header keys first,
        // then timestamp and channel. A caller key equal to ConstantUtils.JSON_TIMESTAMP or
        // JSON_CHANNEL keeps its position but takes the new value.
        Map<String, Object> mapHeader = new LinkedHashMap<>();
        mapHeader.putAll(header);
        mapHeader.put(ConstantUtils.JSON_TIMESTAMP, timestamp);
        mapHeader.put(ConstantUtils.JSON_CHANNEL, ConstantUtils.ANDROID);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(ConstantUtils.JSON_HEADER, mapHeader);
        map.put(ConstantUtils.JSON_BODY, body);
        return gson.toJson(map);
    }

    /**
     * Adds show to the container when needed, hides the others that are added, shows it and
     * commits.
     */
    public static void checkedFragment(FragmentTransaction ft, int containerId, Fragment show, Fragment... hide) {
        // Adding only when not yet added avoids adding the same fragment twice, which
        // FragmentManager rejects with an exception.
        if (!show.isAdded()) {
            ft.add(containerId, show);
        }
        // Fragments in hide that were never added are skipped, so callers can pass every other tab
        // fragment each time.
        for (Fragment fragment : hide) {
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.show(show);
        // commit() schedules the work rather than running it at once, and it throws if called
        // after the activity's state is saved. The transaction cannot be committed again after
        // this.
        ft.commit();
    }

    public static void toHtml(String html, WebView web) {
        // Passes null as both base URL and history URL; the HTML is read as UTF-8 text.
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Two decimals, rounded half up, e.g. "37.5" → "37.50".
     */
    public static String toBigDecimal(String num) {
        // Throws NumberFormatException when num is not a decimal number. The text is parsed
        // exactly, unlike a double, so "1.005" becomes "1.01".
        return new BigDecimal(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Full-width characters to half-width.
     */
    public static String ToDBC(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                // The full-width forms U+FF01 to U+FF5E sit exactly 0xFEE0 above ASCII 0x21 to
                // 0x7E. For example, U+FF21 'Ａ' minus 0xFEE0 is 0x41 'A'.
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    public static String bitmapToBase64(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 100. NO_WRAP keeps the Base64 text on one line with no line
        // breaks.
        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
