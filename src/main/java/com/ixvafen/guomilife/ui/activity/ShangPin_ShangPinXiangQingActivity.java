/*
 * Shows a product detail page in a WebView and exposes a smaller JavaScript bridge than the shop
 * page under the name "android": full-size images, the comment list, maps, confirmed phone calls,
 * closing the page, and the share sheet. The product id comes from the "productid" extra and is
 * sent in the page's query string together with the current user's id.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.Const;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.ToolsUtil;

public class ShangPin_ShangPinXiangQingActivity extends Activity {
    WebView webView;
    /**
     * Read from the user model when the activity object is constructed, before onCreate runs;
     * onCreate reads the user id again when it builds the page address.
     */
    int buyerid = BaseApp.getModel().getUserid();
    /**
     * Stays 0 if the launching intent carries no "productid" extra, and the page is then loaded
     * with productid=0.
     */
    int productid = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_d1_shangjiaxiangqing);
        productid = getIntent().getIntExtra("productid",0);
        System.out.println("ShangPin_ShangPinXiangQingActivity_productid: " + productid);
        webView = (WebView) findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        try {
            // Any exception here is printed and swallowed, so the activity stays open with nothing
            // loaded.
            webView.loadUrl(Const.host("http://203.0.113.10/Product.aspx?productid=") + productid+"&buyerid="+BaseApp.getModel().getUserid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.addJavascriptInterface(new MyJSInterface(), "android");
    }

    /**
     * Bridge methods run on the WebView's background thread, so MakeCall posts its dialog to the
     * UI thread, while the others start activities or finish directly.
     */
    class MyJSInterface {
        @JavascriptInterface
        public void openbigimage(String img_path) {
            Intent intent = new Intent(ShangPin_ShangPinXiangQingActivity.this, AlbumDetailActivity.class);
            intent.putExtra("img_path", img_path);
            intent.putExtra("fromPingJia", true);
            startActivity(intent);
        }

        @JavascriptInterface
        public void BuyRightNow(String id, String num, String fanli) {
        }

        @JavascriptInterface
        public void back() {
            finish();
        }
        @JavascriptInterface
        public void seeallpinglun(String id, String type) {
            Intent intent_login = new Intent();
            intent_login.setClass(ShangPin_ShangPinXiangQingActivity.this, AllPingLunActivity.class);
            intent_login.putExtra("type", type);
            intent_login.putExtra("id", id);
            startActivity(intent_login);
        }
        @JavascriptInterface
        public void share() {
            showShare();
        }
        @JavascriptInterface
        public void OpenMap(String Lng, String Lat) {
            Intent intent = new Intent(ShangPin_ShangPinXiangQingActivity.this, GPSNaviActivity.class);
            intent.putExtra("lng", Lng);
            intent.putExtra("lat", Lat);
            startActivity(intent);
        }
        @JavascriptInterface
        public void MakeCall(final String phonenum) {
            runOnUiThread(new Runnable() {
                public void run() {
                    final CustomDialog.Builder builder = new CustomDialog.Builder(ShangPin_ShangPinXiangQingActivity.this);
                    builder.setMessage("确定拨打："+ phonenum+"？");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenum));
                                startActivity(intent);
                            } catch (Exception e) {
                                ToolsUtil.toast(ShangPin_ShangPinXiangQingActivity.this, "请开启拨打电话权限");
                            }
                        }
                    });
                    builder.setNegativeButton("取消",new android.content.DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }


    }
    /**
     * Shares the same fixed app download message as the shop page, with nothing about the current
     * product included.
     */
    private void showShare() {
        MobSDK.init(this);
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle("果米生活");
// titleUrl跳转链接
        oks.setTitleUrl("https://www.pgyer.com/VNst");
// text是分享文本
        oks.setText("快来下载果米生活吧");
// setImageUrl是网络图片的url
        oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
        oks.setUrl("https://www.pgyer.com/VNst");
// comment是对这条分享的评论
        oks.setComment("快来下载果米生活吧");
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://www.pgyer.com/VNst");
// 启动分享GUI
        oks.show(this);
    }

}
