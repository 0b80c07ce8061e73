/*
 * Replacement server: a small working replacement of the app's backend, which cannot be had. It is
 * written from the app's callers (api/LZApi.java, the model classes' JSON names and the screens that
 * build the requests), not from the real service. It runs on the JDK's com.sun.net.httpserver with Gson:
 *   /api/...      every LZApi call (trailing slash optional); answers {success, msg, total, data}
 *   /app/...      the web pages: terms (/app/page?id=N), visa forms (/app/visa/download?id=N) and the
 *                 insurance policy (/app/insurance/pdf_download?id=&u=&p=)
 *   /img/x.png    placeholder images: one solid colour derived from the name
 * Its data are the JSON files of stubs/server/data, read at start and then kept in memory only:
 * registrations, profile edits, bookings and seats change that copy, never the files. Image and page
 * fields there are server paths (/img/.., /app/..); each answer turns them into absolute URLs on the
 * host the request came to. The SMS service is not rebuilt: /code/send prints the code on the console.
 * Billing is not rebuilt either: nothing marks an order paid.
 * Start alone (from the project directory):
 *   mvn -q -B test-compile exec:java -Dexec.mainClass=oasis.server.ReplacementServer -Dexec.classpathScope=test
 */
package oasis.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ReplacementServer {

    /** Page size of the paged lists, the app's Constants.PerPage. */
    static final int PER_PAGE = 10;
    static final String AUTH_FAILED = "用户验证失败，请重新登录";
    static final String PHONE = "0?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Function<Req, JsonElement>> api = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray users, orders, nodes, tours, countries, visas, insurances, productInsurances;
    private final JsonObject recommend, pages;

    /** A refusal: answered as success false with this Chinese message. */
    static final class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg, null, false, false);
        }
    }

    /** One call: the rest of the path after the route (an id) and the query and form fields. */
    static final class Req {
        final String id;
        final Map<String, String> p;

        Req(String id, Map<String, String> p) {
            this.id = id;
            this.p = p;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k) {
            try {
                return get(k).isEmpty() ? 0 : Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                throw new Refusal("参数" + k + "不正确");
            }
        }
    }

    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer s = new ReplacementServer(port, "stubs/server/data");
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server listening on http://127.0.0.1:" + s.getPort()
                + " (API under /api, pages under /app, images under /img); run the app with -Doasis.domain=http://127.0.0.1:" + s.getPort());
    }

    private ReplacementServer(int port, String dir) throws IOException {
        users = load(dir, "users").getAsJsonArray();
        orders = load(dir, "orders").getAsJsonArray();
        nodes = load(dir, "nodes").getAsJsonArray();
        tours = load(dir, "tours").getAsJsonArray();
        JsonObject v = load(dir, "visas").getAsJsonObject();
        countries = v.getAsJsonArray("countries");
        visas = withDefaults(v);
        insurances = load(dir, "insurances").getAsJsonArray();
        productInsurances = load(dir, "product_insurances").getAsJsonArray();
        recommend = load(dir, "recommend").getAsJsonObject();
        pages = load(dir, "pages").getAsJsonObject();
        // Departure dates are stored as days from the start, so the calendar always lies ahead.
        for (JsonObject tour : objs(tours)) {
            int n = 1;
            for (JsonObject d : objs(tour.getAsJsonArray("departures"))) {
                d.addProperty("id", s(tour, "id") + "-" + n++);
                d.addProperty("tourID", s(tour, "id"));
                d.addProperty("startDate", LocalDate.now().plusDays(d.get("inDays").getAsInt()).toString());
                d.addProperty("booked", 0);
            }
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    private static JsonElement load(String dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dir, name + ".json")), StandardCharsets.UTF_8));
    }

    /** The visas of the visa file, each completed with the defaults it does not set itself. */
    private static JsonArray withDefaults(JsonObject file) {
        JsonObject defaults = file.getAsJsonObject("defaults");
        JsonArray items = file.getAsJsonArray("visas");
        for (JsonObject o : objs(items)) {
            defaults.entrySet().forEach(e -> {
                if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy());
            });
        }
        return items;
    }

    // ------------------------------------------------------------------ routes (LZApi)

    private void routes() {
        api.put("/ticket/scenic_list", r -> paged(r, objs(nodes).stream()
                .filter(n -> isPoi(n) && under(n, r.id) && match(r.get("theme"), s(n, "theme"))
                        && match(r.get("level"), s(n, "level")) && inRange(r.get("price"), minPrice(n)))
                .map(this::nodeOut)));
        api.put("/ticket/all_tickets", r -> {
            JsonObject n = poi(r.id), data = new JsonObject();
            data.add("ticketsAdult", tickets(n, "adult"));
            data.add("ticketsChild", tickets(n, "child"));
            return data;
        });
        api.put("/ticket/photos", r -> array(poi(r.id).getAsJsonArray("photos").asList().stream(), e -> img(e.getAsString())));
        api.put("/ticket/scenic_intro", r -> poi(r.id).get("intro").deepCopy());
        api.put("/node/node_info", r -> nodeOut(node(r.id)));
        api.put("/node/search", r -> {
            String kw = r.get("kw").toLowerCase(), type = r.get("type");
            return array(objs(nodes).stream().filter(n -> s(n, "name").toLowerCase().contains(kw)
                    && ("tour".equals(type) ? hasTour(n) : "ticket".equals(type) && hasPoi(n))),
                    this::nodeOut);
        });
        api.put("/tour/list", r -> paged(r, objs(tours).stream()
                .filter(t -> t.getAsJsonArray("nodeIDs").asList().stream().anyMatch(id -> under(nodeOrNull(id.getAsString()), r.id)))
                .filter(t -> r.get("month").isEmpty() || departures(t).anyMatch(d -> s(d, "startDate").startsWith(r.get("month") + "-")))
                .filter(t -> inRange(r.get("days"), t.get("days").getAsDouble()) && match(r.get("vehicle"), s(t, "vehicle"))
                        && match(r.get("city"), s(t, "city")))
                .map(t -> copy(t, "departures", "nodeIDs"))));
        api.put("/tour/detail", r -> copy(tour(r.id), "departures", "nodeIDs"));
        api.put("/tour/calendar", r -> {
            JsonArray list = array(departures(tour(r.id)).sorted(Comparator.comparing(d -> s(d, "startDate"))), d -> {
                JsonObject o = copy(d, "inDays", "seats", "booked");
                o.addProperty("available", seatsLeft(d));
                return o;
            });
            return list.isEmpty() ? JsonNull.INSTANCE : list;
        });
        api.put("/order/product_insurance/line", r -> productInsurances("lines", r.id));
        api.put("/order/product_insurance/visa", r -> productInsurances("visas", r.id));
        api.put("/wxpay/prepay", r -> prepay(r.id));
        api.put("/user/order_list", r -> {
            String userID = s(auth(r), "UserID");
            return array(objs(orders).stream().filter(o -> s(o, "userID").equals(userID))
                    .sorted(Comparator.comparing((JsonObject o) -> Long.parseLong(s(o, "id"))).reversed()), null);
        });
        api.put("/visa/visa_list", r -> array(objs(visas).stream().filter(v -> s(v, "countryID").equals(r.id)), ReplacementServer::visaOut));
        api.put("/visa/country_list", r -> array(objs(countries).stream()
                .filter(c -> objs(visas).stream().anyMatch(v -> s(v, "countryID").equals(s(c, "id")))), null));
        api.put("/visa/detail", r -> {
            JsonObject v = find(visas, "visaID", r.id, "签证不存在"), data = new JsonObject();
            data.add("visa", visaOut(v));
            data.add("country", find(countries, "id", s(v, "countryID"), "国家不存在").deepCopy());
            return data;
        });
        api.put("/visa/country", r -> find(countries, "id", r.id, "国家不存在").deepCopy());
        api.put("/recommend/list", r -> {
            JsonObject page = recommend.getAsJsonObject(r.id.toLowerCase());
            check(page != null, "页面不存在");
            JsonObject data = new JsonObject();
            for (String list : new String[] {"list1", "list2", "list3", "list4"}) {
                data.add(list, array(page.getAsJsonArray(list).asList().stream(), this::recommendation));
            }
            return data;
        });
        api.put("/insurance/list", r -> array(objs(insurances).stream(), i -> copy(i, "plans")));
        api.put("/insurance/plan_list", r -> {
            JsonObject ins = find(insurances, "id", r.id, "保险不存在");
            return array(objs(ins.getAsJsonArray("plans")).stream(), pl -> {
                JsonObject o = planRow(ins, pl, objs(pl.getAsJsonArray("rows")).get(0), "");
                o.addProperty("title", s(pl, "title"));
                o.addProperty("detail", s(pl, "detail"));
                return o;
            });
        });
        api.put("/insurance/plan_all_price", r -> {
            JsonObject ins = find(insurances, "id", r.id, "保险不存在"), pl = plan(ins, r.get("plan"));
            List<JsonObject> rows = objs(pl.getAsJsonArray("rows"));
            return array(rows.stream(), row -> planRow(ins, pl, row, "-" + (rows.indexOf(row) + 1)));
        });
        api.put("/code/send", r -> {
            String tel = r.get("tel");
            check(tel.matches(PHONE), "手机号码不正确");
            check(userBy("Mobile", tel) == null, "该手机号已注册");
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(tel, code);
            System.out.println("SMS code for " + tel + ": " + code);
            return JsonNull.INSTANCE;
        });
        api.put("/user/create_account", r -> {
            String tel = r.get("tel");
            check(tel.matches(PHONE), "手机号码不正确");
            check(userBy("Mobile", tel) == null, "该手机号已注册");
            check(!r.get("code").isEmpty() && r.get("code").equals(codes.get(tel)), "验证码错误");
            check(r.get("pwd").length() >= 6, "密码至少为6位");
            codes.remove(tel);
            JsonObject u = new JsonObject();
            u.addProperty("UserID", String.valueOf(objs(users).stream().mapToLong(o -> Long.parseLong(s(o, "UserID"))).max().orElse(0) + 1));
            u.addProperty("UserName", tel);
            u.addProperty("Password", r.get("pwd"));
            for (String k : new String[] {"RealName", "Email", "QQ", "IDType", "IDNum", "Birthday", "Sex"}) u.addProperty(k, "");
            u.addProperty("Mobile", tel);
            u.addProperty("Credits", 0);
            users.add(u);
            return u.deepCopy();
        });
        api.put("/user/login", r -> {
            JsonObject u = userBy("UserName", r.get("username"));
            if (u == null) u = userBy("Mobile", r.get("username"));
            check(u != null && s(u, "Password").equals(r.get("password")), "用户名或密码错误");
            return u.deepCopy();
        });
        api.put("/user/edit_info", r -> {
            JsonObject u = auth(r);
            String name = r.get("UserName");
            check(!name.isEmpty(), "用户名不能为空");
            JsonObject other = userBy("UserName", name);
            check(other == null || other == u, "用户名已存在");
            u.addProperty("UserName", name);
            for (String k : new String[] {"RealName", "IDNum", "IDType", "Email", "QQ", "Birthday"}) u.addProperty(k, r.get(k));
            u.addProperty("Sex", r.get("Gender"));
            return u.deepCopy();
        });
        api.put("/ticket/booking", this::bookTicket);
        api.put("/tour/booking", this::bookTour);
        api.put("/visa/booking", this::bookVisa);
        api.put("/insurance/booking", this::bookInsurance);
    }

    // ------------------------------------------------------------------ bookings

    private JsonElement bookTicket(Req r) {
        JsonObject u = auth(r), ticket = null, spot = null;
        for (JsonObject n : objs(nodes)) {
            for (JsonObject t : objs(n.getAsJsonArray("tickets"))) {
                if (s(t, "id").equals(r.get("ProductID"))) {
                    ticket = t;
                    spot = n;
                }
            }
        }
        check(ticket != null, "门票不存在");
        int count = r.num("TotalP");
        check(count >= 1, "数量不能少于1");
        double gross = d(ticket, "price") * count + express(r.get("ExpressType"));
        return order(r, u, "ticket", s(spot, "name") + " " + s(ticket, "title"), gross);
    }

    private JsonElement bookTour(Req r) {
        JsonObject u = auth(r), tour = tour(r.get("ProductID"));
        JsonObject dep = departures(tour).filter(d -> s(d, "startDate").equals(r.get("StartDate"))).findFirst().orElse(null);
        check(dep != null, "该团期不存在");
        int adults = r.num("AdultNum"), children = r.num("ChildNum"), rooms = r.num("RoomNum");
        check(adults >= 0 && children >= 0 && rooms >= 0 && adults + children + rooms >= 1, "人数和房间数不能少于1");
        check(adults + children <= seatsLeft(dep), "余位不足");
        double gross = adults * d(dep, "adultPrice") + children * d(dep, "childPrice") + rooms * d(dep, "roomPrice")
                + (adults + children) * addOnPrice(r, "lines", s(tour, "id"));
        JsonObject o = order(r, u, "tour", s(tour, "title") + " " + s(dep, "startDate"), gross);
        dep.addProperty("booked", dep.get("booked").getAsInt() + adults + children);
        return o;
    }

    private JsonElement bookVisa(Req r) {
        JsonObject u = auth(r), visa = find(visas, "visaID", r.get("ProductID"), "签证不存在");
        int count = r.num("TotalP");
        check(count >= 1, "申请人数不能少于1");
        double gross = d(visa, "price") * count + express(r.get("ExpressType")) + count * addOnPrice(r, "visas", s(visa, "visaID"));
        return order(r, u, "visa", s(visa, "title"), gross);
    }

    private JsonElement bookInsurance(Req r) {
        JsonObject u = auth(r), ins = find(insurances, "id", r.get("ProductID"), "保险不存在"), plan = plan(ins, r.get("Plan"));
        List<JsonObject> rows = objs(plan.getAsJsonArray("rows"));
        boolean annual = "1".equals(r.get("Annual"));
        LocalDate start, end;
        try {
            start = LocalDate.parse(r.get("StartDate"));
            end = LocalDate.parse(r.get("EndDate"));
        } catch (RuntimeException e) {
            throw new Refusal("保险日期不正确");
        }
        check(!start.isBefore(LocalDate.now()) && !end.isBefore(start), "保险日期不正确");
        long days = end.toEpochDay() - start.toEpochDay() + 1;
        double gross = 0;
        int persons = 0;
        for (int i = 0; i < 3; i++) {
            int n = r.num("Number" + (i + 1));
            check(n >= 0 && (n == 0 || i < rows.size()), "被保人数不正确");
            if (n == 0) continue;
            JsonObject row = rows.get(i);
            check(!annual || d(row, "annualPrice") > 0, "该计划不支持年度保障");
            gross += n * (annual ? d(row, "annualPrice") : Math.max(d(row, "price"), d(row, "dayPrice") * days));
            persons += n;
        }
        check(persons >= 1, "请至少选择一位被保人");
        JsonArray guests;
        try {
            guests = JsonParser.parseString(r.get("Guests")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("被保人信息不完整");
        }
        check(guests.size() == persons, "被保人信息不完整");
        List<String> required = new ArrayList<>(List.of("Name", "Gender", "Birthday", "IDType", "ID"));
        if ("1001".equals(s(ins, "id"))) required.addAll(List.of("FamilyNameSpell", "FirstNameSpell", "DestinationCountry"));
        for (JsonElement g : guests) {
            check(g.isJsonObject() && required.stream().noneMatch(k -> s(g.getAsJsonObject(), k).trim().isEmpty()), "被保人信息不完整");
        }
        JsonObject o = order(r, u, "insurance", s(ins, "title") + " " + s(plan, "title"), gross);
        for (String k : new String[] {"StartDate", "EndDate"}) o.addProperty(k, r.get(k)); // shown on the policy page
        o.add("Guests", guests);
        return o;
    }

    /** Checks contact and credits, stores the unpaid order, lowers the credits used (from 100 on, as the app does). */
    private JsonObject order(Req r, JsonObject user, String type, String title, double gross) {
        check(!r.get("ContactName").isEmpty(), "联系人姓名不能为空");
        check(r.get("ContactPhone").matches(PHONE), "联系人电话不正确");
        int credits = r.num("UseCredit");
        check(credits >= 0, "积分数量不正确");
        check(credits <= user.get("Credits").getAsInt(), "超过最大可用积分");
        double total = Math.max(0, gross - (credits >= 100 ? credits / 100.0 : 0));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(objs(orders).stream().mapToLong(x -> Long.parseLong(s(x, "id"))).max().orElse(10000) + 1));
        o.addProperty("userID", s(user, "UserID"));
        o.addProperty("orderType", type);
        o.addProperty("title", title);
        o.addProperty("price", Math.round(total * 100) / 100.0);
        o.addProperty("paid", false);
        o.addProperty("state", "待支付");
        o.addProperty("contact", r.get("ContactName") + " " + r.get("ContactPhone"));
        o.addProperty("createdAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if (credits >= 100) user.addProperty("Credits", user.get("Credits").getAsInt() - credits);
        orders.add(o);
        return o;
    }

    private static double express(String type) {
        switch (type) {
            case "swsf": return 22;
            case "tcsf": return 13;
            case "zq": return 0;
            default: throw new Refusal("请选择配送方式");
        }
    }

    /** Per-person price of the add-on insurance chosen in InsuranceType ("" = none); it must belong to the product. */
    private double addOnPrice(Req r, String kind, String productID) {
        String id = r.get("InsuranceType");
        if (id.isEmpty()) return 0;
        JsonObject pi = find(productInsurances, "id", id, "所选保险不可用");
        check(pi.getAsJsonArray(kind).contains(new JsonPrimitive(productID)), "所选保险不可用");
        return d(pi, "price");
    }

    private JsonElement prepay(String orderID) {
        JsonObject o = objs(orders).stream().filter(x -> s(x, "id").equals(orderID)).findFirst().orElse(null);
        check(o != null && !o.get("paid").getAsBoolean() && !"已取消".equals(s(o, "state")), "订单不存在或已支付");
        Map<String, String> f = new TreeMap<>();
        f.put("appid", "YOUR_WECHAT_APP_ID");
        f.put("partnerid", "1900000109");
        f.put("prepayid", "wx" + orderID + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        f.put("noncestr", Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        f.put("package", "Sign=WXPay");
        String signed = f.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=replacement-server";
        JsonObject out = envelope(true, "", 1, null);
        out.remove("data");
        f.forEach(out::addProperty);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            out.addProperty("sign", hex.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    // ------------------------------------------------------------------ lookups and views

    private JsonObject auth(Req r) {
        JsonObject u = userBy("UserID", r.get("UserID"));
        check(u != null && !r.get("Password").isEmpty() && s(u, "Password").equals(r.get("Password")), AUTH_FAILED);
        return u;
    }

    private JsonObject userBy(String key, String value) {
        return objs(users).stream().filter(u -> !value.isEmpty() && s(u, key).equals(value)).findFirst().orElse(null);
    }

    private JsonObject node(String id) {
        return find(nodes, "id", id, "地点不存在");
    }

    private JsonObject nodeOrNull(String id) {
        return objs(nodes).stream().filter(n -> s(n, "id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject poi(String id) {
        JsonObject n = node(id);
        check(isPoi(n), "景点不存在");
        return n;
    }

    private JsonObject tour(String id) {
        return find(tours, "id", id, "线路不存在");
    }

    private JsonObject plan(JsonObject ins, String code) {
        return find(ins.getAsJsonArray("plans"), "plan", code, "保险计划不存在");
    }

    private static boolean isPoi(JsonObject n) {
        return "poi".equals(s(n, "type"));
    }

    /** Whether the node is the given one or lies below it. */
    private boolean under(JsonObject n, String ancestor) {
        for (int depth = 0; n != null && depth < 10; depth++, n = nodeOrNull(s(n, "parentID"))) {
            if (s(n, "id").equals(ancestor)) return true;
        }
        return false;
    }

    private boolean hasPoi(JsonObject n) {
        return objs(nodes).stream().anyMatch(p -> isPoi(p) && under(p, s(n, "id")));
    }

    private boolean hasTour(JsonObject n) {
        return objs(tours).stream().anyMatch(t -> t.getAsJsonArray("nodeIDs").asList().stream()
                .anyMatch(id -> under(nodeOrNull(id.getAsString()), s(n, "id"))));
    }

    private static double minPrice(JsonObject n) {
        return objs(n.getAsJsonArray("tickets")).stream().filter(t -> "adult".equals(s(t, "type")))
                .mapToDouble(t -> d(t, "price")).min().orElse(0);
    }

    private JsonObject nodeOut(JsonObject n) {
        JsonObject o = copy(n, "photos", "intro", "tickets");
        if (isPoi(n)) o.addProperty("price", minPrice(n));
        return o;
    }

    private static JsonArray tickets(JsonObject n, String type) {
        return array(objs(n.getAsJsonArray("tickets")).stream().filter(t -> type.equals(s(t, "type"))), null);
    }

    private static Stream<JsonObject> departures(JsonObject tour) {
        return objs(tour.getAsJsonArray("departures")).stream()
                .filter(d -> !LocalDate.parse(s(d, "startDate")).isBefore(LocalDate.now()));
    }

    private static int seatsLeft(JsonObject dep) {
        return Math.max(0, dep.get("seats").getAsInt() - dep.get("booked").getAsInt());
    }

    private static JsonObject visaOut(JsonObject v) {
        return copy(v, "forms");
    }

    private static JsonObject planRow(JsonObject ins, JsonObject plan, JsonObject row, String suffix) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(ins, "id") + "-" + s(plan, "plan") + suffix);
        o.addProperty("insuranceID", s(ins, "id"));
        o.addProperty("plan", s(plan, "plan"));
        o.addProperty("title", s(row, "title"));
        o.addProperty("detail", s(plan, "title"));
        for (String k : new String[] {"price", "dayPrice", "annualPrice"}) o.addProperty(k, d(row, k));
        return o;
    }

    private JsonElement productInsurances(String kind, String productID) {
        JsonArray list = array(objs(productInsurances).stream()
                .filter(pi -> pi.getAsJsonArray(kind).contains(new JsonPrimitive(productID))), pi -> copy(pi, "lines", "visas"));
        return list.isEmpty() ? JsonNull.INSTANCE : list;
    }

    /**
     * A recommendation entry: either a whole item, or "name/action/id" of a product or place whose
     * title, subtitle, price and image are taken from the data.
     */
    private JsonObject recommendation(JsonElement e) {
        if (e.isJsonObject()) return e.getAsJsonObject().deepCopy();
        String[] m = e.getAsString().split("/", 3);
        String id = m.length > 2 ? m[2] : "";
        JsonObject rec = new JsonObject(), module = new JsonObject();
        module.addProperty("name", m[0]);
        module.addProperty("action", m[1]);
        module.addProperty("id", id);
        rec.addProperty("id", id);
        String title, subtitle;
        double price = 0;
        String img;
        switch (m[0] + "/" + m[1]) {
            case "tour/detail": {
                JsonObject t = tour(id);
                title = s(t, "title");
                subtitle = s(t, "startCity") + "出发 " + s(t, "playDays");
                price = d(t, "price");
                img = s(t.getAsJsonObject("img"), "url");
                break;
            }
            case "ticket/detail": {
                JsonObject n = poi(id);
                title = s(n, "name");
                subtitle = s(n, "address");
                price = minPrice(n);
                img = s(n.getAsJsonObject("img"), "url");
                break;
            }
            case "tour/list":
            case "ticket/list": {
                JsonObject n = node(id);
                module.addProperty("title", s(n, "name"));
                title = s(n, "name") + ("tour".equals(m[0]) ? "旅游线路" : "景点门票");
                subtitle = s(n, "address");
                img = s(n.getAsJsonObject("img"), "url");
                break;
            }
            case "visa/detail": {
                JsonObject v = find(visas, "visaID", id, "签证不存在");
                title = s(v, "title");
                subtitle = s(v, "district") + " " + s(v, "workDays") + "个工作日";
                price = d(v, "price");
                img = s(find(countries, "id", s(v, "countryID"), "国家不存在"), "flagPic");
                break;
            }
            case "visa/list": {
                JsonObject c = find(countries, "id", id, "国家不存在");
                title = s(c, "name") + "签证";
                subtitle = s(c, "enName");
                img = s(c, "flagPic");
                break;
            }
            default:
                throw new IllegalStateException("recommendation " + e);
        }
        rec.addProperty("title", title);
        rec.addProperty("subtitle", subtitle);
        rec.addProperty("price", price);
        rec.add("img", img(img));
        rec.add("module", module);
        return rec;
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
            if (path.startsWith("/api/")) {
                String route = path.substring(4).replaceAll("/+$", "");
                for (Map.Entry<String, Function<Req, JsonElement>> e : api.entrySet()) {
                    if (route.equals(e.getKey()) || route.startsWith(e.getKey() + "/")) {
                        JsonElement out;
                        try {
                            JsonElement data = e.getValue().apply(new Req(route.substring(Math.min(route.length(), e.getKey().length() + 1)), p));
                            out = data.isJsonObject() && data.getAsJsonObject().has("success") ? data : envelope(true, "", total(data), data);
                        } catch (Refusal refusal) {
                            out = envelope(false, refusal.getMessage(), 0, null);
                        }
                        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(absolute(out, base)).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(5)));
                return;
            } else if (path.startsWith("/app/")) {
                String[] page = page(path.replaceAll("/+$", ""), p);
                if (page != null) {
                    send(ex, Integer.parseInt(page[0]), "text/html; charset=utf-8", html(page[1], page[2]).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The web pages as {HTTP status, title, HTML body}, or null when the path is none of them. */
    private String[] page(String path, Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        if (path.equals("/app/page")) {
            JsonObject page = pages.getAsJsonObject(id);
            return page == null ? new String[] {"404", "页面不存在", ""} : new String[] {"200", s(page, "title"), s(page, "body")};
        }
        if (path.equals("/app/visa/download")) {
            JsonObject v = objs(visas).stream().filter(x -> s(x, "visaID").equals(id)).findFirst().orElse(null);
            if (v == null) return new String[] {"404", "签证不存在", ""};
            List<String> forms = v.getAsJsonArray("forms").asList().stream().map(JsonElement::getAsString).collect(Collectors.toList());
            String form = p.getOrDefault("form", "");
            if (form.matches("\\d{1,2}") && Integer.parseInt(form) < forms.size()) {
                // One form to print and fill in.
                return new String[] {"200", s(v, "title") + " " + forms.get(Integer.parseInt(form)), "<table border=\"1\">"
                        + Stream.of("中文姓名", "姓名拼音", "性别", "出生日期", "护照号码", "户籍所在地", "工作单位", "联系电话", "预计出行日期")
                        .map(k -> "<tr><td>" + k + "</td><td style=\"width:60%\"></td></tr>").collect(Collectors.joining()) + "</table>"};
            }
            StringBuilder body = new StringBuilder("<p>" + esc(s(v, "district")) + "，办理时间" + esc(s(v, "workDays")) + "个工作日。请下载并填写以下表格：</p><ul>");
            for (int i = 0; i < forms.size(); i++) {
                body.append("<li><a href=\"/app/visa/download?id=").append(esc(id)).append("&amp;form=").append(i).append("\">")
                        .append(esc(forms.get(i))).append("</a></li>");
            }
            return new String[] {"200", s(v, "title") + " 资料下载", body + "</ul>"};
        }
        if (path.equals("/app/insurance/pdf_download")) {
            JsonObject u = userBy("UserName", p.getOrDefault("u", ""));
            if (u == null) u = userBy("Mobile", p.getOrDefault("u", ""));
            if (u == null || !s(u, "Password").equals(p.getOrDefault("p", ""))) return new String[] {"403", AUTH_FAILED, ""};
            String userID = s(u, "UserID");
            JsonObject o = objs(orders).stream().filter(x -> s(x, "id").equals(id) && s(x, "userID").equals(userID)
                    && "insurance".equals(s(x, "orderType")) && "出单成功".equals(s(x, "state"))).findFirst().orElse(null);
            if (o == null) return new String[] {"404", "保单不存在", ""};
            StringBuilder body = new StringBuilder("<p>保单号：P" + esc(s(o, "id")) + "</p><p>产品：" + esc(s(o, "title")) + "</p><p>保险期间："
                    + esc(s(o, "StartDate")) + " 至 " + esc(s(o, "EndDate")) + "</p><p>投保人：" + esc(s(o, "contact")) + "</p><p>保费：￥"
                    + String.format("%.2f", d(o, "price")) + "</p><table border=\"1\"><tr><th>被保险人</th><th>证件类型</th><th>证件号码</th><th>出生日期</th></tr>");
            for (JsonObject g : objs(o.getAsJsonArray("Guests"))) {
                body.append("<tr><td>").append(esc(s(g, "Name"))).append("</td><td>").append(esc(s(g, "IDType"))).append("</td><td>")
                        .append(esc(s(g, "ID"))).append("</td><td>").append(esc(s(g, "Birthday"))).append("</td></tr>");
            }
            return new String[] {"200", "电子保单", body + "</table>"};
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A copy in which every server path (/img/.., /app/..) is an absolute URL on the given base. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith("/img/") || s.startsWith("/app/") ? new JsonPrimitive(base + s) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x, base)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue(), base)));
            return o;
        }
        return e;
    }

    /** A solid-colour PNG whose colour follows from the name. */
    static byte[] png(String name) {
        int w = 160, h = 100, c = name.hashCode();
        byte[] rgb = {(byte) (60 + (c & 0x9F)), (byte) (60 + ((c >> 8) & 0x9F)), (byte) (60 + ((c >> 16) & 0x9F))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) raw.writeBytes(rgb);
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonObject envelope(boolean success, String msg, int total, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.addProperty("total", total);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** Records in data: a list's size, the four lists of a recommendation page together, 1 for one object. */
    private static int total(JsonElement data) {
        if (data.isJsonArray()) return data.getAsJsonArray().size();
        if (data.isJsonObject() && data.getAsJsonObject().has("list1")) {
            return data.getAsJsonObject().entrySet().stream().mapToInt(e -> e.getValue().getAsJsonArray().size()).sum();
        }
        return data.isJsonNull() ? 0 : 1;
    }

    /** One page (query "page", from 1) of PER_PAGE items. */
    private static JsonArray paged(Req r, Stream<JsonObject> items) {
        int page = Math.max(1, r.num("page"));
        return array(items.skip((long) (page - 1) * PER_PAGE).limit(PER_PAGE), null);
    }

    /** The items, each through the view, or copied when there is none. */
    private static <T extends JsonElement> JsonArray array(Stream<T> items, Function<T, ? extends JsonElement> view) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(view != null ? view.apply(x) : x.deepCopy()));
        return a;
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) a.forEach(e -> list.add(e.isJsonObject() ? e.getAsJsonObject() : null));
        return list;
    }

    private static JsonObject find(JsonArray a, String key, String value, String refusal) {
        return objs(a).stream().filter(o -> s(o, key).equals(value)).findFirst().orElseThrow(() -> new Refusal(refusal));
    }

    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    private static JsonObject img(String path) {
        JsonObject o = new JsonObject();
        o.addProperty("url", path);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** An empty filter matches everything. */
    private static boolean match(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    /** Filter "n", "a-b", "a-" or "-b" (inclusive) on a number; empty = all, unreadable = none. */
    static boolean inRange(String filter, double v) {
        if (filter.isEmpty()) return true;
        try {
            int i = filter.indexOf('-');
            if (i < 0) return v == Double.parseDouble(filter);
            String lo = filter.substring(0, i).trim(), hi = filter.substring(i + 1).trim();
            return (lo.isEmpty() || v >= Double.parseDouble(lo)) && (hi.isEmpty() || v <= Double.parseDouble(hi));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void check(boolean ok, String refusal) {
        if (!ok) throw new Refusal(refusal);
    }
}
