/*
 * 果米生活后端的替身（stand-in for the app's server）：不是 App 的一部分，只在本机回环地址上
 * 代替真实服务端，供启动命令和测试使用。
 * 本文件：处理函数的接口、请求参数的读取、失败与分页结果、JSON 小工具。
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Api {
    private Api() {
    }

    /** 一个后端函数：返回 data（或 Page），失败时抛 Fail */
    interface H {
        Object run(Req q) throws Fail;
    }

    /** 非 200 的应答：code 与 App 显示的 error */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(201, msg);
    }

    /** 分页结果：data 为当前页，count 为总条数（写入 recordcount） */
    static final class Page {
        final Object data;
        final int count;

        Page(Object data, int count) {
            this.data = data;
            this.count = count;
        }
    }

    /** 一次请求：解密后的参数和服务端状态 */
    static final class Req {
        final JsonObject p;
        final Store st;

        Req(JsonObject p, Store st) {
            this.p = p;
            this.st = st;
        }

        boolean has(String k) {
            return p.has(k) && !p.get(k).isJsonNull() && !s(k).isEmpty();
        }

        String s(String k) {
            return str(p.get(k));
        }

        int i(String k) {
            return (int) d(k);
        }

        double d(String k) {
            return num(s(k));
        }

        boolean b(String k) {
            String v = s(k);
            return v.equalsIgnoreCase("true") || v.equals("1");
        }

        /** 必填文本，空则失败 */
        String need(String k, String msg) throws Fail {
            String v = s(k).trim();
            if (v.isEmpty()) {
                throw fail(msg);
            }
            return v;
        }

        /** 参数 k 指向的用户，找不到则失败 */
        JsonObject user(String k) throws Fail {
            JsonObject u = st.user(i(k));
            if (u == null) {
                throw fail("用户不存在，请先登录");
            }
            return u;
        }

        JsonObject shop(String k) throws Fail {
            JsonObject s = st.shop(i(k));
            if (s == null) {
                throw fail("商家不存在");
            }
            return s;
        }

        JsonObject product(String k) throws Fail {
            JsonObject s = Store.byId(st.products, i(k));
            if (s == null) {
                throw fail("商品不存在");
            }
            return s;
        }

        /** 按 startRowIndex/maximumRows 取一页；没有 maximumRows 时取全部 */
        Page page(List<? extends JsonElement> all) {
            int from = Math.max(0, i("startRowIndex"));
            int max = has("maximumRows") ? i("maximumRows") : all.size();
            int to = Math.min(all.size(), from + Math.max(0, max));
            List<JsonElement> out = new ArrayList<JsonElement>();
            for (int k = from; k < to; k++) {
                out.add(all.get(k));
            }
            return new Page(out, all.size());
        }

        /** 参数里的 JSON 文本（如 list_billdetail），解析失败为空数组 */
        JsonArray arr(String k) {
            try {
                JsonElement e = JsonParser.parseString(s(k));
                return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            } catch (RuntimeException e) {
                return new JsonArray();
            }
        }
    }

    // ---- JSON 小工具 ----

    /** 文本值；App 把 TextView 的 CharSequence 直接放进参数时 Gson 会写成带 mText 的对象 */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        if (e.isJsonObject() && e.getAsJsonObject().has("mText")) {
            JsonObject o = e.getAsJsonObject();
            JsonElement t = o.get("mText");
            if (t.isJsonArray()) {
                StringBuilder sb = new StringBuilder();
                int gs = o.has("mGapStart") ? o.get("mGapStart").getAsInt() : -1;
                int gl = o.has("mGapLength") ? o.get("mGapLength").getAsInt() : 0;
                for (int k = 0; k < t.getAsJsonArray().size(); k++) {
                    if (k < gs || k >= gs + gl) {
                        sb.append(t.getAsJsonArray().get(k).getAsString());
                    }
                }
                return sb.toString().replace("\u0000", "");
            }
            return str(t);
        }
        return e.toString();
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String S(JsonObject o, String k) {
        return str(o.get(k));
    }

    static int I(JsonObject o, String k) {
        return (int) num(S(o, k));
    }

    static double D(JsonObject o, String k) {
        return num(S(o, k));
    }

    static boolean B(JsonObject o, String k) {
        String v = S(o, k);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** 由键值对建对象；值为 null 的键不写 */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            JsonElement v = el(kv[k + 1]);
            if (!v.isJsonNull()) {
                o.add((String) kv[k], v);
            }
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> en : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(en.getKey()), el(en.getValue()));
            }
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** 金额文本，两位小数 */
    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** 保留两位小数的数值 */
    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
