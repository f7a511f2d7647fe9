/*
 * Shows orders of Product items as RecyclerView rows. provideItemLayoutId names the row layout,
 * and createVH wraps the row view in a ViewHolder whose fields ButterKnife fills. bindData copies
 * one Product from the inherited data list into that holder: the image, shop and food names, pay
 * day, total price and a state label built from the cancel and bill states.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.presenter.MySpecialFoodPresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;

public class MySpecialFoodAdapter extends BaseAdapter<MySpecialFoodAdapter.ViewHolder, Product, MySpecialFoodPresenter> {
	public MySpecialFoodAdapter(Context context) {
		super(context);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if items before it are inserted
		// or removed.
		return position;
	}

	@Override
	public int provideItemLayoutId() {
		return R.layout.adapter_myspecialfood;
	}

	@Override
	public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
		return new ViewHolder(view);
	}

	@Override
	public void bindData(ViewHolder holder, int position) {
		Product item = data.get(position);
		// The image address is read from getBillRemark; anything not starting with "http" gets the
		// server prefix, while absolute URLs pass through unchanged. A null remark throws here.
		String imgUrl = item.getBillRemark();
		if (!imgUrl.startsWith("http"))
			imgUrl = "http://203.0.113.10/" + imgUrl;
		Glide.with(context).load(imgUrl).placeholder(R.drawable.ic_launcher)
				.error(R.drawable.ic_launcher).into(holder.imgFood);
		holder.txtShopName.setText(item.getShopName());
		holder.txtFoodName.setText(item.Name);
		// Only the text before the first space of the pay time is shown, so a value "day time"
		// appears as "day".
		holder.txtDate.setText("付款时间："+item.getPayTime().split(" ")[0]);
		holder.txtPrice.setText("总价："+item.getTotalPrice());
		// With cancel state "0", bill state "1" shows 待使用 and "2" shows 已使用, while any other bill
		// state leaves txtState as the recycled row last set it; every other cancel state shows
		// 已退款.
		if(item.getCancleState().equals("0")){
			if(item.getBillState().equals("1"))holder.txtState.setText("待使用");
			else if(item.getBillState().equals("2"))holder.txtState.setText("已使用");
		}else {
			holder.txtState.setText("已退款");
		}
	}

	/**
	 * Holds one row's views; bindData never writes txtNum or txtCheck.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		@Nullable
		@Bind(R.id.imgFood)
		ImageView imgFood;
		@Nullable
		@Bind(R.id.txtFoodName)
		TextView txtFoodName;
		@Nullable
		@Bind(R.id.txtDate)
		TextView txtDate;
		@Nullable
		@Bind(R.id.txtNum)
		TextView txtNum;
		@Nullable
		@Bind(R.id.txtPrice)
		TextView txtPrice;
		@Nullable
		@Bind(R.id.txtState)
		TextView txtState;
		@Nullable
		@Bind(R.id.txtCheck)
		TextView txtCheck;
		@Nullable
		@Bind(R.id.txtShopName)
		TextView txtShopName;

		public ViewHolder(View itemView) {
			super(itemView);
			// Fills the @Bind fields from itemView through the matching ViewBinder, so the fields
			// are ready before bindData runs.
			ButterKnife.bind(this, itemView);
		}
	}
}
