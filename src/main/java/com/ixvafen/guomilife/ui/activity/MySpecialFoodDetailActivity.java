/*
 * Shows one purchased special-price dish order that arrives as a serialized Product under the
 * "product" extra. initThings fills the header, prices, pay date and refund or cancellation state
 * straight from that Product, then makes two asynchronous requests: one for the buyer's phone, one
 * for the shop's location, address and phone. The shop response sets Lng, Lat, address and
 * phonenum, which the navigation and call handlers read later, so those taps see null until it
 * arrives. It also builds a coupon-code row from the pay date and order Id. onViewClicked routes
 * taps to opening the dish, asking for a refund, showing a QR code, navigating, or calling the
 * shop.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.model.ShopDetail;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.presenter.MySpecialFoodDetailPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.view.MySpecialFoodDetailView;
import com.ixvafen.guomilife.ui.widget.CheckCodeDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.TwoButtonDialog;

import java.util.HashMap;

import rx.Subscriber;

public class MySpecialFoodDetailActivity extends ToolBarActivity<MySpecialFoodDetailPresenter> implements MySpecialFoodDetailView {

    @Bind(R.id.imgTop)
    ImageView imgTop;
    @Bind(R.id.txtShopName)
    TextView txtShopName;
    @Bind(R.id.txtFoodName)
    TextView txtFoodName;
    @Bind(R.id.txtPrice)
    TextView txtPrice;
    @Bind(R.id.txtOldPrice)
    TextView txtOldPrice;
    @Bind(R.id.llTop)
    LinearLayout llTop;
    @Bind(R.id.txtDate)
    TextView txtDate;
    @Bind(R.id.txtRefund)
    TextView txtRefund;
    @Bind(R.id.txtCheckCode)
    TextView txtCheckCode;
    @Bind(R.id.llCode)
    LinearLayout llCode;
    @Bind(R.id.txtShopName2)
    TextView txtShopName2;
    @Bind(R.id.txtShopAddress)
    TextView txtShopAddress;
    @Bind(R.id.txtDistance)
    TextView txtDistance;
    @Bind(R.id.imgCall)
    ImageView imgCall;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.txtOrderCode)
    TextView txtOrderCode;
    @Bind(R.id.txtOrderPhone)
    TextView txtOrderPhone;
    @Bind(R.id.txtOrderDate)
    TextView txtOrderDate;
    @Bind(R.id.txtOrderNum)
    TextView txtOrderNum;
    @Bind(R.id.txtOrderPrice)
    TextView txtOrderPrice;
    @Bind(R.id.rlAddress)
    RelativeLayout rlAddress;
    @Bind(R.id.llCancel)
    LinearLayout llCancel;
    @Bind(R.id.txtCancelDate)
    TextView txtCancelDate;
    /**
     * product is the order from the intent; Lng, Lat, address and phonenum are filled only by the
     * shop-detail response, while shopName, productId and shopId come from product.
     */
    Product product;
    private String Lng;
    private String Lat;
    private String address;
    private String shopName;
    private String phonenum;
    private String productId;
    private String shopId;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_special_food_detail;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Runs after super.initThings, so the bound views already exist; every later step writes into
     * them or into llCode.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Precondition: the extras must hold a Product under "product", and its bill remark and
        // pay time must be non-null, since every line below dereferences them without checks.
        product = (Product) getIntentData().getSerializable("product");
        String imgUrl=product.getBillRemark();
        // A bill remark that is a relative path gets the server base prefixed, e.g. "img/a.jpg"
        // becomes base plus "img/a.jpg"; anything already starting with "http" is loaded
        // unchanged.
        if(!imgUrl.startsWith("http")){
            imgUrl="http://203.0.113.10/"+imgUrl;
        }
        Glide.with(getContext())
                .load(imgUrl)
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(imgTop);
        txtShopName.setText(product.getShopName());
        shopName=product.getShopName();
        txtShopName2.setText(product.getShopName());
        txtPrice.setText(product.Price+"");
        txtOldPrice.setText(product.getMinPrice()+"");
        txtFoodName.setText(product.Name);
        productId=product.getProductId();
        shopId=product.ShopId+"";
        txtOrderDate.setText(product.getPayTime());
        // Pay time is split on the first space and only the date part is shown, e.g. "yyyy-MM-dd
        // HH:mm:ss" yields "yyyy-MM-dd".
        txtDate.setText("付款时间：" + product.getPayTime().split(" ")[0]);
        txtOrderPrice.setText("￥" + product.getTotalPrice());
        txtPrice.setText(product.getTotalPrice());
        // Cancel state "0" means the order stands: bill state "1" (paid, unused) shows the refund
        // button and "2" (paid, used) hides it, while any other bill state leaves the layout's
        // default. Any other cancel state hides refund and shows the cancel time.
        if (product.getCancleState().equals("0")) {
            llCancel.setVisibility(View.GONE);
            if (product.getBillState().equals("1")) { //付款成功未使用
                txtRefund.setVisibility(View.VISIBLE);
            } else if (product.getBillState().equals("2")) { //付款成功已使用
                txtRefund.setVisibility(View.GONE);
            }
        } else { //取消订单
            txtRefund.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);
            txtCancelDate.setText(product.getCancelTime());
        }
        // Asks for the buyer's details by buyer id; only the phone is used, and a failure is just
        // logged, leaving txtOrderPhone as it was.
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("id", product.getBuyerId());
        HttpUtils.getOtherInfo(HttpUtils.getJSONParam("GetUserMessage",map1), new Subscriber<BaseEntityRes<User>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----","获取用户详情："+String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(BaseEntityRes<User> userBaseEntityRes) {
                if (userBaseEntityRes.code == 200) {
                    User user = userBaseEntityRes.data;
                    //隐藏手机号中间四位
                    String name = user.Phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    txtOrderPhone.setText(name);
                }
            }
        });
        // Asks for the shop keyed by this order's shop id and the current user's id; result1 of
        // the response carries the shop's coordinates, address and phone.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", shopId);
        map.put("buyerid", BaseApp.getModel().getUserid());
        HttpUtils.getShopDetail(HttpUtils.getJSONParam("GetShopMessage",map), new Subscriber<BaseEntityRes<ShopDetail>>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----","获取用户详情："+e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ShopDetail> shopDetailBaseEntityRes) {
                if (shopDetailBaseEntityRes.code == 200) {
                    ShopDetail shopDetail = shopDetailBaseEntityRes.data;
                    User user = shopDetail.getResult1();
                    Lng = user.Lng;
                    Lat = user.Lat;
                    address = user.Address;
                    phonenum=user.Phone;
                    txtShopAddress.setText(address);
                    // Distance from the shop to the user's stored coordinates, shown with two
                    // decimals plus "km", e.g. 1.234 becomes "1.23km". All four coordinates must
                    // be numeric strings, since parseDouble throws on null or other text.
                    txtDistance.setText(String.format("%.2f",ToolsUtil.getDistance(Double.parseDouble(Lng), Double.parseDouble(Lat), Double.parseDouble(BaseApp.getModel().getLng()), Double.parseDouble(BaseApp.getModel().getLat()))) + "km");

                }
            }
        });
        // Builds a horizontal row with 15 dp side and 10 dp vertical padding: a fixed "coupon
        // code" label, then the code, whose zero width and weight 1 let it fill the rest of the
        // row.
        LinearLayout ll = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(ToolsUtil.dip2px(getContext(),15),ToolsUtil.dip2px(getContext(),10),ToolsUtil.dip2px(getContext(),15),ToolsUtil.dip2px(getContext(),10));
        TextView txt = new TextView(getContext());
        txt.setTextColor(getResources().getColor(R.color.black));
        // The code joins the three dash-separated parts of the pay date and the order Id, e.g.
        // date parts "aaaa", "bb", "cc" with Id 57 give "aaaabbcc57". The date needs at least
        // three parts, or the array indexing throws.
        String[] timeArry = product.getPayTime().split(" ")[0].split("-");
        String num = timeArry[0] + timeArry[1] + timeArry[2]+product.Id;
        txt.setText("券码：");
        TextView txt1 = new TextView(getContext());
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
        txt1.setLayoutParams(lp1);
        txt1.setTextColor(getResources().getColor(R.color.black));
        txt1.setText(num);
        txtOrderCode.setText(num);
        ll.addView(txt);
        ll.addView(txt1);
        llCode.addView(ll);
        // A 1 dp full-width line in the background colour, added under the row, acts as its
        // divider.
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolsUtil.dip2px(getContext(),1)));
        view.setBackgroundColor(getResources().getColor(R.color.background_color));
        llCode.addView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public MySpecialFoodDetailPresenter createPresenter() {
        return new MySpecialFoodDetailPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "特价详情";
    }

    /**
     * Every clickable view bound above lands here and is told apart by its ID; an ID with no case
     * does nothing.
     */
    @OnClick({R.id.llTop, R.id.txtRefund, R.id.txtCheckCode, R.id.rlAddress, R.id.imgCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTop: //进入菜单
                // A Gson round trip makes a separate copy, so replacing its Id does not change
                // this screen's product. The dish page then gets the product id instead of the
                // order id; parseInt throws if that id is not numeric.
                Product product1 = new Gson().fromJson(new Gson().toJson(product), Product.class);
                product1.Id = Integer.parseInt(product1.getProductId());
                Intent it2 = new Intent();
                it2.setClass(getContext(), SpecialFoodActivity.class);
                it2.putExtra("product", product1);
                startActivity(it2);
                break;
            case R.id.txtRefund: //申请退款
                // Asks for confirmation first. The confirm button sends a refund request with the
                // order Id as billid; on code 200 it shows a toast and hides the refund button so
                // this screen cannot send it again, while errors are only logged.
                TwoButtonDialog dialog1 = new TwoButtonDialog(getContext());
                dialog1.setText("确定要申请退款吗？");
                dialog1.txt_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        HashMap<String,Object> map=new HashMap<>();
                        map.put("billid",product.Id);
                        map.put("description","取消特价菜订单");
                        HttpUtils.paySpecialFood(HttpUtils.getJSONParam("TuiKuan",map), new Subscriber<BaseEntityRes<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToolsUtil.print("----","获取用户详情："+e.getMessage());

                            }

                            @Override
                            public void onNext(BaseEntityRes<String> stringBaseEntityRes) {
                                if(stringBaseEntityRes.code==200){
                                    toast("申请退款成功，将在3小时内原路退回");
                                    txtRefund.setVisibility(View.GONE);
                                }
                            }
                        });

                    }
                });
                break;
            case R.id.txtCheckCode: //验证码
                CheckCodeDialog dialog = new CheckCodeDialog(getContext());
                // The QR code encodes "sellerSpecialFood," followed by the order Id and is drawn
                // 400 dp square in the dialog's image.
                dialog.img.setImageBitmap(ToolsUtil.createQRImage("sellerSpecialFood,"+product.Id, ToolsUtil.dip2px(getContext(), 400), ToolsUtil.dip2px(getContext(), 400)));
                break;
            case R.id.rlAddress: //导航
                // Passes the shop coordinates set by the shop-detail response; a tap before that
                // response sends null lng and lat.
                Intent it = new Intent();
                it.setClass(getContext(), GPSNaviActivity.class);
                it.putExtra("lng", Lng);
                it.putExtra("lat", Lat);
                it.putExtra("name", shopName);
                startActivity(it);
                break;
            case R.id.imgCall:
                // phonenum stays null until the shop response arrives, so the empty check covers
                // both not loaded and not provided and shows the "no phone uploaded" toast in
                // either case.
                if (!TextUtils.isEmpty(phonenum)) {
                    TwoButtonDialog dialog2 = new TwoButtonDialog(getContext());
                    dialog2.setText("确定拨打：" + phonenum + "？");
                    dialog2.txt_queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog2.dismiss();
                            // ACTION_CALL needs the call permission; any exception thrown while
                            // starting the call is caught and answered with a toast asking the
                            // user to enable that permission.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phonenum));
                                startActivity(intent);
                            } catch (Exception e) {
                                ToolsUtil.toast(MySpecialFoodDetailActivity.this, "请开启拨打电话权限");
                            }
                        }
                    });
                } else {
                    toast("商家暂未上传电话");
                }
                break;
        }
    }
}
