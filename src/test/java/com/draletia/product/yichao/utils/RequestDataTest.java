package com.draletia.product.yichao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "data" form field as the views build it (LoginActivity.login's shape) and its sign.
 */
public class RequestDataTest {

    private static String loginData(String phone, String password, String date) {
        Map<String, String> mapHeader = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("psw", password);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void dataHoldsHeaderAndBodyAndASignOfTheBody() throws Exception {
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Map<String, Object>> data = AppUtils.gson.fromJson(loginData("13800000000", "abc", date),
                new TypeToken<Map<String, Map<String, Object>>>() {}.getType());

        assertEquals(Arrays.asList("header", "body"), Arrays.asList(data.keySet().toArray()));
        Map<String, Object> header = data.get("header");
        assertEquals(date, header.get("timestamp"));
        assertEquals("android", header.get("channel"));
        assertEquals(md5("phone=13800000000&psw=abc&timestamp=" + date), header.get("sign"));
        assertEquals("13800000000", data.get("body").get("phone"));
        assertEquals("abc", data.get("body").get("psw"));

        Map<String, Map<String, Object>> other = AppUtils.gson.fromJson(loginData("13800000000", "abd", date),
                new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
        assertNotEquals(header.get("sign"), other.get("header").get("sign"));
    }

    /** Null values are left out (Gson drops them from the body too); a list body signs each map. */
    @Test
    public void signSkipsNullsAndJoinsListBodies() throws Exception {
        Map<String, Object> a = new HashMap<>();
        a.put("proid", "9");
        a.put("num", 2);
        a.put("note", null);
        Map<String, Object> b = new HashMap<>();
        b.put("price", 39.9);
        List<Map<String, Object>> list = Arrays.asList(a, b);
        assertEquals(md5("num=2&proid=9&price=39.9&timestamp=20240501120000"),
                SignUtils.getSign(list, "20240501120000"));
    }
}
