/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md): hotel search,
 * hotel details, pictures and comments (SERVER-SPEC §4.3). A hotel is one bookable unit.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.*;

final class HotelEndpoints {
    private final Store s;

    HotelEndpoints(Store s) {
        this.s = s;
    }

    void register(Map<String, Endpoint> m) {
        m.put("searchHotel", this::searchHotel);
        m.put("searchHotelById", this::searchHotelById);
        m.put("searchHotelPicById", this::pictures);
        m.put("findHotelComment", this::comments);
        m.put("isFirstDay", this::isFirstDay);
        m.put("getFirstDays", r -> Reply.ok("查询成功", new JsonPrimitive(lng(s.config, "firstDays"))));
    }

    static String flagFor(int type) {
        if (type < 1 || type > 3) throw Fail.of("房型错误");
        return type == 1 ? "fulldayflag" : type == 2 ? "hourflag" : "midnightflag";
    }

    /** basicprice, hourprice or midnightprice for room type 1, 2 or 3. */
    static BigDecimal showPrice(JsonObject h, int type) {
        return decimal(h, type == 1 ? "basicprice" : type == 2 ? "hourprice" : "midnightprice");
    }

    private static boolean hasAll(JsonObject h, String csv) {
        List<String> own = Arrays.asList(String.valueOf(str(h, "facilitycode")).split(","));
        for (String code : csv.split(",")) if (!code.trim().isEmpty() && !own.contains(code.trim())) return false;
        return true;
    }

    private static double distance(JsonObject h, double lat, double lon) {
        double dLat = Math.toRadians(Double.parseDouble(str(h, "latitude")) - lat);
        double dLon = Math.toRadians(Double.parseDouble(str(h, "longitude")) - lon) * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLon * dLon);
    }

    private Reply searchHotel(Req r) {
        String city = r.id("city");
        int type = (int) r.num("roomType");
        String flag = flagFor(type);
        long tenant = r.num("tenant", 1);
        String price = r.str("price"), types = r.str("hoterTypes"), facilities = r.str("facilityCode");
        List<JsonObject> list = where(s.hotels, h -> {
            if (!is(h, "city", city) || !is(h, flag, "Y") || lng(h, "capacity") < tenant) return false;
            if (price != null && price.contains(";")) {
                String[] mm = price.split(";", -1);
                BigDecimal p = showPrice(h, type);
                if (!mm[0].trim().isEmpty() && p.compareTo(new BigDecimal(mm[0].trim())) < 0) return false;
                if (!mm[1].trim().isEmpty() && p.compareTo(new BigDecimal(mm[1].trim())) > 0) return false;
            }
            if (types != null && !types.trim().isEmpty()
                    && !Arrays.asList(types.split(",")).contains(str(h, "hoteltypecode"))) return false;
            if (facilities != null && !hasAll(h, facilities)) return false;
            long[] slot = slot(h, type, r);
            return !s.taken(str(h, "hotelid"), slot[0], slot[1]);
        });
        double lat = r.coordinate("lat"), lon = r.coordinate("long");
        Comparator<JsonObject> order = Comparator.comparing(h -> str(h, "hotelid"));
        if (lat != 0 || lon != 0) order = Comparator.<JsonObject>comparingDouble(h -> distance(h, lat, lon)).thenComparing(order);
        Comparator<JsonObject> byPrice = Comparator.comparing(h -> showPrice(h, type));
        Comparator<JsonObject> byScore = Comparator.comparing(h -> decimal(h, "commonscore"));
        if ("asc".equals(r.str("pricedesc"))) order = byPrice.thenComparing(order);
        else if ("desc".equals(r.str("pricedesc"))) order = byPrice.reversed().thenComparing(order);
        else if ("desc".equals(r.str("commondesc"))) order = byScore.reversed().thenComparing(order);
        list.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject h : page(list, r.num("pageNow", 1), r.num("pageSize", 10))) {
            JsonObject row = pick(h, "hotelid", "hotelname", "fulladdress", "commonscore", "latitude", "longitude", "bedroom",
                    "livingroom", "floors", "basicprice", "weekendprice", "tendayprice", "monthprice", "firstprice",
                    "hourprice", "midnightprice");
            row.addProperty("showprice", showPrice(h, type).doubleValue());
            row.add("pics", pics(h, false));
            JsonObject store = merchantStore(h);
            if (store.has("qq")) row.add("merchantStore", store);
            out.add(row);
        }
        return Reply.ok("查询成功", out);
    }

    private JsonArray pics(JsonObject h, boolean withName) {
        JsonArray out = new JsonArray();
        for (JsonObject p : all(h.getAsJsonArray("pics")))
            out.add(withName ? pick(p, "picid", "picpath", "picname") : pick(p, "picid", "picpath"));
        return out;
    }

    private JsonObject merchantStore(JsonObject h) {
        return pick(s.merchant(str(h, "merid")), "merid", "mername", "meraddress", "merphoneno", "qq");
    }

    /**
     * The tiers of a type-1 stay (SERVER-SPEC §4.3): day below 10 nights, ten-day 10 to 29, month from 30,
     * first-stay while the user has no room order in 01/02/03; all "N" when the slot is taken.
     */
    JsonObject reserve(boolean avail, long nights, String customerid) {
        JsonObject o = new JsonObject();
        o.addProperty("dayShow", avail && nights < 10 ? "Y" : "N");
        o.addProperty("tenDayShow", avail && nights >= 10 && nights < 30 ? "Y" : "N");
        o.addProperty("monthShow", avail && nights >= 30 ? "Y" : "N");
        o.addProperty("firstShow", avail && !s.hasStayed(customerid) ? "Y" : "N");
        return o;
    }

    /**
     * The nightly price of the "Y" tier the user tapped: the one whose price × nights is the app's total, else the
     * last "Y" tier (day, ten-day, month, first).
     */
    static BigDecimal tierPrice(JsonObject h, JsonObject reserve, BigDecimal total, long nights) {
        String[][] tiers = {{"firstShow", "firstprice"}, {"monthShow", "monthprice"}, {"tenDayShow", "tendayprice"},
                {"dayShow", "basicprice"}};
        for (String[] t : tiers)
            if (is(reserve, t[0], "Y") && decimal(h, t[1]).multiply(BigDecimal.valueOf(nights)).compareTo(total) == 0)
                return decimal(h, t[1]);
        for (String[] t : tiers) if (is(reserve, t[0], "Y")) return decimal(h, t[1]);
        throw Fail.of("该时段已被预订");
    }

    private Reply searchHotelById(Req r) {
        String userId = r.str("userId");
        String customerid = userId == null ? null : str(s.customer(userId), "customerid");
        JsonObject h = s.hotel(r.id("hotelid"));
        int type = (int) r.num("roomType");
        boolean offered = is(h, flagFor(type), "Y");
        long[] slot = offered ? slot(h, type, r) : null;
        boolean avail = offered && !s.taken(str(h, "hotelid"), slot[0], slot[1]);

        JsonObject hos = pick(h, "hotelid", "hotelname", "fulladdress", "commonscore", "latitude", "longitude", "bedroom",
                "livingroom", "area", "capacity", "floors", "orientationtypename", "hotelBeds", "facilitycode",
                "hoteltypecode", "basicprice", "weekendprice", "tendayprice", "monthprice", "firstprice", "minhour",
                "hourprice", "midnightprice", "midnightbegin", "midnightend");
        hos.add("merchantStore", merchantStore(h));
        hos.add("pics", pics(h, false));
        JsonObject out = new JsonObject();
        out.add("hos", hos);
        if (type == 1) out.add("reserve", reserve(avail, offered ? nights(slot[0], slot[1]) : 1, customerid));
        out.addProperty("isReserve", !offered ? "Y_N" : avail ? "Y" : "N");
        JsonObject prices = new JsonObject();
        LocalDate day = LocalDate.now();
        for (int i = 0; i < 60; i++, day = day.plusDays(1)) {
            boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
            prices.addProperty(day.toString(), str(h, weekend ? "weekendprice" : "basicprice"));
        }
        out.add("everyDayPrices", prices);
        return Reply.ok("查询成功", out);
    }

    private Reply pictures(Req r) {
        return Reply.ok("查询成功", pics(s.hotel(r.id("id")), true));
    }

    /** The hotel's comments, newest first, rows [pageIndex, pageEnd). */
    private Reply comments(Req r) {
        JsonObject h = s.hotel(r.id("id"));
        List<JsonObject> list = where(s.comments, c -> is(c, "hotelid", str(h, "hotelid")));
        newestFirst(list, "commenttime");
        JsonArray out = new JsonArray();
        for (JsonObject c : slice(list, r.num("pageIndex", 0), r.num("pageEnd", 10))) {
            JsonObject row = pick(c, "orderid", "commenttext");
            row.addProperty("commenttime", text(lng(c, "commenttime"), "yyyy-MM-dd HH:mm:ss"));
            row.addProperty("synthesizegrade", decimal(c, "synthesizegrade").doubleValue());
            out.add(row);
        }
        return Reply.ok("查询成功", out);
    }

    private Reply isFirstDay(Req r) {
        return Reply.ok("查询成功", new JsonPrimitive(!s.hasStayed(str(s.customer(r.need("uid")), "customerid"))));
    }
}
