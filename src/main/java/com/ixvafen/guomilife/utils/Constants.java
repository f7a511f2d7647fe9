package com.ixvafen.guomilife.utils;

/**
 *
 * 常量类
 *
 */
public class Constants {
    /**
     * 升级包信息描述
     */
    public static final String APK_UPDATE_CONTENT = "updateMessage";

    /**
     * 差分包MD5
     */
    public static final String APK_MD5            = "md5";

    /** 版本名 */
    public static final String APK_VERSION_NAME   = "versionName";
    /**
     * 升级包下载地址
     */
    public static final String APK_DOWNLOAD_URL   = "url";

    /**
     * 服务器
     */
    public static final String OTA_SERVER_IP="http://192.168.1.137:3000";
    /**
     * 升级包下载进度
     */
    public static final String UPDATE_DOWNLOAD_PROGRESS = "progress";
    /**
     * 增量包更新
     */
    public static final String APK_DIFF_UPDATE    = "diffUpdate";
    /** 请求更新接口的url */
    public static final String UPDATE_REQUEST_URL =OTA_SERVER_IP+"/update_info";

}
