/*
 * Holds public String constants and one mutable static login flag that any code in the process can
 * read or write.
 */
package com.ixvafen.guomilife.ui.widget;

public class AppValue {
    public static final String USER_ID = "user_id";
    public static final String USER_PASS = "user_pass";
    public static final String FILE_DIR = "heyi_dir";
    public static final String IS_INTRO = "is_intro";
    public static final String config = "config";
    public static final String VERSION = "version";

    /**
     * Neither final nor volatile, and back to false whenever the process restarts.
     */
    public static boolean is_login = false;//当前登录状态



    //mobsms的值
    public static final String APPID_mob = "YOUR_MOB_APP_ID";
    public static final String APP_SECRE = "YOUR_MOB_APP_SECRET";



}
