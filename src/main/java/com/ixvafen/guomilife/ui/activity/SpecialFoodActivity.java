/*
 * Shows one discounted product. initThings reads the Product passed in the Intent and asks the
 * presenter for its details, and success fills the bound views, sets the buy button's state from
 * the remaining stock and stores the first shop's phone, name and coordinates. onViewClicked then
 * uses those stored values to open navigation, offer a call, or open the purchase screen. A second
 * request made inside success can overwrite the coordinates when its reply has code 200. Fields
 * phone, lat, lng and shopname stay null until success has run.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.model.ShopDetail;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.presenter.SpecialFoodPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.view.SpecialFoodView;
import com.ixvafen.guomilife.utils.Bun;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.TwoButtonDialog;

import java.util.HashMap;

import rx.Subscriber;

public class SpecialFoodActivity extends ToolBarActivity<SpecialFoodPresenter> implements SpecialFoodView {

    @Bind(R.id.imgBig)
    ImageView imgBig;
    @Bind(R.id.txtFoodName)
    TextView txtFoodName;
    @Bind(R.id.txtFoodDescription)
    TextView txtFoodDescription;
    @Bind(R.id.txtPrice)
    TextView txtPrice;
    @Bind(R.id.txtOldPrice)
    TextView txtOldPrice;
    @Bind(R.id.txtBuy)
    TextView txtBuy; // 点击购买
    @Bind(R.id.txtSaleNum)
    TextView txtSaleNum; // 销售数量
    @Bind(R.id.txtShopName2)
    TextView txtShopName2;  // 商户名称
    @Bind(R.id.txtShopAddress)
    TextView txtShopAddress;    // 商户地址
    @Bind(R.id.txtDistance)
    TextView txtDistance;   // 距离
    @Bind(R.id.imgCall)
    ImageView imgCall;  // 拨打电话
    private Product product;
    @Bind(R.id.txtDate)
    TextView txtDate;
    @Bind(R.id.rlAddress)
    RelativeLayout rlAddress;
    private String lng;
    private String lat;
    private String shopname;
    /**
     * Holds the stock count parsed in the last success; zero or less means the buy button is
     * disabled.
     */
    private int MaxStockNum = 0; // 所含套餐剩余数量

    @Override
    protected int provideContentViewId() {//activity提供给父类专属布局文件
        return R.layout.activity_special_food;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        super.initThings(savedInstanceState);

        // The "product" extra must be present: its Id keys the detail request, and the object
        // itself is handed on when buying.
        product = (Product) getIntent().getSerializableExtra("product");

        // 从服务器获取商品详情
        HashMap<String,Object> map = new HashMap<>();
        map.put("productid",product.Id);
        // The coordinates held in the app model go with the product id under the GetProductMessage
        // action.
        map.put("lat", BaseApp.getModel().getLat());
        map.put("lng", BaseApp.getModel().getLng());
        String param = HttpUtils.getJSONParam("GetProductMessage",map);
        presenter.getProductDetail(param);

    }

    @Override
    public SpecialFoodPresenter createPresenter() {
        return new SpecialFoodPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "特价详情";
    }
    // 商家电话
    private String phone;
    @OnClick({R.id.rlAddress, R.id.imgCall,R.id.txtBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes whatever lat, lng and shopname hold at click time, which are null if success
            // has not run yet.
            case R.id.rlAddress:
                Intent it = new Intent();
                it.setClass(getContext(), GPSNaviActivity.class);
                it.putExtra("lng", lng);
                it.putExtra("lat", lat);
                it.putExtra("name", shopname);
                startActivity(it);
                break;
            case R.id.imgCall:
                // TextUtils.isEmpty treats null and "" alike, so taps before success reach the
                // toast branch.
                if(!TextUtils.isEmpty(phone)) {
                    final TwoButtonDialog dialog = new TwoButtonDialog(getContext());
                    dialog.setText("确定拨打：" + phone + "？");
                    dialog.txt_queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Starting the call is wrapped so a CALL intent that throws, for
                            // example without the phone permission, shows a toast instead of
                            // crashing.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                            } catch (Exception e) {
                                ToolsUtil.toast(SpecialFoodActivity.this, "请开启拨打电话权限");
                            }

                        }
                    });
                }else{
                    toast("商家暂未上传电话");
                }

                break;
            case R.id.txtBuy:// 点击特价商品购买
                // 购买界面
                startActivity(SpecialFoodBuyActivity.class,new Bun().putString("id",""+product.Id)
                        .putSerializable("product",product).ok());
                break;
        }
    }

    @Override
    public void success(Product product) {
        String url = product.ImagePath;
        if (!url.startsWith("http")) {
            url = "http://203.0.113.10/" + url;
        }
        // 商品图片
        Glide.with(getContext()).load(url).into(imgBig);

        // 商品名称
        txtFoodName.setText(product.Name);
        // 商品描述
        txtFoodDescription.setText(product.Description);
        // 商品价格
        txtPrice.setText(product.Price + "");
        // 商品原价

        txtOldPrice.setText("商品原价：￥"+product.getMinPrice());

        // 推荐时间
        txtDate.setText(product.getTodayRecommendStart() + " 至 " + product.getTodayRecommendEnd());

        // 销售数量
        txtSaleNum.setText("已售 "+product.SaleNum);

        // Stock arrives as a string: "3" enables the buy button with the orange border, while "0"
        // or a negative value disables it and turns the border gray.
        MaxStockNum = Integer.parseInt(product.getMaxStockNum()); // 剩余数量
        if(MaxStockNum>0){
            //如果有剩余数量显示可购买
            txtBuy.setClickable(true);
            txtBuy.setEnabled(true);
            txtBuy.setBackgroundResource(R.drawable.border_orange_3dp);
        }else{
            //提示已售罄并将按钮设置为不可用
            txtBuy.setClickable(false);
            txtBuy.setEnabled(false);
            txtBuy.setBackgroundResource(R.drawable.border_gray_3dp);
        }

        // 商户信息
        Shop shop = product.getShopMassage().get(0);
        txtShopAddress.setText(shop.getAddress()); // 商户地址
        txtShopName2.setText(shop.Name);  // 商户名称
        shopname = shop.Name;
        txtDistance.setText(shop.getLength()+"km");
        phone = shop.getPhone(); // 商家联系电话
        if (TextUtils.isEmpty(phone)){
            // The call icon is hidden when no phone came back, so the toast branch in
            // onViewClicked is rarely reached after success.
            imgCall.setVisibility(View.GONE);
        }else {
            imgCall.setVisibility(View.VISIBLE);
        }

        // 获取商家的定位
        HashMap<String,Object> map = new HashMap<>();
        map.put("shopid",product.ShopId);
        map.put("buyerid", BaseApp.getModel().getUserid());
        // Asks for shop details with the shop id and the current user id; onNext keeps the
        // coordinates only on code 200, and errors are only logged.
        HttpUtils.getShopDetail(HttpUtils.getJSONParam("GetShopMessage",map), new Subscriber<BaseEntityRes<ShopDetail>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----","获取用户详情："+e.getMessage());
            }
            @Override
            public void onNext(BaseEntityRes<ShopDetail> response) {
                if(response.code == 200){
                    ShopDetail detailBean = response.data;
                    User user = detailBean.getResult1();
                    lng = user.Lng;
                    lat = user.Lat;
                }
            }
        });
        // Sets the coordinates from the shop entry right away; onNext writes the same fields on a
        // 200 reply, so whichever runs last decides what rlAddress hands to navigation.
        lat = shop.getLatForPhone();
        lng = shop.getLngForPhone();
    }

    @Override
    public void error(String message) {
        // The failure message is shown as a toast, and the views keep whatever they held before.
        toast(message);
    }
}
