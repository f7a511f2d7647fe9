/*
 * Offers a fixed grid of hot search terms, a list of past searches and a search box. Every path
 * that starts a search opens Search_Product_JieGuoActivity with the term in "search_content".
 * History lives in the SharedPreferences file "search_history" under key "history" as one
 * comma-terminated string, such as "火锅,炸酱面,", and is mirrored in listHistory for the list view.
 * onCreate calls initView first because the history list view it fills is looked up there. Tapping
 * a hot term, or searching with a non-empty box, appends the term if it is absent; the clear row
 * empties both copies.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.HotSearchAdapter;
import com.ixvafen.guomilife.ui.adapter.SearchHistoryAdapter;
import com.ixvafen.guomilife.utils.Search_GridView;

import java.util.ArrayList;
import java.util.List;

public class Search_ProductActivity extends BaseActivity2 {

	private HotSearchAdapter hotAdapter;
	private SearchHistoryAdapter historyAdapter;
	private List<String> list;
	private TextView tv_search;

	private ImageView fanhui;
	/**
	 * Created at declaration because onCreate appends the stored terms to it before building the
	 * adapter.
	 */
	private List<String> listHistory=new ArrayList<String>();
	private Search_GridView gridView;
	private EditText editText_search;

	private ListView lv_search_history;

	private LinearLayout ll_cleanhistory;
	/**
	 * Holds the last history string read. Each handler re-reads preferences into it before its
	 * duplicate check.
	 */
	private String old_text;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView(R.layout.ui_search_product);
		
		
		//获取存储的历史记录
		SharedPreferences sp = getSharedPreferences("search_history", MODE_PRIVATE);
		old_text =sp.getString("history", "");
		
		//切割出合理的字段
		String[] s = sp.getString("history", "").split(",");
		System.out.println("s:   "+s);
		
		// Splitting "" gives a single empty element, while a trailing comma adds no empty element.
		// So an empty s[0] means no history, and "a,b," yields exactly a and b.
		if(!s[0].equals("")){
			for(int i=0;i<s.length;i++){
				listHistory.add(s[i]);
			}
		}
		historyAdapter = new SearchHistoryAdapter(Search_ProductActivity.this, listHistory);
		lv_search_history.setAdapter(historyAdapter);
		lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(Search_ProductActivity.this,
						Search_Product_JieGuoActivity.class);
				intent.putExtra("search_content",
						listHistory.get(position).toString().trim());
				startActivity(intent);
			}
		});

	}

	/**
	 * 初始化
	 */

	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		gridView = (Search_GridView) findViewById(R.id.gridView1);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		tv_search = (TextView) findViewById(R.id.tv_search);
		
		
		lv_search_history = (ListView) findViewById(R.id.lv_search_history);
		editText_search = (EditText) findViewById(R.id.editText_search);
		ll_cleanhistory = (LinearLayout) findViewById(R.id.ll_cleanhistory);
		setListener(fanhui, tv_search, ll_cleanhistory);

		list = new ArrayList<String>();
		list.add("牛肉汤");
		list.add("冰糖雪梨");
		list.add("西红柿炒鸡蛋");
		list.add("魔丽餐");
		list.add("干炸香菇");
		list.add("炸酱面");
		list.add("火锅");
		list.add("紫菜包饭");

		hotAdapter = new HotSearchAdapter(Search_ProductActivity.this, list);
		gridView.setAdapter(hotAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String text = list.get(position).toString().trim();
				SharedPreferences mysp = getSharedPreferences("search_history",
						MODE_PRIVATE);
				old_text = mysp.getString("history", "");
				
				System.out.println("000000000000000000");
				
				StringBuilder builder = new StringBuilder(old_text);
				// Duplicates are found by searching for the term followed by a comma. Example:
				// with history "火锅," tapping 火锅 finds "火锅," and skips the append.
				if (!builder.toString().contains(text + ",")) {
					builder.append(text + ",");
					
					System.out.println("1111111111111111");
				}
				
				SharedPreferences.Editor myeditor = mysp.edit();
				// The same test gates the write and the in-memory add, so preferences and
				// listHistory grow together.
				if (!old_text.contains(text + ",")) {
					myeditor.putString("history", builder.toString());
					listHistory.add(text);
					
					System.out.println("22222222222222222222");
					for(String a:listHistory){
						System.out.println("a:    "+a);
					}
				}
				historyAdapter.notifyDataSetChanged();
				// commit runs even when nothing was put, and then writes no changes.
				myeditor.commit();
				
				System.out.println("3333333333333333333");
				
				Intent intent = new Intent();
				intent.setClass(Search_ProductActivity.this,
						Search_Product_JieGuoActivity.class);
				intent.putExtra("search_content", list.get(position).toString()
						.trim());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		case R.id.tv_search:// 点击搜索 跳转到搜索结果页面

			// 获取到输入框里的值
			String text = editText_search.getText().toString().trim();
			// 获取sp存储空间
			SharedPreferences mysp = getSharedPreferences("search_history",
					MODE_PRIVATE);
			old_text = mysp.getString("history", "");
			StringBuilder builder = new StringBuilder(old_text);
			// An empty box is never stored, yet it still opens the results screen with an empty
			// term.
			if(!text.equals("")){
				if (!builder.toString().contains(text + ",")) {
					builder.append(text + ",");
				}
			}
			
			
			SharedPreferences.Editor myeditor = mysp.edit();
			if (!text.equals("") && !old_text.contains(text + ",")) {
				myeditor.putString("history", builder.toString());
				listHistory.add(text);
				for(String a:listHistory){
					System.out.println("a:    "+a);
				}
			}
			historyAdapter.notifyDataSetChanged();
			myeditor.commit();// 提交
			

			intent.setClass(Search_ProductActivity.this,
					Search_Product_JieGuoActivity.class);
			intent.putExtra("search_content", text);
			startActivity(intent);
			break;
		case R.id.ll_cleanhistory:// 清除历史记录
			// 使用sp清除存储空间
			SharedPreferences sp = getSharedPreferences("search_history",
					MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// clear removes every key in this preferences file, not only "history".
			editor.clear();
			editor.commit();
			listHistory.clear();
			historyAdapter.notifyDataSetChanged();
			Toast.makeText(Search_ProductActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
