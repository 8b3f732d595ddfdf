/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md): account endpoints
 * (login, register, passwords) and the code tables and texts (SERVER-SPEC §4.1, §4.2).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class AccountEndpoints {
    private static final long CODE_MINUTES = 10;
    private final Store s;

    AccountEndpoints(Store s) {
        this.s = s;
    }

    void register(Map<String, Endpoint> m) {
        m.put("login", this::login);
        m.put("obtainCode", this::obtainCode);
        m.put("register", this::registerCustomer);
        m.put("findPassword", this::findPassword);
        m.put("updateCustomerPassward", this::updatePassword);
        m.put("getInitConfig", this::initConfig);
        m.put("getDynamicInfo", this::dynamicInfo);
        m.put("getDynamicInfoByJuban", this::leisureFeed);
        m.put("getADUrl", this::banners);
        m.put("searchCheaparea", this::promotions);
    }

    private JsonObject byPhone(String phone) {
        return find(s.customers, "phoneno", phone);
    }

    /** The result is sent as a JSON string holding the customer (the app re-parses its text). */
    private Reply login(Req r) {
        String psw = r.str("psw");
        JsonObject c = byPhone(r.need("phone"));
        if (c == null) throw new Fail("10002", "用户不存在");
        if (!is(c, "password", psw == null ? "" : psw)) throw new Fail("10003", "密码错误");
        JsonObject out = pick(c, "customerid", "phoneno", "sex", "customername", "score", "papersno", "paperstypecode",
                "checkstatecode");
        out.addProperty("crttime", text(lng(c, "crttime"), "yyyy-MM-dd HH:mm:ss"));
        out.addProperty("updtime", text(lng(c, "updtime"), "yyyy-MM-dd HH:mm:ss"));
        out.addProperty("customerpwd", psw);
        return Reply.ok("登录成功", new JsonPrimitive(StubServer.GSON.toJson(out)));
    }

    /** No SMS gateway exists: the code is shown in desc and logged. */
    private Reply obtainCode(Req r) {
        String phone = r.need("phone");
        if (byPhone(phone) != null) throw new Fail("10000", "该手机号已注册");
        String code = s.digits(6);
        s.smsCodes.put(phone, new String[]{code, String.valueOf(now() + CODE_MINUTES * MINUTE)});
        System.out.println("obtainCode " + phone + ": " + code);
        return Reply.ok("验证码已发送(测试):" + code);
    }

    private Reply registerCustomer(Req r) {
        String phone = r.need("phone");
        if (byPhone(phone) != null) throw new Fail("10000", "该手机号已注册");
        String[] sent = s.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(r.str("code")) || now() > Long.parseLong(sent[1]))
            throw new Fail("10001", "验证码错误");
        String pwd = r.str("pwd");
        if (pwd == null || pwd.isEmpty()) throw Fail.of("密码不能为空");
        s.smsCodes.remove(phone);
        JsonObject c = new JsonObject();
        c.addProperty("customerid", String.valueOf(next(s.customers, "customerid")));
        c.addProperty("phoneno", phone);
        c.addProperty("password", pwd);
        c.addProperty("sex", "0");
        c.addProperty("score", 0);
        c.addProperty("checkstatecode", "0");
        c.addProperty("crttime", now());
        c.addProperty("updtime", now());
        c.addProperty("balance", "0.00");
        c.addProperty("versionsno", 0);
        s.customers.add(c);
        return Reply.ok("注册成功");
    }

    /** No SMS gateway exists: the new password is shown in desc. */
    private Reply findPassword(Req r) {
        JsonObject c = byPhone(r.need("phone"));
        if (c == null) throw new Fail("10002", "用户不存在");
        String pwd = s.digits(6);
        c.addProperty("password", pwd);
        c.addProperty("updtime", now());
        return Reply.ok("新密码(测试):" + pwd);
    }

    private Reply updatePassword(Req r) {
        String id = r.str("customerid");
        JsonObject c = id == null ? null : find(s.customers, "customerid", id(id));
        if (c == null) throw new Fail("10002", "用户不存在");
        if (!is(c, "password", String.valueOf(r.str("oldPsw")))) throw new Fail("10003", "原始密码错误");
        String pwd = r.str("newPsw");
        if (pwd == null || pwd.isEmpty()) throw new Fail("10005", "修改失败");
        c.addProperty("password", pwd);
        c.addProperty("updtime", now());
        return Reply.ok("修改成功");
    }

    /** A code table as an object keyed by codeid. */
    private Reply initConfig(Req r) {
        String key = r.need("key");
        if (!s.codes.has(key)) throw Fail.of("未知参数" + key);
        JsonObject out = new JsonObject();
        for (JsonObject c : all(s.codes.getAsJsonArray(key)))
            out.add(str(c, "codeid"), pick(c, "codeid", "codename", "codevalue", "upcodeid"));
        return Reply.ok("查询成功", out);
    }

    private Reply dynamicInfo(Req r) {
        String type = r.need("dynamictypecode");
        JsonArray out = new JsonArray();
        for (JsonObject d : where(s.dynamics, d -> is(d, "dynamictypecode", type)))
            out.add(pick(d, "dynamicid", "title", "content"));
        return Reply.ok("查询成功", out);
    }

    private Reply leisureFeed(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject d : page(all(s.feed), r.num("pageIndex", 1), r.num("pageSize", 20)))
            out.add(pick(d, "dynamicid", "title", "picpath", "content"));
        return Reply.ok("查询成功", out);
    }

    private Reply banners(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : all(s.banners)) out.add(pick(b, "adid", "title", "picpath", "url"));
        return Reply.ok("查询成功", out);
    }

    /** Valid promotions, newest start first; the result is sent as a JSON string. */
    private Reply promotions(Req r) {
        List<JsonObject> list = where(s.promotions, p -> is(p, "isvalid", "Y") && lng(p, "finishdate") >= now());
        newestFirst(list, "startdate");
        JsonArray out = new JsonArray();
        for (JsonObject p : list)
            out.add(pick(p, "promotionsid", "title", "picPath", "startdate", "finishdate", "cityAreaName", "content",
                    "isvalid"));
        return Reply.ok("查询成功", new JsonPrimitive(StubServer.GSON.toJson(out)));
    }
}
