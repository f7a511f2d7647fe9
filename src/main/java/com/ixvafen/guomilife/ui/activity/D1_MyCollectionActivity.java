/*
 * Hosts the favourites screen: clicks on the rows passed to setListener swap which collection
 * fragment fills collection_fragment and set which of three header labels is highlighted, while
 * the edit row turns the current fragment's checkboxes on or off. whichFragment records the last
 * fragment placed, so the edit toggle reaches the right instance, and every replace must update
 * it. The fragments are built once per activity and reused on each switch.
 */
package com.ixvafen.guomilife.ui.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.fragment.D1_Collection_GroupFragment;
import com.ixvafen.guomilife.ui.fragment.D1_Collection_JiFenShangPinFragment;
import com.ixvafen.guomilife.ui.fragment.D1_Collection_ShangJiaFragment;

public class D1_MyCollectionActivity extends BaseActivity2{
/**
 * 集团采购
 */
	private LinearLayout collection_group;
	private RelativeLayout collection_bianji;
	
	private TextView collection_bianji_text;
	private TextView group_tuangou;
	private TextView group_shangjia;
	private TextView group_shangcheng;
	
	/**
	 * 积分商品
	 */
	private LinearLayout collection_jifenshangpin;
	/**
	 * 商家
	 */
	private LinearLayout collection_shangjia;
	
	private ImageView fanhui;
	
	public static int collection_group_tuangou = 0;
	public static int collection_group_shangjia = 0;
	public static int collection_group_shangcheng = 0;
	
	/**
	 * Starts as shangJiaFragment to match the fragment placed by initView; the toggle compares it
	 * against three literal names, so any other value changes only the label.
	 */
	private String whichFragment = "shangJiaFragment";
	/**
	 * Built together with the activity and reused by every replace, so switching back shows the
	 * same object rather than a new one.
	 */
	D1_Collection_GroupFragment groupFragment = new D1_Collection_GroupFragment();
	D1_Collection_JiFenShangPinFragment jiFenShangPinFragment = new  D1_Collection_JiFenShangPinFragment();
	D1_Collection_ShangJiaFragment shangJiaFragment = new  D1_Collection_ShangJiaFragment();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d1_mycollection);
	}
	@SuppressLint("NewApi")
	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		
		collection_group = (LinearLayout) findViewById(R.id.collection_group);
		collection_bianji = (RelativeLayout) findViewById(R.id.collection_bianji);
		collection_bianji_text = (TextView) findViewById(R.id.collection_bianji_text);
		group_tuangou = (TextView) findViewById(R.id.group_tuangou);
		group_shangjia = (TextView) findViewById(R.id.group_shangjia);
		group_shangcheng = (TextView) findViewById(R.id.group_shangcheng);
		collection_jifenshangpin = (LinearLayout) findViewById(R.id.collection_jifenshangpin);
		collection_shangjia = (LinearLayout) findViewById(R.id.collection_shangjia);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		
		setListener(collection_group,collection_bianji,collection_jifenshangpin,collection_shangjia,fanhui);
		// Places the shangJia fragment as the first content and highlights group_shangjia, in step
		// with the starting whichFragment.
		FragmentManager manager=getFragmentManager();
		FragmentTransaction transaction=manager.beginTransaction();
		transaction.replace(R.id.collection_fragment, shangJiaFragment);
		transaction.commit();
		group_tuangou.setSelected(false);
		group_shangjia.setSelected(true);
		group_shangcheng.setSelected(false);
		
	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// One transaction is opened on every click and committed after the switch, even for back
		// and the edit toggle, where it holds no operation.
		FragmentManager manager=getFragmentManager();
		FragmentTransaction transaction=manager.beginTransaction();
	super.onClick(v);
	switch (v.getId()) {
	case R.id.fanhui:
		finish();
		break;
	case R.id.collection_bianji:
		// The label text is itself the edit state: 编辑 shows the checkboxes and becomes 取消, 取消
		// hides them and returns to 编辑, and any other text changes nothing.
		if (collection_bianji_text.getText().toString().equals("编辑")) {//开启编辑状态
			if (whichFragment.equals("groupFragment")) {
				groupFragment.changeCheckBoxVisiblity(true);
			}else if (whichFragment.equals("jiFenShangPinFragment")) {
				jiFenShangPinFragment.changeCheckBoxVisiblity(true);
			}else if (whichFragment.equals("shangJiaFragment")) {
				shangJiaFragment.changeCheckBoxVisiblity(true);
			}
			collection_bianji_text.setText("取消");
		}else if (collection_bianji_text.getText().toString().equals("取消")) {
			if (whichFragment.equals("groupFragment")) {
				groupFragment.changeCheckBoxVisiblity(false);
			}else if (whichFragment.equals("jiFenShangPinFragment")) {
				jiFenShangPinFragment.changeCheckBoxVisiblity(false);
			}else if (whichFragment.equals("shangJiaFragment")) {
				shangJiaFragment.changeCheckBoxVisiblity(false);
			}
			collection_bianji_text.setText("编辑");
		}
		
		break;
	case R.id.collection_group://集团采购
		// The static flag on the fragment class is set to true before the replace, so the fragment
		// finds it set when it is shown again.
		D1_Collection_ShangJiaFragment.isFrist2 = true;
		transaction.replace(R.id.collection_fragment, shangJiaFragment);
		whichFragment = "shangJiaFragment";
		group_tuangou.setSelected(true);
		group_shangjia.setSelected(false);
		group_shangcheng.setSelected(false);
		break;
	case R.id.collection_jifenshangpin://积分商品
		D1_Collection_GroupFragment.isFrist = true;
		transaction.replace(R.id.collection_fragment, groupFragment);
		whichFragment = "groupFragment";
		group_tuangou.setSelected(false);
		group_shangjia.setSelected(false);
		group_shangcheng.setSelected(true);
		break;
	case R.id.collection_shangjia://商家
		D1_Collection_ShangJiaFragment.isFrist2 = true;
		transaction.replace(R.id.collection_fragment, shangJiaFragment);
		whichFragment = "shangJiaFragment";
		group_tuangou.setSelected(false);
		group_shangjia.setSelected(true);
		group_shangcheng.setSelected(false);
		break;
	default:
		break;
	}
	transaction.commit();
	
}
	
	public void changeTextViewTitleCount() {
	}
	
	/**
	 * Resets the label to 编辑 without touching any fragment's checkboxes, bringing the label back
	 * in line after a caller has hidden them.
	 */
	public void changeTextViewbianji(){
		collection_bianji_text.setText("编辑");
	}
}
