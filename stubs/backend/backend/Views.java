/*
 * 果米生活后端的替身（stand-in for the app's server）：不是 App 的一部分。
 * 本文件：把内存状态写成 App 模型的形状（键名 = App 模型类的 Java 字段名，Gson 直接读入）。
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.B;
import static backend.Api.D;
import static backend.Api.I;
import static backend.Api.S;
import static backend.Api.money;
import static backend.Api.o;

final class Views {
    private Views() {
    }

    private static String or(String v, String dflt) {
        return v.isEmpty() ? dflt : v;
    }

    /** 用户（model.User） */
    static JsonObject user(Store st, JsonObject u) {
        int id = I(u, "Id");
        return o("Id", id, "UserName", S(u, "Phone"), "Phone", S(u, "Phone"), "PhoneBind", S(u, "Phone"),
                "Name", or(S(u, "Name"), S(u, "NicName")), "NicName", S(u, "NicName"), "RemarkName", "",
                "PhotoPath", st.userPhoto(u), "BackImage", "upload/user/" + id + "_back.jpg",
                "Token", "token-" + id, "IsSetPayPwd", !S(u, "PayPwd").isEmpty(), "RegTime", S(u, "RegTime"),
                "Type", "1", "OpenId", S(u, "OpenId"), "TotalMoney", money(st.balance(id, Store.MONEY)),
                "FreezeMoney", "0.00", "FansNum", "" + (Account.subordinates(st, id, false).size()
                + Account.subordinates(st, id, true).size()), "MinPrice", "0", "IsFavorite", "0", "CardMinPrice", "0",
                "CardJiFenRate", "0", "JifenRate", "0", "CouponMin", "0", "CouponMax", "0",
                "OpenTime", "1900-01-01 00:00:00", "Lat", "0", "Lng", "0", "Address", "", "Content", "",
                "Description", "", "Key", "" + id, "UserId", "" + id);
    }

    /** 商家以 model.User 的形状（商家主页、商家详情的 result1） */
    static JsonObject shopUser(Store st, JsonObject s, int buyerId) {
        int id = I(s, "Id");
        List<JsonObject> ps = new ArrayList<JsonObject>();
        for (JsonObject p : st.shopProducts(id, null)) {
            ps.add(product(st, p, 0, 0));
        }
        List<JsonObject> mgr = new ArrayList<JsonObject>();
        JsonArray names = s.has("Managers") ? s.getAsJsonArray("Managers") : new JsonArray();
        for (int k = 0; k < names.size(); k++) {
            mgr.add(o("Id", "" + (id * 100 + k + 1), "Name", names.get(k).getAsString(),
                    "UserName", S(s, "Phone"), "PhotoPath", "upload/user/s" + id + "_" + k + ".png"));
        }
        String cat = st.catName(I(s, "CatId"));
        return o("Id", id, "Name", S(s, "Name"), "UserName", S(s, "Phone"), "Phone", S(s, "Phone"),
                "Address", S(s, "Address"), "Lat", S(s, "Lat"), "Lng", S(s, "Lng"), "LatForPhone", S(s, "Lat"),
                "LngForPhone", S(s, "Lng"), "PhotoPath", Store.shopImg(id), "BackImage", "upload/shop/" + id + "_back.jpg",
                "Content", "<p>" + S(s, "Content") + "</p>", "Description", or(S(s, "Description"), S(s, "Content")),
                "KeyWord", S(s, "KeyWord"), "JifenRate", money(D(s, "JifenRate")),
                "CardMinPrice", money(D(s, "CardMinPrice")), "CardJiFenRate", money(D(s, "CardJiFenRate")),
                "MinPrice", money(D(s, "MinPrice")), "CouponMin", money(D(s, "CouponMin")),
                "CouponMax", money(D(s, "CouponMax")), "isCoupon", D(s, "CouponMax") > 0 ? "1" : "0",
                "isCard", D(s, "CardMinPrice") > 0 ? "1" : "0", "isSpend", D(s, "MinPrice") > 0 ? "1" : "0",
                "OpenTime", or(S(s, "OpenTime"), "1900-01-01 00:00:00"), "CategoryName", or(cat, shopCategory(st, s)),
                "VideoPath", S(s, "VideoPath"), "IsFavorite", st.findFav(buyerId, 1, id) == null ? "0" : "1",
                "FansNum", "" + st.fans(id), "ProductList", ps, "ManagerList", mgr, "Type", "2",
                "IsSetPayPwd", false, "ShopAnnouncement", S(s, "Content"), "RegTime", "");
    }

    /** 便利店/线上店的分类名 */
    static String shopCategory(Store st, JsonObject s) {
        if (I(s, "Store") > 0) {
            return I(s, "Store") == 2 ? "水果店" : "便利店";
        }
        JsonObject pc = Store.byId(st.pcats, I(s, "PCat"));
        return pc != null ? S(pc, "Name") : st.catName(I(s, "CatId"));
    }

    /** 商家列表项（model.DianPuNew） */
    static JsonObject dianPu(Store st, JsonObject s, double lat, double lng) {
        int id = I(s, "Id");
        List<JsonObject> ps = new ArrayList<JsonObject>();
        for (JsonObject p : st.shopProducts(id, "shop")) {
            ps.add(product(st, p, lat, lng));
        }
        String cat = st.catName(I(s, "CatId"));
        boolean food = st.topCat(I(s, "CatId")) == I(st.cats.get(0), "Id");
        return o("Id", id, "Name", S(s, "Name"), "PhotoPath", Store.shopImg(id), "Address", S(s, "Address"),
                "SeleNum", "" + st.sold(id), "SaleNum", "" + st.sold(id), "Lat", S(s, "Lat"), "Lng", S(s, "Lng"),
                "Category", cat, "CategoryName", cat, "RenJun", D(s, "RenJun"), "JifenRate", D(s, "JifenRate"),
                "AvgScore", st.avgScore(id), "Length", st.km(s, lat, lng), "KeyWord", S(s, "KeyWord"),
                "Flg", food ? "0" : "1", "ProductList", ps,
                "IsHaveAdvertise", s.has("Jobs") ? "1" : "0", "isCoupon", D(s, "CouponMax") > 0 ? "1" : "0",
                "CouponMin", money(D(s, "CouponMin")), "CouponMax", money(D(s, "CouponMax")),
                "Phone", S(s, "Phone"), "isCard", D(s, "CardMinPrice") > 0 ? "1" : "0",
                "isSpend", D(s, "MinPrice") > 0 ? "1" : "0", "MinPrice", money(D(s, "MinPrice")),
                "CardMinPrice", money(D(s, "CardMinPrice")), "CardJiFenRate", money(D(s, "CardJiFenRate")));
    }

    /** 商家（model.Shop：便利店、线上店、商品的 ShopMassage） */
    static JsonObject shop(Store st, JsonObject s, double lat, double lng) {
        int id = I(s, "Id");
        List<JsonObject> pics = new ArrayList<JsonObject>();
        for (int k = 1; k <= 4; k++) {
            String pth = "upload/shop/" + id + "/pic" + k + ".jpg";
            pics.add(o("Id", k, "FilePath", pth, "ImagePath", pth));
        }
        return o("Id", "" + id, "Name", S(s, "Name"), "Address", S(s, "Address"), "Phone", S(s, "Phone"),
                "Lat", S(s, "Lat"), "Lng", S(s, "Lng"), "LatForPhone", S(s, "Lat"), "LngForPhone", S(s, "Lng"),
                "Length", "" + st.km(s, lat, lng), "ShopCategory", shopCategory(st, s), "PictureList", pics,
                "list", pics, "MainCategory", shopCategory(st, s), "ProductNum", "" + st.shopProducts(id, null).size(),
                "FansNum", "" + st.fans(id), "JifenRate", money(D(s, "JifenRate")), "RenJun", money(D(s, "RenJun")),
                "MinPrice", money(D(s, "MinPrice")), "CategoryId", "" + I(s, "CatId"),
                "CategoryName", shopCategory(st, s), "PhotoPath", Store.shopImg(id), "ImagePath", Store.shopImg(id),
                "BackImage", "upload/shop/" + id + "_back.jpg", "Postage", money(D(s, "Postage")),
                "OverPostage", money(D(s, "Fee")), "PostageFlg", D(s, "Postage") > 0 ? "1" : "0",
                "SaleNum", "" + st.sold(id), "star", "" + st.avgScore(id), "ShopState", 1);
    }

    /** 时间窗口 [开始, 结束]：今日特价按种子里的场次，其余为当天全天 */
    static String[] window(Store st, JsonObject p) {
        String d = Store.today();
        if (B(p, "Today")) {
            JsonArray s = st.seed.getAsJsonArray("sessions").get(I(p, "Session")).getAsJsonArray();
            return new String[]{d + " " + s.get(0).getAsString(), d + " " + s.get(1).getAsString()};
        }
        return new String[]{d + " 00:00:00", d + " 23:59:59"};
    }

    /** 商品（model.Product） */
    static JsonObject product(Store st, JsonObject p, double lat, double lng) {
        JsonObject s = st.shop(I(p, "ShopId"));
        String[] w = window(st, p);
        return o("Id", I(p, "Id"), "Name", S(p, "Name"), "ShopId", I(p, "ShopId"), "ShopName", S(s, "Name"),
                "Description", or(S(p, "Description"), S(p, "Name")), "Length", st.km(s, lat, lng),
                "Price", D(p, "Price"), "ImagePath", Store.img(p), "ShowOrder", "" + (int) D(p, "Price"),
                "SeleNum", I(p, "Sold"), "SaleNum", I(p, "Sold"), "CategoryName", st.catName(I(s, "CatId")),
                "MaxStockNum", "" + I(p, "Stock"), "StockNum", I(p, "Stock"),
                "MinPrice", money(p.has("MinPrice") ? D(p, "MinPrice") : D(p, "Price")),
                "TodayRecommendStart", w[0], "TodayRecommendEnd", w[1], "AvgScore", avg(st, p));
    }

    static int avg(Store st, JsonObject p) {
        List<JsonObject> rs = Store.where(st.reviews, "ProductId", I(p, "Id"));
        double t = 0;
        for (JsonObject r : rs) {
            t += D(r, "Score");
        }
        return rs.isEmpty() ? 5 : (int) Math.round(t / rs.size());
    }

    /** 积分商城商品（model.CaiDanList）；MinPrice 为所属店铺的包邮门槛 */
    static JsonObject caiDan(Store st, JsonObject p) {
        JsonObject s = st.shop(I(p, "ShopId"));
        String[] w = window(st, p);
        return o("Id", I(p, "Id"), "Name", S(p, "Name"), "TodayRecommend", B(p, "Today"),
                "TodayRecommendStart", w[0], "TodayRecommendEnd", w[1], "Price", D(p, "Price"),
                "ScanNum", I(p, "Scan"), "ImagePath", Store.img(p), "StockNum", "" + I(p, "Stock"),
                "SaleNum", "" + I(p, "Sold"), "SalesPrice", money(D(p, "SalesPrice")),
                "Address", S(s, "Address"), "MinPrice", (int) D(s, "Postage"));
    }

    /** 评价（model.ShopDetailPingJiaEntity / PingJia 共用的键） */
    static JsonObject review(Store st, JsonObject r) {
        JsonObject u = st.user(I(r, "UserId"));
        JsonObject p = Store.byId(st.products, I(r, "ProductId"));
        List<JsonObject> pics = new ArrayList<JsonObject>();
        for (JsonElement e : r.has("Pictures") ? r.getAsJsonArray("Pictures") : new JsonArray()) {
            pics.add(o("Path", e.getAsString(), "FilePath", e.getAsString(), "ImagePath", e.getAsString()));
        }
        String name = u == null ? "匿名用户" : st.displayName(u);
        return o("Id", "" + I(r, "Id"), "Content", S(r, "Content"), "OperateTime", S(r, "OperateTime"),
                "ProductScore", "" + I(r, "Score"), "PhotoPath", u == null ? "upload/user/0.png" : st.userPhoto(u),
                "UserName", name, "Picture", pics, "filelist", pics, "PictureList", pics,
                "member_username", name, "member_nickname", name, "comment_level", "" + I(r, "Score"),
                "comment_time", S(r, "OperateTime"), "comment_content", S(r, "Content"),
                "ProductName", p == null ? S(st.shop(I(r, "ShopId")), "Name") : S(p, "Name"), "BillId", I(r, "BillId"),
                "ProductNum", 1, "Type", 1);
    }

    /** 收货地址（model.MyAddress，也带 AddressNew/AddressList 读的键） */
    static JsonObject address(JsonObject a) {
        return o("Id", I(a, "Id"), "AddressDetail", S(a, "AddressDetail"), "AreaId", I(a, "AreaId"),
                "IsDefault", B(a, "IsDefault"), "Lat", S(a, "Lat"), "Lng", S(a, "Lng"), "ShopId", I(a, "ShopId"),
                "Phone", S(a, "Phone"), "PostCode", S(a, "PostCode"), "Name", S(a, "Name"), "Distance", 0);
    }

    /** 订单明细行（model.DingDan_DianPu 的 BillDetailList 与 ChildrenItem 共用） */
    static JsonObject item(Store st, JsonObject b, JsonObject it) {
        JsonObject p = Store.byId(st.products, I(it, "ProductId"));
        JsonObject s = st.shop(I(p, "ShopId"));
        double price = D(it, "Price");
        int n = I(it, "Num");
        return o("Id", I(it, "Id"), "id", I(it, "Id"), "ProductId", I(it, "ProductId"),
                "BillId", b == null ? 0 : I(b, "Id"), "DetailPrice", Api.r2(price * n),
                "ProductImage", Store.img(p), "ProductName", S(p, "Name"), "ProductNum", n, "ProductPrice", price,
                "ProductPriceId", I(it, "PriceId"), "ProductPriceName", S(it, "PriceName"),
                "ShopName", S(s, "Name"), "ShopId", I(s, "Id"), "StockNum", "" + I(p, "Stock"));
    }

    /** 订单（model.DingDan_DianPu，另带 App 读取的 BuyCode；CancleState 1 为已申请退款；Flg 0 未付，已付的 1 到付（有运费）2 包邮） */
    static JsonObject bill(Store st, JsonObject b) {
        JsonObject s = st.shop(I(b, "ShopId"));
        JsonObject u = st.user(I(b, "BuyerId"));
        List<JsonObject> items = new ArrayList<JsonObject>();
        int n = 0;
        for (JsonElement e : b.getAsJsonArray("Items")) {
            items.add(item(st, b, e.getAsJsonObject()));
            n += I(e.getAsJsonObject(), "Num");
        }
        List<JsonObject> al = new ArrayList<JsonObject>();
        JsonObject a = Store.byId(st.addrs, I(b, "AddressId"));
        if (a != null) {
            JsonObject v = address(a);
            v.addProperty("Id", "" + I(a, "Id"));
            al.add(v);
        }
        return o("Id", I(b, "Id"), "BillNo", S(b, "BillNo"), "BuildTime", S(b, "BuildTime"),
                "PayTime", S(b, "PayTime"), "BillRemark", S(b, "BuyerMessage"), "BillState", I(b, "State"),
                "BuyerId", I(b, "BuyerId"), "BuyerMessage", S(b, "BuyerMessage"),
                "BuyerName", u == null ? "" : st.displayName(u), "Num", "" + n,
                "Type", S(b, "Kind").equals("mall") ? 2 : S(b, "Kind").equals("daodian") ? 1 : 0,
                "TotalPrice", st.total(b), "TransportationFee", (int) st.fee(b),
                "ShopName", s == null ? "" : S(s, "Name"), "PhotoPath", Store.shopImg(I(b, "ShopId")),
                "ShopPhone", s == null ? "" : S(s, "Phone"), "ShopAddress", s == null ? "" : S(s, "Address"),
                "AddressList", al, "BillDetailList", items, "BuyCode", S(b, "BuyCode"),
                "CancleState", B(b, "Refund") ? 1 : 0, "Flg", I(b, "State") <= 0 ? 0 : st.fee(b) > 0 ? 1 : 2);
    }

    /** 购物车按店分组（model.GroupItem 列表） */
    static List<JsonObject> basket(Store st, int userId) {
        Map<Integer, List<JsonObject>> byShop = new LinkedHashMap<Integer, List<JsonObject>>();
        for (JsonObject it : Store.where(st.basket, "UserId", userId)) {
            JsonObject p = Store.byId(st.products, I(it, "ProductId"));
            int sid = I(p, "ShopId");
            if (!byShop.containsKey(sid)) {
                byShop.put(sid, new ArrayList<JsonObject>());
            }
            byShop.get(sid).add(item(st, null, it));
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (Map.Entry<Integer, List<JsonObject>> en : byShop.entrySet()) {
            JsonObject s = st.shop(en.getKey());
            double t = 0;
            for (JsonObject x : en.getValue()) {
                t += D(x, "DetailPrice");
            }
            JsonObject head = o("Id", en.getKey(), "ShopId", "" + en.getKey(), "Name", S(s, "Name"),
                    "PhotoPath", Store.shopImg(en.getKey()), "DetailList", en.getValue());
            List<JsonObject> heads = new ArrayList<JsonObject>();
            heads.add(head);
            out.add(o("ShopId", "" + en.getKey(), "ShopMessage", head, "Shop", heads, "DetailList", en.getValue(),
                    "ShopName", S(s, "Name"), "TotalPrice", Api.r2(t), "BillDetailList", en.getValue()));
        }
        return out;
    }

    /** 积分商品详情（model.SelectProductByIdBean） */
    static JsonObject productBean(Store st, JsonObject p, int userId) {
        JsonObject s = st.shop(I(p, "ShopId"));
        List<JsonObject> rs = new ArrayList<JsonObject>();
        int good = 0;
        for (JsonObject r : st.reviewsOf("ProductId", I(p, "Id"))) {
            rs.add(review(st, r));
            good += D(r, "Score") >= 4 ? 1 : 0;
        }
        List<JsonObject> pics = new ArrayList<JsonObject>();
        for (int k = 1; k <= 3; k++) {
            pics.add(o("Id", k, "ImagePath", "upload/product/" + I(p, "Id") + "_" + k + ".jpg", "ImageUrl", "",
                    "ShowOrder", k));
        }
        List<JsonObject> shops = new ArrayList<JsonObject>();
        shops.add(shop(st, s, 0, 0));
        JsonObject pc = Store.byId(st.pcats, I(p, "PCat"));
        String[] w = window(st, p);
        return o("Id", I(p, "Id"), "Name", S(p, "Name"), "ImagePath", Store.img(p), "Price", D(p, "Price"),
                "SalesPrice", (int) D(p, "SalesPrice"), "StockNum", I(p, "Stock"), "SaleNum", I(p, "Sold"),
                "BuyNum", "" + I(p, "Sold"), "ScanNum", I(p, "Scan"), "CategoryId", I(p, "PCat"),
                "CategoryName", pc == null ? "" : S(pc, "Name"), "Content", or(S(p, "Description"), S(p, "Name")),
                "IsFavorite", st.findFav(userId, 2, I(p, "Id")) == null ? "0" : "1", "IsRecommend", B(p, "Today"),
                "TodayRecommend", B(p, "Today"), "TodayRecommendStart", w[0], "TodayRecommendEnd", w[1],
                "PinglunCount", rs.size(), "ProductAppraiseList", rs, "AppraiseTotal", o("Total", rs.size(), "Good", good),
                "PicList", pics, "ShopMassage", shops, "priceList", st.specs(p), "ProductPriceList", st.specs(p));
    }
}
