/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md): room orders, from
 * booking to check-out, the smart lock and the minibar lines (SERVER-SPEC §4.4, §5.2-5.4).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class RoomOrderEndpoints {
    private final Store s;
    private final HotelEndpoints hotels;

    RoomOrderEndpoints(Store s, HotelEndpoints hotels) {
        this.s = s;
        this.hotels = hotels;
    }

    void register(Map<String, Endpoint> m) {
        m.put("createOrder", this::createOrder);
        m.put("searchOrder", this::searchOrder);
        m.put("cancelOrder", this::cancelOrder);
        m.put("checkOut", this::checkOut);
        m.put("sendRoomPassWord", this::sendRoomPassword);
        m.put("lock/opensmartlock", this::openSmartLock);
        m.put("insertHotelproductOrder", this::addMinibarLine);
    }

    JsonObject order(String orderId) {
        return found(s.roomOrders, "OrderId", orderId, "订单不存在");
    }

    private static JsonObject guest(String name, String phone, String paperType, String paperNo) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("phone", phone);
        g.addProperty("paperType", paperType);
        g.addProperty("paperNo", paperNo);
        return g;
    }

    private Reply createOrder(Req r) {
        String customerid = str(s.customer(r.need("userId")), "customerid");
        JsonObject h = s.hotel(r.id("roomCode"));
        int type = (int) r.num("hotelType");
        if (!is(h, HotelEndpoints.flagFor(type), "Y")) throw Fail.of("该房源不提供此房型");
        LocalDateTime in = parseTime(r.need("checkInDate"), "checkInDate");
        LocalDateTime out = parseTime(r.need("checkOutDate"), "checkOutDate");
        if (type == 1) {
            LocalDate end = out.toLocalDate().isAfter(in.toLocalDate()) ? out.toLocalDate() : in.toLocalDate().plusDays(1);
            in = in.toLocalDate().atTime(14, 0);
            out = end.atTime(12, 0);
        }
        long from = millis(in), to = millis(out);
        if (to <= from) throw Fail.of("离店时间须晚于入住时间");
        long hours = Math.round((to - from) / (double) HOUR);
        if (type == 2 && hours < lng(h, "minhour")) throw Fail.of("最低" + lng(h, "minhour") + "小时起订");
        if (s.taken(str(h, "hotelid"), from, to)) throw Fail.of("该时段已被预订");
        BigDecimal pay;
        if (type == 1) {
            long nights = nights(from, to);
            BigDecimal total = new BigDecimal(r.str("totalPay") == null ? "0" : r.str("totalPay"));
            pay = HotelEndpoints.tierPrice(h, hotels.reserve(true, nights, customerid), total, nights)
                    .multiply(BigDecimal.valueOf(nights));
        } else if (type == 2) {
            pay = decimal(h, "hourprice").multiply(BigDecimal.valueOf(hours));
        } else {
            pay = decimal(h, "midnightprice");
        }

        String orderId = String.format("R%08d", next(s.roomOrders, "OrderId"));
        JsonObject o = new JsonObject();
        o.addProperty("OrderId", orderId);
        o.addProperty("customerid", customerid);
        o.addProperty("HotelId", str(h, "hotelid"));
        o.addProperty("HotelType", String.valueOf(type));
        o.addProperty("CheckInDate", from);
        o.addProperty("CheckOutDate", to);
        o.addProperty("PayMoney", money(pay));
        o.addProperty("OrderStatusCode", "00");
        o.addProperty("CommentFlag", "N");
        o.addProperty("crttime", now());
        JsonArray guests = new JsonArray();
        guests.add(guest(r.str("userName"), r.str("phoneNo"), r.str("paperType"), r.str("paperNo")));
        if (r.num("numType", 1) == 2)
            guests.add(guest(r.str("userNamex"), r.str("phoneNox"), r.str("paperTypex"), r.str("paperNox")));
        o.add("guests", guests);
        o.add("invoice", pick(r.obj(), "isneedinvoice", "invoicetitle", "receivename", "receivephone", "receiveaddress"));
        o.add("jorderLists", new JsonArray());
        storeFace(customerid, orderId + "_1.jpg", r.str("imgagesOne"), r.str("paperNo"));
        if (guests.size() == 2) storeFace(customerid, orderId + "_2.jpg", r.str("imgagesTwo"), r.str("paperNox"));
        s.roomOrders.add(o);

        JsonObject result = new JsonObject();
        result.addProperty("orderid", orderId);
        result.addProperty("paymoney", money(pay));
        return Reply.ok("下单成功", result);
    }

    /** An ID-card photo becomes upload/face/<file> and the picture of the user's frequent guest with that ID number. */
    private void storeFace(String customerid, String file, String base64, String paperNo) {
        if (base64 == null || base64.trim().isEmpty()) return;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw Fail.of("图片格式错误");
        }
        s.uploads.put("face/" + file, bytes);
        for (JsonObject g : where(s.guests, g -> is(g, "customerid", customerid)))
            if (paperNo != null && is(g, "papersno", paperNo)) g.addProperty("facepiccode", "face/" + file);
    }

    private Reply searchOrder(Req r) {
        String customerid = str(s.customer(r.need("customerid")), "customerid");
        List<JsonObject> list = where(s.roomOrders, o -> is(o, "customerid", customerid));
        newestFirst(list, "crttime");
        JsonArray out = new JsonArray();
        for (JsonObject o : page(list, r.num("pageNow", 1), r.num("pageSize", 20))) {
            JsonObject h = s.hotel(str(o, "HotelId"));
            JsonObject row = pick(o, "OrderId", "HotelId", "PayMoney", "OrderStatusCode", "HotelType", "CheckInDate",
                    "CheckOutDate", "CommentFlag", "jorderLists");
            row.addProperty("HotelName", str(h, "hotelname"));
            row.addProperty("indentstatus", indentStatus(o));
            row.addProperty("LockId", str(h, "lockid"));
            JsonObject guest = o.getAsJsonArray("guests").get(0).getAsJsonObject();
            row.addProperty("OftenName", orEmpty(str(guest, "name")));
            row.addProperty("PapersNo", orEmpty(str(guest, "paperNo")));
            JsonArray goods = new JsonArray();
            for (JsonObject g : all(h.getAsJsonArray("goods")))
                goods.add(pick(g, "hotelproid", "hotelproname", "price", "merid"));
            row.add("hotelProducts", goods);
            out.add(row);
        }
        return Reply.ok("查询成功", out);
    }

    /** 04 (cancel) only from 00; 05 (withdraw) only from 01 before check-in. The slot is freed. */
    private Reply cancelOrder(Req r) {
        JsonObject o = order(r.need("orderId"));
        String status = r.need("status");
        boolean cancel = "04".equals(status) && is(o, "OrderStatusCode", "00");
        boolean withdraw = "05".equals(status) && is(o, "OrderStatusCode", "01") && "PA".equals(indentStatus(o));
        if (!cancel && !withdraw) throw Fail.of("订单状态不允许此操作");
        o.addProperty("OrderStatusCode", status);
        return Reply.ok(cancel ? "取消成功" : "退订成功");
    }

    private Reply checkOut(Req r) {
        JsonObject o = order(r.need("orderId"));
        if (!is(o, "OrderStatusCode", "02")) throw Fail.of("订单状态不允许此操作");
        o.addProperty("OrderStatusCode", "03");
        return Reply.ok("退房成功");
    }

    /** No SMS gateway exists: the room password is shown in desc. */
    private Reply sendRoomPassword(Req r) {
        JsonObject o = order(r.need("orderId"));
        if (!is(o, "OrderStatusCode", "01") && !is(o, "OrderStatusCode", "02")) throw Fail.of("订单未支付");
        String pwd = s.digits(6);
        o.addProperty("roompassword", pwd);
        return Reply.ok("房间密码已发送(测试):" + pwd);
    }

    /** Opens when the user has an order in 01/02 on the lock's hotel and now is within [check-in − 2 h, check-out]. */
    private Reply openSmartLock(Req r) {
        String customerid = str(s.customer(r.need("userId")), "customerid");
        String lock = r.need("lockcode");
        long now = now();
        for (JsonObject o : where(s.roomOrders, o -> is(o, "customerid", customerid))) {
            JsonObject h = find(s.hotels, "hotelid", str(o, "HotelId"));
            boolean paid = is(o, "OrderStatusCode", "01") || is(o, "OrderStatusCode", "02");
            if (h != null && is(h, "lockid", lock) && paid && now >= lng(o, "CheckInDate") - 2 * HOUR
                    && now <= lng(o, "CheckOutDate")) {
                o.addProperty("OrderStatusCode", "02");
                return Reply.ok("开锁成功");
            }
        }
        throw Fail.of("无有效订单");
    }

    /** After a minibar payment: appends the good to the room order's lines at the good's own price. */
    private Reply addMinibarLine(Req r) {
        String customerid = str(s.customer(r.need("customerid")), "customerid");
        JsonObject o = order(r.need("hotelorderid"));
        if (!is(o, "customerid", customerid)) throw Fail.of("订单不存在");
        JsonObject good = found(s.hotel(str(o, "HotelId")).getAsJsonArray("goods"), "hotelproid", r.id("hotelproid"),
                "商品不存在");
        JsonObject line = new JsonObject();
        line.addProperty("HotelProName", str(good, "hotelproname"));
        line.addProperty("PayMoney", str(good, "price"));
        o.getAsJsonArray("jorderLists").add(line);
        return Reply.ok("购买成功");
    }
}
