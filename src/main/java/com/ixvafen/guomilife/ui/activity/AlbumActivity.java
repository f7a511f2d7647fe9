/*
 * Shows a shop's photo album as up to four category tabs above one content area. The shop id comes
 * from the launching intent and is used both in the category request and as the argument of every
 * album fragment. The category request is asynchronous, so the first tab's fragment is shown at
 * once and the tab labels and visibility are filled in later by SetAlbumInfo. A tab click swaps
 * the fragment in group_content and highlights only that tab.
 */
package com.ixvafen.guomilife.ui.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.PhotoCategory;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.fragment.Album_HuanJingFragment;
import com.ixvafen.guomilife.ui.fragment.Album_QianTaiFragment;
import com.ixvafen.guomilife.ui.fragment.Album_ShiWaiFragment;
import com.ixvafen.guomilife.ui.fragment.Album_ZhuangXiuFragment;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumActivity extends BaseActivity2 {

	private TextView group_daishiyong, group_daifukuan, group_daipingjia, group_tuikuanshouhou;
	private ImageView fanhui;
	int shop_id;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the two calls below, since both use the tab views that initView looks
		// up.
		initView(R.layout.activity_album);
		// Defaults to 0 when the extra is missing, and 0 is then sent in the request and passed to
		// the fragments.
		shop_id = getIntent().getIntExtra("shop_id", 0);
		System.out.println("AlbumActivity_shop_id: " + shop_id);
		// Only starts the request; the tabs get their names when the response arrives, after
		// setDefaultFragment has already run.
		SelectPhotoCategory();
		setDefaultFragment();
	}

	@Override
	public void initView(int res) {
		super.initView(res);
		group_daishiyong = (TextView) findViewById(R.id.group_daishiyong);
		group_daifukuan = (TextView) findViewById(R.id.group_daifukuan);
		group_daipingjia = (TextView) findViewById(R.id.group_daipingjia);
		group_tuikuanshouhou = (TextView) findViewById(R.id.group_tuikuanshouhou);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		super.setListener(group_daifukuan, group_daishiyong, group_daipingjia, fanhui, group_tuikuanshouhou);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// A transaction is begun on every click, so for the back button, or any id the switch does
		// not match, an empty transaction is committed at the end.
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		super.onClick(v);

		Bundle bundle;
		switch (v.getId()) {
		// Each tab case follows the same pattern: build its fragment, put it in group_content,
		// hand it shop_id, and set selected on the clicked tab only so exactly one tab is
		// highlighted.
		case R.id.group_daishiyong:
			Album_HuanJingFragment daiFuiKuanFragment = new Album_HuanJingFragment();
			transaction.replace(R.id.group_content, daiFuiKuanFragment);
			bundle = new Bundle();
			bundle.putInt("shop_id", shop_id);
			// Setting the arguments after replace still works because the transaction does nothing
			// until commit, so the fragment has its bundle before it is attached.
			daiFuiKuanFragment.setArguments(bundle);
			group_daifukuan.setSelected(false);
			group_daishiyong.setSelected(true);
			group_daipingjia.setSelected(false);
			group_tuikuanshouhou.setSelected(false);
			break;
		case R.id.group_daifukuan:
			Album_QianTaiFragment daiUseFragment = new Album_QianTaiFragment();
			transaction.replace(R.id.group_content, daiUseFragment);
			bundle = new Bundle();
			bundle.putInt("shop_id", shop_id);
			daiUseFragment.setArguments(bundle);
			group_daifukuan.setSelected(true);
			group_daishiyong.setSelected(false);
			group_daipingjia.setSelected(false);
			group_tuikuanshouhou.setSelected(false);
			break;
		case R.id.group_daipingjia:
			Album_ShiWaiFragment daiPingJiaFragment = new Album_ShiWaiFragment();
			transaction.replace(R.id.group_content, daiPingJiaFragment);
			bundle = new Bundle();
			bundle.putInt("shop_id", shop_id);
			daiPingJiaFragment.setArguments(bundle);
			group_daifukuan.setSelected(false);
			group_daishiyong.setSelected(false);
			group_daipingjia.setSelected(true);
			group_tuikuanshouhou.setSelected(false);
			break;
		case R.id.group_tuikuanshouhou:
			Album_ZhuangXiuFragment tuiKuanShouHouFragment = new Album_ZhuangXiuFragment();
			transaction.replace(R.id.group_content, tuiKuanShouHouFragment);
			bundle = new Bundle();
			bundle.putInt("shop_id", shop_id);
			tuiKuanShouHouFragment.setArguments(bundle);
			group_daifukuan.setSelected(false);
			group_daishiyong.setSelected(false);
			group_daipingjia.setSelected(false);
			group_tuikuanshouhou.setSelected(true);
			break;
		case R.id.fanhui:
			finish();
			break;
		}

		transaction.commit();
	}

	@SuppressLint("NewApi")
	private void setDefaultFragment() {
		// Mirrors the first case of onClick, so the screen starts in the same state as a click on
		// the first tab.
		group_daishiyong.setSelected(true);
		FragmentManager mFragmentManager = getFragmentManager();
		FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
		Album_HuanJingFragment myFragmentOne = new Album_HuanJingFragment();
		mFragmentTransaction.replace(R.id.group_content, myFragmentOne);
		Bundle bundle = new Bundle();
		bundle.putInt("shop_id", shop_id);
		myFragmentOne.setArguments(bundle);
		mFragmentTransaction.commit();
	}

	public void SelectPhotoCategory() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The shop id is sent under the key "userid".
		map.put("userid", shop_id);
		Log.e("Album_HuanJingFragment", "shop_id-->>" + shop_id);
		HttpUtils.SelectPhotoCategory(HttpUtils.getJSONParam("SelectPhotoCategory", map),
				new AsyncSubscriber<ArrayList<PhotoCategory>>(this) {
					@Override
					public void onRecevieSuccess(ArrayList<PhotoCategory> infos) {
						SetAlbumInfo(infos);
					}
				});
	}

	/**
	 * Tab i shows info.get(i).Name and any tab past the list size is hidden; for example, a list
	 * of 2 shows the first two tabs with those names and hides the last two. An empty list hides
	 * every tab while the default fragment stays shown, and a list longer than 4 matches no
	 * branch, leaving the tabs as they were.
	 */
	public void SetAlbumInfo(List<PhotoCategory> info) {
		if (info.size() == 0) {
			group_daishiyong.setVisibility(View.GONE);
			group_daifukuan.setVisibility(View.GONE);
			group_daipingjia.setVisibility(View.GONE);
			group_tuikuanshouhou.setVisibility(View.GONE);
		} else if (info.size() == 1) {
			group_daishiyong.setVisibility(View.VISIBLE);
			group_daishiyong.setText(info.get(0).Name);
			group_daifukuan.setVisibility(View.GONE);
			group_daipingjia.setVisibility(View.GONE);
			group_tuikuanshouhou.setVisibility(View.GONE);
		} else if (info.size() == 2) {
			group_daishiyong.setVisibility(View.VISIBLE);
			group_daifukuan.setVisibility(View.VISIBLE);
			group_daishiyong.setText(info.get(0).Name);
			group_daifukuan.setText(info.get(1).Name);
			group_daipingjia.setVisibility(View.GONE);
			group_tuikuanshouhou.setVisibility(View.GONE);
		} else if (info.size() == 3) {
			group_daishiyong.setVisibility(View.VISIBLE);
			group_daifukuan.setVisibility(View.VISIBLE);
			group_daipingjia.setVisibility(View.VISIBLE);
			group_daishiyong.setText(info.get(0).Name);
			group_daifukuan.setText(info.get(1).Name);
			group_daipingjia.setText(info.get(2).Name);
			group_tuikuanshouhou.setVisibility(View.GONE);
		} else if (info.size() == 4) {
			group_daishiyong.setVisibility(View.VISIBLE);
			group_daifukuan.setVisibility(View.VISIBLE);
			group_daipingjia.setVisibility(View.VISIBLE);
			group_tuikuanshouhou.setVisibility(View.VISIBLE);
			group_daishiyong.setText(info.get(0).Name);
			group_daifukuan.setText(info.get(1).Name);
			group_daipingjia.setText(info.get(2).Name);
			group_tuikuanshouhou.setText(info.get(3).Name);
		}
	}

}
