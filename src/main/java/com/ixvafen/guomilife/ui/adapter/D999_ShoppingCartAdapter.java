/*
 * Shows the shopping cart as a list of rows, each with a checkbox, the product name, its spec, its
 * price in 米币, a quantity and plus/minus buttons. All clicks go through one listener class, which
 * changes the bean's checked flag or quantity string in place. The same listener keeps a running
 * total of checked items on the first bean through setAllprice, and mirrors that total in the
 * allprice field. Whenever the total changes, finalTotalPrice works out the select-all state and
 * passes both values to the RefreshExpandableList callback given at construction. Prices and
 * quantities are strings, parsed at click time.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.D999_ShoppingCartBean;
import com.ixvafen.guomilife.utils.CustomImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class D999_ShoppingCartAdapter extends BaseAdapter {
	private Context mContext;
	
	/**
	 * Recomputed on every finalTotalPrice call. It is true only when every bean is checked, so an
	 * empty list also gives true.
	 */
	private boolean allcheckstate;
	private List<D999_ShoppingCartBean> list;
	private RefreshExpandableList refresh;
	private int ischecked=0;
	private ProgressDialog progressDialog;
	/**
	 * Records the direction of the last quantity change: 1 after a decrease that went through, 0
	 * on every increase tap.
	 */
	public int jiaorjian=0;

	public D999_ShoppingCartAdapter(Context context,List<D999_ShoppingCartBean> list,int ischecked,RefreshExpandableList refresh) {
		this.mContext=context;
		this.list = list;
		this.ischecked=ischecked;
		this.refresh=refresh;
	}

	@Override
	public int getCount() {
		int count = 0;
		// The list must be non-null because size() is called. An empty list gives a count of 0.
		if (list.size()>0) {
			count = list.size();
		}
		return count;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		final D999_ShoppingCartBean groupItem=list.get(position);
		View view;
		if (convertView!=null) {
			view=convertView;
		}else {
			view=LayoutInflater.from(mContext).inflate(R.layout.d999_activity_shoppingcart_listview_product_item,parent,false);
		}
		// A freshly inflated view has no tag, so the holder is built once per view and then reused
		// when the view is recycled.
		ViewHolder holder=(ViewHolder) view.getTag();
		if (holder==null) {
			holder=new ViewHolder();
			holder.childrenCB=(CheckBox) view.findViewById(R.id.children_cb);
			holder.children_name=(TextView) view.findViewById(R.id.children_name);
			holder.tv_spec = (TextView) view.findViewById(R.id.tv_spec);
			holder.tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
			holder.editconunt=(TextView) view.findViewById(R.id.editconunt);
			holder.jiabt=(ImageView) view.findViewById(R.id.jiabt);
			holder.jianbt=(ImageView) view.findViewById(R.id.jianbt);
			holder.im_shangpuimg=(CustomImageView) view.findViewById(R.id.im_shangpuimg);
			view.setTag(holder);
		}
		String product_name = groupItem.getProduction_name().toString();
		holder.children_name.setText(product_name);
		// A missing spec name makes toString throw. That exception is caught here and the spec
		// line is shown blank.
		try {
			holder.tv_spec.setText(groupItem.getSpecs_name().toString());
		}catch (Exception e){
			holder.tv_spec.setText("");
		}
		String price = groupItem.getPrice().toString();

		holder.tv_goods_price.setText(price+ " 米币");
		holder.childrenCB.setChecked(groupItem.isChecked());
		holder.editconunt.setText(groupItem.getNumber());
		// New listeners are made on every bind, so a recycled view always acts on the position and
		// bean it currently shows.
		holder.childrenCB.setOnClickListener(new MyOnClickListener(holder,position,groupItem));
		holder.jiabt.setOnClickListener(new MyOnClickListener(holder,position,groupItem));
		holder.jianbt.setOnClickListener(new MyOnClickListener(holder,position,groupItem));
		return view;
	}
	/**
	 * Scratch copy of the total. It is read from item 0 before each adjustment, and its last value
	 * is what finalTotalPrice reports.
	 */
	private float allprice = 0;
	/**
	 * One class serves the checkbox and both quantity buttons and tells them apart by view id.
	 */
	class MyOnClickListener implements View.OnClickListener{
		ViewHolder holder;
		int position;
		D999_ShoppingCartBean groupItem;
		public MyOnClickListener(ViewHolder holder,int position, D999_ShoppingCartBean groupItem) {
			this.holder = holder;
			this.groupItem = groupItem;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.children_cb://复选框，总价保存在第一个商品上
					if(groupItem.isChecked()){
						groupItem.setChecked(false);
						allprice =list.get(0).getAllprice();
						// Example: total 30, price "12.5" and number "2". Unchecking subtracts
						// 12.5 × 2 = 25, so 5 is stored on item 0.
						allprice=allprice-(Float.parseFloat(list.get(position).getPrice())*Float.parseFloat(list.get(position).getNumber()));
						list.get(0).setAllprice(allprice);
					}else{
						groupItem.setChecked(true);
						allprice =list.get(0).getAllprice();
						allprice=allprice+(Float.parseFloat(list.get(position).getPrice())*Float.parseFloat(list.get(position).getNumber()));
						list.get(0).setAllprice(allprice);
					}
					notifyDataSetChanged();
					finalTotalPrice();
					break;
				// Quantities below 2 only show a message. Otherwise quantity drops by one, and only a
				// checked item also takes one unit price off the total on item 0.
				case R.id.jianbt://减少
					// show is a static ProgressDialog factory. On each path the dialog is
					// dismissed before the handler returns.
					progressDialog=progressDialog.show(mContext,
							"", "正在加载");
					// Example: number "3" becomes "2". If the item is checked and priced "12.5",
					// the total also drops by 12.5.
					int number=Integer.parseInt(groupItem.getNumber());
					if (number<2){
						Toast.makeText(mContext, "受不了了，宝贝不能再减少了哦~", Toast.LENGTH_LONG).show();
						progressDialog.dismiss();
					}else{
						jiaorjian = 1;
						list.get(position).setNumber((number-1)+"");
						if (list.get(position).isChecked()) {
							allprice =list.get(0).getAllprice();
							allprice=allprice-Float.parseFloat(list.get(position).getPrice());
							list.get(0).setAllprice(allprice);
							finalTotalPrice();
						}
						notifyDataSetChanged();
						progressDialog.dismiss();
					}
					break;
				case R.id.jiabt://增加
					progressDialog=progressDialog.show(mContext,
							"", "正在加载");
					jiaorjian = 0;
					// A non-numeric quantity throws here, before anything else in this case has
					// run.
					Integer num = Integer.parseInt(groupItem.getNumber());
					Map<String, String> hashmap = new HashMap<String, String>();
					hashmap.put("production_id", list.get(position).getProduction_id());
					hashmap.put("number", 1+"");
					hashmap.put("member_id", list.get(position).getMember_id());
					hashmap.put("specs_id", list.get(position).getSpecs_id());
					// Only checked items count toward the total. Example: price "8" and total 20
					// give a new total of 28, while an unchecked item only gains one unit.
					if (list.get(position).isChecked()) {
							list.get(position).setNumber((Integer.parseInt(list.get(position).getNumber())+1)+"");
							allprice =list.get(0).getAllprice();
							allprice=allprice+Float.parseFloat(list.get(position).getPrice());
							list.get(0).setAllprice(allprice);
							finalTotalPrice();

					}else {
						list.get(position).setNumber((Integer.parseInt(list.get(position).getNumber())+1)+"");
					}
					notifyDataSetChanged();
					progressDialog.dismiss();
					break;
				default:
					break;
			}
		}
	}
	/**
	 * 判断是否全选，并通知总价和全选状态
	 */
	private void finalTotalPrice() {
		// Starts true, and any unchecked bean clears it. The reported total is the allprice field
		// just written to item 0; item 0 is not read again.
		allcheckstate = true;
		for (int i = 0; i <list.size(); i++) {
			if(list.get(i).isChecked()==false){
				allcheckstate = false;
			}
		}
		refresh.refreshShopCarDate(allprice,allcheckstate);
	}
	class ViewHolder{
		CheckBox childrenCB;
		TextView children_name;
		TextView tv_spec;
		TextView tv_goods_price;
		TextView editconunt;
		ImageView jiabt;
		ImageView jianbt;
		CustomImageView im_shangpuimg;
	}
	/**
	 * Callback passed to the constructor. refreshShopCarDate receives the current checked total
	 * and whether every item is checked.
	 */
	public interface RefreshExpandableList{
		public void refreshShopCarDate(float allprice,boolean allcheckstate);
	}
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int msgwhat = msg.what;
		}
	};
}
