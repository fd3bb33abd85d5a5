/*
 * Checks a server-side JSON file for a newer app version and, if one is found, downloads and
 * installs the APK. checkUpdate posts to a background HandlerThread whose handler fetches and
 * parses the JSON. It hands the result to a main-looper handler that compares versions and either
 * notifies the CheckVersionResultCallback or shows the update dialog. Accepting that dialog
 * creates a FileDownloader, whose listener callbacks (received by this class) drive a progress
 * dialog and end in a failure dialog or the package installer intent. destroy stops the download,
 * dismisses every dialog and quits the background looper.
 */
package com.calbero.android.library.apkupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.calbero.android.library.R;
import com.calbero.android.library.apkupdate.dao.DownloadCache;
import com.calbero.android.library.util.BuildsKt;
import com.calbero.android.library.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 客户端版本更新
 *
 */
public class VersionCheckManager implements FileDownloader.Listener {

    /**
     * Only recorded as the file name in DownloadCache; the actual target path is built separately
     * in the constructor from its own literal.
     */
    private static final String UPDATE_SAVE_NAME = "HuigeekAndroidClient.apk";
    /**
     * Passed straight to FileDownloader as its resume flag when a download task is created.
     */
    private static final boolean SUPPORT_BREAK_POINT_DOWNLOAD = true; // 是否支持断点续传

    /**
     * Derived once in the constructor from the same server base as the JSON URL, so both always
     * point at the same download folder.
     */
    private final String mDownloadApkUrl; // 新版本地址属性
    private final UpdateManagerHandler mUpdateHandler; // 更新的handler，
    private CheckVersionResultCallback mCheckVersionResultCallback; // 回调接口属性，
    private DownloadVersionJsonHandler downloadVersionJsonHandler;
    private String targetApkFilePath;
    /**
     * Replaced with a fresh dialog every time a download starts, including retries from the
     * failure dialog.
     */
    private BreakPointDownloadApkProgressDialog mDownloadApkProgressDialog; // 下载apk的dialog，弹窗显示下载进度
    /**
     * Non-null from the first download onward, which turns checkUpdate into a no-op;
     * cancelDownload stops it but does not clear the field.
     */
    private FileDownloader mFileDownloader; // 断点续传下载包
    private Dialog mUpdateVersionInfoDialog; // 存在新版本时，提示弹窗
    private Context mContext; // 程序上下文环境
    /**
     * Null until startApkFileDownload assigns the progress dialog, so listener callbacks arriving
     * before that are silently dropped.
     */
    private DownloadProgressCallback mDownloadProgressCallback;
    /**
     * Stays null if the package lookup fails, and checkVersionJson then cannot parse it.
     */
    private String curVersion; // 应用当前版本，
    /**
     * Initialised from the JSON's enforced flag and possibly raised by the compat-version check;
     * read when the update and failure dialogs are first built.
     */
    private boolean mIsForceUpdate; // 是否强制升级
    private Dialog updateFailedDialog; // 下载失败提示对话框
    private static boolean sAutoPopupUpdateInfo = true; // 是否检测到新版本自动弹出更新信息
    /**
     * Static, so choosing "later" in one instance suppresses checkUpdate for every instance in the
     * process until setCheckNextTime(false) is called.
     */
    private static boolean mCheckNextTime = false; // 是否“下次再说”

    /**
     * 默认构造方法
     */
    public VersionCheckManager(Activity context) {
        // With no callback, results never reach the caller; a newer version simply shows the
        // dialog.
        this(context, null);
    }

    /**
     * @param context                  activity的context
     * @param checkVersionResultCallback 结果回调接口
     */
    public VersionCheckManager(Activity context, @Nullable CheckVersionResultCallback checkVersionResultCallback) {
        mContext = context;
        try {
            /**
             * 1、获取应用当前版本，
             */
            curVersion = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure curVersion stays null and the process continues without a current
            // version.
            LogUtils.e(e.getMessage());
        }
        /**
         * 2、构造下载json的handler
         */
        HandlerThread downloadVersionJsonThread = new HandlerThread("ftsp-download-version-json",
                Process.THREAD_PRIORITY_BACKGROUND);
        // Must be started before getLooper is called below, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        downloadVersionJsonThread.start();

        /**
         * 3、更新主线程handler
         */
        mUpdateHandler = new UpdateManagerHandler(this); // 更新主线程handler
        if (checkVersionResultCallback != null) {
            mCheckVersionResultCallback = checkVersionResultCallback;
        }

        // Replaces every "ftsp" in the configured URL, then keeps everything before the last '/';
        // a URL with no '/' makes substring throw here.
        String ftspUrl = context.getString(R.string.huigeek_http_url).replace("ftsp", "portal");
        String serverUrl = ftspUrl.substring(0, ftspUrl.lastIndexOf('/'));
        mDownloadApkUrl = serverUrl + "/download/HuigeekAndroidClient.apk";
        // The external cache directory is string-concatenated, so the APK lands in a
        // HuigeekAndroidClient subfolder of it.
        targetApkFilePath = context.getExternalCacheDir() + "/HuigeekAndroidClient/HuigeekAndroidClient.apk";
        downloadVersionJsonHandler = new DownloadVersionJsonHandler(downloadVersionJsonThread.getLooper(),
                mUpdateHandler, serverUrl + "/download/HuigeekAndroidClient.json");
    }

    /**
     * The only way to clear the static "later" flag set by the cancel button.
     */
    public static void setCheckNextTime(boolean checkNextTime) {
        mCheckNextTime = checkNextTime;
    }

    /**
     * 获取版本信息
     */
    public void checkUpdate() {
        // A check runs only if the user hasn't deferred, the current version isn't the
        // concatenated placeholder literal, and no download has ever been started by this
        // instance.
        if (!mCheckNextTime && !TextUtils.equals("undefined" + "version", curVersion)
                && mFileDownloader == null) {
            // The what value is ignored; DownloadVersionJsonHandler fetches on every message it
            // receives.
            downloadVersionJsonHandler.sendEmptyMessage(0);
        }
    }

    /**
     * 释放资源
     */
    public void destroy() {
        /**
         * 1、取消下载
         */
        cancelDownload();
        if (mDownloadApkProgressDialog != null && mDownloadApkProgressDialog.isShowing()) {
            mDownloadApkProgressDialog.dismiss();
        }
        if (mUpdateVersionInfoDialog != null && mUpdateVersionInfoDialog.isShowing()) {
            mUpdateVersionInfoDialog.dismiss();
        }

        if (updateFailedDialog != null && updateFailedDialog.isShowing()) {
            updateFailedDialog.dismiss();
        }
        // After quitting, the background looper drops new messages, so checkUpdate on this
        // instance no longer does anything.
        downloadVersionJsonHandler.getLooper().quit();
    }

    /**
     * Compares dotted numeric versions segment by segment, with missing segments treated as 0. For
     * example "1.2" vs "1.10" gives 2 < 10, so -1, and "1.2" vs "1.2.0" gives 0. A non-numeric
     * segment throws NumberFormatException.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 检查VersionJson结果
     *
     */
    private void checkVersionJson(Message msg) {
        // Gson returns null for an empty body, which fails this instanceof test and is reported as
        // already current.
        if (msg.obj instanceof VersionJson) {
            VersionJson updateInfo = (VersionJson) msg.obj;
            mIsForceUpdate = updateInfo.isEnforced();
            String newVersionCode = updateInfo.getVersion();
            // Drops the first character of the server version, so "V2.1.0" becomes "2.1.0"; an
            // empty version string would throw here.
            newVersionCode = newVersionCode.substring(1);
            // 判断后台返回的版本号跟当前版本号大小，来选择是否提示升级，
            int cur_version_int = Integer.parseInt(curVersion.replace(".", ""));
            // These dot-stripped integers are only logged; the decisions below use compareVersion
            // on the dotted strings.
            int newVersionCode_int = Integer.parseInt(newVersionCode.replace(".", ""));
            if (!mIsForceUpdate) {
                String compatVersion = updateInfo.getCompatVersion().substring(1);
                int compatVersion_int = Integer.parseInt(compatVersion.replace(".", ""));
                // A client older than the compat version is forced to update even when enforced is
                // false. For example, current "1.2.0" against compat "V1.3" gives compareVersion
                // -1, so mIsForceUpdate becomes true.
                if (compareVersion(curVersion, compatVersion) < 0) {
                    mIsForceUpdate = true;
                }
            }
            LogUtils.i("是否强制升级：" + mIsForceUpdate);
            LogUtils.i("----curVersion---- : " + curVersion);
            LogUtils.i("----newVersionCode---- : " + newVersionCode);
            LogUtils.i("----cur_version_int---- : " + cur_version_int);
            LogUtils.i("----newVersionCode_int---- : " + newVersionCode_int);
            // Only a strictly newer server version leads to the dialog; an equal or older one
            // reports UPDATE_CURRENT_IS_NEW.
            if (compareVersion(curVersion, newVersionCode) < 0 && !newVersionCode.equals(curVersion)) {
                mUpdateHandler.sendMessage(mUpdateHandler.obtainMessage(UpdateManagerHandler
                        .UPDATE_HAS_NEW_VERSION, updateInfo));
            } else {
                mUpdateHandler.sendEmptyMessage(UpdateManagerHandler.UPDATE_CURRENT_IS_NEW);
            }
        } else {
            mUpdateHandler.sendEmptyMessage(UpdateManagerHandler.UPDATE_CURRENT_IS_NEW);
        }
    }

    /**
     * 封装VersionJson的数据实体类
     *
     */
    public static class VersionJson implements Serializable {
        private String version; // 版本号
        private String content; // 版本内容
        private boolean enforced; // 是否强制升级
        private String compatVersion; // 兼容版本号

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        boolean isEnforced() {
            return enforced;
        }

        public void setEnforced(boolean enforced) {
            this.enforced = enforced;
        }

        String getCompatVersion() {
            return compatVersion;
        }

        public void setCompatVersion(String compatVersion) {
            this.compatVersion = compatVersion;
        }
    }

    /**
     * 提示更新对话框
     */
    private void showVersionInfoDialog() {
        try {
            // Built only once, so the cancel button and back-key behaviour reflect mIsForceUpdate
            // as it was on the first showing.
            if (mUpdateVersionInfoDialog == null) {
                mUpdateVersionInfoDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                Window dialogWindow = mUpdateVersionInfoDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                mUpdateVersionInfoDialog.setCanceledOnTouchOutside(true);
                dialogWindow.setAttributes(lp);
                mUpdateVersionInfoDialog.setContentView(R.layout.dialog_update);  // 加载布局文件
                Button btnCancel = (Button) mUpdateVersionInfoDialog.findViewById(R.id.cancel_btn);
                if (mIsForceUpdate) {
                    // In forced mode the dialog can't be left by back key or cancel; the only way
                    // on is the upgrade button.
                    mUpdateVersionInfoDialog.setCancelable(false); // 让返回键不响应
                    btnCancel.setVisibility(View.GONE);
                } else {
                    mUpdateVersionInfoDialog.setCancelable(true);
                    btnCancel.setOnClickListener(new View.OnClickListener() { // 取消键监听事件
                        @Override
                        public void onClick(View v) {
                            // Sets the static defer flag, blocking later checkUpdate calls in
                            // every instance.
                            mCheckNextTime = true;
                            mUpdateVersionInfoDialog.dismiss();
                        }
                    });
                }
                mUpdateVersionInfoDialog.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                    // 升级键监听事件
                    @Override
                    public void onClick(View v) {
                        // The info dialog is not dismissed here; the progress dialog opens on top
                        // of it.
                        startApkFileDownload();
                    }
                });
            }
            if (!mUpdateVersionInfoDialog.isShowing()) {
                mUpdateVersionInfoDialog.show();
            }
        } catch (Exception e) {
            // Failures such as showing a dialog over a finishing activity are logged rather than
            // propagated.
            LogUtils.e("升级对话框弹出异常", e);
        }
    }

    /**
     * 开始下载APK
     */
    private void startApkFileDownload() {
        //断点续传支持
        mDownloadApkProgressDialog = null;
        // Each call builds a new dialog whose pause and resume buttons map onto the guarded pause
        // and resume methods below.
        mDownloadApkProgressDialog = new BreakPointDownloadApkProgressDialog(mContext, new
                BreakPointDownloadApkProgressDialog.ControlButtonListener() {
            @Override
            public void onPauseBtnClick() {
                pauseDownloadPackage();
            }

            @Override
            public void onResumeBtnClick() {
                resumeDownloadPackage();
            }
        });
        mDownloadApkProgressDialog.setIndeterminate(false);
        mDownloadApkProgressDialog.setMax(100);
        // Not cancelable, so the back key can't close the progress dialog while a download runs.
        mDownloadApkProgressDialog.setCancelable(false); // change mCancelable to
//                    false for not
        // permitting user to press
        // 'BACK' KEY
        mDownloadApkProgressDialog.setProgress(0);
        mDownloadApkProgressDialog.show(); // 显示出下载apk进度的dialog

        // The progress dialog implements DownloadProgressCallback, so every listener callback
        // below updates it directly.
        mDownloadProgressCallback = mDownloadApkProgressDialog;

        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString();
        // Example: a random UUID becomes 32 uppercase hex characters without dashes; the first
        // four are replaced by "TASK", giving a 32-character id.
        uuidStr = uuidStr.toUpperCase().replaceAll("-", "");
        String taskId = "TASK";
        // uuid前四位固定为TASK
        taskId = taskId + uuidStr.substring(taskId.length(), uuidStr.length());
        LogUtils.e("taskId: " + taskId);

        DownloadCache downloadCache = new DownloadCache();
        downloadCache.setTaskId(taskId);
        String filePath = targetApkFilePath;
        downloadCache.setFileName(UPDATE_SAVE_NAME);
        downloadCache.setFilePath(filePath);
        downloadCache.setUrl(mDownloadApkUrl);
        // Zero sizes mark a brand-new task; FileDownloader fills these in as it works.
        downloadCache.setDownloadSize(0L);
        downloadCache.setFileSize(0L);

        // Registers this manager as listener, which routes start, stop, progress, error and
        // success back to the methods below.
        mFileDownloader = new FileDownloader(mContext, this, downloadCache, SUPPORT_BREAK_POINT_DOWNLOAD);
        mFileDownloader.start();
    }

    private void pauseDownloadPackage() {
        // Pausing is ignored unless a downloader exists and reports it is downloading.
        if (mFileDownloader == null || !mFileDownloader.getIsDownloading()) {
            return;
        }
        mFileDownloader.stop();
    }

    private void resumeDownloadPackage() {
        // Resuming is ignored unless a downloader exists and is currently idle.
        if (mFileDownloader == null || mFileDownloader.getIsDownloading()) {
            return;
        }
        mFileDownloader.start();
    }

    private void cancelDownload() {
        if (mFileDownloader != null) {
            // Stops before destroying, so the task halts before its resources are released.
            mFileDownloader.stop();
            mFileDownloader.destroy();
        }
    }

    @Override
    public void onFileDownloadStart(DownloadCache downloadCache) {
        // Forwards to the progress dialog, if one has been shown.
        if (mDownloadProgressCallback != null) {
            mDownloadProgressCallback.downloadStart();
        }
    }

    @Override
    public void onFileDownloadStop(DownloadCache downloadCache) {
        if (mDownloadProgressCallback != null) {
            mDownloadProgressCallback.downloadOnPause();
        }
    }

    @Override
    public void onFileDownloadProgress(DownloadCache downloadCache) {
        if (mDownloadProgressCallback != null) {
            mDownloadProgressCallback.downloadProgressChanged(downloadCache);
        }
    }

    @Override
    public void onFileDownloadError(DownloadCache downloadCache) {
        if (mDownloadProgressCallback != null) {
            // The dialog treats an error the same as a cancellation.
            mDownloadProgressCallback.downloadCanceled();
        }
        // Built once, so whether a "next time" button exists depends on the force flag at the
        // first failure.
        if (updateFailedDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            String msg = mContext.getString(R.string.dialog_downfailed_msg);
            String btnYes = mContext.getString(R.string.dialog_downfailed_btndown);
            String btnNo = mContext.getString(R.string.dialog_downfailed_btnnext);
            builder.setMessage(msg);
            builder.setPositiveButton(btnYes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Retrying starts a fresh download with a new task id, a new progress dialog
                    // and a new FileDownloader.
                    startApkFileDownload();
                }
            });
            if (!mIsForceUpdate) {
                // A null listener just dismisses the dialog; forced updates get no way to skip.
                builder.setNegativeButton(btnNo, null);
            }
            builder.setCancelable(false);
            updateFailedDialog = builder.create();
        }
        if (updateFailedDialog != null && !updateFailedDialog.isShowing()) {
            updateFailedDialog.show();
        }
    }

    @Override
    public void onFileDownloadSuccess(DownloadCache downloadCache) {
        if (mDownloadProgressCallback != null) {
            mDownloadProgressCallback.downloadCompleted();
        }
        //通过intent启动apk安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7.0 onward a file URI can't be shared with the installer, so a FileProvider
        // URI with a read grant is used. The provider must be declared with authority packageName
        // + ".fileprovider" and cover this path, or getUriForFile throws.
        if (BuildsKt.hasNougat()) {
            //兼容Android7.0
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider",
                    new File(targetApkFilePath));
        } else {
            uri = Uri.fromFile(new File(targetApkFilePath));
        }
        // Adds NEW_TASK to the read-grant flag already set, so the installer starts even if
        // mContext is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    /**
     * 检测到新版本的处理方法
     *
     */
    void handleUpdateHasNewVersion(Message msg) {
        if (msg.obj instanceof VersionJson) {
            VersionJson updateInfo = (VersionJson) msg.obj;
            boolean isGoonSee = true;
            // The caller's hasNewVersionApk can return false to handle the new version itself and
            // suppress the built-in dialog.
            if (mCheckVersionResultCallback != null) {
                isGoonSee = mCheckVersionResultCallback.hasNewVersionApk(updateInfo);
            }

            if (isGoonSee) {
                showVersionInfoDialog();
            }
        }
    }

    /**
     * 检查版本时，网络异常的处理方法
     */
    void handleNetworkError() {
        // Called on the main thread after an IOException during the JSON fetch.
        if (mCheckVersionResultCallback != null) {
            mCheckVersionResultCallback.networkError();
        }
    }

    /**
     * 当前版本已经是最新的了，的处理方法；
     *
     */
    void handleUpdateCurrentIsNew() {
        // Reached when the server version is not newer, the body was empty, or the JSON failed to
        // parse.
        if (mCheckVersionResultCallback != null) {
            mCheckVersionResultCallback.currentIsNew();
        }
    }

    /**
     * 更新下载进度
     */
    void handleDownloading(DownloadCache downloadCache) {
        // Message-driven twin of onFileDownloadProgress, dispatched from UPDATE_DOWNLOADING.
        if (mDownloadProgressCallback != null) {
            mDownloadProgressCallback.downloadProgressChanged(downloadCache);
        }
    }

    void handleDownloadCanceled() {
        // Forwards UPDATE_DOWNLOAD_CANCELED to the progress dialog.
        if (mDownloadProgressCallback != null) {
            mDownloadProgressCallback.downloadCanceled();
        }
    }

    /**
     * 下载失败
     */
    void handleDownloadError() {
        // Reports an error through the same downloadCanceled hook that cancellation uses.
        if (mDownloadProgressCallback != null) {
            mDownloadProgressCallback.downloadCanceled();
        }
    }

    /**
     * 下载完成
     */
    void handleDownCompleted() {
        // Forwards UPDATE_DOWNLOAD_COMPLETED to the progress dialog without launching the
        // installer.
        if (mDownloadProgressCallback != null) {
            mDownloadProgressCallback.downloadCompleted();
        }
    }

    /**
     * 封装的静态类，Handler用于下载版本json数据
     */
    private static class DownloadVersionJsonHandler extends Handler {

        /**
         * Runs on the background looper so the blocking HTTP call never touches the UI thread;
         * results go back only through this main-thread handler.
         */
        private UpdateManagerHandler mUpdateHandler;
        private String mVersionJsonUrl;

        private DownloadVersionJsonHandler(Looper looper, UpdateManagerHandler handler, String url) {
            super(looper);
            mUpdateHandler = handler;
            mVersionJsonUrl = url;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                VersionJson updateInfo = getDownloadJsonData(mVersionJsonUrl);
                mUpdateHandler.sendMessage(mUpdateHandler.obtainMessage(UpdateManagerHandler.UPDATE_CHECK_VERSION,
                        updateInfo));
            } catch (IOException e) {
                mUpdateHandler.sendEmptyMessage(UpdateManagerHandler.UPDATE_NETWORK_ERROR);
            } catch (JsonSyntaxException e) {
                // Malformed JSON is reported as "already current" rather than as a network error.
                mUpdateHandler.sendEmptyMessage(UpdateManagerHandler.UPDATE_CURRENT_IS_NEW);
            }
        }

        /**
         * 获取json更新配置文件
         *
         * @return 获取的json文件的实体类
         */
        private VersionJson getDownloadJsonData(String url) throws IOException, JsonSyntaxException {
            // A new client is built for every check, with a 3-second connect timeout and a
            // 5-second read timeout.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.
                    Builder().
                    url(url).
                    header("Content-Type", "text/plain; charset=utf-8").
                    build();
            Response response = okHttpClient.newCall(request).execute();
            ResponseBody body = response.body();
            // Reads the whole body as UTF-8 before closing the response; the HTTP status is not
            // examined, so any body goes to Gson.
            String result = new String(body.bytes(), Charset.forName("UTF-8"));
            response.close();
            LogUtils.d("result = " + result);
            // An empty body yields null from Gson, which checkVersionJson treats as no update.
            return new GsonBuilder().create().fromJson(result, VersionJson.class);
        }
    }

    /**
     * 检查版本更新时，回调的接口，
     */
    public interface CheckVersionResultCallback {
        /**
         * Every method is invoked on the main thread; the boolean returned decides whether the
         * update dialog appears.
         */
        boolean hasNewVersionApk(VersionJson versionJson);

        void currentIsNew();

        void networkError();
    }

    /**
     * 更新的Handler，用来回调结果，
     */
    private static class UpdateManagerHandler extends Handler {

        /**
         * Code 1 carries the parsed JSON from the background thread; checkVersionJson then
         * re-posts 3 or 4. Codes 5 to 8 forward download states to the progress callback.
         */
        private static final int UPDATE_CHECK_VERSION = 1;
        private static final int UPDATE_NETWORK_ERROR = 2;
        private static final int UPDATE_HAS_NEW_VERSION = 3;
        private static final int UPDATE_CURRENT_IS_NEW = 4;
        private static final int UPDATE_DOWNLOADING = 5;  // 下载进程
        private static final int UPDATE_DOWNLOAD_ERROR = 6; // 下载失败
        private static final int UPDATE_DOWNLOAD_COMPLETED = 7; // 下载成功
        private static final int UPDATE_DOWNLOAD_CANCELED = 8; // 下载取消

        UpdateManagerHandler(VersionCheckManager manager) {
            // Pinned to the main looper regardless of the calling thread, so dialogs are always
            // created on the UI thread.
            super(Looper.getMainLooper());
            mManager = manager;
        }

        private VersionCheckManager mManager;

        @Override
        public void handleMessage(Message msg) {
            // Unknown codes fall through to default and are ignored.
            switch (msg.what) {
                case UPDATE_CHECK_VERSION:
                    mManager.checkVersionJson(msg);
                    break;
                case UPDATE_NETWORK_ERROR:
                    mManager.handleNetworkError();
                    break;
                case UPDATE_HAS_NEW_VERSION:
                    mManager.handleUpdateHasNewVersion(msg);
                    break;
                case UPDATE_CURRENT_IS_NEW:
                    mManager.handleUpdateCurrentIsNew();
                    break;
                case UPDATE_DOWNLOADING:
                    if (msg.obj instanceof DownloadCache) {
                        DownloadCache downloadCache = (DownloadCache) msg.obj;
                        mManager.handleDownloading(downloadCache);
                    }
                    break;
                case UPDATE_DOWNLOAD_ERROR:
                    mManager.handleDownloadError();
                    break;
                case UPDATE_DOWNLOAD_COMPLETED:
                    mManager.handleDownCompleted();
                    break;
                case UPDATE_DOWNLOAD_CANCELED:
                    mManager.handleDownloadCanceled();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 下载进度回调接口
     */
    interface DownloadProgressCallback {
        /**
         * Implemented by BreakPointDownloadApkProgressDialog, which is assigned to
         * mDownloadProgressCallback when a download starts.
         */
        void downloadStart();

        void downloadOnPause();

        void downloadProgressChanged(DownloadCache downloadCache);

        void downloadCanceled();

        void downloadCompleted();
    }
}
