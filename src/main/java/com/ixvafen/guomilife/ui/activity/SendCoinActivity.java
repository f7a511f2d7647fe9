/*
 * Lets the signed-in user give points to another user whose id arrives in the id extra. onCreate
 * binds the views and then loads that user's profile to show the avatar. Confirm sends the typed
 * amount through PresentPoint. On success the screen finishes with RESULT_FIRST_USER, carrying num
 * and id, while the back icon and the back key finish with RESULT_CANCELED.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;

import rx.Subscriber;

public class SendCoinActivity extends BaseActivity2 {
	@Bind(R.id.fanhui)
	ImageView fanhui;
	@Bind(R.id.txtTitle)
	TextView txtTitle;
	@Bind(R.id.txtConfirm)
	TextView txtConfirm;
	@Bind(R.id.imgHead)
	ImageView imgHead;
	@Bind(R.id.etMoney)
	EditText etMoney;
	private String id;
	/**
	 * Kept so onDestroy can unsubscribe the profile request if the screen closes before it
	 * completes.
	 */
	private Subscriber<BaseEntityRes<User>> userSub;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_coin);
		// Must follow setContentView so the bound ids are present in the view tree.
		ButterKnife.bind(this);

		id = getIntent().getStringExtra("id");

		HashMap<String, Object> map = new HashMap<>();
		map.put("id", id);
		HttpUtils.getOtherInfo(HttpUtils.getJSONParam("GetUserMessage", map), userSub = new Subscriber<BaseEntityRes<User>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				ToolsUtil.print("----", "获取用户详情失败：" + throwable.getMessage());
			}

			@Override
			public void onNext(BaseEntityRes<User> result) {
				if (result.code == 200) {
					User user = result.data;
					String img = user.PhotoPath;
					// A photo path that does not start with http is treated as relative and
					// prefixed with the server address; a null path is passed on unchanged.
					if (img != null && !img.startsWith("http")) {
						img = "http://203.0.113.10/" + user.PhotoPath;
					}
					Glide.with(SendCoinActivity.this).load(img).placeholder(R.drawable.ic_launcher)
							.error(R.drawable.ic_launcher).into(imgHead);
				} else {
					ToolsUtil.toast(SendCoinActivity.this, result.error);
				}
			}
		});
	}

	@OnClick({ R.id.fanhui, R.id.txtConfirm })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.fanhui:
			setResult(RESULT_CANCELED, new Intent());
			this.finish();
			break;
		case R.id.txtConfirm:
			// Only empty text is rejected here; the amount is sent as the raw typed string.
			if (!TextUtils.isEmpty(etMoney.getText().toString())) {
				HashMap<String, Object> map = new HashMap<>();
				map.put("friendid", id);
				map.put("point", etMoney.getText().toString());
				// The giver is the currently signed-in user.
				map.put("userid", BaseApp.getModel().getUserid());
				HttpUtils.applyFriend(HttpUtils.getJSONParam("PresentPoint", map),
						new Subscriber<BaseEntityRes>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable throwable) {
								ToolsUtil.print("----", "赠送失败：" + throwable.getMessage());
							}

							@Override
							public void onNext(BaseEntityRes result) {
								if (result.code == 200) {
									Toast.makeText(SendCoinActivity.this,"赠送成功",Toast.LENGTH_SHORT).show();
									Intent it=new Intent();
									// Returns the amount as typed and the receiving user's id to
									// the caller.
									it.putExtra("num",etMoney.getText().toString());
									it.putExtra("id",id);
									setResult(RESULT_FIRST_USER,it);
									finish();
								} else {
									ToolsUtil.toast(SendCoinActivity.this, result.error);
								}
							}
						});
			} else {
				ToolsUtil.toast(this, "请输入积分");
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Null only if onCreate never reached the profile request.
		if (userSub != null) {
			userSub.unsubscribe();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, new Intent());
			this.finish();
			// Finishes with RESULT_CANCELED, like the back icon; returning false reports the key
			// event as not consumed.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
