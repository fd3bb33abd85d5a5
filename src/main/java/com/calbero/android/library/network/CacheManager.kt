/*
 * Stores and reads strings in a DiskLruCache kept in a responses folder under the app cache
 * directory, with one value per key. A single instance is built on the first read of instance, and
 * its init opens the cache only when enough space is free. Each read, write and remove checks
 * cacheReady first, so without an open cache they do nothing and return null or false. Keys go
 * through MD5.encrypt, and I/O errors are printed rather than thrown.
 */
package com.calbero.android.library.network

import android.content.Context
import android.content.pm.PackageManager
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.MD5
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import libcore.io.DiskLruCache

/**
 * @Description 简单的磁盘缓存类
 *
 * 缓存时：
 * CacheManager.instance.putCache(key, value)
 *
 * 读取时：
 * CacheManager.instance.getCache(key)
 */
class CacheManager private constructor(){

    /**
     * The cache is opened with a value count of 1, so index 0 is the only value slot of an entry;
     * 10 × 1024 × 1024 = 10,485,760 bytes serves as both the free-space threshold and the maximum
     * size.
     */
    companion object {
        //磁盘缓存容量
        private var DISK_CACHE_SIZE: Long = 1024L * 1024L * 10L
        //缓存取值下标
        private const val DISK_CACHE_INDEX = 0
        //缓存的文件夹
        private var CACHE_DIR = "responses"

        val instance: CacheManager
            get() = SingletonHolder.INSTANCE
    }

    /**
     * 单例对象持有
     */
    private object SingletonHolder {
        internal val INSTANCE = CacheManager()
    }

    /**
     * Left uninitialized when there is not enough free space or open throws; cacheReady covers
     * that case and a closed cache.
     */
    private lateinit var mDiskLruCache: DiskLruCache

    private fun cacheReady(): Boolean = ::mDiskLruCache.isInitialized && !mDiskLruCache.isClosed()

    init {
        val context = BaseApplication.getInstance().applicationContext as Context

        // 初始化缓存
        val diskCacheDir = getDiskCacheDir(context, CACHE_DIR)
        if (!diskCacheDir.exists()) {
            val b = diskCacheDir.mkdirs()
            LogUtils.d("!diskCacheDir.exists() --- diskCacheDir.mkdirs()=$b")
        }
        // With 10,485,760 bytes or less free the cache stays unopened for the life of the process,
        // since init runs once and deleteCache skips an uninitialized field.
        if (diskCacheDir.usableSpace > DISK_CACHE_SIZE) {
            try {
                val context = BaseApplication.getInstance().applicationContext
                // Passing the app versionCode makes DiskLruCache discard stored entries when the
                // app version changes.
                mDiskLruCache = DiskLruCache.open(diskCacheDir, getAppVersion(context), 1, DISK_CACHE_SIZE)
                LogUtils.d("mDiskLruCache created")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 缓存文本数据-同步
     *
     * @param key 存储对应的键
     * @param value 要进行缓存的字符串
     */
    fun putCache(key: String, value: String) {
        if (!cacheReady()) return
        var os: OutputStream? = null
        var editor: com.jakewharton.disklrucache.DiskLruCache.Editor? = null
        try {
            // edit returns null while another editor holds the same entry, and the value is then
            // not written.
            editor = mDiskLruCache.edit(MD5.encrypt(key)) ?: return
            os = editor.newOutputStream(DISK_CACHE_INDEX)
            os!!.write(value.toByteArray())
            os!!.flush()
            editor.commit()
            // Clearing editor after commit keeps the catch block from aborting an entry that is
            // already committed.
            editor = null
            mDiskLruCache.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            try {
                editor?.abort()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        } finally {
            if (os != null) {
                try {
                    os!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 缓存文本数据-异步
     *
     * @param key 存储对应的键
     * @param value 要进行缓存的字符串
     */
    fun putCacheAsync(key: String, value: String) {
        // Each call starts its own thread, and the caller is not told whether the write happened.
        object : Thread() {
            override fun run() {
                putCache(key, value)
            }
        }.start()
    }

    /**
     * 获取缓存文本数据-同步
     *
     * @param key 存储对应的键
     * @return 根据key取出相应的存储的字符串
     */
    fun getCache(key: String): String? {
        if (!cacheReady()) return null
        var fis: InputStream? = null
        try {
            // get returns null for a missing key; the stream taken from the snapshot is closed in
            // finally.
            val snapshot = mDiskLruCache.get(MD5.encrypt(key)) ?: return null
            fis = snapshot.getInputStream(DISK_CACHE_INDEX)
            val str = fis!!.reader(charset = Charsets.UTF_8).readText()
            return str
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fis != null) {
                try {
                    fis!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return null
    }

    /**
     * 获取缓存文本数据-异步
     *
     * @param key 存储对应的键
     * @param callback 根据key取出相应的存储的字符串
     */
    internal fun getCacheAsync(key: String, callback: CacheCallback) {
        object : Thread() {
            override fun run() {
                val result = getCache(key)
                // A miss or a read error produces no callback, and the callback runs on the worker
                // thread, not the caller's.
                if (result != null) {
                    callback.onGetCache(result)
                }
            }
        }.start()
    }

    /**
     * 移除缓存同步
     */
    fun removeCache(key: String): Boolean {
        if (!cacheReady()) return false
        try {
            return mDiskLruCache.remove(MD5.encrypt(key))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 删除全部缓存
     */
    fun deleteCache() {
        // Unlike cacheReady, this checks only initialization, so a closed cache is still deleted
        // and reopened.
        if (!::mDiskLruCache.isInitialized) return
        try {
            // Closes the cache and deletes every file in its directory, then opens it again empty.
            mDiskLruCache.delete()
            // The directory is read from the closed instance before the field is replaced, so the
            // new cache uses the same folder; if open throws, the field keeps the closed instance
            // and cacheReady returns false.
            mDiskLruCache = DiskLruCache.open(mDiskLruCache.directory, getAppVersion(BaseApplication.getInstance().applicationContext), 1, DISK_CACHE_SIZE)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * 根据传入的uniqueName获取硬盘缓存的路径地址。
     *
     * @param context 上下文对象
     * @param uniqueName cache包名
     * @return 缓存路径
     */
    private fun getDiskCacheDir(context: Context, uniqueName: String): File {
        val cachePath = context.cacheDir.path
        return File(cachePath + File.separator + uniqueName)
    }

    /**
     * 获取当前应用程序的版本号。
     *
     * @param context 上下文对象
     * @return app版本号
     */
    private fun getAppVersion(context: Context): Int {
        val pm = context.packageManager
        try {
            val pi = pm.getPackageInfo(context.packageName, 0)
            if (pi != null) {
                return pi!!.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // 0 is returned when the package lookup fails, and is then used as the cache version.
        return 0
    }

    interface CacheCallback {
        fun onGetCache(cache: String)
    }

}
