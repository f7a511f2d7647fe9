/*
 * 果米生活后端的替身（stand-in for the app's server）：不是 App 的一部分，真实服务端拿不到，
 * 这里用 JDK 自带的 HTTP 服务在 127.0.0.1 上代替它，供启动命令和测试使用。
 * 协议照 App 自己的代码：POST <base>/<Service>.asmx/Entry，表单字段 args = AES/CBC 加密的
 * "<长度>&<json>" 的 Base64（解不开就当明文 JSON），按 (服务, function) 分派，回 BaseEntityRes 形状的 JSON。
 * 另外回答：图片上传、GetDateTime、热搜词、米币比例、网页、图片（占位图）、安装包（工作目录下同路径的 .apk 文件，
 * 更新服务替身给的下载地址），以及 App 请求的外部服务
 * （百度地理编码、短信网关、银行卡号查询），按路径分派，不论请求里写的是哪个主机（也可作 HTTP 代理）。
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Api.D;
import static backend.Api.I;
import static backend.Api.S;
import static backend.Api.o;

public final class BackendServer {
    /** 与 utils.AESOperator 相同的密钥与偏移量（Const.AESKEY / Const.AESIV 的前 16 字节） */
    private static final byte[] KEY = Arrays.copyOf("AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 16);
    private static final byte[] IV = Arrays.copyOf("AES_IV_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 16);
    private static final Pattern ASMX = Pattern.compile(".*/(\\w+)\\.asmx/(\\w+)$");
    private static final Pattern IMAGE = Pattern.compile("(?i).*\\.(png|jpe?g|gif|bmp|webp)$");

    private final HttpServer http;
    private final ExecutorService pool;
    private volatile Store st;
    private final Map<String, Api.H> table = new HashMap<String, Api.H>();
    private final Map<String, String> sms = Collections.synchronizedMap(new HashMap<String, String>());
    private final Map<String, byte[]> placeholders = Collections.synchronizedMap(new HashMap<String, byte[]>());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port) throws IOException {
        st = new Store(System.getProperty("guomilife.seed", "stubs/backend/seed.json"));
        Catalog.register(table);
        Account.register(table);
        Orders.register(table);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** 在 127.0.0.1 的 port 上启动（0 = 任一空闲端口） */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** 状态回到种子数据（测试之间用：每个测试类从同一份数据开始） */
    public void reset() throws IOException {
        st = new Store(System.getProperty("guomilife.seed", "stubs/backend/seed.json"));
        sms.clear();
    }

    /** 经短信网关发给该手机的最后一条短信内容，没有则 null */
    public String lastSms(String phone) {
        return sms.get(phone);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        new CountDownLatch(1).await();
    }

    // ---- 分派 ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex);
            Matcher m = ASMX.matcher(path);
            if (m.matches()) {
                String op = m.group(2);
                Object res;
                if (op.equals("Entry")) {
                    res = entry(m.group(1), q.containsKey("args") ? q.get("args") : "");
                } else if (op.equals("UpLoadImage")) {
                    res = upload(q);
                } else if (op.equals("GetDateTime")) {
                    res = envelope(o("Time", Store.now()), 0, 200, "");
                } else {
                    res = envelope(null, 0, 404, "接口不存在：" + op);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/geocoder")) {
                send(ex, 200, "application/json; charset=utf-8", geocode(q.get("location")));
            } else if (path.startsWith("/OpenPlatform/OpenApi")) {
                // Unlike a real SMS gateway, nothing is sent here: only the last text for each
                // number is kept in memory for lastSms, and the XML reply always reports result 1,
                // even when m or c is missing.
                if (q.containsKey("m")) {
                    sms.put(q.get("m"), q.get("c"));
                }
                send(ex, 200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><xml name=\""
                        + q.get("action") + "\" result=\"1\"><Item total=\"1\"/></xml>").getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("validateAndCacheCardInfo.json")) {
                send(ex, 200, "application/json; charset=utf-8", cardInfo(q.get("cardNo")));
            } else if (path.endsWith("/hotSearch.txt")) {
                send(ex, 200, "text/plain; charset=utf-8", hotSearch());
            } else if (path.endsWith("/test.txt")) {
                send(ex, 200, "text/plain; charset=utf-8", S(st.seed, "coinScale").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/pingpp/webhooks")) {
                // Ping++ 的付款通知（charge.succeeded）：按 charge 的订单号与金额确认付款，与 CallBack 同一处理，只记一次
                JsonObject event = JsonParser.parseString(String.valueOf(q.get("event"))).getAsJsonObject();
                JsonObject ch = event.getAsJsonObject("data").getAsJsonObject("object");
                JsonObject r = S(event, "type").equals("charge.succeeded") ? entry("MallService", gson.toJson(o("function", "CallBack",
                        "orderno", S(ch, "order_no"), "amount", S(ch, "amount")))) : o("code", 400, "error", "不是付款成功通知");
                send(ex, I(r, "code") == 200 ? 200 : 400, "text/plain; charset=utf-8", S(r, "error").getBytes(StandardCharsets.UTF_8));
            } else if (path.toLowerCase().endsWith(".aspx")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(path.lastIndexOf('/') + 1), q));
            } else if (path.toLowerCase().endsWith(".apk") && !path.contains("..")) {
                file(ex, Paths.get("." + path), "application/vnd.android.package-archive");
            } else if (IMAGE.matcher(path).matches()) {
                image(ex, path.replaceFirst("^/+", ""));
            } else if (path.toLowerCase().endsWith(".mp4")) {
                // 视频：种子数据旁的文件（路径同 VideoPath，如 upload/video/2.mp4）
                file(ex, Paths.get(System.getProperty("guomilife.seed", "stubs/backend/seed.json"))
                        .resolveSibling(path.replaceFirst("^/+", "")), "video/mp4");
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 解密 args，按 (服务, function) 调处理函数 */
    private JsonObject entry(String service, String args) {
        String text = args.trim();
        if (!text.matches("(?s)(\\d+&)?\\{.*")) {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
                text = new String(c.doFinal(Base64.getMimeDecoder().decode(text.replace(' ', '+'))),
                        StandardCharsets.UTF_8);
            } catch (Exception e) {
                // 解不开：按明文处理（加密失败时 App 发的是明文 JSON）
            }
        }
        text = text.replaceFirst("^\\d+&", "");
        JsonObject p;
        try {
            p = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return envelope(null, 0, 400, "参数错误");
        }
        String fn = Api.S(p, "function");
        Api.H h = table.get(service + "/" + fn);
        if (h == null) {
            return envelope(null, 0, 404, "接口不存在：" + service + "/" + fn);
        }
        try {
            Object r;
            synchronized (st) {
                r = h.run(new Api.Req(p, st));
            }
            if (r instanceof Api.Page) {
                return envelope(((Api.Page) r).data, ((Api.Page) r).count, 200, "");
            }
            JsonElement d = gson.toJsonTree(r);
            return envelope(r, d.isJsonArray() ? d.getAsJsonArray().size() : 0, 200, "");
        } catch (Api.Fail f) {
            return envelope(null, 0, f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(null, 0, 500, "服务器繁忙");
        }
    }

    private JsonObject envelope(Object data, int count, int code, String error) {
        JsonObject r = o("code", code, "error", error, "recordcount", count, "recordCount", count);
        if (data != null) {
            r.add("data", gson.toJsonTree(data));
        }
        return r;
    }

    /** 图片上传：filestream 为 Base64，存好后回答路径（model.Shop） */
    private JsonObject upload(Map<String, String> q) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(String.valueOf(q.get("filestream")).replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (data.length == 0) {
            return envelope(null, 0, 201, "图片上传失败");
        }
        String path;
        synchronized (st) {
            path = "upload/user/img" + st.nextId() + (data[0] == (byte) 0x89 ? ".png" : ".jpg");
            st.uploads.put(path, data);
        }
        return envelope(o("ImagePath", path, "SmallImagePath", path, "BigImagePath", path, "PhotoPath", path), 0, 200, "");
    }

    // ---- 外部服务 ----

    /** 百度地理编码：回答离给定点最近的种子城市（及其区县） */
    private byte[] geocode(String location) {
        // Unlike Baidu's reverse geocoding, which gives the actual address at a point, this picks
        // the nearest seed city by plain distance in degrees, then the nearest child area under
        // that city. Street, street number and business are always empty. Seed cities are the
        // areas whose parent has ParentId 0. A location without a comma is treated as 0,0.
        String[] ll = String.valueOf(location).split(",");
        double lat = ll.length > 1 ? Api.num(ll[0]) : 0, lng = ll.length > 1 ? Api.num(ll[1]) : 0;
        JsonObject city = null, district = null;
        synchronized (st) {
            for (JsonObject a : st.areas) {
                JsonObject parent = Store.byId(st.areas, I(a, "ParentId"));
                boolean isCity = parent != null && I(parent, "ParentId") == 0;
                if (isCity && (city == null || near(a, lat, lng) < near(city, lat, lng))) {
                    city = a;
                }
            }
            for (JsonObject a : Store.where(st.areas, "ParentId", I(city, "Id"))) {
                if (district == null || near(a, lat, lng) < near(district, lat, lng)) {
                    district = a;
                }
            }
        }
        JsonObject prov = Store.byId(st.areas, I(city, "ParentId"));
        String d = district == null ? "" : S(district, "Name");
        JsonObject res = o("status", "OK", "result", o("location", o("lng", lng, "lat", lat),
                "formatted_address", S(prov, "Name") + S(city, "Name") + d, "business", "",
                "addressComponent", o("province", S(prov, "Name"), "city", S(city, "Name"), "district", d,
                        "street", "", "street_number", ""), "cityCode", I(city, "Id")));
        return gson.toJson(res).getBytes(StandardCharsets.UTF_8);
    }

    private static double near(JsonObject a, double lat, double lng) {
        return Math.hypot(D(a, "Lat") - lat, D(a, "Lng") - lng);
    }

    /** 银行卡号查询：按种子里的卡 BIN 前缀回答银行代码 */
    private byte[] cardInfo(String cardNo) {
        // A real card lookup checks the number against the issuers' data. This only matches the
        // digits against the comma-separated BIN prefixes in the third field of each seed bank
        // entry. A match always reports cardType DC, whatever kind of card it is. With no match,
        // the reply is validated false with CARD_BIN_NOT_MATCH.
        String no = String.valueOf(cardNo).replaceAll("\\D", "");
        for (JsonElement e : st.seed.getAsJsonArray("banks")) {
            JsonArray b = e.getAsJsonArray();
            for (String bin : b.get(2).getAsString().split(",")) {
                if (!bin.isEmpty() && no.startsWith(bin)) {
                    return gson.toJson(o("cardType", "DC", "bank", b.get(0).getAsString(), "key", no,
                            "messages", new JsonArray(), "validated", true, "stat", "ok")).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        JsonArray msgs = new JsonArray();
        msgs.add(o("errorCodes", "CARD_BIN_NOT_MATCH", "name", "cardNo"));
        return gson.toJson(o("key", no, "messages", msgs, "validated", false, "stat", "ok"))
                .getBytes(StandardCharsets.UTF_8);
    }

    /** 热搜词：销量最高的几样商品名，逗号分隔 */
    private byte[] hotSearch() {
        List<JsonObject> ps;
        synchronized (st) {
            ps = new ArrayList<JsonObject>(st.products);
        }
        Collections.sort(ps, (a, b) -> I(b, "Sold") - I(a, "Sold"));
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < ps.size() && k < 8; k++) {
            sb.append(k == 0 ? "" : ",").append(S(ps.get(k), "Name"));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** WebView 页面：关于、协议、商品/商家详情、评价列表 */
    private byte[] page(String name, Map<String, String> q) {
        StringBuilder b = new StringBuilder();
        synchronized (st) {
            JsonObject texts = st.seed.getAsJsonObject("texts");
            if (name.equalsIgnoreCase("About.aspx")) {
                b.append("<h3>关于果米</h3><p>").append(S(texts, "about")).append("</p>");
            } else if (name.equalsIgnoreCase("Xieyi.aspx")) {
                b.append("<h3>用户协议</h3><p>").append(S(texts, "agreement")).append("</p>");
            } else if (name.equalsIgnoreCase("Index.aspx") || name.equalsIgnoreCase("Product.aspx")) {
                JsonObject p = Store.byId(st.products, (int) Api.num(String.valueOf(q.get("productid"))));
                if (p != null) {
                    b.append("<img src=\"/").append(Store.img(p)).append("\" width=\"100%\"/><h3>").append(S(p, "Name"))
                            .append("</h3><p>￥").append(Api.money(D(p, "Price"))).append("</p><p>")
                            .append(S(p, "Description")).append("</p><p>").append(S(st.shop(I(p, "ShopId")), "Name"))
                            .append("</p>");
                }
            } else if (name.equalsIgnoreCase("Shangjia.aspx")) {
                JsonObject s = st.shop((int) Api.num(String.valueOf(q.get("shopid"))));
                if (s != null) {
                    b.append("<h3>").append(S(s, "Name")).append("</h3><p>").append(S(s, "Address")).append("</p><p>")
                            .append(S(s, "Phone")).append("</p><p>").append(S(s, "Content")).append("</p>");
                }
            } else if (name.equalsIgnoreCase("Pinglun.aspx")) {
                int id = (int) Api.num(String.valueOf(q.get("id")));
                for (JsonObject r : st.reviewsOf("1".equals(q.get("type")) ? "ShopId" : "ProductId", id)) {
                    JsonObject v = Views.review(st, r);
                    b.append("<div><b>").append(S(v, "UserName")).append("</b> ").append(S(v, "ProductScore"))
                            .append("分 ").append(S(v, "OperateTime")).append("<p>").append(S(v, "Content"))
                            .append("</p></div>");
                }
            }
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><script>function startFunction(){}</script>"
                + "</head><body>" + (b.length() == 0 ? "<p>暂无内容</p>" : b) + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** 上传过的图片原样返回；其余图片路径给一张按路径取色的纯色占位 PNG */
    private void image(HttpExchange ex, String path) throws IOException {
        byte[] up;
        synchronized (st) {
            up = st.uploads.get(path);
        }
        if (up != null) {
            send(ex, 200, up[0] == (byte) 0x89 ? "image/png" : "image/jpeg", up);
            return;
        }
        byte[] png = placeholders.get(path);
        if (png == null) {
            // Paths that were never uploaded get a 96x96 solid-colour PNG instead of a real
            // picture. The hue comes from the path's hash, so the same path always gets the same
            // colour, and each image is built once and cached in placeholders.
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < 96; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            placeholders.put(path, png);
        }
        send(ex, 200, "image/png", png);
    }

    /** 磁盘上的文件（安装包、视频），没有则 404 */
    private void file(HttpExchange ex, Path file, String type) throws IOException {
        if (!Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, Files.readAllBytes(file));
    }

    // ---- HTTP 小工具 ----

    /** 查询串与表单体的参数（UTF-8） */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        if (ex.getRequestURI().getRawQuery() != null) {
            form(ex.getRequestURI().getRawQuery(), m);
        }
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        form(new String(body.toByteArray(), StandardCharsets.UTF_8), m);
        return m;
    }

    private static void form(String s, Map<String, String> m) {
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                try {
                    m.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                } catch (IOException | IllegalArgumentException e) {
                    m.put(kv.substring(0, eq), kv.substring(eq + 1));
                }
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
