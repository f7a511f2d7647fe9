/*
 * Application class that starts Fresco when the process starts and holds one static user model for
 * the whole process. Screens read and write the model through getModel, and the pages in this code
 * treat a user id above 0 as logged in. The model can also render the user's QR code.
 * getCurProcessName finds the running process's name by its pid.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvafen.guomilife.utils.Const;

/**
 * 应用入口：初始化图片库，保存全局的登录用户信息
 */
public class BaseApp extends Application {

    /**
     * One instance per process, created when the class loads. Its fields start empty, with user id
     * 0, until they are set.
     */
    private static Model model = new Model();

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco must be initialised before any of its image views is inflated, so this happens in
        // the application's onCreate.
        Fresco.initialize(this);
    }

    /**
     * 全局用户信息，登录后写入，退出登录时清空
     */
    public static Model getModel() {
        return model;
    }

    /**
     * 当前进程名，只在主进程里连接聊天服务
     */
    public static String getCurProcessName(Context context) {
        // Matches this process's pid against the running app processes. It returns null when the
        // service or the list is unavailable, or when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static class Model {
        private int userid;
        private String username = "";
        private String name = "";
        private String mobile = "";
        private String avatar = "";
        private String password = "";
        private String token = "";
        private String lat = "";
        private String lng = "";
        /**
         * Kept separately from userid; nothing in this class keeps the two in step.
         */
        private boolean login;
        private boolean isSetPayPwd;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public boolean isIsSetPayPwd() {
            return isSetPayPwd;
        }

        public void setIsSetPayPwd(boolean isSetPayPwd) {
            this.isSetPayPwd = isSetPayPwd;
        }

        /**
         * 我的分销二维码：内容与分享链接相同（100 + 用户id）
         */
        public Bitmap getCode() {
            // A 400 x 400 RGB_565 bitmap is filled one pixel at a time from the QR matrix.
            int size = 400;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            try {
                // The user id is appended as text after "100", so user 25 gives ma=10025.
                BitMatrix matrix = new QRCodeWriter().encode(Const.BASE_IMG + "7777/GoIn.aspx?ma=100" + userid,
                        BarcodeFormat.QR_CODE, size, size);
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
            } catch (WriterException e) {
                // If encoding fails, the bitmap is still returned as created, without any QR
                // pixels.
                e.printStackTrace();
            }
            return bitmap;
        }
    }
}
