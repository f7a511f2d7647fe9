/*
 * Shows another user's shop page: a header with photo, background, name, fan count and
 * description, a follow toggle, a cart total and two tabs of fragments. initThings reads the shop
 * id from the intent and starts the profile and follow-state requests. The profile reply fills the
 * header and only then builds the pager, because the tab fragments receive content and minPrice as
 * captured at that moment. The follow action is kept in flag, which getIsFavorite sets and
 * favorite sends, and each onResume recomputes the cart total for this shop.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.viewpagerindicator.TabPageIndicator2;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.GroupItem;
import com.ixvafen.guomilife.model.ShopDetail;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.presenter.OtherShopIndexPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.fragment.OtherShopIndexFragment_AllProducts2;
import com.ixvafen.guomilife.ui.fragment.OtherShopIndexFragment_ShopIntro;
import com.ixvafen.guomilife.utils.Bun;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * @Description:其他人的首页
 *         <p>
 */
public class OtherShopIndexFamousActivity extends ToolBarActivity<OtherShopIndexPresenter> {

	@Bind(R.id.imgHead)
	ImageView imgHead;
	@Bind(R.id.txtName)
	TextView txtName;
	@Bind(R.id.fanhui)
	ImageView fanhui;
	@Bind(R.id.imgTopBack)
	ImageView imgTopBack;
	@Bind(R.id.tabPageIndicator)
	TabPageIndicator2 tabPageIndicator;
	@Bind(R.id.viewPager)
	ViewPager viewPager;
	@Bind(R.id.etSearch)
	EditText etSearch;
	@Bind(R.id.layout_search)
	LinearLayout layoutSearch;
	@Bind(R.id.tv_sygouwuche)
	ImageView tvSygouwuche;
	@Bind(R.id.txtPrice)
	TextView txtPrice;
	@Bind(R.id.title)
	Toolbar rlTitle;
	@Bind(R.id.rlTitle2)
	RelativeLayout rlTitle2;
	@Bind(R.id.collapsing_tool_bar_test_ctl)
	CollapsingToolbarLayout collapsingToolBarTestCtl;
	@Bind(R.id.id_appbarlayout)
	AppBarLayout idAppbarlayout;
	@Bind(R.id.txtFansNum)
	TextView txtFansNum;
	@Bind(R.id.llFocus)
	LinearLayout llFocus;
	@Bind(R.id.txtFocus1)
	TextView txtFocus1;
	@Bind(R.id.txtFocus2)
	TextView txtFocus2;
	@Bind(R.id.txtDescription)
	TextView txtDescription;
	/**
	 * Chooses the starting tab in getDetail: 1 selects the first page, 2 the second, and any other
	 * value keeps the pager's default page.
	 */
	private int position;

	/**
	 * Shop id from the intent extra id. It is sent in the requests, passed to the tab fragments
	 * and passed to the search and cart screens.
	 */
	private String id = "";
	/**
	 * Tab titles filled in initThings. Their count is the adapter's page count.
	 */
	private final ArrayList<String> TITLE = new ArrayList<String>();
	/**
	 * Value sent as flg on the next follow click: 1 while the shop is not followed, 2 once it is.
	 * It stays empty until getIsFavorite has answered.
	 */
	private String flag = "";
	private String minPrice = "";
	private String content = "";
	private String name = "";

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_other_shop_index_famous;
	}

	@Override
	public void initListeners() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only once, so the cart total is refreshed after returning from
		// the cart or any other screen.
		initData();
	}

	private void initData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The basket is queried with the signed-in user's id as shopid, and the result is then
		// filtered for this page's shop below.
		map.put("shopid", "" + BaseApp.getModel().getUserid());
		HttpUtils.SelectBasket(HttpUtils.getJSONParam("SelectBasket", map), new Subscriber<BaseEntityRes<ArrayList<GroupItem>>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(BaseEntityRes<ArrayList<GroupItem>> res) {
				if (res.code == 200) {
					double price = 0;
					// Only the first shop of each basket group counts, with all of its bill
					// details added to the total.
					for (GroupItem groupItem : res.data) {
						// id must hold a decimal integer here, or parseInt throws
						// NumberFormatException inside onNext.
						if (groupItem.getShop().get(0).Id == Integer.parseInt(id)) {
							// Prices are added unrounded, so 12.9 plus 3.5 gives 16.4.
							for (int i = 0; i < groupItem.getShop().get(0).getBillDetailList().size(); i++) {
								price += groupItem.getShop().get(0).getBillDetailList().get(i).getDetailPrice();
							}
						}
					}
					// A zero total, including the case where no group matches, hides the label.
					// Otherwise 0.## prints at most two decimals, so 16.0 shows as 16 and 16.4 as
					// 16.4, followed by the unit character.
					if (price > 0) {
						txtPrice.setVisibility(View.VISIBLE);
						txtPrice.setText(new DecimalFormat("0.##").format(price) + "米");
					} else {
						txtPrice.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	public OtherShopIndexPresenter createPresenter() {
		return new OtherShopIndexPresenter();
	}

	@Override
	protected void initThings(Bundle savedInstanceState) {
		super.initThings(savedInstanceState);
		ButterKnife.bind(this);

		// getStringExtra returns null when the extra is absent, and that null is then sent as the
		// id in the requests below.
		id = getIntent().getStringExtra("id");
		initTitle();
		// Both requests only start here. The pager, the header and the follow label are filled
		// later in their replies.
		getDetail();
		getIsFavorite();

		TITLE.add("全部宝贝");
		TITLE.add("店铺介绍");
	}

	/**
	 * Sends the current flag as flg, so it follows when flag is 1 and unfollows when it is 2. On
	 * success it reloads the follow state, so flag and the label flip for the next click.
	 */
	private void favorite() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("shopid", id);
		map.put("buyerid", BaseApp.getModel().getUserid());
		map.put("flg", flag);
		HttpUtils.getShopDetail(HttpUtils.getJSONParam("Favortite", map), new Subscriber<BaseEntityRes<ShopDetail>>() {


			@Override
			public void onNext(BaseEntityRes<ShopDetail> res) {
				if (res.code == 200) {
					// flag still holds the value that was just sent, and that value picks the
					// toast text.
					if (flag.equals("1")) {
						toast("关注成功");
					} else {
						toast("取消关注");
					}
					getIsFavorite();
				} else {
					ToolsUtil.toast(OtherShopIndexFamousActivity.this, res.error);
				}
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onCompleted() {
			}
		});
	}

	private void getIsFavorite() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("shopid", id);
		map.put("userid", BaseApp.getModel().getUserid());
		HttpUtils.getShopIsFavorite(HttpUtils.getJSONParam("IsFavorite", map), new Subscriber<BaseEntityRes<String>>() {



			@Override
			public void onNext(BaseEntityRes<String> res) {

				if (res.code == 200) {
					// The server reports 0 for not followed, and flag is turned into the opposite
					// action: 0 becomes 1 and any other value becomes 2. txtFocus1 and the
					// txtFocus2 text then show the matching state.
					flag = res.data;
					if (flag.equals("0")) {
						flag = "1";
						txtFocus1.setVisibility(View.VISIBLE);
						txtFocus2.setText("关注");
					} else {
						flag = "2";
						txtFocus1.setVisibility(View.GONE);
						txtFocus2.setText("已关注");
					}

				} else {
					ToolsUtil.toast(OtherShopIndexFamousActivity.this, res.error);
				}


			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onCompleted() {

			}


		});

	}

	private void getDetail() {

		HashMap<String, Object> mapTestt = new HashMap<String, Object>();
		mapTestt.put("id", id);
		HttpUtils.getOtherInfo(HttpUtils.getJSONParam("GetUserMessage", mapTestt), new Subscriber<BaseEntityRes<User>>() {



			@Override
			public void onNext(BaseEntityRes<User> res) {
				if (res.code == 200) {
					User user = res.data;
					name = user.Name;
					// Each space in the description becomes a line break, with a newline after the
					// last piece, so "a b" shows as two lines. An empty or null description shows
					// a fixed default text instead.
					if (!TextUtils.isEmpty(user.getDescription())) {
						String[] str = user.getDescription().split(" ");
						String answer = "";
						for (String string : str) {
							answer += string + "\n";
						}
						txtDescription.setText(answer);
					} else {
						txtDescription.setText("正品保障\n" + "100%海外原装正品：\n" + "所有商品均属海外生产或销售\n" + "因此，所售商品一律为100%海外原装正品");
					}
					txtFansNum.setText(user.FansNum);

					minPrice = user.getMinPrice();

					String path = user.PhotoPath;
					// Relative photo paths get the server prefix; a null PhotoPath is left as is.
					if (path != null && !path.startsWith("http")) {
						path = "http://203.0.113.10/" + user.PhotoPath;
					}
					content = user.Content;
					txtName.setText(name);

					// The background uses BackImage when present and otherwise falls back to the
					// head photo path. The launcher icon shows while an image loads and when
					// loading fails.
					if (!TextUtils.isEmpty(user.BackImage)) {
						String path2 = user.BackImage;
						if (!path2.startsWith("http")) {
							path2 = "http://203.0.113.10/" + user.BackImage;
						}
						Glide.with(OtherShopIndexFamousActivity.this).load(path2).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgTopBack);
					} else {
						Glide.with(OtherShopIndexFamousActivity.this).load(path).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgTopBack);
					}

					Glide.with(OtherShopIndexFamousActivity.this).load(path).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgHead);

					// The adapter is created only here, after content and minPrice are set,
					// because getItem copies them into the fragment arguments.
					TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());

					// ViewPager raises a limit below 1 to its default of 1, so the neighbouring
					// page is still kept.
					viewPager.setOffscreenPageLimit(0);
					viewPager.setAdapter(adapter);

					tabPageIndicator.setVisibility(View.VISIBLE);
					tabPageIndicator.setViewPager(viewPager);
					tabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

						}

						@Override
						public void onPageSelected(int position) {

						}

						@Override
						public void onPageScrollStateChanged(int state) {

						}
					});
					switch (position) {
						case 1:
							tabPageIndicator.setCurrentItem(0);
							viewPager.setCurrentItem(0);
							break;
						case 2:
							tabPageIndicator.setCurrentItem(1);
							viewPager.setCurrentItem(1);
							break;
						default:
							break;
					}



				} else {
					ToolsUtil.toast(OtherShopIndexFamousActivity.this, res.error);
				}
			}

			@Override
			public void onError(Throwable e) {
				// Failures are only logged. The header stays empty and no pager is set up.
				ToolsUtil.print("----", "获取用户详情：" + e.getMessage());
			}

			@Override
			public void onCompleted() {

			}


		});

	}

	@Override
	protected CharSequence provideTitle() {
		return "";
	}

	public void initTitle() {
		fanhui = (ImageView) findViewById(R.id.fanhui);
	}

	@OnClick({R.id.fanhui, R.id.etSearch, R.id.layout_search, R.id.tv_sygouwuche, R.id.llFocus})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.fanhui:
				finish();
				break;
			case R.id.etSearch:
			// Both the search field and the surrounding layout open in-shop search for this shop
			// id.
			case R.id.layout_search:
				// 店内搜索
				startActivity(OtherShopIndexSearchActivity.class, new Bun().putString("shopid", id).ok());
				break;
			case R.id.tv_sygouwuche:
				startActivity(GouWuCheActivityFruit.class, new Bun().putString("shopid", id).ok());
				break;
			case R.id.llFocus:
				// Following needs a signed-in user. Otherwise the login screen opens and no follow
				// request is sent.
				if (isLoged()) {
					favorite();
				} else {
					Intent intent = new Intent();
					intent.setClass(this, D1_LoginActivity.class);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}


	/**
	 * A user id of 0 counts as not signed in.
	 */
	public boolean isLoged() {
		return BaseApp.getModel().getUserid() != 0;
	}

	/**
	 * Pager with one page per title: position 0 shows all products, and any other position shows
	 * the shop intro.
	 */
	class TabPageIndicatorAdapter extends FragmentPagerAdapter {

		public TabPageIndicatorAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			if (position == 0) {
				fragment = new OtherShopIndexFragment_AllProducts2();
			} else {
				fragment = new OtherShopIndexFragment_ShopIntro();
			}
			// Each fragment gets its tab title plus the shop id, content and minPrice as they are
			// when the page is created.
			Bundle args = new Bundle();
			args.putString("arg", TITLE.get(position));
			args.putString("id", id);
			args.putString("content", content);
			args.putString("minPrice", minPrice);
			fragment.setArguments(args);
			return fragment;

		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps any position inside TITLE; with two titles, position 3 maps to
			// index 1. An empty TITLE would make this divide by zero.
			return TITLE.get(position % TITLE.size());
		}

		@Override
		public int getCount() {
			return TITLE.size();
		}

	}
}
