// Backend stand-in (for the tests and the README's start command), not the real service.
package backend;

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
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Backend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PLAQUE = Pattern.compile("\\d{2}-\\D+-\\d{3}-\\d{2}", Pattern.UNICODE_CHARACTER_CLASS);
    private static final Pattern MOBILE = Pattern.compile("09\\d{9}");

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> items = new ArrayList<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> carts = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> imageTypes = new HashMap<>();
    private final byte[] placeholder;
    private int nextUserId, nextAddressId = 1, nextOrderId = 1001, nextImage = 1, downloads;
    private String broken;

    /** A business error: HTTP 200 with success 0, or (code 401) a missing or invalid token. */
    private static class Err extends RuntimeException {
        final int code;

        Err(int code, String message) {
            super(message);
            this.code = code;
        }

        Err(String message) {
            this(200, message);
        }
    }

    /** One part of a multipart body. */
    private static class Part {
        String filename, type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        int today = today();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
            nextUserId = Math.max(nextUserId, num(e.getAsJsonObject(), "id") + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("registered_days_ago")) {
                item.addProperty("register_day", today - num(item, "registered_days_ago"));
                item.addProperty("end_day", num(item, "register_day") + num(product(num(item, "product_id")), "warranty_days"));
            }
            items.add(item);
        }
        placeholder = png(8, 8, 0x2E7D32);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** A plain one-colour RGB PNG, written by hand (no AWT). */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] rows = new byte[height * (1 + 3 * width)];
        for (int i = 0; i < rows.length; i++) {
            int x = i % (1 + 3 * width);
            rows[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(rows);
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    public synchronized String tokenFor(String mobile) {
        JsonObject user = userByMobile(mobile);
        if (user == null)
            throw new IllegalArgumentException("no user with mobile " + mobile);
        return issueToken(user);
    }

    /** The address stored last, as saved (a copy). */
    public synchronized JsonObject lastAddress() {
        return addresses.get(addresses.size() - 1).deepCopy();
    }

    public synchronized void markPaid(int orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null)
            throw new IllegalArgumentException("no order " + orderId);
        order.addProperty("paid", 1);
        order.getAsJsonObject("order").add("status", obj("id", 3, "title", "پرداخت شده"));
    }

    /** Offers the app's update with the given version code, downloaded from this server's direct link. */
    public synchronized void offerUpdate(String lastVersion) {
        JsonObject version = seed.getAsJsonObject("version");
        version.addProperty("last_version", lastVersion);
        version.addProperty("direct_link", baseUrl() + "download/NiroGostaran.apk");
    }

    /** Makes the given path answer a server error (HTTP 500); null mends it. */
    public synchronized void breakPath(String path) {
        broken = path;
    }

    /** How many times the direct link was fetched. */
    public synchronized int downloads() {
        return downloads;
    }

    public static void main(String[] args) {
        Backend backend = start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in listening at " + backend.baseUrl());
    }

    // ---- HTTP plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String[] s = ex.getRequestURI().getRawPath().substring("/api/".length()).split("/");
            for (int i = 0; i < s.length; i++)
                s[i] = URLDecoder.decode(s[i], "UTF-8");
            byte[] body = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();
            if (method.equals("GET") && s.length == 2 && s[0].equals("img")) {
                byte[] data = images.containsKey(s[1]) ? images.get(s[1]) : placeholder;
                reply(ex, 200, images.containsKey(s[1]) ? imageTypes.get(s[1]) : "image/png", data);
            } else if (method.equals("GET") && s.length == 2 && s[0].equals("download")) {
                downloads++;
                reply(ex, 200, "application/vnd.android.package-archive", placeholder);
            } else if (method.equals("GET") && s.length == 2 && s[0].equals("gateway")) {
                gateway(ex, s[1]);
            } else {
                JsonObject answer;
                int code = 200;
                try {
                    answer = route(method, s, ex, body);
                } catch (Err e) {
                    answer = envelope(0, e.getMessage(), null);
                    code = e.code;
                }
                if (answer == null) {
                    answer = envelope(0, "آدرس درخواست شده وجود ندارد", null);
                    code = 404;
                }
                reply(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(envelope(0, "خطای سرور", e.toString())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private JsonObject route(String method, String[] s, HttpExchange ex, byte[] body) throws IOException {
        String p = String.join("/", s);
        JsonObject user = userOf(ex);
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (p.equals(broken)) throw new Err(500, "خطای سرور");
        if (post && p.equals("users/send/otp")) return sendOtp(form(body).get("mobile"));
        if (post && p.equals("users/login/otp")) return login(json(body));
        if (get && p.equals("application/start")) return start(user);
        if (get && p.equals("application/index")) return index(need(user));
        if (get && p.equals("application/slideshow")) return slides(1);
        if (get && s.length == 3 && p.startsWith("application/slideshow/")) return slides(id(s[2]));
        if (get && s.length == 3 && p.startsWith("application/usual/")) return page(s[2]);
        if (get && p.equals("users/profile")) return ok("", profile(need(user)));
        if (post && p.equals("users/update")) return update(need(user), multipart(ex, body));
        if (get && s.length == 3 && p.startsWith("locations/provinces/")) return ok("", filter("provinces", "country_id", id(s[2])));
        if (get && p.equals("locations/cities/exist/worker")) return ok("", filter("cities", "served", 1));
        if (get && s.length == 3 && p.startsWith("locations/cities/")) return ok("", filter("cities", "province_id", id(s[2])));
        if (get && p.equals("blog/categories")) return categories();
        if (post && p.equals("blog/posts/search")) return posts(json(body));
        if (post && p.equals("shop/products/details")) return details(need(user), json(body));
        if (post && p.equals("shop/products/active/warranty")) return activate(need(user), json(body));
        if (post && p.equals("shop/products/use/warranty")) return replace(need(user), json(body));
        if (get && p.equals("car/cars/age-models")) return ok("", obj("age_models", seed.get("age_models")));
        if (get && p.equals("car/plaque-types")) return ok("", obj("plaque_types", seed.get("plaque_types")));
        if (get && p.equals("car/car-types")) return carTypes(null);
        if (post && s.length == 3 && p.startsWith("car/car-types/")) return carTypes(id(s[2]));
        if (post && p.equals("shop/products/search")) return search(json(body));
        if (post && p.equals("shop/cart/details")) return cart(need(user), json(body));
        if (get && p.equals("users/addresses")) return addressList(need(user));
        if (post && p.equals("users/addresses/create")) return saveAddress(need(user), json(body), null);
        if (post && s.length == 4 && p.startsWith("users/addresses/") && s[3].equals("edit")) return saveAddress(need(user), json(body), id(s[2]));
        if (get && p.equals("payment/banks")) return banks();
        if (post && p.equals("shop/orders/create")) return createOrder(need(user), json(body));
        if (post && s.length == 4 && p.startsWith("payment/pay/order/")) return pay(need(user), id(s[3]), json(body));
        return null;
    }

    private JsonObject userOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer "))
            return null;
        Integer id = tokens.get(auth.substring("Bearer ".length()).trim());
        return id == null ? null : userById(id);
    }

    private static JsonObject need(JsonObject user) {
        if (user == null)
            throw new Err(401, "لطفا دوباره وارد حساب کاربری خود شوید");
        return user;
    }

    private static int id(String segment) {
        try {
            return Integer.parseInt(segment.trim());
        } catch (NumberFormatException e) {
            throw new Err("شناسه نامعتبر است");
        }
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty())
            return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static Map<String, Part> multipart(HttpExchange ex, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!b.find())
            throw new Err("فرمت درخواست نامعتبر است");
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
                break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next)
                break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            part.filename = file.find() ? file.group(1) : null;
            part.type = ct.find() ? ct.group(1).trim() : "application/octet-stream";
            if (name.find())
                parts.put(name.group(1), part);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    // ---- JSON helpers

    private static JsonObject envelope(int success, String message, Object results) {
        JsonObject o = obj("success", success, "user_message", message, "developer_message", "");
        o.add("results", element(results));
        return o;
    }

    private static JsonObject ok(String message, Object results) {
        return envelope(1, message, results);
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2)
            o.add((String) keyValues[i], element(keyValues[i + 1]));
        return o;
    }

    private static JsonElement element(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) value)
                a.add(element(o));
            return a;
        }
        return new JsonPrimitive(value.toString());
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name))
            rows.add(e.getAsJsonObject());
        return rows;
    }

    private JsonObject row(String name, int id) {
        for (JsonObject o : table(name))
            if (num(o, "id") == id)
                return o;
        return null;
    }

    private JsonArray filter(String name, String key, int value) {
        JsonArray a = new JsonArray();
        for (JsonObject o : table(name))
            if (num(o, key) == value)
                a.add(obj("id", num(o, "id"), "title", str(o, "title")));
        return a;
    }

    private static boolean contains(JsonArray a, int value) {
        if (a != null)
            for (JsonElement e : a)
                if (e.getAsInt() == value)
                    return true;
        return false;
    }

    private String url(String image) {
        return image == null || image.isEmpty() ? null : baseUrl() + "img/" + image;
    }

    private static int today() {
        return (int) LocalDate.now().toEpochDay();
    }

    /** Gregorian day to a Jalali (Persian calendar) date text such as 1403/05/12. */
    private static String jalali(int epochDay) {
        LocalDate d = LocalDate.ofEpochDay(epochDay);
        int[] sums = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gm = d.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth() + sums[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    // ---- users

    private JsonObject userById(int id) {
        for (JsonObject u : users)
            if (num(u, "id") == id)
                return u;
        return null;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users)
            if (str(u, "mobile").equals(mobile))
                return u;
        return null;
    }

    private String issueToken(JsonObject user) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes)
            token.append(String.format("%02x", b));
        tokens.put(token.toString(), num(user, "id"));
        return token.toString();
    }

    private JsonArray groupsOf(JsonObject user) {
        JsonArray a = new JsonArray();
        for (JsonElement g : user.getAsJsonArray("groups"))
            a.add(obj("id", g.getAsInt(), "name", str(row("groups", g.getAsInt()), "name")));
        return a;
    }

    private String fullName(JsonObject user) {
        return user == null ? "" : (str(user, "first_name") + " " + str(user, "last_name")).trim();
    }

    private JsonObject sendOtp(String mobile) {
        mobile = mobile == null ? "" : mobile.trim();
        if (!MOBILE.matcher(mobile).matches())
            throw new Err("شماره موبایل معتبر نیست");
        String code = String.format("%05d", random.nextInt(100000));
        otps.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": کد ورود شما " + code);
        return ok("کد تایید برای شما پیامک شد", obj("new_user", userByMobile(mobile) == null ? 1 : 0));
    }

    private JsonObject login(JsonObject body) {
        String mobile = str(body, "mobile").trim(), code = otps.get(mobile);
        if (code == null || !code.equals(str(body, "otp").trim()))
            throw new Err("کد تایید اشتباه است");
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            String lastName = str(body, "last_name").trim(), reagent = str(body, "reagent_code").trim();
            if (lastName.isEmpty())
                throw new Err("نام خانوادگی را وارد کنید");
            JsonObject referrer = null;
            for (JsonObject u : users)
                if (!reagent.isEmpty() && str(u, "my_reagent_code").equalsIgnoreCase(reagent))
                    referrer = u;
            if (!reagent.isEmpty() && referrer == null)
                throw new Err("کد معرف معتبر نیست");
            int id = nextUserId++;
            user = obj("id", id, "mobile", mobile, "first_name", "", "last_name", lastName, "gender", 0,
                    "province_id", 0, "city_id", 0, "my_reagent_code", "NG" + (1000000 + id),
                    "referrer_id", referrer == null ? 0 : num(referrer, "id"), "groups", Arrays.asList(1));
            users.add(user);
        }
        otps.remove(mobile);
        return ok("خوش آمدید", obj("token", issueToken(user), "user_groups", groupsOf(user)));
    }

    private JsonObject start(JsonObject user) {
        JsonObject version = seed.getAsJsonObject("version");
        return obj("success", 1, "user_message", "", "developer_message", "",
                "results", obj("user_login", user == null ? 0 : 1, "update", obj("android", version)),
                "android", version);
    }

    private JsonObject index(JsonObject user) {
        return ok("", obj("first_name", str(user, "first_name"), "last_name", str(user, "last_name"),
                "groups", groupsOf(user), "wallet_inventory", 0, "mobile", str(user, "mobile"),
                "avatar", url(str(user, "avatar"))));
    }

    private JsonObject profile(JsonObject user) {
        JsonArray genders = new JsonArray();
        for (JsonObject g : table("genders"))
            genders.add(obj("id", num(g, "id"), "title", str(g, "title"), "selected", num(g, "id") == num(user, "gender") ? 1 : 0));
        JsonObject person = obj("first_name", str(user, "first_name"), "last_name", str(user, "last_name"),
                "full_name", fullName(user), "mobile", str(user, "mobile"), "tel", str(user, "tel"),
                "email", str(user, "email"), "birth_date", str(user, "birth_date"),
                "gender", num(user, "gender"), "gender_label", str(row("genders", num(user, "gender")), "title"),
                "gender_options", genders,
                "province_id", num(user, "province_id"), "province_label", str(row("provinces", num(user, "province_id")), "title"),
                "city_id", num(user, "city_id"), "city_label", str(row("cities", num(user, "city_id")), "title"),
                "my_reagent_code", str(user, "my_reagent_code"), "reagent_full_name", fullName(userById(num(user, "referrer_id"))));
        String avatar = url(str(user, "avatar"));
        return obj("avatar", avatar == null ? "" : avatar, "person", person);
    }

    private JsonObject update(JsonObject user, Map<String, Part> parts) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, Part> e : parts.entrySet())
            if (e.getValue().filename == null)
                fields.put(e.getKey(), e.getValue().text().trim());
        if (fields.getOrDefault("first_name", "").isEmpty() || fields.getOrDefault("last_name", "").isEmpty())
            throw new Err("نام و نام خانوادگی را وارد کنید");
        String email = fields.getOrDefault("email", "");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new Err("ایمیل وارد شده معتبر نیست");
        if (!fields.getOrDefault("tel", "").matches("\\d*"))
            throw new Err("شماره تلفن معتبر نیست");
        for (String key : new String[]{"first_name", "last_name", "email", "tel", "birth_date"})
            if (fields.containsKey(key))
                user.addProperty(key, fields.get(key));
        try {
            int gender = Integer.parseInt(fields.getOrDefault("gender", ""));
            if (row("genders", gender) != null)
                user.addProperty("gender", gender);
        } catch (NumberFormatException ignored) {
        }
        try {
            JsonObject city = row("cities", Integer.parseInt(fields.getOrDefault("city_id", "")));
            if (city != null && num(city, "province_id") == Integer.parseInt(fields.getOrDefault("province_id", ""))) {
                user.addProperty("province_id", num(city, "province_id"));
                user.addProperty("city_id", num(city, "id"));
            }
        } catch (NumberFormatException ignored) {
        }
        if ("1".equals(fields.get("delete_avatar"))) {
            images.remove(str(user, "avatar"));
            user.remove("avatar");
        }
        Part avatar = parts.get("avatar");
        if (avatar != null && avatar.filename != null && avatar.data.length > 0) {
            String name = "avatar-" + num(user, "id") + "-" + nextImage++ + avatar.filename.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
            images.put(name, avatar.data);
            imageTypes.put(name, avatar.type.contains("*") ? "application/octet-stream" : avatar.type);
            user.addProperty("avatar", name);
        }
        return ok("اطلاعات شما با موفقیت ذخیره شد", profile(user));
    }

    // ---- content

    private JsonObject slides(int slideshowId) {
        JsonArray a = new JsonArray();
        JsonObject show = row("slideshows", slideshowId);
        if (show != null)
            for (JsonElement e : show.getAsJsonArray("slides")) {
                JsonObject s = e.getAsJsonObject();
                a.add(obj("id", num(s, "id"), "name", str(s, "name"), "image", url(str(s, "image")),
                        "description", str(s, "description"), "link", str(s, "link")));
            }
        return ok("", a);
    }

    private JsonObject page(String key) {
        JsonObject pages = seed.getAsJsonObject("pages");
        if (!pages.has(key))
            throw new Err("صفحه مورد نظر یافت نشد");
        return ok("", obj("content", pages.get(key)));
    }

    private JsonObject categories() {
        JsonArray a = new JsonArray();
        for (JsonObject c : table("blog_categories")) {
            int count = 0;
            for (JsonObject p : table("posts"))
                if (contains(p.getAsJsonArray("categories"), num(c, "id")))
                    count++;
            a.add(obj("id", num(c, "id"), "name", str(c, "name"), "cover", url(str(c, "cover")), "children_count", count));
        }
        return ok("", obj("categories", a));
    }

    private JsonObject posts(JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : table("posts"))
            for (JsonElement id : body.has("categories") ? body.getAsJsonArray("categories") : new JsonArray())
                if (contains(p.getAsJsonArray("categories"), id.getAsInt()) && !found.contains(p))
                    found.add(p);
        found.sort((a, b) -> str(b, "published_at").compareTo(str(a, "published_at")));
        JsonArray a = new JsonArray();
        for (JsonObject p : found) {
            JsonArray cats = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("categories"))
                cats.add(obj("id", c.getAsInt(), "name", str(row("blog_categories", c.getAsInt()), "name")));
            a.add(obj("id", num(p, "id"), "title", str(p, "title"), "content_html", str(p, "content_html"),
                    "index_image", url(str(p, "index_image")), "published_at", str(p, "published_at"), "categories", cats));
        }
        return ok("", obj("posts", a));
    }

    // ---- warranty

    private JsonObject product(int id) {
        return row("products", id);
    }

    private JsonObject itemByCode(String code) {
        code = code.trim();
        for (JsonObject item : items) {
            if (str(item, "unique_code").equalsIgnoreCase(code))
                return item;
        }
        return null;
    }

    private int remainDays(JsonObject item) {
        return num(item, "status_id") == 61 ? Math.max(0, num(item, "end_day") - today()) : 0;
    }

    private JsonObject details(JsonObject user, JsonObject body) {
        JsonObject item = itemByCode(str(body, "unique_code"));
        if (item == null)
            throw new Err("محصولی با این کد یافت نشد");
        JsonObject p = product(num(item, "product_id"));
        JsonObject owner = userById(num(item, "created_by"));
        JsonObject brand = p.getAsJsonObject("brand").deepCopy();
        brand.addProperty("producer_id", num(brand.getAsJsonObject("producer"), "id"));
        brand.add("manufacturer", brand.get("producer"));
        String status = str(row("statuses", num(item, "status_id")), "title");
        String registered = item.has("register_day") ? jalali(num(item, "register_day")) : "-";
        String end = item.has("end_day") ? jalali(num(item, "end_day")) : "-";
        JsonArray images = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("images"))
            images.add(url(e.getAsString()));
        JsonObject product = obj("id", num(item, "id"), "name", str(p, "name"), "alter_name", str(p, "alter_name"),
                "unique_code", str(item, "unique_code"), "pallet_code", str(item, "pallet_code"),
                "product_model", str(p, "product_model"), "description", str(p, "description"),
                "brief_description", str(p, "brief_description"), "key_words", str(p, "key_words"),
                "cover", url(str(p, "cover")), "images", images, "sale_price", String.valueOf(num(p, "sale_price")),
                "sale_date", registered, "expire_date", end, "status", status, "status_id", num(item, "status_id"),
                "remain_days", remainDays(item), "customer_id", num(item, "created_by"),
                "customer", owner == null ? null : obj("id", num(owner, "id"), "name", str(owner, "first_name"), "surname", str(owner, "last_name")),
                "brand", brand, "brand_id", num(brand, "id"), "amperage", p.get("amperage"),
                "amperage_id", num(p.getAsJsonObject("amperage"), "id"), "group", p.get("group"),
                "group_id", num(p.getAsJsonObject("group"), "id"), "market", seed.get("market"), "market_id", 1,
                "currency_unit", seed.get("currency"), "currency_unit_id", 1, "count_unit", obj("id", 1, "title", "عدد"),
                "count_unit_id", 1, "tax", num(p, "tax"), "off_percent", num(p, "off_percent"), "is_active", 1,
                "created_at", str(p, "created_at"),
                // aliases for the getters FragmentDetail calls
                "created_by", num(item, "created_by"), "guaranty_type", num(item, "id"),
                "register_date", registered, "end_date", end, "status_title", status);
        return ok("", obj("product", product));
    }

    private JsonObject activate(JsonObject user, JsonObject body) {
        JsonObject item = null;
        for (JsonObject i : items)
            if (num(i, "id") == num(body, "product_id"))
                item = i;
        if (item == null)
            throw new Err("محصول مورد نظر یافت نشد");
        if (num(item, "status_id") != 60 || num(item, "created_by") != 0)
            throw new Err("گارانتی این محصول قبلا فعال شده است");
        if (!str(item, "active_code").equalsIgnoreCase(str(body, "active_code").trim()))
            throw new Err("کد فعال‌سازی اشتباه است");
        if (!MOBILE.matcher(str(body, "customer_mobile").trim()).matches())
            throw new Err("شماره موبایل مشتری معتبر نیست");
        if (!PLAQUE.matcher(str(body, "plaque").trim()).matches())
            throw new Err("شماره پلاک معتبر نیست");
        if (row("plaque_types", num(body, "plaque_type_id")) == null)
            throw new Err("نوع پلاک را انتخاب کنید");
        boolean age = false;
        for (JsonObject a : table("age_models"))
            age |= num(a, "value") == num(body, "age_model");
        if (!age)
            throw new Err("عمر خودرو را انتخاب کنید");
        String national = str(body, "national_code").trim();
        if (!national.isEmpty() && !national.matches("\\d{10}"))
            throw new Err("کد ملی معتبر نیست");
        for (String key : new String[]{"customer_mobile", "plaque", "plaque_type_id", "car_type_id", "age_model",
                "color", "national_code", "birth_date", "returned_unique_code"})
            item.add(key, body.get(key));
        item.addProperty("status_id", 61);
        item.addProperty("created_by", num(user, "id"));
        item.addProperty("register_day", today());
        item.addProperty("end_day", today() + num(product(num(item, "product_id")), "warranty_days"));
        return ok("گارانتی محصول با موفقیت فعال شد", null);
    }

    private JsonObject replace(JsonObject user, JsonObject body) {
        if (!contains(user.getAsJsonArray("groups"), 5))
            throw new Err("شما اجازه تعویض محصول را ندارید");
        JsonObject old = itemByCode(str(body, "unique_code"));
        JsonObject fresh = itemByCode(str(body, "new_unique_code"));
        if (old == null || num(old, "status_id") != 61)
            throw new Err("این محصول گارانتی فعال ندارد");
        if (remainDays(old) <= 0)
            throw new Err("مهلت گارانتی این محصول به پایان رسیده است");
        if (fresh == null || fresh == old || num(fresh, "status_id") != 60 || num(fresh, "created_by") != 0)
            throw new Err("کد محصول جایگزین معتبر نیست");
        for (String key : new String[]{"customer_mobile", "plaque", "plaque_type_id", "car_type_id", "age_model",
                "color", "national_code", "birth_date", "created_by", "register_day", "end_day"})
            if (old.has(key))
                fresh.add(key, old.get(key));
        fresh.addProperty("status_id", 61);
        fresh.addProperty("replaces", num(old, "id"));
        old.addProperty("status_id", 59);
        old.addProperty("replaced_by", num(fresh, "id"));
        old.add("history", obj("action", "replace", "agent_id", num(user, "id"), "day", jalali(today()),
                "description", str(body, "user_description")));
        return ok("گارانتی به محصول " + str(fresh, "unique_code") + " منتقل شد", null);
    }

    // ---- car and shop

    private JsonObject carTypes(Integer parent) {
        JsonArray a = new JsonArray();
        for (JsonObject t : table("car_types")) {
            if (parent == null) {
                a.add(obj("id", num(t, "id"), "title", str(t, "title"), "description", str(t, "description")));
                continue;
            }
            if (num(t, "parent_id") != parent)
                continue;
            int children = 0, products = 0;
            for (JsonObject c : table("car_types"))
                if (num(c, "parent_id") == num(t, "id"))
                    children++;
            for (JsonObject p : table("products"))
                for (JsonObject c : table("car_types"))
                    if ((num(c, "id") == num(t, "id") || num(c, "parent_id") == num(t, "id")) && contains(p.getAsJsonArray("car_types"), num(c, "id"))) {
                        products++;
                        break;
                    }
            a.add(obj("id", num(t, "id"), "title", str(t, "title"), "cover", url(str(t, "cover")),
                    "description", str(t, "description"), "capacity", num(t, "capacity"),
                    "children_count", children > 0 ? children : products, "products_count", products, "filtered", 0,
                    "tonnage", num(t, "tonnage"), "width", num(t, "width"), "height", num(t, "height"), "length", num(t, "length")));
        }
        return ok("", obj("car_types", a));
    }

    private JsonObject shopProduct(JsonObject p, String groupKey) {
        return obj("id", num(p, "id"), "name", str(p, "name"), "cover", url(str(p, "cover")),
                "amperage", obj("title", str(p.getAsJsonObject("amperage"), "title")),
                "price_object", obj("sale_price", num(p, "sale_price")),
                "brief_description", str(p, "brief_description"),
                groupKey, obj("name", str(p.getAsJsonObject("group"), "name")));
    }

    private JsonObject search(JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        String key = body.has("search_key") ? str(body, "search_key").trim().toLowerCase() : null;
        for (JsonObject p : table("products")) {
            boolean fits = !body.has("car_types") || body.getAsJsonArray("car_types").size() == 0;
            if (!fits)
                for (JsonElement t : body.getAsJsonArray("car_types"))
                    fits |= contains(p.getAsJsonArray("car_types"), t.getAsInt());
            if (key != null)
                fits &= !key.isEmpty() && (str(p, "name") + "\n" + str(p, "brief_description") + "\n" + str(p, "key_words")).toLowerCase().contains(key);
            if (fits)
                found.add(p);
        }
        found.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        if (body.has("limit") && num(body, "limit") < found.size())
            found = found.subList(0, Math.max(0, num(body, "limit")));
        JsonArray a = new JsonArray();
        for (JsonObject p : found)
            a.add(shopProduct(p, "product_group"));
        return ok("", obj("products", a));
    }

    private int tradeIn(int amperage) {
        int discount = 0, best = -1;
        for (JsonObject t : table("trade_in"))
            if (amperage > 0 && num(t, "min_amperage") <= amperage && num(t, "min_amperage") > best) {
                best = num(t, "min_amperage");
                discount = num(t, "discount");
            }
        return discount;
    }

    /** Prices a basket or an order body from the stored products; the lines go under "_lines". */
    private JsonObject price(JsonObject body) {
        JsonArray lines = body.has("products") ? body.getAsJsonArray("products") : new JsonArray();
        if (lines.size() == 0)
            throw new Err("سبد خرید خالی است");
        JsonArray products = new JsonArray(), details = new JsonArray();
        int total = 0, count = 0, tax = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = product(num(line, "id"));
            int n = num(line, "count");
            if (p == null || n < 1)
                throw new Err("محصول انتخاب شده موجود نیست");
            int linePrice = num(p, "sale_price") * n, lineTax = linePrice * num(p, "tax") / 100;
            total += linePrice;
            count += n;
            tax += lineTax;
            products.add(shopProduct(p, "group"));
            products.get(products.size() - 1).getAsJsonObject().addProperty("address", "");
            details.add(obj("product", products.get(products.size() - 1), "price", num(p, "sale_price"), "tax", num(p, "tax"),
                    "discount_amount", 0, "discount", 0, "total_price", linePrice + lineTax, "tax_amount", lineTax,
                    "currency_unit", seed.get("currency"), "count", n, "count_unit", obj("id", 1, "title", "عدد"), "received_points", 0));
        }
        int discount = Math.min(total, tradeIn(num(body, "old_product_amperage")));
        int payable = total - discount + tax;
        JsonObject results = obj("currency", seed.get("currency"), "market", seed.get("market"),
                "min_succeed", payable >= num(seed, "min_order"), "payable", payable, "total_count", count,
                "total_discount", discount, "total_price", total, "total_received_points", 0, "total_tax", tax,
                "products", products);
        results.add("_lines", details);
        return results;
    }

    private JsonObject cart(JsonObject user, JsonObject body) {
        JsonObject results = price(body);
        results.remove("_lines");
        carts.put(num(user, "id"), results);
        return ok("", results);
    }

    // ---- addresses, orders, payment

    private JsonObject addressList(JsonObject user) {
        JsonArray a = new JsonArray();
        for (JsonObject ad : addresses)
            if (num(ad, "user_id") == num(user, "id")) {
                JsonObject copy = ad.deepCopy();
                copy.remove("user_id");
                copy.addProperty("city_label", str(row("cities", num(ad, "city_id")), "title"));
                a.add(copy);
            }
        return ok("", a);
    }

    private JsonObject saveAddress(JsonObject user, JsonObject body, Integer id) {
        JsonObject address = null;
        boolean first = true;
        for (JsonObject ad : addresses)
            if (num(ad, "user_id") == num(user, "id")) {
                first = false;
                if (id != null && num(ad, "id") == id)
                    address = ad;
            }
        if (id != null && address == null)
            throw new Err("آدرس مورد نظر یافت نشد");
        if (str(body, "address").trim().isEmpty())
            throw new Err("آدرس را وارد کنید");
        if (!str(body, "contact_number").trim().matches("\\d{8,11}"))
            throw new Err("شماره تماس معتبر نیست");
        JsonObject city = row("cities", num(body, "city_id"));
        if (city == null || num(city, "served") != 1)
            throw new Err("در شهر انتخاب شده خدمات ارائه نمی‌شود");
        if (address == null) {
            address = obj("id", nextAddressId++, "user_id", num(user, "id"), "is_default", first ? 1 : 0,
                    "created_at", jalali(today()), "distance", "", "delivery_cost", 0);
            addresses.add(address);
        }
        for (String key : new String[]{"title", "address", "postal_code", "contact_number"})
            address.addProperty(key, str(body, key).trim());
        address.addProperty("city_id", num(city, "id"));
        address.addProperty("lat", body.has("lat") ? body.get("lat").getAsDouble() : 0);
        address.addProperty("lng", body.has("lng") ? body.get("lng").getAsDouble() : 0);
        return ok(id == null ? "آدرس با موفقیت ثبت شد" : "آدرس با موفقیت ویرایش شد", obj("id", num(address, "id")));
    }

    private JsonObject banks() {
        JsonArray a = new JsonArray();
        for (JsonObject b : table("banks"))
            a.add(obj("unique_code", str(b, "unique_code"), "name", str(b, "name"), "logo", url(str(b, "logo"))));
        return ok("", obj("banks", a));
    }

    private JsonObject createOrder(JsonObject user, JsonObject body) {
        JsonObject address = null;
        for (JsonObject ad : addresses)
            if (num(ad, "user_id") == num(user, "id") && num(ad, "id") == num(body, "address_id"))
                address = ad;
        if (address == null)
            throw new Err("آدرس انتخاب شده معتبر نیست");
        if (num(body, "pay_type") != 48 && num(body, "pay_type") != 49)
            throw new Err("نوع پرداخت معتبر نیست");
        JsonObject priced = price(body);
        int id = nextOrderId++;
        JsonObject order = obj("id", id, "tracking_code", "NG" + (100000 + random.nextInt(900000)),
                "description", str(body, "user_description"), "total_received_points", 0,
                "status", obj("id", 1, "title", "در انتظار پرداخت"),
                "address", obj("id", num(address, "id"), "title", str(address, "address")),
                "created_at", jalali(today()));
        JsonObject factor = obj("total_discount", num(priced, "total_discount"), "total_price", num(priced, "total_price"),
                "total_count", num(priced, "total_count"), "total_received_points", 0,
                "payable_price", num(priced, "payable"), "currency_unit", seed.get("currency"));
        orders.put(id, obj("user_id", num(user, "id"), "order", order, "order_details", priced.get("_lines"),
                "factor_details", factor, "market", seed.get("market"), "pay_type", num(body, "pay_type"),
                "type", num(body, "type"), "market_id", num(body, "market_id"),
                "old_product_amperage", num(body, "old_product_amperage"), "paid", 0));
        return ok("سفارش شما ثبت شد", obj("order", order, "order_details", priced.get("_lines"),
                "factor_details", factor, "market", seed.get("market")));
    }

    private JsonObject pay(JsonObject user, int orderId, JsonObject body) {
        JsonObject order = orders.get(orderId);
        if (order == null || num(order, "user_id") != num(user, "id"))
            throw new Err("سفارش مورد نظر یافت نشد");
        if (num(order, "paid") == 1 || num(order.getAsJsonObject("order").getAsJsonObject("status"), "id") == 2)
            throw new Err("این سفارش قبلا ثبت نهایی شده است");
        String tracking = str(order.getAsJsonObject("order"), "tracking_code");
        if (num(body, "pay_type") == 48) {
            order.addProperty("pay_type", 48);
            order.getAsJsonObject("order").add("status", obj("id", 2, "title", "ثبت شده - پرداخت در محل"));
            return ok("سفارش شما با کد پیگیری " + tracking + " ثبت شد و مبلغ آن هنگام تحویل دریافت می‌شود", obj("bank_url", ""));
        }
        if (num(body, "pay_type") != 49)
            throw new Err("نوع پرداخت معتبر نیست");
        if (!bankExists(str(body, "bank_unique_code")))
            throw new Err("درگاه پرداخت انتخاب شده معتبر نیست");
        order.addProperty("pay_type", 49);
        order.addProperty("bank_unique_code", str(body, "bank_unique_code"));
        order.addProperty("deep_link", str(body, "deep_link"));
        return ok("در حال انتقال به درگاه بانک", obj("bank_url", baseUrl() + "gateway/" + orderId));
    }

    private boolean bankExists(String code) {
        for (JsonObject b : table("banks"))
            if (str(b, "unique_code").equals(code))
                return true;
        return false;
    }

    private void gateway(HttpExchange ex, String segment) throws IOException {
        JsonObject order = null;
        try {
            order = orders.get(Integer.parseInt(segment));
        } catch (NumberFormatException ignored) {
        }
        if (order == null || str(order, "deep_link").isEmpty()) {
            reply(ex, 404, "text/plain; charset=utf-8", "پرداختی برای این سفارش آغاز نشده است".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean paid = num(order, "paid") == 1;
        String tracking = str(order.getAsJsonObject("order"), "tracking_code");
        String message = paid ? "پرداخت با موفقیت انجام شد. کد پیگیری: " + tracking : "پرداخت انجام نشد. سفارش " + tracking + " پرداخت نشده است";
        String link = str(order, "deep_link");
        link += link.endsWith("?") || link.endsWith("&") ? "" : link.contains("?") ? "&" : "?";
        ex.getResponseHeaders().set("Location", link + "success=" + (paid ? 1 : 0) + "&message="
                + URLEncoder.encode(message, "UTF-8").replace("+", "%20"));
        reply(ex, 302, "text/plain; charset=utf-8", new byte[0]);
    }
}
