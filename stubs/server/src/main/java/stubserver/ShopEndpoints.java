/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md): the shop's
 * products, product orders and delivery addresses (SERVER-SPEC §4.5).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class ShopEndpoints {
    private final Store s;

    ShopEndpoints(Store s) {
        this.s = s;
    }

    void register(Map<String, Endpoint> m) {
        m.put("getProductInfo", this::products);
        m.put("selectProductDetail", this::productDetail);
        m.put("createProductOrders", this::createProductOrders);
        m.put("getProductOrders", this::productOrders);
        m.put("updateOrderStatus", this::signFor);
        m.put("selectCustomerAddress", this::addresses);
        m.put("addCustomerAddress", this::addAddress);
        m.put("updateCustomerAddress", this::updateAddress);
        m.put("delCustomerAddress", this::deleteAddress);
    }

    JsonObject product(String proid) {
        return found(s.products, "proid", proid, "商品不存在");
    }

    private double distance(JsonObject p, double lat, double lon) {
        JsonObject m = s.merchant(str(p, "merid"));
        if (str(m, "latitude") == null) return Double.MAX_VALUE;
        double dLat = Double.parseDouble(str(m, "latitude")) - lat, dLon = Double.parseDouble(str(m, "longitude")) - lon;
        return dLat * dLat + dLon * dLon;
    }

    /** A window of rows [pageno, pagesize), nearest merchant first when a location is known, else by proid. */
    private Reply products(Req r) {
        double lat = r.coordinate("lat"), lon = r.coordinate("long");
        List<JsonObject> list = all(s.products);
        Comparator<JsonObject> order = Comparator.comparing(p -> str(p, "proid"));
        if (lat != 0 || lon != 0) order = Comparator.<JsonObject>comparingDouble(p -> distance(p, lat, lon)).thenComparing(order);
        list.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject p : slice(list, r.num("pageno", 0), r.num("pagesize", 20)))
            out.add(pick(p, "proid", "title", "price", "ordernum", "num", "picpath"));
        return Reply.ok("查询成功", out);
    }

    private Reply productDetail(Req r) {
        JsonObject p = product(r.id("proid"));
        JsonObject out = pick(p, "proid", "proname", "title", "price", "specs", "merid", "picpath", "description");
        JsonObject m = s.merchant(str(p, "merid"));
        for (String k : new String[]{"mername", "meraddress", "merphoneno"}) if (m.has(k)) out.add(k, m.get(k));
        return Reply.ok("查询成功", out);
    }

    /** The body is an array, one element per cart line, all with the app-made orderid; lines are repriced. */
    private Reply createProductOrders(Req r) {
        JsonArray items = r.array();
        if (items.size() == 0) throw Fail.of("订单为空");
        String orderId = null;
        JsonArray lines = new JsonArray();
        for (JsonElement e : items) {
            Req item = new Req(e);
            orderId = item.need("orderid");
            if (find(s.productOrders, "orderid", orderId) != null) throw Fail.of("订单已存在");
            String customerid = str(s.customer(item.need("customerid")), "customerid");
            JsonObject p = product(item.id("proid"));
            long count = item.num("pronum");
            if (count < 1) throw Fail.of("商品数量错误");
            JsonObject line = pick(item.obj(), "orderid", "specs", "paytypecode", "receivename", "receivephoneno",
                    "receiveaddress");
            line.addProperty("customerid", customerid);
            line.addProperty("proid", str(p, "proid"));
            line.addProperty("proname", str(p, "proname"));
            line.addProperty("pronum", String.valueOf(count));
            line.addProperty("price", money(decimal(p, "price").multiply(BigDecimal.valueOf(count))));
            line.addProperty("merid", str(p, "merid"));
            line.addProperty("picpath", str(p, "picpath"));
            line.addProperty("orderstatuscode", "00");
            line.addProperty("orderstatusname", "待支付");
            line.addProperty("crttime", now());
            lines.add(line);
        }
        s.productOrders.addAll(lines);
        JsonObject out = new JsonObject();
        out.addProperty("orderid", orderId);
        return Reply.ok("下单成功", out);
    }

    /** The user's product lines, newest first (no OrderStatusCode: that key marks room orders). */
    private Reply productOrders(Req r) {
        String customerid = str(s.customer(r.need("customerid")), "customerid");
        List<JsonObject> list = where(s.productOrders, p -> is(p, "customerid", customerid));
        newestFirst(list, "crttime");
        JsonArray out = new JsonArray();
        for (JsonObject p : page(list, r.num("pageNow", 1), r.num("pageSize", 20))) {
            JsonObject row = pick(p, "orderid", "proid", "proname", "price", "orderstatuscode", "orderstatusname", "pronum",
                    "specs", "picpath", "merid");
            row.addProperty("crttime", text(lng(p, "crttime"), "yyyy-MM-dd HH:mm:ss"));
            out.add(row);
        }
        return Reply.ok("查询成功", out);
    }

    /** 签收: every line of the order in 01 becomes 03. */
    private Reply signFor(Req r) {
        String orderId = r.need("orderId");
        List<JsonObject> lines = where(s.productOrders, p -> is(p, "orderid", orderId) && is(p, "orderstatuscode", "01"));
        if (lines.isEmpty()) throw Fail.of("订单状态不允许此操作");
        for (JsonObject p : lines) {
            p.addProperty("orderstatuscode", "03");
            p.addProperty("orderstatusname", "已签收");
        }
        return Reply.ok("签收成功");
    }

    private Reply addresses(Req r) {
        String customerid = str(s.customer(r.need("customerid")), "customerid");
        JsonArray out = new JsonArray();
        for (JsonObject a : where(s.addresses, a -> is(a, "customerid", customerid)))
            out.add(pick(a, "addressid", "customername", "phoneno", "address"));
        return Reply.ok("查询成功", out);
    }

    private static void fill(JsonObject a, Req r) {
        a.addProperty("customername", orEmpty(r.str("customername")));
        a.addProperty("phoneno", orEmpty(r.str("phoneno")));
        a.addProperty("address", r.need("address"));
    }

    private Reply addAddress(Req r) {
        JsonObject a = new JsonObject();
        a.addProperty("addressid", next(s.addresses, "addressid"));
        a.addProperty("customerid", str(s.customer(r.need("customerid")), "customerid"));
        fill(a, r);
        s.addresses.add(a);
        return Reply.ok("添加成功");
    }

    private Reply updateAddress(Req r) {
        String customerid = str(s.customer(r.need("customerid")), "customerid");
        JsonObject a = find(s.addresses, "addressid", r.id("addressid"));
        if (a == null || !is(a, "customerid", customerid)) throw Fail.of("地址不存在");
        fill(a, r);
        return Reply.ok("修改成功");
    }

    private Reply deleteAddress(Req r) {
        JsonObject a = found(s.addresses, "addressid", r.id("addressid"), "地址不存在");
        s.addresses.remove(a);
        return Reply.ok("删除成功");
    }
}
