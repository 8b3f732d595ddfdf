/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md): the payment
 * endpoints (SERVER-SPEC §6). Billing is not rebuilt: each request records an UNPAID trade at the server's own
 * amount and answers with order info for the payment stand-ins; no trade ever becomes paid, nothing is deducted
 * and no order changes state here.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Store.*;

final class PayEndpoints {
    /** The app's ConstantUtils.APP_ID placeholder and a fixed merchant number. */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID", PARTNER_ID = "1900000001";
    private final Store s;

    PayEndpoints(Store s) {
        this.s = s;
    }

    void register(Map<String, Endpoint> m) {
        m.put("alipay", r -> alipay(r, "alipay"));
        m.put("newallpay_zfb", r -> alipay(r, "alipay+balance/points"));
        m.put("requestTenPay", r -> wechat(r, "wechat"));
        m.put("newallpay_wx", r -> wechat(r, "wechat+balance/points"));
    }

    /**
     * Records the trade (a repeated trade no updates it) and returns it. Types: 1 room order, 2 minibar good,
     * 3 shop order (1 and 3 look among room orders first, then product orders), 4 top-up at the sent price.
     */
    private JsonObject record(Req r, String tradeNo, String goodKey, String priceKey, String channel) {
        String userId = r.str("userId");
        String customerid = userId == null ? null : str(s.customer(userId), "customerid");
        int type = (int) r.num("type");
        BigDecimal amount;
        String subject;
        if (type == 1 || type == 3) {
            JsonObject room = find(s.roomOrders, "OrderId", tradeNo);
            List<JsonObject> lines = where(s.productOrders, p -> is(p, "orderid", tradeNo));
            if (room != null) {
                if (!is(room, "OrderStatusCode", "00")) throw Fail.of("订单状态不允许支付");
                amount = decimal(room, "PayMoney");
                subject = "房费";
            } else if (!lines.isEmpty()) {
                amount = BigDecimal.ZERO;
                for (JsonObject p : lines) {
                    if (!is(p, "orderstatuscode", "00")) throw Fail.of("订单状态不允许支付");
                    amount = amount.add(decimal(p, "price"));
                }
                subject = "商品";
            } else {
                throw Fail.of("订单不存在");
            }
        } else if (type == 2) {
            JsonObject good = null;
            String id = r.id(goodKey);
            for (JsonObject h : all(s.hotels)) if (good == null) good = find(h.getAsJsonArray("goods"), "hotelproid", id);
            if (good == null) throw Fail.of("商品不存在");
            amount = decimal(good, "price");
            subject = "小卖部";
        } else if (type == 4) {
            amount = r.decimal(priceKey);
            if (amount.signum() <= 0) throw Fail.of("充值金额错误");
            subject = "充值";
        } else {
            throw Fail.of("支付类型错误");
        }
        JsonObject t = find(s.trades, "tradeno", tradeNo);
        if (t == null) s.trades.add(t = new JsonObject());
        t.addProperty("tradeno", tradeNo);
        if (customerid != null) t.addProperty("customerid", customerid);
        t.addProperty("type", type);
        t.addProperty("amount", money(amount));
        t.addProperty("subject", subject);
        t.addProperty("channel", channel);
        t.addProperty("isaccount", r.num("isaccount", 0));
        t.addProperty("isscore", r.num("isscore", 0));
        t.addProperty("status", "UNPAID");
        t.addProperty("crttime", now());
        return t;
    }

    /** Alipay: the result is the non-empty order info that the app hands to the payment stand-in. */
    private Reply alipay(Req r, String channel) {
        String tradeNo = r.need("outtradeno");
        JsonObject t = record(r, tradeNo, "hotelproid", "price", channel);
        return Reply.ok("下单成功", new JsonPrimitive("out_trade_no=" + tradeNo + "&total_amount=" + str(t, "amount")
                + "&subject=" + str(t, "subject")));
    }

    /** WeChat (plain form fields): top-level "content" holds the prepay parameters as a JSON string, all strings. */
    private Reply wechat(Req r, String channel) {
        String tradeNo = r.need("out_trade_no");
        record(r, tradeNo, "product_id", "order_price", channel);
        TreeMap<String, String> c = new TreeMap<>();
        c.put("appid", APP_ID);
        c.put("partnerid", PARTNER_ID);
        // The prepay id is built here from the trade number as "wx" plus the trade number, unlike
        // WeChat Pay, where the prepay id is issued by its unified order call.
        c.put("prepayid", "wx" + tradeNo);
        c.put("package", "Sign=WXPay");
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < 16; i++) nonce.append((char) ('a' + s.random.nextInt(26)));
        c.put("noncestr", nonce.toString());
        c.put("timestamp", String.valueOf(now() / 1000));
        // The sign hashes only the key=value pairs joined by "&", in the TreeMap's alphabetical
        // key order (appid, noncestr, package, partnerid, prepayid, timestamp), unlike WeChat Pay,
        // which appends "&key=" and the merchant's API key before hashing.
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : c.entrySet())
            signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        c.put("sign", StubServer.md5(signed.toString()));
        JsonObject content = new JsonObject();
        content.addProperty("retcode", "0");
        content.addProperty("retmsg", "ok");
        for (Map.Entry<String, String> e : c.entrySet()) content.addProperty(e.getKey(), e.getValue());
        Reply reply = Reply.ok("下单成功", null);
        reply.extra.addProperty("content", StubServer.GSON.toJson(content));
        return reply;
    }

    /** The "content" of a failed WeChat request: retcode -1 and the reason, which the app toasts. */
    static String failureContent(String reason) {
        JsonObject content = new JsonObject();
        content.addProperty("retcode", "-1");
        content.addProperty("retmsg", reason);
        return StubServer.GSON.toJson(content);
    }
}
