/*
 * Downloads one file described by a DownloadCache over HTTP into a temp file, resuming with a
 * Range request and saving progress through DownloadCacheDAO when breakpoint support is on.
 * start() saves the cache, posts TASK_START and runs a new DownloadThread. The thread writes
 * chunks through a RandomAccessFile, updates the outer mFileSize and mDownloadedSize, and posts
 * TASK_* codes. FileDownloaderHandler turns each code into one Listener call that carries the
 * cache with its current downloaded size. On success the temp file is renamed to the cache's file
 * path and the cache row is deleted. stop() and destroy() clear the thread's volatile running
 * flag, which the read loop checks after each read.
 */
package com.calbero.android.library.apkupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.calbero.android.library.apkupdate.dao.DownloadCache;
import com.calbero.android.library.apkupdate.dao.DownloadCacheDAO;
import com.calbero.android.library.apkupdate.dao.DownloadCacheDAOImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    private static final String TAG = "FileDownloader";

    /**
     * Milliseconds, used for the connect and read timeouts.
     */
    private static final int SECOND = 1000;
    /**
     * Message codes; FileDownloaderHandler maps each one to one *Notice method.
     */
    private static final int TASK_START = 0;
    private static final int TASK_STOP = 1;
    private static final int TASK_PROGRESS = 2;
    private static final int TASK_ERROR = 3;
    private static final int TASK_SUCCESS = 4;

    private static final String DOWNLOAD_TEMP_FILE_PATH = "/filedownloader";
    /**
     * Stripped from the task id so that it can form part of a file name.
     */
    private static String[] wrongChars = {"/", "\\", "*", "?", "<", ">", "\"", "|"};
    /**
     * Built in the constructor as folder + "/(" + filtered task id + ")" + file name, so task id
     * "a/b" and name "app.apk" give ".../filedownloader/(ab)app.apk".
     */
    private final String mDownloadTempFilePath;

    /**
     * When false, no progress is saved and a stop reports 0 bytes downloaded.
     */
    private boolean mIsSupportBreakpoint = false;
    private boolean mIsDownloading = false;

    /**
     * Created with the FileDownloader, so the Listener callbacks run on the looper of the
     * constructing thread.
     */
    private FileDownloaderHandler mHandler = new FileDownloaderHandler(this);
    private Listener mListener;
    private DownloadThread mDownloadThread;
    private DownloadCache mDownloadCache;
    /**
     * A value below 1 means the size is unknown; openConnection fills it from the server's length.
     */
    private long mFileSize;
    private long mDownloadedSize;
    private DownloadCacheDAO mDownloadCacheDAO;

    /**
     * Unknown codes are ignored.
     */
    private static class FileDownloaderHandler extends Handler {
        private FileDownloader mFileDownloader;

        private FileDownloaderHandler(FileDownloader fileDownloader) {
            this.mFileDownloader = fileDownloader;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TASK_START:
                    mFileDownloader.startNotice();
                    break;
                case TASK_STOP:
                    mFileDownloader.stopNotice();
                    break;
                case TASK_PROGRESS:
                    mFileDownloader.onProgressNotice();
                    break;
                case TASK_ERROR:
                    mFileDownloader.errorNotice();
                    break;
                case TASK_SUCCESS:
                    mFileDownloader.successNotice();
                    break;
            }
        }
    }

    /**
     * An inner class, so unqualified names such as mFileSize, mHandler and mDownloadedSize refer
     * to the outer FileDownloader, the same object as mFileDownloader.
     */
    class DownloadThread extends Thread {

        /**
         * The last reported whole percent; it starts at -1 so that the first 0% is also reported.
         */
        private int mProgress = -1;
        private FileDownloader mFileDownloader;
        private DownloadCache mDownloadCache;
        /**
         * Volatile so that a stop made on another thread is seen by the read loop.
         */
        private volatile boolean mIsThreadRunning;

        private URL mUrl;
        private HttpURLConnection mUrlConnection;
        private InputStream mInputStream;
        private RandomAccessFile mLocalFile;


        private DownloadThread(FileDownloader fileDownloader) {
            mFileDownloader = fileDownloader;
            this.mDownloadCache = fileDownloader.mDownloadCache;
            mIsThreadRunning = true;
        }

        @Override
        public void run() {

            try {
                // Already fully downloaded: report full progress and finalize a remaining temp file
                if (mFileDownloader.mDownloadedSize == mFileDownloader.mFileSize &&
                        mFileDownloader.mFileSize > 0) {
                    mFileDownloader.mIsDownloading = false;
                    Message msg = new Message();
                    msg.what = TASK_PROGRESS;
                    msg.arg1 = 100;
                    mFileDownloader.mHandler.sendMessage(msg);
                    // Success is reported only if the temp file is still there and the rename
                    // works; otherwise the thread just clears itself.
                    if (new File(mDownloadTempFilePath).exists() && renameFile()) {
                        mHandler.sendEmptyMessage(TASK_SUCCESS);
                        mDownloadCacheDAO.deleteByKey(mDownloadCache.getTaskId());
                    }
                    mFileDownloader.mDownloadThread = null;
                    return;
                }

                // Opening the connection does not connect yet; getContentLength or getResponseCode
                // does that.
                mUrl = new URL(mDownloadCache.getUrl());
                mUrlConnection = (HttpURLConnection) mUrl.openConnection();
                mUrlConnection.setConnectTimeout(5 * SECOND);
                mUrlConnection.setReadTimeout(10 * SECOND);
                String taskId = mDownloadCache.getTaskId();
                File downloadedFile = new File(mDownloadTempFilePath);

                // Three cases: an unknown size starts a fresh download, a known size with its temp
                // file resumes, and a known size whose temp file is gone is reset and started
                // over.
                if (mFileDownloader.mFileSize < 1) {
                    openConnection();
                } else if (downloadedFile.exists()) {
                    // Resume from where the temp file left off
                    mLocalFile = new RandomAccessFile(mDownloadTempFilePath, "rwd");
                    // Seeks before sending the range, so with 1048576 bytes saved the request asks
                    // for "bytes=1048576-" and writing continues at that offset.
                    mLocalFile.seek(mFileDownloader.mDownloadedSize);
                    mUrlConnection.setRequestProperty("Range",
                            "bytes=" + mFileDownloader.mDownloadedSize + "-");
                    // Any code other than 206 means the server ignored the range and sends the
                    // whole body, so the count and the write position restart at 0.
                    if (mUrlConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        mFileDownloader.mDownloadedSize = 0;
                        mLocalFile.seek(0);
                    }
                } else {
                    // Without the temp file the saved progress is meaningless, so it is zeroed and
                    // saved before reconnecting.
                    mFileDownloader.mFileSize = 0;
                    mFileDownloader.mDownloadedSize = 0;
                    saveDownloadCache();
                    openConnection();
                }

                mInputStream = mUrlConnection.getInputStream();

                // Reads in 4 KB chunks.
                byte[] buffer = new byte[1024 * 4];
                int length;
                // The flag is checked after each read, so a stop takes effect once the current
                // read returns, and that chunk is not written.
                while ((length = mInputStream.read(buffer)) != -1 && mIsThreadRunning == true) {
                    mLocalFile.write(buffer, 0, length);
                    // An outer field, which the handler reads through getDownloadCache.
                    mDownloadedSize += length;
                    // For example, 2048000 of 4096000 bytes gives 50. A message is sent only when
                    // the whole percent rises, so there are at most 101 messages, and none while
                    // the size is unknown.
                    int nowProgress = mFileSize > 0 ? (int) (mDownloadedSize * 100 / mFileSize) : -1;
                    if (nowProgress > mProgress) {
                        mProgress = nowProgress;
                        mHandler.sendEmptyMessage(TASK_PROGRESS);
                    }
                }

                // If the loop ended because of a stop, the sizes differ and the download is not
                // finalized here. With no length from the server, the end of the stream completes
                // the download.
                if (mDownloadedSize == mFileSize || mFileSize < 1 && mIsThreadRunning) {
                    // If the rename fails, the temp file is deleted and an error is reported; the
                    // cache row is deleted either way.
                    boolean renameResult = renameFile();
                    if (renameResult) {
                        mHandler.sendEmptyMessage(TASK_SUCCESS);
                    } else {
                        boolean deleteResult = downloadedFile.delete();
                        Log.d(TAG, "DownloadThread - run() - deleteResult: " + deleteResult);
                        mHandler.sendEmptyMessage(TASK_ERROR);
                    }

                    mDownloadCacheDAO.deleteByKey(taskId);
                    mDownloadThread = null;
                    mIsDownloading = false;
                } else if (mIsThreadRunning) {
                    // Thrown into the catch below, so a short stream is handled like any other
                    // failure.
                    throw new IOException("Stream ended before the full size was read");
                }
            } catch (Exception ex) {
                // Failures after a stop are only logged. With breakpoint support, progress is
                // saved so the next start resumes; without it, the count is reset.
                if (mIsThreadRunning) {
                    if (mIsSupportBreakpoint) {
                        saveDownloadCache();
                        mDownloadThread = null;
                        mIsDownloading = false;
                        mHandler.sendEmptyMessage(TASK_ERROR);
                    } else {
                        mDownloadedSize = 0;
                        mIsDownloading = false;
                        mDownloadThread = null;
                        mHandler.sendEmptyMessage(TASK_ERROR);
                    }
                }
                Log.e(TAG, "run: ", ex);

            } finally {
                // Each close has its own try, so one failure does not skip the others; errors from
                // closing the streams are ignored.
                try {
                    if (mUrlConnection != null) {
                        mUrlConnection.disconnect();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "run: ", e);
                }
                try {
                    if (mInputStream != null) {
                        mInputStream.close();
                    }
                } catch (IOException ex) {

                }
                try {
                    if (mLocalFile != null) {
                        mLocalFile.close();
                    }
                } catch (IOException ex) {

                }
            }

        }

        /**
         * getContentLength connects and returns -1 when the length is unknown, and then the file
         * starts empty. Setting the full length up front lets later runs seek and write in place.
         * Mode "rwd" writes content to storage on every write.
         */
        private void openConnection() throws Exception {
            long urlFileSize = mUrlConnection.getContentLength();
            mLocalFile = new RandomAccessFile(mDownloadTempFilePath, "rwd");
            mLocalFile.setLength(Math.max(urlFileSize, 0));
            if (urlFileSize > 0) {
                mDownloadCache.setFileSize(urlFileSize);
                mFileSize = urlFileSize;
                // Saved only if no stop happened while connecting.
                if (mIsThreadRunning) {
                    saveDownloadCache();
                }
            }
        }

        /**
         * Runs on the caller's thread. stop() and destroy() rely on the TASK_STOP sent here.
         */
        void stopDownLoad() {
            this.mIsThreadRunning = false;
            // Progress is saved only when the size is known.
            if (mFileSize > 0) {
                saveDownloadCache();
            }

            mHandler.sendEmptyMessage(TASK_STOP);
        }
    }

    /**
     * Removes every occurrence of each listed character; null is returned unchanged.
     */
    private String filterIDChars(String attID) {
        if (attID != null) {
            for (String c : wrongChars) {
                if (attID.contains(c)) {
                    attID = attID.replace(c, "");
                }
            }
        }
        return attID;
    }

    FileDownloader(@NonNull Context context, Listener listener, DownloadCache downloadCache,
                   boolean isSupportBreakpoint) {
        mIsSupportBreakpoint = isSupportBreakpoint;
        // These starting sizes decide in run whether to resume, restart or report completion.
        mFileSize = downloadCache.getFileSize();
        mDownloadedSize = downloadCache.getDownloadSize();
        mDownloadCacheDAO = new DownloadCacheDAOImpl(context);
        mListener = listener;
        mDownloadCache = downloadCache;
        mDownloadThread = new DownloadThread(this);
        String downloadTempFolderPath;
        try {
            // getExternalCacheDir can return null, and the resulting exception falls back to the
            // internal files directory.
            downloadTempFolderPath = context.getExternalCacheDir().getAbsolutePath() + DOWNLOAD_TEMP_FILE_PATH;

            File file = new File(downloadTempFolderPath);

            if (!file.exists()) {
                if (!file.mkdirs()) {
                    Log.e(TAG, "mkdirs failed: " + downloadTempFolderPath);
                }
            }

        } catch (Exception ex) {
            downloadTempFolderPath = context.getFilesDir().getAbsolutePath() + DOWNLOAD_TEMP_FILE_PATH;
            File file = new File(downloadTempFolderPath);
            if (!file.exists() && !file.mkdirs()) {
                Log.e(TAG, "mkdirs failed: " + downloadTempFolderPath);
            }
            Log.e(TAG, "isFolderExist: ", ex);
        }

        mDownloadTempFilePath = downloadTempFolderPath + "/(" + filterIDChars(mDownloadCache.getTaskId())
                + ")" + mDownloadCache.getFileName();
    }

    boolean getIsDownloading() {
        return mIsDownloading;
    }

    /**
     * Each call creates a new thread, and the listener's start callback arrives later on the
     * handler thread.
     */
    public void start() {
        saveDownloadCache();
        mHandler.sendEmptyMessage(TASK_START);
        mIsDownloading = true;
        mDownloadThread = new DownloadThread(this);
        mDownloadThread.start();
    }

    void stop() {
        // Does nothing when no thread is set, for example after completion, an error or a previous
        // stop.
        if (mDownloadThread != null) {
            mIsDownloading = false;
            mDownloadThread.stopDownLoad();
            mDownloadThread = null;
        }
    }

    /**
     * Reports stop through stopDownLoad and always deletes the cache entry, even when no thread is
     * running.
     */
    void destroy() {
        if (mDownloadThread != null) {
            mIsDownloading = false;
            mDownloadThread.stopDownLoad();
            mDownloadThread = null;
        }
        mDownloadCacheDAO.deleteByKey(mDownloadCache.getTaskId());
    }

    private DownloadCache getDownloadCache() {
        // Syncs the downloaded count into the shared cache before each listener call.
        mDownloadCache.setDownloadSize(mDownloadedSize);
        return mDownloadCache;
    }

    private void saveDownloadCache() {
        // Does nothing without breakpoint support, so no row is ever written.
        if (mIsSupportBreakpoint) {
            mDownloadCache.setDownloadSize(mDownloadedSize);
            mDownloadCacheDAO.save(mDownloadCache);
        }
    }

    private void startNotice() {
        if (mListener != null)
            mListener.onFileDownloadStart(getDownloadCache());
    }

    private void onProgressNotice() {
        if (mListener != null)
            mListener.onFileDownloadProgress(getDownloadCache());
    }

    private void stopNotice() {
        // Without breakpoint support, a stop means the next start begins from zero.
        if (!mIsSupportBreakpoint) {
            mDownloadedSize = 0;
        }
        if (mListener != null)
            mListener.onFileDownloadStop(getDownloadCache());
    }

    private void errorNotice() {
        if (mListener != null)
            mListener.onFileDownloadError(getDownloadCache());
    }

    private void successNotice() {
        if (mListener != null)
            mListener.onFileDownloadSuccess(getDownloadCache());
    }

    /**
     * Deletes any existing target, then creates the parent folder from the path up to its last
     * '/', so "/sdcard/app/update.apk" gives "/sdcard/app". The path must contain '/', or
     * substring throws.
     */
    private boolean renameFile() {

        File newFile = new File(mDownloadCache.getFilePath());
        if (newFile.exists()) {
            boolean deleteResult = newFile.delete();
            Log.d(TAG, "renameFile - deleteResult: " + deleteResult);
        }
        File oldFile = new File(mDownloadTempFilePath);
        String filepath = mDownloadCache.getFilePath();
        filepath = filepath.substring(0, filepath.lastIndexOf('/'));
        File file = new File(filepath);
        if (!file.exists()) {
            boolean mkdirsResult = file.mkdirs();
            Log.d(TAG, "renameFile - mkdirsResult: " + mkdirsResult);
        }
        return oldFile.renameTo(newFile);
    }

    /**
     * Every callback runs on the handler's thread and receives the same shared DownloadCache
     * object.
     */
    public interface Listener {

        void onFileDownloadStart(DownloadCache downloadCache);

        void onFileDownloadProgress(DownloadCache downloadCache);

        void onFileDownloadStop(DownloadCache downloadCache);

        void onFileDownloadError(DownloadCache downloadCache);

        void onFileDownloadSuccess(DownloadCache downloadCache);
    }
}
