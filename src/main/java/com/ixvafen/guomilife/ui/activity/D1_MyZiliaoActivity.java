/*
 * Shows and edits the logged-in user's profile: the username, an editable display name and the
 * avatar. Changing the avatar runs as a chain: tapping the head image asks for storage permission
 * with request code 100, a grant opens a single-select image picker, and the picked file goes to a
 * system crop that returns a 150x150 bitmap. savaBitmap writes that bitmap to a JPEG and uploads
 * it. On a 200 reply, the returned path replaces sctx and ChangeInfor2 posts it with the name. The
 * save button sends the same fields through ChangeInfor and closes the screen on success, so sctx
 * is the avatar path both requests share.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CircleImageView;
import com.ixvafen.guomilife.utils.Encoder;
import com.ixvafen.guomilife.utils.GlideLoader;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.UIDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Subscriber;

public class D1_MyZiliaoActivity extends BaseActivity2 {
    private final String TAG = D1_MyZiliaoActivity.class.getSimpleName();
    private ImageView fanhui;
    private TextView tv_tijiaosave, user_text_phone;
    private RelativeLayout my_xiugaimima, rl_bangdingshoujihao;
    private CircleImageView img_head;
    private EditText my_realName;
    /**
     * timeString names the camera capture file; cutnameString and filename name the cropped JPEG
     * written by savaBitmap.
     */
    private String timeString, filename,cutnameString;
    /**
     * These request codes are passed to startActivityForResult; CAIJIAN routes the crop result to
     * setPicToView in onActivityResult.
     */
    private static final int PAIZHAO = 14;
    private static final int XIANGCE = 15;
    private static final int CAIJIAN = 16;
    /**
     * f is the JPEG last written by savaBitmap, and its path is what gets uploaded.
     */
    private File f;
    /**
     * The avatar path sent as photopath starts empty, is reloaded from the model in onResume and
     * is replaced by the server's path after a successful upload.
     */
    private String sctx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_d1_userziliao);
        // initView has already wired the head image, save button and binding row, so this adds the
        // back button and the password row.
        setListener(fanhui, my_xiugaimima);
        // Clearing focus and then hiding the keyboard keeps it from opening over the form when the
        // screen appears.
        my_realName.clearFocus();
        //清除焦点后关闭输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(my_realName.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the screen comes back to the front, so the fields and sctx are
        // re-read from the cached model after returning from other screens.
        if (BaseApp.getModel().isLogin()) {
            user_text_phone.setText(BaseApp.getModel().getUsername().toString());
            try {
                // If the name lookup throws, the exception is swallowed and the field keeps its
                // current text.
                my_realName.setText(BaseApp.getModel().getName().toString());
            } catch (Exception e) {
            }
            sctx = BaseApp.getModel().getAvatar().toString();

        }
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        user_text_phone = (TextView) findViewById(R.id.user_text_phone);
        tv_tijiaosave = (TextView) findViewById(R.id.tv_tijiaosave);
        my_xiugaimima = (RelativeLayout) findViewById(R.id.my_xiugaimima);
        img_head = (CircleImageView) findViewById(R.id.img_head);
        my_realName = (EditText) findViewById(R.id.my_realName);
        rl_bangdingshoujihao = (RelativeLayout) findViewById(R.id.rl_bangdingshoujihao);
        try {
            // A failed avatar load is ignored, leaving the layout's own image in place.
            Glide.with(this).load(BaseApp.getModel().getAvatar()).into(img_head);
        } catch (Exception e) {
        }
        try {
            // The phone-binding row becomes visible only when the stored openid is longer than one
            // character; any exception leaves the row at its layout visibility.
            if (getSharedPreferenceValue("openid").length() > 1) {
                rl_bangdingshoujihao.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        setListener(img_head, tv_tijiaosave, rl_bangdingshoujihao);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen uses this result to call the method annotated with the matching request
        // code, here 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        ImageConfig imageConfig = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 修改状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.theme_color))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.theme_color))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 开启拍照功能
                .showCamera()
                .build();
        // The picker's selection comes back through onActivityResult and is handled by the block
        // after the switch.
        ImageSelector.open(D1_MyZiliaoActivity.this, imageConfig);   // 开启图片选择器
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        Toast.makeText(this, "请打开读取手机存储权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                D1_MyZiliaoActivity.this.finish();
                break;
            /*更换头像*/
            case R.id.img_head:
                try {
                    // Requests read access to external storage with code 100; the grant or denial
                    // lands in doSomething or doFailSomething.
                    PermissionGen.with(D1_MyZiliaoActivity.this)
                            .addRequestCode(100)
                            .permissions(
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request();
                } catch (Exception e) {
                    ToolsUtil.toast(this, "请打开相册、相机等权限");
                }
                break;
            /*从相册选择*/
            case R.id.dialog_modif_1:
                UIDialog.closeDialog();
                // The gallery pick is started with XIANGCE.
                Intent intent_toXIANGCE = new Intent(Intent.ACTION_PICK, null);
                intent_toXIANGCE.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent_toXIANGCE, XIANGCE);
                break;
            /*拍照*/
            case R.id.dialog_modif_2:
                UIDialog.closeDialog();
                //相机启动入口
                Date date = new Date(System.currentTimeMillis());
                // The quoted IMG is literal, so the name is IMG_ followed by 14 digits of date and
                // time.
                SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
                timeString = dateFormat.format(date);
                // The Camera folder is created first so the camera app has somewhere to write the
                // file named by timeString.
                createSDCardDir();
                Intent intent_PAIZHAO = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent_PAIZHAO.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory() + "/DCIM/Camera", timeString + ".jpg")));
                startActivityForResult(intent_PAIZHAO, PAIZHAO);
                break;
            case R.id.dialog_modif_3:
                UIDialog.closeDialog();
                break;
            case R.id.my_xiugaimima:
                final Intent intent = new Intent();
                intent.setClass(D1_MyZiliaoActivity.this, D2_XiuGaiMiMaActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_bangdingshoujihao:
                final Intent intentbsjh = new Intent();
                intentbsjh.setClass(D1_MyZiliaoActivity.this, BangDingShouJiHaoActivity.class);
                startActivity(intentbsjh);
                break;
            case R.id.tv_tijiaosave:
                ChangeInfor();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A cancelled crop returns no data, so setPicToView runs only when the data and its
            // extras are present.
            case CAIJIAN:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        setPicToView(data);
                    }
                }
                break;
        }
        /**
         * 图片选择器返回结果
         */
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(0));
            File file = new File(pathList.get(0));
            startPhotoZoom(Uri.fromFile(file));
        }
    }

    /**
     * 创建SD卡存储照片的目录
     */
    public void createSDCardDir() {
        // The folder is created only when external storage is mounted; otherwise the method does
        // nothing.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // 创建一个文件夹对象，赋值为外部存储器的目录
            File sdcardDir = Environment.getExternalStorageDirectory();
            //得到一个路径，内容是sdcard的文件夹路径和名字
            String path = sdcardDir.getPath() + "/DCIM/Camera";
            File path1 = new File(path);
            if (!path1.exists()) {
                //若不存在，创建目录
                path1.mkdirs();
            }
        }
    }

    /**
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {
        // return-data true makes the crop app return the 150x150 result as a bitmap in the extras
        // under data, which setPicToView reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CAIJIAN);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            @SuppressWarnings("deprecation")
            Drawable drawable = new BitmapDrawable(photo);
            savaBitmap(photo);
            // The cropped image is shown immediately, before the upload started by savaBitmap
            // finishes.
            img_head.setImageBitmap(photo);
        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG to the storage root, records the path under
     * headImg_filename, then uploads it. The progress dialog opened here is closed when the upload
     * answers or fails.
     */
    public void savaBitmap(Bitmap bitmap) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
        cutnameString = dateFormat.format(date);
        // The file sits in the storage root and is named by the second, so two saves within the
        // same second use the same path, and the second save overwrites the first.
        filename = Environment.getExternalStorageDirectory().getPath() + "/" + cutnameString + ".jpg";
        f = new File(filename);
        putSharedPreferenceValue("headImg_filename", filename);
        FileOutputStream fOut = null;
        try {
            f.createNewFile();
            fOut = new FileOutputStream(f);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(D1_MyZiliaoActivity.this, "头像更新失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when the file was created and fOut is open.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

        try {
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dialog opens before the upload starts, and each outcome in UpLoadImage closes it.
        RequestDailog.showDialog(D1_MyZiliaoActivity.this, "正在上传头像，请稍后");
        UpLoadImage(f.getPath());
        Log.i(TAG, "f.getPath()--->>" + f.getPath());
    }

    public void UpLoadImage(String f) {
        // Sends the file contents produced by Encoder.GetImageStr under the fixed name pro.jpg.
        // onError closes the progress dialog and reports the failure.
        HttpUtils.upload("pro.jpg", Encoder.GetImageStr(f), new Subscriber<BaseEntityRes<Shop>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RequestDailog.closeDialog();
                Toast.makeText(D1_MyZiliaoActivity.this, "头像更新失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BaseEntityRes<Shop> res) {
                // Only code 200 counts as success; every other code closes the dialog and reports
                // failure.
                if (res.code == 200) {
                    sctx = res.data.SmallImagePath;
                    RequestDailog.closeDialog();
                    Toast.makeText(D1_MyZiliaoActivity.this, "头像更新成功！", Toast.LENGTH_SHORT).show();
                    Glide.with(D1_MyZiliaoActivity.this).load(sctx).into(img_head);

                    // Posts the new avatar path with the current name so the profile is updated
                    // without leaving the screen.
                    ChangeInfor2();

                } else {
                    RequestDailog.closeDialog();
                    Toast.makeText(D1_MyZiliaoActivity.this, "头像更新失败", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    public void ChangeInfor() {
        // Sends id, photopath and nicname; photopath is whatever sctx holds, either the model's
        // avatar or the newly uploaded path.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", BaseApp.getModel().getUserid());
        map.put("photopath", sctx);
        map.put("nicname", my_realName.getText().toString());
        HttpUtils.ChangeInfor(HttpUtils.getJSONParam("ChangeInfor", map), new AsyncSubscriber<Object>(this) {
            @Override
            public void onRecevieSuccess(Object s) {
                // The cached model is updated only after the server accepts the change, and then
                // the screen closes.
                BaseApp.getModel().setAvatar(sctx);
                BaseApp.getModel().setName(my_realName.getText().toString());
                D1_MyZiliaoActivity.this.finish();
            }
        });
    }

    /**
     * Sends the same request as ChangeInfor, but on success it only updates the cached model and
     * leaves the screen open.
     */
    public void ChangeInfor2() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", BaseApp.getModel().getUserid());
        map.put("photopath", sctx);
        map.put("nicname", my_realName.getText().toString());
        HttpUtils.ChangeInfor(HttpUtils.getJSONParam("ChangeInfor", map), new AsyncSubscriber<Object>(this) {
            @Override
            public void onRecevieSuccess(Object s) {
                BaseApp.getModel().setAvatar(sctx);
                BaseApp.getModel().setName(my_realName.getText().toString());
            }
        });
    }
}
