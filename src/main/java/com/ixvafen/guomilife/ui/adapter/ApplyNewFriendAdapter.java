/*
 * Shows pending friend applications, one row per User with a display name, an avatar, and accept
 * and refuse buttons. getView reuses rows through a ViewHolder stored as the view tag, fills in
 * the name and avatar, then binds two click listeners that post a request through
 * HttpUtils.applyFriend. A successful reply removes that applicant from list and calls
 * notifyDataSetChanged. The adapter holds the constructor's list by reference, so that list
 * shrinks in place.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class ApplyNewFriendAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Public and shared with the caller; the reply callbacks remove items from it, so getCount and
	 * getView follow its current contents.
	 */
	public List<User> list;
	public ApplyNewFriendAdapter(Context context,List<User> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
/**
 * Shared by both click handlers; the last click wins. The replies remove the row that was clicked.
 */
private int curPosition;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// A recycled row already carries its ViewHolder as tag, so only a freshly inflated row
		// does the findViewById lookups.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_applyfriend, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.imgHead);
			holder.caipinname = (TextView) convertView
					.findViewById(R.id.txtName);
			holder.txtAdd = (TextView) convertView.findViewById(R.id.txtAdd);
			holder.txtRefuse = (TextView) convertView.findViewById(R.id.txtRefuse);
			convertView.setTag(holder);
		}
		User user = list.get(position);
		
		String userName = user.NicName;
		// The name falls back from NicName to Phone to the literal 未设置; a phone such as
		// 13812345678 is masked to 138****5678 by keeping the first three and last four of eleven
		// digits.
		if (TextUtils.isEmpty(userName)) {
			userName = user.Phone;
			if (!TextUtils.isEmpty(userName)) {
				userName = userName.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
			} else {
				userName = "未设置";
			}
		}
		String img = user.PhotoPath;
		// A relative photo path is prefixed with the server host; a null PhotoPath shows the error image.
		if (img != null && !img.startsWith("http")) {
			img = "http://203.0.113.10/" + user.PhotoPath;
		}
		holder.caipinname.setText(userName);
		Glide.with(context)
		.load(img)
		.placeholder(R.drawable.ic_launcher)
		.error(R.drawable.ic_launcher)
		.into(holder.imageView);
		// Listeners are set on every bind, so a recycled row's buttons act on the position it
		// shows now.
		holder.txtAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				curPosition = position;
				final User applyUser = list.get(position);
				HashMap<String,Object> hashMap = new HashMap<String, Object>();
				// Accepting sends the application's Id as applyid, while refusing sends Key and
				// the logged-in user's id.
				hashMap.put("applyid", list.get(curPosition).Id);
				HttpUtils.applyFriend(HttpUtils.getJSONParam("AgreeFriendAndSaveFriend", hashMap), new Subscriber<BaseEntityRes>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(Throwable e) {
						// A failed request is only logged; no toast is shown and the row stays.
						ToolsUtil.print("----","同意成功："+e.getMessage());
					}
					@Override
					public void onNext(BaseEntityRes response) {
						ToolsUtil.toast(context, "操作成功");
						// Removes the clicked applicant itself, so later clicks do not change which row goes.
						list.remove(applyUser);
						notifyDataSetChanged();
					}
				});
			}
		});
		holder.txtRefuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				curPosition = position;
				final User applyUser = list.get(position);
				HashMap<String,Object> hashMap = new HashMap<String, Object>();
				hashMap.put("friendid", list.get(curPosition).Key);
				// The current user's id comes from the app-wide model returned by
				// BaseApp.getModel.
				hashMap.put("userid", BaseApp.getModel().getUserid());
				HttpUtils.applyFriend(HttpUtils.getJSONParam("DeleteFriend", hashMap), new Subscriber<BaseEntityRes>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(Throwable e) {
						ToolsUtil.print("----","拒绝成功："+e.getMessage());
					}
					@Override
					public void onNext(BaseEntityRes response) {
						ToolsUtil.toast(context, "操作成功");
						list.remove(applyUser);
						notifyDataSetChanged();
					}
				});
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		TextView caipinname;
		TextView txtAdd;
		TextView txtRefuse;
	}
}
