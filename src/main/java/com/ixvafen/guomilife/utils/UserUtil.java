/*
 * Wraps one private SharedPreferences file for saving and reading string values by key.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的简单标记（如引导页是否看过），存在 SharedPreferences 里。
 */
public class UserUtil {

    private static final String NAME = "guomilife_user";
    private SharedPreferences sp;

    public UserUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putSharedPreferences(String key, String value) {
        // apply saves in the background, but the value can be read back at once.
        sp.edit().putString(key, value).apply();
    }

    /**
     * 没保存过返回 ""
     */
    public String getSharedPreferences(String key) {
        return sp.getString(key, "");
    }
}
