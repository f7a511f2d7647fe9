/*
 * Shows a shop's detail page in a WebView and lets that page drive native screens through a
 * JavaScript bridge. onCreate reads the shop id from the launching intent, loads the page with
 * that id and the current user's id in the query string, and registers MyJSInterface under the
 * name "android". Calls from the page then open comment lists, albums, images, payment, maps,
 * product or other shop screens, place phone calls, open the share sheet, or file an error report
 * that ends in JiuCuo after a confirmation dialog. shop_id is set once in onCreate and is reused
 * by the bridge methods that do not receive an id.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.Const;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.UIDialog;

import java.util.HashMap;

public class ShangJiaXiangQingActivity extends Activity {
    /**
     * Shop id from the "shopid" extra; when the extra is absent it stays 0 and is sent as 0 to the
     * page and to the album and payment screens.
     */
    int shop_id;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_d1_shangjiaxiangqing);
        // getIntExtra falls back to 0, so a launch without "shopid" still loads the page, with
        // shopid=0 in the query string.
        shop_id = getIntent().getIntExtra("shopid", 0);
        webView = (WebView) findViewById(R.id.web);
        // JavaScript must be enabled both for the page's own scripts and for the page to call the
        // bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        // If building the address or reading the user model throws, the error is printed and
        // ignored, so nothing is loaded but the activity stays open.
        try {
            webView.loadUrl(Const.host("http://203.0.113.10/Shangjia.aspx?shopid=") + shop_id + "&buyerid=" + BaseApp.getModel().getUserid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Page scripts reach the methods below as window.android.<name>; only methods marked
        // @JavascriptInterface are exposed to them.
        webView.addJavascriptInterface(new MyJSInterface(), "android");
    }

    /**
     * The WebView calls these methods on a background thread rather than the main thread, so the
     * ones that build dialogs post their work with runOnUiThread, while the ones that only start
     * activities or finish call straight through.
     */
    class MyJSInterface {
        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void share() {
            showShare();
        }

        /**
         * Both strings are forwarded unchanged as the "id" and "type" extras; their meaning is
         * settled between the page and AllPingLunActivity.
         */
        @JavascriptInterface
        public void seeallpinglun(String id, String type) {
            Intent intent_login = new Intent();
            intent_login.setClass(ShangJiaXiangQingActivity.this, AllPingLunActivity.class);
            intent_login.putExtra("type", type);
            intent_login.putExtra("id", id);
            startActivity(intent_login);
        }
        @JavascriptInterface
        public void jiucuo(final String shopid, final String shopname) {
            runOnUiThread(new Runnable() {
                public void run() {
                    UIDialog.ForSixBtn(ShangJiaXiangQingActivity.this, new String[]{"用户反馈", "基础信息错误", "电话空号", "门店倒闭", "地理位置错误", "取消"}, new View.OnClickListener() {
                        public void onClick(View v) {
                            switch (v.getId()) {
                                // This is the only branch that leaves for another screen instead
                                // of sending a report directly.
                                case R.id.dialog_modif_1:
                                    Intent intent_login = new Intent();
                                    intent_login.setClass(ShangJiaXiangQingActivity.this, UserFanKuiActivity.class);
                                    intent_login.putExtra("shopname", shopname);
                                    intent_login.putExtra("shopid", shopid);
                                    startActivity(intent_login);
                                    break;
                                case R.id.dialog_modif_2:
                                    UIDialog.closeDialog();
                                    final CustomDialog.Builder builder = new CustomDialog.Builder(ShangJiaXiangQingActivity.this);
                                    builder.setMessage("确定基础信息错误？");
                                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                                        // The confirmation is dismissed before the request goes
                                        // out, and the category sent is the same text as the menu
                                        // button that was chosen.
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            JiuCuo(shopid, shopname, "基础信息错误");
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
                                    final CustomDialog.Builder builderdh = new CustomDialog.Builder(ShangJiaXiangQingActivity.this);
                                    builderdh.setMessage("确定电话空号？");
                                    builderdh.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            JiuCuo(shopid, shopname, "电话空号");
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
                                    final CustomDialog.Builder buildermd = new CustomDialog.Builder(ShangJiaXiangQingActivity.this);
                                    buildermd.setMessage("确定门店倒闭？");
                                    buildermd.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            JiuCuo(shopid, shopname, "门店倒闭");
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
                                    final CustomDialog.Builder builderdl = new CustomDialog.Builder(ShangJiaXiangQingActivity.this);
                                    builderdl.setMessage("确定地理位置错误？");
                                    builderdl.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            JiuCuo(shopid, shopname, "地理位置错误");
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
                }
            });
        }

        @JavascriptInterface
        public void OpenPhotoLibrary(int shopid) {
            Intent intent = new Intent();
            intent.setClass(ShangJiaXiangQingActivity.this, AlbumActivity.class);
            intent.putExtra("shop_id", shop_id);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openbigimage(String path) {
            Intent intent = new Intent(ShangJiaXiangQingActivity.this, AlbumDetailActivity.class);
            intent.putExtra("img_path", path);
            intent.putExtra("fromPingJia", true);
            startActivity(intent);
        }

        @JavascriptInterface
        public void ShopScanForPay(String fandian) {
            Intent intent = new Intent(ShangJiaXiangQingActivity.this, ShopPayActivity.class);
            intent.putExtra("daodianzf", "到店");
            intent.putExtra("shopid", shop_id);
            intent.putExtra("fandian", "" + fandian);
            startActivity(intent);

        }
        @JavascriptInterface
        public void MakeCall(final String phonenum) {
            runOnUiThread(new Runnable() {
                public void run() {
                    final CustomDialog.Builder builder = new CustomDialog.Builder(ShangJiaXiangQingActivity.this);
                    builder.setMessage("确定拨打：" + phonenum + "？");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                // ACTION_CALL dials immediately and needs the CALL_PHONE
                                // permission. Without it, startActivity throws a
                                // SecurityException, and the catch turns that into a toast asking
                                // the user to enable the permission. For example, a page passing
                                // "12345" produces the URI tel:12345.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenum));
                                startActivity(intent);
                            } catch (Exception e) {
                                ToolsUtil.toast(ShangJiaXiangQingActivity.this, "请开启拨打电话权限");
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }

        @JavascriptInterface
        public void OpenMap(String Lng, String Lat) {
            // The coordinates stay strings, exactly as the page sent them, under the "lng" and
            // "lat" extras.
            Intent intent = new Intent(ShangJiaXiangQingActivity.this, GPSNaviActivity.class);
            intent.putExtra("lng", Lng);
            intent.putExtra("lat", Lat);
            startActivity(intent);
        }
        @JavascriptInterface
        public void JumpToGoodsDetial(int id){
            Intent intent=new Intent( ShangJiaXiangQingActivity.this,ShangPin_ShangPinXiangQingActivity.class);
            intent.putExtra("productid",id);
            System.out.println("ShangJiaXiangQingActivity_productid: "+id);
            startActivity(intent);
        }
        @JavascriptInterface
        public void JUMPToShangjia(int id){
            // Uses an implicit action, so the target is whichever activity declares that action.
            // Finishing first removes this shop page from the back stack: going from shop A to
            // shop B and then pressing back returns to the screen before A, not to A.
            Intent intent1 = new Intent("android.intent.action.SINGLE_INSTANCE_SHARE");
            intent1.putExtra("shopid",id);
            finish();
            startActivity(intent1);
        }
    }

    private static final int SCANNIN_GREQUEST_CODE = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reaches the extras read; every other code or result
        // falls through.
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                }
                break;
        }
    }

    private void showShare() {
        // The SDK is initialised on every share, before the OnekeyShare object is created.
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
        // Link attached to the shared content; it is the same address used for the title and site
        // links.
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

    /**
     * Reports a shop error to the server. The category is sent both as "categoryname" and as
     * "content", so the record carries the chosen label as its text. The request goes through
     * HttpUtils.SelectMyWallet with the action name "JiuCuo". The reply is typed as MyWallet, but
     * only its successful arrival is used here, to show the confirmation toast.
     */
    public void JiuCuo(String shopid, String shopname, String categoryname) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("shopname", shopname);
        map.put("categoryname", categoryname);
        map.put("content", categoryname);
        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("JiuCuo", map),
                new AsyncSubscriber<MyWallet>(this) {

                    @Override
                    public void onRecevieSuccess(MyWallet data) {
                        Toast.makeText(ShangJiaXiangQingActivity.this, "您已成功提交反馈", Toast.LENGTH_LONG).show();
                    }
                });
    }

}
