package com.calbero.android.library.apkupdate.dao;

import java.util.List;

/**
 * APK下载临时数据持久层
 */
public interface DownloadCacheDAO {

    int save(DownloadCache downloadCache);

    DownloadCache findByKey(String taskId);

    List<DownloadCache> findAll();

    void deleteByKey(String taskId);

    void deleteAll();
}
