/*
 * Searches users by nickname when the keyboard's search action is pressed, and lists the matches.
 * Each successful response replaces the contents of the list the adapter was built on. Tapping a
 * match opens FriendDetailActivity with that user's id and friend flag. Request failures are only
 * logged, and non-200 responses show the server's error text as a toast.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.AddNewFriendAdapter;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class AddNewFriendActivity extends BaseActivity2
{
	private EditText etInput;
	private ImageView fanhui;
	private ListView listView;
	private TextView txtTitle;
	private ArrayList<User> list;
	private AddNewFriendAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_friend);
		
		fanhui = (ImageView)findViewById(R.id.fanhui);
		etInput = (EditText)findViewById(R.id.etInput);
		listView = (ListView)findViewById(R.id.listview);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setText("添加朋友");
		setListener(fanhui);
		
		list = new ArrayList<User>();
		adapter = new AddNewFriendAdapter(AddNewFriendActivity.this, list);
		listView.setAdapter(adapter);
		
		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Only the search action is handled. Any other action returns false so that the
				// default editor handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) 
				{
					//查询用户列表
					HashMap<String, Object> map = new HashMap<>();
					map.put("userid", BaseApp.getModel().getUserid());
					map.put("nicName", etInput.getText().toString());
					// Always asks for rows 0 to 1000 in one request; no later pages are fetched.
					map.put("startRowIndex", 0);
					map.put("maximumRows", 1000);
					HttpUtils.addNewFriend(
							HttpUtils.getJSONParam("GetFriendBySearch", map),
							new Subscriber<BaseEntityRes<ArrayList<User>>>()
							{

								@Override
								public void onCompleted() {

								}

								@Override
								public void onError(Throwable throwable) {
									// Failures are only logged, so the list keeps whatever it
									// showed before.
									ToolsUtil.print("----",
											"获取用户列表：" + throwable.getMessage());
								}

								@Override
								public void onNext(BaseEntityRes<ArrayList<User>> response) {
									if (response.code == 200) {
										// Clearing and refilling the same list object, instead of
										// building a new one, keeps the adapter in use valid.
										list.clear();
										list.addAll(response.data);
										adapter.notifyDataSetChanged();
										listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
											@Override
											public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
												Intent it = new Intent();
												it.setClass(AddNewFriendActivity.this,FriendDetailActivity.class);
												Bundle bundle = new Bundle();
												// The id is turned into a string, and the bundle is
												// passed nested under the "data" extra, not as
												// top-level extras.
												bundle.putString("id",list.get(position).Id+"");
												bundle.putString("isFriend",list.get(position).IsFriend);
												it.putExtra("data",bundle);
												startActivity(it);
											}
										});
									} else {
										ToolsUtil.toast(AddNewFriendActivity.this, response.error);
									}
								}
							});
					// The keyboard is hidden as soon as the request is sent, before any response
					// arrives.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
					return true;
				}
				
				return false;
			}
		});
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
