/*
 * Persists download cache records in a local SQLite table keyed by task id, so a download can be
 * looked up or discarded later. Every public method opens a database handle from the helper, runs
 * one query or statement, and closes the handle before returning. The handle is kept in a shared
 * field that each call overwrites. save inserts or updates depending on whether a row with the
 * task id already exists. The reading methods turn each row into a DownloadCache through one
 * column-name mapper.
 */
package com.calbero.android.library.apkupdate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * APK下载临时数据持久层实现
 */
public class DownloadCacheDAOImpl implements DownloadCacheDAO {

    private static final String TAG = "DownloadCacheDAOImpl";

    private static final String TABLE_NAME = "download_cache";

    /**
     * Supplies the database handles, which are opened anew on each call, so no connection is held
     * between operations.
     */
    private DownloadCacheSQLiteHelper mDbhelper;

    private SQLiteDatabase mDatabase;

    private static final String SQL_FIND_BY_KEY = "SELECT * FROM download_cache WHERE task_id = ? ";

    private static final String SQL_FIND_ALL = "SELECT * FROM download_cache";

    /**
     * 数据保存失败累计次数
     */
    private int mDoSaveTimes = 0;

    /**
     * Only builds the helper; no database is opened until the first operation.
     */
    public DownloadCacheDAOImpl(Context context) {
        mDbhelper = new DownloadCacheSQLiteHelper(context);
    }

    /**
     * 保存数据，如果已存在则更新
     *
     * @param downloadCache 待保存的下载缓存
     * @return 执行结果，0代表保存失败
     */
    @Override
    public int save(DownloadCache downloadCache) {
        // Starts as success, so an insert that returns a row id leaves it at 1. After an update it
        // holds the number of rows changed instead, e.g. 1 for a single existing row.
        int result = 1;
        ContentValues cv = new ContentValues();
        cv.put("task_id", downloadCache.getTaskId());
        cv.put("download_size", downloadCache.getDownloadSize());
        cv.put("file_name", downloadCache.getFileName());
        cv.put("file_path", downloadCache.getFilePath());
        cv.put("file_size", downloadCache.getFileSize());
        cv.put("url", downloadCache.getUrl());

        Cursor cursor = null;
        String taskId = downloadCache.getTaskId();
        try {
            mDatabase = mDbhelper.getWritableDatabase();
            cursor = mDatabase.rawQuery(SQL_FIND_BY_KEY, new String[]{taskId});
            // The existence check picks the branch: a row found for the task id is updated in
            // place, otherwise a new row is inserted.
            if (cursor.moveToNext()) {
                result = mDatabase.update(TABLE_NAME, cv, "task_id = ? ", new String[]{taskId});
            } else if (mDatabase.insert(TABLE_NAME, null, cv) <= -1) {
                // insert reports failure as -1, which is mapped to the 0 failure code that callers
                // check.
                result = 0;
            }
        } catch (Exception e) {
            // 失败时重试，最多累计5次
            result = 0;
            if (++mDoSaveTimes < 5) {
                // Retries recurse and share the mDoSaveTimes counter, so one failing chain makes
                // at most five attempts. The nested call's return value becomes this call's
                // result.
                result = save(downloadCache);
            }
            // Runs after the retries return, so the next independent save counts from zero. A
            // nested call that succeeded leaves the counter raised until this line clears it.
            mDoSaveTimes = 0;
        } finally {
            // Runs for every attempt, including each nested retry, so each attempt closes its own
            // cursor.
            if (cursor != null) {
                cursor.close();
            }
            if (mDatabase != null) {
                mDatabase.close();
            }
        }
        return result;
    }

    /**
     * 根据任务ID查询临时下载数据
     *
     * @param taskId 任务ID
     * @return 下载缓存，不存在或查询失败时为 null
     */
    @Override
    public DownloadCache findByKey(String taskId) {
        // Stays null when no row matches or when any error occurs; errors are logged here, not
        // thrown.
        DownloadCache downloadCache = null;
        try {
            mDatabase = mDbhelper.getWritableDatabase();
            Cursor cursor = mDatabase.rawQuery(SQL_FIND_BY_KEY, new String[]{taskId});
            if (cursor.moveToNext()) {
                downloadCache = cursorMapper(cursor);
            }
            cursor.close();
            mDatabase.close();
        } catch (Exception e) {
            Log.e(TAG, "findByKey: " + taskId + " not found", e);
        }
        return downloadCache;
    }

    /**
     * 查询全部临时下载数据
     *
     * @return 全部下载缓存列表
     */
    @Override
    public List<DownloadCache> findAll() {
        List<DownloadCache> downloadCacheList = new ArrayList<>();
        mDatabase = mDbhelper.getWritableDatabase();
        Cursor cursor = mDatabase.rawQuery(SQL_FIND_ALL, null);
        // An empty table yields an empty list rather than null. Unlike findByKey, errors here are
        // not caught and reach the caller.
        while (cursor.moveToNext()) {
            DownloadCache downloadCache = cursorMapper(cursor);
            downloadCacheList.add(downloadCache);
        }
        cursor.close();
        mDatabase.close();
        return downloadCacheList;
    }

    /**
     * 把数据集关键字段映射到 DownloadCache 中
     *
     * @param cursor {@link Cursor}
     * @return DownloadCache
     */
    @NonNull
    private DownloadCache cursorMapper(Cursor cursor) {
        // Columns are looked up by name, so the mapping does not depend on the column order
        // returned by SELECT *.
        DownloadCache downloadCache = new DownloadCache();
        downloadCache.setDownloadSize(cursor.getLong(cursor.getColumnIndex("download_size")));
        downloadCache.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
        downloadCache.setFilePath(cursor.getString(cursor.getColumnIndex("file_path")));
        downloadCache.setFileSize(cursor.getLong(cursor.getColumnIndex("file_size")));
        downloadCache.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        downloadCache.setTaskId(cursor.getString(cursor.getColumnIndex("task_id")));
        return downloadCache;
    }

    /**
     * 根据下载任务ID删除下载缓存
     *
     * @param taskId 任务ID
     */
    @Override
    public void deleteByKey(String taskId) {
        // Deleting a task id that has no row is not an error; the delete simply affects zero rows.
        mDatabase = mDbhelper.getWritableDatabase();
        mDatabase.delete(TABLE_NAME, "task_id = ? ", new String[]{taskId});
        mDatabase.close();
    }

    /**
     * 删除全部下载缓存
     */
    @Override
    public void deleteAll() {
        // A null where clause removes every row but keeps the table itself.
        mDatabase = mDbhelper.getWritableDatabase();
        mDatabase.delete(TABLE_NAME, null, null);
        mDatabase.close();
    }
}
