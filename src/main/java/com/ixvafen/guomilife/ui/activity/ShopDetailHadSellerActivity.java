/*
 * Shows one shop's detail page. On creation it reads the shop id from the launching intent, shows
 * a spinner and sends two requests, one for the shop's advertise list and one for the shop detail.
 * Their callbacks fill the on-screen sections. The detail callback stores the coordinates, phone,
 * names, rates, favourite flag and video path in fields that onViewClicked and the pay button
 * listener read later, so those taps only act fully after it has run. A salesperson grid allows
 * single selection, and the pay button forwards the chosen salesperson, if any, to one of two
 * payment screens.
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
import android.view.ViewGroup;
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
 * Implements the scroll listener so that onScrollChanged can fade the title bar as the page
 * scrolls.
 */
public class ShopDetailHadSellerActivity extends BaseActivity2 implements ObservableScrollView.ScrollViewListener {
    @Bind(R.id.server_details_content_view_product_gv)
    GridView auFenleilist;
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
    @Bind(R.id.listviewSale)
    ListViewForScroll listviewSale;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    /**
     * Scroll offset at which the title bar reaches full opacity in onScrollChanged; it starts at
     * 0.
     */
    private int height = 0;
    @Bind(R.id.llSend)
    LinearLayout llSend;
    @Bind(R.id.llCard)
    LinearLayout llCard;
    @Bind(R.id.llQuan)
    LinearLayout llQuan;
    /**
     * Not bound by ButterKnife: onCreate looks it up with findViewById, and the detail callback
     * writes the spend reward text into it.
     */
    private TextView txtSpend;
    @Bind(R.id.txtCard)
    TextView txtCard;
    @Bind(R.id.txtQuan)
    TextView txtQuan;
    @Bind(R.id.txtYears)
    TextView txtYears;
    @Bind(R.id.txtCategory)
    TextView txtCategory;
    @Bind(R.id.llFood)
    LinearLayout llFood;
    @Bind(R.id.llPin2)
    LinearLayout llPin2;
    private ShopDetailNewSaleAdapter adapterSale;
    /**
     * Replaced as a whole by the product list from the detail response, not appended to, and
     * wrapped in a new adapter each time.
     */
    private ArrayList<Product> listSale;
    /**
     * address, phonenum, Lng and Lat are filled from the detail response and read later by the
     * call dialog and the navigation tap. They stay null until that response arrives.
     */
    private String address;
    ProgressDialog pd;
    private String phonenum;
    private String Lng, Lat;
    MyVideoThumbLoader mVideoThumbLoader;
    /**
     * Other shops from the detail response. Tapping one opens this same activity again for that
     * shop's id.
     */
    private ShangJia_SearchJieGuoAdapter2 adapterOther;
    private ArrayList<DianPuNew> listOther;
    @Bind(R.id.listviewShop)
    ListViewForScroll listviewShop;
    /**
     * fandian is sent to the pay screen in on-site pay mode and given to the product adapter.
     * fandianCard and fandianCardTotal are sent only in card top-up mode.
     */
    private String fandian;
    private String fandianCard;
    private String fandianCardTotal;
    /**
     * The review list shows the review object from the detail response, while txtCreatorNum shows
     * the server's record count.
     */
    @Bind(R.id.listviewCreator)
    ListView listviewCreator;
    @Bind(R.id.txtCreatorNum)
    TextView txtCreatorNum;
    @Bind(R.id.txtAllCreator)
    TextView txtAllCreator;
    private ShopDetailPingJiaAdapter adapterCreator;
    private ArrayList<ShopDetailPingJiaEntity> listCreator;
    /**
     * shopname and shopimg are set near the end of the detail callback and passed to the pay,
     * navigation and report actions. They are null before that.
     */
    private String shopname;
    private String shopimg;
    private int shopid;
    /**
     * Holds the server's favourite flag. It is null until the detail arrives and is flipped
     * locally after each successful favourite request.
     */
    private String isFavorite;
    @Bind(R.id.rlVideo)
    RelativeLayout rlVideo;
    @Bind(R.id.imgVideo)
    ImageView imgVideo;
    @Bind(R.id.rlNoVideo)
    RelativeLayout rlNoVideo;
    /**
     * Full video URL built from the server base and the video path; the rlVideo tap passes it to
     * the video screen.
     */
    private String path;
    @Bind(R.id.txtSpecialName)
    TextView txtSpecialName;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    @Bind(R.id.llSale)
    LinearLayout llSale;
    @Bind(R.id.llPin)
    LinearLayout llPin;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.listviewPin)
    ListViewForScroll listviewPin;
    /**
     * Built anew around each successful advertise response instead of being refreshed.
     */
    ShopDetailAdvertiseListAdapter adapterPin;
    /**
     * Recreated on every report tap; the option listeners dismiss whichever popup was created
     * last.
     */
    PopupWindow popupWindow;
    private String type;
    /**
     * Card minimum amount from the detail response, sent with the card top-up as card. It holds
     * the same value as fandianCardTotal.
     */
    private String card;
    /**
     * Salespeople shown in the horizontal grid. The checked flag on each Saller is the selection
     * state, and the grid listener keeps at most one item checked.
     */
    ArrayList<Saller> listSaller;
    ShopSallerAdapter adapterSaller;
    /**
     * Salesperson id passed to the pay screen. It is cleared on each tap and set only when a
     * checked salesperson is found.
     */
    private String curSelectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail_hadseller);
        // Must come after setContentView, because binding looks the ids up in the inflated layout.
        // Every @Bind field is null before this call.
        ButterKnife.bind(this);

        mVideoThumbLoader = new MyVideoThumbLoader();
        // Only the detail request's callbacks dismiss this spinner, not the advertise request.
        // Because it is cancelable, the user can close it earlier.
        pd = new ProgressDialog(this);
        pd.setCancelable(true);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        listOther = new ArrayList<DianPuNew>();
        // Adapters are attached to empty lists before any request is sent, so the callbacks only
        // need to add data and notify.
        adapterOther = new ShangJia_SearchJieGuoAdapter2(ShopDetailHadSellerActivity.this, listOther);
        listviewShop.setAdapter(adapterOther);
        listviewShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a new instance of this activity for the tapped shop on top of the current
                // one. position indexes listOther directly, which matches because the adapter was
                // built around that same list.
                Intent in = new Intent();
                in.setClass(ShopDetailHadSellerActivity.this, ShopDetailHadSellerActivity.class);
                in.putExtra("shopid", listOther.get(position).Id);
                startActivity(in);
            }
        });

        listSaller = new ArrayList<Saller>();
        adapterSaller = new ShopSallerAdapter(this, listSaller);
        auFenleilist.setAdapter(adapterSaller);

        listCreator = new ArrayList<ShopDetailPingJiaEntity>();
        adapterCreator = new ShopDetailPingJiaAdapter(this, listCreator);
        listviewCreator.setAdapter(adapterCreator);
        auFenleilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-select toggle: the tapped item flips and every other item is cleared.
                // With items 0 to 2 and item 1 checked, tapping 1 leaves none checked, and tapping
                // 2 leaves only 2 checked.
                int size = listSaller.size();
                for (int i = 0; i < size; i++) {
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
                // The adapter shares listSaller, so notifying it is enough to redraw the changed
                // checked flags.
                adapterSaller.notifyDataSetChanged();
            }
        });

        // Defaults to 0 when the intent carries no shopid; both requests are still sent with that
        // value.
        shopid = getIntent().getIntExtra("shopid", 0);

        txtSpend = (TextView) findViewById(R.id.shangjia_didian);

        //----------------------------------广告列表------------------------------------
        HashMap<String, Object> mapOther = new HashMap<String, Object>();
        mapOther.put("shopid", shopid);
        // Errors and completion are ignored for this request, so on failure the advertise section
        // keeps the visibility the layout gave it.
        HttpUtils.getAdvertiseList(HttpUtils.getJSONParam("GetAdvertiseList", mapOther),
                new Subscriber<BaseEntityRes<ArrayList<DianPuNew>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<DianPuNew>> base) {
                        // There are three outcomes. Success with items shows the list and its
                        // divider. Success with no items hides them and shows llNoData. Any other
                        // code does the same and also hides llPin.
                        if (base.code == 200) {
                            if (base.data.size() > 0) {
                                llPin2.setVisibility(View.VISIBLE);
                                listviewPin.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                adapterPin = new ShopDetailAdvertiseListAdapter(ShopDetailHadSellerActivity.this, base.data);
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

        //----------------------------------获取商家详情------------------------------------
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("shopid", shopid);
        map.put("buyerid", BaseApp.getModel().getUserid());

        HttpUtils.getShopDetail(HttpUtils.getJSONParam("GetShopMessage", map),
                new Subscriber<BaseEntityRes<ShopDetail>>() {
                    @Override
                    public void onNext(BaseEntityRes<ShopDetail> retInfoResultEntity) {
                        // Dismissed before the code check so that the spinner closes for success
                        // and error codes alike.
                        pd.dismiss();

                        if (retInfoResultEntity.code == 200) {
                            //------------------获取商家信息-----------------------
                            ShopDetail shopDetail = retInfoResultEntity.data;
                            // result1 supplies the shop's own fields, result2 the other shops and
                            // result the single review shown below.
                            User user = shopDetail.getResult1();
                            String Name = user.Name;
                            Lng = user.Lng;
                            Lat = user.Lat;
                            address = user.Address;
                            phonenum = user.Phone;
                            card = user.getCardMinPrice();

                            txtCategory.setText(user.getCategoryName());

                            // Appended rather than replaced, so each successful response adds to
                            // whatever listOther already holds.
                            listOther.addAll(shopDetail.getResult2());
                            adapterOther.notifyDataSetChanged();

                            //----------------------------评论解析------------------------------
                            if (shopDetail.getResult() != null) {
                                listCreator.add(shopDetail.getResult());
                                adapterCreator.notifyDataSetChanged();
                                // The count in brackets comes from the response's recordCount, not
                                // from the size of listCreator, which gets at most one item here.
                                txtCreatorNum.setText("(" + retInfoResultEntity.recordCount + ")");
                            } else {
                                txtCreatorNum.setText("(0)");
                            }

                            //-----------------------成立时间----------------------------
                            String OpenShopDate = user.getOpenTime();
                            // A date starting with 1900 counts as unset and hides the badge.
                            // Otherwise the first four characters are parsed as the year, and the
                            // count includes both ends: a shop opened in the current year shows 1,
                            // and one opened the year before shows 2.
                            if (OpenShopDate.startsWith("1900")) {
                                txtYears.setVisibility(View.GONE);
                            } else {
                                txtYears.setVisibility(View.VISIBLE);
                                int year = Integer.parseInt(OpenShopDate.substring(0, 4));
                                int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                                int days = nowYear - year + 1;
                                txtYears.setText(days + "年老店");
                            }

                            //----------------------------销售员列表------------------------------
                            if (user.getManagerList().size() > 0) {
                                llSale.setVisibility(View.VISIBLE);
                                listSaller.addAll(user.getManagerList());
                                setGridView(auFenleilist, 100, listSaller.size());
                                adapterSaller.notifyDataSetChanged();
                            } else {
                                llSale.setVisibility(View.GONE);
                            }

                            //---------------------------------获取返点---------------------------
                            fandian = user.JifenRate;
                            fandianCard = user.getCardJiFenRate();
                            fandianCardTotal = user.getCardMinPrice();

                            //------------------------获取优惠产品---------------------
                            if (user.getProductList().size() > 0) {
                                llFood.setVisibility(View.VISIBLE);
                                // The adapter receives fandian so each product row can use the
                                // general rate; fandian must therefore be read before this point.
                                listSale = user.getProductList();

                                adapterSale = new ShopDetailNewSaleAdapter(ShopDetailHadSellerActivity.this, listSale, fandian);
                                listviewSale.setAdapter(adapterSale);
                            } else {
                                llFood.setVisibility(View.GONE);
                            }

                            //商家简介
                            String keyword = user.KeyWord;
                            txtSpecialName.setText(keyword);

                            //------------------------获取办卡和优惠卷最小金额------------------------------
                            if (user.getCardMinPrice().equals("0") || user.getCardMinPrice().equals("0.00") || user.getCardMinPrice().equals("0.0")) {
                                llCard.setVisibility(View.GONE);
                                user.setIsCard("0");
                            } else {
                                user.setIsCard("1");
                                llCard.setVisibility(View.VISIBLE);
                                // Both amounts are parsed as floats and cast to int, which drops
                                // the fraction, so "199.90" is shown as 199.
                                txtCard.setText("办卡" + ((int) Float.parseFloat(user.getCardMinPrice())) + "送" + ((int) Float.parseFloat(user.getCardJiFenRate())));
                            }
                            if (user.getCouponMin().equals("0") || user.getCouponMin().equals("0.00") || user.getCouponMin().equals("0.0")) {
                                llQuan.setVisibility(View.GONE);
                                user.setIsCoupon("0");
                            } else {
                                user.setIsCoupon("1");
                                llQuan.setVisibility(View.VISIBLE);
                                // CouponMax fills the first number and CouponMin the second, each
                                // truncated to int in the same way.
                                txtQuan.setText("消费" + ((int) Float.parseFloat(user.getCouponMax())) + "送" + ((int) Float.parseFloat(user.getCouponMin())) + "的优惠券");
                            }
                            if (user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00") || user.getMinPrice().equals("0.0")) {
                                llSend.setVisibility(View.GONE);
                                user.setIsSpend("0");
                            } else {
                                user.setIsSpend("1");
                                llSend.setVisibility(View.VISIBLE);
                                String fandian2 = user.JifenRate + "";
                                // Cuts the rate at its decimal point, so "5.00" shows as 5. For a
                                // rate with no point, indexOf returns -1 and substring throws, so
                                // the catch shows the whole string instead.
                                try {
                                    txtSpend.setText("消费100送" + fandian2.substring(0, fandian2.indexOf(".")));
                                } catch (Exception e) {
                                    txtSpend.setText("消费100送" + fandian2);
                                }
                            }
                            //----------------------------判断显示到店支付还是充卡--------------------------------
                            if (user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00") || !user.getCardMinPrice().equals("0") && !user.getCardMinPrice().equals("0.00")) {
                                if ((user.getMinPrice().equals("0") || user.getMinPrice().equals("0.00")) && (!user.getCardMinPrice().equals("0") && !user.getCardMinPrice().equals("0.00"))) {
                                    //显示充卡
                                    txtPay.setVisibility(View.VISIBLE);
                                    txtPay.setText("充卡");
                                    // This listener replaces the one the view binder attached, so
                                    // taps on txtPay no longer reach onViewClicked.
                                    txtPay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Reset on every tap so that a selection cleared in
                                            // the grid is not reused. If several items were
                                            // checked, the last one in list order would win.
                                            curSelectedId = null;
                                            for (Saller item : listSaller) {
                                                if (item.isChecked()) {
                                                    curSelectedId = item.getId();
                                                }
                                            }
                                            Intent it = new Intent();
                                            // With a salesperson chosen, the tap opens the seller
                                            // pay screen with salesManId. Otherwise it opens the
                                            // plain pay screen. All other extras are the same for
                                            // both.
                                            if (!TextUtils.isEmpty(curSelectedId)) {
                                                it.setClass(ShopDetailHadSellerActivity.this, ShopPayHadSellerActivity.class);
                                                it.putExtra("salesManId", curSelectedId);
                                            } else {
                                                it.setClass(ShopDetailHadSellerActivity.this, ShopPayActivity.class);
                                            }
                                            it.putExtra("shopid", shopid);
                                            it.putExtra("name", shopname);
                                            it.putExtra("img", shopimg);
                                            it.putExtra("card", card);
                                            it.putExtra("daodianzf", "到店");
                                            // Concatenating with "" turns a null rate into the
                                            // text "null" instead of a null extra.
                                            it.putExtra("fandian", fandianCard + "");
                                            it.putExtra("fandianCardTotal", fandianCardTotal + "");
                                            startActivity(it);
                                        }
                                    });
                                }
                            } else {
                                //显示到店支付
                                txtPay.setVisibility(View.VISIBLE);
                                txtPay.setText("到店支付");
                                // Uses the same routing as the top-up button, but sends the
                                // general rate and no card amounts.
                                txtPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        curSelectedId = null;
                                        for (Saller item : listSaller) {
                                            if (item.isChecked()) {
                                                curSelectedId = item.getId();
                                            }
                                        }
                                        Intent it = new Intent();
                                        if (!TextUtils.isEmpty(curSelectedId)) {
                                            it.setClass(ShopDetailHadSellerActivity.this, ShopPayHadSellerActivity.class);
                                            it.putExtra("salesManId", curSelectedId);
                                        } else {
                                            it.setClass(ShopDetailHadSellerActivity.this, ShopPayActivity.class);
                                        }
                                        it.putExtra("shopid", shopid);
                                        it.putExtra("name", shopname);
                                        it.putExtra("img", shopimg);
                                        it.putExtra("daodianzf", "到店");
                                        it.putExtra("fandian", fandian + "");
                                        startActivity(it);
                                    }
                                });
                            }

                            //店铺名
                            txtShopName.setText(Name);
                            //地址
                            txtAddress.setText(address);

                            //是否收藏
                            isFavorite = user.IsFavorite;
                            // Any value other than "0" or "1" leaves the icon from the layout in
                            // place.
                            if (isFavorite.equals("0")) {
                                imgCollect.setImageResource(R.drawable.wodeshoucang);
                            } else if (isFavorite.equals("1")) {
                                imgCollect.setImageResource(R.drawable.ratingbar_full);
                            }

                            if (TextUtils.isEmpty(Name)) {
                                // Masks the middle four digits of an 11-digit run, so 12345678901
                                // becomes 123****8901. A phone string without such a run is
                                // returned unchanged.
                                Name = user.Phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                            }

                            String picurl = user.PhotoPath;
                            // Relative paths are joined to the server base; the result is only
                            // written to the log.
                            if (!picurl.startsWith("http")) {
                                picurl = "http://203.0.113.10/" + user.PhotoPath;
                            }

                            ToolsUtil.print("----", picurl);

                            shopname = Name;
                            shopimg = user.PhotoPath;

                            // Glide shows the launcher icon while loading and again if the load
                            // fails. Relative photo paths are prefixed with the same server base
                            // as above.
                            if (shopimg.startsWith("http")) {
                                Glide.with(ShopDetailHadSellerActivity.this).load(shopimg).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgBig);
                            } else {
                                Glide.with(ShopDetailHadSellerActivity.this).load("http://203.0.113.10/" + shopimg).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgBig);
                            }

                            //获取视频
                            videoPath = user.getVideoPath();
                            if (!TextUtils.isEmpty(user.getVideoPath())) {
                                // With a video, the thumbnail view is shown and the no-video
                                // placeholder hidden; without one, the reverse.
                                imgVideo.setVisibility(View.VISIBLE);
                                rlNoVideo.setVisibility(View.GONE);

                                path = "http://203.0.113.10/" + user.getVideoPath();
                                imgVideo.setTag(path);

                                mVideoThumbLoader.showThumbByAsynctack(path, imgVideo);
                            } else {
                                imgVideo.setVisibility(View.GONE);
                                rlNoVideo.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // On a non-200 code the server's error text is shown and no section is
                            // filled, so the fields read by the tap handlers stay null.
                            ToolsUtil.toast(ShopDetailHadSellerActivity.this, retInfoResultEntity.error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only dismisses the spinner and logs the message; the
                        // page stays unfilled.
                        pd.dismiss();
                        ToolsUtil.print("----", "获取用户详情：" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Lays the grid out as one row with a column per item, converting dp to pixels. With itemWidth
     * 100, 3 items and density 2, the grid is (100 + 10) × 3 × 2 = 660 px wide and each column is
     * 200 px. The extra 10 dp per item leaves room beyond the columns. The params are LinearLayout
     * ones, so the grid's parent has to be a LinearLayout.
     */
    private void setGridView(GridView gv, int itemWidth, int length) {
        DisplayMetrics dm;// 获取手机分辩率方法
        dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float dexity = dm.density;// 获取屏幕密度
        int allWidth = (int) ((itemWidth + 10) * length * dexity); // 根据对象多少设置对象宽度
        itemWidth = (int) (itemWidth * dexity);// 每个item对象宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.FILL_PARENT);
        gv.setLayoutParams(params);// 重新绘图
        gv.setColumnWidth(itemWidth); // 设置列宽
        gv.setHorizontalSpacing(5); // 设置水平间距
        gv.setStretchMode(GridView.NO_STRETCH);
        gv.setNumColumns(length); // 设置列数
    }

    /**
     * Starts empty rather than null, so the rlVideo check is false before the detail arrives.
     */
    private String videoPath = "";

    /**
     * Wraps an HTML fragment in a page with a device-width, non-zoomable viewport and with images
     * capped at the page width. Every src=" in the fragment gets the server base inserted after
     * it, so relative image paths resolve against that server.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML.replace("src=\"", "src=\"" + "http://203.0.113.10/") + "</body></html>";
    }

    /**
     * Shared handler for the views the binder wires up. txtPay is listed but has no case here, so
     * a tap on it before its listener is replaced does nothing.
     */
    @OnClick({R.id.fanhui, R.id.imgCall, R.id.txtAllCreator, R.id.imgCollect, R.id.imgBig, R.id.llAddress, R.id.imgReport, R.id.imgPhotoView, R.id.rlVideo, R.id.txtPay})
    public void onViewClicked(View view) {
        Intent it2;
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.imgCall:
                // Asks for confirmation before dialling. ACTION_CALL places the call without the
                // dialer screen. If starting it throws, as the platform does when call permission
                // is not granted, a toast asks the user to enable the permission.
                CustomDialog.Builder builder = new CustomDialog.Builder(ShopDetailHadSellerActivity.this);
                builder.setMessage("确定拨打：" + phonenum + "？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phonenum));
                            startActivity(intent);
                        } catch (Exception e) {
                            ToolsUtil.toast(ShopDetailHadSellerActivity.this, "请开启拨打电话权限");
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.txtAllCreator:
                it2 = new Intent();
                it2.setClass(ShopDetailHadSellerActivity.this, AllPingLunActivity.class);
                it2.putExtra("type", "1");
                // The shop id is sent as a String here, unlike the int shopid extras used
                // elsewhere.
                it2.putExtra("id", shopid + "");
                startActivity(it2);
                break;
            case R.id.imgCollect:
                //收藏
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("shopid", shopid);
                map.put("buyerid", BaseApp.getModel().getUserid());

                // flg 1 adds the favourite and 2 removes it. If isFavorite is neither "0" nor "1",
                // flg is not sent. isFavorite is null until the detail request succeeds, so a tap
                // before then does nothing.
                if (isFavorite == null) {
                    break;
                }
                if (isFavorite.equals("0")) {
                    map.put("flg", "1");
                } else if (isFavorite.equals("1")) {
                    map.put("flg", "2");
                }

                HttpUtils.getShopDetail(HttpUtils.getJSONParam("Favortite", map),
                        new Subscriber<BaseEntityRes<ShopDetail>>() {
                            @Override
                            public void onNext(BaseEntityRes<ShopDetail> retInfoResultEntity) {
                                if (retInfoResultEntity.code == 200) {
                                    if (isFavorite.equals("0")) {
                                        imgCollect.setImageResource(R.drawable.ratingbar_full);
                                        ToolsUtil.toast(ShopDetailHadSellerActivity.this, "收藏成功");
                                        isFavorite = "1";
                                    } else if (isFavorite.equals("1")) {
                                        imgCollect.setImageResource(R.drawable.wodeshoucang);
                                        ToolsUtil.toast(ShopDetailHadSellerActivity.this, "取消收藏");
                                        isFavorite = "0";
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToolsUtil.print("----", "收藏失败：" + e.getMessage());
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                break;
            case R.id.imgBig:
            // Both the large image and the photo icon open the same album for this shop, with the
            // id sent under shop_id.
            case R.id.imgPhotoView:
                Intent intent = new Intent();
                intent.setClass(this, AlbumActivity.class);
                intent.putExtra("shop_id", shopid);
                startActivity(intent);
                break;
            case R.id.llAddress://终点地址的跳转
                // Lng and Lat are the strings from the detail response and are null if it has not
                // arrived.
                Intent intent0 = new Intent(this, GPSNaviActivity.class);
                intent0.putExtra("lng", Lng);
                intent0.putExtra("lat", Lat);
                intent0.putExtra("name", shopname);
                startActivity(intent0);
                break;
            case R.id.imgReport://举报
                // Each option listener dismisses the popup and shows a confirmation dialog. On
                // confirm it sends JiuCuo with that option's reason text; cancelling sends
                // nothing.
                View popView = View.inflate(this, R.layout.dialog_sixmodif, null);
                popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView dialog_modif_1 = (TextView) popView.findViewById(R.id.dialog_modif_1);
                TextView dialog_modif_2 = (TextView) popView.findViewById(R.id.dialog_modif_2);
                TextView dialog_modif_3 = (TextView) popView.findViewById(R.id.dialog_modif_3);
                TextView dialog_modif_4 = (TextView) popView.findViewById(R.id.dialog_modif_4);
                TextView dialog_modif_5 = (TextView) popView.findViewById(R.id.dialog_modif_5);
                TextView dialog_modif_7 = (TextView) popView.findViewById(R.id.dialog_modif_7);
                TextView dialog_modif_8 = (TextView) popView.findViewById(R.id.dialog_modif_8);

                dialog_modif_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShopDetailHadSellerActivity.this);
                        builder.setMessage("确定果米价格高于商家价格？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                JiuCuo(shopid + "", shopname, "商家提高价格");
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                dialog_modif_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShopDetailHadSellerActivity.this);
                        builder.setMessage("确定商家不让使用？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                JiuCuo(shopid + "", shopname, "商家不让使用");
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });

                dialog_modif_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builder = new CustomDialog.Builder(ShopDetailHadSellerActivity.this);
                        builder.setMessage("确定基础信息错误？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                JiuCuo(shopid + "", shopname, "基础信息错误");
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                dialog_modif_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builderdh = new CustomDialog.Builder(ShopDetailHadSellerActivity.this);
                        builderdh.setMessage("确定电话空号？");
                        builderdh.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                JiuCuo(shopid + "", shopname, "电话空号");
                            }
                        });
                        builderdh.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builderdh.create().show();
                    }
                });

                dialog_modif_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder buildermd = new CustomDialog.Builder(ShopDetailHadSellerActivity.this);
                        buildermd.setMessage("确定门店倒闭？");
                        buildermd.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                JiuCuo(shopid + "", shopname, "门店倒闭");
                            }
                        });
                        buildermd.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        buildermd.create().show();
                    }
                });
                dialog_modif_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        CustomDialog.Builder builderdl = new CustomDialog.Builder(ShopDetailHadSellerActivity.this);
                        builderdl.setMessage("确定地理位置错误？");
                        builderdl.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                JiuCuo(shopid + "", shopname, "地理位置错误");
                            }
                        });
                        builderdl.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builderdl.create().show();
                    }
                });
                // Outside touches close the popup. The -20 pixel vertical offset lifts it slightly
                // so that it overlaps the bottom of the report icon.
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(imgReport, 0, -20);
                break;
            case R.id.rlVideo:
                // Checks videoPath but sends path; the detail callback sets both together whenever
                // the shop has a video.
                if (!TextUtils.isEmpty(videoPath)) {
                    it2 = new Intent();
                    it2.setClass(this, ShopDetailNewVideoActivity.class);
                    it2.putExtra("path", path);
                    startActivity(it2);
                }
                break;
        }
    }

    //--------------------------------------------反馈--------------------------------------------
    public void JiuCuo(String id, String shopname, String categoryname) {
        // The same reason text goes into both categoryname and content. The request goes through
        // SelectMyWallet with an AsyncSubscriber that only handles success here, and the toast
        // confirms the submission.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("shopid", id);
        map.put("shopname", shopname);
        map.put("categoryname", categoryname);
        map.put("content", categoryname);

        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("JiuCuo", map),
                new AsyncSubscriber<MyWallet>(this) {
                    @Override
                    public void onRecevieSuccess(MyWallet obj) {
                        Toast.makeText(ShopDetailHadSellerActivity.this, "您已成功提交反馈", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Required by the scroll listener interface; nothing is done here.
     */
    @Override
    public void onScrolled(ObservableScrollView scrollView, int x, int y) {

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        //此处设置你需要渐变的view，获取距离顶部距离
        if (y <= height && y >= 0) {
            float scale = (float) y / height;
            float alpha = (255 * scale);
            rlTitle.setBackgroundColor(Color.argb((int) alpha, 254, 89, 0));//背景颜色
        } else if (y > height) {
            rlTitle.getBackground().setAlpha(255);
        }
    }
}
