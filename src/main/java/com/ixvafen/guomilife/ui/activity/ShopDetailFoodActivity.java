/*
 * Shows the detail page of one food shop whose id comes from the launching intent. onCreate binds
 * the views and sets up adapters over lists the activity owns. It then sends two requests: an
 * advertise list that fills its own list section, and the shop detail. The detail callback fills
 * texts, lists, offer rows, the pay buttons, the favorite icon, the header image and the video
 * thumbnail. It also stores the name, image, rates, coordinates and phone in fields that the click
 * handlers read later, so those handlers see defaults until the response arrives. Clicks go
 * through onViewClicked or per-button listeners and lead to payment, album, navigation, comment,
 * video, calling, favorite toggling or an error report sent by JiuCuo.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.model.Saller;
import com.ixvafen.guomilife.model.ShopDetail;
import com.ixvafen.guomilife.model.ShopDetailPingJiaEntity;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangJia_SearchJieGuoAdapter2;
import com.ixvafen.guomilife.ui.adapter.ShopDetailAdvertiseListAdapter;
import com.ixvafen.guomilife.ui.adapter.ShopDetailNewSaleAdapter;
import com.ixvafen.guomilife.ui.adapter.ShopDetailPingJiaAdapter;
import com.ixvafen.guomilife.ui.adapter.ShopSallerAdapter;
import com.ixvafen.guomilife.ui.widget.MyVideoThumbLoader;
import com.ixvafen.guomilife.ui.widget.QuitDialog;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ListViewForScroll;
import com.ixvafen.guomilife.utils.ObservableScrollView;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import rx.Subscriber;

/**
 * @description 美食商家详情
 */
public class ShopDetailFoodActivity extends BaseActivity2 implements ObservableScrollView.ScrollViewListener {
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
    @Bind(R.id.txtPay)
    TextView txtPay;
    @Bind(R.id.imgCall)
    ImageView imgCall;
    @Bind(R.id.imgBig)
    ImageView imgBig;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.llSend)
    LinearLayout llSend;
    @Bind(R.id.llCard)
    LinearLayout llCard;
    @Bind(R.id.llQuan)
    LinearLayout llQuan;
    @Bind(R.id.llDouble)
    LinearLayout llDouble;
    @Bind(R.id.txtCard)
    TextView txtCard;
    @Bind(R.id.txtQuan)
    TextView txtQuan;
    @Bind(R.id.txtDoublePay)
    TextView txtDoublePay;
    @Bind(R.id.txtDoubleCard)
    TextView txtDoubleCard;
    @Bind(R.id.txtYears)
    TextView txtYears;
    @Bind(R.id.txtCategory)
    TextView txtCategory;
    @Bind(R.id.llFood)
    LinearLayout llFood;
    @Bind(R.id.llPin2)
    LinearLayout llPin2;
    @Bind(R.id.rlVideo)
    RelativeLayout rlVideo;
    @Bind(R.id.imgVideo)
    ImageView imgVideo;
    @Bind(R.id.rlNoVideo)
    RelativeLayout rlNoVideo;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    @Bind(R.id.listviewSale)
    ListViewForScroll listviewSale;
    @Bind(R.id.txtSpecialName)
    TextView txtSpecialName;
    @Bind(R.id.llPin)
    LinearLayout llPin;
    @Bind(R.id.listviewPin)
    ListViewForScroll listviewPin;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.server_details_content_view_product_gv2)
    GridView auFenleilist;
    @Bind(R.id.llSale)
    LinearLayout llSale;
    @Bind(R.id.listviewShop)
    ListViewForScroll listviewShop;
    @Bind(R.id.listviewCreator)
    ListView listviewCreator;
    @Bind(R.id.txtCreatorNum)
    TextView txtCreatorNum;
    @Bind(R.id.txtAllCreator)
    TextView txtAllCreator;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;
    /*--变量--*/
    MyVideoThumbLoader mVideoThumbLoader;
    /**
     * Distance in pixels over which onScrollChanged fades the title bar in. Nothing shown here
     * changes it from 0.
     */
    private int height = 0;
    ArrayList<Product> list;
    ArrayList<Saller> listSaller;
    /**
     * Stays 0 when the intent carries no "shopid" extra, and that 0 is then sent in every request.
     */
    private int shopid;
    private String type;
    /**
     * Latitude and longitude are kept as the server's strings and passed unchanged to the
     * navigation screen.
     */
    private String Lat;
    private String Lng;
    private String address;
    /**
     * Used by the call dialog. It stays null until the detail response stores it.
     */
    private String phonenum;
    /**
     * Full video URL, built by adding the server prefix to videoPath. This is the value the video
     * screen receives.
     */
    private String path;
    ShopSallerAdapter adapterSaller;
    ProgressDialog pd;
    private ArrayList<Product> listSale;
    private ShopDetailNewSaleAdapter adapterSale;
    private ArrayList<DianPuNew> listOther;
    ShopDetailAdvertiseListAdapter adapterPin;
    private ArrayList<ShopDetailPingJiaEntity> listCreator;
    private ShopDetailPingJiaAdapter adapterCreator;
    private ShangJia_SearchJieGuoAdapter2 adapterOther;
    private TextView txtSpend;
    private String shopname;
    private String shopimg;
    /**
     * Holds "0" or "1" as sent by the server. It stays null until the detail loads, and the
     * favorite click returns early on null.
     */
    private String isFavorite;
    PopupWindow popupWindow;
    /**
     * Starts empty, so tapping the video area before the detail loads opens nothing.
     */
    private String videoPath = "";
    /**
     * Points rate used by the in-store pay buttons.
     */
    private String fandian;
    /**
     * Card-related values for the card buttons. card and fandianCardTotal are both filled from the
     * same CardMinPrice value.
     */
    private String fandianCard;
    private String fandianCardTotal;
    private String card;
    /**
     * Id of the seller picked in the grid. Each pay button rebuilds it on every tap.
     */
    private String curSelectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binder looks up every
        // field's view by id and fails on any id it cannot find.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detailfood);
        ButterKnife.bind(this);

        mVideoThumbLoader = new MyVideoThumbLoader();
        // The spinner is shown at once. Only the shop detail callback dismisses it, in onNext or
        // onError; the advertise request does not.
        pd = new ProgressDialog(this);
        pd.setCancelable(true);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        shopid = getIntent().getIntExtra("shopid", 0);
        // This text view has no @Bind field, so it is looked up by hand. The "消费100送" text is
        // written to it.
        txtSpend = (TextView) findViewById(R.id.shangjia_didian);
        //推荐其他
        listOther = new ArrayList<DianPuNew>();
        // The adapter keeps a reference to listOther. The detail callback later adds to that same
        // list and calls notifyDataSetChanged to show the items.
        adapterOther = new ShangJia_SearchJieGuoAdapter2(this, listOther);
        listviewShop.setAdapter(adapterOther);
        listviewShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Opens another instance of this activity for the tapped shop. Each tap adds one
                // more detail page to the back stack.
                intent.setClass(ShopDetailFoodActivity.this, ShopDetailFoodActivity.class);
                intent.putExtra("shopid", listOther.get(position).Id);
                startActivity(intent);
            }
        });
        //营业员
        listSaller = new ArrayList<Saller>();
        adapterSaller = new ShopSallerAdapter(ShopDetailFoodActivity.this, listSaller);
        auFenleilist.setAdapter(adapterSaller);
        auFenleilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped seller and unchecks all others, so after any tap at most one
                // seller is checked. For example, with three sellers and the second one checked,
                // tapping the second clears all three, and tapping the first checks only the
                // first.
                int count = listSaller.size();
                for (int i = 0; i < count; i++) {
                    if (i == position) {
                        if (listSaller.get(position).isChecked()) {
                            listSaller.get(position).setChecked(false);
                        } else {
                            listSaller.get(position).setChecked(true);
                        }
                    } else {
                        listSaller.get(i).setChecked(false);
                    }
                }
                // The grid only redraws the check marks after this notify call.
                adapterSaller.notifyDataSetChanged();
            }
        });
        //买家秀
        listCreator = new ArrayList<ShopDetailPingJiaEntity>();
        adapterCreator = new ShopDetailPingJiaAdapter(this, listCreator);
        listviewCreator.setAdapter(adapterCreator);
        //精选其他
        HashMap<String, Object> map2 = new HashMap<String, Object>();
        // The advertise request sends only the shop id, while the detail request also sends the
        // buyer.
        map2.put("shopid", shopid);
        HttpUtils.getAdvertiseList(HttpUtils.getJSONParam("GetAdvertiseList", map2), new Subscriber<BaseEntityRes<ArrayList<DianPuNew>>>() {
            @Override
            public void onCompleted() {

            }

            // Failures are ignored here, so after a network error the advertise section keeps
            // whatever visibility the layout gives it.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<DianPuNew>> response) {
                // Three outcomes: code 200 with items shows the list; code 200 with no items shows
                // the empty view; any other code also shows the empty view and additionally hides
                // the llPin section.
                if (response.code == 200) {
                    if (response.data.size() > 0) {
                        llPin2.setVisibility(View.VISIBLE);
                        listviewPin.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        // A new adapter is built over response.data on each success. This list is
                        // not copied into any field.
                        adapterPin = new ShopDetailAdvertiseListAdapter(ShopDetailFoodActivity.this, response.data);
                        listviewPin.setAdapter(adapterPin);
                    } else {
                        llPin2.setVisibility(View.GONE);
                        listviewPin.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    llPin2.setVisibility(View.GONE);
                    llPin.setVisibility(View.GONE);
                    listviewPin.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("shopid", shopid);
        // The buyer id comes from the app's shared model, so the server can report whether this
        // user has the shop as a favorite.
        map.put("buyerid", BaseApp.getModel().getUserid());
        HttpUtils.getShopDetail(HttpUtils.getJSONParam("GetShopMessage", map), new Subscriber<BaseEntityRes<ShopDetail>>() {
            @Override
            public void onNext(BaseEntityRes<ShopDetail> response) {
                // Dismissed first, so the spinner goes away whatever code the server returns.
                pd.dismiss();
                if (response.code == 200) {
                    ShopDetail shopDetail = response.data;
                    // getResult1 holds the shop itself. getResult and getResult2 hold one buyer
                    // review and the other shops.
                    User user = shopDetail.getResult1();
                    String name = user.Name;
                    Lng = user.Lng;
                    Lat = user.Lat;
                    address = user.Address;
                    phonenum = user.Phone;
                    //最近销售
                    if (user.getProductList().size() > 0) {
                        llFood.setVisibility(View.VISIBLE);
                        listSale = user.getProductList();
                        // Takes the rate straight from the user; fandian is assigned further
                        // down in this callback.
                        adapterSale = new ShopDetailNewSaleAdapter(ShopDetailFoodActivity.this, listSale, user.JifenRate);
                        listviewSale.setAdapter(adapterSale);
                    } else {
                        llFood.setVisibility(View.GONE);
                    }
                    //买家秀
                    if (shopDetail.getResult() != null) {
                        // Only the single review entity is added, but the count in brackets is the
                        // server's recordCount. For example, 12 reviews show "(12)" next to a
                        // one-row list.
                        listCreator.add(shopDetail.getResult());
                        adapterCreator.notifyDataSetChanged();
                        txtCreatorNum.setText("(" + response.recordCount + ")");
                    } else {
                        txtCreatorNum.setText("(" + "0" + ")");
                    }
                    //分类
                    txtCategory.setText(user.getCategoryName());
                    card = user.getCardMinPrice();
                    // fandian is assigned here, after the sales adapter was built from
                    // user.JifenRate directly, so both hold the same rate.
                    fandian = user.JifenRate;
                    fandianCard = user.getCardJiFenRate();
                    fandianCardTotal = user.getCardMinPrice();
                    //营业员
                    if (user.getManagerList().size() > 0) {
                        llSale.setVisibility(View.VISIBLE);
                        // Appends to the list the grid adapter already holds. setGridView then
                        // widens the grid so that all sellers fit in one scrollable row.
                        listSaller.addAll(user.getManagerList());
                        setGridView(auFenleilist, 100, listSaller.size());
                        adapterSaller.notifyDataSetChanged();
                    } else {
                        llSale.setVisibility(View.GONE);
                    }
                    //年
                    String openShopDate = user.getOpenTime();
                    // An opening date that starts with "1900" hides the years label instead of
                    // showing an age.
                    if (openShopDate.startsWith("1900")) {
                        txtYears.setVisibility(View.GONE);
                    } else {
                        txtYears.setVisibility(View.VISIBLE);
                        // Takes the first four characters as the opening year and counts both
                        // ends. A shop opened in the current year shows 1, and one opened four
                        // years earlier shows 5.
                        int year = Integer.parseInt(openShopDate.substring(0, 4));
                        int nYear = Calendar.getInstance().get(Calendar.YEAR);
                        int years = nYear - year + 1;
                        txtYears.setText(years + "年老店");
                    }
                    //小名
                    String content = user.KeyWord;
                    txtSpecialName.setText(content);
                    if (!TextUtils.isEmpty(user.getCategoryName())) {
                        txtCategory.setText(user.getCategoryName());
                    }
                    //其他店铺
                    listOther.addAll(shopDetail.getResult2());
                    adapterOther.notifyDataSetChanged();
                    //优惠券
                    if (user.getCouponMin().equals("0") || user.getCouponMin().equals("0.00") || user.getCouponMin().equals("0.0")) {
                        llQuan.setVisibility(View.GONE);
                        user.setIsCoupon("0");
                    } else {
                        user.setIsCoupon("1");
                        llQuan.setVisibility(View.VISIBLE);
                        // Both amounts are cut to whole numbers by the int cast. For example,
                        // CouponMax "100.00" and CouponMin "10.50" give "消费100送10的优惠券".
                        txtQuan.setText("消费" + (int) Float.parseFloat(user.getCouponMax()) + "送" + (int) Float.parseFloat(user.getCouponMin()) + "的优惠券");
                    }
                    //办卡
                    if (user.getCardMinPrice().equals("0") || user.getCardMinPrice().equals("0.00") || user.getCardMinPrice().equals("0.0")) {
                        llCard.setVisibility(View.GONE);
                        user.setIsCard("0");
                    } else {
                        user.setIsCard("1");
                        llCard.setVisibility(View.VISIBLE);
                        // Shows the card price and card points rate cut to whole numbers. For
                        // example, "200.00" and "20.00" give "办卡200送20".
                        txtCard.setText("办卡" + (int) Float.parseFloat(user.getCardMinPrice()) + "送" + (int) Float.parseFloat(user.getCardJiFenRate()));
                    }
                    //花费
                    if (user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00") || user.getMinPrice().equals("0.0")) {
                        llSend.setVisibility(View.GONE);
                        user.setIsSpend("0");
                    } else {
                        user.setIsSpend("1");
                        llSend.setVisibility(View.VISIBLE);
                        // Keeps only the part of the rate before the first dot, so "5.00" shows
                        // "5". A rate with no dot makes indexOf return -1, substring then throws,
                        // and the catch shows the whole string, so "5" also shows "5".
                        String fan = user.JifenRate + "";
                        try {
                            txtSpend.setText("消费100送" + fan.substring(0, fan.indexOf(".")));
                        } catch (Exception e) {
                            txtSpend.setText("消费100送" + fan);
                        }
                    }

                    // Picks the pay buttons from two tests, each counting only "0" and "0.00" as
                    // zero. In-store price set and card price zero gives the single "到店支付" button.
                    // In-store price zero and card price set gives the single "充卡" button. Both
                    // set shows the two-button row. Both zero passes the outer and middle tests
                    // but fails the inner one, so no button is changed.
                    if ((user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00"))
                            || (!user.getCardMinPrice().equals("0") && !user.getCardMinPrice().equals("0.00"))) {
                        if ((!user.getMinPrice().equals("0") && !user.getMinPrice().equals("0.00"))
                                || (user.getCardMinPrice().equals("0") || user.getCardMinPrice().equals("0.00"))) {
                            if ((!user.getMinPrice().equals("0") && !user.getMinPrice().equals("0.00"))
                                    && (!user.getCardMinPrice().equals("0") && !user.getCardMinPrice().equals("0.00"))) {
                                // In the two-button case txtPay is hidden, and the pay and card
                                // actions move to txtDoublePay and txtDoubleCard.
                                txtPay.setVisibility(View.GONE);
                                llDouble.setVisibility(View.VISIBLE);
                                //到店
                                txtDoublePay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The last checked seller wins. curSelectedId is cleared
                                        // first, so it stays empty when no seller is checked.
                                        curSelectedId = null;
                                        for (Saller item : listSaller) {
                                            if (item.isChecked()) curSelectedId = item.getId();
                                        }
                                        Intent it = new Intent();
                                        // With a seller picked, the seller pay screen receives
                                        // that seller's id. Otherwise the plain pay screen opens.
                                        // In both cases the in-store points rate fandian goes in
                                        // the extras.
                                        if (!TextUtils.isEmpty(curSelectedId)) {
                                            it.setClass(ShopDetailFoodActivity.this, ShopPayHadSellerActivity.class);
                                            it.putExtra("salesManId", curSelectedId);
                                        } else {
                                            it.setClass(ShopDetailFoodActivity.this, ShopPayActivity.class);
                                        }
                                        it.putExtra("shopid", shopid);
                                        it.putExtra("name", shopname);
                                        it.putExtra("img", shopimg);
                                        it.putExtra("daodianzf", "到店");
                                        it.putExtra("fandian", "" + fandian);
                                        startActivity(it);
                                    }
                                });
                                //充卡
                                txtDoubleCard.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same seller scan as the in-store button. Here a picked
                                        // seller still leads to the seller pay screen, marked
                                        // "到店", while no seller leads to the card screen marked
                                        // "办卡".
                                        curSelectedId = null;
                                        for (Saller item : listSaller) {
                                            if (item.isChecked()) curSelectedId = item.getId();
                                        }
                                        Intent it = new Intent();
                                        if (!TextUtils.isEmpty(curSelectedId)) {
                                            it.setClass(ShopDetailFoodActivity.this, ShopPayHadSellerActivity.class);
                                            it.putExtra("salesManId", curSelectedId);
                                            it.putExtra("daodianzf", "到店");
                                        } else {
                                            it.setClass(ShopDetailFoodActivity.this, ShopPayCardActivity.class);
                                            it.putExtra("daodianzf", "办卡");
                                        }
                                        it.putExtra("shopid", shopid);
                                        it.putExtra("name", shopname);
                                        it.putExtra("img", shopimg);
                                        it.putExtra("card", card);
                                        // The card screens get the card points rate under the
                                        // "fandian" key, not the in-store rate.
                                        it.putExtra("fandian", "" + fandianCard);
                                        it.putExtra("fandianCardTotal", "" + fandianCardTotal);
                                        startActivity(it);
                                    }
                                });
                            }
                        } else {
                            // Card-only case. The single button is relabelled and its listener
                            // replaces the one the binder installed.
                            txtPay.setVisibility(View.VISIBLE);
                            llDouble.setVisibility(View.GONE);
                            txtPay.setText("充卡");
                            txtPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    curSelectedId = null;
                                    for (Saller item : listSaller) {
                                        if (item.isChecked()) curSelectedId = item.getId();
                                    }
                                    Intent it = new Intent();
                                    if (!TextUtils.isEmpty(curSelectedId)) {
                                        it.setClass(ShopDetailFoodActivity.this, ShopPayHadSellerActivity.class);
                                        it.putExtra("salesManId", curSelectedId);
                                        it.putExtra("daodianzf", "到店");
                                    } else {
                                        it.setClass(ShopDetailFoodActivity.this, ShopPayCardActivity.class);
                                        it.putExtra("daodianzf", "办卡");
                                    }
                                    it.putExtra("shopid", shopid);
                                    it.putExtra("name", shopname);
                                    it.putExtra("img", shopimg);
                                    it.putExtra("card", card);
                                    it.putExtra("fandian", "" + fandianCard);
                                    it.putExtra("fandianCardTotal", "" + fandianCardTotal);
                                    startActivity(it);
                                }
                            });
                        }
                    } else {
                        // In-store-only case. Its extras match the in-store button of the
                        // two-button row.
                        txtPay.setVisibility(View.VISIBLE);
                        llDouble.setVisibility(View.GONE);
                        txtPay.setText("到店支付");
                        txtPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                curSelectedId = null;
                                for (Saller item : listSaller) {
                                    if (item.isChecked()) curSelectedId = item.getId();
                                }
                                Intent it = new Intent();
                                if (!TextUtils.isEmpty(curSelectedId)) {
                                    it.setClass(ShopDetailFoodActivity.this, ShopPayHadSellerActivity.class);
                                    it.putExtra("salesManId", curSelectedId);
                                } else {
                                    it.setClass(ShopDetailFoodActivity.this, ShopPayActivity.class);
                                }
                                it.putExtra("shopid", shopid);
                                it.putExtra("name", shopname);
                                it.putExtra("img", shopimg);
                                it.putExtra("daodianzf", "到店");
                                it.putExtra("fandian", "" + fandian);
                                startActivity(it);
                            }
                        });
                    }
                    //基本信息
                    txtShopName.setText(name);
                    txtAddress.setText(address);
                    //是否已收藏
                    isFavorite = user.IsFavorite;
                    // Any value other than "0" or "1" leaves the icon from the layout. The
                    // favorite click then sends no flg.
                    if (isFavorite.equals("0")) {
                        imgCollect.setImageResource(R.drawable.wodeshoucang);
                    } else if (isFavorite.equals("1")) {
                        imgCollect.setImageResource(R.drawable.ratingbar_full);
                    }
                    //头像
                    if (TextUtils.isEmpty(name)) {
                        name = user.Phone;
                        // Keeps the first three and last four digits of any eleven-digit run. For
                        // example, "12345678901" becomes "123****8901".
                        name = name.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    }
                    String img = user.PhotoPath;
                    // This prefixed value is only logged. The header load below builds its own URL
                    // from shopimg.
                    if (img != null && !img.startsWith("http")) {
                        img = "http://203.0.113.10/" + user.PhotoPath;
                    }
                    ToolsUtil.print("----", img);
                    shopname = name;
                    shopimg = user.PhotoPath;
                    // A PhotoPath that already starts with http is loaded as is. Any other path
                    // gets the server prefix. The launcher icon serves as both placeholder and
                    // error image.
                    if (shopimg.startsWith("http")) {
                        Glide.with(ShopDetailFoodActivity.this).load(shopimg)
                                .placeholder(R.drawable.ic_launcher)
                                .error(R.drawable.ic_launcher).into(imgBig);
                    } else {
                        Glide.with(ShopDetailFoodActivity.this).load("http://203.0.113.10/" + shopimg)
                                .placeholder(R.drawable.ic_launcher)
                                .error(R.drawable.ic_launcher).into(imgBig);
                    }
                    //视频
                    videoPath = user.getVideoPath();
                    // An empty video path shows the no-video view. Otherwise the thumbnail of the
                    // full URL is loaded into imgVideo, which carries that URL as its tag.
                    if (TextUtils.isEmpty(user.getVideoPath())) {
                        imgVideo.setVisibility(View.GONE);
                        rlNoVideo.setVisibility(View.VISIBLE);
                    } else {
                        imgVideo.setVisibility(View.VISIBLE);
                        rlNoVideo.setVisibility(View.GONE);
                        path = "http://203.0.113.10/" + user.getVideoPath();
                        imgVideo.setTag(path);
                        mVideoThumbLoader.showThumbByAsynctack(path, imgVideo);
                    }
                } else if (response.error.equals("参数错误：buyerid")) {
                    final QuitDialog dialog = new QuitDialog(ShopDetailFoodActivity.this);
                    dialog.txtContent.setText("该商家已下架");
                    dialog.txt_quexiao.setVisibility(View.GONE);
                    dialog.txt_queding.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else {
                    // Any other failure code only shows the server's error text. The page stays as
                    // laid out.
                    ToolsUtil.toast(ShopDetailFoodActivity.this, response.error);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network failures only dismiss the spinner and log. Every field the handlers read
                // keeps its default.
                pd.dismiss();
                ToolsUtil.print("----", "获取用户详情：" + throwable.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    //gridView显示尺寸
    private void setGridView(GridView gv, int length, int size) {
        // Sizes the grid as one row of size columns. Each column is length dp wide, and the total
        // also allows 10 dp per column for spacing. For example, 3 sellers at density 2 give a 660
        // px wide grid with 200 px columns.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) ((length + 10) * size * density);
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gv.setLayoutParams(params);
        gv.setColumnWidth(itemWidth);
        // Spacing is 5 raw pixels, while the widths above are scaled by density.
        gv.setHorizontalSpacing(5);
        gv.setStretchMode(GridView.NO_STRETCH);
        // One column per item keeps all items in a single row, which NO_STRETCH stops from being
        // widened to fill the width.
        gv.setNumColumns(size);
    }

    //加载网页效果
    private String getHtmlData(String bodyHTML) {
        // Wraps an HTML body with a device-width viewport and a rule that scales images down to
        // the page width.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        // Every occurrence of src=" gets the fixed server prefix, so relative image paths load
        // from the server.
        return "<html>" + head + "<body>" + bodyHTML.replace("src=\"", "src=\"http://203.0.113.10/") + "</body></html>";
    }


    /**
     * Only the scroll-changed callback below reacts to scrolling.
     */
    @Override
    public void onScrolled(ObservableScrollView scrollView, int dx, int dy) {

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // Alpha grows with the scroll offset: 255 × y / height. For example, with height 300, y
        // 150 gives alpha 127. With height 0, any y above 0 takes the second branch and the bar is
        // opaque. At y 0, 0/0 is NaN as a float, which casts to 0, so the bar is transparent.
        if (y <= height && y >= 0) {
            float scale = (float) y / height;
            float alpha = (255 * scale);
            // The colour channels are fixed; only the alpha changes with the scroll offset.
            rlTitle.setBackgroundColor(Color.argb((int) alpha, 0xfe, 0x59, 0x00));
        } else if (y > height) {
            // Past the fade distance, the alpha is set on the drawable that the previous
            // setBackgroundColor installed, instead of building a new colour.
            rlTitle.getBackground().setAlpha(255);
        }
    }

    @OnClick({R.id.fanhui, R.id.imgCall, R.id.txtAllCreator, R.id.imgCollect, R.id.imgBig,
            R.id.llAddress, R.id.imgReport, R.id.rlVideo, R.id.imgPhotoView, R.id.txtPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.rlVideo:
                // Only acts once a video path has arrived. It passes the prefixed URL in path, not
                // the raw videoPath.
                if (!TextUtils.isEmpty(videoPath)) {
                    Intent itVideo = new Intent();
                    itVideo.setClass(ShopDetailFoodActivity.this, ShopDetailNewVideoActivity.class);
                    itVideo.putExtra("path", path);
                    startActivity(itVideo);
                }
                break;
            case R.id.imgCall:
                // Asks before dialling and shows the stored phone number. Before the detail loads,
                // that number is null.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定拨打：" + phonenum + "？");
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // ACTION_CALL dials directly. When the call permission is missing
                                // the platform throws, and the catch turns that into a toast
                                // asking for the permission.
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.CALL");
                                    intent.setData(Uri.parse("tel:" + phonenum));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    ToolsUtil.toast(ShopDetailFoodActivity.this, "请开启拨打电话权限");
                                }
                            }
                        });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.txtAllCreator:
                Intent it = new Intent();
                it.setClass(this, AllPingLunActivity.class);
                // The comment list screen receives type "1" and the shop id as a string.
                it.putExtra("type", "1");
                it.putExtra("id", "" + shopid);
                startActivity(it);
                break;
            case R.id.imgCollect:
                if (isFavorite == null) {
                    break;
                }
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("shopid", shopid);
                map.put("buyerid", BaseApp.getModel().getUserid());
                // flg "1" adds the favorite and "2" removes it. Any other stored value sends the
                // request with no flg.
                if (isFavorite.equals("0")) {
                    map.put("flg", "1");
                } else if (isFavorite.equals("1")) {
                    map.put("flg", "2");
                }
                // Only the response code is read. On 200 the icon, the toast and isFavorite flip
                // together, so the next tap sends the opposite flg. An error only logs, and the
                // icon stays as it was.
                HttpUtils.getShopDetail(HttpUtils.getJSONParam("Favortite", map), new Subscriber<BaseEntityRes<ShopDetail>>() {
                    @Override
                    public void onNext(BaseEntityRes<ShopDetail> response) {
                        if (response.code == 200) {
                            if (isFavorite.equals("0")) {
                                imgCollect.setImageResource(R.drawable.ratingbar_full);
                                ToolsUtil.toast(ShopDetailFoodActivity.this, "收藏成功");
                                isFavorite = "1";
                            } else if (isFavorite.equals("1")) {
                                imgCollect.setImageResource(R.drawable.wodeshoucang);
                                ToolsUtil.toast(ShopDetailFoodActivity.this, "取消收藏");
                                isFavorite = "0";
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToolsUtil.print("----", "收藏失败：" + throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
                break;
            case R.id.llAddress:
                // Coordinates and name are whatever the detail response stored. Before it arrives
                // they are null.
                Intent intent = new Intent(this, GPSNaviActivity.class);
                intent.putExtra("lng", Lng);
                intent.putExtra("lat", Lat);
                intent.putExtra("name", shopname);
                startActivity(intent);
                break;
            case R.id.imgReport:
                // Each tap builds a new popup and stores it in popupWindow. The option listeners
                // dismiss it through that field.
                View popView = View.inflate(this, R.layout.dialog_sixmodif, null);
                popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView view1 = (TextView) popView.findViewById(R.id.dialog_modif_1);
                TextView dialog_modif_2 = (TextView) popView.findViewById(R.id.dialog_modif_2);
                TextView dialog_modif_3 = (TextView) popView.findViewById(R.id.dialog_modif_3);
                TextView dialog_modif_4 = (TextView) popView.findViewById(R.id.dialog_modif_4);
                TextView dialog_modif_5 = (TextView) popView.findViewById(R.id.dialog_modif_5);
                TextView dialog_modif_7 = (TextView) popView.findViewById(R.id.dialog_modif_7);
                TextView dialog_modif_8 = (TextView) popView.findViewById(R.id.dialog_modif_8);
                //果米价格高于商家
                dialog_modif_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShopDetailFoodActivity.this);
                        builder.setMessage("确定果米价格高于商家价格？");
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        JiuCuo(shopid + "", shopname, "商家提高价格");
                                    }
                                });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                });
                //商家不让使用
                dialog_modif_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShopDetailFoodActivity.this);
                        builder.setMessage("确定商家不让使用？");
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        JiuCuo(shopid + "", shopname, "商家不让使用");
                                    }
                                });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                });
                //基础信息错误
                dialog_modif_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShopDetailFoodActivity.this);
                        builder.setMessage("确定基础信息错误？");
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        JiuCuo(shopid + "", shopname, "基础信息错误");
                                    }
                                });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                });
                //电话空号
                dialog_modif_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builderdh = new CustomDialog.Builder(ShopDetailFoodActivity.this);
                        builderdh.setMessage("确定电话空号？");
                        builderdh.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        JiuCuo(shopid + "", shopname, "电话空号");
                                    }
                                });
                        builderdh.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builderdh.create().show();
                    }
                });
                //门店倒闭
                dialog_modif_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder buildermd = new CustomDialog.Builder(ShopDetailFoodActivity.this);
                        buildermd.setMessage("确定门店倒闭？");
                        buildermd.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        JiuCuo(shopid + "", shopname, "门店倒闭");
                                    }
                                });
                        buildermd.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        buildermd.create().show();
                    }
                });
                //地理位置错误
                dialog_modif_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builderdl = new CustomDialog.Builder(ShopDetailFoodActivity.this);
                        builderdl.setMessage("确定地理位置错误？");
                        builderdl.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        JiuCuo(shopid + "", shopname, "地理位置错误");
                                    }
                                });
                        builderdl.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builderdl.create().show();
                    }
                });
                // Lets a touch outside the popup dismiss it.
                popupWindow.setOutsideTouchable(true);
                // Anchors the popup under the report icon, shifted up by 20 pixels.
                popupWindow.showAsDropDown(imgReport, 0, -20);
                break;
            case R.id.imgBig:
            case R.id.imgPhotoView:
                // Both the header image and the photo icon open the album. The shop id goes in as
                // an int under "shop_id".
                Intent intent2 = new Intent();
                intent2.setClass(this, AlbumActivity.class);
                intent2.putExtra("shop_id", shopid);
                startActivity(intent2);
                break;
        }
    }

    //纠错
    public void JiuCuo(String shopid, String shopname, String categoryname) {
        // The shopid parameter is a String and shadows the int field of the same name. The
        // category text is sent twice, once as categoryname and once as content.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("shopid", shopid);
        map.put("shopname", shopname);
        map.put("categoryname", categoryname);
        map.put("content", categoryname);
        // The JiuCuo call goes through SelectMyWallet, typed with MyWallet. Its content is not
        // read; only a success shows the confirmation toast.
        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("JiuCuo", map), new AsyncSubscriber<MyWallet>(this) {
            @Override
            public void onRecevieSuccess(MyWallet city) {
                Toast.makeText(ShopDetailFoodActivity.this, "您已成功提交反馈", Toast.LENGTH_LONG).show();
            }
        });
    }
}
