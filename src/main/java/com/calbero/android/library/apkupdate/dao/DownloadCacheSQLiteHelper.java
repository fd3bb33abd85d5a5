package com.calbero.android.library.apkupdate.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * APK下载临时数据库
 */
public class DownloadCacheSQLiteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "download_cache.db";

    private static final int DB_VERSION = 1;

    private static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS download_cache ("
            + "task_id TEXT PRIMARY KEY, download_size INTEGER, file_name TEXT, file_path TEXT, "
            + "file_size INTEGER, url TEXT)";

    public DownloadCacheSQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS download_cache");
        onCreate(db);
    }
}
