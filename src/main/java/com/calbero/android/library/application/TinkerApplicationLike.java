/*
 * Application delegate run through Tinker's loader that wires Bugly's hotfix and crash reporting
 * into app start-up. When the base context is attached, it installs MultiDex and then Tinker.
 * onCreate then sets the Beta patch flags, registers a listener that reports patch progress as
 * toasts, and initializes Bugly. A boolean resource decides the environment: outside production
 * the toasts and restart prompt are shown and Bugly runs in development mode, while in production
 * all of these are off. onTerminate shuts Beta down.
 */
package com.calbero.android.library.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.calbero.android.library.R;
import com.calbero.android.library.util.LogUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.Locale;

/**
 * 热修复启动类
 */
public class TinkerApplicationLike extends DefaultApplicationLike {

    public static final String TAG = "Tinker.SampleApplicationLike";

    public TinkerApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final Application application = this.getApplication();
        // Read once here and captured by the anonymous listener, so every callback sees the value
        // from start-up.
        final boolean isProduct = application.getResources().getBoolean(R.bool.is_product);
        LogUtils.i("是否生产环境：" + isProduct);
        // Set before Bugly.init below, so the patch flags are in place when Bugly starts.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        /* 自动检查更新是否需要重启 */
        if (!isProduct) {
            // Same as assigning !isProduct: only non-production builds prompt the user to restart
            // after a patch.
            Beta.canNotifyUserRestart = true;
        } else {
            Beta.canNotifyUserRestart = false;
        }
        /* 更新监听 */
        Beta.betaPatchListener = new BetaPatchListener() {

            @Override
            public void onPatchReceived(String patchFile) {
                if (!isProduct) {
                    Toast.makeText(application, "补丁下载地址" + patchFile, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                if (!isProduct) {
                    // Percentage from bytes: savedLength 512 of totalLength 2048 gives 51200 /
                    // 2048 = 25, shown as the downloading text followed by 25%. The product is
                    // computed in long before the int cast, and a zero total shows 0 instead of
                    // dividing by zero.
                    Toast.makeText(application, String.format(Locale.getDefault(), "%s %d%%", Beta.strNotificationDownloading, (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDownloadSuccess(String msg) {
                if (!isProduct) {
                    Toast.makeText(application, "补丁下载成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDownloadFailure(String msg) {
                if (!isProduct) {
                    Toast.makeText(application, "补丁下载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onApplySuccess(String msg) {
                if (!isProduct) {
                    Toast.makeText(application, "补丁应用成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onApplyFailure(String msg) {
                if (!isProduct) {
                    Toast.makeText(application, "补丁应用失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPatchRollback() {

            }
        };

        /***** Bugly 初始化 *****/
        // true属性会打印 Bugly 的 log。
        Bugly.setIsDevelopmentDevice(this.getApplication(), !isProduct);
        // The app id comes from a string resource; the last argument follows the same !isProduct
        // rule as the development-device flag above.
        Bugly.init(this.getApplication(), this.getApplication().getString(R.string.bugly_appid), !isProduct);
    }

    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed first so classes from secondary dex files are available when
        // Tinker is installed next.
        MultiDex.install(base);

        // 安装tinker
        Beta.installTinker(this);
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards to the real Application, because this delegate is not itself an Application.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * 程序终止的时候执行
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Shuts Beta down only after the superclass has handled termination.
        Beta.unInit();
    }
}
