/*
 * 果米生活后端的替身（stand-in for the app's server）：不是 App 的一部分。
 * 本文件：购物车、订单与支付（MallService、ShopService 的下单部分、HomeService 的特价菜与便利店、
 * MineService 的订单列表）。商城订单用米币支付；到店支付、充值、团购、特价菜走 Ping++：
 * 这里只开出未支付的 charge；Ping++ 替身付款成功时发来的通知（/pingpp/webhooks）或 App 的 CallBack
 * 确认付款，同一笔只记一次。
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Api.D;
import static backend.Api.I;
import static backend.Api.S;
import static backend.Api.money;
import static backend.Api.o;

final class Orders {
    private Orders() {
    }

    /** 商城订单状态：0 待付款 1 待发货 2 待收货 3 待评价 4 已评价；团购：0 待付款 1 待使用 2 待评价 3 已评价；到店支付：1 可评价 3 已评价；-1 已取消 */
    static void register(Map<String, Api.H> t) {
        // ---- 购物车与商城下单（ShopService / MallService） ----
        t.put("MallService/SelectBasket", q -> Views.basket(q.st, I(q.user("shopid"), "Id")));
        t.put("MallService/Carjiajian", q -> {
            JsonObject b = Store.byId(Store.where(q.st.basket, "UserId", I(q.user("userid"), "Id")), q.i("id"));
            if (b == null) {
                throw Api.fail("购物车里没有这件商品");
            }
            JsonObject p = Store.byId(q.st.products, I(b, "ProductId"));
            if (q.i("num") > I(q.st.specById(p, I(b, "PriceId")), "StockNum")) {
                throw Api.fail("库存不足");
            }
            b.addProperty("Num", q.i("num"));
            return null;
        });
        t.put("ShopService/SubmitBasketNew", q -> {
            JsonObject u = q.user("userid");
            int last = 0;
            for (JsonObject[] line : lines(q)) {
                JsonObject hit = null;
                for (JsonObject b : Store.where(q.st.basket, "UserId", I(u, "Id"))) {
                    hit = I(b, "PriceId") == I(line[1], "Id") ? b : hit;
                }
                int num = I(line[2], "Num") + (hit == null ? 0 : I(hit, "Num"));
                if (num > I(line[1], "StockNum")) {
                    throw Api.fail("库存不足");
                }
                if (hit == null) {
                    hit = o("Id", q.st.nextId(), "UserId", I(u, "Id"), "ProductId", I(line[0], "Id"),
                            "PriceId", I(line[1], "Id"), "PriceName", S(line[1], "Name"), "Price", D(line[1], "Price"));
                    q.st.basket.add(hit);
                }
                hit.addProperty("Num", num);
                last = I(hit, "Id");
            }
            return o("Id", last, "BillList", Views.basket(q.st, I(u, "Id")), "ServiceFeeRate", 0, "TransportationFee", 0);
        });
        t.put("ShopService/BuildBillNew", q -> {
            JsonObject u = q.user("userid");
            List<JsonObject[]> lines = lines(q);
            JsonObject addr = q.st.defaultAddr(I(u, "Id"));
            if (addr == null) {
                throw new Api.Fail(201, "您还没有收货地址，请先添加收货地址");
            }
            double need = 0;
            for (JsonObject[] l : lines) {
                if (I(l[2], "Num") > I(l[1], "StockNum")) {
                    throw new Api.Fail(202, S(l[0], "Name") + "库存不足");
                }
                need += D(l[1], "Price") * I(l[2], "Num");
            }
            double have = q.st.balance(I(u, "Id"), Store.POINT);
            if (have < need) {
                throw new Api.Fail(202, "您的米币不足（当前" + money(have) + "米币）");
            }
            // 每个店铺一张待付款订单
            List<JsonObject> out = new ArrayList<JsonObject>();
            Map<Integer, JsonObject> byShop = new java.util.LinkedHashMap<Integer, JsonObject>();
            for (JsonObject[] l : lines) {
                int sid = I(l[0], "ShopId");
                if (!byShop.containsKey(sid)) {
                    JsonObject b = q.st.newBill(I(u, "Id"), "mall", sid);
                    b.addProperty("AddressId", I(addr, "Id"));
                    byShop.put(sid, b);
                }
                q.st.addItem(byShop.get(sid), l[0], l[1], I(l[2], "Num"));
            }
            double fees = 0;
            for (JsonObject b : byShop.values()) {
                List<JsonObject> items = new ArrayList<JsonObject>();
                for (JsonElement e : b.getAsJsonArray("Items")) {
                    JsonObject v = Views.item(q.st, b, e.getAsJsonObject());
                    v.addProperty("ProductNum", "" + I(v, "ProductNum"));
                    v.addProperty("DetailPrice", money(D(v, "DetailPrice")));
                    items.add(v);
                }
                JsonObject s = q.st.shop(I(b, "ShopId"));
                fees += q.st.fee(b);
                out.add(o("Id", I(b, "Id"), "PeisongId", "2", "ShopId", I(b, "ShopId"), "ShopName", S(s, "Name"),
                        "PhotoPath", Store.shopImg(I(b, "ShopId")), "TransportationFee", money(q.st.fee(b)),
                        "TotalPrice", money(q.st.total(b)), "BillDetailList", items));
            }
            List<JsonObject> al = new ArrayList<JsonObject>();
            al.add(Views.address(addr));
            return o("AddressList", al, "BillList", out, "ServiceFeeRate", "0", "TransportationFee", money(fees));
        });
        t.put("ShopService/SaveBasketBill", q -> {
            JsonObject u = q.user("buyerid");
            JsonObject addr = ownAddress(q, u);
            List<JsonObject> bills = new ArrayList<JsonObject>();
            for (JsonElement e : q.arr("list_billid")) {
                String[] part = e.getAsString().split(",", 3);
                JsonObject b = ownBill(q.st, u, (int) Api.num(part.length > 1 ? part[1] : ""));
                if (I(b, "State") != 0) {
                    throw Api.fail("订单已提交，请勿重复支付");
                }
                b.addProperty("PeisongId", part[0].trim());
                b.addProperty("BuyerMessage", part.length > 2 ? part[2].trim() : "");
                bills.add(b);
            }
            if (bills.isEmpty()) {
                throw Api.fail("请选择要支付的订单");
            }
            payWithPoints(q.st, u, addr, bills);
            // 从购物车里移去已下单的那几项（list_basketbillid 为购物车项 id 列表时）
            for (JsonElement e : q.arr("list_basketbillid")) {
                if (e.isJsonPrimitive()) {
                    q.st.basket.remove(Store.byId(Store.where(q.st.basket, "UserId", I(u, "Id")), (int) Api.num(e.getAsString())));
                }
            }
            return null;
        });
        t.put("ShopService/SaveBill", q -> {
            JsonObject b = Store.byId(q.st.bills, q.i("billid"));
            if (b == null || !S(b, "Kind").equals("mall")) {
                throw Api.fail("订单不存在");
            }
            if (I(b, "State") != 0) {
                throw Api.fail("订单已提交，请勿重复支付");
            }
            JsonObject u = q.st.user(I(b, "BuyerId"));
            List<JsonObject> one = new ArrayList<JsonObject>();
            one.add(b);
            payWithPoints(q.st, u, ownAddress(q, u), one);
            return null;
        });

        // ---- 订单操作（MallService / MineService） ----
        t.put("MineService/SelectPageBillByUserId", q -> {
            int me = I(q.user("userid"), "Id");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject b : Store.where(q.st.bills, "BuyerId", me)) {
                String kind = S(b, "Kind");
                boolean hit;
                if (q.i("isdaodian") == 1) {
                    hit = kind.equals("daodian");
                } else if (q.i("tuikuanstate") == 1) {
                    hit = Api.B(b, "Refund");
                } else if (q.i("isjifen") == 2) {
                    hit = kind.equals("mall") && I(b, "State") == q.i("jifenstate");
                } else {
                    hit = kind.equals("group") && I(b, "State") == q.i("tuangoustate");
                }
                if (hit) {
                    out.add(0, Views.bill(q.st, b));
                }
            }
            return q.page(out);
        });
        t.put("MallService/CancelBill", q -> {
            JsonObject b = ownBill(q.st, q.user("userid"), q.i("billid"));
            if (I(b, "State") != 0) {
                throw Api.fail("订单已付款，不能取消");
            }
            b.addProperty("State", -1);
            return null;
        });
        t.put("MallService/CancelBillNew", q -> {
            JsonObject b = ownBill(q.st, q.user("userid"), q.i("billid"));
            int state = I(b, "State");
            if (state == 1) {
                // 已付款未发货/未使用：退款
                b.addProperty("Refund", true);
                b.addProperty("RefundReason", q.s("reason"));
                restock(q.st, b, 1);
                if (S(b, "Kind").equals("mall")) {
                    q.st.stmt(I(b, "BuyerId"), Store.POINT, q.st.total(b), "订单退款");
                }
                q.st.msg(I(b, "BuyerId"), "订单退款", "订单" + S(b, "BillNo") + "已取消，款项将退回");
            } else if (state != 0) {
                throw Api.fail(S(b, "Kind").equals("mall") ? "订单已发货，不能取消" : "该订单不能取消");
            }
            b.addProperty("State", -1);
            return null;
        });
        t.put("MallService/ReceiveBill", q -> {
            JsonObject b = ownBill(q.st, q.user("userid"), q.i("billid"));
            if (!S(b, "Kind").equals("mall") || I(b, "State") != 2) {
                throw Api.fail("订单还未发货");
            }
            b.addProperty("State", 3);
            return null;
        });
        t.put("MallService/AppraiseBill", q -> {
            JsonObject u = q.user("userid");
            JsonObject b = ownBill(q.st, u, q.i("billid"));
            boolean mall = S(b, "Kind").equals("mall");
            if (I(b, "State") != (mall ? 3 : S(b, "Kind").equals("daodian") ? 1 : 2)) {
                throw Api.fail("该订单不能评价");
            }
            List<JsonObject> rs = new ArrayList<JsonObject>();
            if (q.i("shopscore") > 0 || !q.s("shopappraise").isEmpty()) {
                rs.add(o("ShopId", I(b, "ShopId"), "ProductId", 0, "Score", Math.max(1, q.i("shopscore")),
                        "Content", q.s("shopappraise"), "Pictures", q.arr("list_shopappraisepicture")));
            }
            for (JsonElement e : q.arr("list_ProAppraise")) {
                JsonObject a = e.getAsJsonObject();
                rs.add(o("ShopId", I(b, "ShopId"), "ProductId", I(a, "ProductId"), "Score", Math.max(1, I(a, "Score")),
                        "Content", S(a, "Content"), "Pictures", a.has("PicturePath") ? a.get("PicturePath") : new JsonArray()));
            }
            if (rs.isEmpty()) {
                throw Api.fail("请填写评价");
            }
            for (JsonObject r : rs) {
                r.addProperty("Id", q.st.nextId());
                r.addProperty("UserId", I(u, "Id"));
                r.addProperty("BillId", I(b, "Id"));
                r.addProperty("OperateTime", Store.now());
                q.st.reviews.add(r);
            }
            b.addProperty("State", mall ? 4 : 3);
            return null;
        });
        t.put("MallService/DeleteBill", q -> {
            q.st.bills.remove(ownBill(q.st, q.user("userid"), q.i("billid")));
            return null;
        });
        t.put("MineService/DeleteBillByBillId", q -> {
            JsonObject b = Store.byId(q.st.bills, q.i("billid"));
            if (b == null) {
                throw Api.fail("订单不存在");
            }
            if (I(b, "State") == 1 && !Api.B(b, "Refund") && !S(b, "Kind").equals("daodian")) {
                throw Api.fail("订单进行中，不能删除");
            }
            q.st.bills.remove(b);
            return null;
        });
        t.put("MineService/SelectLiveryByBillId", q -> {
            JsonObject b = Store.byId(q.st.bills, q.i("billid"));
            if (b == null) {
                throw Api.fail("订单不存在");
            }
            return o("LiveryCode", S(b, "LiveryName"), "LiveryName", S(b, "LiveryName"), "LiveryNo", S(b, "LiveryNo"));
        });

        // ---- Ping++ 支付：开 charge，Ping++ 的付款通知或 CallBack 确认 ----
        t.put("MallService/DaoDian", q -> payShop(q, "daodian"));
        t.put("MallService/SalesManDaoDian", q -> payShop(q, "daodian"));
        t.put("MallService/CardDaoDian", q -> payShop(q, "card"));
        t.put("MineService/GetCharge", q -> {
            JsonObject u = q.user("userid");
            if (q.d("amount") <= 0) {
                throw Api.fail("请输入正确的充值金额");
            }
            return charge(q, u, "recharge", q.d("amount"), o());
        });
        t.put("MallService/SaveBill", q -> {
            JsonObject u = q.user("userid");
            JsonArray ids = new JsonArray();
            double total = 0;
            for (JsonElement e : q.arr("list_billid")) {
                JsonObject b = ownBill(q.st, u, (int) Api.num(e.getAsString()));
                if (!S(b, "Kind").equals("group") || I(b, "State") != 0) {
                    throw Api.fail("订单已支付或已取消");
                }
                total += q.st.total(b);
                ids.add(I(b, "Id"));
            }
            if (ids.size() == 0) {
                throw Api.fail("请选择要支付的订单");
            }
            return charge(q, u, "group", total, o("BillIds", ids));
        });
        t.put("HomeService/BuyProduct", q -> {
            JsonObject u = q.user("buyerid");
            JsonObject p = q.product("productid");
            int num = Math.max(1, q.i("num"));
            if (!S(p, "Kind").equals("special") || I(p, "Stock") < num) {
                throw Api.fail("该特价菜已售罄");
            }
            JsonObject b = q.st.newBill(I(u, "Id"), "special", I(p, "ShopId"));
            q.st.addItem(b, p, q.st.spec(p, 0), num);
            JsonArray ids = new JsonArray();
            ids.add(I(b, "Id"));
            return charge(q, u, "special", q.st.total(b), o("BillIds", ids));
        });
        t.put("MallService/CallBack", q -> {
            JsonObject pay = null;
            for (JsonObject x : q.st.pays) {
                pay = S(x, "OrderNo").equals(q.s("orderno")) ? x : pay;
            }
            if (pay == null) {
                throw Api.fail("订单不存在");
            }
            if (Math.round(q.d("amount")) != I(pay, "Amount")) {
                throw Api.fail("支付金额不符");
            }
            if (!Api.B(pay, "Paid")) {
                pay.addProperty("Paid", true);
                paid(q.st, pay);
            }
            return null;
        });

        // ---- 特价菜与便利店（HomeService） ----
        t.put("HomeService/SelectMyOrder", q -> {
            int me = I(q.user("shopid"), "Id");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject b : Store.where(q.st.bills, "BuyerId", me)) {
                if (S(b, "Kind").equals("special") && (I(b, "State") > 0 || Api.B(b, "Refund"))
                        && (q.i("billstate") < 0 || I(b, "State") == q.i("billstate"))) {
                    JsonObject it = b.getAsJsonArray("Items").get(0).getAsJsonObject();
                    JsonObject p = Store.byId(q.st.products, I(it, "ProductId"));
                    JsonObject v = Views.product(q.st, p, 0, 0);
                    v.addProperty("Id", I(b, "Id"));
                    v.addProperty("ProductId", "" + I(p, "Id"));
                    v.addProperty("BuyerId", "" + me);
                    v.addProperty("PayTime", S(b, "PayTime"));
                    v.addProperty("BillState", "" + Math.max(1, I(b, "State")));
                    v.addProperty("CancleState", Api.B(b, "Refund") ? "1" : "0");
                    v.addProperty("CancelTime", S(b, "CancelTime"));
                    v.addProperty("TotalPrice", money(q.st.total(b)));
                    v.addProperty("BillRemark", Store.img(p));
                    out.add(0, v);
                }
            }
            return q.page(out);
        });
        t.put("HomeService/TuiKuan", q -> {
            JsonObject b = Store.byId(q.st.bills, q.i("billid"));
            if (b == null || !S(b, "Kind").equals("special")) {
                throw Api.fail("订单不存在");
            }
            if (Api.B(b, "Refund")) {
                throw Api.fail("订单已退款");
            }
            if (I(b, "State") != 1) {
                throw Api.fail("该订单不能退款");
            }
            b.addProperty("Refund", true);
            b.addProperty("State", -1);
            b.addProperty("CancelTime", Store.now());
            b.addProperty("RefundReason", q.s("description"));
            restock(q.st, b, 1);
            q.st.msg(I(b, "BuyerId"), "退款申请", "订单" + S(b, "BillNo") + "已退款" + money(q.st.total(b)) + "元");
            return "";
        });
        t.put("HomeService/SaveBill", q -> {
            JsonObject u = q.user("userid"), s = q.shop("shopid");
            double point = q.d("point");
            q.st.spendPoints(I(u, "Id"), point, "便利店消费-" + S(s, "Name"));
            JsonObject b = q.st.newBill(I(u, "Id"), "store", I(s, "Id"));
            b.addProperty("Amount", q.d("money"));
            b.addProperty("State", 3);
            b.addProperty("PayTime", Store.now());
            q.st.msg(I(u, "Id"), "便利店支付", "您在" + S(s, "Name") + "支付了" + money(point) + "米币");
            return null;
        });
    }

    // ---- 小工具 ----

    /** 下单明细 list_billdetail（或 list_billid 给出的购物车项）→ [商品, 规格, {Num}] */
    private static List<JsonObject[]> lines(Api.Req q) throws Api.Fail {
        List<JsonObject[]> out = new ArrayList<JsonObject[]>();
        for (JsonElement e : q.arr("list_billdetail")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = Store.byId(q.st.products, I(d, "ProductId"));
            if (p == null) {
                throw Api.fail("商品不存在");
            }
            out.add(new JsonObject[]{p, q.st.specById(p, I(d, "ProductPriceId")), o("Num", Math.max(1, I(d, "ProductNum")))});
        }
        if (out.isEmpty()) {
            Matcher m = Pattern.compile("\\d+").matcher(q.s("list_billid"));
            while (m.find()) {
                JsonObject b = Store.byId(Store.where(q.st.basket, "UserId", q.i("userid")), Integer.parseInt(m.group()));
                if (b != null) {
                    JsonObject p = Store.byId(q.st.products, I(b, "ProductId"));
                    out.add(new JsonObject[]{p, q.st.specById(p, I(b, "PriceId")), o("Num", I(b, "Num"))});
                }
            }
        }
        if (out.isEmpty()) {
            throw Api.fail("请选择商品");
        }
        return out;
    }

    private static JsonObject ownBill(Store st, JsonObject u, int billId) throws Api.Fail {
        JsonObject b = Store.byId(st.bills, billId);
        if (b == null || I(b, "BuyerId") != I(u, "Id")) {
            throw Api.fail("订单不存在");
        }
        return b;
    }

    private static JsonObject ownAddress(Api.Req q, JsonObject u) throws Api.Fail {
        JsonObject a = Store.byId(q.st.addrs, q.i("addressid"));
        if (a == null || I(a, "ShopId") != I(u, "Id")) {
            throw Api.fail("请选择收货地址");
        }
        return a;
    }

    /** 用米币支付商城订单：总价由商品与数量算出 */
    private static void payWithPoints(Store st, JsonObject u, JsonObject addr, List<JsonObject> bills) throws Api.Fail {
        double total = 0;
        for (JsonObject b : bills) {
            for (JsonElement e : b.getAsJsonArray("Items")) {
                JsonObject p = Store.byId(st.products, I(e.getAsJsonObject(), "ProductId"));
                if (I(p, "Stock") < I(e.getAsJsonObject(), "Num")) {
                    throw Api.fail(S(p, "Name") + "库存不足");
                }
            }
            total += st.total(b);
        }
        st.spendPoints(I(u, "Id"), Api.r2(total), "商城购物");
        for (JsonObject b : bills) {
            b.addProperty("AddressId", I(addr, "Id"));
            b.addProperty("State", 1);
            b.addProperty("PayTime", Store.now());
            restock(st, b, -1);
            st.msg(I(u, "Id"), "订单支付成功", "订单" + S(b, "BillNo") + "已支付" + money(st.total(b)) + "米币，等待发货");
        }
    }

    /** 库存与销量随订单变化：sign=-1 售出，+1 退回 */
    private static void restock(Store st, JsonObject b, int sign) {
        for (JsonElement e : b.getAsJsonArray("Items")) {
            JsonObject p = Store.byId(st.products, I(e.getAsJsonObject(), "ProductId"));
            int n = I(e.getAsJsonObject(), "Num");
            p.addProperty("Stock", I(p, "Stock") + sign * n);
            p.addProperty("Sold", Math.max(0, I(p, "Sold") - sign * n));
        }
    }

    /** 到店支付/办卡：金额来自请求，按店铺开 charge */
    private static Object payShop(Api.Req q, String kind) throws Api.Fail {
        JsonObject u = q.user("userid"), s = q.shop("shopid");
        double amount = q.d("totalprice");
        if (amount <= 0) {
            throw Api.fail("请输入正确的付款金额");
        }
        if (kind.equals("card") && amount < D(s, "CardMinPrice")) {
            throw Api.fail("办卡金额不能低于" + money(D(s, "CardMinPrice")) + "元");
        }
        return charge(q, u, kind, amount, o("ShopId", I(s, "Id"), "SalesManId", q.s("salesManId")));
    }

    /** 开一张未支付的 Ping++ charge（data 为其 JSON 文本），记下待确认的支付 */
    private static String charge(Api.Req q, JsonObject u, String kind, double amount, JsonObject extra) {
        int id = q.st.nextId();
        String no = "GM" + Store.today().replace("-", "") + id;
        long cents = Math.round(amount * 100);
        JsonObject pay = o("OrderNo", no, "UserId", I(u, "Id"), "Kind", kind, "Amount", cents, "Paid", false);
        for (Map.Entry<String, JsonElement> en : extra.entrySet()) {
            pay.add(en.getKey(), en.getValue());
        }
        q.st.pays.add(pay);
        String subject = kind.equals("recharge") ? "果米生活充值" : "果米生活订单";
        // In this stub the charge JSON is built locally and never sent to Ping++. It always has
        // livemode false, paid false, an empty credential and a fixed client_ip. A real Ping++
        // charge is created by the Ping++ service, and its credential holds the channel-specific
        // data the client SDK needs to start the payment.
        return new Gson().toJson(o("id", "ch_" + no, "object", "charge", "created", System.currentTimeMillis() / 1000,
                "livemode", false, "paid", false, "refunded", false, "app", "app_guomilife",
                "channel", q.s("channel"), "order_no", no, "client_ip", "127.0.0.1", "amount", cents,
                "amount_settle", cents, "currency", "cny", "subject", subject, "body", subject,
                "time_paid", null, "credential", o(), "extra", o(), "description", q.s("description")));
    }

    /** CallBack 确认后的结果：记账、改订单状态、给上级记佣金 */
    private static void paid(Store st, JsonObject pay) {
        int uid = I(pay, "UserId");
        double amount = I(pay, "Amount") / 100.0;
        String kind = S(pay, "Kind");
        JsonObject s = st.shop(I(pay, "ShopId"));
        if (kind.equals("recharge")) {
            st.stmt(uid, Store.MONEY, amount, "充值");
            st.msg(uid, "充值成功", "您已成功充值" + money(amount) + "元");
        } else if (kind.equals("daodian") || kind.equals("card")) {
            JsonObject b = st.newBill(uid, "daodian", I(s, "Id"));
            b.addProperty("Amount", amount);
            b.addProperty("State", 1);
            b.addProperty("PayTime", Store.now());
            b.addProperty("BuyerMessage", kind.equals("card") ? "办卡" : "到店支付");
            b.addProperty("BuyCode", Store.buyCode(b));
            double rate = D(s, kind.equals("card") ? "CardJiFenRate" : "JifenRate");
            if (rate > 0) {
                st.stmt(uid, Store.POINT, amount * rate / 100, S(s, "Name") + (kind.equals("card") ? "办卡" : "消费") + "返米币");
            }
            st.msg(uid, "支付成功", "您在" + S(s, "Name") + "支付了" + money(amount) + "元");
        } else {
            for (JsonElement e : pay.getAsJsonArray("BillIds")) {
                JsonObject b = Store.byId(st.bills, e.getAsInt());
                if (b != null && I(b, "State") == 0) {
                    b.addProperty("State", 1);
                    b.addProperty("PayTime", Store.now());
                    b.addProperty("BuyCode", Store.buyCode(b));
                    restock(st, b, -1);
                    st.msg(uid, "订单支付成功", "订单" + S(b, "BillNo") + "已支付，券码" + S(b, "BuyCode"));
                }
            }
        }
        Account.commission(st, uid, amount);
    }
}
