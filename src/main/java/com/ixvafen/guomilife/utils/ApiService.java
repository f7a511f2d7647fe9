/*
 * Declares the HTTP calls the app makes, as a Retrofit-style interface whose implementation the
 * library builds at run time, so no method has a body. Almost every method posts one form field
 * named args to an Entry path under one of several .asmx services. Each returns an RxJava
 * Observable of BaseEntityRes that wraps the declared payload type. Many methods share a path, and
 * the method name is never sent, so for a given path the requests differ only in the args string.
 * AsyncSubscriber in this package consumes BaseEntityRes results by checking their code. A few
 * methods break the pattern with other fields, paths or hosts, or with raw String bodies.
 */
package com.ixvafen.guomilife.utils;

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

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

/**
 * Each call returns a cold Observable. No request goes out until it is subscribed, and each new
 * subscription sends the request again. The type argument of BaseEntityRes tells the converter
 * what shape to parse the data part into. Changing a return type here therefore changes how the
 * reply is read. A mismatch with what the server sends shows up as an error delivered to onError,
 * not as a compile error.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("OtherService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> ApplyOpenShop(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> AppraiseBill(@Field("args") String args);

    @FormUrlEncoded
    @POST("OtherService.asmx/Entry")
    Observable<BaseEntityRes<BanBen>> BanBen(@Field("args") String args);

    /**
     * BuildBillNew parses into OrderNew, while ChuangJianDingDan on the same ShopService path
     * parses into CreateOrder. On the wire the two requests differ only in args, so args must be
     * built to get the reply shape declared for each.
     */
    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<OrderNew>> BuildBillNew(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> CancelBill(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> CancelBillNew(@Field("args") String args);

    /**
     * Object leaves the data part untyped. The converter picks a generic representation, and a
     * caller that needs fields from it must inspect it at run time. ChangeInfor and saveorder do
     * the same.
     */
    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<Object>> Carjiajian(@Field("args") String args);

    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<Object>> ChangeInfor(@Field("args") String args);

    /**
     * ChangePassword, ChangePasswordByOld, ChangePayPassword and SetPayPassword all parse into
     * User and share the LoginService Entry path, so on the wire they differ only in the args
     * value.
     */
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> ChangePassword(@Field("args") String args);

    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> ChangePasswordByOld(@Field("args") String args);

    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> ChangePayPassword(@Field("args") String args);

    /**
     * Unlike the other password calls, this one has its own result type, CheckPayPassword_Result,
     * so its reply is not read as User.
     */
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<CheckPayPassword_Result>> CheckPayPassword(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<CreateOrder>> ChuangJianDingDan(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> DelFavProduct(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<MyAddress>> DeleteAddressById(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> DeleteBill(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> DeleteBillByBillId(@Field("args") String args);

    /**
     * GetAllCate and GetAllCate2 post to the same path but parse the reply into different element
     * types, AllFenLei and SecondCate. The args built for each must produce data in the matching
     * shape, or parsing fails and the error reaches onError.
     */
    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<AllFenLei>>> GetAllCate(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<SecondCate>>> GetAllCate2(@Field("args") String args);

    /**
     * The PointService calls from here on cover market categories, products and shops. Each uses a
     * different element type, even though the path is the same.
     */
    @FormUrlEncoded
    @POST("PointService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<AllFenLei>>> GetOnLineMarketCategory(@Field("args") String args);

    @FormUrlEncoded
    @POST("PointService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CaiDanList>>> GetOnLineMarketCategoryProduct(@Field("args") String args);

    @FormUrlEncoded
    @POST("PointService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Shop>>> GetOnLineMarketShopList(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ShouYe_ProductCategory>> GetPicture(@Field("args") String args);

    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> Login(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> ReceiveBill(@Field("args") String args);

    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> Regist(@Field("args") String args);

    /**
     * SaveAddress, DeleteAddressById and SetDefaultAddressById each read one MyAddress back.
     * SelectAllAddressByUserId reads a list of MyAddress.
     */
    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<MyAddress>> SaveAddress(@Field("args") String args);

    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<Shop>> Sctx(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CaiDanList>>> SeachJiFen(@Field("args") String args);

    /**
     * All four SelectAdvertisement variants expect a list of ShouYe_ADLunBoInfo. Three post to
     * IndexService and SelectAdvertisement2 posts to ShopService, so choosing a variant also
     * chooses the service, not just the args.
     */
    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_ADLunBoInfo>>> SelectAdvertisement(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_ADLunBoInfo>>> SelectAdvertisement2(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_ADLunBoInfo>>> SelectAdvertisementNew(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_ADLunBoInfo>>> SelectAdvertisementSecond(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<MyAddress>>> SelectAllAddressByUserId(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<AreaSheng>>> SelectAllArea(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<AllCategory>>> SelectAllCategory(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CaiDanList>>> SelectAllProductAndCategoryByAreaId(@Field("args") String args);

    /**
     * SelectAllWalletDetail, SelectMyJiFenWallet and SelectMyWallet all parse into MyWallet on the
     * MineService path. Callers must tell them apart by which method they call and the args they
     * send.
     */
    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<MyWallet>> SelectAllWalletDetail(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<PingJia>>> SelectAppraiseForBuyer(@Field("args") String args);

    /**
     * Returns a list of CityInfo, while SelectAreaByName below returns a single CityInfo.
     */
    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CityInfo>>> SelectArSelectAreaListByIdeaByName(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> SelectAreaByName(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<AreaShi>>> SelectAreaByParentId(@Field("args") String args);

    /**
     * The three basket queries share the MallService path but parse into GroupItem,
     * SelectBasket_Shop and ChildrenItem lists. Swapping one for another changes the element type
     * callers receive.
     */
    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<GroupItem>>> SelectBasket(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<SelectBasket_Shop>>> SelectBasket2(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ChildrenItem>>> SelectBasketNew(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>> SelectCategory(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ChildrenCategory>>> SelectChildrenCategory(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<RecommendForJifen>>> SelectJiFenChanPin(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<Livery>> SelectLiveryByBillId(@Field("args") String args);

    @FormUrlEncoded
    @POST("OtherService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Message>>> SelectMessage(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<MyFavProduct>>> SelectMyFavProduct(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<MyWallet>> SelectMyJiFenWallet(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<MyWallet>> SelectMyWallet(@Field("args") String args);

    @FormUrlEncoded
    @POST("PointService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<AllFenLei>>> SelectOnLineMarket(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>> SelectOtherCategory(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<DingDan_DianPu>>> SelectPageBillByUserId(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<DianPu>>> SelectPageShopList(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_MingDianImageInfo>>> SelectPanicBuyingByAreaId(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<PhotoCategory>>> SelectPhotoCategory(@Field("args") String args);

    /**
     * SelectProductByCategoryId, SelectProductByCategoryId2 and SelectProductByCategoryIdNew post
     * to the same IndexService path. They parse into CaiDanList, RecommendForJifen and Product
     * lists in that order.
     */
    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CaiDanList>>> SelectProductByCategoryId(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<RecommendForJifen>>> SelectProductByCategoryId2(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Product>>> SelectProductByCategoryIdNew(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<SelectProductByIdBean>> SelectProductById(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>> SelectProductCategory(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_RecomendProduct>>> SelectRecomendProductByAreaId(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<MingDianQiangGou>>> SelectRecomendShop(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<DianPuNew>>> SelectRecomendShopNew(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CaiDanList>>> SelectRecommendForJifen(@Field("args") String args);

    @FormUrlEncoded
    @POST("IndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<DianPuNew>>> SelectShopIndexNew(@Field("args") String args);

    @FormUrlEncoded
    @POST("OtherService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<ShouYe_RecomendProduct>>> SelectTodayRecommend(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<TiXianJiLu>>> SelectWidthDrawRecord(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<MyAddress>> SetDefaultAddressById(@Field("args") String args);

    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> SetPayPassword(@Field("args") String args);

    /**
     * TiJiaoBasket, ChuangJianDingDan and lijigoumai all read a CreateOrder back. TiJiaoBasket and
     * lijigoumai go to MallService; ChuangJianDingDan goes to ShopService.
     */
    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<CreateOrder>> TiJiaoBasket(@Field("args") String args);

    /**
     * Instead of args, this sends two form fields, fileName and filestream, to the shared
     * LoginService Entry path. The field is declared as String, so the caller must supply the file
     * contents already encoded as text.
     */
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<Shop>> UpLoadImage(@Field("fileName") String fileName, @Field("filestream") String fileStream);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<CityInfo>> WidthDraw(@Field("args") String args);

    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<User>>> addNewFriend(@Field("args") String args);

    /**
     * Uses the raw BaseEntityRes type, so code reading data gets no compile-time type and must
     * cast. daodianCallBack, otherShopApply and withdraw do the same.
     */
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<BaseEntityRes> applyFriend(@Field("args") String args);

    @FormUrlEncoded
    @POST("CommissionService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Bank>>> bank(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes> daodianCallBack(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<String>> daodian(@Field("args") String args);

    /**
     * getAdvertiseList, getConvenientStoreList, getShopDetal, getShopSpecialFoodDetail,
     * getShopSpecialFoodList, getTopList and paySpecialFood all post to HomeService. Each declares
     * its own payload type.
     */
    @FormUrlEncoded
    @POST("HomeService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<DianPuNew>>> getAdvertiseList(@Field("args") String args);

    @FormUrlEncoded
    @POST("PointService.asmx/Entry")
    Observable<BaseEntityRes<Analysis>> getAnalysis(@Field("args") String args);

    /**
     * The annotation carries a full URL on an external host, not a path under the app's own
     * services. As a GET, it puts its three values in the query string. The reply is read as a
     * plain String, not as BaseEntityRes, so it cannot go through AsyncSubscriber, and the caller
     * must parse the body itself.
     */
    @GET("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json")
    Observable<String> getBank(@Query("_input_charset") String inputCharset, @Query("cardNo") String cardNo, @Query("cardBinCheck") String cardBinCheck);

    @FormUrlEncoded
    @POST("HomeService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Shop>>> getConvenientStoreList(@Field("args") String args);

    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<BaseEntityRes<User>> getIsFriend(@Field("args") String args);

    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> getOtherInfo(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CaiDanList>>> getOtherShopIndex(@Field("args") String args);

    @FormUrlEncoded
    @POST("PointService.asmx/Entry")
    Observable<BaseEntityRes<SelectProductByIdBean>> getProductDetail(@Field("args") String args);

    /**
     * The only args-based call here whose path is not an Entry path. It shares Analysis as its
     * payload type with getAnalysis, so both read the same shape from different PointService
     * paths.
     */
    @FormUrlEncoded
    @POST("PointService.asmx/GetDateTime")
    Observable<BaseEntityRes<Analysis>> getServiceTime(@Field("args") String args);

    /**
     * getShareList2 and getShareList both read a list of Order, but from ShopIndexService and
     * CommissionService respectively. The method chosen decides which service answers.
     */
    @FormUrlEncoded
    @POST("ShopIndexService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Order>>> getShareList2(@Field("args") String args);

    @FormUrlEncoded
    @POST("CommissionService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Order>>> getShareList(@Field("args") String args);

    @FormUrlEncoded
    @POST("HomeService.asmx/Entry")
    Observable<BaseEntityRes<ShopDetail>> getShopDetal(@Field("args") String args);

    @FormUrlEncoded
    @POST("PointService.asmx/Entry")
    Observable<BaseEntityRes<String>> getShopIsFavorite(@Field("args") String args);

    @FormUrlEncoded
    @POST("HomeService.asmx/Entry")
    Observable<BaseEntityRes<Product>> getShopSpecialFoodDetail(@Field("args") String args);

    @FormUrlEncoded
    @POST("HomeService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Product>>> getShopSpecialFoodList(@Field("args") String args);

    /**
     * Reads a list of Analysis, whereas getAnalysis and getServiceTime read a single Analysis.
     */
    @FormUrlEncoded
    @POST("PointService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<Analysis>>> getTimeList(@Field("args") String args);

    @FormUrlEncoded
    @POST("HomeService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CityInfo>>> getTopList(@Field("args") String args);

    @FormUrlEncoded
    @POST("CommissionService.asmx/Entry")
    Observable<BaseEntityRes<Order>> getWithDraw(@Field("args") String args);

    /**
     * Like daodian, saveordertuan, paySpecialFood and getShopIsFavorite, this reads data as a
     * String. Any structure inside it must be parsed by the caller.
     */
    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<String>> huoquchagechongzhi(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<CreateOrder>> lijigoumai(@Field("args") String args);

    @FormUrlEncoded
    @POST("OtherService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<CaiDanList>>> onLineBargainLimit(@Field("args") String args);

    @FormUrlEncoded
    @POST("OtherService.asmx/Entry")
    Observable<BaseEntityRes> otherShopApply(@Field("args") String args);

    @FormUrlEncoded
    @POST("HomeService.asmx/Entry")
    Observable<BaseEntityRes<String>> paySpecialFood(@Field("args") String args);

    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<MyFavProduct>> productFavorite(@Field("args") String args);

    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<Object>> saveorder(@Field("args") String args);

    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<String>> saveordertuan(@Field("args") String args);

    /**
     * Posts to a full URL on an external host with seven form fields instead of args, and reads
     * the reply as a plain String. The account and authkey values come in as arguments, so nothing
     * in this interface fixes them.
     */
    @FormUrlEncoded
    @POST("http://smsapi.c123.cn/OpenPlatform/OpenApi")
    Observable<String> sendMessagePost(@Field("c") String content, @Field("m") String mobile, @Field("action") String action, @Field("ac") String account, @Field("cgid") String cgid, @Field("csid") String csid, @Field("authkey") String authKey);

    @FormUrlEncoded
    @POST("ShopIndexService.asmx/Entry")
    Observable<BaseEntityRes<Index>> share(@Field("args") String args);

    /**
     * Sends the same two fields as UpLoadImage, but to an UpLoadImage path on LoginService instead
     * of its Entry path. Both parse the reply as Shop, so switching between them changes only
     * where the request goes.
     */
    @FormUrlEncoded
    @POST("LoginService.asmx/UpLoadImage")
    Observable<BaseEntityRes<Shop>> upload(@Field("fileName") String fileName, @Field("filestream") String fileStream);

    /**
     * Separate from WidthDraw on MineService and getWithDraw on CommissionService. The names
     * differ only in case and spelling, so a call site must pick the one whose service and reply
     * type it expects.
     */
    @FormUrlEncoded
    @POST("CommissionService.asmx/Entry")
    Observable<BaseEntityRes> withdraw(@Field("args") String args);
}
