/*
 * 果米生活后端的替身（stand-in for the app's server）：不是 App 的一部分。
 * 本文件：服务端状态。目录（地区、分类、商家、商品、评价、广告……）从种子文件读入，
 * 用户、地址、购物车、订单、钱包流水、收藏、好友、消息等都在内存里，随每次调用变化。
 * 种子里带一个演示用户（手机 13800000000，密码 123456，支付密码 123456），让各页面有数据可看。
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.B;
import static backend.Api.D;
import static backend.Api.I;
import static backend.Api.S;
import static backend.Api.o;
import static backend.Api.r2;

final class Store {
    /** 钱包流水类型：米币（积分）、余额、健康金 */
    static final int POINT = 8, MONEY = 9, HEALTH = 10;

    final List<JsonObject> areas, cats, pcats, shops, products, reviews, ads, users;
    final List<JsonObject> addrs = new ArrayList<JsonObject>(), basket = new ArrayList<JsonObject>();
    final List<JsonObject> bills = new ArrayList<JsonObject>(), favs = new ArrayList<JsonObject>();
    final List<JsonObject> stmts = new ArrayList<JsonObject>(), msgs = new ArrayList<JsonObject>();
    final List<JsonObject> friends = new ArrayList<JsonObject>(), applies = new ArrayList<JsonObject>();
    final List<JsonObject> pays = new ArrayList<JsonObject>(), withdraws = new ArrayList<JsonObject>();
    final List<JsonObject> comms = new ArrayList<JsonObject>(), cashouts = new ArrayList<JsonObject>();
    final List<JsonObject> cards = new ArrayList<JsonObject>(), feedback = new ArrayList<JsonObject>();
    final List<JsonObject> applications = new ArrayList<JsonObject>();
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    final JsonObject seed;
    private int next = 20000;

    Store(String seedPath) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        areas = rows("areas", "Id", "ParentId", "Name", "Lat", "Lng");
        cats = rows("cats", "Id", "ParentId", "Name");
        pcats = rows("pointCats", "Id", "ParentId", "Name", "Description", "Tag");
        reviews = rows("reviews", "ShopId", "ProductId", "UserId", "Score", "Content", "OperateTime");
        ads = rows("ads", "Type", "ImageUrl");
        shops = Api.list(seed.getAsJsonArray("shops"));
        products = Api.list(seed.getAsJsonArray("products"));
        users = Api.list(seed.getAsJsonArray("users"));
        for (JsonObject r : reviews) {
            r.addProperty("Id", nextId());
        }
        for (JsonObject a : ads) {
            a.addProperty("Id", nextId());
        }
        // 演示用户的数据：地址、流水、订单、收藏、好友、消息、佣金
        for (JsonObject a : Api.list(seed.getAsJsonArray("addresses"))) {
            a.addProperty("Id", nextId());
            addrs.add(a);
        }
        for (JsonObject s : rows("statements", "UserId", "Type", "Amount", "Description", "OperateTime")) {
            stmts.add(s);
        }
        for (JsonObject f : rows("favourites", "UserId", "Type", "TargetId")) {
            fav(I(f, "UserId"), I(f, "Type"), I(f, "TargetId"));
        }
        for (JsonObject f : rows("friends", "A", "B")) {
            befriend(I(f, "A"), I(f, "B"));
        }
        for (JsonObject f : rows("applies", "FromId", "ToId")) {
            f.addProperty("Id", nextId());
            applies.add(f);
        }
        for (JsonObject m : rows("messages", "UserId", "Name", "Content")) {
            msg(I(m, "UserId"), S(m, "Name"), S(m, "Content"));
        }
        for (JsonObject c : rows("commissions", "UserId", "FromId", "Level", "Amount", "OperateTime")) {
            comms.add(c);
        }
        for (JsonObject b : Api.list(seed.getAsJsonArray("bills"))) {
            JsonObject bill = newBill(I(b, "BuyerId"), S(b, "Kind"), I(b, "ShopId"));
            for (JsonElement it : b.has("Items") ? b.getAsJsonArray("Items") : new JsonArray()) {
                JsonArray a = it.getAsJsonArray();
                JsonObject p = byId(products, a.get(0).getAsInt());
                addItem(bill, p, spec(p, 0), a.get(1).getAsInt());
            }
            if (b.has("Amount")) {
                bill.addProperty("Amount", D(b, "Amount"));
            }
            if (b.has("LiveryNo")) {
                bill.addProperty("LiveryName", S(b, "LiveryName"));
                bill.addProperty("LiveryNo", S(b, "LiveryNo"));
            }
            bill.addProperty("State", I(b, "State"));
            if (I(b, "State") > 0) {
                bill.addProperty("PayTime", now());
                bill.addProperty("BuyCode", buyCode(bill));
            }
            JsonObject ad = defaultAddr(I(b, "BuyerId"));
            if (ad != null) {
                bill.addProperty("AddressId", I(ad, "Id"));
            }
        }
    }

    private List<JsonObject> rows(String key, String... cols) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (!seed.has(key)) {
            return out;
        }
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = new JsonObject();
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < cols.length && k < a.size(); k++) {
                o.add(cols[k], a.get(k));
            }
            out.add(o);
        }
        return out;
    }

    int nextId() {
        return ++next;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) {
            if (I(o, "Id") == id) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> where(List<JsonObject> list, String k, int v) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : list) {
            if (I(o, k) == v) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject user(int id) {
        return byId(users, id);
    }

    JsonObject shop(int id) {
        return byId(shops, id);
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (S(u, "Phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    // ---- 地区与分类 ----

    /** 商家是否在地区 areaId 之内（本身或其上级）；0 表示不限 */
    boolean inArea(int areaOfShop, int areaId) {
        if (areaId <= 0) {
            return true;
        }
        for (int a = areaOfShop, n = 0; a > 0 && n < 10; n++) {
            if (a == areaId) {
                return true;
            }
            JsonObject x = byId(areas, a);
            a = x == null ? 0 : I(x, "ParentId");
        }
        return false;
    }

    /** 地区名比较时去掉“市/省/区/县”后缀 */
    static String bare(String n) {
        return n.trim().replaceAll("(省|市|区|县)$", "");
    }

    String catName(int id) {
        JsonObject c = byId(cats, id);
        return c == null ? "" : S(c, "Name");
    }

    int topCat(int id) {
        JsonObject c = byId(cats, id);
        return c == null ? 0 : I(c, "ParentId") == 0 ? id : I(c, "ParentId");
    }

    /** 积分商城分类 cat 之内（本身或子类）的商品；cat<=0 为全部积分商品 */
    boolean inPointCat(JsonObject p, int cat) {
        if (!S(p, "Kind").equals("point")) {
            return false;
        }
        int pc = I(p, "PCat");
        JsonObject c = byId(pcats, pc);
        return cat <= 0 || pc == cat || (c != null && I(c, "ParentId") == cat);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) {
            return 0;
        }
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r2(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    double km(JsonObject shop, double lat, double lng) {
        return km(lat, lng, D(shop, "Lat"), D(shop, "Lng"));
    }

    // ---- 统计 ----

    List<JsonObject> shopProducts(int shopId, String kind) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : products) {
            if (I(p, "ShopId") == shopId && (kind == null || S(p, "Kind").equals(kind))) {
                out.add(p);
            }
        }
        return out;
    }

    int sold(int shopId) {
        int n = 0;
        for (JsonObject p : shopProducts(shopId, null)) {
            n += I(p, "Sold");
        }
        return n;
    }

    List<JsonObject> reviewsOf(String k, int id) {
        List<JsonObject> out = where(reviews, k, id);
        java.util.Collections.reverse(out);
        return out;
    }

    int avgScore(int shopId) {
        List<JsonObject> rs = where(reviews, "ShopId", shopId);
        double s = 0;
        for (JsonObject r : rs) {
            s += D(r, "Score");
        }
        return rs.isEmpty() ? 5 : (int) Math.round(s / rs.size());
    }

    JsonObject findFav(int userId, int type, int target) {
        for (JsonObject f : favs) {
            if (I(f, "UserId") == userId && I(f, "Type") == type && I(f, "TargetId") == target) {
                return f;
            }
        }
        return null;
    }

    JsonObject fav(int userId, int type, int target) {
        JsonObject f = findFav(userId, type, target);
        if (f == null) {
            f = o("Id", nextId(), "UserId", userId, "Type", type, "TargetId", target, "OperateTime", now());
            favs.add(f);
        }
        return f;
    }

    int fans(int shopId) {
        int n = 0;
        for (JsonObject f : favs) {
            n += I(f, "Type") == 1 && I(f, "TargetId") == shopId ? 1 : 0;
        }
        return n;
    }

    // ---- 钱包、消息、好友 ----

    double balance(int userId, int type) {
        double s = 0;
        for (JsonObject t : stmts) {
            if (I(t, "UserId") == userId && I(t, "Type") == type) {
                s += D(t, "Amount");
            }
        }
        return r2(s);
    }

    void stmt(int userId, int type, double amount, String desc) {
        stmts.add(o("UserId", userId, "Type", type, "Amount", r2(amount), "Description", desc,
                "OperateTime", now()));
    }

    /** 扣米币，不足则失败 */
    void spendPoints(int userId, double amount, String desc) throws Api.Fail {
        if (amount <= 0) {
            throw Api.fail("金额不正确");
        }
        if (balance(userId, POINT) < amount) {
            throw Api.fail("您的米币不足");
        }
        stmt(userId, POINT, -amount, desc);
    }

    void msg(int userId, String title, String content) {
        msgs.add(0, o("Id", nextId(), "UserId", userId, "Name", title, "Content", content, "PublishTime", now()));
    }

    JsonObject friendRow(int userId, int friendId) {
        for (JsonObject f : friends) {
            if (I(f, "UserId") == userId && I(f, "FriendId") == friendId) {
                return f;
            }
        }
        return null;
    }

    void befriend(int a, int b) {
        if (friendRow(a, b) == null) {
            friends.add(o("Id", nextId(), "UserId", a, "FriendId", b, "RName", ""));
        }
        if (friendRow(b, a) == null) {
            friends.add(o("Id", nextId(), "UserId", b, "FriendId", a, "RName", ""));
        }
    }

    JsonObject defaultAddr(int userId) {
        JsonObject first = null;
        for (JsonObject a : addrs) {
            if (I(a, "ShopId") == userId) {
                if (B(a, "IsDefault")) {
                    return a;
                }
                first = first == null ? a : first;
            }
        }
        return first;
    }

    // ---- 商品规格与订单 ----

    /** 商品规格：种子里的 Specs [[名称,价格,库存]]，没有则一个“默认”规格 */
    List<JsonObject> specs(JsonObject p) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonArray sp = p.has("Specs") ? p.getAsJsonArray("Specs") : null;
        int n = sp == null ? 1 : sp.size();
        for (int k = 0; k < n; k++) {
            JsonArray a = sp == null ? null : sp.get(k).getAsJsonArray();
            out.add(o("Id", I(p, "Id") * 100 + k + 1, "Name", a == null ? "默认" : a.get(0).getAsString(),
                    "ImagePath", S(p, "ImagePath").isEmpty() ? img(p) : S(p, "ImagePath"),
                    "Price", a == null ? D(p, "Price") : a.get(1).getAsDouble(),
                    "StockNum", a == null ? I(p, "Stock") : a.get(2).getAsInt()));
        }
        return out;
    }

    JsonObject spec(JsonObject p, int index) {
        return specs(p).get(index);
    }

    /** 按规格 id 找规格，找不到用第一个 */
    JsonObject specById(JsonObject p, int specId) {
        for (JsonObject s : specs(p)) {
            if (I(s, "Id") == specId) {
                return s;
            }
        }
        return spec(p, 0);
    }

    JsonObject newBill(int buyerId, String kind, int shopId) {
        int id = nextId();
        JsonObject b = o("Id", id, "BillNo", today().replace("-", "") + id, "BuyerId", buyerId, "Kind", kind,
                "ShopId", shopId, "State", 0, "BuildTime", now(), "PayTime", "", "PeisongId", "2",
                "Items", new JsonArray(), "BuyerMessage", "");
        bills.add(b);
        return b;
    }

    void addItem(JsonObject bill, JsonObject p, JsonObject spec, int num) {
        if (I(bill, "ShopId") == 0) {
            bill.addProperty("ShopId", I(p, "ShopId"));
        }
        bill.getAsJsonArray("Items").add(o("Id", nextId(), "ProductId", I(p, "Id"), "PriceId", I(spec, "Id"),
                "PriceName", S(spec, "Name"), "Price", D(spec, "Price"), "Num", num));
    }

    double fee(JsonObject bill) {
        JsonObject s = shop(I(bill, "ShopId"));
        return s == null || S(bill, "PeisongId").equals("1") || goods(bill) >= D(s, "Postage") && D(s, "Postage") > 0
                ? 0 : D(s, "Fee");
    }

    double goods(JsonObject bill) {
        double t = 0;
        for (JsonElement e : bill.getAsJsonArray("Items")) {
            t += D(e.getAsJsonObject(), "Price") * I(e.getAsJsonObject(), "Num");
        }
        return r2(t);
    }

    /** 订单总价：商品单价×数量之和加运费；到店支付单为支付金额 */
    double total(JsonObject bill) {
        return bill.has("Amount") ? D(bill, "Amount") : r2(goods(bill) + fee(bill));
    }

    static String buyCode(JsonObject bill) {
        return String.valueOf(10000000 + (I(bill, "Id") * 7919L) % 90000000);
    }

    // ---- 图片路径（都由 BackendServer 生成占位图） ----

    static String img(JsonObject p) {
        return "upload/product/" + I(p, "Id") + ".jpg";
    }

    static String shopImg(int id) {
        return "upload/shop/" + id + ".jpg";
    }

    String userPhoto(JsonObject u) {
        return S(u, "PhotoPath").isEmpty() ? "upload/user/" + I(u, "Id") + ".png" : S(u, "PhotoPath");
    }

    String displayName(JsonObject u) {
        return !S(u, "NicName").isEmpty() ? S(u, "NicName") : S(u, "Phone");
    }
}
