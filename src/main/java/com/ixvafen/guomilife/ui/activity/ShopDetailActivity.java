/*
 * Shows one shop's detail page. onCreate shows a spinner, sends a GetShopMessage request with the
 * shopid intent extra and the current user id, and the response callback fills the views. That
 * callback also decides which payment buttons (pay at store, card top-up, or both) to show from
 * two minimum prices, loads the image, HTML description, one comment and a list of other shops.
 * The fields it stores (name, image path, rates, phone, coordinates, favorite flag) are read later
 * by onViewClicked, so taps made before the response arrives see their default values. A scroll
 * listener fades the title bar in across the measured height of the big image.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.ShopDetail;
import com.ixvafen.guomilife.model.ShopDetailPingJiaEntity;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangJia_SearchJieGuoAdapter2;
import com.ixvafen.guomilife.ui.adapter.ShopDetailPingJiaAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ListViewForScroll;
import com.ixvafen.guomilife.utils.ObservableScrollView;
import com.ixvafen.guomilife.utils.RatingBar;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.UIDialog;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * 商家关键的详情页面
 */
public class ShopDetailActivity extends BaseActivity2 implements ObservableScrollView.ScrollViewListener {

    /**
     * Each view field below is assigned by ShopDetailActivity$$ViewBinder during ButterKnife.bind
     * in onCreate and nulled by its unbind. The fields must not be private, because the binder
     * writes them directly.
     */
    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.imgReport)
    ImageView imgReport;
    @Bind(R.id.imgCollect)
    ImageView imgCollect;
    @Bind(R.id.imgPhotoView)
    ImageView imgPhotoView;
    @Bind(R.id.txtShopName)
    TextView txtShopName;
    @Bind(R.id.rating)
    RatingBar rating;
    @Bind(R.id.txtStarNum)
    TextView txtStarNum;
    /**
     * The binder routes taps on txtPay to onViewClicked, which has no case for this id, so taps do
     * nothing until the detail callback installs its own payment listener.
     */
    @Bind(R.id.txtPay)
    TextView txtPay;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;
    @Bind(R.id.imgCall)
    ImageView imgCall;
    @Bind(R.id.imgBig)
    ImageView imgBig;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    /**
     * This view receives the HTML built by getHtmlData from the shop's Content.
     */
    @Bind(R.id.txtWeb)
    WebView txtWeb;
    @Bind(R.id.rating2)
    RatingBar rating2;
    @Bind(R.id.txtStarNum2)
    TextView txtStarNum2;
    @Bind(R.id.txtPingJiaNum)
    TextView txtPingJiaNum;
    @Bind(R.id.txtPingJiaNum2)
    TextView txtPingJiaNum2;
    @Bind(R.id.listviewPingJia)
    ListView listviewPingJia;
    @Bind(R.id.rlPingJia)
    RelativeLayout rlPingJia;
    @Bind(R.id.listviewShop)
    ListViewForScroll listviewShop;
    /**
     * Reports scroll positions to onScrollChanged, but only once the global layout listener in
     * onCreate has registered the activity as its listener.
     */
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.llSend)
    LinearLayout llSend;
    @Bind(R.id.llCard)
    LinearLayout llCard;
    /**
     * Shown only when both the card price and the store price are non-zero; txtPay is hidden in
     * that case.
     */
    @Bind(R.id.llDouble)
    LinearLayout llDouble;
    @Bind(R.id.txtCard)
    TextView txtCard;
    @Bind(R.id.txtDoublePay)
    TextView txtDoublePay;
    @Bind(R.id.txtDoubleCard)
    TextView txtDoubleCard;

    /**
     * This view is not part of the ButterKnife bindings. It is looked up by findViewById in
     * onCreate and shows the "消费100送" reward text.
     */
    private TextView txtSpend;

    /**
     * Read from the intent with 0 as the default. It is sent as "shopid" in the detail, favorite
     * and album requests and as a string in the report and comment screens.
     */
    private int shopid;//商家id
    /**
     * Holds the server's "0" (not favorited) or "1" (favorited). It stays null until the detail
     * response arrives and flips after each successful favorite request.
     */
    private String isFavorite;//是否已经被收藏
    private ShopDetailPingJiaAdapter adapter;
    /**
     * Backs the comment list. The detail callback adds at most one entry to it.
     */
    private ArrayList<ShopDetailPingJiaEntity> list;
    /**
     * Shown before the detail request and dismissed in both onNext and onError, so it disappears
     * on success, server error or failure.
     */
    ProgressDialog pd;

    private ShangJia_SearchJieGuoAdapter2 adapterOther;
    /**
     * Filled from getResult2 of the detail response. onItemClick indexes it by row position to get
     * the Id of the shop to open.
     */
    private ArrayList<DianPuNew> listOther;

    private String phonenum;//电话
    /**
     * Equals imgBig's measured height minus 100 pixels. It is the scroll distance over which the
     * title bar fades from transparent to opaque, and it stays 0 until the first layout pass.
     */
    private int height = 0;

    /**
     * Kept as strings and passed unchanged to GPSNaviActivity.
     */
    private String Lng;//经度和纬度
    private String Lat;
    private String address;//详细地址
    private String path;//图片路径

    /**
     * Holds the shop name, or the masked phone number when the name is empty. It is passed to the
     * payment, navigation and report screens.
     */
    private String shopname;
    /**
     * Holds the raw PhotoPath without the server prefix. Glide gets a prefixed URL for relative
     * paths, but SinglePicActivity receives this value as is.
     */
    private String shopimg;

    /**
     * The card fields below are set from the response: card and fandianCardTotal both come from
     * getCardMinPrice, so they always hold the same value.
     */
    private String card;//办卡金额
    private String fandian;//到店支付返点
    private String fandianCard;//办卡返点
    private String fandianCardTotal;//办卡金额

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder looks the ids up in
        // the inflated layout and fails on any that are missing.
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        // 进度条
        pd = new ProgressDialog(ShopDetailActivity.this);
        pd.setCancelable(true);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is cancelable, so the user can dismiss the spinner while the request is still
        // running. The callback still fills the views when the response arrives.
        pd.show();
        shopid = getIntent().getIntExtra("shopid", 0);
        txtSpend= (TextView) findViewById(R.id.shangjia_didian);
        //评论
        list = new ArrayList<ShopDetailPingJiaEntity>();
        // Both adapters are attached to empty lists here, so the response callback only has to
        // append items and call notifyDataSetChanged.
        adapter = new ShopDetailPingJiaAdapter(ShopDetailActivity.this, list);
        listviewPingJia.setAdapter(adapter);

        //其他商家
        listOther = new ArrayList<DianPuNew>();
        adapterOther = new ShangJia_SearchJieGuoAdapter2(ShopDetailActivity.this, listOther);
        listviewShop.setAdapter(adapterOther);

        // The favorite toggle sends the same shopid and buyerid pair.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("buyerid", BaseApp.getModel().getUserid());
        // onCompleted does nothing; all work happens in onNext, and onError only dismisses the
        // spinner and logs the message.
        HttpUtils.getShopDetail(HttpUtils.getJSONParam("GetShopMessage", map), new Subscriber<BaseEntityRes<ShopDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                pd.dismiss();
                ToolsUtil.print("----", "获取用户详情：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ShopDetail> entity) {
                pd.dismiss();
                // Any code other than 200 shows entity.error as a toast and leaves every view as
                // laid out.
                if (entity.code == 200) {
                    ShopDetail shopDetail = entity.data;
                    User user = shopDetail.getResult1();

                    //商家名称
                    String name = user.Name;
                    Lng = user.Lng;
                    Lat = user.Lat;
                    address = user.Address;
                    phonenum = user.Phone;
                    card = user.getCardMinPrice();
                    fandian = user.JifenRate;
                    fandianCard = user.getCardJiFenRate();
                    fandianCardTotal = user.getCardMinPrice();
                    // Zero is detected by comparing the price string with "0", "0.00" and "0.0",
                    // so another spelling such as "0.000" counts as a price. For a card price of
                    // "199.90" with rate "20.00", the text reads "办卡199送20", because each value is
                    // parsed as a float and truncated by the int cast.
                    if (user.getCardMinPrice().equals("0") || user.getCardMinPrice().equals("0.00") || user.getCardMinPrice().equals("0.0")) {
                        llCard.setVisibility(View.GONE);//只办卡金额
                        user.setIsCard("0");
                    } else {
                        user.setIsCard("1");
                        llCard.setVisibility(View.VISIBLE);
                        txtCard.setText("办卡" + (int) Float.parseFloat(user.getCardMinPrice()) + "送" + (int) Float.parseFloat(user.getCardJiFenRate()));
                    }
                    if (user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00") || user.getMinPrice().equals("0.0")) {
                        llSend.setVisibility(View.GONE);//到店支付
                        user.setIsSpend("0");
                    } else {
                        user.setIsSpend("1");
                        llSend.setVisibility(View.VISIBLE);
                        // Everything before the first dot is kept: "5.00" gives "消费100送5". If
                        // there is no dot, indexOf returns -1 and substring throws, so the catch
                        // shows the whole string: "5" gives "消费100送5".
                        String fan=user.JifenRate+"";
                        try{
                            txtSpend.setText("消费100送"+fan.substring(0,fan.indexOf(".")));
                        }catch (Exception e){
                            txtSpend.setText("消费100送"+fan);
                        }

                    }

                    // The three branches below cover store-only, card-only and both. When both
                    // prices are zero, none of them matches, so txtPay and llDouble keep their
                    // layout visibility and txtPay keeps the binder's listener. For example,
                    // MinPrice "50" with CardMinPrice "0" takes this first branch.
                    if (!(user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00") || user.getMinPrice().equals("0.0")) && (user.getCardMinPrice().equals("0") || user.getCardMinPrice().equals("0.00") || user.getCardMinPrice().equals("0.0"))) {//只到店支付
                        txtPay.setVisibility(View.VISIBLE);
                        llDouble.setVisibility(View.GONE);
                        txtPay.setText("到店支付");
                        txtPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // shopname, shopimg and fandian are read when the tap happens, not
                                // when this listener is created. They are all assigned later in
                                // this same callback, before any tap can occur.
                                Intent it = new Intent();
                                it.setClass(ShopDetailActivity.this, ShopPayActivity.class);
                                it.putExtra("shopid", shopid);
                                it.putExtra("name", shopname);
                                it.putExtra("img", shopimg);
                                it.putExtra("daodianzf", "到店");//支付方式类型，到店支付value给到店，办卡支付value办卡
                                it.putExtra("fandian", "" + fandian);//返点
                                startActivity(it);
                            }
                        });

                    } else if ((user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00") || user.getMinPrice().equals("0.0")) && !(user.getCardMinPrice().equals("0") || user.getCardMinPrice().equals("0.00") || user.getCardMinPrice().equals("0.0"))) {//只充卡
                        // Card-only case: the single button opens ShopPayCardActivity and passes
                        // the card amount twice, as "card" and as "fandianCardTotal".
                        txtPay.setVisibility(View.VISIBLE);
                        llDouble.setVisibility(View.GONE);
                        txtPay.setText("充卡");
                        txtPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent it = new Intent();
                                it.setClass(ShopDetailActivity.this, ShopPayCardActivity.class);
                                it.putExtra("shopid", shopid);
                                it.putExtra("name", shopname);
                                it.putExtra("img", shopimg);
                                it.putExtra("card", card);
                                it.putExtra("daodianzf", "办卡");//支付方式类型，到店支付value给到店，办卡支付value办卡
                                it.putExtra("fandian", "" + fandianCard);//返点
                                it.putExtra("fandianCardTotal", "" + fandianCardTotal);//办卡金额
                                startActivity(it);
                            }
                        });

                    } else if (!(user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00") || user.getMinPrice().equals("0.0")) && !(user.getCardMinPrice().equals("0") || user.getCardMinPrice().equals("0.00") || user.getCardMinPrice().equals("0.0"))) {//都有
                        // Both kinds of payment are available. The single button is hidden, and
                        // the two buttons in llDouble launch the same intents as the store-only
                        // and card-only branches.
                        txtPay.setVisibility(View.GONE);
                        llDouble.setVisibility(View.VISIBLE);

                        txtDoublePay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent it = new Intent();
                                it.setClass(ShopDetailActivity.this, ShopPayActivity.class);
                                it.putExtra("shopid", shopid);
                                it.putExtra("name", shopname);
                                it.putExtra("img", shopimg);
                                it.putExtra("daodianzf", "到店");//支付方式类型，到店支付value给到店，办卡支付value办卡
                                it.putExtra("fandian", "" + fandian);//返点
                                startActivity(it);
                            }
                        });

                        txtDoubleCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent it = new Intent();
                                it.setClass(ShopDetailActivity.this, ShopPayCardActivity.class);
                                it.putExtra("shopid", shopid);
                                it.putExtra("name", shopname);
                                it.putExtra("img", shopimg);
                                it.putExtra("card", card);
                                it.putExtra("daodianzf", "办卡");//支付方式类型，到店支付value给到店，办卡支付value办卡
                                it.putExtra("fandian", "" + fandianCard);//返点
                                it.putExtra("fandianCardTotal", "" + fandianCardTotal);//办卡金额
                                startActivity(it);
                            }
                        });

                    }

                    // The name is shown here before the empty-name fallback below runs. An empty
                    // name therefore leaves this TextView empty, while the masked phone number
                    // only goes into shopname for other screens.
                    txtShopName.setText(name);
                    txtAddress.setText(address);
                    //WebView显示商家详情
                    txtWeb.loadData(getHtmlData(user.Content), "text/html; charset=UTF-8", null);
                    //收藏的标识
                    isFavorite = user.IsFavorite;
                    // A value other than "0" or "1" leaves the layout's default icon in place.
                    if (isFavorite.equals("0")) {
                        imgCollect.setImageResource(R.drawable.wodeshoucang);
                    } else if (isFavorite.equals("1")) {
                        imgCollect.setImageResource(R.drawable.ratingbar_full);
                    }

                    //其他商家的list
                    listOther.addAll(shopDetail.getResult2());
                    // notifyDataSetChanged must follow addAll, or the list view keeps showing its
                    // old, empty content.
                    adapterOther.notifyDataSetChanged();

                    //商家名称没有就用电话号码代替
                    if (TextUtils.isEmpty(name)) {
                        // The regex keeps the first three and the last four digits of an
                        // eleven-digit run and masks the four digits between them: "12345678901"
                        // becomes "123****8901". Text with no such run is left unchanged.
                        name = user.Phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    }

                    //商家图片
                    String imgUrl = user.PhotoPath;
                    // A path not starting with "http" is treated as relative and gets the server
                    // prefix. imgUrl is only logged; the Glide load below applies the same test to
                    // shopimg on its own.
                    if (imgUrl != null && !imgUrl.startsWith("http")) {
                        imgUrl = "http://203.0.113.10/" + user.PhotoPath;
                    }
                    ToolsUtil.print("----", imgUrl);

                    shopname = name;
                    shopimg = user.PhotoPath;

                    // Absolute URLs load as they are, and relative paths get the same server
                    // prefix. Glide shows the launcher icon while loading and if the load fails.
                    if (shopimg.startsWith("http")) {
                        Glide.with(ShopDetailActivity.this)
                                .load(shopimg)
                                .placeholder(R.drawable.ic_launcher)
                                .error(R.drawable.ic_launcher)
                                .into(imgBig);
                    } else {
                        Glide.with(ShopDetailActivity.this)
                                .load("http://203.0.113.10/" + shopimg)
                                .placeholder(R.drawable.ic_launcher)
                                .error(R.drawable.ic_launcher)
                                .into(imgBig);
                    }


                    // Only the single comment object from getResult is added. The counts shown
                    // come from entity.recordCount, so they can be larger than the one row listed.
                    if (!TextUtils.isEmpty(shopDetail.getResult().toString())) {
                        //评论
                        list.add(shopDetail.getResult());
                        adapter.notifyDataSetChanged();
                        txtPingJiaNum.setText(entity.recordCount + "条评价");
                        txtPingJiaNum2.setText("查看全部" + entity.recordCount + "条评价");
                    }

                } else {
                    ToolsUtil.toast(ShopDetailActivity.this, entity.error);
                }
            }
        });

        //其他商家list的点击事件
        listviewShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position is used directly as an index into listOther, which
                // matches as long as the list view has no header rows.
                Intent intent = new Intent();
                intent.setClass(ShopDetailActivity.this, ShopDetailFoodActivity.class);
                intent.putExtra("shopid", listOther.get(position).Id);
                startActivity(intent);
            }
        });

        // Before the first layout pass the image has no height, so the measurement waits for a
        // global layout callback.
        ViewTreeObserver vto = imgBig.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the height is measured only
                // once. A later change in the image's size does not update height.
                imgBig.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = imgBig.getHeight() - 100;
                imgBig.getWidth();
                // The scroll listener is registered only after height is measured, so every fade
                // step uses the measured value and never the initial 0.
                scrollView.setScrollViewListener(ShopDetailActivity.this);
            }
        });

    }

    /**
     * Wraps the shop's HTML body in a page with a device-width viewport and CSS that caps image
     * width at 100%, so wide images scale to fit the WebView. Every occurrence of src=" gets the
     * server prefix: <img src="up/a.jpg"> becomes an image loaded from the server's up/a.jpg.
     * Single-quoted or unquoted src attributes are left untouched.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        bodyHTML = bodyHTML.replace("src=\"", "src=\"http://203.0.113.10/");
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Every id listed here is wired by the generated binder, and the switch picks the action by
     * view id. An id without a case, such as txtPay, does nothing.
     */
    @OnClick({R.id.fanhui, R.id.imgCall, R.id.imgCollect, R.id.imgBig, R.id.imgReport, R.id.imgPhotoView, R.id.llAddress, R.id.rlPingJia, R.id.txtPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui://返回
                finish();
                break;
            case R.id.imgCall://打电话
                // A confirmation dialog comes first. Only the positive button places the call,
                // using ACTION_CALL with the tel: URI.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定拨打：" + phonenum + "？");
                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // startActivity for ACTION_CALL throws when the app lacks call permission.
                        // The catch turns that into a toast asking the user to enable it, instead
                        // of a crash.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phonenum));
                            startActivity(intent);
                        } catch (Exception e) {
                            ToolsUtil.toast(ShopDetailActivity.this, "请开启拨打电话权限");
                        }
                    }
                });
                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.imgCollect://收藏
                // Taps that come before the detail response has set the favorite flag are ignored.
                if (isFavorite == null) {
                    break;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("shopid", shopid);
                map.put("buyerid", BaseApp.getModel().getUserid());
                // flg "1" asks the server to add a favorite and "2" to remove it. For any other
                // flag value no flg is sent.
                if (isFavorite.equals("0")) {
                    map.put("flg", "1");
                } else if (isFavorite.equals("1")) {
                    map.put("flg", "2");
                }
                HttpUtils.getShopDetail(HttpUtils.getJSONParam("Favortite", map), new Subscriber<BaseEntityRes<ShopDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtil.print("----", "收藏失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntityRes<ShopDetail> entity) {
                        // The icon and flag flip only on code 200. Other codes change nothing and
                        // show no message, and failures are only logged in onError.
                        if (entity.code == 200) {
                            if (isFavorite.equals("0")) {//未收藏
                                imgCollect.setImageResource(R.drawable.ratingbar_full);
                                ToolsUtil.toast(ShopDetailActivity.this, "收藏成功");
                                isFavorite = "1";
                            } else if (isFavorite.equals("1")) {//已收藏
                                imgCollect.setImageResource(R.drawable.wodeshoucang);
                                ToolsUtil.toast(ShopDetailActivity.this, "取消收藏");
                                isFavorite = "0";
                            }
                        }
                    }
                });

                break;
            case R.id.imgBig:
                // Passes the raw shopimg without the server prefix that Glide was given for
                // relative paths.
                Intent intent = new Intent(this, SinglePicActivity.class);
                intent.putExtra("url", shopimg);
                startActivity(intent);
                break;
            case R.id.imgPhotoView://全部图片
                Intent intent2 = new Intent();
                intent2.setClass(ShopDetailActivity.this, AlbumActivity.class);
                // This screen reads the shop id under the key "shop_id", not "shopid" as the other
                // screens do.
                intent2.putExtra("shop_id", shopid);
                startActivity(intent2);
                break;
            case R.id.llAddress:
                Intent intent3 = new Intent(this, GPSNaviActivity.class);
                intent3.putExtra("lng", Lng);
                intent3.putExtra("lat", Lat);
                intent3.putExtra("name", shopname);
                startActivity(intent3);
                break;
            // Opens the full comment list, with type "1" and the shop id as a string.
            case R.id.rlPingJia:
                Intent intent_login = new Intent();
                intent_login.setClass(ShopDetailActivity.this, AllPingLunActivity.class);
                intent_login.putExtra("type", "1");
                intent_login.putExtra("id", shopid + "");
                startActivity(intent_login);
                break;
            case R.id.imgReport://举报
                // The six labels go to UIDialog.ForSixBtn in order, and taps arrive in the
                // listener below by button id. The first option opens the feedback screen without
                // closing the menu. Options two to five close the menu, ask for confirmation and
                // then call JiuCuo with their category. The last option only closes the menu.
                UIDialog.ForSixBtn(this,
                        new String[]{"用户反馈", "基础信息错误", "电话空号", "门店倒闭", "地理位置错误", "取消"},
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.dialog_modif_1:
                                        Intent intent_login = new Intent();
                                        intent_login.setClass(ShopDetailActivity.this, UserFanKuiActivity.class);
                                        intent_login.putExtra("shopname", shopname);
                                        intent_login.putExtra("shopid", shopid + "");
                                        startActivity(intent_login);
                                        break;
                                    case R.id.dialog_modif_2:
                                        UIDialog.closeDialog();
                                        CustomDialog.Builder builder = new CustomDialog.Builder(ShopDetailActivity.this);
                                        builder.setMessage("确定基础信息错误？");
                                        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                JiuCuo(shopid + "", shopname, "基础信息错误");
                                            }
                                        });
                                        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        break;
                                    case R.id.dialog_modif_3:
                                        UIDialog.closeDialog();
                                        UIDialog.closeDialog();
                                        CustomDialog.Builder builderdh = new CustomDialog.Builder(ShopDetailActivity.this);
                                        builderdh.setMessage("确定电话空号？");
                                        builderdh.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                JiuCuo(shopid + "", shopname, "电话空号");
                                            }
                                        });
                                        builderdh.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builderdh.create().show();
                                        break;
                                    case R.id.dialog_modif_4:
                                        UIDialog.closeDialog();
                                        UIDialog.closeDialog();
                                        CustomDialog.Builder buildermd = new CustomDialog.Builder(ShopDetailActivity.this);
                                        buildermd.setMessage("确定门店倒闭？");
                                        buildermd.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                JiuCuo(shopid + "", shopname, "门店倒闭");
                                            }
                                        });
                                        buildermd.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        buildermd.create().show();
                                        break;
                                    case R.id.dialog_modif_5:
                                        UIDialog.closeDialog();
                                        UIDialog.closeDialog();
                                        CustomDialog.Builder builderdl = new CustomDialog.Builder(ShopDetailActivity.this);
                                        builderdl.setMessage("确定地理位置错误？");
                                        builderdl.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                JiuCuo(shopid + "", shopname, "地理位置错误");
                                            }
                                        });
                                        builderdl.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builderdl.create().show();
                                        break;
                                    case R.id.dialog_modif_6:
                                        UIDialog.closeDialog();
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 举报商家接口
     */
    public void JiuCuo(String shopid, String shopname, String categoryname) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("shopname", shopname);
        map.put("categoryname", categoryname);
        map.put("content", categoryname);
        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("JiuCuo", map), new AsyncSubscriber<MyWallet>(ShopDetailActivity.this) {
            @Override
            public void onRecevieSuccess(MyWallet mywallet) {
                Toast.makeText(ShopDetailActivity.this, "您已成功提交反馈", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Required by ObservableScrollView.ScrollViewListener. Fading happens in onScrollChanged
     * instead.
     */
    @Override
    public void onScrolled(ObservableScrollView scrollView, int dx, int dy) {

    }

    /**
     * Between 0 and height, the bar's alpha grows in proportion to y: with height 500 and y 250,
     * scale is 0.5 and alpha 127.5, which the int cast makes 127 on the fixed orange color. Beyond
     * height, the alpha of the current background drawable is set to fully opaque. Negative y from
     * overscroll changes nothing.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= height && y >= 0) {
            float scale = (float) y / height;
            float alpha = (255 * scale);
            rlTitle.setBackgroundColor(Color.argb((int) alpha, 254, 89, 0));
        } else if (y > height) {
            rlTitle.getBackground().setAlpha(255);
        }
    }

}
