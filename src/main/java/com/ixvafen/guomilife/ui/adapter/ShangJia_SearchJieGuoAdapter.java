/*
 * Turns a list of DianPuNew store records into rows of a search-result list. A row layout is
 * inflated only when no recycled row is offered, and its child views are cached in a ViewHolder
 * stored as the row's tag. Each getView call fills the name, distance, per-person price, sold
 * count and photo, then shows or hides four badge rows: card, coupon, spend-points and group-buy.
 * The badge checks also write "0"/"1" flags back into the DianPuNew items of the caller's list, so
 * an item carries those flags only after its row has been bound.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.util.List;

/**搜索页面的数据适配器
 *
 */
public class ShangJia_SearchJieGuoAdapter extends BaseAdapter {

	private Context context;
	private List<DianPuNew> list;

	/**
	 * The list reference is kept as given, so items the caller holds see the flags getView writes
	 * into them.
	 */
	public ShangJia_SearchJieGuoAdapter(Context context,List<DianPuNew> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The id is the position itself, so it belongs to a slot rather than to a store if the list is
	 * reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// With no recycled row, the layout is inflated and its views are looked up once. Otherwise
		// the holder saved by setTag is reused and only the binding below runs.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_shouye_fenlei2_listview, parent, false);
			holder=new ViewHolder();
			holder.shangpinName=(TextView) convertView.findViewById(R.id.shangpinName);
			holder.pingjia=(TextView) convertView.findViewById(R.id.shangjia_pingjia);
			holder.qita=(TextView) convertView.findViewById(R.id.shangjia_qita);
			holder.didian=(TextView) convertView.findViewById(R.id.shangjia_didian);
			holder.txtCategory=(TextView) convertView.findViewById(R.id.txtCategory);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.shangjia_star);
			holder.juli=(TextView) convertView.findViewById(R.id.shangjia_juli);
			holder.jiaqian=(TextView) convertView.findViewById(R.id.shangjia_jiaqian);

			holder.shangjia_yishou=(TextView) convertView.findViewById(R.id.shangjia_yishou);
			holder.shangjia_img=(RoundCornerImageView) convertView.findViewById(R.id.shangjia_img);

			holder.llCard=(LinearLayout) convertView.findViewById(R.id.llCard);
			holder.llQuan=(LinearLayout) convertView.findViewById(R.id.llQuan);
			holder.llSend=(LinearLayout) convertView.findViewById(R.id.llSend);
			holder.llPin=(LinearLayout) convertView.findViewById(R.id.llPin);
			holder.txtCard = (TextView) convertView.findViewById(R.id.txtCard);
			holder.txtQuan = (TextView) convertView.findViewById(R.id.txtQuan);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
//店名
		holder.shangpinName.setText(list.get(position).Name);
		// Visibility is set on every bind because a recycled row keeps whatever state its previous
		// binding left.
		holder.juli.setVisibility(View.VISIBLE);
		holder.juli.setText(list.get(position).Length+"km");
		holder.jiaqian.setText("人均"+'¥'+list.get(position).RenJun);
		holder.shangjia_yishou.setText("已售："+list.get(position).SeleNum);

		// The URL is a fixed server prefix joined with the item's PhotoPath. The launcher icon
		// shows while the image loads and if loading fails.
		Glide.with(context)
				.load("http://203.0.113.10/"+list.get(position).PhotoPath)
				.placeholder(R.drawable.ic_launcher)
				.error(R.drawable.ic_launcher)
				.into(holder.shangjia_img);

		// Only the exact strings "0", "0.0" and "0.00" count as no card offer. Any other text,
		// such as "0.000", takes the else branch and is parsed as a number.
		if(list.get(position).getCardMinPrice().equals("0")||list.get(position).getCardMinPrice().equals("0.00")||
				list.get(position).getCardMinPrice().equals("0.0")){
			//未设置办卡
			holder.llCard.setVisibility(View.GONE);
			list.get(position).setIsCoupon("0");

		}else {
			list.get(position).setIsCoupon("1");
			holder.llCard.setVisibility(View.VISIBLE);
			// Float.parseFloat followed by an int cast truncates: a CardMinPrice of "199.9" and a
			// CardJiFenRate of "5.0" show as 办卡199送5.
			holder.txtCard.setText("办卡"+ (int) Float.parseFloat(list.get(position).getCardMinPrice()) +
					"送" + (int) Float.parseFloat(list.get(position).getCardJiFenRate()));
		}

		if(list.get(position).getCouponMin().equals("0")||list.get(position).getCouponMin().equals("0.00")||
				list.get(position).getCouponMin().equals("0.0")){
			//未设置代金卷
			holder.llQuan.setVisibility(View.GONE);
			list.get(position).setIsCard("0");

		}else {
			list.get(position).setIsCard("1");
			holder.llQuan.setVisibility(View.VISIBLE);
			// CouponMax is shown as the spend threshold and CouponMin as the coupon value, so max
			// "100.0" and min "10.0" give 消费100送10的优惠券.
			holder.txtQuan.setText("消费"+(int)Float.parseFloat(list.get(position).getCouponMax())
					+"送"+(int)Float.parseFloat(list.get(position).getCouponMin())+"的优惠券");
		}

		if(list.get(position).getMinPrice().equals("0")||list.get(position).getMinPrice().equals("0.00")||
				list.get(position).getMinPrice().equals("0.0")){
			//未设置消费赠送积分
			holder.llSend.setVisibility(View.GONE);
			list.get(position).setIsSpend("0");

		}else {
			list.get(position).setIsSpend("1");
			holder.llSend.setVisibility(View.VISIBLE);
			holder.qita.setText(list.get(position).CategoryName);
			String fan=list.get(position).JifenRate+"";
			// The text before the first dot is kept, so a JifenRate of 5.0 shows as 5. With no
			// dot, indexOf returns -1 and substring throws, so the catch prints the whole value.
			try {
                holder.didian.setText("消费100送"+fan.substring(0,fan.indexOf(".")));
            }catch (Exception e){
                holder.didian.setText("消费100送" + list.get(position).JifenRate);
            }

		}

		// Any value other than exactly "0" shows the group-buy row.
		if(list.get(position).getIsHaveAdvertise().equals("0")){
			//未使用拼团
			holder.llPin.setVisibility(View.GONE);
		}else {
			holder.llPin.setVisibility(View.VISIBLE);
		}


		holder.txtCategory.setText(list.get(position).CategoryName);
		return convertView;
	}

	class ViewHolder {
		TextView shangpinName,pingjia,didian,qita,jiaqian,juli,shangjia_yishou,txtCard,txtQuan;
		RatingBar ratingBar;
		RoundCornerImageView shangjia_img;
		TextView txtCategory;
		LinearLayout llCard,llQuan,llSend,llPin;
	}

}
