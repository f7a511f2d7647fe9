/*
 * Lets a user review a finished group-buy order: a star score and text for the shop, one entry per
 * product shown through a list adapter, and up to three uploaded shop photos. The order comes from
 * a static field on GroupDaoDianZhiFuShopAdapter, read in onCreate before initView builds the
 * product entries from it. A photo goes from a tap on one of three image slots through a storage
 * permission request, the image selector, the system crop screen, JPEG compression to a file and a
 * base64 upload. The server path that comes back is stored and the image is shown in the slot that
 * was tapped. Submitting sends the score, the text and JSON of the picture paths and the product
 * reviews, and the screen closes on success.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.model.OtherPrice;
import com.ixvafen.guomilife.model.ProAppraise;
import com.ixvafen.guomilife.model.ProAppraise_adapterBean;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.GroupDaoDianZhiFuShopAdapter;
import com.ixvafen.guomilife.ui.adapter.Group_PingJia_DingDanAdapter;
import com.ixvafen.guomilife.ui.adapter.PhotoAdapter;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;
import com.ixvafen.guomilife.ui.view.base.OnItemLongClickListener;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.Encoder;
import com.ixvafen.guomilife.utils.GlideLoader;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.MyListView;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.TwoButtonDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Subscriber;

/**
 * 三级目录——团购与购买——待评价——我的订单（评价动态）
 *
 */

public class D3_Group_PingJia_DingDanActivity extends BaseActivity2 {
    /**
     * Request code for the crop screen. startPhotoZoom passes the literal 16, so the two must stay
     * equal for onActivityResult to route crop results to savaBitmap.
     */
    private static final int CAIJIAN = 16;
    private static final int PAIZHAO = 14;
    private static final int XIANGCE = 15;

    /**
     * Path from the latest successful upload. UpLoadImage adds a fixed host prefix when it lacks
     * "http", but only after the unprefixed form has been stored in a list.
     */
    private String shopImageUrl = "";

    private final String TAG = D3_Group_PingJia_DingDanActivity.class.getSimpleName();

    private ImageView fanhui;
    ImageView img_product_pic, img_product_pic2, img_product_pic3;
    /**
     * The order under review, copied from the adapter's static field in onCreate; its Id becomes
     * the submitted billid.
     */
    private DingDan_DianPu group_daipingjia_DianPu;
    private List<DingDan_ShangPin> dingdan_ShangPins;

    private TextView tv_queding;
    //商店评价信息
    private RatingBar ratingBar1_shopscore;
    private EditText et_shopappraise;
    //商品列表和图片列表adapter相关
    private MyListView listview_shangpin;
    /**
     * One adapter bean per product in the order, in the order of BillDetailList.
     */
    public List<ProAppraise_adapterBean> list = new ArrayList<ProAppraise_adapterBean>();
    private ProAppraise_adapterBean proAppraise_adapterbean = new ProAppraise_adapterBean();
    private Group_PingJia_DingDanAdapter adapter;
    private File imageFile;
    private String filename;

    //商家评价的图片地址集合
    private List<String> list_shopappraisepicture = new ArrayList<>();
    /**
     * Which image slot (1, 2 or 3) gets the next upload. onClick sets it before the permission
     * request, and the upload callback reads it to choose the ImageView.
     */
    int picPosition;
    //所有商品评论信息
    public static List<ProAppraise> list_ProAppraise = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen and outlives it.
     */
    public static List<HashMap<String, Object>> map_ProAppraises = new ArrayList<>();
    /**
     * Chooses where an uploaded path goes: true adds it to the shop picture list, false adds it to
     * the PicturePath of list_ProAppraise at index pos.
     */
    private boolean isShopOrProduct = true;
    /**
     * Index into list_ProAppraise used when isShopOrProduct is false; it must be a valid index at
     * that point, or get(pos) throws.
     */
    public int pos;
    public LayoutInflater inflater;
    private ArrayList<String> path = new ArrayList<>();
    private RecyclerView recyclerView;
    private PhotoAdapter adapter2;
    /**
     * Backs the photo grid. Index 0 holds an empty placeholder that works as the add button, so
     * the real photos are the entries after it.
     */
    ArrayList<OtherPrice> list2 = new ArrayList<>();
    private String strPhotos = "";
    /**
     * Page size for addImg; it is also the selector's three-photo limit.
     */
    private int count = 3;//最多三张
    /**
     * Where the crop screen writes its result. It is set in startPhotoZoom and read back in
     * onActivityResult, so a crop result is only readable after startPhotoZoom has run in this
     * instance.
     */
    Uri uritempFile;
    private String cutnameString;
    private String timeString;


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product review list is static, so it is emptied here before anything can add to it
        // for this order.
        list_ProAppraise.clear();
        //从GroupDaoDianZhiFuShopAdapter 中传过来的DingDan_DianPu实体类数据，包含一个装着商品数据的集合DingDan_ShangPin
        group_daipingjia_DianPu = GroupDaoDianZhiFuShopAdapter.group_daipingjia_DianPu;
        // The adapter's static order must be set before this screen starts; a null order or a null
        // detail list throws here.
        dingdan_ShangPins = group_daipingjia_DianPu.BillDetailList;
        for (DingDan_ShangPin dan_ShangPin : dingdan_ShangPins) {
            System.out.println(dan_ShangPin.toString());
        }
        // Runs after dingdan_ShangPins is set, because initView loops over it to build the adapter
        // beans.
        initView(R.layout.d3_group_pingjia_dingdan_);

    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        img_product_pic = (ImageView) findViewById(R.id.img_product_pic);
        img_product_pic2 = (ImageView) findViewById(R.id.img_product_pic2);
        img_product_pic3 = (ImageView) findViewById(R.id.img_product_pic3);


        recyclerView = (RecyclerView) findViewById(R.id.imgRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The placeholder inserted at index 0 is why the click handler treats position 0 as "add"
        // and the long-click handler never deletes it.
        list2.add(0, new OtherPrice());
        adapter2 = new PhotoAdapter(this, list2);
        recyclerView.setAdapter(adapter2);
        adapter2.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int pos, Object item) {
                // Position 0 is the add placeholder and is excluded from deletion; the captured
                // pos is removed from list2 only when the dialog's confirm view is tapped.
                if (pos != 0) {
                    final TwoButtonDialog dialog = new TwoButtonDialog(D3_Group_PingJia_DingDanActivity.this);
                    dialog.setText("您确定要删除此图片吗？");
                    dialog.txt_queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            list2.remove(pos);
                            adapter2.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object item) {
                // Only the placeholder opens the selector; taps on real photos do nothing.
                if (pos == 0) {
                    try {
                        // Multi-select with at most three picks and an empty preselected list, so
                        // earlier picks are not shown as already chosen.
                        ImageConfig imageConfig = new ImageConfig.Builder(
                                new GlideLoader())
                                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                                .titleSubmitTextColor(getResources().getColor(R.color.white))
                                .titleTextColor(getResources().getColor(R.color.white))
                                .mutiSelect()
                                .mutiSelectMaxSize(3)
                                .pathList(new ArrayList<>())
                                .filePath("/ImageSelector/Pictures")
                                .build();
                        ImageSelector.open(D3_Group_PingJia_DingDanActivity.this, imageConfig);
                    } catch (Exception e) {

                        ToolsUtil.toast(D3_Group_PingJia_DingDanActivity.this, "请开启相机相册等权限");
                    }
                }
            }
        });
        //适配器相关
        for (int i = 0; i < dingdan_ShangPins.size(); i++) {
            // A new bean is created on each pass so that the list entries do not share one object.
            proAppraise_adapterbean = new ProAppraise_adapterBean();
            // ProductId is an int on the order detail but a String on the adapter bean.
            proAppraise_adapterbean.ProductId = Integer.toString(dingdan_ShangPins.get(i).ProductId);
            proAppraise_adapterbean.ProductName = dingdan_ShangPins.get(i).ProductName;
            list.add(proAppraise_adapterbean);
        }
        listview_shangpin = (MyListView) findViewById(R.id.listview_shangpin);
        adapter = new Group_PingJia_DingDanAdapter(list, this);
        listview_shangpin.setAdapter(adapter);

        ratingBar1_shopscore = (RatingBar) findViewById(R.id.ratingBar1_shopscore);
        et_shopappraise = (EditText) findViewById(R.id.et_shopappraise);
        tv_queding = (TextView) findViewById(R.id.tv_queding);

        fanhui = (ImageView) findViewById(R.id.fanhui);

        // These five views are the ids that onClick switches on.
        setListener(tv_queding, fanhui, img_product_pic, img_product_pic2, img_product_pic3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which then calls doSomething or doFailSomething, the
        // methods annotated with request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // Single-select with a camera entry. Its result reaches onActivityResult, where only the
        // first returned path is cropped.
        ImageConfig imageConfig
                = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.theme_color))
                .titleBgColor(getResources().getColor(R.color.theme_color))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .build();
        ImageSelector.open(this, imageConfig);
    }

    //请求权限失败是调用
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        Toast.makeText(this, "请打开读取手机存储权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;

            case R.id.tv_queding:
                AppraiseBill();
                break;

            case R.id.img_product_pic://上传图片
                // The slot is recorded before the permission request, because the selector, crop
                // and upload steps that follow run asynchronously and only the upload callback
                // uses it.
                picPosition = 1;
                try {
                    PermissionGen.with(D3_Group_PingJia_DingDanActivity.this)
                            .addRequestCode(100)
                            .permissions(
                                    "android.permission.READ_EXTERNAL_STORAGE")
                            .request();
                } catch (Exception e) {

                    ToolsUtil.toast(D3_Group_PingJia_DingDanActivity.this, "请打开相册、相机等权限");
                }
                break;
            case R.id.img_product_pic2://上传图片
                picPosition = 2;
                try {
                    PermissionGen.with(D3_Group_PingJia_DingDanActivity.this)
                            .addRequestCode(100)
                            .permissions(
                                    "android.permission.READ_EXTERNAL_STORAGE")
                            .request();
                } catch (Exception e) {

                    ToolsUtil.toast(D3_Group_PingJia_DingDanActivity.this, "请打开相册、相机等权限");
                }
                break;
            case R.id.img_product_pic3://上传图片
                picPosition = 3;
                try {
                    PermissionGen.with(D3_Group_PingJia_DingDanActivity.this)
                            .addRequestCode(100)
                            .permissions(
                                    "android.permission.READ_EXTERNAL_STORAGE")
                            .request();
                } catch (Exception e) {

                    ToolsUtil.toast(D3_Group_PingJia_DingDanActivity.this, "请打开相册、相机等权限");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing unless external storage is mounted; mkdirs also creates any missing parent
     * folders.
     */
    public void createSDCardDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String path = sdcardDir.getPath() + "/DCIM/Camera";
            File path1 = new File(path);
            if (!path1.exists()) {
                path1.mkdirs();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result carrying the "select_result" path list. Only element 0 is used, and it is sent to
        // the crop screen rather than uploaded directly.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Bitmap bm = BitmapFactory.decodeFile(pathList.get(0));
                File f = new File(pathList.get(0));

                startPhotoZoom(Uri.fromFile(f));
            }
        } else if (requestCode == CAIJIAN) {
            // The cropped image is read from uritempFile, not from the intent; a null intent (for
            // example a cancelled crop) skips it.
            if (data != null) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                    savaBitmap(bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void addImg(ArrayList<OtherPrice> list, int page) {
        // The end index is capped at the list size. For example, with count 3, page 1 and 5 items
        // this is subList(3, 5). page*count must not exceed the size, or subList throws.
        List<OtherPrice> tempList = list.subList(page * count, ((page * count + count) >= list.size() ? list.size() : page * count + count));
        for (int h = 0; h < tempList.size(); h++) {
            OtherPrice otherPrice = tempList.get(h);
            // Entries with an empty FilePath, such as the placeholder, are skipped; every other
            // entry is compressed, written back over its own file and uploaded.
            if (!TextUtils.isEmpty(otherPrice.FilePath)) {
                Bitmap bm = BitmapFactory.decodeFile(otherPrice.FilePath);
                File f = new File(otherPrice.FilePath);
                compressBmpToFile(bm, f);
            }
        }
    }

    public void compressBmpToFile(Bitmap bmp, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first JPEG pass is at quality 80.
        int options = 80;

        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality drops by 10 per pass while the size in whole KB is over 150. For example, 400 KB
        // at 80 is retried at 70, 60 and so on. Integer division lets up to 150*1024+1023 bytes
        // pass.
        while (baos.toByteArray().length / 1024 > 150) {
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // A write failure is only printed; the upload below still runs.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog opened here is closed in onError and in both branches of onNext in
        // UpLoadImage.
        RequestDailog.showDialog(this, "正在上传，请稍后");
        // The upload receives the Bitmap object itself, not the compressed bytes just written to
        // the file.
        UpLoadImage(bmp);
    }

    //剪裁图片调用的方法
    public void startPhotoZoom(Uri uri) {
        // Asks the system crop activity for an 800 by 800 JPEG of the chosen image.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // outputX, outputY是裁剪图片宽高
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        // Every crop writes to the same small.jpg in the storage root, so each result replaces the
        // previous one.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Request code 16 matches CAIJIAN, which onActivityResult checks.
        startActivityForResult(intent, 16);
    }

    public void savaBitmap(Bitmap bitmap) {
        Date date =  new Date(System.currentTimeMillis());
        // Names the file IMG_ followed by the time to the second, so two crops in the same second
        // get the same path and the second overwrites the first.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
        cutnameString = dateFormat.format(date);
        filename = Environment.getExternalStorageDirectory().getPath() + "/" + cutnameString + ".jpg";
        imageFile = new File(filename);
        // Stores the new path under the "headImg_filename" preference key before compressing and
        // uploading.
        putSharedPreferenceValue("headImg_filename",filename);
        compressBmpToFile(bitmap, imageFile);
    }

    public void UpLoadImage(Bitmap bmp) {
        // The bitmap is base64-encoded and sent under the fixed name "pro.jpg"; the response
        // carries the server-side paths.
        HttpUtils.upload("pro.jpg", Encoder.transBase64(bmp), new Subscriber<BaseEntityRes<Shop>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request closes the progress dialog and leaves the lists and slots
                // unchanged.
                RequestDailog.closeDialog();
                ToolsUtil.toast(D3_Group_PingJia_DingDanActivity.this, "上传失败");
            }

            @Override
            public void onNext(BaseEntityRes<Shop> e) {
                // Only code 200 records the path; any other code is treated as a failed upload.
                if (e.code == 200) {
                    Shop data = e.data;
                    shopImageUrl = data.BigImagePath;
                    //这里分为两种情况，一种为商家评价、一种为商品评价
                    if (isShopOrProduct) {
                        // The raw server path is stored before the host prefix is added below, so
                        // the submitted list holds unprefixed paths while the slot shows the
                        // prefixed URL.
                        list_shopappraisepicture.add(shopImageUrl);
                    } else {
                        //isShopOrProduct=false
                        list_ProAppraise.get(pos).PicturePath.add(data.BigImagePath);
                    }
                    RequestDailog.closeDialog();
                    Toast.makeText(D3_Group_PingJia_DingDanActivity.this, "图片上传成功！", Toast.LENGTH_SHORT).show();
                    if (!shopImageUrl.startsWith("http")){
                        shopImageUrl = "http://203.0.113.10/" + shopImageUrl;
                    }
                    // Tells the product adapter that an image has been uploaded.
                    adapter.isImgUpload =true;
                    // Filling slot 1 reveals slot 2 and filling slot 2 reveals slot 3, so the
                    // slots open one at a time.
                    switch (picPosition){
                        case 1:
                            Glide.with(D3_Group_PingJia_DingDanActivity.this).load(shopImageUrl).into(img_product_pic);
                            img_product_pic2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            Glide.with(D3_Group_PingJia_DingDanActivity.this).load(shopImageUrl).into(img_product_pic2);
                            img_product_pic3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            Glide.with(D3_Group_PingJia_DingDanActivity.this).load(shopImageUrl).into(img_product_pic3);
                            break;
                    }
                } else {
                    RequestDailog.closeDialog();
                    ToolsUtil.toast(D3_Group_PingJia_DingDanActivity.this, "上传失败");
                }
            }

        });
    }

    /**
     * 评价订单
     */
    public void AppraiseBill() {
        HashMap<String, Object> map = new HashMap<>();
        // Fields are sent as strings; numeric ids go through Integer.toString.
        String billid = Integer.toString(group_daipingjia_DianPu.Id);
        map.put("billid", billid);
        map.put("userid", Integer.toString(BaseApp.getModel().getUserid()));

        // The rating is cut to an int, so 3.5 stars is sent as "3".
        map.put("shopscore", Integer.toString((int) ratingBar1_shopscore.getRating()));
        map.put("shopappraise", et_shopappraise.getText().toString());
        Gson gson1 = new Gson();
        // Gson writes the list as a JSON array of path strings, or "[]" when nothing has been
        // uploaded.
        String stringlist1 = gson1.toJson(list_shopappraisepicture);
        map.put("list_shopappraisepicture", stringlist1);
        System.out.println("stringlist1: " + stringlist1);
        for (ProAppraise proAppraise : list_ProAppraise) {
            System.out.println(proAppraise.toString());
        }

        Gson gson = new Gson();
        // The product reviews live in a static list shared by every instance of this screen; it is
        // emptied on every open, so only this visit's scores are sent.
        String stringlist = gson.toJson(list_ProAppraise);
        map.put("list_ProAppraise", stringlist);

        // list2.size()-1 is the number of entries after the grid placeholder. For example, a grid
        // holding the placeholder plus two photos needs at least two uploaded shop paths before
        // submitting.
        if (list_shopappraisepicture.size()>=list2.size()-1) {
            // The map is wrapped with the "AppraiseBill" method name.
            HttpUtils.AppraiseBill(HttpUtils.getJSONParam("AppraiseBill", map), new AsyncSubscriber<CityInfo>(this) {
                @Override
                public void onRecevieSuccess(CityInfo s) {
                    Toast.makeText(D3_Group_PingJia_DingDanActivity.this, "评价商家成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only after the server accepts the review.
                    D3_Group_PingJia_DingDanActivity.this.finish();
                }
            });
        }else {
            Toast.makeText(this, "图片上传中，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }
}
