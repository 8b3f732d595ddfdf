/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md): the in-memory
 * state, loaded afresh from data/seed.json at every start and never written back, with the rules shared by
 * several endpoints (lazy expiry, availability, scores) and small readers for JSON values, numbers and times.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE;
    private static final Pattern DATE_TIME =
            Pattern.compile("\\s*(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:\\s+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?\\s*");

    final File dataDir;
    final JsonObject config, codes;
    final JsonArray customers, ledger, merchants, hotels, comments, products, promotions, dynamics, feed, banners,
            exchangeGoods, exchangeOrders, guests, addresses, roomOrders, productOrders, trades = new JsonArray();
    /** phone → {code, expiry millis} of obtainCode. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** Pictures uploaded by createOrder: path under upload/ → JPEG bytes. */
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new Random();

    Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File seed = new File(dataDir, "seed.json");
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        resolveTimes(root, LocalDate.now());
        config = root.getAsJsonObject("config");
        codes = root.getAsJsonObject("codes");
        customers = list(root, "customers");
        ledger = list(root, "ledger");
        merchants = list(root, "merchants");
        hotels = list(root, "hotels");
        comments = list(root, "comments");
        products = list(root, "products");
        promotions = list(root, "promotions");
        dynamics = list(root, "dynamics");
        feed = list(root, "feed");
        banners = list(root, "banners");
        exchangeGoods = list(root, "exchangeGoods");
        exchangeOrders = list(root, "exchangeOrders");
        guests = list(root, "guests");
        addresses = list(root, "addresses");
        roomOrders = list(root, "roomOrders");
        productOrders = list(root, "productOrders");
        for (JsonObject h : all(hotels)) rescore(str(h, "hotelid"));
    }

    private static JsonArray list(JsonObject root, String name) {
        return root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
    }

    /** Seed times are written {"day": offset from today, "time": "HH:mm"}; they become epoch milliseconds. */
    private static void resolveTimes(JsonElement e, LocalDate today) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isRelative(a.get(i))) a.set(i, relative(a.get(i).getAsJsonObject(), today));
                else resolveTimes(a.get(i), today);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (isRelative(en.getValue())) en.setValue(relative(en.getValue().getAsJsonObject(), today));
                else resolveTimes(en.getValue(), today);
            }
        }
    }

    private static boolean isRelative(JsonElement e) {
        return e.isJsonObject() && e.getAsJsonObject().size() == 2 && e.getAsJsonObject().has("day")
                && e.getAsJsonObject().has("time");
    }

    private static JsonPrimitive relative(JsonObject o, LocalDate today) {
        LocalDateTime t = today.plusDays(o.get("day").getAsLong()).atTime(LocalTime.parse(o.get("time").getAsString()));
        return new JsonPrimitive(millis(t));
    }

    // ---- JSON readers

    static List<JsonObject> all(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> where(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** The row whose key has this value; none answers 00001 with desc. */
    static JsonObject found(JsonArray a, String key, String value, String desc) {
        JsonObject o = find(a, key, value);
        if (o == null) throw Fail.of(desc);
        return o;
    }

    /** The text of a member (a number's raw JSON text), or null when missing or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String orEmpty(String v) {
        return v == null ? "" : v;
    }

    static boolean is(JsonObject o, String key, String value) {
        return value.equals(str(o, key));
    }

    static long lng(JsonObject o, String key) {
        return toLong(str(o, key), key);
    }

    static long toLong(String v, String key) {
        try {
            return new BigDecimal(v.trim()).longValueExact();
        } catch (RuntimeException e) {
            throw Fail.of("参数错误" + key);
        }
    }

    /** Ids that once travelled as JSON numbers come back as "12.0": read them as "12". */
    static String id(String v) {
        return v.matches("-?\\d+\\.0+") ? v.substring(0, v.indexOf('.')) : v;
    }

    /** A new object holding the given members of src (those present). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k) && !src.get(k).isJsonNull()) o.add(k, src.get(k));
        return o;
    }

    /** Sorts rows by a time member (epoch milliseconds), latest first. */
    static void newestFirst(List<JsonObject> rows, String key) {
        rows.sort((a, b) -> Long.compare(lng(b, key), lng(a, key)));
    }

    /** Rows [from, to) of a list, clipped to its size. */
    static <T> List<T> slice(List<T> rows, long from, long to) {
        int f = (int) Math.max(0, Math.min(from, rows.size())), t = (int) Math.max(f, Math.min(to, rows.size()));
        return rows.subList(f, t);
    }

    /** Page pageNow (1-based) of pageSize rows. */
    static <T> List<T> page(List<T> rows, long pageNow, long pageSize) {
        return slice(rows, (Math.max(1, pageNow) - 1) * pageSize, Math.max(1, pageNow) * pageSize);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal decimal(JsonObject o, String key) {
        return new BigDecimal(str(o, key));
    }

    // ---- times (local date-times in the JVM's default zone)

    static long now() {
        return System.currentTimeMillis();
    }

    static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static LocalDateTime local(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    /** Lenient "yyyy-M-d" with an optional " H:mm" (a missing time is 00:00). */
    static LocalDateTime parseTime(String v, String key) {
        Matcher m = v == null ? null : DATE_TIME.matcher(v);
        if (m == null || !m.matches()) throw Fail.of("日期格式错误" + key);
        try {
            int hour = m.group(4) == null ? 0 : Integer.parseInt(m.group(4));
            int minute = m.group(5) == null ? 0 : Integer.parseInt(m.group(5));
            return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    hour, minute);
        } catch (RuntimeException e) {
            throw Fail.of("日期格式错误" + key);
        }
    }

    static String text(long millis, String pattern) {
        return local(millis).format(DateTimeFormatter.ofPattern(pattern));
    }

    // ---- shared rules

    JsonObject customer(String id) {
        return found(customers, "customerid", id == null ? null : id(id), "用户不存在");
    }

    JsonObject hotel(String id) {
        return found(hotels, "hotelid", id, "酒店不存在");
    }

    /** The hotel's merchant, or an empty object. */
    JsonObject merchant(String merid) {
        JsonObject m = find(merchants, "merid", merid);
        return m == null ? new JsonObject() : m;
    }

    /** §5.3: unpaid room orders and product lines expire lazily; called before every request. */
    void expire() {
        long now = now(), unpaid = lng(config, "unpaidMinutes") * MINUTE;
        for (JsonObject o : where(roomOrders, o -> is(o, "OrderStatusCode", "00")))
            if (now - lng(o, "crttime") > unpaid || now >= lng(o, "CheckOutDate")) o.addProperty("OrderStatusCode", "L");
        for (JsonObject p : where(productOrders, p -> is(p, "orderstatuscode", "00")))
            if (now - lng(p, "crttime") > unpaid) {
                p.addProperty("orderstatuscode", "L");
                p.addProperty("orderstatusname", "已过期");
            }
    }

    /** "PA" while a paid order has not reached its check-in, else "NA". */
    static String indentStatus(JsonObject order) {
        return is(order, "OrderStatusCode", "01") && now() < lng(order, "CheckInDate") ? "PA" : "NA";
    }

    /** §5.2: the hotel is held by an order in 01/02 (or 00, not expired) overlapping [from, to). */
    boolean taken(String hotelid, long from, long to) {
        for (JsonObject o : where(roomOrders, o -> is(o, "HotelId", hotelid))) {
            boolean holds = Arrays.asList("00", "01", "02").contains(str(o, "OrderStatusCode"));
            if (holds && lng(o, "CheckInDate") < to && from < lng(o, "CheckOutDate")) return true;
        }
        return false;
    }

    /** The slot [from, to) that a search asks for (§5.2), from the search keys of the request. */
    static long[] slot(JsonObject hotel, int type, Req r) {
        if (type == 1) {
            LocalDate start = parseTime(r.need("search_start"), "search_start").toLocalDate();
            LocalDate end = parseTime(r.need("search_end"), "search_end").toLocalDate();
            if (!end.isAfter(start)) end = start.plusDays(1);
            return new long[]{millis(start.atTime(14, 0)), millis(end.atTime(12, 0))};
        }
        if (type == 2) {
            LocalDateTime from = parseTime(r.need("search_hour"), "search_hour");
            return new long[]{millis(from), millis(from.plusHours(r.num("number")))};
        }
        if (type == 3) {
            LocalDate start = parseTime(r.need("search_start"), "search_start").toLocalDate();
            return new long[]{millis(start.atTime(LocalTime.parse(str(hotel, "midnightbegin")))),
                    millis(start.plusDays(1).atTime(LocalTime.parse(str(hotel, "midnightend"))))};
        }
        throw Fail.of("房型错误");
    }

    /** Nights of a type-1 stay: at least one. */
    static long nights(long from, long to) {
        return Math.max(1, ChronoUnit.DAYS.between(local(from).toLocalDate(), local(to).toLocalDate()));
    }

    /** The user has stayed (a room order in 01, 02 or 03): no first-stay price any more. */
    boolean hasStayed(String customerid) {
        for (JsonObject o : where(roomOrders, o -> is(o, "customerid", customerid)))
            if (Arrays.asList("01", "02", "03").contains(str(o, "OrderStatusCode"))) return true;
        return false;
    }

    /** Recomputes a hotel's commonscore (mean of its comments, one decimal) and comment count. */
    void rescore(String hotelid) {
        JsonObject h = find(hotels, "hotelid", hotelid);
        if (h == null) return;
        List<JsonObject> list = where(comments, c -> is(c, "hotelid", hotelid));
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : list) sum = sum.add(decimal(c, "synthesizegrade"));
        h.addProperty("commonscore", list.isEmpty() ? "0.0"
                : sum.divide(BigDecimal.valueOf(list.size()), 1, RoundingMode.HALF_UP).toPlainString());
        h.addProperty("commentcount", list.size());
    }

    /** The next number after the largest digits found in key's values (prefixes such as "R" are skipped). */
    static long next(JsonArray a, String key) {
        long max = 0;
        for (JsonObject o : all(a)) {
            String digits = String.valueOf(str(o, key)).replaceAll("\\D", "");
            if (!digits.isEmpty() && digits.length() < 18) max = Math.max(max, Long.parseLong(digits));
        }
        return max + 1;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }
}
