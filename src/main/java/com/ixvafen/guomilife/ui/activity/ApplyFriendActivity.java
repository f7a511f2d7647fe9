/*
 * Lists the friend requests sent to the logged-in user. The adapter is bound to an empty list
 * first, and the response then refills that same list so the adapter can redraw it. A failed
 * request is only logged, and a non-200 answer is shown as a toast.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ApplyNewFriendAdapter;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class ApplyFriendActivity extends BaseActivity2 {

	private ImageView fanhui;
	private ListView listView;
	private ArrayList<User> list;
	private ApplyNewFriendAdapter adapter;
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
	}

	private TextView txtTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_friend);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		listView = (ListView) findViewById(R.id.listview);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText("申请列表");
		super.setListener(fanhui);

		// The adapter keeps this list instance, so the response must change its contents and must
		// not assign a new list.
		list = new ArrayList<User>();
		adapter = new ApplyNewFriendAdapter(this, list);
		listView.setAdapter(adapter);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("startRowIndex", 0);
		// Asks for the first 1000 rows in one page; there is no further paging.
		map.put("maximumRows", 1000);
		HttpUtils.addNewFriend(HttpUtils.getJSONParam("SelectApplyList", map),
				new Subscriber<BaseEntityRes<ArrayList<User>>>() {
					@Override
					public void onNext(BaseEntityRes<ArrayList<User>> response) {
						if (response.code == 200) {
							// Clearing before addAll keeps rows from being duplicated if the data
							// is delivered again.
							list.clear();
							list.addAll(response.data);
							adapter.notifyDataSetChanged();
						} else {
							ToolsUtil.toast(ApplyFriendActivity.this,
									response.error);
						}
					}

					@Override
					public void onError(Throwable error) {
						// The list stays as it was and the user gets no message.
						ToolsUtil
								.print("----",
										"获取用户列表：" + String.valueOf(error.getMessage()));
					}

					@Override
					public void onCompleted() {
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		}
	}
}
