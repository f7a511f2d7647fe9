/*
 * 果米生活后端的替身（stand-in for the app's server）：不是 App 的一部分。
 * 本文件：账户类函数——登录注册与密码（LoginService）、钱包/地址/收藏/提现（MineService）、
 * 好友（FriendService）、消息与开店申请（OtherService）、推广佣金与银行卡（CommissionService、
 * ShopWebService 的 ShopIndexService）。
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Api.D;
import static backend.Api.I;
import static backend.Api.S;
import static backend.Api.money;
import static backend.Api.o;

final class Account {
    private Account() {
    }

    static void register(Map<String, Api.H> t) {
        // ---- LoginService ----
        t.put("LoginService/Register", q -> {
            String phone = q.need("username", "请输入手机号");
            if (!phone.matches("1\\d{10}")) {
                throw Api.fail("手机号格式不正确");
            }
            if (q.st.userByPhone(phone) != null) {
                throw Api.fail("该手机号已存在");
            }
            JsonObject u = o("Id", q.st.nextId(), "Phone", phone, "Password", q.need("password", "请输入密码"),
                    "NicName", "", "RegTime", Store.now());
            q.st.users.add(u);
            return Views.user(q.st, u);
        });
        t.put("LoginService/Login", q -> {
            JsonObject u = q.st.userByPhone(q.need("username", "请输入手机号"));
            if (u == null) {
                throw Api.fail("该用户不存在");
            }
            if (!S(u, "Password").equals(q.s("password"))) {
                throw Api.fail("密码错误");
            }
            return Views.user(q.st, u);
        });
        t.put("LoginService/BindPhone", q -> {
            String phone = q.need("phone", "请输入手机号");
            JsonObject owner = q.st.userByPhone(phone), u = null;
            for (JsonObject x : q.st.users) {
                if (q.has("openid") && S(x, "OpenId").equals(q.s("openid"))) {
                    u = x;
                }
            }
            if (u == null && owner == null) {
                throw Api.fail("该手机号未注册");
            }
            if (u != null && owner != null && owner != u) {
                throw Api.fail("该手机号已被其他账号绑定");
            }
            u = u == null ? owner : u;
            u.addProperty("Phone", phone);
            return Views.user(q.st, u);
        });
        t.put("LoginService/ChangePassword", q -> {
            JsonObject u = q.has("id") ? q.st.user(q.i("id")) : q.st.userByPhone(q.s("phone"));
            if (u == null) {
                throw Api.fail("该用户不存在");
            }
            u.addProperty("Password", q.need("newpassword", "请输入新密码"));
            return Views.user(q.st, u);
        });
        t.put("LoginService/ChangePasswordByOld", q -> {
            JsonObject u = q.st.userByPhone(q.s("phone"));
            if (u == null) {
                throw Api.fail("该用户不存在");
            }
            if (!S(u, "Password").equals(q.s("oldpassword"))) {
                throw Api.fail("原密码错误");
            }
            u.addProperty("Password", q.need("newpassword", "请输入新密码"));
            return Views.user(q.st, u);
        });
        t.put("LoginService/SetPayPassword", q -> {
            JsonObject u = q.user("id");
            u.addProperty("PayPwd", payPwd(q, "paypassword"));
            return Views.user(q.st, u);
        });
        t.put("LoginService/ChangePayPassword", q -> {
            JsonObject u = q.user(q.has("id") ? "id" : "userid");
            checkPayPwd(u, q.s("oldpaypassword"));
            u.addProperty("PayPwd", payPwd(q, q.has("newpaypassword") ? "newpaypassword" : "paypassword"));
            return Views.user(q.st, u);
        });
        t.put("LoginService/CheckPayPassword", q -> {
            checkPayPwd(q.user(q.has("id") ? "id" : "userid"), q.s("paypassword"));
            return o("Result", true);
        });
        t.put("LoginService/ChangeInfor", q -> {
            JsonObject u = q.user("id");
            for (String[] k : new String[][]{{"photopath", "PhotoPath"}, {"nicname", "NicName"}, {"name", "Name"}}) {
                if (q.has(k[0])) {
                    u.addProperty(k[1], q.s(k[0]));
                }
            }
            return Views.user(q.st, u);
        });
        t.put("LoginService/GetUserMessage", q -> {
            JsonObject u = q.st.user(q.i("id"));
            if (u != null) {
                return Views.user(q.st, u);
            }
            JsonObject s = q.st.shop(q.i("id"));
            if (s == null) {
                throw Api.fail("用户不存在");
            }
            return Views.shopUser(q.st, s, 0);
        });

        // ---- MineService：钱包、地址、收藏、评价、提现 ----
        t.put("MineService/SelectMyWallet", Account::wallet);
        t.put("MineService/SelectAllWalletDetail", Account::wallet);
        t.put("MineService/JiuCuo", q -> {
            q.st.feedback.add(o("ShopId", q.i("shopid"), "ShopName", q.s("shopname"), "CategoryName",
                    q.s("categoryname"), "Content", q.need("content", "请输入内容"), "OperateTime", Store.now()));
            return null;
        });
        t.put("MineService/SaveAddress", q -> {
            JsonObject u = q.user("shopid");
            JsonObject a = q.i("id") > 0 ? Store.byId(q.st.addrs, q.i("id")) : null;
            if (q.i("id") > 0 && (a == null || I(a, "ShopId") != I(u, "Id"))) {
                throw Api.fail("地址不存在");
            }
            String name = q.need("name", "请输入收货人姓名"), phone = q.need("phone", "请输入联系电话");
            String addressDetail = q.need("addressdetail", "请输入详细地址");
            if (a == null) {
                a = o("Id", q.st.nextId(), "ShopId", I(u, "Id"));
                q.st.addrs.add(a);
            }
            a.addProperty("Name", name);
            a.addProperty("Phone", phone);
            a.addProperty("AddressDetail", addressDetail);
            a.addProperty("AreaId", q.i("areaid"));
            a.addProperty("PostCode", q.s("postcode"));
            a.addProperty("Lat", q.s("lat"));
            a.addProperty("Lng", q.s("lng"));
            a.addProperty("IsDefault", false);
            if (q.b("isdefault") || q.st.defaultAddr(I(u, "Id")) == a) {
                makeDefault(q.st, a);
            }
            return Views.address(a);
        });
        t.put("MineService/SelectAllAddressByUserId", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject a : Store.where(q.st.addrs, "ShopId", I(q.user("userid"), "Id"))) {
                out.add(Views.address(a));
            }
            return out;
        });
        t.put("MineService/DeleteAddressById", q -> {
            JsonObject a = address(q);
            q.st.addrs.remove(a);
            JsonObject next = q.st.defaultAddr(I(a, "ShopId"));
            if (next != null) {
                makeDefault(q.st, next);
            }
            return Views.address(a);
        });
        t.put("MineService/SetDefaultAddressById", q -> {
            JsonObject a = address(q);
            makeDefault(q.st, a);
            return Views.address(a);
        });
        t.put("MineService/SelectMyFavProduct", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject f : Store.where(q.st.favs, "UserId", I(q.user("userid"), "Id"))) {
                if (I(f, "Type") == q.i("type")) {
                    out.add(favView(q.st, f));
                }
            }
            return q.page(out);
        });
        t.put("MineService/DelFavProduct", q -> {
            JsonObject f = Store.byId(q.st.favs, q.i("id"));
            if (f == null) {
                throw Api.fail("收藏不存在");
            }
            q.st.favs.remove(f);
            return null;
        });
        t.put("MineService/FavProduct", q -> {
            JsonObject u = q.user("userid");
            JsonObject p = q.product("productid");
            return favView(q.st, q.st.fav(I(u, "Id"), S(p, "Kind").equals("point") ? 2 : 0, I(p, "Id")));
        });
        t.put("MineService/CancelFavProduct", q -> {
            JsonObject u = q.user("userid");
            JsonObject p = q.product("productid");
            JsonObject f = q.st.findFav(I(u, "Id"), S(p, "Kind").equals("point") ? 2 : 0, I(p, "Id"));
            if (f == null) {
                throw Api.fail("您还没有收藏该商品");
            }
            q.st.favs.remove(f);
            return favView(q.st, f);
        });
        t.put("MineService/SelectAppraiseForBuyer", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject r : q.st.reviewsOf("UserId", I(q.user("userid"), "Id"))) {
                out.add(Views.review(q.st, r));
            }
            return q.page(out);
        });
        t.put("MineService/SelectWidthDrawRecord", q -> {
            List<JsonObject> out = Store.where(q.st.withdraws, "UserId", I(q.user("userid"), "Id"));
            java.util.Collections.reverse(out);
            return q.page(out);
        });
        t.put("MineService/WidthDraw", q -> {
            JsonObject u = q.user("userid");
            double amount = q.d("amount");
            if (amount <= 0) {
                throw Api.fail("请输入正确的提现金额");
            }
            String card = q.need("cardno", "请输入银行卡号");
            if (q.st.balance(I(u, "Id"), Store.MONEY) < amount) {
                throw Api.fail("余额不足");
            }
            q.st.stmt(I(u, "Id"), Store.MONEY, -amount, "提现");
            q.st.withdraws.add(o("Id", q.st.nextId(), "UserId", I(u, "Id"), "CardType", q.i("type"),
                    "Amount", amount, "WithDrawTime", Store.now(), "State", 0, "Name", q.st.displayName(u),
                    "CardNo", card, "CheckTime", ""));
            q.st.msg(I(u, "Id"), "提现申请", "您申请提现" + money(amount) + "元，正在审核中");
            return null;
        });

        // ---- FriendService ----
        t.put("FriendService/SearchFriendByPhone", q -> {
            JsonObject me = q.user("userid");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject u : q.st.users) {
                if (q.st.friendRow(I(me, "Id"), I(u, "Id")) != null && S(u, "Phone").contains(q.need("phone", "请输入手机号"))) {
                    out.add(friendView(q.st, me, u));
                }
            }
            return out;
        });
        t.put("FriendService/GetFriendBySearch", q -> {
            JsonObject me = q.user("userid");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject u : q.st.users) {
                if (u != me && Catalog.match(q.s("nicName"), S(u, "NicName"), S(u, "Name"), S(u, "Phone"))) {
                    out.add(friendView(q.st, me, u));
                }
            }
            return q.page(out);
        });
        t.put("FriendService/SelectApplyList", q -> {
            JsonObject me = q.user("userid");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject a : Store.where(q.st.applies, "ToId", I(me, "Id"))) {
                JsonObject v = friendView(q.st, me, q.st.user(I(a, "FromId")));
                v.addProperty("Id", I(a, "Id"));
                v.addProperty("Key", "" + I(a, "FromId"));
                out.add(v);
            }
            return q.page(out);
        });
        t.put("FriendService/SelectFriended", q -> {
            JsonObject me = q.user("userid");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject f : Store.where(q.st.friends, "UserId", I(me, "Id"))) {
                out.add(friendView(q.st, me, q.st.user(I(f, "FriendId"))));
            }
            return q.page(out);
        });
        t.put("FriendService/SaveFriend", q -> {
            JsonObject me = q.user("userid"), other = q.user("friendid");
            if (me == other) {
                throw Api.fail("不能添加自己为好友");
            }
            if (q.st.friendRow(I(me, "Id"), I(other, "Id")) != null) {
                throw Api.fail("你们已经是好友了");
            }
            JsonObject back = apply(q.st, I(other, "Id"), I(me, "Id"));
            if (back != null) {
                // 对方已申请过我：直接成为好友
                q.st.applies.remove(back);
                q.st.befriend(I(me, "Id"), I(other, "Id"));
                return null;
            }
            if (apply(q.st, I(me, "Id"), I(other, "Id")) != null) {
                throw Api.fail("已发送过好友申请，请等待对方同意");
            }
            q.st.applies.add(o("Id", q.st.nextId(), "FromId", I(me, "Id"), "ToId", I(other, "Id")));
            q.st.msg(I(other, "Id"), "好友申请", q.st.displayName(me) + " 请求添加您为好友");
            return null;
        });
        t.put("FriendService/AgreeFriendAndSaveFriend", q -> {
            JsonObject a = Store.byId(q.st.applies, q.i("applyid"));
            if (a == null) {
                throw Api.fail("好友申请不存在");
            }
            q.st.applies.remove(a);
            q.st.befriend(I(a, "FromId"), I(a, "ToId"));
            q.st.msg(I(a, "FromId"), "好友申请", q.st.displayName(q.st.user(I(a, "ToId"))) + " 已同意您的好友申请");
            return null;
        });
        t.put("FriendService/DeleteFriend", q -> {
            int me = I(q.user("userid"), "Id"), other = q.i("friendid");
            q.st.friends.remove(q.st.friendRow(me, other));
            q.st.friends.remove(q.st.friendRow(other, me));
            q.st.applies.remove(apply(q.st, me, other));
            q.st.applies.remove(apply(q.st, other, me));
            return null;
        });
        t.put("FriendService/ChangeFriendRName", q -> {
            JsonObject f = q.st.friendRow(I(q.user("userid"), "Id"), q.i("friendid"));
            if (f == null) {
                throw Api.fail("对方还不是您的好友");
            }
            f.addProperty("RName", q.s("rname"));
            return null;
        });
        t.put("FriendService/PresentPoint", q -> {
            JsonObject me = q.user("userid"), other = q.user("friendid");
            double point = q.d("point");
            if (me == other) {
                throw Api.fail("不能赠送给自己");
            }
            q.st.spendPoints(I(me, "Id"), point, "赠送米币给" + q.st.displayName(other));
            q.st.stmt(I(other, "Id"), Store.POINT, point, q.st.displayName(me) + "赠送米币");
            q.st.msg(I(other, "Id"), "收到米币", q.st.displayName(me) + " 赠送您" + money(point) + "米币");
            return null;
        });

        // ---- OtherService：消息与开店申请 ----
        t.put("OtherService/SelectMessage", q -> q.page(Store.where(q.st.msgs, "UserId", I(q.user("userid"), "Id"))));
        for (String fn : new String[]{"ApplyOpenShop", "ApplyOpenShopNew", "ApplyOpenPointShopNew"}) {
            t.put("OtherService/" + fn, q -> {
                String name = q.need("shopname", "请输入店铺名称");
                String phone = q.need("phone", "请输入联系电话");
                for (JsonObject a : q.st.applications) {
                    if (S(a, "Phone").equals(phone) && S(a, "Function").equals(fn)) {
                        throw Api.fail("您已提交过申请，请耐心等待审核");
                    }
                }
                int id = q.st.nextId();
                q.st.applications.add(o("Id", id, "Function", fn, "ShopName", name, "Phone", phone,
                        "Address", q.s("address"), "AreaId", q.i("areaid"), "CategoryId", q.i("categoryid"),
                        "OperateTime", Store.now()));
                return o("Id", id, "Name", name);
            });
        }
        // 替身自有的读取（App 不发）：按电话读回存下的开店申请，供测试核对
        t.put("OtherService/SelectApplyByPhone", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject a : q.st.applications) {
                if (S(a, "Phone").equals(q.s("phone"))) {
                    out.add(a);
                }
            }
            return out;
        });

        // ---- CommissionService：银行与佣金提现 ----
        t.put("CommissionService/GetProvince", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : Store.where(q.st.areas, "ParentId", 0)) {
                out.add(o("Name", S(p, "Name"), "Code", "" + I(p, "Id")));
            }
            return out;
        });
        t.put("CommissionService/GetAreaMes", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject p : q.st.areas) {
                if (I(p, "ParentId") == 0 && S(p, "Name").equals(q.s("provincename"))) {
                    for (JsonObject c : Store.where(q.st.areas, "ParentId", I(p, "Id"))) {
                        out.add(o("Name", S(c, "Name"), "CityName", S(c, "Name"), "Code", "" + I(c, "Id")));
                    }
                }
            }
            return out;
        });
        t.put("CommissionService/GetBankMes", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonArray b : banks(q.st)) {
                out.add(o("Name", b.get(1).getAsString(), "Code", b.get(0).getAsString()));
            }
            return out;
        });
        t.put("CommissionService/GetCode", q -> {
            // 开户支行：所选银行在所选城市每个区县一家
            List<JsonObject> out = new ArrayList<JsonObject>();
            JsonObject city = Store.byId(q.st.areas, q.i("areacode"));
            for (JsonArray b : banks(q.st)) {
                if (city != null && b.get(0).getAsString().equals(q.s("bankcode"))) {
                    for (JsonObject d : Store.where(q.st.areas, "ParentId", I(city, "Id"))) {
                        out.add(o("Name", b.get(1).getAsString() + S(city, "Name") + Store.bare(S(d, "Name")) + "支行",
                                "Code", "10" + I(d, "Id") + Math.abs(b.get(0).getAsString().hashCode() % 1000),
                                "CityName", S(city, "Name")));
                    }
                }
            }
            return out;
        });
        t.put("CommissionService/BindBankCard", q -> {
            JsonObject u = q.user("shopid");
            String card = q.need("cardno", "请输入银行卡号").replaceAll("\\s", "");
            if (!card.matches("\\d{12,19}")) {
                throw Api.fail("银行卡号不正确");
            }
            q.st.cards.remove(card(q.st, I(u, "Id")));
            q.st.cards.add(o("UserId", I(u, "Id"), "CardNo", card, "BankName", q.need("recopenaccdept", "请选择开户银行"),
                    "BankCode", q.s("recvubankno"), "Name", q.need("nameforbank", "请输入持卡人姓名")));
            return null;
        });
        t.put("CommissionService/IsBindBankCard", q -> {
            JsonObject c = card(q.st, I(q.user("shopid"), "Id"));
            return o("IsBindBankCard", c == null ? "0" : "1", "CardNo", c == null ? "" : S(c, "CardNo"),
                    "Name", c == null ? "" : S(c, "Name"), "BankName", c == null ? "" : S(c, "BankName"));
        });
        t.put("CommissionService/WithDrawCash", q -> {
            JsonObject u = q.user("shopid");
            double m = q.d("money");
            if (card(q.st, I(u, "Id")) == null) {
                throw Api.fail("请先绑定银行卡");
            }
            if (m <= 0) {
                throw Api.fail("请输入正确的提现金额");
            }
            if (m > available(q.st, I(u, "Id"))) {
                throw Api.fail("可提现佣金不足");
            }
            q.st.cashouts.add(o("UserId", I(u, "Id"), "Amount", m, "OperateTime", Store.now()));
            q.st.msg(I(u, "Id"), "佣金提现", "您申请提现佣金" + money(m) + "元，正在处理中");
            return null;
        });
        t.put("CommissionService/GetWithDrawCashList", q -> {
            JsonObject u = q.user("shopid");
            JsonObject c = card(q.st, I(u, "Id"));
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject w : Store.where(q.st.cashouts, "UserId", I(u, "Id"))) {
                out.add(0, o("Name", c == null ? "" : S(c, "BankName"), "State", "0",
                        "WithDrawTime", S(w, "OperateTime"), "Amount", money(D(w, "Amount"))));
            }
            return q.page(out);
        });

        // ---- ShopWebService/ShopIndexService：推广与米币抵扣 ----
        t.put("ShopIndexService/GetDistribution", q -> {
            int me = I(q.user("shopid"), "Id");
            double first = 0, second = 0, today = 0;
            for (JsonObject c : Store.where(q.st.comms, "UserId", me)) {
                first += I(c, "Level") == 1 ? D(c, "Amount") : 0;
                second += I(c, "Level") == 2 ? D(c, "Amount") : 0;
                today += S(c, "OperateTime").startsWith(Store.today()) ? D(c, "Amount") : 0;
            }
            int n1 = subordinates(q.st, me, false).size(), n2 = subordinates(q.st, me, true).size();
            return o("Name", q.st.displayName(q.st.user(me)), "AllCommission", money(first + second),
                    "TotalCommission", money(available(q.st, me)), "FirstCommission", money(first),
                    "SecondCommission", money(second), "SubordinateNum", "" + (n1 + n2),
                    "SubordinateFirstNum", "" + n1, "SubordinateSecondNum", "" + n2, "MyVipCount", "" + n1,
                    "AllInCome", money(first + second), "TodayInCome", money(today));
        });
        t.put("ShopIndexService/GetCommissionList", q -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : Store.where(q.st.comms, "UserId", I(q.user("shopid"), "Id"))) {
                JsonObject from = q.st.user(I(c, "FromId"));
                out.add(0, o("Name", from == null ? "" : q.st.displayName(from), "OperateTime", S(c, "OperateTime"),
                        "Amount", money(D(c, "Amount")), "State", "" + I(c, "Level")));
            }
            return q.page(out);
        });
        t.put("ShopIndexService/GetSubordinateList", q -> {
            int me = I(q.user("shopid"), "Id");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject u : subordinates(q.st, me, q.s("type").equals("1"))) {
                double earned = 0;
                for (JsonObject c : Store.where(q.st.comms, "FromId", I(u, "Id"))) {
                    earned += I(c, "UserId") == me ? D(c, "Amount") : 0;
                }
                out.add(o("Id", "" + I(u, "Id"), "Name", q.st.displayName(u), "Phone", S(u, "Phone"),
                        "PhotoPath", q.st.userPhoto(u), "OperateTime", S(u, "RegTime"), "Amount", money(earned),
                        "State", q.s("type").equals("1") ? "2" : "1"));
            }
            return q.page(out);
        });
        t.put("ShopIndexService/SubmitPoint", q -> {
            JsonObject u = q.user("userid"), s = q.shop("shopid");
            q.st.spendPoints(I(u, "Id"), q.d("point"), "米币抵扣-" + S(s, "Name"));
            q.st.msg(I(u, "Id"), "米币抵扣", "您在" + S(s, "Name") + "使用了" + money(q.d("point")) + "米币");
            return null;
        });
        t.put("ShopIndexService/SubmitPointNew", q -> {
            JsonObject u = q.user("userid"), s = q.shop("shopid");
            JsonObject spec = null;
            for (JsonObject p : q.st.shopProducts(I(s, "Id"), null)) {
                for (JsonObject sp : q.st.specs(p)) {
                    spec = I(sp, "Id") == q.i("priceid") ? sp : spec;
                }
            }
            if (spec == null) {
                throw Api.fail("商品不存在");
            }
            q.st.spendPoints(I(u, "Id"), D(spec, "Price"), "米币抵扣-" + S(s, "Name"));
            return null;
        });
    }

    // ---- 小工具 ----

    private static String payPwd(Api.Req q, String k) throws Api.Fail {
        String p = q.s(k);
        if (p.length() < 6) {
            throw Api.fail("支付密码不能少于6位");
        }
        return p;
    }

    private static void checkPayPwd(JsonObject u, String given) throws Api.Fail {
        if (S(u, "PayPwd").isEmpty()) {
            throw Api.fail("您还没有设置支付密码");
        }
        if (!S(u, "PayPwd").equals(given)) {
            throw Api.fail("支付密码错误");
        }
    }

    /** 钱包（model.MyWallet）：余额由流水求和；List 为所给类型（默认余额）流水的一页 */
    private static Object wallet(Api.Req q) throws Api.Fail {
        int id = I(q.user("userid"), "Id");
        int type = q.has("type") ? q.i("type") : Store.MONEY;
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject s : q.st.stmts) {
            if (I(s, "UserId") == id && I(s, "Type") == type) {
                list.add(0, o("Amount", D(s, "Amount"), "Description", S(s, "Description"),
                        "OperateTime", S(s, "OperateTime")));
            }
        }
        int[] n = new int[5];
        for (JsonObject b : Store.where(q.st.bills, "BuyerId", id)) {
            if (S(b, "Kind").equals("mall") && I(b, "State") >= 0 && I(b, "State") < 4) {
                n[I(b, "State")]++;
            }
        }
        Api.Page pg = q.page(list);
        return new Api.Page(o("TotalPoint", q.st.balance(id, Store.POINT), "TotalMoney", q.st.balance(id, Store.MONEY),
                "HealthMoney", q.st.balance(id, Store.HEALTH), "List", pg.data, "UnPay", n[0], "Pay", n[1],
                "UnReceived", n[2], "UnAppraise", n[3]), pg.count);
    }

    private static JsonObject address(Api.Req q) throws Api.Fail {
        JsonObject a = Store.byId(q.st.addrs, q.i("addressid"));
        if (a == null || (q.has("userid") && I(a, "ShopId") != q.i("userid"))) {
            throw Api.fail("地址不存在");
        }
        return a;
    }

    private static void makeDefault(Store st, JsonObject a) {
        for (JsonObject x : Store.where(st.addrs, "ShopId", I(a, "ShopId"))) {
            x.addProperty("IsDefault", x == a);
        }
    }

    /** 收藏（model.MyFavProduct）：类型 0 团购商品、1 商家、2 积分商品 */
    private static JsonObject favView(Store st, JsonObject f) {
        int type = I(f, "Type");
        JsonObject s = type == 1 ? st.shop(I(f, "TargetId")) : null;
        JsonObject p = type == 1 ? null : Store.byId(st.products, I(f, "TargetId"));
        if (s == null) {
            s = st.shop(I(p, "ShopId"));
        }
        return o("Id", I(f, "Id"), "ShopId", I(s, "Id"), "ProductId", p == null ? 0 : I(p, "Id"),
                "Name", p == null ? S(s, "Name") : S(p, "Name"), "ProductName", p == null ? "" : S(p, "Name"),
                "ProductImage", p == null ? Store.shopImg(I(s, "Id")) : Store.img(p),
                "Description", p == null ? S(s, "Content") : S(p, "Description"), "AddressDetail", S(s, "Address"),
                "Price", p == null ? D(s, "RenJun") : D(p, "Price"), "MonthSaleNum", p == null ? st.sold(I(s, "Id")) : I(p, "Sold"),
                "MinPrice", (int) D(s, "Postage"), "AvgScore", st.avgScore(I(s, "Id")), "Length", 0,
                "OperateTime", S(f, "OperateTime"), "ischecked", false);
    }

    private static JsonObject apply(Store st, int from, int to) {
        for (JsonObject a : st.applies) {
            if (I(a, "FromId") == from && I(a, "ToId") == to) {
                return a;
            }
        }
        return null;
    }

    /** 好友/陌生人（model.User）：IsFriend 1 好友、2 已申请、0 不是 */
    private static JsonObject friendView(Store st, JsonObject me, JsonObject u) {
        JsonObject v = Views.user(st, u);
        JsonObject f = st.friendRow(I(me, "Id"), I(u, "Id"));
        v.addProperty("IsFriend", f != null ? "1" : apply(st, I(me, "Id"), I(u, "Id")) != null ? "2" : "0");
        v.addProperty("RemarkName", f == null ? "" : S(f, "RName"));
        v.addProperty("FriendId", "" + I(u, "Id"));
        v.addProperty("Key", "" + I(u, "Id"));
        return v;
    }

    private static List<JsonArray> banks(Store st) {
        List<JsonArray> out = new ArrayList<JsonArray>();
        for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("banks")) {
            out.add(e.getAsJsonArray());
        }
        return out;
    }

    private static JsonObject card(Store st, int userId) {
        List<JsonObject> c = Store.where(st.cards, "UserId", userId);
        return c.isEmpty() ? null : c.get(0);
    }

    /** 可提现佣金 = 累计佣金 - 已提现 */
    static double available(Store st, int userId) {
        double s = 0;
        for (JsonObject c : Store.where(st.comms, "UserId", userId)) {
            s += D(c, "Amount");
        }
        for (JsonObject c : Store.where(st.cashouts, "UserId", userId)) {
            s -= D(c, "Amount");
        }
        return Api.r2(s);
    }

    /** 下级会员：一级为我邀请的，二级为一级邀请的 */
    static List<JsonObject> subordinates(Store st, int me, boolean second) {
        List<JsonObject> first = Store.where(st.users, "InviterId", me);
        if (!second) {
            return first;
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject u : first) {
            out.addAll(Store.where(st.users, "InviterId", I(u, "Id")));
        }
        return out;
    }

    /** 付款成功后给上级（5%）和上上级（2%）记佣金 */
    static void commission(Store st, int buyerId, double amount) {
        JsonObject u = st.user(buyerId);
        for (int level = 1; level <= 2 && u != null && I(u, "InviterId") > 0; level++) {
            int up = I(u, "InviterId");
            st.comms.add(o("UserId", up, "FromId", buyerId, "Level", level,
                    "Amount", Api.r2(amount * (level == 1 ? 0.05 : 0.02)), "OperateTime", Store.now()));
            u = st.user(up);
        }
    }
}
