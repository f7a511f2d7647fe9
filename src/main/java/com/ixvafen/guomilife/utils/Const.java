/*
 * Holds app-wide settings: web service endpoint paths, server and image base addresses, list view
 * type codes and shared mutable tables. Server addresses go through host(), so one system property
 * can point them all at another server. getUrl() builds an image address from a file name.
 */
package com.ixvafen.guomilife.utils;

import java.util.HashMap;

public class Const {
    public static final String KEY="API_KEY_PLACEHOLDER";
    public static final String UID="API_UID_PLACEHOLDER";
    public static final int OK = 200;
    /**
     * Public mutable static tables shared across the app. Each array has a fixed length of 100 and
     * starts out filled with null.
     */
    public static String[] PEISONGFANGSHI=new String[100];
    public static String[] MAIJIALIUYAN=new String[100];
    public static HashMap<Integer,String> MAIJIALY=new HashMap<Integer, String>();
    public static String[] MAIJIAYUNSONGFANGSHI=new String[100];
    public static final String AESKEY="AES_KEY_PLACEHOLDER";//AES加密密钥
    public static final String AESIV="AES_IV_PLACEHOLDER";//AES加密密钥偏移量
    /**
     * host() runs while the class initializes, so guomilife.server must be set before Const is
     * first used. Changing the property later leaves these constants as they are.
     */
    public static final String BASE_IMG = host("http://203.0.113.10/");//图片接口
    public static final String BASE_URL = host("http://203.0.113.10/WebService/");
    public static final String LOGIN = "LoginService.asmx/Entry";
    public static final String INDEX="IndexService.asmx/Entry";
    public static final String HomeService="HomeService.asmx/Entry";
    public static final String MALL="MallService.asmx/Entry";
    public static final String SHOPIONDEX="ShopIndexService.asmx/Entry";
    public static final String URL_IMG=host("http://203.0.113.10/image/");
    public static final String SHOP="ShopService.asmx/Entry";
    public static final String OTHER="OtherService.asmx/Entry";
    public static final String UploadImg="LoginService.asmx/UpLoadImage";
    public static final String UPLOAD="Login.asmx/UpLoadImage";
    public static final String MINE="MineService.asmx/Entry";
    public static final String ORDER="Order.asmx/Entry";
    public static final String FRIEND="FriendService.asmx/Entry";
    /** 默认模式 */
    public static final int VIEW_TYPE_NORMAL = 1;
    /** 脚部 */
    public static final int VIEW_TYPE_FOOTER = -1;
    /** 头部 */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final String BASEURL = host("http://img.app.example/%s");
    public static final String POINT = "PointService.asmx/Entry";
    /**
     * 服务器设置：系统属性 guomilife.server（如 http://127.0.0.1:8080）指向另一台服务器时，
     * 接口、图片和外部服务的地址都换成它，路径不变；未设置时用代码里的地址
     */
    public static String host(String url) {
        String server = System.getProperty("guomilife.server");
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", server);
    }
    public static String getUrl(String headImg){
        if(headImg!=null&&!headImg.equals("")){
            return String.format(BASEURL,headImg);
        }
        return "";
    }
}
