/*
 * Lets a merchant apply to open a shop with a form of account, password, shop name, address and
 * phone, plus a main category picked from a two-level drop-down. Top-level categories are fetched
 * on create into categories1. Picking one fetches its children into the second list, and picking a
 * child closes the popup. The chosen id in search_categoryid is sent with the form by
 * ApplyOpenShop, which closes the screen on success.
 */
package com.ixvafen.guomilife.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.ShangJia_QuanBuFenLei1_Adapter;
import com.ixvafen.guomilife.ui.adapter.ShangJia_QuanBuFenLei2_Adapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 开店 */
public class E1_More_KaiDianActivity extends BaseActivity2 {

	private ImageView fanhui;
	private EditText et_shangjia_zhanghao;
	private EditText et_mima;
	private EditText et_dianpuName;
	private Button btn_tijiao;
	private TextView near_fenlei_txt;// 分类
	private TextView near_weizhi;// 小分类
	private LinearLayout shangjia_ll_fenlei;
	private LinearLayout shangjia_ll_fujin;
	private ShangJia_QuanBuFenLei1_Adapter fenlei1_adapter;
	private ShangJia_QuanBuFenLei2_Adapter fenlei2_adapter;
	private FrameLayout framelayout;
	private final String TAG = "E1_More_KaiDianActivity";
	/**
	 * One popup serves both category rows; its content is popView, which holds both category
	 * lists.
	 */
	private PopupWindow pw = null;
	private View popView = null;
	private LinearLayout pop_ll_fenlei;
	private ListView pw_lv_fenlei1;
	private ListView pw_lv_fenlei2;
	/**
	 * Replaced rather than filled in place when the top-level request returns, so an adapter built
	 * before that still holds the old empty list.
	 */
	private List<ShouYe_ProductCategory> categories1 = new ArrayList<ShouYe_ProductCategory>();// 大分类
	private List<ChildrenCategory> categories2 = new ArrayList<ChildrenCategory>();// 小分类
	/**
	 * Id of the top-level category clicked last; sent as parentid when fetching its children.
	 */
	private int parent_id; // 大分类parentId
	/**
	 * Category id sent on submit: 0 until something is picked, then the top-level id after a
	 * top-level click, then the child id once a child is clicked. For example, top 5 then child 12
	 * sends 12, and picking another top level resets it to that parent's id.
	 */
	private int search_categoryid = 0;
	private EditText et_dizhi;
	private EditText et_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_e1_more_hezuo);
		// Starts the async top-level fetch; the popup list only shows the result once a category
		// row is clicked after the reply arrives.
		SelectProductCategory();
	}

	public void initView(int layoutId) {
		super.initView(layoutId);

		fanhui = (ImageView) findViewById(R.id.fanhui);
		et_shangjia_zhanghao = (EditText) findViewById(R.id.et_shangjia_zhanghao);
		et_mima = (EditText) findViewById(R.id.et_mima);
		et_dianpuName = (EditText) findViewById(R.id.et_dianpuName);
		et_dizhi = (EditText) findViewById(R.id.et_dizhi);
		et_phone = (EditText) findViewById(R.id.et_phone);
		btn_tijiao = (Button) findViewById(R.id.btn_tijiao);
		near_fenlei_txt = (TextView) findViewById(R.id.near_fenlei_txt);
		near_weizhi = (TextView) findViewById(R.id.near_weizhi);

		shangjia_ll_fenlei = (LinearLayout) findViewById(R.id.shangjia_ll_fenlei);
		shangjia_ll_fujin = (LinearLayout) findViewById(R.id.shangjia_ll_fujin);

		framelayout = (FrameLayout) findViewById(R.id.framelayout);
		popView = LayoutInflater.from(E1_More_KaiDianActivity.this).inflate(
				R.layout.popupwindow_view, null);
		pop_ll_fenlei = (LinearLayout) popView
				.findViewById(R.id.pop_ll_fenlei);
		pw_lv_fenlei1 = (ListView) popView.findViewById(R.id.pw_lv_fenlei1);
		pw_lv_fenlei2 = (ListView) popView.findViewById(R.id.pw_lv_fenlei2);

		setListener(fanhui, btn_tijiao, shangjia_ll_fenlei, shangjia_ll_fujin);
		// Created with framelayout but shown with showAsDropDown under the category row, full
		// width and as tall as its content.
		pw = new PopupWindow(framelayout, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pw.setContentView(popView);
		// Being focusable with a non-null background lets a touch outside or the back key dismiss
		// the popup.
		pw.setFocusable(true);
		pw.setBackgroundDrawable(new BitmapDrawable());

		pw_lv_fenlei1
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						fenlei1_adapter.setSelectedPosition(position);
						fenlei1_adapter.notifyDataSetChanged();
						// Ids are read from categories1 by the clicked position, so the adapter
						// must have been built from this same list.
						parent_id = categories1.get(position).Id;
						System.out
								.println("categories1.get(position).Name--->>"
										+ categories1.get(position).Name);
						near_fenlei_txt
								.setText(categories1.get(position).Name);
						// A new top level makes any earlier child choice stale, so the subcategory
						// label goes back to the placeholder.
						near_weizhi.setText("请选择");

						// 小分类
						search_categoryid = parent_id;

						// search_categoryid already holds the top-level id, so submitting without
						// picking a child sends the parent; this fetch then refills the second
						// list.
						SelectChildrenCategory();
					}
				});

	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		// Toggles the popup, and each click rebuilds the top-level adapter so it shows whatever
		// list categories1 points to now.
		case R.id.shangjia_ll_fenlei:
			if (pw.isShowing()) {
				pw.dismiss();
			} else {
				pop_ll_fenlei.setVisibility(View.VISIBLE);
				pw.showAsDropDown(shangjia_ll_fenlei);
			}

			fenlei1_adapter = new ShangJia_QuanBuFenLei1_Adapter(
					E1_More_KaiDianActivity.this, categories1);
			pw_lv_fenlei1.setAdapter(fenlei1_adapter);
			break;
		// The nearby row opens the same category lists in the same place, under the category row.
		case R.id.shangjia_ll_fujin:
			if (pw.isShowing()) {
				pw.dismiss();
			} else {
				pop_ll_fenlei.setVisibility(View.VISIBLE);
				pw.showAsDropDown(shangjia_ll_fenlei);
			}

			fenlei1_adapter = new ShangJia_QuanBuFenLei1_Adapter(
					E1_More_KaiDianActivity.this, categories1);
			pw_lv_fenlei1.setAdapter(fenlei1_adapter);
			break;
		case R.id.btn_tijiao:
			
			// Checks run in form order and stop at the first empty field with a toast, so one tap
			// shows at most one message.
			if(TextUtils.isEmpty(et_shangjia_zhanghao.getText().toString())){
				Toast.makeText(E1_More_KaiDianActivity.this, "请输入商家账号", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(et_mima.getText().toString())){
				Toast.makeText(E1_More_KaiDianActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(et_dianpuName.getText().toString())){
				Toast.makeText(E1_More_KaiDianActivity.this, "请输入店铺名称", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(et_dizhi.getText().toString())){
				Toast.makeText(E1_More_KaiDianActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(et_phone.getText().toString())){
				Toast.makeText(E1_More_KaiDianActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
				break;
			}
			// If the category label still shows the placeholder, no top-level category has been
			// clicked yet.
			if(near_fenlei_txt.getText().equals("请选择")){
				Toast.makeText(E1_More_KaiDianActivity.this, "请选择主营类别", Toast.LENGTH_SHORT).show();
				break;
			}
			
			ApplyOpenShop();
			break;

		}
	}

	/**
	 * 申请开店
	 */
	public void ApplyOpenShop() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		String username = et_shangjia_zhanghao.getText().toString().trim();
		String password = et_mima.getText().toString().trim();
		String shopname = et_dianpuName.getText().toString().trim();
		String address = et_dizhi.getText().toString().trim();
		String phone = et_phone.getText().toString().trim();
		map.put("username", username);
		map.put("shopname", shopname);
		map.put("password", password);
		map.put("address", address);
		// Coordinates are always sent as zero.
		map.put("lat", "0");
		map.put("lng", "0");
		map.put("phone", phone);
		// The area id is read from the static cityInfo on the home screen, which must already be
		// set when the form is submitted.
		map.put("areaid",A0_ShouYeActivity.cityInfo.Id);
		map.put("categoryid", search_categoryid);

		System.out.println(map.keySet().toString());
		String str = HttpUtils.getJSONParam("ApplyOpenShop", map);
		// Only the success path is handled here; the reply object is not read, and the screen just
		// closes after the toast.
		HttpUtils.ApplyOpenShop(str,
				new AsyncSubscriber<com.ixvafen.guomilife.model.CityInfo>(this) {
					@Override
					public void onRecevieSuccess(CityInfo s) {
						Toast.makeText(E1_More_KaiDianActivity.this, "申请开店成功 ",Toast.LENGTH_SHORT).show();
						E1_More_KaiDianActivity.this.finish();
					}
				});
	}

	/**
	 * 选择产品分类
	 */
	public void SelectProductCategory() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		String str = HttpUtils.getJSONParam("SelectProductCategory", map);
		HttpUtils.SelectProductCategory(str,
				new AsyncSubscriber<ArrayList<ShouYe_ProductCategory>>(this) {
					@Override
					public void onRecevieSuccess(
							ArrayList<ShouYe_ProductCategory> list) {
						Log.i(TAG, "--->>选择产品分类");
						// Only the reference is swapped; the visible adapter picks it up on the
						// next category row click.
						categories1 = list;
					}
				});
	}

	/**
	 * 根据大分类获取子分类
	 */
	public void SelectChildrenCategory() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("parentid", parent_id);
		String str = HttpUtils.getJSONParam("SelectChildrenCategory", map);
		HttpUtils.SelectChildrenCategory(str,
				new AsyncSubscriber<ArrayList<ChildrenCategory>>(this) {
					@Override
					public void onRecevieSuccess(
							ArrayList<ChildrenCategory> t) {
						Log.i(TAG, "--->>根据大分类获取子分类");
						// Each reply rebuilds the child adapter and re-registers the click
						// listener against the new list.
						categories2 = t;

						for (ChildrenCategory item : categories2) {
							Log.i(TAG, item.toString());

						}

						fenlei2_adapter = new ShangJia_QuanBuFenLei2_Adapter(
								E1_More_KaiDianActivity.this, categories2);
						pw_lv_fenlei2.setAdapter(fenlei2_adapter);
						pw_lv_fenlei2
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {
										// Picking a child closes the popup and makes the child's
										// id the one that gets submitted.
										pw.dismiss();
										search_categoryid = categories2.get(
												position).Id;
										near_weizhi.setText(categories2.get(
												position).Name);
									}
								});

					}
				});
	}
}
