/*
 * Stand-in for the app's backend servers, which can't be had here: a small HTTP server on a
 * loopback port that answers the app's endpoints from state held in memory, seeded from
 * stubs/backend/seed.json. The app reaches it through the setting in Url.host (system property
 * paythreelevel.server). Records dated "daysAgo" in the seed are dated from today when loaded.
 */
package backend;

import android.util.Base64;

import com.garrador.paythreelevel.utils.EncropyUtils;
import com.garrador.paythreelevel.utils.OCJDesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class BackendServer {

    /** One endpoint: the request's body (or the flat request) in, the reply out. */
    public interface Handler {
        JsonObject handle(JsonObject body) throws Exception;
    }

    public static final String SEED = "stubs/backend/seed.json";
    /** A reply holding this property is sent as its text alone, not as JSON (see sealed, html). */
    public static final String RAW = "raw-body";
    static final String HTML = "text/html";

    public JsonObject state;
    private final String seedFile;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Files uploaded, by the id their request field was given. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer server;

    public BackendServer(String seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        String dns = "/JHAdminConsole";
        routes.put(dns + "/app/salesLogin.do", this::login);
        routes.put(dns + "/merchant/queryVersion.do", this::version);
        routes.put(dns + "/saleMessagePush/list.do", this::notices);
        routes.put(dns + "/transData/zrTransData.action", this::dayFigures);
        routes.put(dns + "/transData/monthTransAmount.action", this::monthFigures);
        routes.put(dns + "/transData/monthMerStoreAmount.action", this::merchantFigures);
        // modules beside this file: each registers its own endpoints
        RealNames.register(this);
        PasswordReset.register(this);
        Notices.register(this);
        LmfWalletTeam.register(this);
        PartnerHomeShop.register(this);
        CampaignCircle.register(this);
        Onboarding.register(this);
        Stores.register(this);
        Terminals.register(this);
        LmfSettings.register(this);
        PrepaidCards.register(this);
        LmfNoCardPay.register(this);
    }

    /** Adds an endpoint, for the modules beside this file. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Back to the seeded state. */
    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        dateRecords(state);
        uploads.clear();
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /** What the setting paythreelevel.server takes to point the app here. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(SEED).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + backend.url());
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // A route ending in "/" takes every path below it (an id in the path): its handler finds the
        // path's last part, less ".do", as "pathId".
        String prefix = path.substring(0, path.lastIndexOf('/') + 1);
        Handler handler = routes.containsKey(path) ? routes.get(path) : routes.get(prefix);
        JsonObject reply;
        int code = 200;
        if (handler == null) {
            code = 404;
            reply = fail("no such endpoint: " + path);
        } else {
            try {
                JsonObject request = request(exchange);
                JsonObject body = request.has("body") ? request.getAsJsonObject("body") : request;
                if (!routes.containsKey(path)) {
                    body.addProperty("pathId", path.substring(prefix.length()).replaceFirst("\\.do$", ""));
                }
                reply = handler.handle(body);
            } catch (Exception e) {
                code = 400;
                reply = fail(String.valueOf(e));
            }
        }
        byte[] bytes = (reply.has(RAW) ? str(reply, RAW) : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (reply.has(HTML) ? HTML : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The request as JSON: a JSON body as it is; form fields, multipart fields and query
     * parameters as properties. An uploaded file is kept in uploads, its field set to its id.
     */
    JsonObject request(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] bytes = readBytes(exchange.getRequestBody());
        JsonObject request = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (type.startsWith("multipart/")) {
            multipart(new String(bytes, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            query = query == null ? new String(bytes, StandardCharsets.UTF_8) : query + "&" + new String(bytes, StandardCharsets.UTF_8);
        } else if (bytes.length > 0) {
            request = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            request.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return request;
    }

    /** Text parts become properties; file parts are stored in uploads under a new id. */
    void multipart(String body, String boundary, JsonObject request) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                String id = "upload-" + (uploads.size() + 1);
                uploads.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
                request.addProperty(name.group(1), id);
            } else {
                request.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---- endpoints ----

    JsonObject login(JsonObject body) {
        JsonObject agent = find("agents", "loginName", str(body, "loginName"));
        if (agent == null || !str(agent, "password").equals(str(body, "password"))) {
            return fail("用户名或密码错误");
        }
        JsonObject reply = agent.deepCopy();
        reply.remove("password");
        reply.addProperty("status", "1");
        reply.addProperty("success", true);
        return reply;
    }

    JsonObject version(JsonObject body) {
        JsonObject reply = state.getAsJsonObject("version").deepCopy();
        reply.addProperty("status", "0");
        return reply;
    }

    JsonObject notices(JsonObject body) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("notices")) {
            if (str(e.getAsJsonObject(), "saleId").equals(str(body, "saleId"))) {
                mine.add(e);
            }
        }
        int limit = num(body, "limit", mine.size());
        return page(mine, num(body, "page", 0) * limit, limit);
    }

    /** Yesterday's (the asked day's) sums over the agent's stores. */
    JsonObject dayFigures(JsonObject body) {
        Figures f = figures(str(body, "saleId"), digits(str(body, "queryDate")));
        JsonObject row = new JsonObject();
        row.addProperty("total_amount", f.amount.toPlainString());
        row.addProperty("total_count", String.valueOf(f.count));
        row.addProperty("hy_store", String.valueOf(f.stores.size()));
        return list(row);
    }

    JsonObject monthFigures(JsonObject body) {
        Figures f = figures(str(body, "saleId"), digits(str(body, "monthDate")));
        JsonObject row = new JsonObject();
        row.addProperty("total_amount", f.amount.toPlainString());
        row.addProperty("total_count", String.valueOf(f.count));
        return list(row);
    }

    /** Merchants and stores taken on in the asked month, or in all when the month is empty. */
    JsonObject merchantFigures(JsonObject body) {
        String month = digits(str(body, "monthDate"));
        Set<String> merchants = new HashSet<>();
        for (JsonElement e : state.getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "saleId").equals(str(body, "saleId")) && digits(str(m, "date")).startsWith(month)) {
                merchants.add(str(m, "merId"));
            }
        }
        int stores = 0;
        for (JsonElement e : state.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject m = find("merchants", "merId", str(s, "merId"));
            if (m != null && str(m, "saleId").equals(str(body, "saleId")) && digits(str(s, "date")).startsWith(month)) {
                stores++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("mer_count", String.valueOf(merchants.size()));
        row.addProperty("store_count", String.valueOf(stores));
        return list(row);
    }

    // ---- state ----

    static class Figures {
        BigDecimal amount = BigDecimal.ZERO;
        int count;
        Set<String> stores = new HashSet<>();
    }

    /** Sums the transactions of the agent's stores whose date starts with the given digits. */
    Figures figures(String saleId, String datePrefix) {
        Figures f = new Figures();
        for (JsonElement e : state.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject store = find("stores", "storeId", str(t, "storeId"));
            JsonObject merchant = store == null ? null : find("merchants", "merId", str(store, "merId"));
            if (merchant != null && str(merchant, "saleId").equals(saleId)
                    && !datePrefix.isEmpty() && digits(str(t, "date")).startsWith(datePrefix)) {
                f.amount = f.amount.add(new BigDecimal(str(t, "amount")));
                f.count++;
                f.stores.add(str(store, "storeId"));
            }
        }
        return f;
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Gives each record with daysAgo a date (yyyy-MM-dd) counted back from today. */
    static void dateRecords(JsonObject state) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (Map.Entry<String, JsonElement> table : state.entrySet()) {
            if (!table.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement e : table.getValue().getAsJsonArray()) {
                JsonObject record = e.getAsJsonObject();
                if (record.has("daysAgo")) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DAY_OF_MONTH, -record.get("daysAgo").getAsInt());
                    record.addProperty("date", format.format(day.getTime()));
                    record.addProperty("createDate", format.format(day.getTime()));
                }
            }
        }
    }

    // ---- replies ----

    /**
     * The private key (PKCS#8, Base64) of the pair whose public key the app has in
     * EncropyUtils.PUBLIC_KEY; only the server holds it.
     */
    static final String PRIVATE_KEY = "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQCcb4wHjDiTOLmLZNNoulLoy3F+a+hybyeSlZJK"
            + "wGw4c0is1Npvlu4zgWL1Pl6MZxO8EdSyvVQsRmJPYI1NDhN2t9FtNs4ibwk1POvqekI2P37mVTzsgxp5LzKcw9eL"
            + "EUWVCI15FrP3yDNVvIE8MJaxQFmgkxlqueM6DYEqHuooBZyPCVQEgQ7A2EndDiDYON9PN3CY6hzQ6SHww9njsKRX"
            + "y4dXrjnCcvTpxhdXPG2qUAYU2g+s8RqCZej/tzjikQFxFcu4jKt8EzKqO16xrwUxdjyVsRdWN4WmbU/E6vA103Wi"
            + "54eQvO/Q95KgES566ak3GAXUB6gg2w/6Y2zHSP9XAgMBAAECggEABPyWos0uJrpf9Rx3r93XwduKXDEXgyVzDUOb"
            + "U8cigVd+/5NoiyhQvxo8GfzJbXNzuAnt6nrtOKQWn4NdExG9Wt+tMLOd3+VY48uQP9851Khrugt7Uz+kaRAUw9Wk"
            + "IRi+S8E87bWryE58x/3EUcHA+jUN0QYfZKCqjBUykRViwQYFTh77s43SmGaHVG1rI6S39Tqve8FIJgnfCszn/zie"
            + "pgPmTDRMsFNH+AAfO/ILfmrcPfflsmg/X+q7dZ2AfBVTkbTBY0B9XQbO0nhPUuNqYT2wS3inDcwYXpJH0WmyIOSW"
            + "p+g4UVK8XCt8BLzt7WFWztNz/7Jb+XOGaAFgIO+zsQKBgQDYjr49XO7QwV0eMR2K8yLkARaBPyyySc4woMOxgWfB"
            + "YT2rs3K6Ub3c1NaftVt7/3y8kj6vY7577bVmRgBw0LauVIfiYo/iNbEh5QOkSaVjuWSpymELVBm1u4qDKrUH8eJx"
            + "8ChOsjCkN+ghjjmFJqA6WtPIJrOL3m/RdD9UrbxW8wKBgQC47YzYo0zB2d+T4INcK72qWnebJv8HG8H0eH/pB1a8"
            + "aF4cVHsb+FJ7NaD/zplQKDxffjueMxDMQSiRR1yNb/yfv+bE0Wn9So5AwipNHfy7LSyys/7jYPU3pBZF2IVCtacO"
            + "NAPKNBaPNfU/3OzR+YGkblteNqpyOWKTME7UoyRXDQKBgFf4zMFiwkUdd/Vu4GB02sSiyICiqEaZAuDwPe8a8Yo2"
            + "NXZNxJp54FYYREPGya46oHJ+OmbHbzcq3pj4cO9jagKxpi3J+kdbpmRtgyg3Hq+/PWxYIUoX1QXldKRKMhZTJblB"
            + "ZS5q5qWfbHZNL4KuqUJraUMSrbdxGh2NSrjchvkPAoGAYOJbmxga26iowNGsIHruGDTjWs7YZ8H8IHeNE+n7YCQR"
            + "wifkg6falqBnI/36Rot97c21sFEyqMAuX8aST6tvH8arQUwxijkoQ/c1sEdYpDurokg47qlab3cxEBC66FNBHWjU"
            + "33fgpdDwFzBIhk2AxUPn7HkZXVSBN3nkovSB0nUCgYAl5Lo+310D4ZELaunIEmkwT8+kEH21tu8eeSpYEC7Pn3JN"
            + "p5bZCtdsftWP5/iMkV4uqqOrrXESTWGwEU4JU9NlmRwyZWMQxL71Zf1kWfA4cMxCp7m4vfiH6EtBiw8uYYAdMplT"
            + "hsimlVq0hX8erDuTcRNukTEbPoT8WTGyTDZbzQ==";

    /**
     * An endpoint of the encrypted channel (Url.getEncry(), OKClient.postEncrpy): the request
     * {"key","value"} is opened with the private key, the reply sealed with the request's AES key.
     */
    public static Handler sealed(Handler handler) {
        return body -> {
            String key = decryptWithBase64(str(body, "key"));
            JsonObject request = JsonParser.parseString(EncropyUtils.decryptor(str(body, "value"), key)).getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.addProperty(RAW, EncropyUtils.encrypt(new Gson().toJson(handler.handle(request)), key));
            return reply;
        };
    }

    /** Opens what the app sealed with EncropyUtils.encryptWithBase64 (RSA), with the private key. */
    static String decryptWithBase64(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.NO_WRAP))));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** Opens what the app sealed with OCJDesUtil.encryptThreeDESECB (3DES), with the same key. */
    static String decryptThreeDESECB(String src) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(OCJDesUtil.KEY.getBytes(StandardCharsets.UTF_8))));
        return new String(cipher.doFinal(Base64.decode(src, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "-1");
        reply.addProperty("message", message);
        return reply;
    }

    /** A reply answered as the given HTML page (text/html) rather than as JSON. */
    public static JsonObject html(String page) {
        JsonObject reply = new JsonObject();
        reply.addProperty(RAW, page);
        reply.addProperty(HTML, true);
        return reply;
    }

    public static JsonObject list(JsonObject... rows) {
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(row);
        }
        return page(data, 0, data.size());
    }

    /** status "0", the rows from offset on, at most limit of them, and the count of all. */
    public static JsonObject page(JsonArray rows, int offset, int limit) {
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) {
            data.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.add("data", data);
        reply.addProperty("count", String.valueOf(rows.size()));
        reply.addProperty("hasNextPage", offset + limit < rows.size());
        return reply;
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static int num(JsonObject o, String key, int otherwise) {
        return str(o, key).isEmpty() ? otherwise : Integer.parseInt(str(o, key));
    }

    static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
