/*
 * Collects a score, text and optional uploaded photos for each product of one shop order and
 * submits them as an order appraisal. onCreate takes the order from a static field of
 * ShangChengDaiPingJiaShopAdapter, and initView turns each BillDetailList entry into a row bean in
 * list, which the adapter edits in place. A row's photo button stores its position in pos and
 * requests storage permission. The image then passes through the selector, the system crop screen,
 * compression to a file and an upload whose returned path joins that row. Confirming posts all
 * rows once each has a score; success returns result code 1, back returns 0.
 */
package com.ixvafen.guomilife.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.model.ProAppraise;
import com.ixvafen.guomilife.model.ProAppraise_adapterBean;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangChen_PingJia_DingDanAdapter;
import com.ixvafen.guomilife.ui.adapter.ShangChengDaiPingJiaShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.Encoder;
import com.ixvafen.guomilife.utils.GlideLoader;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ListViewForScroll;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.ToolsUtil;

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

public class D3_ShangCheng_PingJia_DingDanActivity extends BaseActivity2 {
    /**
     * Request code of the crop screen; onActivityResult matches it as the literal 16.
     */
    private static final int PAIZHAO=14;
    private static final int XIANGCE=15;
    private static final int CAIJIAN=16;

    private ListViewForScroll listview_shangpin;                             //商品评价列表
    private List<DingDan_ShangPin> dingdan_ShangPins;
    private DingDan_DianPu group_daipingjia_DianPu;
    private TextView tv_queding;
    private ImageView fanhui;
    private final String TAG = D3_ShangCheng_PingJia_DingDanActivity.class.getSimpleName();
    /**
     * Static, so it outlives this screen; onCreate and AppraiseBill clear it before use so entries
     * from an earlier order are not resent.
     */
    public static List<ProAppraise> list_ProAppraise = new ArrayList<>();   //每件商品的评分
    /**
     * One bean per ordered product, in BillDetailList order, so an adapter position is also an
     * index here; the adapter callbacks and the upload write Content and PicturePath into these
     * beans directly.
     */
    public List<ProAppraise_adapterBean> list = new ArrayList<>();                  //适配器显示数据
    public static List<HashMap<String, Object>> map_ProAppraises = new ArrayList<>();

    private ShangChen_PingJia_DingDanAdapter adapter;
    private ProAppraise_adapterBean proAppraise_adapter = new ProAppraise_adapterBean();

    private List<String> list_shopappraisepicture = new ArrayList<>();      //点评图片
    private List< String> img = new ArrayList<>();
    private List<String> ids=new ArrayList<>();


    /**
     * Where startPhotoZoom tells the crop screen to write its output; the crop result handler
     * reads the image back from this URI, so it must be set before the crop screen returns.
     */
    Uri uritempFile;
    private String cutnameString;
    private String filename;
    private File f;
    private String timeString;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list_ProAppraise.clear();
        // Precondition: the adapter's static order field must be set before this screen starts,
        // otherwise the next line fails on a null order.
        group_daipingjia_DianPu = ShangChengDaiPingJiaShopAdapter.shangcheng_daipingjia_DianPu;
        //从商城待评价的订单中拿到点评的所有商品
        dingdan_ShangPins = group_daipingjia_DianPu.BillDetailList;
        // Must run after dingdan_ShangPins is set, since initView builds the rows from it.
        initView(R.layout.d3_shangcheng_pingjia_dingdan);
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
//=====================================根据订单商品生成适配器数据================================================
        for(int i=0;i<dingdan_ShangPins.size();i++){
            // A fresh bean per product; reusing one instance would make every row share the same
            // score, text and pictures.
            proAppraise_adapter = new ProAppraise_adapterBean();
            proAppraise_adapter.ProductId = Integer.toString(dingdan_ShangPins.get(i).ProductId);
            proAppraise_adapter.ProductName = dingdan_ShangPins.get(i).ProductName;
            list.add(proAppraise_adapter);
        }

        //=====================================适配监听数据===============================================================
        listview_shangpin = (ListViewForScroll) findViewById(R.id.listview_shangpin);
        //初始化适配器
        adapter = new ShangChen_PingJia_DingDanAdapter(list, this);
        //配置适配器
        listview_shangpin.setAdapter(adapter);
        adapter.setOnPriceFillListener(new ShangChen_PingJia_DingDanAdapter.OnPriceFillListener() {
            @Override
            public void onPriceFill(int position, String price) {
                // Guards against a callback position past the end of list; in that case the text
                // is dropped.
                if (position < list.size()) {
                    list.get(position).Content = price;// 保存评价内容
                }
            }
        });
        adapter.setOnBtnClickListener(new ShangChen_PingJia_DingDanAdapter.OnBtnClickListener() {         //拍照按钮点击
            @Override
            public void onBtnClickListener(int position, Context context) {
                // Remembered so the upload callback, which finishes later, knows which row gets
                // the new picture path; tapping another row's button before it finishes moves the
                // target.
                pos=position;
                try {
                    //获取所需要的权限，参数为请求码，可同时传入多个
                    PermissionGen.with(D3_ShangCheng_PingJia_DingDanActivity.this)
                            .addRequestCode(100)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request();
                } catch (Exception e) {
                    ToolsUtil.toast(D3_ShangCheng_PingJia_DingDanActivity.this, "请打开相册、相机等权限");
                }
            }
        });

//=====================================================View=======================================================

        tv_queding=(TextView)findViewById(R.id.tv_queding);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        setListener(tv_queding,fanhui);

    }

//==============================================打开相册的权限申请=======================================================
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Passes the result to PermissionGen, which calls the annotated method whose requestCode
        // matches; without this forward neither doSomething nor doFailSomething would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething(){
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 状态栏的颜色
                .steepToolBarColor(getResources().getColor(R.color.theme_color))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.theme_color))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选模式
                .singleSelect()
                // 开启拍照功能
                .showCamera()
                .build();
        // The selector's result is handled in onActivityResult under request code 1002;
        // single-select mode means the first path of select_result is the chosen image.
        ImageSelector.open(D3_ShangCheng_PingJia_DingDanActivity.this, imageConfig);
    }
    @PermissionFail(requestCode = 100)
    public void doFailSomething(){
        Toast.makeText(this, "请打开读取手机存储权限", Toast.LENGTH_SHORT).show();
    }
//====================================================按钮点击==========================================================
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.fanhui:
                // Result code 0 tells the caller nothing was submitted; a successful submit
                // returns 1 instead.
                this.setResult(0,new Intent());
                finish();
                break;
            case R.id.tv_queding:
                AppraiseBill();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the back key's down event is consumed here, giving the same result 0 as the return
        // icon; every other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == android.view.KeyEvent.ACTION_DOWN)) {
            this.setResult(0,new Intent());
            finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

//=======================================================图片相关================================================================

    public void createSDCardDir(){
        // The directory is created only when external storage is mounted; a failed mkdirs is not
        // reported.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File sdcardDir =Environment.getExternalStorageDirectory();
            //得到一个路径，内容是sdcard的文件夹路径和名字
            String path=sdcardDir.getPath()+"/DCIM/Camera";
            File path1 = new File(path);
            if (!path1.exists()) {
                //若不存在，创建目录
                path1.mkdirs();
            }
        }
    }
//==========================================选图及裁剪回调==============================================
public String sct = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Crop result: only null data is checked, not resultCode, and the image is read from
            // uritempFile rather than from the intent; a missing file is only logged.
            case 16:if (data != null) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                            savaBitmap(bitmap);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            case 1002: if (resultCode == RESULT_OK && data != null) {
                // The selector returns paths under the select_result key; only the first one is
                // used and sent to the crop screen.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                BitmapFactory.decodeFile(pathList.get(0));

                File file = new File(pathList.get(0));
                startPhotoZoom(Uri.fromFile(file));
            }
                break;
        }
    }
//======================================裁剪的图片生成===================
    public void startPhotoZoom(Uri uri){
        Intent intent=new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Asks the crop screen for an 800 by 800 image written as JPEG to small.jpg in the storage
        // root; each crop overwrites the same file.
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // CAIJIAN is 16, the case onActivityResult uses to pick up the cropped file.
        startActivityForResult(intent, CAIJIAN);
    }

    /**
     * 根据返回数据中的图片设置图片
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            new BitmapDrawable(photo);
            savaBitmap(photo);
        }
    }

    public void savaBitmap (Bitmap bitmap) {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so names are IMG_ followed by 14 digits from year down
        // to second; two saves in the same second share a name and the later one overwrites the
        // earlier.
        SimpleDateFormat formatter = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
        cutnameString = formatter.format(date);
        filename = Environment.getExternalStorageDirectory().getPath() + "/" + cutnameString + ".jpg";
        f = new File(filename);
        // The path is stored under headImg_filename in shared preferences before the file is
        // written.
        putSharedPreferenceValue("headImg_filename",filename);
        compressBmpToFile(bitmap,f);
    }

    public void compressBmpToFile(Bitmap bmp, File file){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at quality 80 and steps down by 10 until the JPEG is at most 150 KB by integer
        // division; for example 200 KB at 80 retries at 70, and a result of 153,600 bytes gives
        // 150 and ends the loop.
        int options = 80;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，把压缩后的数据存放到baos中
        while (baos.toByteArray().length / 1024 > 150) { //循环判断如果压缩后图片是否大于150kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        // A write failure is only logged; the upload below still runs.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog opened here is closed in the upload's success callback.
        RequestDailog.showDialog(this,"正在上传，请稍后");
        // Uploads the bitmap itself, encoded by Encoder.transBase64, not the bytes just written to
        // the file.
        UpLoadImage(bmp);
    }

    public void UpLoadImage(Bitmap bitmap){
        HttpUtils.upload("pro.jpg", Encoder.transBase64(bitmap), new AsyncSubscriber<Shop>(D3_ShangCheng_PingJia_DingDanActivity.this) {
            @Override
            public void onRecevieSuccess(Shop shop) {
                // BigImagePath from the response is the picture path stored on the row at pos and
                // later sent in PicturePath.
                sct = shop.BigImagePath;
                RequestDailog.closeDialog();
                Toast.makeText(D3_ShangCheng_PingJia_DingDanActivity.this, "上传成功！", Toast.LENGTH_SHORT).show();
                adapter.isImgUpload = true;
                list.get(pos).PicturePath.add(sct);
                adapter.notifyDataSetChanged();
            }
        });
    }
//==========================================================================================================================================================================================================
public int pos;
    /**
     * 提交订单评价
     */
    public void AppraiseBill(){
        // shopscore and shopappraise are fixed at 0 and empty; the shop picture list goes as a
        // JSON string, and the product list below is likewise sent as a JSON string inside the
        // parameter map.
        HashMap<String, Object> map = new HashMap<>();
        String billid = Integer.toString(group_daipingjia_DianPu.Id);
        Integer.toString(group_daipingjia_DianPu.Id);
        map.put("billid",billid);
        map.put("userid",Integer.toString(BaseApp.getModel().getUserid()));
        map.put("shopscore",0);
        map.put("shopappraise","");
        Gson gson1 = new Gson();
        final String stringlist1 = gson1.toJson(list_shopappraisepicture);
        map.put("list_shopappraisepicture",stringlist1);
        // Every product needs a Score. Scores are cut to whole numbers, e.g. "4.5" becomes "4".
        boolean scored = true;
        // scored stays true only if every row has a non-empty Score; an empty list leaves it true
        // and submits an empty product list.
        for (ProAppraise_adapterBean item : list) {
            scored = scored && !TextUtils.isEmpty(item.Score);
        }
        if(scored) {
            Gson gson = new Gson();
            list_ProAppraise.clear();
            for (ProAppraise_adapterBean item : list) {
                ProAppraise item2 = new ProAppraise();
                // Score must parse as a double; a non-numeric value throws NumberFormatException
                // here.
                item2.Score = "" + (int)Double.parseDouble(item.Score);
                item2.PicturePath.addAll(item.PicturePath);
                // Missing text becomes an empty string so every entry carries a Content value.
                if(!TextUtils.isEmpty(item.Content)) {
                    item2.Content = item.Content;
                }else{
                    item2.Content="";
                }
                item2.ProductId = item.ProductId;
                // list_ProAppraise is cleared before each submit, so pressing confirm twice on
                // one visit sends each product once.
                list_ProAppraise.add(item2);
            }
            final String stringlist = gson.toJson(list_ProAppraise);
            map.put("list_ProAppraise", stringlist);
            // The request names the AppraiseBill method together with the map; only the success
            // callback is overridden here.
            HttpUtils.AppraiseBill(HttpUtils.getJSONParam("AppraiseBill", map), new AsyncSubscriber<CityInfo>(this) {
                @Override
                public void onRecevieSuccess(CityInfo s) {
                    Toast.makeText(D3_ShangCheng_PingJia_DingDanActivity.this, "评价订单成功 ", Toast.LENGTH_SHORT).show();
                    // Result code 1 lets the caller tell a submitted appraisal from a cancelled
                    // one, which returns 0.
                    setResult(1,new Intent());
                    finish();

                }

            });
        }else{
            Toast.makeText(D3_ShangCheng_PingJia_DingDanActivity.this, "请选择星级评价", Toast.LENGTH_SHORT).show();
        }
    }
}
