/*
 * Shows a city picker: a pinyin-sorted, letter-indexed list of every city, a header with the
 * currently located city and up to three recently chosen ones, and a substring search box. City
 * data comes from the bundled city.json asset, or from the server when that yields nothing.
 * initData_fwq and SheZheShuJu flatten and sort it before the adapter is attached. Location
 * arrives asynchronously from the AMap client, or through the LocationUtil observer path, and
 * fills lat, lng and the header's city label. Every pick ends the activity with result code 1 and
 * a "cityname" extra; list and search picks also carry id and coordinates and are saved to the
 * recent-city table.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.dbhelper.RecentCityOpenHelper;
import com.ixvafen.guomilife.model.AreaSheng;
import com.ixvafen.guomilife.model.AreaShi;
import com.ixvafen.guomilife.model.SortModel;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.adapter.SortAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CharacterParser;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.LocationObsever;
import com.ixvafen.guomilife.utils.LocationUtil;
import com.ixvafen.guomilife.utils.PinyinComparator;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.SideBar;
import com.ixvafen.guomilife.utils.Tools;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class A1_01_CityActivity extends ToolBarActivity implements View.OnClickListener{

	private final String TAG = "A1_01_CityActivity";

	private File mFile;
	private File mFolder;

	/**
	 * Flat list of every AreaShi from all loaded AreaSheng entries, scanned by the search button;
	 * it is assigned only in initData_fwq, so it stays null until the city data has been loaded.
	 */
	private List<AreaShi> allAreaShis;

	private ListView sortListView;
	// 搜索
	private EditText et_soucity;
	View headerView;
	private TextView tv_dangqiancity;
	private TextView tv_citysearch;
	private TextView tv_zj1;
	private TextView tv_zj2;
	private TextView tv_zj3;
	private TextView tv_findcityname;
	/**
	 * Name of the last chosen city, set just before each result Intent is built.
	 */
	String citynamex;
	String area_idx;
	private ImageView fanhui;
	/**
	 * Coordinates kept as strings, written by the AMap listener or by setLocationDes; they stay
	 * null until a fix arrives, so result extras can carry null lat and lng.
	 */
	String lng;
	String lat;
	/**
	 * Result code sent on every successful pick. Its value 1 equals Activity.RESULT_FIRST_USER,
	 * not RESULT_OK (-1), so the caller must compare against 1; the cancelling paths send 0.
	 */
	private int result_ok = 1;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(0, new Intent());
		finish();
	}
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	/**
	 * Unsorted city rows built by initData_fwq; filledData fills in their sort letters in place.
	 */
	private List<SortModel> SourceDateList;
	private SideBar sideBar;
	private TextView dialog;
	private SortAdapter adapter;
	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_b1_01_map;
	}

	//高德定位
	private AMapLocationClient mlocationClient;
	public AMapLocationClientOption mLocationOption = null;
	private DiaryLocationObsever mObs = null;//异步回调
	LocationUtil mLocationUtil;
	private String city_Name;
	private RecentCityOpenHelper recentCityOpenHelper;
	/**
	 * Up to three city names, newest first, appended by SelectCity.
	 */
	private List<String> recentCityList;
	@Override
	public void initListeners() {
	}
	/**
	 * Ends up as the same list object as SourceDateList, sorted in place and handed to the
	 * adapter.
	 */
	private List<SortModel> SourceDateList1;
	@Override
	protected void initThings(Bundle savedInstanceState) {
		super.initThings(savedInstanceState);
		// Location is requested before initView; the listener writes tv_findcityname, which
		// initView assigns immediately afterwards in this call.
		GaoDe_DingWei();
		initView();
		// On a read failure getJson returns an empty string, new JSONObject then throws, and
		// areaShengs keeps its empty initial list, which sends control to the server branch below.
		String citydata = getJson(this, "city.json");
		try {
			JSONObject jsonObject = new JSONObject(citydata);
			JSONArray array = jsonObject.getJSONArray("data");
			areaShengs = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<AreaSheng>>(){}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// areaShengs is not null here: its field initializer creates an empty list at
		// construction, before initThings runs, and Gson maps a JSON array to a list.
		if(areaShengs.size() > 0){
			initData_fwq();// 本地的数据
		}else {
			SelectAllArea();// 来自服务器的数据
		}
	}
	@Override
	public BasePresenterImp createPresenter() {
		return null;
	}

	private void initView() {
		headerView = LayoutInflater.from(this).inflate(
				R.layout.cityheader, null);
		// 当前点位城市
		tv_findcityname = (TextView) headerView
				.findViewById(R.id.tv_findcityname);
		tv_zj1 = (TextView) headerView.findViewById(R.id.tv_zj1);
		tv_zj2 = (TextView) headerView.findViewById(R.id.tv_zj2);
		tv_zj3 = (TextView) headerView.findViewById(R.id.tv_zj3);

		sortListView = (ListView) this.findViewById(R.id.country_lvcountry);
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) this.findViewById(R.id.sidrbar);
		dialog = (TextView) this.findViewById(R.id.dialog);
		et_soucity = (EditText) this.findViewById(R.id.et_soucity);
		tv_citysearch = (TextView) this.findViewById(R.id.tv_citysearch);
		et_soucity.requestFocus();

		fanhui = (ImageView) findViewById(R.id.fanhui);
		fanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(0, new Intent());
				finish();
			}
		});
		// 最近访问城市的数据库
		this.recentCityOpenHelper = new RecentCityOpenHelper(this);
		recentCityList = new ArrayList<>();
		// SelectCity must run after recentCityList is created because it appends to it. A label is
		// shown only for an entry that exists: with two stored names, tv_zj1 and tv_zj2 become
		// visible and tv_zj3 keeps its layout visibility.
		SelectCity();
		if (recentCityList.size() > 0){
			tv_zj1.setVisibility(View.VISIBLE);
			tv_zj1.setText(recentCityList.get(0));
			if (recentCityList.size() > 1){
				tv_zj2.setVisibility(View.VISIBLE);
				tv_zj2.setText(recentCityList.get(1));
			}
			if (recentCityList.size() > 2){
				tv_zj3.setVisibility(View.VISIBLE);
				tv_zj3.setText(recentCityList.get(2));
			}
		}
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position + sortListView.getHeaderViewsCount());
				}

			}
		});

		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i,
									long l) {
				// 列表第0项是头部视图，所以数据下标为 i - 1
				Intent mapit = new Intent();
				// Position 0 is the header and is ignored. The result carries the name, the
				// SortModel's city number, the current coordinates and fromcitylist=true, and the
				// name is then moved to the top of the recent-city table.
				if (i > 0){
					citynamex = ((SortModel) adapter.getItem(i - 1)).getCityname();
					mapit.putExtra("cityname", citynamex);
					mapit.putExtra("cityid", ((SortModel) adapter.getItem(i - 1)).getCitynum());
					mapit.putExtra("lng", lng);
					mapit.putExtra("lat", lat);
					mapit.putExtra("fromcitylist", true);
					setResult(result_ok, mapit);
					finish();
					InsertCity(citynamex);
				}
			}
		});
		// These five views share the activity's onClick; the recent and located labels return only
		// their displayed text.
		tv_findcityname.setOnClickListener(this);
		tv_zj1.setOnClickListener(this);
		tv_zj2.setOnClickListener(this);
		tv_zj3.setOnClickListener(this);
		tv_citysearch.setOnClickListener(this);

	}

	/**
	 * 为ListView填充数据
	 */
	private List<SortModel> filledData(List<SortModel> date) {
		// Sets each row's sort letter from the first character of its name's pinyin, upper-cased:
		// a pinyin starting with "b" gives "B", and anything outside A–Z gives "#". Rows are
		// changed in place and the same list is returned for the sort in SheZheShuJu.
		for (int i = 0; i < date.size(); i++) {
			SortModel sortModel = date.get(i);
			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(date.get(i).getCityname());
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
		}
		return date;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 当前点位城市
		case R.id.tv_findcityname:
			citynamex = tv_findcityname.getText().toString();
			Intent mapit = new Intent();
			mapit.putExtra("cityname", citynamex);
			setResult(result_ok, mapit);
			finish();
			break;
		// 最近常去的三个城市
		case R.id.tv_zj1:
			citynamex = tv_zj1.getText().toString();
			Intent mapit1 = new Intent();
			mapit1.putExtra("cityname", citynamex);
			setResult(result_ok, mapit1);
			finish();
			break;

		case R.id.tv_zj2:
			citynamex = tv_zj2.getText().toString();
			Intent mapit2 = new Intent();
			mapit2.putExtra("cityname", citynamex);
			setResult(result_ok, mapit2);
			finish();
			break;

		case R.id.tv_zj3:
			citynamex = tv_zj3.getText().toString();
			Intent mapit3 = new Intent();
			mapit3.putExtra("cityname", citynamex);
			setResult(result_ok, mapit3);
			finish();
			break;

		// 搜索
		case R.id.tv_citysearch:
			// jieguo stays 1 unless at least one city name contains the typed text. The match is a
			// plain substring test, so each matching city opens its own confirmation dialog;
			// typing a character shared by three city names opens three dialogs.
			int jieguo = 1;
			if (!TextUtils.isEmpty(et_soucity.getText().toString())) {
				String sscs = et_soucity.getText().toString();
				for (int i = 0; i < allAreaShis.size(); i++) {
					if (allAreaShis.get(i).Name.contains(sscs)) {
						jieguo = 0;

						final String cityjieguo = allAreaShis.get(i).Name;
						final int cityjieguoid = allAreaShis.get(i).Id;
					    CustomDialog.Builder builder = new CustomDialog.Builder(A1_01_CityActivity.this);
					    builder.setMessage("搜索结果：" + allAreaShis.get(i).Name);
					    builder.setPositiveButton("切换", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Confirming returns the same extras as a list pick, using the
								// AreaShi's Id, and records the name as the most recent city.
								Intent mapit = new Intent();
								citynamex = cityjieguo;
								mapit.putExtra("cityname", citynamex);
								mapit.putExtra("cityid", cityjieguoid);
								mapit.putExtra("lng", lng);
								mapit.putExtra("lat", lat);
								mapit.putExtra("fromcitylist", true);
								setResult(result_ok, mapit);
								finish();
								InsertCity(citynamex);
							}
						});
					    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
					    builder.create().show();
					}
				}
			} else {
				ToolsUtil.toast(A1_01_CityActivity.this, "搜索内容不能为空!");
			}
			if (jieguo > 0) {
				Toast.makeText(A1_01_CityActivity.this, "没有搜到您要搜索的城市", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	/**
	 * Sets up the AMap client in high-accuracy mode with 2000 ms updates. The listener ignores
	 * null results and non-zero error codes. On the first successful fix it stores latitude and
	 * longitude as strings, stops further updates and shows the reported city in the header.
	 */
	public void GaoDe_DingWei() {

		//初始化client
		mlocationClient = new AMapLocationClient(this);
		mLocationOption = new AMapLocationClientOption();
		//设置定位监听
		mlocationClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation amapLocation) {
				if (amapLocation != null) {
					if (amapLocation.getErrorCode() == 0) {
						//定位成功回调信息，设置相关消息
						amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
						lat = amapLocation.getLatitude() + "";//获取纬度
						lng = amapLocation.getLongitude() + "";//获取经度
						amapLocation.getAccuracy();//获取精度信息
						city_Name = amapLocation.getCity();
						mlocationClient.stopLocation();
						tv_findcityname.setText(city_Name);

					}
				}

			}
		});
		//设置为高精度定位模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置定位间隔(毫秒)
		mLocationOption.setInterval(2000);
		mlocationClient.setLocationOption(mLocationOption);
		//开启定位
		mlocationClient.startLocation();

	}

	/**
	 * Alternative location path: LocationUtil reports through DiaryLocationObsever, which feeds
	 * setLocationDes. This method also hands the dialog TextView to the side bar.
	 */
	@SuppressWarnings("static-access")
	public void DingWei_LatLng(){
		mObs = new DiaryLocationObsever();
		mLocationUtil = new LocationUtil();
		mLocationUtil.initiLocationUtil(this, mObs);
		mLocationUtil.RefreshGPS(true);

		sideBar.setTextView(dialog);
	}

	/**
	 * 标题
	 */
	@Override
	protected CharSequence provideTitle() {
		return "选择城市";
	}

	/**
	 * Handles the reverse lookup started in setLocationDes, closing the request dialog first. A
	 * "status" of "OK" puts result.addressComponent.city into the header, and a "resultcode" of
	 * "1" reads row.result.addressComponent.city into citynamex only. A missing key makes
	 * getString throw JSONException, which is caught and skips the remaining checks.
	 */
	JsonHttpResponseHandler res_getCityName = new JsonHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			RequestDailog.closeDialog();
			Tools.Log("res_getAddress=" + response);
			try {
				if (response.getString("status").equals("OK")) {
					citynamex = response.getJSONObject("result")
							.getJSONObject("addressComponent").getString("city");
					tv_findcityname.setText(citynamex);
				} else {
					Toast.makeText(A1_01_CityActivity.this, "定位失败", Toast.LENGTH_LONG).show();
				}
				if (response.getString("resultcode").equals("1")) {
					citynamex = response.getJSONObject("row").getJSONObject("result")
							.getJSONObject("addressComponent").getString("city");
				} else {
					Toast.makeText(A1_01_CityActivity.this, "定位失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			Toast.makeText(A1_01_CityActivity.this, "定位失败", Toast.LENGTH_LONG).show();
			RequestDailog.closeDialog();
		}
	};

	// state: 0 定位有结果, 1 无法定位, 2 收到坐标(des 为 "纬度,经度")
	private void setLocationDes(int state,String des){

		// State 2 is the case that changes fields or sends a request. des is split on the comma,
		// the first part taken as latitude and the second as longitude, and a city lookup is sent.
		// Example: "30.5,114.3" gives lat "30.5" and lng "114.3".
		switch(state){
			case 0:
				if (LocationUtil.getLastLocation().length() > 0) {
				}
				break;
			case 1:
					getString(R.string.cannot_find_location);
				break;
			case 2:
				if(des!=null){
				 String spStr[] = des.split(","); // 分割字符串,取出GPS座标
				 lng = spStr[1];
				 lat = spStr[0];
				HttpUtils.getCityName(res_getCityName,lng,lat);
				}
				break;
		}
	}

	private class DiaryLocationObsever extends LocationObsever{
		@Override
		public void notifyChange(int arg, String des) {
			System.out.println("====notifyChange arg="+arg+"des="+des);
			// Maps LocationUtil codes onto setLocationDes states: 3 and 6 pass the coordinate text
			// as state 2, 5 and 7 become state 0, and 0, 4, 8 and 9 become state 1. Any other code
			// is ignored.
			switch (arg) {
				case 0:
					setLocationDes(1, null);
					break;
				case 3:
					setLocationDes(2, des);
					break;
				case 4:
					setLocationDes(1, null);
					break;
				case 5:
					System.out.println("====get location des="+des);
					setLocationDes(0, null);
					break;
				case 6:
					setLocationDes(2, des);
					break;
				case 7:
					setLocationDes(0, null);
					break;
				case 8:
					setLocationDes(1, null);
					break;
				case 9:
					setLocationDes(1, null);
					break;
			}
		}
	}
	/**
	 * Keeps at most one row per name: a row with the same name is deleted before a new one is
	 * inserted with the current time in milliseconds. Re-picking a city therefore moves it to the
	 * top of SelectCity's newest-first list. Example: with A, B, C stored oldest to newest,
	 * picking A again makes the top three A, C, B.
	 */
	public void InsertCity(String name){
		// 得到具有读写权限的数据库
		SQLiteDatabase db = recentCityOpenHelper.getReadableDatabase();
		//查询是否有相同名字
		Cursor cursor = db.rawQuery("select * from recentcity where name = ?", new String[]{String.valueOf(name)});
		if (cursor.getCount()>0){
			// 删除数据库中的数据
			db.delete("recentcity", "name = ?", new String[]{name});
		}
		db.execSQL("insert into recentcity(name, date) values(?, ?)",
				new Object[]{String.valueOf(name), System.currentTimeMillis()});
		db.close();
	}

	//最近访问的城市
	public void SelectCity(){
		// 得到具有读写权限的数据库
		SQLiteDatabase recentVisitDb = recentCityOpenHelper.getWritableDatabase();
		//查询最新访问的数据
		Cursor cursor = recentVisitDb.rawQuery("select * from recentcity order by date desc limit 0, 3", null);
		//取出每行的数据
		while (cursor.moveToNext()){
			// Reads at most three rows, newest date first, and appends their names to
			// recentCityList in that order.
			String recentVisitCityName = cursor.getString(cursor.getColumnIndex("name"));
			recentCityList.add(recentVisitCityName);
		}
		cursor.close();
		recentVisitDb.close();
	}
	private List<AreaSheng> areaShengs = new ArrayList<>();
	/**
	 * Server fallback: sends the SelectAllArea request with an empty parameter map. On success it
	 * replaces areaShengs and rebuilds the list through initData_fwq.
	 */
	public void SelectAllArea() {
		HashMap<String, Object> map = new HashMap<>();
		String loginOut = HttpUtils.getJSONParam("SelectAllArea", map);
		HttpUtils.SelectAllArea(loginOut, new AsyncSubscriber<ArrayList<AreaSheng>>(this) {
			@Override
			public void onRecevieSuccess(ArrayList<AreaSheng> t) {
				Log.i(TAG,"--->>"+TAG);
				areaShengs = t;
				initData_fwq();// 服务器的数据
			}
		});
	}
	/* 读取assets中的文件内容 */
	public static String getJson(Context mContext, String fileName) {
		// Concatenates the asset's lines without separators, which JSON parsing tolerates. On
		// IOException the buffer is cleared, so the caller gets an empty string, and the result is
		// trimmed.
		StringBuilder sb = new StringBuilder();
		AssetManager am = mContext.getAssets();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					am.open(fileName)));
			String next = "";
			while (null != (next = br.readLine())) {
				sb.append(next);
			}
		} catch (IOException e) {
			e.printStackTrace();
			sb.delete(0, sb.length());
		}
		return sb.toString().trim();
	}
	/**
	 * Reads mFile as a single top-level JSON array and maps it to AreaSheng objects. If the file
	 * is missing, the empty list created at the start is returned; other read or parse errors
	 * propagate to the caller.
	 */
	public ArrayList<AreaSheng> loadCities() throws IOException, JSONException {
		ArrayList<AreaSheng> crimes = new ArrayList<AreaSheng>();
		BufferedReader reader = null;

		try {
			//打开并读取文件
			InputStream in = new FileInputStream(mFile);
			reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder jsonString = new StringBuilder();
			for (String line = null; (line = reader.readLine()) != null;) {
				jsonString.append(line);
			}
			//解析JSON数组
			//生成JSONTokener对象
			JSONArray array = (JSONArray) new JSONTokener(jsonString.toString())
					.nextValue();
			crimes = new Gson().fromJson(array.toString(),
					new TypeToken<ArrayList<AreaSheng>>(){}.getType());

		} catch (FileNotFoundException e) {
			if (reader != null) {
				reader.close();
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		return crimes;
	}
	/**
	 * 所有的城市数据
	 */
	public void initData_fwq() {
		// Rebuilds both lists from scratch: every AreaSheng's Children are appended to
		// allAreaShis, and each child becomes a SortModel holding only its name, in the same
		// order.
		SourceDateList = new ArrayList<SortModel>();
		allAreaShis = new ArrayList<>();
		for (AreaSheng areaSheng : areaShengs){
			allAreaShis.addAll(areaSheng.Children);
		}
		for (AreaShi areaShi : allAreaShis){
			SortModel sortModel = new SortModel();
			sortModel.setCityname(areaShi.Name);
			SourceDateList.add(sortModel);
		}
		SheZheShuJu();
	}

	@SuppressWarnings("static-access")
	public void SheZheShuJu() {
		// Fills sort letters, sorts with pinyinComparator, then attaches a new adapter and the
		// header view built in initView, so initView must have run first.
		SourceDateList1 = new ArrayList<SortModel>();
		// 数据转换成List
		SourceDateList1 = filledData(SourceDateList);
		// 根据a-z进行排序源数据
		Collections.sort(SourceDateList1, pinyinComparator);
		adapter = new SortAdapter(this.getApplicationContext(), SourceDateList1);
		sortListView.setAdapter(adapter);
		sortListView.addHeaderView(headerView);
	}


	@Override
	protected void onDestroy() {
		// Stops and destroys the AMap client and clears the reference. The LocationUtil path is
		// stopped only if DingWei_LatLng created it.
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
			mlocationClient = null;
		}
		if (mLocationUtil != null) {
			mLocationUtil.StopGPS();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key also sends result 0, as the back icon and onBackPressed do.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(0, new Intent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}


}
