/*
 * Produces the sign string sent with requests. getSign flattens the body with canon, appends the
 * timestamp, hashes the UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lowercase hex
 * characters. canon recurses into lists and sorts map entries, so equal content always gives the
 * same text. No state is shared, so calls are independent.
 */
package com.draletia.product.yichao.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request sign shared with the server: lowercase hex MD5 of canon(body) + "&timestamp=" + timestamp.
 * canon(Map) joins the non-null entries sorted by key as key=value with "&"; canon(List) joins
 * canon of each element with "&".
 */
public class SignUtils {

    public static String getSign(Object body, String timestamp) {
        // Example: body {b=2, a=1, c=null} and timestamp "42" give the text
        // "a=1&b=2&timestamp=42". A body that is neither a List nor a Map, null included, gives
        // "&timestamp=42".
        String text = canon(body) + "&timestamp=" + timestamp;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte into 0..255, so byte -1 prints "ff" and
                // byte 10 prints "0a", always two characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this path is not expected; it is rethrown
            // unchecked so callers need not catch it.
            throw new IllegalStateException(e);
        }
    }

    private static String canon(Object body) {
        StringBuilder sb = new StringBuilder();
        if (body instanceof List) {
            for (Object o : (List<?>) body) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Each element is flattened on its own, so [{a=1}, {b=2}] gives "a=1&b=2".
                sb.append(canon(o));
            }
        } else if (body instanceof Map) {
            // TreeMap orders the keys by String natural order, so uppercase sorts before
            // lowercase: "Z" comes before "a".
            Map<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                if (entry.getValue() != null) {
                    // A null value drops the whole entry, key included. Keys that print the same
                    // collapse into one entry, and the later one in iteration order wins.
                    sorted.put(entry.getKey().toString(), entry.getValue());
                }
            }
            for (Map.Entry<String, Object> entry : sorted.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Values go through String.valueOf, so a nested map or list appears as its
                // toString and is not flattened.
                sb.append(entry.getKey()).append('=').append(String.valueOf(entry.getValue()));
            }
        }
        return sb.toString();
    }
}
