/*
 * Shows a product detail page as web content in a WebView, loaded with the product id from the
 * launching Intent and the current user's id, and lets the page call back into the activity
 * through a JavaScript bridge. The bridge's buy-now and add-to-cart calls both fetch the product
 * from the server first, find the image of the chosen price option, and serialize a one-item
 * detail map with Gson. Buy-now then posts it to build a bill and, on success, opens the
 * order-submit screen. Add-to-cart posts it to the cart endpoint and shows a toast. Other bridge
 * calls close the page, share, or open reviews, a shop, a chat or the cart.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CreateOrder;
import com.ixvafen.guomilife.model.OrderNew;
import com.ixvafen.guomilife.model.SelectProductByIdBean;
import com.ixvafen.guomilife.model.SelectProductById_PriceList;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.EditCustomDialogText;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ObservableScrollView;
import com.ixvafen.guomilife.utils.ToolsUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class ShangCheng_ShangPinXiangQingActivity extends Activity {
	private int height = 0;
	private RelativeLayout rlTitle;
	private ObservableScrollView scrollView;
	private ImageView fanhui;
	private ImageView shopcart;
	private int productid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_d1_shangjiaxiangqing1);
		Intent intent = this.getIntent();
		// Defaults to 0 when the extra is absent, and the value is passed into the page URL
		// unchanged.
		productid = intent.getIntExtra("productid", 0);
		rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
		scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		shopcart = (ImageView) findViewById(R.id.tv_sygouwuche);
		shopcart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ShangCheng_ShangPinXiangQingActivity.this, GouWuCheActivity2.class);
				ShangCheng_ShangPinXiangQingActivity.this.startActivity(intent);
			}
		});
		fanhui.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		webView = (WebView) findViewById(R.id.web);//获得webview对象
		webView.getSettings().setJavaScriptEnabled(true);//支持js
		// The page receives productid and buyerid as query parameters. Any exception while
		// building or loading the URL is printed, and setup continues.
		try {
			webView.loadUrl("http://203.0.113.10/Index.aspx?productid=" + productid + "&buyerid="+ BaseApp.getModel().getUserid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		webView.loadUrl("javascript:startFunction()");//调用html中的startFunction
		// Exposes the annotated public methods of MyJSInterface to page script as the global
		// object named android.
		webView.addJavascriptInterface(new MyJSInterface(), "android");
	}
	//由html调用，立即购买
	private void getProduct(final String id,final String guigeid,final String num,final String proname,final String pricename,
							final String priceprice){

		// Fetches the product by id only so the image of the selected price option can be found.
		// Every page argument is otherwise passed through as the page sent it.
		HashMap<String, Object> pramas = new HashMap<String, Object>();
		pramas.put("productid", id);
		AsyncSubscriber<SelectProductByIdBean> subscriber = new AsyncSubscriber<SelectProductByIdBean>(ShangCheng_ShangPinXiangQingActivity.this) {

			@Override
			public void onRecevieSuccess(SelectProductByIdBean data) {
				ArrayList<SelectProductById_PriceList> list = new ArrayList<SelectProductById_PriceList>();
				HashMap<String, String> map = new HashMap<String, String>();
				list.addAll(data.priceList);
				String image = "";
				// guigeid must parse as an int. If several entries share that Id, the last one
				// wins; if none match, image stays empty.
				for (SelectProductById_PriceList item : list) {
					if (item.Id == Integer.parseInt(guigeid)) {
						image = item.ImagePath;
					}
				}
				map.put("ProductPicture", image);
				map.put("ProductId", id);
				map.put("ProductName", proname);
				map.put("ProductPrice", priceprice);
				map.put("ProductPriceId", guigeid);
				map.put("ProductPriceName", pricename);
				map.put("ProductNum", num);

				// Serializes the map as a single JSON object of string values, for example
				// {"ProductId":"12","ProductNum":"2",...}, with key order left to HashMap.
				Gson gson = new Gson();
				String stringlist = gson.toJson(map);
				ChuangJianDingDan(stringlist, num, priceprice);
			}
		};
		// The response is delivered to onRecevieSuccess above, which then calls ChuangJianDingDan.
		HttpUtils.SelectProductById(HttpUtils.getJSONParam("SelectProductById", pramas), subscriber);

	}
	/**
	 * Does the same lookup as getProduct, but sends the built detail to the cart through
	 * ChuangJianDingDan2. It does not use num and price for a total.
	 */
	private void getProduct2(final String id,final String guigeid,final String num,final String proname,final String pricename,
							final String priceprice){
		HashMap<String, Object> pramas = new HashMap<String, Object>();
		pramas.put("productid", id);
		AsyncSubscriber<SelectProductByIdBean> subscriber = new AsyncSubscriber<SelectProductByIdBean>(ShangCheng_ShangPinXiangQingActivity.this) {

			@Override
			public void onRecevieSuccess(SelectProductByIdBean data) {
				ArrayList<SelectProductById_PriceList> list = new ArrayList<SelectProductById_PriceList>();
				HashMap<String, String> map = new HashMap<String, String>();
				list.addAll(data.priceList);
				String image = "";
				for (SelectProductById_PriceList item : list) {
					if (item.Id == Integer.parseInt(guigeid)) {
						image = item.ImagePath;
					}
				}
				map.put("ProductPicture", image);
				map.put("ProductId", id);
				map.put("ProductName", proname);
				map.put("ProductPrice", priceprice);
				map.put("ProductPriceId", guigeid);
				map.put("ProductPriceName", pricename);
				map.put("ProductNum", num);

				Gson gson = new Gson();
				String stringlist = gson.toJson(map);
				ChuangJianDingDan2(stringlist);
			}
		};

		HttpUtils.SelectProductById(HttpUtils.getJSONParam("SelectProductById", pramas), subscriber);
	}
	/**
	 * 使用OneKeyShare实现一键分享
	 */
	private void showShare() {
		// The SDK is initialized on each call, just before the share dialog is built.
		MobSDK.init(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		//关闭sso授权
		// title标题
		oks.setTitle("果米生活");
		// titleUrl标题链接
		oks.setTitleUrl("https://www.pgyer.com/VNst");
		// text是分享文本
		oks.setText("快来下载果米生活吧");
		// 分享网络图片
		oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
		// url分享链接
		oks.setUrl("https://www.pgyer.com/VNst");
		// comment是我对这条分享的评论
		oks.setComment("快来下载果米生活吧");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("https://www.pgyer.com/VNst");
		// 启动分享GUI
		oks.show(this);
	}

	/**
	 * Builds a bill for one item, where stringlist is the JSON object made by getProduct.
	 */
	public void ChuangJianDingDan(String stringlist, String num, String price) {
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		// Wraps the single object in brackets so the server gets a one-element JSON array string.
		map1.put("list_billdetail", "[" + stringlist + "]");
		map1.put("userid", BaseApp.getModel().getUserid());
		map1.put("type", "1");
		// Computes the total as a float product. For num "2" and price "9.9" it sends about 19.8.
		// Throws NumberFormatException if either string is not numeric.
		map1.put("pointprice", Float.parseFloat(num) * Float.parseFloat(price));
		map1.put("list_billid", "");


		HttpUtils.BuildBillNew(HttpUtils.getJSONParam("BuildBillNew", map1), new Subscriber<BaseEntityRes<OrderNew>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				// Errors are only logged, and the user sees nothing.
				ToolsUtil.print("----", "添加错误：" + e.getMessage());
			}

			@Override
			public void onNext(BaseEntityRes<OrderNew> res) {
				// Code 200 opens the order-submit screen. Code 202 shows the server error with two
				// buttons that only dismiss. Code 201 shows the error and its confirm button opens
				// the new-address screen. Any other code is ignored.
				if (res.code == 200) {

					OrderNew list = res.data;
					Intent it = new Intent(ShangCheng_ShangPinXiangQingActivity.this, TiJiaoDingDanLiJiGouMaiActivity.class);
					Bundle bundle = new Bundle();
					// Passes the returned order as a Serializable under "cjddmodel", along with
					// the raw detail JSON, so the next screen has both.
					bundle.putSerializable("cjddmodel", list);
					bundle.putString("stringlist", stringlist);
					it.putExtras(bundle);
					startActivity(it);
				}else if (res.code == 202) {
					EditCustomDialogText.Builder builder = new EditCustomDialogText.Builder(
							ShangCheng_ShangPinXiangQingActivity.this,res.error);
					builder.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface,
													int i) {
									dialogInterface.dismiss();
								}
							});
					builder.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface,
													int i) {
									dialogInterface.dismiss();
								}
							});
					builder.create().show();
				} else if (res.code == 201) {
					EditCustomDialogText.Builder builder = new EditCustomDialogText.Builder(
							ShangCheng_ShangPinXiangQingActivity.this,res.error);
					builder.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {
									// The dialog is dismissed before the address screen starts.
									dialogInterface.dismiss();
									Intent it = new Intent();
									it.setClass(ShangCheng_ShangPinXiangQingActivity.this,D2_DiZhi_XinZengActivity.class);
									startActivity(it);
								}
							});
					builder.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});

	}

	/**
	 * Submits one item to the cart using the same bracketed detail format, but sends no total or
	 * bill id.
	 */
	public void ChuangJianDingDan2(String stringlist) {
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("list_billdetail", "[" + stringlist + "]");
		map1.put("userid", BaseApp.getModel().getUserid());
		map1.put("type", "1");

		HttpUtils.chuangjiandingdan(HttpUtils.getJSONParam("SubmitBasketNew", map1), new Subscriber<BaseEntityRes<CreateOrder>>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {

				ToolsUtil.print("----", "添加错误：" + e.getMessage());
			}

			@Override
			public void onNext(BaseEntityRes<CreateOrder> res) {
				// Any code other than 200 shows the server's error text as a toast.
				if (res.code == 200) {
					ToolsUtil.toast(ShangCheng_ShangPinXiangQingActivity.this, "购物车添加成功");
				} else {
					ToolsUtil.toast(ShangCheng_ShangPinXiangQingActivity.this, res.error);
				}
			}
		});
	}
	/**
	 * The WebView calls these methods on its own bridge thread, not the UI thread. Each method
	 * takes plain strings from the page.
	 */
	class MyJSInterface {
		@JavascriptInterface
		public void GoodDetialGoBack() {
			// Closes the activity, the same as the back button.
			finish();
		}
		@JavascriptInterface
		public void share() {
			showShare();
		}
		@JavascriptInterface
		public void AddToShoppingCar(String id,String guigeid,String num,String proname,String pricename,
                                     String priceprice) {
			// Adds the item to the cart.
			getProduct2(id,guigeid,num,proname,pricename,priceprice);
		}
		@JavascriptInterface
		public void seeallpinglun(String id,String type) {
			Intent intent_login=new Intent();
			intent_login.setClass(ShangCheng_ShangPinXiangQingActivity.this,AllPingLunActivity.class);
			// Both values go to the reviews screen as string extras.
			intent_login.putExtra("type",type);
			intent_login.putExtra("id",id);
			startActivity(intent_login);
		}
		@JavascriptInterface
		public void goinshop(String id) {
			try {
				Intent it = new Intent();
				// Opens the shop page for the given id. A failure to start it is only printed.
				it.setClass(ShangCheng_ShangPinXiangQingActivity.this, OtherShopIndexActivity.class);
				it.putExtra("id", id);
				startActivity(it);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@JavascriptInterface
		public void talk(String id) {
			try {
				// Opens a private chat with the given id, titled "客服". A failure is only printed.
				RongIM.getInstance().startPrivateChat(ShangCheng_ShangPinXiangQingActivity.this, id, "客服");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@JavascriptInterface
		public void BuyRightNow(String id,String guigeid,String num,String proname,String pricename,String priceprice) {
			try {
				// Starts the buy-now flow. Only exceptions thrown before the request is sent are
				// caught here.
				getProduct(id,guigeid,num,proname,pricename,priceprice);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@JavascriptInterface
		public void mycart() {
			// Opens the same cart screen as the toolbar cart icon.
			Intent intent = new Intent();
			intent.setClass(ShangCheng_ShangPinXiangQingActivity.this, GouWuCheActivity2.class);
			ShangCheng_ShangPinXiangQingActivity.this.startActivity(intent);
		}
	}
	/**
	 * Assigned in onCreate before the page loads, and used only there.
	 */
	WebView webView;
}
