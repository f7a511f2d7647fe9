/*
 * Fills a list with hot-selling points-mall products, one row each showing name, sales count,
 * stock, price and an image loaded with Glide from a fixed server prefix joined to the item's
 * ImagePath. Rows are recycled through a ViewHolder kept in the view's tag. Each bind also
 * attaches two click handlers. The share icon opens a OnekeyShare panel with fixed content. The
 * row body opens the product detail screen with the item's Id, or the login screen when isLogin
 * finds no user id above zero.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.RecommendForJifen;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import java.util.ArrayList;

//积分商城热销商品适配器
public class ReXiaoAdapter extends BaseAdapter{

	/**
	 * Used to inflate rows, for Glide, to start both target activities and to show the share
	 * panel.
	 */
	private Context context;
	private ArrayList<RecommendForJifen> list;
	public static boolean isVisible = false;
	public ReXiaoAdapter(Context context, ArrayList<RecommendForJifen> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		// A non-null convertView already carries the ViewHolder it was tagged with when first
		// inflated, so the findViewById lookups run once per inflated row.
		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder)convertView.getTag();
		}else{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shangcheng_rexiao_listview, null);
			holder = new ViewHolder();
			holder.shangpinName = (TextView) convertView.findViewById(R.id.shangpinName);
			holder.pingjia = (TextView) convertView.findViewById(R.id.shangjia_pingjia);
			holder.qita = (TextView) convertView.findViewById(R.id.txtStock);
			holder.didian = (TextView) convertView.findViewById(R.id.txtSale);
			holder.ratingBar =  (RatingBar)convertView.findViewById(R.id.shangjia_star);
			holder.juli = (TextView) convertView.findViewById(R.id.shangjia_juli);
			holder.jiaqian = (TextView) convertView.findViewById(R.id.shangjia_jiaqian);
			holder.shangjia_img = (ImageView) convertView.findViewById(R.id.shangjia_img);
			holder.im_spfenxiang = (ImageView) convertView.findViewById(R.id.im_spfenxiang);
			holder.llBack = (LinearLayout) convertView.findViewById(R.id.llBack);
			convertView.setTag(holder);
		}
		
		final RecommendForJifen item = list.get(position);
		holder.shangpinName.setText(item.Name);
		holder.didian.setText("销量：" + list.get(position).SaleNum);
		// A negative StockNum is shown as 999. For example, StockNum -1 prints 999, while 0 or
		// above prints the number itself after a colon and a space.
		if(item.StockNum < 0)
			holder.qita.setText("库存：" + 999);
		else
			holder.qita.setText("库存： " + item.StockNum);
		// Concatenating with an empty string turns the numeric Price into text for setText.
		holder.jiaqian.setText("" + list.get(position).Price);
		
		// The launcher icon is shown while the image loads and also when loading fails.
		String img_url = "http://203.0.113.10/" + item.ImagePath;//image 路径
		Glide.with(context).load(img_url).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.shangjia_img);//显示商品图片
		
		
		holder.im_spfenxiang.setOnClickListener(new View.OnClickListener() {	//点击分享按钮 弹出分享框
			
			@Override
			public void onClick(View v) {
				showShare();
			}
		});
		
		// Listeners are replaced on every bind, so a recycled row always acts on the position it
		// currently shows.
		holder.llBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// curPosition is one field shared by the whole adapter, and each row click
				// overwrites it just before that row's Id is read from it.
				curPosition = position;
				if(isLogin()){
					Intent intent = new Intent();//登录直接跳转到详情页面
					intent.setClass(context, OnLineMarketProductActivity.class);
					int productid = list.get(curPosition).Id;
					intent.putExtra("productid", productid);
					context.startActivity(intent);
				}else{
					Intent intent_login = new Intent();//未登录跳转到登录页面，登录之后才能查看详情
					intent_login.setClass(context, D1_LoginActivity.class);
					context.startActivity(intent_login);
				}
			}
		});
		return convertView;
	}
	 int curPosition;
	class ViewHolder{
		//商品名称
		TextView shangpinName;
		//评价
		TextView pingjia;
		//库存
		TextView qita;
		//销量
		TextView didian;
		//评价星
		RatingBar ratingBar;
		//距离
		TextView juli;
		//价钱
		TextView jiaqian;
		//商品图片
		ImageView shangjia_img;	
		//分享
		ImageView im_spfenxiang;
		//根部视图
		LinearLayout llBack;
	}
	
	
	/**
	 * MobSDK.init runs again on every share tap before the panel is built. Title, text, links and
	 * image are constants, so every row shares the same content.
	 */
	private void showShare() {
		MobSDK.init(context);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		// 标题
		oks.setTitle("果米生活");
		// 标题的网络链接
		oks.setTitleUrl("https://www.pgyer.com/VNst");
		// 分享文本
		oks.setText("快来下载果米生活吧");
		// 图片的网络路径
		oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
		// 分享链接
		oks.setUrl("https://www.pgyer.com/VNst");
		// 对这条分享的评论
		oks.setComment("快来下载果米生活吧");
		// 分享此内容的网站名称
		oks.setSite("果米生活");
		// 分享此内容的网站地址
		oks.setSiteUrl("https://www.pgyer.com/VNst");
		// 启动分享GUI
		oks.show(context);
	}
	
	
	
	/**
	 * 验证是否已登录
	 * */
	public boolean isLogin(){
		boolean result = false;
		// Only a user id above zero counts as logged in, so a user id of 0 or below sends row taps
		// to the login screen instead of the detail page.
		if(BaseApp.getModel().getUserid() > 0){
			result = true;
		}
		return result;
	}
}
