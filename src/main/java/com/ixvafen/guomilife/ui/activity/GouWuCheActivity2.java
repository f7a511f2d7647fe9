/*
 * Shows the signed-in user's shopping cart as one flat list, lets the user change quantities and
 * tick items, and turns the ticked items into a pending order. Every resume checks login and
 * reloads the cart through SelectBasket, which also clears the selection, so the list matches the
 * server after returning from checkout. The selection is stored as positions in items, and the
 * adapter, the select-all box and the total all read that one set. refreshTotal redraws both the
 * total and the rows.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.ChildrenItem;
import com.ixvafen.guomilife.model.GroupItem;
import com.ixvafen.guomilife.model.OrderNew;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.Const;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;

/**
 * 购物车：未登录先去登录；"SelectBasket"{shopid=用户id} 列出各店的购物车商品，勾选后结算：
 * "BuildBillNew" 生成待付款订单，再到 TiJiaoDingDanActivity2{data=订单, list_billid=所选购物车项id}
 * 选地址并支付（支付后服务器把这些项移出购物车）。各项的件数可在这里加减，按所选件数生成订单。
 */
public class GouWuCheActivity2 extends BaseActivity2 {

    /**
     * Holds all cart lines from every shop, flattened in the order the server returns the groups.
     */
    private final ArrayList<ChildrenItem> items = new ArrayList<>();
    /**
     * Holds the positions in items that are ticked. It is valid only for the current contents of
     * items, so it is cleared whenever items is reloaded.
     */
    private final Set<Integer> checked = new HashSet<>();
    private CartAdapter adapter;
    private CheckBox cb_all;
    private TextView tv_total;
    private View llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_gouwuche);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        ListView lv_cart = (ListView) findViewById(R.id.lv_cart);
        cb_all = (CheckBox) findViewById(R.id.cb_all);
        tv_total = (TextView) findViewById(R.id.tv_total);
        llNoData = findViewById(R.id.llNoData);
        adapter = new CartAdapter();
        lv_cart.setAdapter(adapter);
        setListener(findViewById(R.id.fanhui), cb_all, findViewById(R.id.btn_jiesuan));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user id of 0 or below means nobody is signed in. The login screen opens and this one
        // closes without loading.
        if (BaseApp.getModel().getUserid() <= 0) {
            startActivity(new Intent(this, D1_LoginActivity.class));
            finish();
            return;
        }
        SelectBasket();
    }

    public void SelectBasket() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", BaseApp.getModel().getUserid());
        HttpUtils.SelectBasket(HttpUtils.getJSONParam("SelectBasket", map), new AsyncSubscriber<ArrayList<GroupItem>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<GroupItem> data) {
                // The selection is cleared along with the list because old positions could point
                // at different lines after a reload.
                items.clear();
                checked.clear();
                if (data != null) {
                    for (GroupItem group : data) {
                        // Groups without a DetailList, or rejected by showShop, add nothing. An
                        // empty result shows the no-data view.
                        if (group.DetailList != null && showShop(group.ShopId)) {
                            items.addAll(group.DetailList);
                        }
                    }
                }
                llNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                // Nothing is ticked after a reload, so the select-all box is reset to match.
                cb_all.setChecked(false);
                refreshTotal();
            }
        });
    }

    /**
     * 列出哪些店铺的商品（这里全部；GouWuCheActivityFruit 只列一个店铺）
     */
    protected boolean showShop(String shopId) {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.cb_all:
                // Select-all rebuilds the set from scratch. Ticked, it selects every position from
                // 0 to size-1; unticked, it leaves the set empty.
                checked.clear();
                if (cb_all.isChecked()) {
                    for (int i = 0; i < items.size(); i++) {
                        checked.add(i);
                    }
                }
                refreshTotal();
                break;
            case R.id.btn_jiesuan:
                if (checked.isEmpty()) {
                    ToolsUtil.toast(this, "请选择要结算的商品");
                } else {
                    BuildBill();
                }
                break;
        }
    }

    /**
     * Sums price times quantity over the ticked lines as a float. For example, 12.5 x 3 plus 8 x 1
     * gives 45.5; with nothing ticked the total is 0.
     */
    private float total() {
        float total = 0;
        for (int i : checked) {
            total += items.get(i).getProductPrice() * items.get(i).getProductNum();
        }
        return total;
    }

    private void refreshTotal() {
        tv_total.setText("合计：" + total() + "米币");
        // Notifying the adapter redraws each row's checkbox and count from checked and items, so
        // recycled views don't keep old state.
        adapter.notifyDataSetChanged();
    }

    /**
     * 所选商品生成订单
     */
    public void BuildBill() {
        StringBuilder lines = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        Gson gson = new Gson();
        // Lines are visited in the set's iteration order, so neither the line list nor the id list
        // follows the order on screen.
        for (int i : checked) {
            ChildrenItem item = items.get(i);
            HashMap<String, String> line = new HashMap<>();
            line.put("ProductPicture", item.getProductImage());
            line.put("ProductId", "" + item.getProductId());
            line.put("ProductName", item.getProductName());
            line.put("ProductPrice", "" + item.getProductPrice());
            line.put("ProductPriceId", "" + item.getProductPriceId());
            line.put("ProductPriceName", item.getProductPriceName());
            line.put("ProductNum", "" + item.getProductNum());
            // Each line becomes one JSON object, and the objects are joined with commas. The
            // brackets added below turn them into JSON array text; for example, ids 7 and 9 give
            // [7,9].
            lines.append(lines.length() > 0 ? "," : "").append(gson.toJson(line));
            ids.append(ids.length() > 0 ? "," : "").append(item.getId());
        }
        final String list_billid = "[" + ids + "]";
        HashMap<String, Object> map = new HashMap<>();
        map.put("list_billdetail", "[" + lines + "]");
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type", "1");
        // pointprice is the client-side total of the ticked lines at their current quantities.
        map.put("pointprice", total());
        // The request carries an empty list_billid. The chosen cart ids travel instead as the
        // list_billid extra to the order screen.
        map.put("list_billid", "");
        RequestDailog.showDialog(this, "正在生成订单");
        HttpUtils.BuildBillNew(HttpUtils.getJSONParam("BuildBillNew", map), new Subscriber<BaseEntityRes<OrderNew>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is closed on both error and response; onCompleted does
                // nothing.
                RequestDailog.closeDialog();
                ToolsUtil.toast(GouWuCheActivity2.this, "服务器繁忙，请稍后重试！");
            }

            @Override
            public void onNext(BaseEntityRes<OrderNew> res) {
                RequestDailog.closeDialog();
                // Only code 200 opens the order screen with the returned order. Any other code
                // shows the server's error text and leaves the cart as it is.
                if (res.code == 200) {
                    Intent it = new Intent(GouWuCheActivity2.this, TiJiaoDingDanActivity2.class);
                    it.putExtra("data", res.data);
                    it.putExtra("list_billid", list_billid);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(GouWuCheActivity2.this, res.error);
                }
            }
        });
    }

    /**
     * "Carjiajian" 把服务器购物车里这一项改成 num 件，成功后再显示
     */
    private void changeNum(final ChildrenItem item, final int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("id", item.getId());
        map.put("num", num);
        HttpUtils.carjiajian(HttpUtils.getJSONParam("Carjiajian", map), new AsyncSubscriber<Object>(this) {
            @Override
            public void onRecevieSuccess(Object data) {
                // The local count and the total change only in the success callback, after the
                // server call returns.
                item.setProductNum(num);
                refreshTotal();
            }
        });
    }

    /**
     * The ListRowAdapter base binds item fields through bindRow. getView adds the shop header and
     * the checkbox, which depend on the row's position.
     */
    class CartAdapter extends ListRowAdapter<ChildrenItem> {
        CartAdapter() {
            super(GouWuCheActivity2.this, items, R.layout.d999_activity_shoppingcart_listview_product_item);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = super.getView(position, convertView, parent);
            ChildrenItem item = items.get(position);
            TextView tv_shopname = (TextView) convertView.findViewById(R.id.tv_shopname);
            // A shop header shows on the first row and wherever the shop id differs from the row
            // above. For example, shops A, A, B show headers at rows 0 and 2.
            boolean first = position == 0 || items.get(position - 1).getShopId() != item.getShopId();
            tv_shopname.setVisibility(first ? View.VISIBLE : View.GONE);
            tv_shopname.setText(item.getName());
            final CheckBox cb = (CheckBox) convertView.findViewById(R.id.children_cb);
            // The checkbox state comes from checked, not from the recycled view. The listener is
            // replaced on every bind so it captures this row's position.
            cb.setChecked(checked.contains(position));
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb.isChecked()) {
                        checked.add(position);
                    } else {
                        checked.remove(position);
                    }
                    // Select-all follows the rows: it is ticked only when every position is
                    // selected.
                    cb_all.setChecked(checked.size() == items.size());
                    refreshTotal();
                }
            });
            return convertView;
        }

        @Override
        protected void bindRow(View convertView, final ChildrenItem item) {
            ((TextView) convertView.findViewById(R.id.children_name)).setText(item.getProductName());
            ((TextView) convertView.findViewById(R.id.tv_spec)).setText(item.getProductPriceName());
            ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText(item.getProductPrice() + " 米币");
            ((TextView) convertView.findViewById(R.id.editconunt)).setText("" + item.getProductNum());
            convertView.findViewById(R.id.jianbt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus refuses to go below 1; plus has no upper limit in this code.
                    if (item.getProductNum() < 2) {
                        ToolsUtil.toast(GouWuCheActivity2.this, "受不了了，宝贝不能再减少了哦~");
                    } else {
                        changeNum(item, item.getProductNum() - 1);
                    }
                }
            });
            convertView.findViewById(R.id.jiabt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNum(item, item.getProductNum() + 1);
                }
            });
            String img = item.getProductImage();
            // Relative image paths get Const.BASE_IMG in front. Absolute http URLs and null go to
            // Glide unchanged, with the launcher icon as placeholder and error image.
            if (img != null && !img.startsWith("http")) {
                img = Const.BASE_IMG + img;
            }
            Glide.with(GouWuCheActivity2.this).load(img).placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher).into((ImageView) convertView.findViewById(R.id.im_shangpuimg));
        }
    }
}
