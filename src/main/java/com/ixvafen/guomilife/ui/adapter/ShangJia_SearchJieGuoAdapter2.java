/*
 * Binds DianPuNew store records to the same row layout as the other search adapter, reusing views
 * through a ViewHolder kept in each row's tag. Each bind fills the name, per-person price, sold
 * count, photo and category. It then decides, from each item's card, coupon, spend-points and
 * group-buy fields, which badge rows appear. The card, coupon and spend checks write "0"/"1" flags
 * back into the items of the caller's list, so those flags are set only for items whose rows have
 * been drawn. This variant differs in three ways: it hides the distance, takes the sold count from
 * getSaleNum(), and reads the group-buy value as an integer.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
public class ShangJia_SearchJieGuoAdapter2 extends BaseAdapter {

	private Context context;
	private List<DianPuNew> list;

	public ShangJia_SearchJieGuoAdapter2(Context context,List<DianPuNew> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// No recycled row means the layout is inflated once and every child view is looked up and
		// cached in a new holder. Otherwise the holder stored by setTag is reused.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_shouye_fenlei2_listview, parent, false);
			holder=new ViewHolder();
			holder.shangpinName=(TextView) convertView.findViewById(R.id.shangpinName);
			holder.pingjia=(TextView) convertView.findViewById(R.id.shangjia_pingjia);

			holder.qita=(TextView) convertView.findViewById(R.id.shangjia_qita);
			holder.didian=(TextView) convertView.findViewById(R.id.shangjia_didian);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.shangjia_star);

			holder.juli=(TextView) convertView.findViewById(R.id.shangjia_juli);
			holder.jiaqian=(TextView) convertView.findViewById(R.id.shangjia_jiaqian);

			holder.shangjia_yishou=(TextView) convertView.findViewById(R.id.shangjia_yishou);
			holder.shangjia_img=(RoundCornerImageView) convertView.findViewById(R.id.shangjia_img);
			holder.llCard=(LinearLayout) convertView.findViewById(R.id.llCard);
			holder.llQuan=(LinearLayout) convertView.findViewById(R.id.llQuan);
			holder.llSend=(LinearLayout) convertView.findViewById(R.id.llSend);
			holder.llPin=(LinearLayout) convertView.findViewById(R.id.llPin);
			holder.txtCard=(TextView) convertView.findViewById(R.id.txtCard);
			holder.txtQuan=(TextView) convertView.findViewById(R.id.txtQuan);
			holder.txtCategory=(TextView) convertView.findViewById(R.id.txtCategory);

			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
//店名
		holder.shangpinName.setText(list.get(position).Name);
		// Distance is always hidden in this list. It is set on every bind because recycled rows
		// carry their previous visibility.
		holder.juli.setVisibility(View.GONE);
		holder.jiaqian.setText("人均"+'¥'+list.get(position).RenJun);
		holder.shangjia_yishou.setText("已售："+list.get(position).getSaleNum());

		// The image is loaded from a fixed server prefix plus PhotoPath, with the launcher icon
		// shown while loading and on failure.
		Glide.with(context)
				.load("http://203.0.113.10/"+list.get(position).PhotoPath)
				.placeholder(R.drawable.ic_launcher)
				.error(R.drawable.ic_launcher)
				.into(holder.shangjia_img);
		holder.txtCategory.setText(list.get(position).CategoryName);

		// Only the exact strings "0", "0.0" and "0.00" mean no card offer. Anything else, e.g.
		// "0.000", is parsed as a float.
		if(list.get(position).getCardMinPrice().equals("0")||list.get(position).getCardMinPrice().equals("0.00")||
				list.get(position).getCardMinPrice().equals("0.0")){
			//未设置办卡
			holder.llCard.setVisibility(View.GONE);
			// The card branch writes IsCard and the coupon branch writes IsCoupon.
			list.get(position).setIsCard("0");

		}else {
			list.get(position).setIsCard("1");
			holder.llCard.setVisibility(View.VISIBLE);
			// The int cast truncates after parsing, so "199.9" with a rate of "5.0" shows 办卡199送5.
			holder.txtCard.setText("办卡"+ (int) Float.parseFloat(list.get(position).getCardMinPrice()) +
					"送" + (int) Float.parseFloat(list.get(position).getCardJiFenRate()));
		}

		if(list.get(position).getCouponMin().equals("0")||list.get(position).getCouponMin().equals("0.00")||
				list.get(position).getCouponMin().equals("0.0")){
			//未设置代金卷
			holder.llQuan.setVisibility(View.GONE);
			list.get(position).setIsCoupon("0");

		}else {
			list.get(position).setIsCoupon("1");
			holder.llQuan.setVisibility(View.VISIBLE);
			// The larger CouponMax is the spend threshold and CouponMin the coupon amount, e.g.
			// "100.0" and "10.0" give 消费100送10的优惠券.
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
			String fan=list.get(position).JifenRate+"";
            try {
                // Text before the first dot is kept, so 5.0 shows as 5. If there is no dot,
                // substring(0, -1) throws and the catch prints the raw value.
                holder.didian.setText("消费100送"+fan.substring(0,fan.indexOf(".")));
            }catch (Exception e){
                holder.didian.setText("消费100送" + list.get(position).JifenRate);
            }

		}

		// When IsHaveAdvertise is null or empty, neither branch runs and llPin keeps whatever
		// visibility the recycled row last had.
		if(!TextUtils.isEmpty(list.get(position).getIsHaveAdvertise())){
			// parseInt accepts only integer text. "00" gives 0 and hides the row, while "1.0"
			// throws NumberFormatException out of getView.
			int ex = Integer.parseInt(list.get(position).getIsHaveAdvertise());
			if(ex==0){
				//未使用拼团
				holder.llPin.setVisibility(View.GONE);
			}else {
				//使用了拼团
				holder.llPin.setVisibility(View.VISIBLE);
			}
		}

		notifyDataSetChanged();
		return convertView;
	}

	class ViewHolder {
		TextView shangpinName, pingjia, didian, qita, jiaqian, juli, shangjia_yishou, txtCard, txtQuan, txtCategory;
		RatingBar ratingBar;

		RoundCornerImageView shangjia_img;
		LinearLayout llCard, llQuan, llSend, llPin;
	}

}
