/*
 * Initializes shared app services when the process starts and wires in the hotfix, crash and
 * lifecycle hooks. attachBaseContext installs Beta patch support first, since it runs before
 * onCreate. onCreate then stores the instance and configures the network client, image loaders,
 * logging and loading-page defaults. After that it sets the crash handler, configures patching and
 * Bugly, and registers the memory and activity callbacks. The companion exposes the stored
 * instance to code that has no Context.
 */
package com.calbero.android.library.application

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.support.multidex.MultiDexApplication
import android.widget.Toast

import com.calbero.android.library.R
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.huigeek.ui.widget.imagepick.PickImageLoader
import com.calbero.huigeek.ui.widget.imagepick.PreviewImageLoader
import com.lzy.imagepicker.ImagePicker
import com.previewlibrary.loader.ZoomMediaLoader
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.interfaces.BetaPatchListener
import com.weavey.loading.lib.LoadingLayout

import java.util.Locale

/**
 *
 * 框架初始化
 *
 */

open class BaseApplication : MultiDexApplication() {

    companion object {

        /**
         * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var INSTANCE: Application

        @JvmStatic
        fun getInstance(): Application {
            return INSTANCE
        }

        val instance: Application
            /**
             * JvmName keeps this getter from clashing with getInstance() in Java, where it is
             * called as instance().
             */
            @JvmName("instance") get() = INSTANCE

    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that any code reached from the calls below finds it set.
        INSTANCE = this

        RetrofitClient.initialize(getString(R.string.channel), getString(R.string.huigeek_http_url))
        // Image loaders of the picker and of the preview screens
        ImagePicker.getInstance().imageLoader = PickImageLoader()
        ZoomMediaLoader.getInstance().init(PreviewImageLoader())
        // Logging is on only for debuggable builds, where flags and FLAG_DEBUGGABLE is non-zero.
        LogUtils.enableLog((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // Global defaults for every LoadingLayout: tip texts, images, colors and the reload button
        // for the no-network, error and empty states.
        LoadingLayout.getConfig()
            .setNoNetworkText("咦？网络好像出问题了")
            .setErrorText("咦？网络好像出问题了")
            .setEmptyText("暂无数据")
            .setNoNetworkImage(R.drawable.ph_wuwangluo)
            .setErrorImage(R.drawable.ph_wuwangluo)
            .setEmptyImage(R.drawable.ph_wushuju)
            .setAllTipTextColor(R.color.C2)
            .setAllTipTextSize(15)
            .setReloadButtonText("刷新")
            .setReloadButtonTextColor(R.color.C7)
            .setReloadButtonTextSize(16)
            .setReloadButtonBackgroundResource(R.drawable.btn_login_selector)
            .setAllPageBackgroundColor(android.R.color.transparent)

        // Installs the default uncaught-exception handler, which finishes all collected activities
        // and exits.
        CrashHandler.instance.init()
        initTinker()
        registerComponentCallbacks(BaseComponentCallback)
        // ActivityCollector sees an activity only once it is registered here; finishAll and
        // getCurActivity rely on it.
        registerActivityLifecycleCallbacks(ActivityCollector)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so patch support is in place before any other initialization.
        Beta.installTinker()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        Beta.unInit()
    }

    private fun initTinker() {
        // One resource flag drives all the patch behaviour below. Outside production, users get
        // restart prompts and a toast for each patch event, and Bugly marks the device as a
        // development device.
        val isProduct = resources.getBoolean(R.bool.is_product)
        LogUtils.i("是否生产环境：$isProduct")
        Beta.enableHotfix = true
        // 设置是否自动下载补丁
        Beta.canAutoDownloadPatch = true
        // 设置是否自动合成补丁
        Beta.canAutoPatch = true
        if (!isProduct) {
            Beta.canNotifyUserRestart = true
        } else {
            Beta.canNotifyUserRestart = false
        }

        /**
         * 补丁回调接口，可以监听补丁接收、下载、合成的回调
         */
        Beta.betaPatchListener = object : BetaPatchListener {
            override fun onPatchReceived(patchFile: String) {
                if (!isProduct) {
                    Toast.makeText(this@BaseApplication, "补丁下载地址" + patchFile, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onDownloadReceived(savedLength: Long, totalLength: Long) {
                if (!isProduct) {
                    Toast.makeText(
                        this@BaseApplication,
                        String.format(
                            Locale.getDefault(),
                            "%s %d%%",
                            Beta.strNotificationDownloading,
                            (if (totalLength == 0L)
                                0L
                            else
                                savedLength * 100 / totalLength).toInt()
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onDownloadSuccess(msg: String) {
                if (!isProduct) {
                    Toast.makeText(this@BaseApplication, "补丁下载成功", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onDownloadFailure(msg: String) {
                if (!isProduct) {
                    Toast.makeText(this@BaseApplication, "补丁下载失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onApplySuccess(msg: String) {
                if (!isProduct) {
                    Toast.makeText(this@BaseApplication, "补丁应用成功", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onApplyFailure(msg: String) {
                if (!isProduct) {
                    Toast.makeText(this@BaseApplication, "补丁应用失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onPatchRollback() {

            }
        }

        /*** 统一初始化Bugly产品，包含Beta */
        Bugly.setIsDevelopmentDevice(this, !isProduct)

        // Called after the listener and flags are set, passing !isProduct as its last argument.
        Bugly.init(this, getString(R.string.bugly_appid), !isProduct)
    }
}
