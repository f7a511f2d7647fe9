/*
 * Declares the Retrofit endpoints the app posts to. Each method sends one form-encoded field named
 * args and returns an RxJava Observable of a BaseEntityRes, whose data type differs from method to
 * method. Several methods share a path: LoginService.asmx/Entry alone serves eight methods here,
 * and MallService.asmx/Entry serves four. Because those methods also share the single args field,
 * the server can tell them apart only by what the args string carries. Retrofit builds the
 * implementation at run time from these annotations, and the request is sent when the Observable
 * is subscribed, not when the method is called.
 */
package com.ixvafen.guomilife.network;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;

import java.util.ArrayList;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * Each path here is resolved against the base URL of the Retrofit instance that creates the
 * interface, as Net and Net2 both do.
 */
public interface ApiService {

    //评价订单
    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<String>> AppraiseBill(@Field("args") String args);

    //实体商家申请
    @FormUrlEncoded
    @POST("OtherService.asmx/Entry")
    Observable<BaseEntityRes> otherShopApply(@Field("args") String args);

    //提现
    @FormUrlEncoded
    @POST("CommissionService.asmx/Entry")
    Observable<BaseEntityRes> withdraw(@Field("args") String args);

    //用户登录
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> Login(@Field("args") String args);

    //用户注册
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> Regist(@Field("args") String args);

    //获取别人的个人信息
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> getOtherInfo(@Field("args") String args);

    //  得到朋友
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<BaseEntityRes<ArrayList<User>>> addNewFriend(@Field("args") String args);


    //提交好友申请
    @FormUrlEncoded
    @POST("FriendService.asmx/Entry")
    Observable<BaseEntityRes> applyFriend(@Field("args") String args);
    //保存订单
    @FormUrlEncoded
    @POST("ShopService.asmx/Entry")
    Observable<BaseEntityRes<Object>> saveorder(@Field("args") String args);

    /**
     * This is the only call here to MineService.asmx, and the reply's data is decoded as a String.
     */
    @FormUrlEncoded
    @POST("MineService.asmx/Entry")
    Observable<BaseEntityRes<String>> huoquchagechongzhi(@Field("args") String args);
    // 到店下单
    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<String>> daodian(@Field("args") String args);

    // 到店下单回调
    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes> daodianCallBack(@Field("args") String args);


    //    团购保存订单
    @FormUrlEncoded
    @POST("MallService.asmx/Entry")
    Observable<BaseEntityRes<String>> saveordertuan(@Field("args") String args);

    // 用户修改个人信息
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<Object>> ChangeInfor(@Field("args")String args);

    //     重置密码
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> ChangePassword(@Field("args")String args);
    //     通过旧密码修改密码
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> ChangePasswordByOld(@Field("args")String args);
     //     设置支付密码
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> SetPayPassword(@Field("args")String args);

    //   修改支付密码
    @FormUrlEncoded
    @POST("LoginService.asmx/Entry")
    Observable<BaseEntityRes<User>> ChangePayPassword(@Field("args")String args);


}
