/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md): the "My" pages,
 * i.e. wallet and ledger, points and their goods, the user's comments and frequent guests (SERVER-SPEC §4.6-4.8).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class MyEndpoints {
    private final Store s;

    MyEndpoints(Store s) {
        this.s = s;
    }

    void register(Map<String, Endpoint> m) {
        m.put("getAccountInfo", this::account);
        m.put("getAccountDesc", this::ledger);
        m.put("updateAccountInfo", this::topUp);
        m.put("getIntegral", r -> Reply.ok("查询成功", new JsonPrimitive(lng(s.customer(r.need("userId")), "score"))));
        m.put("getExchangegoods", this::exchangeGoods);
        m.put("createIntegralgoods", this::exchange);
        m.put("getComments", this::comments);
        m.put("createComment", this::createComment);
        m.put("updateComment", this::updateComment);
        m.put("deleteComment", this::deleteComment);
        m.put("contectPersonList", this::guests);
        m.put("createOften", this::createGuest);
        m.put("updateOften", this::updateGuest);
        m.put("deleteOften", this::deleteGuest);
    }

    // ---- wallet and points

    private Reply account(Req r) {
        return Reply.ok("查询成功", pick(s.customer(r.need("userId")), "balance", "versionsno"));
    }

    private Reply ledger(Req r) {
        String customerid = str(s.customer(r.need("customerid")), "customerid");
        List<JsonObject> list = where(s.ledger, l -> is(l, "customerid", customerid));
        newestFirst(list, "CrtTime");
        JsonArray out = new JsonArray();
        for (JsonObject l : page(list, r.num("pageNow", 1), r.num("pageSize", 20)))
            out.add(pick(l, "Money", "CrtTime", "InOutFlag", "TradeTypeName"));
        return Reply.ok("查询成功", out);
    }

    /** Called by the app after a successful top-up: adds the amount when the version still matches. */
    private Reply topUp(Req r) {
        JsonObject c = s.customer(r.need("userId"));
        if (r.num("inoutflag") != 1) throw Fail.of("参数错误inoutflag");
        BigDecimal amount = r.decimal("balance");
        if (amount.signum() <= 0) throw Fail.of("充值金额错误");
        String version = r.str("versionno");
        if (version != null && toLong(version, "versionno") != lng(c, "versionsno")) throw Fail.of("账户信息已变化");
        c.addProperty("balance", money(decimal(c, "balance").add(amount)));
        c.addProperty("versionsno", lng(c, "versionsno") + 1);
        JsonObject row = new JsonObject();
        row.addProperty("customerid", str(c, "customerid"));
        row.addProperty("Money", money(amount));
        row.addProperty("CrtTime", now());
        row.addProperty("InOutFlag", 1);
        row.addProperty("TradeTypeName", "充值");
        s.ledger.add(row);
        return Reply.ok("充值成功");
    }

    private Reply exchangeGoods(Req r) {
        JsonObject c = s.customer(r.need("userId"));
        JsonArray goods = new JsonArray();
        for (JsonObject g : all(s.exchangeGoods)) {
            // The cost is shown as it comes (IntegralExchangeAdapter): a string, or a number would read "100.0".
            JsonObject o = pick(g, "exchangegoodsid", "title", "picPath");
            o.addProperty("integral", String.valueOf(lng(g, "integral")));
            goods.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("integral", lng(c, "score"));
        out.add("goods", goods);
        return Reply.ok("查询成功", out);
    }

    private Reply exchange(Req r) {
        JsonObject c = s.customer(r.need("userId"));
        JsonObject g = found(s.exchangeGoods, "exchangegoodsid", r.id("goodId"), "商品不存在");
        long cost = lng(g, "integral");
        if (lng(c, "score") < cost) throw Fail.of("积分不足");
        c.addProperty("score", lng(c, "score") - cost);
        JsonObject o = pick(r.obj(), "userName", "userMobile", "userAddr");
        o.addProperty("exchangeorderid", String.valueOf(next(s.exchangeOrders, "exchangeorderid")));
        o.addProperty("customerid", str(c, "customerid"));
        o.addProperty("exchangegoodsid", str(g, "exchangegoodsid"));
        o.addProperty("integral", cost);
        o.addProperty("crttime", now());
        s.exchangeOrders.add(o);
        return Reply.ok("兑换成功");
    }

    // ---- comments

    private JsonObject comment(String id) {
        return found(s.comments, "commontid", id, "评价不存在");
    }

    private Reply comments(Req r) {
        String customerid = str(s.customer(r.need("userId")), "customerid");
        List<JsonObject> list = where(s.comments, c -> is(c, "customerid", customerid));
        newestFirst(list, "commenttime");
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject row = pick(c, "commontid", "commenttext");
            JsonObject h = find(s.hotels, "hotelid", str(c, "hotelid"));
            row.addProperty("subjectname", h == null ? "" : str(h, "hotelname"));
            row.addProperty("synthesizegrade", decimal(c, "synthesizegrade").doubleValue());
            row.addProperty("commenttime", text(lng(c, "commenttime"), "yyyy-MM-dd HH:mm:ss"));
            out.add(row);
        }
        return Reply.ok("查询成功", out);
    }

    /** Only the user's own checked-out order (03) without a comment can be rated. */
    private Reply createComment(Req r) {
        String customerid = str(s.customer(r.need("userId")), "customerid");
        JsonObject o = find(s.roomOrders, "OrderId", r.need("ordId"));
        if (o == null || !is(o, "customerid", customerid) || !is(o, "OrderStatusCode", "03") || !is(o, "CommentFlag", "N"))
            throw Fail.of("该订单不能评价");
        JsonObject c = new JsonObject();
        c.addProperty("commontid", String.valueOf(next(s.comments, "commontid")));
        c.addProperty("customerid", customerid);
        c.addProperty("hotelid", str(o, "HotelId"));
        c.addProperty("orderid", str(o, "OrderId"));
        c.addProperty("synthesizegrade", r.decimal("grade"));
        c.addProperty("commenttext", orEmpty(r.str("comment")));
        c.addProperty("commenttime", now());
        s.comments.add(c);
        o.addProperty("CommentFlag", "Y");
        s.rescore(str(o, "HotelId"));
        return Reply.ok("评价成功");
    }

    private Reply updateComment(Req r) {
        JsonObject c = comment(r.id("commentId"));
        c.addProperty("synthesizegrade", r.decimal("grade"));
        c.addProperty("commenttext", orEmpty(r.str("comment")));
        s.rescore(str(c, "hotelid"));
        return Reply.ok("修改成功");
    }

    /** Deleting a comment lets its order be rated again. */
    private Reply deleteComment(Req r) {
        JsonObject c = comment(r.id("commentId"));
        s.comments.remove(c);
        s.rescore(str(c, "hotelid"));
        JsonObject o = find(s.roomOrders, "OrderId", str(c, "orderid"));
        if (o != null) o.addProperty("CommentFlag", "N");
        return Reply.ok("删除成功");
    }

    // ---- frequent guests

    private JsonObject guest(String id) {
        return found(s.guests, "oftennameid", id, "联系人不存在");
    }

    private Reply guests(Req r) {
        String customerid = str(s.customer(r.need("userId")), "customerid");
        JsonArray out = new JsonArray();
        for (JsonObject g : where(s.guests, g -> is(g, "customerid", customerid)))
            out.add(pick(g, "oftennameid", "oftenname", "phoneno", "papersno", "paperstypecode", "sex", "facepiccode"));
        return Reply.ok("查询成功", out);
    }

    /** Fills a guest from the form; a missing paperType means 身份证, sex comes from an 18-digit ID number. */
    private void fill(JsonObject g, Req r) {
        String paperNo = r.need("paperNo"), paperType = r.str("paperType");
        if (paperType == null || paperType.isEmpty()) {
            JsonObject idCard = find(s.codes.getAsJsonArray("PapersTypeCode"), "codename", "身份证");
            paperType = idCard == null ? "A101" : str(idCard, "codevalue");
        }
        g.addProperty("oftenname", r.need("oftenName"));
        g.addProperty("phoneno", orEmpty(r.str("oftenMobile")));
        g.addProperty("papersno", paperNo);
        g.addProperty("paperstypecode", paperType);
        g.addProperty("sex", paperNo.matches("\\d{17}[\\dXx]") ? ((paperNo.charAt(16) - '0') % 2 == 1 ? "1" : "2") : "0");
    }

    private Reply createGuest(Req r) {
        String customerid = str(s.customer(r.need("userId")), "customerid");
        String paperNo = r.need("paperNo");
        if (!where(s.guests, g -> is(g, "customerid", customerid) && is(g, "papersno", paperNo)).isEmpty())
            throw Fail.of("该证件号码已存在");
        JsonObject g = new JsonObject();
        g.addProperty("oftennameid", String.valueOf(next(s.guests, "oftennameid")));
        g.addProperty("customerid", customerid);
        fill(g, r);
        s.guests.add(g);
        return Reply.ok("添加成功");
    }

    private Reply updateGuest(Req r) {
        fill(guest(r.id("oftenId")), r);
        return Reply.ok("修改成功");
    }

    private Reply deleteGuest(Req r) {
        s.guests.remove(guest(r.id("oftenId")));
        return Reply.ok("删除成功");
    }
}
