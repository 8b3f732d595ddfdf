/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md):
 * the request body of one call (the "body" of the data field, or the plain form fields), with lenient readers.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class Req {
    final JsonElement body;

    Req(JsonElement body) {
        this.body = body;
    }

    JsonObject obj() {
        if (!body.isJsonObject()) throw Fail.of("参数格式错误");
        return body.getAsJsonObject();
    }

    JsonArray array() {
        if (!body.isJsonArray()) throw Fail.of("参数格式错误");
        return body.getAsJsonArray();
    }

    /** The value's text, or null when the key is missing or null. */
    String str(String key) {
        return Store.str(obj(), key);
    }

    /** A value that must be present and non-empty. */
    String need(String key) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw Fail.of("缺少参数" + key);
        return v.trim();
    }

    /** An id or code; "12.0" is read as "12". */
    String id(String key) {
        return Store.id(need(key));
    }

    long num(String key) {
        return Store.toLong(need(key), key);
    }

    long num(String key, long otherwise) {
        String v = str(key);
        return v == null || v.trim().isEmpty() ? otherwise : Store.toLong(v, key);
    }

    /** A latitude or longitude; 0 when missing (the device has no fix yet). */
    double coordinate(String key) {
        String v = str(key);
        return v == null ? 0 : Double.parseDouble(v);
    }

    BigDecimal decimal(String key) {
        try {
            return new BigDecimal(need(key));
        } catch (NumberFormatException e) {
            throw Fail.of("参数错误" + key);
        }
    }
}
