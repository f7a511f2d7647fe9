/*
 * Wraps a remote service API for an Android app: callers pass a request string and an RxJava
 * Subscriber, and the response comes back on the main thread. Nearly every public method gets an
 * Observable from Net.getService(); a few use NetShop.getService() or Net.getService2() instead.
 * Each one runs the network work on the IO scheduler, moves delivery to the Android main thread,
 * subscribes the caller's Subscriber and hands the resulting Subscription to one static
 * CompositeSubscription. getJSONParam builds a request string by serializing a parameter map and
 * passing it through AESOperator, and replaceBlank strips whitespace from that output. Two methods
 * bypass RxJava and send plain HTTP requests through a shared AsyncHttpClient, reporting to a
 * loopj response handler.
 */
package com.ixvafen.guomilife.utils;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixvafen.guomilife.model.AllCategory;
import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.Analysis;
import com.ixvafen.guomilife.model.AreaSheng;
import com.ixvafen.guomilife.model.AreaShi;
import com.ixvafen.guomilife.model.BanBen;
import com.ixvafen.guomilife.model.Bank;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.model.CheckPayPassword_Result;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.model.ChildrenItem;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.CreateOrder;
import com.ixvafen.guomilife.model.DianPu;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.GroupItem;
import com.ixvafen.guomilife.model.Index;
import com.ixvafen.guomilife.model.Livery;
import com.ixvafen.guomilife.model.Message;
import com.ixvafen.guomilife.model.MingDianQiangGou;
import com.ixvafen.guomilife.model.MyAddress;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.Order;
import com.ixvafen.guomilife.model.OrderNew;
import com.ixvafen.guomilife.model.PhotoCategory;
import com.ixvafen.guomilife.model.PingJia;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.model.RecommendForJifen;
import com.ixvafen.guomilife.model.SecondCate;
import com.ixvafen.guomilife.model.SelectBasket_Shop;
import com.ixvafen.guomilife.model.SelectProductByIdBean;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.model.ShopDetail;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;
import com.ixvafen.guomilife.model.ShouYe_MingDianImageInfo;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.model.ShouYe_RecomendProduct;
import com.ixvafen.guomilife.model.TiXianJiLu;
import com.ixvafen.guomilife.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * All state is static and this class never creates an instance of itself. The Gson instance, the
 * two schedulers, the HTTP client and the subscription set are shared by every caller in the
 * process, so changing any of them affects every request.
 */
public class HttpUtils {

	/**
	 * method:function序列化成Json字符串
	 * 
	 */
	private static Gson gson = new Gson();

	/**
	 * RxJava生命周期管理
	 * */
	protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();

	/**
	 * RxJava 事件在IO线程执行，，，RxJava返回在主线程
	 */
	private static Scheduler sc1 = Schedulers.io();
	/**
	 * sc1 is RxJava's IO scheduler, a cached thread pool for blocking work, so each network call
	 * runs off the UI thread. sc2 is the Android main-thread scheduler, so onNext, onError and
	 * onCompleted of every Subscriber passed to this class run on the UI thread and may update
	 * views directly.
	 */
	private static Scheduler sc2 = AndroidSchedulers.mainThread();
	/** Asynchttp请求数据 * */
	private static AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * 登录服务
	 * 
	 */
	public static void LoginService(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		// The order of the chain matters. subscribeOn(sc1) decides where the request executes,
		// observeOn(sc2) moves the response and any error to the main thread, and subscribe starts
		// the call at once and returns the Subscription that addSubscription keeps. dest reaches
		// the service method unchanged and is not validated here. Errors emitted by the request
		// arrive in the Subscriber's onError on the main thread; they are not thrown from this
		// method.
		addSubscription(Net.getService().Login(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 登录服务
	 * 
	 */
	public static void login(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		// Makes the same Login service call with the same scheduling as LoginService, so callers
		// can use either one.
		addSubscription(Net.getService().Login(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 注册
	 */
	public static void regist(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		// Registration uses the same BaseEntityRes<User> result type as login, so one Subscriber
		// class can handle both responses.
		addSubscription(Net.getService().Regist(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 忘记密码
	 */
	public static void ChangePassword(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		addSubscription(Net.getService().ChangePassword(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 更改密码(通过旧密码)
	 */
	public static void ChangePasswordByOld(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		addSubscription(Net.getService().ChangePasswordByOld(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/** 设置支付密码 * */
	public static void SetPayPassword(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		addSubscription(Net.getService().SetPayPassword(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/** 修改支付密码 * */
	public static void ChangePayPassword(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		addSubscription(Net.getService().ChangePayPassword(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/** 验证支付密码 * */
	public static void CheckPayPassword(String dest,
			Subscriber<BaseEntityRes<CheckPayPassword_Result>> callback) {
		// Unlike the other password calls, this one is typed to CheckPayPassword_Result. Its
		// Subscriber must be declared with that payload type, or the call will not compile.
		addSubscription(Net.getService().CheckPayPassword(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 上传图片
	 */
	public static void UpLoadImage(String fileName, String filestream,
			Subscriber<BaseEntityRes<Shop>> callback) {
		// File name and file content are two separate String arguments, forwarded to the service
		// in that order. Swapping them would still compile, because both are String.
		addSubscription(Net.getService().UpLoadImage(fileName, filestream)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 上传图片
	 */
	public static void upload(String fileName, String filestream,
			Subscriber<BaseEntityRes<Shop>> callback) {
		// Same two-argument shape as UpLoadImage but calls the service's upload method. Which
		// endpoint is reached depends on which of the two methods the caller picks.
		addSubscription(Net.getService().upload(fileName, filestream)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 上传图片
	 */
	public static void shangchuantouxiang(String dest,
			Subscriber<BaseEntityRes<Shop>> callback) {
		// Sends one dest string to Sctx instead of separate name and content arguments. The result
		// is typed to Shop, like the other two upload methods.
		addSubscription(Net.getService().Sctx(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 根据城市名查找城市Id
	 */
	public static void SelectAreaByName(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().SelectAreaByName(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 根据设置城市
	 */
	public static void SelectAreaListById(String dest,
			Subscriber<BaseEntityRes<ArrayList<CityInfo>>> callback) {
		// Delegates to the service method SelectArSelectAreaListByIdeaByName. Searching the
		// service for this wrapper's own name will not find the call it makes.
		addSubscription(Net.getService().SelectArSelectAreaListByIdeaByName(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 首页滚动广告
	 */
	public static void SelectAdvertisementSecond(String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_ADLunBoInfo>>> callback) {
		addSubscription(Net.getService().SelectAdvertisementSecond(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 首页滚动广告
	 */
	public static void SelectAdvertisement(String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_ADLunBoInfo>>> callback) {
		addSubscription(Net.getService().SelectAdvertisement(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * Third variant of the carousel request. It differs from SelectAdvertisement and
	 * SelectAdvertisementSecond only in the service method it calls. All three deliver the same
	 * list type, so one Subscriber class can serve any of them.
	 */
	public static void SelectAdvertisementNew(String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_ADLunBoInfo>>> callback) {
		addSubscription(Net.getService().SelectAdvertisementNew(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 首页名店抢购
	 */
	public static void SelectPanicBuyingByAreaId(String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_MingDianImageInfo>>> callback) {
		addSubscription(Net.getService().SelectPanicBuyingByAreaId(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 商品种类
	 */
	public static void SelectProductCategory(String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>> callback) {
		addSubscription(Net.getService().SelectProductCategory(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 首页商品种类使用获取图片
	 */
	public static void GetPicture(String dest,
			Subscriber<BaseEntityRes<ShouYe_ProductCategory>> callback) {
		addSubscription(Net.getService().GetPicture(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 首页根据地区ID获取推荐菜谱
	 */
	public static void SelectRecomendProductByAreaId(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_RecomendProduct>>> callback) {
		addSubscription(Net.getService().SelectRecomendProductByAreaId(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 今日推荐
	 */
	public static void SelectTodayRecommend(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_RecomendProduct>>> callback) {
		addSubscription(Net.getService().SelectTodayRecommend(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 全部分类菜谱
	 */
	public static void SelectProductByCategoryId(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<CaiDanList>>> callback) {
		addSubscription(Net.getService().SelectProductByCategoryId(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 线上热卖
	 */
	public static void onLineBargainLimit(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<CaiDanList>>> callback) {
		addSubscription(Net.getService().onLineBargainLimit(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * Calls a different service method from SelectProductByCategoryId and expects
	 * RecommendForJifen items rather than CaiDanList. Subscribers therefore cannot be shared
	 * between the two.
	 */
	public static void SelectProductByCategoryId2(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<RecommendForJifen>>> callback) {
		addSubscription(Net.getService().SelectProductByCategoryId2(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 全部分类菜谱
	 */
	public static void SelectProductByCategoryIdNew(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<Product>>> callback) {
		addSubscription(Net.getService().SelectProductByCategoryIdNew(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 商家广告
	 */
	public static void getAdvertiseList(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<DianPuNew>>> callback) {
		addSubscription(Net.getService().getAdvertiseList(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 积分推荐
	 */
	public static void SelectJiFenChanPin(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<RecommendForJifen>>> callback) {
		addSubscription(Net.getService().SelectJiFenChanPin(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 参加限时抢购的名店（数量少，判断是否商品已售罄，未开码）
	 */
	public static void SelectRecomendShop(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<MingDianQiangGou>>> callback) {
		addSubscription(Net.getService().SelectRecomendShop(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 新参加限时抢购的名店（数量少，判断是否商品已售罄，未开码
	 */
	public static void SelectRecomendShopNew(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<DianPuNew>>> callback) {
		addSubscription(Net.getService().SelectRecomendShopNew(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询生活八大分类
	 */
	public static void SelectOtherCategory(String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>> callback) {
		addSubscription(Net.getService().SelectOtherCategory(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 推荐分类下的子分类
	 */
	public static void SelectChildrenCategory(String dest,
			Subscriber<BaseEntityRes<ArrayList<ChildrenCategory>>> callback) {
		addSubscription(Net.getService().SelectChildrenCategory(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 全部分类
	 */
	public static void SelectAllCategory(String dest,
			Subscriber<BaseEntityRes<ArrayList<AllCategory>>> callback) {
		addSubscription(Net.getService().SelectAllCategory(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 大图分类
	 */
	public static void SelectPhotoCategory(String dest,
			Subscriber<BaseEntityRes<ArrayList<PhotoCategory>>> callback) {
		addSubscription(Net.getService().SelectPhotoCategory(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询所有地址
	 */
	public static void SelectAllAddressByUserId(String dest,
			Subscriber<BaseEntityRes<ArrayList<MyAddress>>> callback) {
		addSubscription(Net.getService().SelectAllAddressByUserId(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 保存地址（插入或更新）
	 */
	public static void SaveAddress(String dest,
			Subscriber<BaseEntityRes<MyAddress>> callback) {
		addSubscription(Net.getService().SaveAddress(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 删除地址
	 */
	public static void DeleteAddressById(String dest,
			Subscriber<BaseEntityRes<MyAddress>> callback) {
		addSubscription(Net.getService().DeleteAddressById(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 设置默认地址
	 */
	public static void SetDefaultAddressById(String dest,
			Subscriber<BaseEntityRes<MyAddress>> callback) {
		addSubscription(Net.getService().SetDefaultAddressById(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询购物车
	 */
	public static void SelectBasket(String dest,
			Subscriber<BaseEntityRes<ArrayList<GroupItem>>> callback) {
		// SelectBasket, SelectBasketNew and SelectBasket2 deliver GroupItem, ChildrenItem and
		// SelectBasket_Shop lists respectively. A Subscriber written for one basket query cannot
		// be passed to another.
		addSubscription(Net.getService().SelectBasket(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询购物车
	 */
	public static void SelectBasketNew(String dest,
			Subscriber<BaseEntityRes<ArrayList<ChildrenItem>>> callback) {
		addSubscription(Net.getService().SelectBasketNew(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 立即购买
	 */
	public static void BuildBillNew(String dest,
			Subscriber<BaseEntityRes<OrderNew>> callback) {
		// Typed to OrderNew, whereas lijigoumai, also a buy-now call, is typed to CreateOrder.
		// Code that switches between them must switch Subscriber types too.
		addSubscription(Net.getService().BuildBillNew(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询购物车
	 */
	public static void SelectBasket2(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<SelectBasket_Shop>>> callback) {
		addSubscription(Net.getService().SelectBasket2(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 提交订单
	 */
	public static void TiJiaoBasket(String dest,
			Subscriber<BaseEntityRes<CreateOrder>> callback) {
		addSubscription(Net.getService().TiJiaoBasket(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 购物车加减改变数量
	 */
	public static void carjiajian(String dest,
			Subscriber<BaseEntityRes<Object>> callback) {
		// The payload type is Object, so the Subscriber receives whatever the service layer
		// produces without a model class. It must cast or ignore that value.
		addSubscription(Net.getService().Carjiajian(dest).subscribeOn(sc1).observeOn(sc2)
				.subscribe(callback));
	}

	/**
	 * 查询大商店
	 */
	public static void SelectPageShopList(String dest,
			Subscriber<BaseEntityRes<ArrayList<DianPu>>> callback) {
		addSubscription(Net.getService().SelectPageShopList(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 全部店分类
	 */
	public static void SelectShopIndexNew(String dest,
			Subscriber<BaseEntityRes<ArrayList<DianPuNew>>> callback) {
		addSubscription(Net.getService().SelectShopIndexNew(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查找分类
	 */
	public static void SelectCategory(String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>> callback) {
		addSubscription(Net.getService().SelectCategory(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询钱包余额及账户积分
	 */
	public static void SelectMyWallet(String dest,
			Subscriber<BaseEntityRes<MyWallet>> callback) {
		addSubscription(Net.getService().SelectMyWallet(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 获取扫码充值
	 */
	public static void huoquchagechongzhi(String dest,
			Subscriber<BaseEntityRes<String>> callback) {
		addSubscription(Net.getService().huoquchagechongzhi(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 钱包人充值
	 */
	public static void daodian(String dest,
			Subscriber<BaseEntityRes<String>> callback) {
		addSubscription(Net.getService().daodian(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 钱包人充值回调
	 */
	public static void daodianCallBack(String dest,
			Subscriber<BaseEntityRes> callback) {
		// Uses the raw BaseEntityRes type. The payload comes back as Object, and any typed use in
		// the Subscriber is unchecked.
		addSubscription(Net.getService().daodianCallBack(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 立即购买
	 */
	public static void lijigoumai(String dest,
			Subscriber<BaseEntityRes<CreateOrder>> callback) {
		addSubscription(Net.getService().lijigoumai(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 钱包人所有交易记录
	 */
	public static void SelectAllWalletDetail(String dest,
			Subscriber<BaseEntityRes<MyWallet>> callback) {
		addSubscription(Net.getService().SelectAllWalletDetail(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 提现记录
	 */
	public static void SelectWidthDrawRecord(String dest,
			Subscriber<BaseEntityRes<ArrayList<TiXianJiLu>>> callback) {
		addSubscription(Net.getService().SelectWidthDrawRecord(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 根据省市级联
	 */
	public static void SelectAllArea(String dest,
			Subscriber<BaseEntityRes<ArrayList<AreaSheng>>> callback) {
		addSubscription(Net.getService().SelectAllArea(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 级联获取市区
	 */
	public static void SelectAreaByParentId(String dest,
			Subscriber<BaseEntityRes<ArrayList<AreaShi>>> callback) {
		// Delivers AreaShi items, while SelectAllArea delivers AreaSheng items. The two levels of
		// the area cascade need separate Subscriber types.
		addSubscription(Net.getService().SelectAreaByParentId(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 全部分类菜谱,详细
	 */
	public static void SelectAllProductAndCategoryByAreaId(String dest,
			Subscriber<BaseEntityRes<ArrayList<CaiDanList>>> callback) {
		addSubscription(Net.getService().SelectAllProductAndCategoryByAreaId(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 获得全部分类
	 */
	public static void GetAllCate(String dest,
			Subscriber<BaseEntityRes<ArrayList<AllFenLei>>> callback) {
		addSubscription(Net.getService().GetAllCate(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 获得二级分类
	 */
	public static void GetAllCate2(String dest,
			Subscriber<BaseEntityRes<ArrayList<SecondCate>>> callback) {
		addSubscription(Net.getService().GetAllCate2(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询自己的收藏菜品
	 */
	public static void SelectMyFavProduct(String dest,
			Subscriber<BaseEntityRes<ArrayList<MyFavProduct>>> callback) {
		addSubscription(Net.getService().SelectMyFavProduct(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 删除我的收藏
	 */
	public static void DelFavProduct(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().DelFavProduct(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 收货,评价
	 */
	public static void saveorder(String dest,
			Subscriber<BaseEntityRes<Object>> callback) {
		addSubscription(Net.getService().saveorder(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 收货后的团购评价
	 */
	public static void saveordertuan(String dest,
			Subscriber<BaseEntityRes<String>> callback) {
		addSubscription(Net.getService().saveordertuan(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询自己所有评论
	 */
	public static void SelectAppraiseForBuyer(String dest,
			Subscriber<BaseEntityRes<ArrayList<PingJia>>> callback) {
		addSubscription(Net.getService().SelectAppraiseForBuyer(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询 传入订单类型，类型所对应的所有订单
	 */
	public static void SelectPageBillByUserId(String dest,
			Subscriber<BaseEntityRes<ArrayList<DingDan_DianPu>>> callback) {
		addSubscription(Net.getService().SelectPageBillByUserId(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 删除订单
	 */
	public static void DeleteBill(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		// Like several order, favourite, withdrawal and shop-application actions here, this call
		// declares CityInfo as its payload type. Subscribers for these actions can share that
		// type.
		addSubscription(Net.getService().DeleteBill(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 取消订单
	 */
	public static void CancelBill(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().CancelBill(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 取消订单 & 原因
	 */
	public static void CancelBillNew(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().CancelBillNew(dest).subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 删除订单
	 */
	public static void DeleteBillByBillId(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().DeleteBillByBillId(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 确认收货
	 */
	public static void ReceiveBill(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().ReceiveBill(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询配送人信息，
	 */
	public static void SelectLiveryByBillId(String dest,
			Subscriber<BaseEntityRes<Livery>> callback) {
		addSubscription(Net.getService().SelectLiveryByBillId(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 配送人信息评论
	 */
	public static void AppraiseBill(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().AppraiseBill(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 提现
	 */
	public static void WidthDraw(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().WidthDraw(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询商品信息——主要用于商品加入购物车
	 */
	public static void SelectProductById(String dest,
			Subscriber<BaseEntityRes<SelectProductByIdBean>> callback) {
		addSubscription(Net.getService().SelectProductById(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 创建订单
	 */
	public static void chuangjiandingdan(String dest,
			Subscriber<BaseEntityRes<CreateOrder>> callback) {
		addSubscription(Net.getService().ChuangJianDingDan(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 修改用户信息
	 */
	public static void ChangeInfor(String dest,
			Subscriber<BaseEntityRes<Object>> callback) {
		addSubscription(Net.getService().ChangeInfor(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询积分推荐
	 */
	public static void SelectRecommendForJifen(String dest,
			Subscriber<BaseEntityRes<ArrayList<CaiDanList>>> callback) {
		addSubscription(Net.getService().SelectRecommendForJifen(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 搜索积分产品
	 */
	public static void SeachJiFenChanPin(String dest,
			Subscriber<BaseEntityRes<ArrayList<CaiDanList>>> callback) {
		addSubscription(Net.getService().SeachJiFen(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询余额消息
	 */
	public static void SelectMessage(String dest,
			Subscriber<BaseEntityRes<ArrayList<Message>>> callback) {
		addSubscription(Net.getService().SelectMessage(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 查询版本信息
	 */
	public static void banben(String dest,
			Subscriber<BaseEntityRes<BanBen>> callback) {
		addSubscription(Net.getService().BanBen(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 申请开店
	 */
	public static void ApplyOpenShop(String dest,
			Subscriber<BaseEntityRes<CityInfo>> callback) {
		addSubscription(Net.getService().ApplyOpenShop(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 开店人记录
	 */
	public static void getShareList(String dest,
			Subscriber<BaseEntityRes<ArrayList<Order>>> callback) {
		// Calls getShareList2 on NetShop.getService() rather than Net.getService(). This request
		// goes through the NetShop service, even though its payload type matches the getShareList2
		// wrapper below.
		addSubscription(NetShop.getService().getShareList2(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 开店人记录
	 */
	public static void getShareList2(String dest,
			Subscriber<BaseEntityRes<ArrayList<Order>>> callback) {
		// Same service method name as the previous wrapper, but called on Net.getService().
		addSubscription(Net.getService().getShareList2(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}


	/**
     * 开店人记录
     */
	public static void getShareList3(String dest,
			Subscriber<BaseEntityRes<ArrayList<Order>>> callback) {
		// Calls the service's getShareList. Of the three share-list wrappers, this is the only one
		// that reaches that method on Net.getService().
		addSubscription(Net.getService().getShareList(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}


	/**
	 * 提现
	 */
	public static void withdraw(String dest,
			Subscriber<BaseEntityRes> callback) {
		// Calls withdraw on the service with a raw BaseEntityRes Subscriber. WidthDraw above calls
		// WidthDraw instead and is typed to CityInfo.
		addSubscription(Net.getService().withdraw(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 银行卡记录
	 */
	public static void bank(String dest,
			Subscriber<BaseEntityRes<ArrayList<Bank>>> callback) {
		addSubscription(Net.getService().bank(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 用户收益详情
	 */
	public static void getWithDraw(String dest,
			Subscriber<BaseEntityRes<Order>> callback) {
		addSubscription(Net.getService().getWithDraw(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 分享首页详细
	 */
	public static void getShareIndex(String dest,
			Subscriber<BaseEntityRes<Index>> callback) {
		// Goes through NetShop.getService().share and delivers an Index payload.
		addSubscription(NetShop.getService().share(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 扣除积分
	 */
	public static void deductPoints(String dest,
			Subscriber<BaseEntityRes> callback) {
		// Makes the same NetShop share call that getShareIndex uses, but delivers the response
		// with the raw BaseEntityRes type.
		addSubscription(NetShop.getService().share(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 其他店铺首页
	 */
	public static void getOtherShopIndex(
			String dest,
			Subscriber<BaseEntityRes<ArrayList<CaiDanList>>> callback) {
		addSubscription(Net.getService().getOtherShopIndex(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 评价滚动广告
	 */
	public static void SelectAdvertisement2(String dest,
			Subscriber<BaseEntityRes<ArrayList<ShouYe_ADLunBoInfo>>> callback) {
		addSubscription(Net.getService().SelectAdvertisement2(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));
	}

	/**
	 * 生活分类进入申请页面
	 */
	public static void otherShopApply(String dest,
			Subscriber<BaseEntityRes> callback) {
		addSubscription(Net.getService().otherShopApply(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 获取加密参数格式
	 */
	public static String getJSONParam(String method,
			HashMap<String, Object> params) {
		String json = null;
		// 统一添加
		params.put("key", "YOUR_API_KEY");
		// These puts write into the caller's own map. After the call it also holds key, uid and
		// function, and any entries the caller had under those three names are replaced. A map
		// reused for a later request still carries them.
		params.put("uid", "YOUR_API_UID");
		// 方法
		params.put("function", method);

		// Gson writes the entries in HashMap iteration order, which HashMap does not define. Two
		// maps with the same contents can therefore produce differently ordered JSON. Object
		// values are serialized by their runtime type, so an Integer 3 becomes 3 and a String "3"
		// becomes "3" in quotes.
		json = gson.toJson(params);
		// The length is measured on the plain JSON before encryption. It counts UTF-16 chars, not
		// bytes, so each Chinese character counts as 1, just as each ASCII character does.
		int jlen = json.length();

		try {
			// The text passed to encrypt is the length, an ampersand, then the JSON. For example,
			// a JSON text of 20 characters becomes 20& followed by those 20 characters.
			// replaceBlank then removes every whitespace character from the encrypted output
			// before it is stored back in json.
			json = replaceBlank(AESOperator.getInstance().encrypt(
					jlen + "&" + json));
			// Logs the method name and the final string through ToolsUtil.print on every call that
			// reaches this line.
			ToolsUtil.print("----", "加密参数" + method + "====" + json);
		} catch (Exception e) {
			// If encrypt throws, the stack trace is printed and json still holds the unencrypted
			// JSON from the serialization step. The method returns that JSON in this case, not
			// null.
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * 去掉返回值中的空格回车
	 */
	public static String replaceBlank(String str) {
		// Null input yields an empty string rather than null, so callers can call string methods
		// on the result without a null check.
		String dest = "";
		if (str != null) {
			// The first alternative, \s*, already matches tab, carriage return and newline, and
			// its zero-length matches replace nothing. The net effect is that every whitespace
			// character is removed, so "a b\r\nc" becomes "abc". The pattern is compiled again on
			// each call.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}

	/** 管理每个Observer的订阅 */
	public static void addSubscription(Subscription s) {
		// Each request's Subscription goes into this one static composite and stays there until
		// the composite is cleared or unsubscribed. Once the composite itself is unsubscribed,
		// RxJava 1 unsubscribes anything added later immediately, which would cancel each new
		// request as soon as it starts.
		mCompositeSubscription.add(s);
	}

	/**
	 * Builds a reverse-geocoding query with the second argument first. lngx 116.4 and lngy 39.9
	 * give the prefix returned by Const.host followed by 39.9,116.4&output=json. The request goes
	 * out on the shared AsyncHttpClient and the result comes back through res, outside the RxJava
	 * subscription set.
	 */
	public static void getCityName(AsyncHttpResponseHandler res, String lngx,
			String lngy) {
		String url = Const.host("http://api.map.baidu.com/geocoder?location=") + lngy + ","
				+ lngx + "&output=json";

		client.get(url, res);
	}

	/**
	 * 获取验证码
	 * 
	 */
	public static void sendMessage(AsyncHttpResponseHandler res,
			String neirong, String shoujihao) {
		// neirong and shoujihao are appended to the query exactly as given, with no encoding here.
		// Callers must URL-encode them first, because an & or a space inside them would split or
		// break the query. All other query parameters are fixed in the string.
		String url = Const.host("http://smsapi.c123.cn/OpenPlatform/OpenApi?")+"action=sendOnce&ac=YOUR_SMS_ACCOUNT&authkey=YOUR_SMS_AUTH_KEY&cgid=7903&csid=101&c="
				+ neirong + "&m=" + shoujihao;

		// The whole request travels in the URL's query string; post sends it without a request
		// body.
		client.post(url, res);
	}


	/**
	 * 获取验证码Post
	 * 
	 */
	public static void sendMessagePost(String c,String m,String action,String ac,String cgid,String csid,String authkey, Subscriber<String> callback) {
		// Uses Net.getService2() and a Subscriber<String>, so this response is not wrapped in
		// BaseEntityRes. Each SMS parameter is passed to the service as a separate argument
		// instead of being built into a URL.
		addSubscription(Net.getService2().sendMessagePost(c,m,action,ac,cgid,csid,authkey).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}


	/**
	 * 商店详细
	 */
	public static void getMessage(String dest,
			Subscriber<BaseEntityRes> callback) {
		// Calls the same getShopDetal service method as getShopDetail, but with a raw
		// BaseEntityRes Subscriber. The caller receives the payload as Object.
		addSubscription(Net.getService().getShopDetal(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 用户详细
	 */
	public static void getOtherInfo(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		addSubscription(Net.getService().getOtherInfo(dest).subscribeOn(sc1).observeOn(sc2)
				.subscribe(callback));

	}

	/**
	 * 商店详细
	 */
	public static void getShopDetail(String dest,
			Subscriber<BaseEntityRes<ShopDetail>> callback) {
		// Typed to ShopDetail. Note that the service method it calls is spelled getShopDetal.
		addSubscription(Net.getService().getShopDetal(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 用户是否是好友
	 */
	public static void getIsFriend(String dest,
			Subscriber<BaseEntityRes<User>> callback) {
		addSubscription(Net.getService().getIsFriend(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 获取最新好友
	 */
	public static void addNewFriend(String dest,
			Subscriber<BaseEntityRes<ArrayList<User>>> callback) {
		addSubscription(Net.getService().addNewFriend(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 添加好友
	 */
	public static void applyFriend(String dest,
			Subscriber<BaseEntityRes> callback) {
		addSubscription(Net.getService().applyFriend(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 超市的分类
	 */
	public static void SelectOnLineMarket(String dest,
			Subscriber<BaseEntityRes<ArrayList<AllFenLei>>> callback) {
		addSubscription(Net.getService().SelectOnLineMarket(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 超市商品分类
	 */
	public static void GetOnLineMarketCategory(String dest,
			Subscriber<BaseEntityRes<ArrayList<AllFenLei>>> callback) {
		addSubscription(Net.getService().GetOnLineMarketCategory(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 超市根据分类选择商品
	 */
	public static void GetOnLineMarketCategoryProduct(String dest,
			Subscriber<BaseEntityRes<ArrayList<CaiDanList>>> callback) {
		addSubscription(Net.getService().GetOnLineMarketCategoryProduct(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 超市店列表
	 */
	public static void GetOnLineMarketShopList(String dest,
			Subscriber<BaseEntityRes<ArrayList<Shop>>> callback) {
		addSubscription(Net.getService().GetOnLineMarketShopList(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));
	}

	/**
	 * 商品详情
	 */
	public static void getProductDetail(
			String dest,
			Subscriber<BaseEntityRes<SelectProductByIdBean>> callback) {
		// Uses the same SelectProductByIdBean payload as SelectProductById, so one Subscriber
		// class can handle both responses.
		addSubscription(Net.getService().getProductDetail(dest)
				.subscribeOn(sc1).observeOn(sc2).subscribe(callback));

	}

	/**
	 * 该店是否已收藏
	 */
	public static void getShopIsFavorite(String dest,
			Subscriber<BaseEntityRes<String>> callback) {
		// The favourite state arrives as a String payload, and the caller has to interpret its
		// value.
		addSubscription(Net.getService().getShopIsFavorite(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 收藏商品
	 */
	public static void productFavorite(String dest,
			Subscriber<BaseEntityRes<MyFavProduct>> callback) {
		addSubscription(Net.getService().productFavorite(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 店报告
	 */
	public static void getAnalysis(String dest,
			Subscriber<BaseEntityRes<Analysis>> callback) {
		addSubscription(Net.getService().getAnalysis(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 店时间列表
	 */
	public static void getTimeList(String dest,
			Subscriber<BaseEntityRes<ArrayList<Analysis>>> callback) {
		// getAnalysis and getServiceTime deliver a single Analysis, while this call delivers a
		// list of them. Their Subscribers are not interchangeable.
		addSubscription(Net.getService().getTimeList(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 服务时间
	 */
	public static void getServiceTime(String dest,
			Subscriber<BaseEntityRes<Analysis>> callback) {
		addSubscription(Net.getService().getServiceTime(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 当前商店特色餐品列表
	 */
	public static void getShopSpecialFoodList(String dest,
			Subscriber<BaseEntityRes<ArrayList<Product>>> callback) {
		addSubscription(Net.getService().getShopSpecialFoodList(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}

	/**
	 * 创建特色菜单订单
	 */
	public static void paySpecialFood(String dest,
			Subscriber<BaseEntityRes<String>> callback) {
		// Order creation for special dishes is typed to String, not CreateOrder as in
		// TiJiaoBasket, lijigoumai and chuangjiandingdan. A Subscriber from those flows cannot be
		// reused here.
		addSubscription(Net.getService().paySpecialFood(dest).subscribeOn(sc1)
				.observeOn(sc2).subscribe(callback));

	}
	
	
}
