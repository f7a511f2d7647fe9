/*
 * 果米生活后端的替身（stand-in for the app's server）：不是 App 的一部分。
 * 本文件：目录类函数——地区、分类、广告、头条、商家与商品的查询（IndexService、HomeService、
 * PointService、ShopService 与 OtherService 中只读的那些）。
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Api.D;
import static backend.Api.I;
import static backend.Api.S;
import static backend.Api.o;

final class Catalog {
    private Catalog() {
    }

    static void register(Map<String, Api.H> t) {
        // ---- IndexService：地区与分类 ----
        t.put("IndexService/SelectAllArea", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : Store.where(q.st.areas, "ParentId", 0)) {
                out.add(o("Id", I(p, "Id"), "Name", S(p, "Name"), "Children", areas(q.st, I(p, "Id"))));
            }
            return out;
        });
        t.put("IndexService/SelectAreaByName", q -> {
            String name = Store.bare(q.s("cityname"));
            JsonObject hit = null;
            for (JsonObject a : q.st.areas) {
                // 直辖市的省级和市级同名，取下级（市）
                if (!name.isEmpty() && Store.bare(S(a, "Name")).equals(name)) {
                    hit = a;
                }
            }
            if (hit == null) {
                throw Api.fail("暂未开通该城市");
            }
            return o("Id", I(hit, "Id"), "Name", S(hit, "Name"), "ParentId", I(hit, "ParentId"));
        });
        t.put("IndexService/SelectAreaByParentId", q -> areas(q.st, q.i("parentid")));
        t.put("IndexService/SelectAllCategory", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : Store.where(q.st.cats, "ParentId", 0)) {
                JsonObject v = cat(c);
                v.add("Children", Api.el(cats(q.st, I(c, "Id"))));
                out.add(v);
            }
            return out;
        });
        t.put("IndexService/SelectProductCategory", q -> cats(q.st, 0));
        t.put("IndexService/SelectChildrenCategory", q -> cats(q.st, q.i("parentid")));
        t.put("IndexService/SelectAllTuiJianCategory", q -> {
            // 首页下方的推荐分类：前三个顶级分类（美食、酒店洗浴、养生娱乐）在页签里，其余逐个带上本地区商家
            List<JsonObject> tops = Store.where(q.st.cats, "ParentId", 0);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : tops.subList(Math.min(3, tops.size()), tops.size())) {
                List<JsonObject> children = new ArrayList<JsonObject>();
                for (JsonObject ch : Store.where(q.st.cats, "ParentId", I(c, "Id"))) {
                    List<JsonObject> shops = new ArrayList<JsonObject>();
                    for (JsonObject s : q.st.shops) {
                        if (I(s, "CatId") == I(ch, "Id") && q.st.inArea(I(s, "AreaId"), q.i("areaid"))) {
                            shops.add(Views.dianPu(q.st, s, q.d("lat"), q.d("lng")));
                        }
                    }
                    JsonObject v = cat(ch);
                    v.add("List", Api.el(shops));
                    children.add(v);
                }
                JsonObject v = cat(c);
                v.add("Children", Api.el(children));
                out.add(v);
            }
            return out;
        });
        t.put("IndexService/SelectAdvertisementNew", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject a : q.st.ads) {
                if (!q.has("type") || S(a, "Type").equals(q.s("type"))) {
                    out.add(o("Id", I(a, "Id"), "ImagePath", "upload/ad/" + I(a, "Id") + ".jpg",
                            "ImageUrl", S(a, "ImageUrl"), "ShowOrder", out.size() + 1));
                }
            }
            return out;
        });
        t.put("IndexService/SelectPanicBuyingByAreaId", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : sorted(q.st.products, "Sold")) {
                JsonObject s = q.st.shop(I(p, "ShopId"));
                if (S(p, "Kind").equals("shop") && q.st.inArea(I(s, "AreaId"), q.i("areaid"))
                        && (!q.has("num") || out.size() < q.i("num"))) {
                    out.add(o("Id", I(p, "Id"), "Name", S(p, "Name"), "ImagePath", Store.img(p),
                            "Price", D(p, "Price"), "Length", q.st.km(s, q.d("lat"), q.d("lng"))));
                }
            }
            return out;
        });
        // ---- IndexService：商家与商品查询 ----
        t.put("IndexService/SelectShopIndexNew", q -> q.page(shops(q, false)));
        t.put("IndexService/SelectRecomendShopForTuangouByCategoryId", q -> q.page(shops(q, false)));
        t.put("IndexService/SelectRecomendShopNew", q -> q.page(shops(q, true)));
        t.put("IndexService/SelectRecommendForJifen", q -> {
            List<JsonObject> ps = points(q, 0, "");
            Collections.sort(ps, (a, b) -> (Api.B(b, "Today") ? 1 : 0) - (Api.B(a, "Today") ? 1 : 0));
            return q.page(caiDans(q.st, ps));
        });
        t.put("IndexService/SelectProductByCategoryId", q -> q.page(caiDans(q.st, points(q, q.i("categoryid"), q.s("search")))));
        t.put("IndexService/JifenSearch", q -> q.page(caiDans(q.st, points(q, 0, q.s("search")))));
        t.put("IndexService/SelectProductByCategoryIdNew", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : q.st.products) {
                JsonObject s = q.st.shop(I(p, "ShopId"));
                JsonObject v = Views.product(q.st, p, q.d("lat"), q.d("lng"));
                if (S(p, "Kind").equals("shop") && match(q.s("search"), S(p, "Name"), S(p, "Description"), S(s, "Name"))
                        && catMatch(q.st, I(s, "CatId"), q.i("categoryid")) && q.st.inArea(I(s, "AreaId"), q.i("areaid"))
                        && (q.d("length") <= 0 || D(v, "Length") <= q.d("length"))) {
                    out.add(v);
                }
            }
            order(out, q.i("ordertype"));
            return q.page(out);
        });

        // ---- HomeService ----
        t.put("HomeService/GetTopLine", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            JsonArray lines = q.st.seed.getAsJsonArray("headlines");
            for (int k = 0; k < lines.size(); k++) {
                out.add(o("Id", k + 1, "Name", "果米头条", "OperateContent", lines.get(k).getAsString()));
            }
            return q.page(out);
        });
        t.put("HomeService/OnSaleProductList", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : q.st.products) {
                if (S(p, "Kind").equals("special") && I(p, "Stock") > 0) {
                    out.add(Views.product(q.st, p, q.d("lat"), q.d("lng")));
                }
            }
            order(out, 1);
            return q.page(out);
        });
        t.put("HomeService/GetProductMessage", q -> {
            JsonObject p = q.product("productid");
            JsonObject v = Views.product(q.st, p, q.d("lat"), q.d("lng"));
            List<JsonObject> shop = new ArrayList<JsonObject>();
            shop.add(Views.shop(q.st, q.st.shop(I(p, "ShopId")), q.d("lat"), q.d("lng")));
            v.add("ShopMassage", Api.el(shop));
            return v;
        });
        t.put("HomeService/GetShopMessage", q -> {
            JsonObject s = q.st.shop(q.i("shopid"));
            if (s == null) {
                // App 以此文字判定商家已下架
                throw Api.fail("参数错误：buyerid");
            }
            List<JsonObject> rs = q.st.reviewsOf("ShopId", I(s, "Id"));
            List<JsonObject> others = new ArrayList<JsonObject>();
            for (JsonObject o2 : q.st.shops) {
                if (o2 != s && I(o2, "CatId") > 0 && q.st.topCat(I(o2, "CatId")) == q.st.topCat(I(s, "CatId"))) {
                    others.add(Views.dianPu(q.st, o2, D(s, "Lat"), D(s, "Lng")));
                }
            }
            order(others, 1);
            JsonObject d = o("result1", Views.shopUser(q.st, s, q.i("buyerid")), "result2", others,
                    "result", rs.isEmpty() ? new JsonObject() : Views.review(q.st, rs.get(0)), "recordCount", rs.size());
            return new Api.Page(d, rs.size());
        });
        t.put("HomeService/Favortite", q -> {
            JsonObject u = q.user("buyerid");
            JsonObject s = q.shop("shopid");
            if (q.s("flg").equals("2")) {
                q.st.favs.remove(q.st.findFav(I(u, "Id"), 1, I(s, "Id")));
            } else {
                q.st.fav(I(u, "Id"), 1, I(s, "Id"));
            }
            return null;
        });
        t.put("HomeService/GetStoreList", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject s : q.st.shops) {
                int type = q.i("type");
                if (I(s, "Store") > 0 && (type == 0 || I(s, "Store") == type)
                        && match(q.s("search"), S(s, "Name"), S(s, "Address"), S(s, "KeyWord"))) {
                    out.add(Views.shop(q.st, s, q.d("lat"), q.d("lng")));
                }
            }
            order(out, 1);
            return q.page(out);
        });
        t.put("HomeService/GetAdvertiseList", q -> {
            JsonObject s = q.shop("shopid");
            List<JsonObject> out = new ArrayList<JsonObject>();
            JsonArray jobs = s.has("Jobs") ? s.getAsJsonArray("Jobs") : new JsonArray();
            for (int k = 0; k < jobs.size(); k++) {
                JsonArray j = jobs.get(k).getAsJsonArray();
                JsonObject v = Views.dianPu(q.st, s, 0, 0);
                v.addProperty("Id", I(s, "Id") * 100 + k + 1);
                v.addProperty("Position", j.get(0).getAsString());
                v.addProperty("Wages", j.get(1).getAsString());
                v.addProperty("PublishTime", Store.today());
                out.add(v);
            }
            return out;
        });

        // ---- PointService：积分商城 ----
        t.put("PointService/GetPointIndex", q -> pointTops(q.st, null));
        t.put("PointService/SelectSalesCategory", q -> pointTops(q.st, "sales"));
        // 超市百货、水果生鲜：一页，即该顶级分类带它的二级分类（页内按二级分类取商品）
        t.put("PointService/SelectPointCategory", q -> pointTops(q.st, "market"));
        t.put("PointService/GetFruitCategory", q -> pointTops(q.st, "fruit"));
        t.put("PointService/GetFreePostCategory", q -> pointSeconds(q.st, "post"));
        t.put("PointService/SuperMarketProduct", q -> q.page(caiDans(q.st, points(q, q.i("categoryid"), q.s("search")))));
        t.put("PointService/FreePostageProduct", q -> {
            // 分类商品页的页签：0 价格（低到高），1 销量，2 综合（原顺序）
            List<JsonObject> out = caiDans(q.st, points(q, q.i("categoryid"), q.s("search")));
            if (q.i("ordertype") == 0) {
                Collections.sort(out, (a, b) -> Double.compare(D(a, "Price"), D(b, "Price")));
            } else if (q.i("ordertype") == 1) {
                Collections.sort(out, (a, b) -> I(b, "SaleNum") - I(a, "SaleNum"));
            }
            return q.page(out);
        });
        t.put("PointService/SelectProductBySearch", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : points(q, 0, q.s("search"))) {
                if (q.i("shopid") <= 0 || I(p, "ShopId") == q.i("shopid")) {
                    out.add(p);
                }
            }
            return q.page(caiDans(q.st, out));
        });
        t.put("PointService/GetVipShopList", q -> q.page(onlineShops(q, "vip", 0)));
        t.put("PointService/PostageShop", q -> q.page(onlineShops(q, "post", 0)));
        t.put("PointService/SelectShopByCategoryId", q -> q.page(onlineShops(q, null, q.i("categoryid"))));
        t.put("PointService/GetProductMessage", q -> {
            JsonObject p = q.product("prodcutid");
            p.addProperty("Scan", I(p, "Scan") + 1);
            return Views.productBean(q.st, p, q.i("userid"));
        });
        t.put("PointService/IsFavorite", q -> q.st.findFav(q.i("userid"), 1, q.i("shopid")) == null ? "0" : "1");
        t.put("PointService/GetAnalysis", q -> {
            double all = 0, used = 0;
            for (JsonObject s : q.st.stmts) {
                if (I(s, "Type") == Store.POINT) {
                    all += Math.max(0, D(s, "Amount"));
                    used -= Math.min(0, D(s, "Amount"));
                }
            }
            return o("AllPoint", Api.money(all), "UsePoint", Api.money(used), "RemainPoint", Api.money(all - used),
                    "Time", Store.now());
        });
        t.put("PointService/GetTimeList", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonElement e : q.st.seed.getAsJsonArray("sessions")) {
                JsonArray s = e.getAsJsonArray();
                out.add(o("ReportTime", Store.today() + " " + s.get(0).getAsString(),
                        "FinishTime", Store.today() + " " + s.get(1).getAsString()));
            }
            return out;
        });

        // ---- ShopService：商品详情、相册、店内商品 ----
        t.put("ShopService/SelectProductById", q -> {
            JsonObject p = q.product("productid");
            p.addProperty("Scan", I(p, "Scan") + 1);
            return Views.productBean(q.st, p, q.i("userid"));
        });
        t.put("ShopService/SelectPhotoCategory", q -> {
            JsonObject s = q.shop("userid");
            List<JsonObject> out = new ArrayList<JsonObject>();
            JsonArray album = s.has("Album") ? s.getAsJsonArray("Album") : new JsonArray();
            for (int c = 0; c < album.size(); c++) {
                String name = album.get(c).getAsJsonArray().get(0).getAsString();
                JsonArray photos = album.get(c).getAsJsonArray().get(1).getAsJsonArray();
                List<JsonObject> ch = new ArrayList<JsonObject>();
                for (int k = 1; k <= photos.size(); k++) {
                    String path = photos.get(k - 1).getAsString();
                    ch.add(o("Id", k, "Name", name + k, "FilePath", path, "ImagePath", path, "Path", path,
                            "PhotoPath", path));
                }
                out.add(o("Id", c + 1, "Name", name, "Children", ch));
            }
            return out;
        });
        t.put("ShopService/SelectAllProductAndCategoryByAreaId", q -> caiDans(q.st, points(q, q.i("parentid"), "")));
        t.put("ShopService/GetPointProductByShopId", q -> q.page(caiDans(q.st, q.st.shopProducts(q.i("shopid"), null))));

        // ---- OtherService：只读部分 ----
        t.put("OtherService/SelectBanben", q -> o("Result", S(q.st.seed, "version")));
        t.put("OtherService/SelectTodayRecommend", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : q.st.products) {
                if (Api.B(p, "Today")) {
                    JsonObject v = Views.caiDan(q.st, p);
                    if (q.p.has("lat")) {
                        // 今日推荐列表（model.ShouYe_RecomendProduct：Price 为整数）
                        JsonObject s = q.st.shop(I(p, "ShopId"));
                        v = o("Id", I(p, "Id"), "Name", S(p, "Name"), "ImagePath", Store.img(p),
                                "Price", (int) Math.round(D(p, "Price")), "Length", Math.round(q.st.km(s, q.d("lat"), q.d("lng")) * 1000),
                                "AvgScore", Views.avg(q.st, p), "SaleNum", "" + I(p, "Sold"), "SeleNum", "" + I(p, "Sold"),
                                "CategoryName", Views.shopCategory(q.st, s));
                    }
                    out.add(v);
                }
            }
            return q.page(out);
        });
    }

    // ---- 小工具 ----

    static boolean match(String search, String... fields) {
        if (search.trim().isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (f.contains(search.trim())) {
                return true;
            }
        }
        return false;
    }

    static boolean catMatch(Store st, int shopCat, int cat) {
        return cat <= 0 || shopCat == cat || st.topCat(shopCat) == cat;
    }

    static List<JsonObject> sorted(List<JsonObject> src, String key) {
        List<JsonObject> out = new ArrayList<JsonObject>(src);
        Collections.sort(out, (a, b) -> Double.compare(D(b, key), D(a, key)));
        return out;
    }

    private static List<JsonObject> areas(Store st, int parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : Store.where(st.areas, "ParentId", parent)) {
            out.add(o("Id", I(a, "Id"), "Name", S(a, "Name")));
        }
        return out;
    }

    private static JsonObject cat(JsonObject c) {
        return o("Id", I(c, "Id"), "Name", S(c, "Name"), "ImagePath", "upload/category/" + I(c, "Id") + ".png",
                "BackImage", "upload/category/" + I(c, "Id") + "_back.jpg");
    }

    private static List<JsonObject> cats(Store st, int parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : Store.where(st.cats, "ParentId", parent)) {
            out.add(cat(c));
        }
        return out;
    }

    /** 排序（商家列表的页签所发）：0 销量（智能排序），1 距离最近，2 评价最高，3 人气最高（销量），其余按原顺序 */
    static void order(List<JsonObject> views, int type) {
        Comparator<JsonObject> c = null;
        if (type == 1) {
            c = (a, b) -> Double.compare(D(a, "Length"), D(b, "Length"));
        } else if (type == 2) {
            c = (a, b) -> I(b, "AvgScore") - I(a, "AvgScore");
        } else if (type == 0 || type == 3) {
            c = (a, b) -> I(b, "SeleNum") - I(a, "SeleNum");
        }
        if (c != null) {
            Collections.sort(views, c);
        }
    }

    /** 商家查询：地区、分类、关键字、距离、排序；rec 为只要推荐商家 */
    private static List<JsonObject> shops(Api.Req q, boolean rec) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject s : q.st.shops) {
            if (I(s, "CatId") <= 0 || (rec && !Api.B(s, "Rec")) || !q.st.inArea(I(s, "AreaId"), q.i("areaid"))
                    || !catMatch(q.st, I(s, "CatId"), q.i("categoryid"))
                    || !match(q.s("search"), S(s, "Name"), S(s, "KeyWord"), q.st.catName(I(s, "CatId")))) {
                continue;
            }
            JsonObject v = Views.dianPu(q.st, s, q.d("lat"), q.d("lng"));
            if (q.d("length") <= 0 || D(v, "Length") <= q.d("length")) {
                out.add(v);
            }
        }
        order(out, q.has("ordertype") ? q.i("ordertype") : -1);
        return out;
    }

    /** 积分商城商品：分类 cat 之内、名称含关键字 */
    private static List<JsonObject> points(Api.Req q, int cat, String search) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : q.st.products) {
            if (q.st.inPointCat(p, cat) && match(search, S(p, "Name"), S(p, "Description"))) {
                out.add(p);
            }
        }
        return out;
    }

    static List<JsonObject> caiDans(Store st, List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : ps) {
            out.add(Views.caiDan(st, p));
        }
        return out;
    }

    /** 线上店铺：按标记（vip/post）或积分分类（有该分类的商品，或店铺标记即该顶级分类的标记） */
    private static List<JsonObject> onlineShops(Api.Req q, String tag, int cat) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonObject pc = Store.byId(q.st.pcats, cat);
        String catTag = pc == null ? "" : S(pc, "Tag");
        for (JsonObject s : q.st.shops) {
            boolean hasCat = S(s, "Online").equals(catTag);
            for (JsonObject p : q.st.shopProducts(I(s, "Id"), "point")) {
                hasCat |= q.st.inPointCat(p, cat);
            }
            if (!S(s, "Online").isEmpty() && (tag == null || S(s, "Online").equals(tag)) && (cat <= 0 || hasCat)
                    && match(q.s("search"), S(s, "Name"), S(s, "KeyWord"))) {
                out.add(Views.shop(q.st, s, q.d("lat"), q.d("lng")));
            }
        }
        return out;
    }

    private static JsonObject pointCat(JsonObject c) {
        int id = I(c, "Id");
        return o("Id", id, "Name", S(c, "Name"), "Description", S(c, "Description"), "ParentId", I(c, "ParentId"),
                "ImagePath", "upload/point/" + id + ".png", "BackImage", "upload/point/" + id + "_back.jpg",
                "Flg", S(c, "Tag"), "isShow", true);
    }

    /** 积分商城顶级分类（model.AllFenLei）带二级分类；tag 为 null 时全部 */
    private static List<JsonObject> pointTops(Store st, String tag) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : Store.where(st.pcats, "ParentId", 0)) {
            if (tag == null || S(c, "Tag").equals(tag)) {
                JsonObject v = pointCat(c);
                JsonElement seconds = Api.el(pointSub(st, I(c, "Id")));
                v.add("SecondCategoryList", seconds);
                v.add("SecondCate", seconds);
                out.add(v);
            }
        }
        return out;
    }

    private static List<JsonObject> pointSub(Store st, int parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : Store.where(st.pcats, "ParentId", parent)) {
            out.add(pointCat(c));
        }
        return out;
    }

    /**
     * 某个标记的顶级分类下的二级分类，作为一组页签（model.AllFenLei，随心购按页签序号打开）；
     * 每页的分类格子（SecondCate / SecondCategoryList）只有它自己
     */
    private static List<JsonObject> pointSeconds(Store st, String tag) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject top : Store.where(st.pcats, "ParentId", 0)) {
            if (S(top, "Tag").equals(tag)) {
                for (JsonObject c : Store.where(st.pcats, "ParentId", I(top, "Id"))) {
                    JsonObject v = pointCat(c);
                    JsonArray self = new JsonArray();
                    self.add(pointCat(c));
                    v.add("SecondCategoryList", self);
                    v.add("SecondCate", self);
                    out.add(v);
                }
            }
        }
        return out;
    }
}
