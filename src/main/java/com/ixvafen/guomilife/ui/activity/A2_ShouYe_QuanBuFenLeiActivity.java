/*
 * Fetches every category once on start and shows them in a custom list view with a back button.
 * The adapter is built only inside the success callback.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AllCategory;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.QuanBuFenLei_MyListAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.QuanBuFenLei_MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class A2_ShouYe_QuanBuFenLeiActivity extends BaseActivity2
{

	private ImageView fanhui;
	private QuanBuFenLei_MyListView listView;
	List<AllCategory> allCategories;
	private final String TAG = "A2_ShouYe_QuanBuFenLeiActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_a2_quanbufenlei);
		listView = (QuanBuFenLei_MyListView)findViewById(R.id.listview);
		// Called after listView is found, because the callback sets the adapter on it.
		SelectAllCategory();
	}

	public void SelectAllCategory() {
		// The request carries no parameters; only the method name is sent.
		HashMap<String, Object> param = new HashMap<>();
		HttpUtils.SelectAllCategory(
				HttpUtils.getJSONParam("SelectAllCategory", param),
				new AsyncSubscriber<ArrayList<AllCategory>>(this) {
					@Override
					public void onRecevieSuccess(ArrayList<AllCategory> t) {
						// Each successful response replaces the stored list and builds a new
						// adapter.
						allCategories = t;
						QuanBuFenLei_MyListAdapter adapter = new QuanBuFenLei_MyListAdapter(
								A2_ShouYe_QuanBuFenLeiActivity.this, allCategories);
						listView.setAdapter(adapter);
					}
				});
	}
	
	@Override
	public void initView(int resLayoutId)
	{
		super.initView(resLayoutId);
		fanhui = (ImageView)findViewById(R.id.fanhui);
		
		setListener(fanhui);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.fanhui:
			finish();
			break;

		default:
			break;
		}
	}
	
	
}
