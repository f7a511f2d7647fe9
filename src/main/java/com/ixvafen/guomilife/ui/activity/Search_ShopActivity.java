/*
 * Shows a shop search screen that keeps a local search history and a downloaded list of hot search
 * terms, and hands each chosen term to Search_Shop_JieGuoActivity under the search_content extra.
 * History lives in the search_history_shop preferences under history_shop as one comma-terminated
 * string, mirrored in listHistory for the list view. The editor action, the tv_search click and a
 * hot-term click each append a new term to both copies. Hot terms are fetched on a background
 * thread into hotSearch and put on screen by mHandler.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.HotSearchAdapter;
import com.ixvafen.guomilife.ui.adapter.SearchHistoryAdapter;
import com.ixvafen.guomilife.utils.Search_GridView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家页面的搜索界面
 */
public class Search_ShopActivity extends BaseActivity2 {

	private ImageView fanhui;
	private TextView tv_search;
	private Search_GridView gridView;
	/**
	 * Last history string read from preferences; each search path rereads it before appending, so
	 * its value is not relied on between calls.
	 */
	private String old_text;
	private SearchHistoryAdapter historyAdapter; // 搜索记录适配器
	/**
	 * In-memory copy of the saved history, in saved order; it backs historyAdapter, so every
	 * change to it is followed by notifyDataSetChanged.
	 */
	private List<String> listHistory = new ArrayList<String>();
	private HotSearchAdapter hotAdapter;
	/**
	 * Hot terms shown in the grid; rebuilt from hotSearch on each handler message.
	 */
	private List<String> list;
	private EditText editText_search;
	private LinearLayout ll_cleanhistory, llHot;
	private ListView lv_search_history;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the history setup below, which uses the lv_search_history view found in
		// initView.
		initView(R.layout.ui_search_shop);

		// Starts the hot-term download in the background; the grid gets its adapter only when
		// mHandler receives a message.
		getServerVersion();

		// 搜索历史，以逗号分隔
		SharedPreferences sp = getSharedPreferences("search_history_shop", Activity.MODE_PRIVATE);
		old_text = sp.getString("history_shop", "");
		// 搜索历史arry
		String[] s = sp.getString("history_shop", "").split(",");
		// 如果有历史记录
		System.out.println("s:   "+s);
		if (!s[0].equals("")) {
			for (int i = 0; i < s.length; i++) {
				listHistory.add(s[i]);
			}
		}
		historyAdapter = new SearchHistoryAdapter(this, listHistory);
		lv_search_history.setAdapter(historyAdapter);

		lv_search_history.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(Search_ShopActivity.this, Search_Shop_JieGuoActivity.class);
				// Reopens a past search without saving it again, since it is already in the
				// history.
				intent.putExtra("search_content", listHistory.get(position).toString().trim());
				startActivity(intent);
			}
		});
	}

	/**
	 * Written by the download thread and read by mHandler; the message is sent only after this
	 * write.
	 */
	String hotSearch = "";
	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may change
	 * views.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			llHot.setVisibility(View.VISIBLE);
			list = new ArrayList<String>();
			// Elements from index 1 onward become grid items, so the first comma-separated element
			// is not shown; for example "x,a,b" shows a and b.
			String[] split = hotSearch.split(",");
			for (int i = 1; i < split.length; i++) {
				list.add(split[i]);
			}
			hotAdapter = new HotSearchAdapter(Search_ShopActivity.this, list);
			gridView.setAdapter(hotAdapter);
			gridView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					String str = list.get(position).toString();

					// 搜索记录存储
					SharedPreferences mysp = getSharedPreferences("search_history_shop", Activity.MODE_PRIVATE);
					// Reread from preferences so the duplicate check uses the stored history
					// rather than the field's earlier value.
					old_text = mysp.getString("history_shop", "");
					// 然后将搜索内容放到保存到Sp中
					StringBuilder builder = new StringBuilder(old_text);
					// 不包含时才存
					if (!builder.toString().contains(str + ",")) {
						builder.append(str + ",");
					}
					Editor myeditor = mysp.edit();
					// Only a term not already present followed by a comma is written and added to
					// listHistory, so clicking the same hot term twice leaves both unchanged.
					if (!old_text.contains(str + ",")) {
						myeditor.putString("history_shop", builder.toString());
						listHistory.add(str);
					}
					historyAdapter.notifyDataSetChanged();
					// commit writes synchronously, so the history is stored before the results
					// screen starts.
					myeditor.commit();

					Intent intent = new Intent();
					intent.setClass(Search_ShopActivity.this, Search_Shop_JieGuoActivity.class);
					intent.putExtra("search_content", list.get(position).toString());
					startActivity(intent);

				}
			});
		};
	};

	/**
	 * Fetches the hot-term text on a new thread with 5-second connect and read timeouts. Lines are
	 * joined with no separator, so terms must be comma-separated. A non-200 status or any
	 * exception sends no message, so the grid is never filled.
	 */
	public void getServerVersion() {
		Thread th = new Thread() {
			@Override
			public void run() {
				try {
					String path = "http://203.0.113.10/hotSearch.txt";
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					int code = conn.getResponseCode();
					if (code == 200) {
						// 读取流中的数据
						InputStream is = conn.getInputStream();
						// 读取内容
						BufferedReader in = new BufferedReader(new InputStreamReader(is));
						StringBuffer temp = new StringBuffer();
						String line = in.readLine();
						while (line != null) {
							temp.append(line);
							line = in.readLine();
						}
						hotSearch = temp.toString();
						Message message = new Message();
						mHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		th.start();
	}

	@Override
	public void initView(int resLayout) {
		super.initView(resLayout);

		llHot = (LinearLayout) findViewById(R.id.llHot);
		gridView = (Search_GridView) findViewById(R.id.gridView1);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		tv_search = (TextView) findViewById(R.id.tv_search);
		lv_search_history = (ListView) findViewById(R.id.lv_search_history);
		editText_search = (EditText) findViewById(R.id.editText_search);
		ll_cleanhistory = (LinearLayout) findViewById(R.id.ll_cleanhistory);

		// 实现输入法的搜索功能，焦点
		setListener(fanhui, tv_search, ll_cleanhistory);
		// The keyboard search action runs the same save-and-open steps as the tv_search branch in
		// onClick.
		editText_search.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String str = editText_search.getText().toString().trim();
					// 搜索记录存储
					SharedPreferences mysp = getSharedPreferences("search_history_shop", Activity.MODE_PRIVATE);
					old_text = mysp.getString("history_shop", "");
					// 然后将搜索内容放到保存到Sp中
					StringBuilder builder = new StringBuilder(old_text);
					// 不包含时才存
					if (!str.equals("")) {
						if (!builder.toString().contains(str + ",")) {
							builder.append(str + ",");
						}
					}
					Editor myeditor = mysp.edit();
					if (!str.equals("") && !old_text.contains(str + ",")) {
						myeditor.putString("history_shop", builder.toString());
						listHistory.add(str);
						for (String a : listHistory) {
							System.out.println("a:    " + a);
						}
					}
					historyAdapter.notifyDataSetChanged();
					myeditor.commit();

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// Hides the soft keyboard tied to the search field before starting the results
					// screen.
					imm.hideSoftInputFromWindow(editText_search.getWindowToken(), 0);
					Intent intent = new Intent();
					intent.setClass(Search_ShopActivity.this, Search_Shop_JieGuoActivity.class);
					intent.putExtra("search_content", str);
					startActivity(intent);
					// Returning true marks the search action as handled; any other action returns
					// false for default handling.
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		// 返回
		case R.id.fanhui:
			finish();
			break;
		// Mirrors the editor-action handler: saves a new non-blank term, hides the keyboard and
		// opens results, even for a blank query.
		case R.id.tv_search:
			String str = editText_search.getText().toString().trim();
			// 搜索记录存储
			SharedPreferences mysp = getSharedPreferences("search_history_shop", Activity.MODE_PRIVATE);
			old_text = mysp.getString("history_shop", "");
			// 然后将搜索内容放到保存到Sp中
			StringBuilder builder = new StringBuilder(old_text);
			// 不包含时才存
			if (!str.equals("")) {
				if (!builder.toString().contains(str + ",")) {
					builder.append(str + ",");
				}
			}
			Editor myeditor = mysp.edit();
			if (!str.equals("") && !old_text.contains(str + ",")) {
				myeditor.putString("history_shop", builder.toString());
				listHistory.add(str);
				for (String a : listHistory) {
					System.out.println("a:    " + a);
				}

			}
			historyAdapter.notifyDataSetChanged();
			myeditor.commit();

			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText_search.getWindowToken(), 0);
			intent.setClass(Search_ShopActivity.this, Search_Shop_JieGuoActivity.class);
			intent.putExtra("search_content", str);
			startActivity(intent);
			break;
		// 清除历史记录
		case R.id.ll_cleanhistory:
			SharedPreferences sp = getSharedPreferences("search_history_shop", Activity.MODE_PRIVATE);
			Editor editor = sp.edit();
			// 清空
			editor.clear();
			editor.commit();
			// The in-memory list is emptied as well so the list view matches the cleared
			// preferences.
			listHistory.clear();
			historyAdapter.notifyDataSetChanged();
			Toast.makeText(Search_ShopActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
