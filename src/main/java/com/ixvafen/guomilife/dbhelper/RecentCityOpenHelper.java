/*
 * Opens or creates the local database file with one table of recently visited cities; each row
 * holds an auto-numbered id, a name and a time value.
 */
package com.ixvafen.guomilife.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 最近访问城市的数据库：表 recentcity(name 城市名, date 访问时间毫秒)
 */
public class RecentCityOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "recentcity.db";
    private static final int VERSION = 1;

    public RecentCityOpenHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only when the file does not yet exist, so while VERSION
        // stays 1 a change here reaches new installs only.
        db.execSQL("create table recentcity(_id integer primary key autoincrement, name text, date integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
