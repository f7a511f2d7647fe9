/*
 * Shows one points product and lets the user pick a price spec, favourite it, add one unit to the
 * basket or buy it now. Below that, the same shop's other products are listed in a two-column
 * grid. initThings reads the product id and calls presenter.getData(). getDataSuccess then fills
 * the header and rebuilds the spec buttons, and once a shop id is known it requests the first page
 * of shop products, which arrives in getOtherSuccess. The loaded product and the selected spec are
 * kept in fields, and the basket and buy actions build their order line from them.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.model.CreateOrder;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.model.OrderNew;
import com.ixvafen.guomilife.model.SelectProductByIdBean;
import com.ixvafen.guomilife.model.SelectProductById_PriceList;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;
import com.ixvafen.guomilife.presenter.OnLineMarketProductPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity;
import com.ixvafen.guomilife.ui.adapter.OnLineProductOtherShopProductAdapter;
import com.ixvafen.guomilife.ui.view.OnLineMarketProductView;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ImageCycleView;
import com.ixvafen.guomilife.utils.ImageCycleView3;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 米币商品详情：extra "productid"（收藏页传 "favProducts"）；"GetProductMessage" 取详情，
 * 选规格（默认第一个），收藏/取消收藏，加入购物车（所选规格1件），立即购买（"BuildBillNew" 后到
 * TiJiaoDingDanLiJiGouMaiActivity 提交订单），下方列出同店其他商品（"GetPointProductByShopId" 分页）。
 */
public class OnLineMarketProductActivity extends SwipeRecycleViewActivity<OnLineMarketProductPresenter, OnLineProductOtherShopProductAdapter, CaiDanList>
        implements OnLineMarketProductView {

    /**
     * Read once in initThings and 0 when neither intent extra is present.
     */
    private int productid;
    /**
     * Set from the first shop in the detail response. It stays 0 until then, or when that shop's
     * id is not a number.
     */
    private int shopid;
    /**
     * Local favourite state, flipped on each favourite callback rather than re-read from the
     * server.
     */
    private boolean isFavorite;
    /**
     * Null until getDataSuccess runs. The basket and buy buttons check it, but the favourite
     * button does not.
     */
    private SelectProductByIdBean product;
    /**
     * 所选规格
     */
    private SelectProductById_PriceList spec;
    /**
     * Holds one RadioButton per price spec and is rebuilt on every detail response.
     */
    private RadioGroup rgSpec;

    private ImageCycleView imgProduct;
    private TextView txtName, txtPrice, txtSale, txtStock, txtContent, txtShopName, txtFavorite;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_on_line_market_product;
    }

    @Override
    public OnLineMarketProductPresenter createPresenter() {
        return new OnLineMarketProductPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "商品详情";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The favourites page sends the id under a different key, so that extra is the default for
        // the first one; e.g. only favProducts=12 gives productid 12.
        productid = getIntent().getIntExtra("productid", getIntent().getIntExtra("favProducts", 0));
        imgProduct = (ImageCycleView) findViewById(R.id.imgProduct);
        txtName = (TextView) findViewById(R.id.txtName);
        txtPrice = (TextView) findViewById(R.id.txtPrice);
        txtSale = (TextView) findViewById(R.id.txtSale);
        txtStock = (TextView) findViewById(R.id.txtStock);
        txtContent = (TextView) findViewById(R.id.txtContent);
        txtShopName = (TextView) findViewById(R.id.txtShopName);
        txtFavorite = (TextView) findViewById(R.id.txtFavorite);
        rgSpec = (RadioGroup) findViewById(R.id.rgSpec);
        // Spacing between the grid cells of the shop's other products.
        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));
        // The no-argument call loads the product detail; the paged overload called later in
        // getDataSuccess loads the shop's products.
        presenter.getData();
    }

    @Override
    public void initListeners() {
        txtFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three actions sends a logged-out user to the login page instead of
                // acting.
                if (!isLogin()) {
                    startActivity(D1_LoginActivity.class);
                } else if (isFavorite) {
                    presenter.cancelFavorite();
                } else {
                    presenter.favorite();
                }
            }
        });
        findViewById(R.id.txtAddCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    startActivity(D1_LoginActivity.class);
                } else if (product != null) {
                    addCart();
                }
            }
        });
        findViewById(R.id.txtBuyNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    startActivity(D1_LoginActivity.class);
                } else if (product != null) {
                    buyNow();
                }
            }
        });
        rgSpec.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 规格按钮的 id 是它在 priceList 里的序号+1
                if (checkedId > 0 && product != null && checkedId <= product.priceList.size()) {
                    // Selecting a spec replaces the product-level price and stock shown by
                    // getDataSuccess with that spec's own values.
                    spec = product.priceList.get(checkedId - 1);
                    txtPrice.setText(spec.Price + "米币");
                    txtStock.setText("库存：" + spec.StockNum);
                }
            }
        });
        findViewById(R.id.txtCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GouWuCheActivity2.class);
            }
        });
    }

    /**
     * Login is judged only by a positive user id in the global model, not by the model's login
     * flag.
     */
    private boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }

    @Override
    protected OnLineProductOtherShopProductAdapter provideAdapter() {
        return new OnLineProductOtherShopProductAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns for the other-products grid.
        return new GridLayoutManager(this, 2);
    }

    @Override
    public void getDataSuccess(SelectProductByIdBean item) {
        product = item;
        txtName.setText(item.Name);
        txtPrice.setText(item.Price + "米币");
        txtSale.setText("已兑换：" + item.SaleNum);
        txtStock.setText("库存：" + item.StockNum);
        txtContent.setText(item.Content == null ? "" : item.Content);
        // The server flag is accepted as "1" or as "true" in any case. Anything else, including
        // null, counts as not favourite.
        isFavorite = "1".equals(item.IsFavorite) || "true".equalsIgnoreCase(item.IsFavorite);
        txtFavorite.setText(isFavorite ? "已收藏" : "收藏");
        // Clearing the buttons and the spec first keeps a repeated response from leaving buttons
        // or a spec from the previous product.
        rgSpec.removeAllViews();
        spec = null;
        if (item.priceList != null) {
            for (int i = 0; i < item.priceList.size(); i++) {
                RadioButton rb = new RadioButton(this);
                // Ids start at 1, so index i gets id i+1, which matches the listener's checkedId -
                // 1 lookup; e.g. the third spec has id 3 and reads priceList.get(2).
                rb.setId(i + 1);
                rb.setText(item.priceList.get(i).Name);
                rgSpec.addView(rb);
            }
            if (!item.priceList.isEmpty()) {
                // Checking id 1 fires the change listener, which sets spec to the first entry and
                // overwrites the price and stock just shown. An empty list leaves spec null, so
                // specLine refuses to build an order.
                rgSpec.check(1);
            }
        }
        ArrayList<ShouYe_ADLunBoInfo> pics = item.getPicList();
        // With no gallery, the main image path becomes a one-item carousel, so the list passed to
        // the carousel here is never empty.
        if (pics == null || pics.isEmpty()) {
            pics = new ArrayList<>();
            ShouYe_ADLunBoInfo info = new ShouYe_ADLunBoInfo();
            info.ImagePath = item.ImagePath;
            pics.add(info);
        }
        // Both callbacks are left empty, so tapping an image does nothing on this page.
        imgProduct.setImageResources(pics, new ImageCycleView3.ImageCycleViewListener() {
            @Override
            public void onImageClick(ShouYe_ADLunBoInfo info, int postion, View imageView) {
            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
            }
        });
        ArrayList<Shop> shops = item.getShopMassage();
        // Only the first shop in the response is used. Without any shop, the other-products list
        // is not requested.
        if (shops != null && !shops.isEmpty()) {
            txtShopName.setText(shops.get(0).Name);
            try {
                // The shop id arrives as a string. A non-numeric value falls back to 0, but the
                // list is still requested.
                shopid = Integer.parseInt(shops.get(0).getId());
            } catch (Exception e) {
                shopid = 0;
            }
            // page is the start row of the request, so 0 loads the other-products list from the
            // top.
            page = 0;
            presenter.getData(page, count);
        }
    }

    @Override
    public void getOtherSuccess(ArrayList<CaiDanList> items) {
        // Ends the swipe-refresh indicator before the page is bound.
        refresh(false);
        bd(items);
    }

    @Override
    public void getDataError(String msg) {
        toast(msg);
    }

    @Override
    public void getFavorite(MyFavProduct item) {
        // The same callback answers both favourite and cancel, so it flips the flag instead of
        // reading the result.
        isFavorite = !isFavorite;
        txtFavorite.setText(isFavorite ? "已收藏" : "收藏");
        toast(isFavorite ? "收藏成功" : "取消收藏");
    }

    @Override
    public int getProductId() {
        return productid;
    }

    @Override
    public int getShopId() {
        return shopid;
    }

    @Override
    public void onItemClick(View view, int pos, CaiDanList item) {
        // Opens another instance of this page for the tapped product rather than reusing this one.
        Intent intent = new Intent(this, OnLineMarketProductActivity.class);
        intent.putExtra("productid", item.Id);
        startActivity(intent);
    }

    /**
     * 所选规格1件的订单明细（JSON），没有规格时提示并返回null
     */
    private String specLine() {
        // Callers check for null, and both addCart and buyNow stop after this toast.
        if (spec == null) {
            toast("该商品暂无规格");
            return null;
        }
        // The keys name the fields of one order-detail line. The quantity is fixed at 1, and
        // prices and ids are written as strings.
        HashMap<String, String> line = new HashMap<>();
        line.put("ProductPicture", spec.ImagePath);
        line.put("ProductId", "" + product.Id);
        line.put("ProductName", product.Name);
        line.put("ProductPrice", "" + spec.Price);
        line.put("ProductPriceId", "" + spec.Id);
        line.put("ProductPriceName", spec.Name);
        line.put("ProductNum", "1");
        return new Gson().toJson(line);
    }

    /**
     * 一单的参数：订单明细 line（JSON）、用户、type 1
     */
    private HashMap<String, Object> orderMap(String line) {
        HashMap<String, Object> map = new HashMap<>();
        // The single line is wrapped in brackets, so the request carries a JSON array with one
        // element.
        map.put("list_billdetail", "[" + line + "]");
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type", "1");
        return map;
    }

    /**
     * 立即购买：所选规格1件生成订单（"BuildBillNew"），再到提交订单页选地址、支付
     */
    private void buyNow() {
        // Declared final so the success callback can pass the same line on to the submit page.
        final String line = specLine();
        if (line == null) {
            return;
        }
        HashMap<String, Object> map = orderMap(line);
        // The buy request also carries the spec's point price and an empty bill id list, which the
        // basket request leaves out.
        map.put("pointprice", spec.Price);
        map.put("list_billid", "");
        HttpUtils.BuildBillNew(HttpUtils.getJSONParam("BuildBillNew", map), new AsyncSubscriber<OrderNew>(this) {
            @Override
            public void onRecevieSuccess(OrderNew data) {
                Intent it = new Intent(OnLineMarketProductActivity.this, TiJiaoDingDanLiJiGouMaiActivity.class);
                it.putExtra("cjddmodel", data);
                // The submit page receives both the created order and the raw order-line JSON.
                it.putExtra("stringlist", line);
                startActivity(it);
            }
        });
    }

    /**
     * 所选规格1件加入购物车（"SubmitBasketNew"，type 1）
     */
    private void addCart() {
        String line = specLine();
        if (line == null) {
            return;
        }
        // Sends the same order map as buyNow under the SubmitBasketNew method. On success it only
        // shows a toast, and the page stays open.
        HttpUtils.chuangjiandingdan(HttpUtils.getJSONParam("SubmitBasketNew", orderMap(line)), new AsyncSubscriber<CreateOrder>(this) {
            @Override
            public void onRecevieSuccess(CreateOrder data) {
                ToolsUtil.toast(OnLineMarketProductActivity.this, "购物车添加成功");
            }
        });
    }
}
