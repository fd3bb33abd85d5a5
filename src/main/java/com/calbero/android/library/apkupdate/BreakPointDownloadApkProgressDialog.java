/*
 * Shows the download progress of an update package in an AlertDialog, with a text button that
 * toggles between pausing and resuming. The dialog receives
 * VersionCheckManager.DownloadProgressCallback events. Values set before onCreate are kept in
 * fields, and onCreate replays them onto the ProgressBar once it exists. Each later change posts
 * one message to UpdateProgressHandler, which rewrites the percentage text from mFileSize and
 * mDownloadSize. Pause and resume clicks go to the ControlButtonListener given to the constructor,
 * and a cancel or completion event dismisses the dialog.
 */
package com.calbero.android.library.apkupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbero.android.library.R;
import com.calbero.android.library.apkupdate.dao.DownloadCache;

import java.util.Locale;

public class BreakPointDownloadApkProgressDialog extends AlertDialog implements VersionCheckManager.DownloadProgressCallback {

    private ProgressBar mProgressBar;
    private TextView mTvProgressFileDownloadSize;

    /**
     * Created in onCreate, so onProgressChanged does nothing before that.
     */
    private UpdateProgressHandler mViewUpdateHandler;
    /**
     * Pending values held until mProgressBar exists; onCreate replays each one that is set.
     */
    private int mMax;
    private int mProgressVal;
    private int mIncrementBy;
    private Drawable mProgressDrawable;
    private Drawable mIndeterminateDrawable;

    private boolean mIndeterminate;

    /**
     * Byte counts from the last progress event; both start at 0, so before any event the text
     * reads 0% because 0/0 is NaN.
     */
    private long mFileSize = 0;
    private long mDownloadSize = 0;

    /**
     * True between onStart and onStop; setProgress writes to the bar only in that span.
     */
    private boolean mIsStarted;

    private ControlButtonListener mControlButtonListener;


    /**
     * The listener must be non-null, because the click handler calls it without a check.
     */
    BreakPointDownloadApkProgressDialog(Context context,ControlButtonListener listener) {
        super(context);
        mControlButtonListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before the replay below, so the onProgressChanged calls made during the replay
        // can post.
        mViewUpdateHandler = new UpdateProgressHandler(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        mProgressBar = view.findViewById(R.id.progressbar);
        mTvProgressFileDownloadSize = view.findViewById(R.id.tv_progress_file_download_size);
        TextView progress_tv=view.findViewById(R.id.progress_tv);
        progress_tv.setText("暂停");
        progress_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView textview = (TextView) v;
                // The label text is the only pause state. The pause text calls onPauseBtnClick and
                // switches to the resume text, and the other branch reverses this. Any other text
                // does nothing.
                if("暂停".equals(textview.getText())){
                    mControlButtonListener.onPauseBtnClick();
                    textview.setText("继续");
                }else if("继续".equals(textview.getText())){
                    mControlButtonListener.onResumeBtnClick();
                    textview.setText("暂停");
                }
            }
        });
        // setView runs before super.onCreate so the custom view is in place when AlertDialog
        // builds its content.
        setView(view);

        // Only positive values are replayed, so a stored progress of 0 leaves the bar at its
        // default.
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            mProgressBar.setProgress(mProgressVal);
        }
        // mIncrementBy is the sum of every increment requested before creation.
        if (mIncrementBy > 0) {
            incrementProgressBy(mIncrementBy);
        }
        if (mProgressDrawable != null) {
            setProgressDrawable(mProgressDrawable);
        }
        if (mIndeterminateDrawable != null) {
            setIndeterminateDrawable(mIndeterminateDrawable);
        }
        // Always applied, because false is a meaningful stored value too.
        setIndeterminate(mIndeterminate);
        // Posts a first text refresh even if nothing was replayed.
        onProgressChanged();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsStarted = false;
    }

    public int getProgress() {
        // Before onCreate, returns the stored pending value instead of the bar's value.
        return mProgressBar != null ? mProgressBar.getProgress() : mProgressVal;
    }


    /**
     * While started, the value goes to the bar and a text refresh is posted; otherwise it goes to
     * mProgressVal, which onCreate replays.
     */
    public void setProgress(int value) {
        if (mIsStarted) {
            mProgressBar.setProgress(value);
            onProgressChanged();
        } else {
            mProgressVal = value;
        }
    }

    void setMax(int max) {
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
            onProgressChanged();
        } else {
            mMax = max;
        }
    }

    private void incrementProgressBy(int diff) {
        if (mProgressBar != null) {
            mProgressBar.incrementProgressBy(diff);
            onProgressChanged();
        } else {
            // Accumulates, so calls with 5 and then 3 before creation replay as a single increment
            // of 8.
            mIncrementBy += diff;
        }
    }

    private void setProgressDrawable(Drawable d) {
        if (mProgressBar != null) {
            mProgressBar.setProgressDrawable(d);
        } else {
            mProgressDrawable = d;
        }
    }

    private void setIndeterminateDrawable(Drawable d) {
        if (mProgressBar != null) {
            mProgressBar.setIndeterminateDrawable(d);
        } else {
            mIndeterminateDrawable = d;
        }
    }


    void setIndeterminate(boolean indeterminate) {
        if (mProgressBar != null) {
            mProgressBar.setIndeterminate(indeterminate);
        } else {
            mIndeterminate = indeterminate;
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // The message goes into the title, because the body holds the custom progress view.
        setTitle(message);
    }

    private void onProgressChanged() {
        // Coalesces updates: if a refresh is already queued, no new one is added, since the
        // handler reads the latest fields when it runs.
        if (mViewUpdateHandler != null && !mViewUpdateHandler.hasMessages(0)) {
            mViewUpdateHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Converts bytes to mebibytes with two decimals, so 5242880 gives "5.00M". It is empty only
     * when mFileSize is negative.
     */
    private String getFormattedFileSize() {
        String fileSize = "";
        if (-1 < mFileSize) {
            double fileSizeVal = (double) mFileSize / 1024.0 / 1024.0;
            String val = String.format(Locale.ENGLISH, "%.2f", fileSizeVal);
            fileSize = val + "M";
        }
        return fileSize;
    }

    /**
     * Same conversion for the downloaded count, so 1572864 gives "1.50M".
     */
    private String getFormattedDownloadSize() {
        String downloadSize = "";
        if (-1 < mDownloadSize) {
            double downloadVal = (double) mDownloadSize / 1024.0 / 1024.0;
            String val = String.format(Locale.ENGLISH, "%.2f", downloadVal);
            downloadSize = val + "M";
        }
        return downloadSize;
    }

    /**
     * The percentage is rounded to a whole number, so 1572864 of 5242880 gives "30%". A NaN from
     * 0/0 leaves the "0%" default.
     */
    private String getProgressPercentage() {
        String percentageVal = "0%";
        if (-1 < mFileSize && -1 < mDownloadSize) {
            double progressVal = (double) mDownloadSize / (double) mFileSize * 100;

            if (!Double.isNaN(progressVal)) {
                percentageVal = String.format(Locale.ENGLISH, "%.0f", progressVal) + "%";
            }
        }

        return percentageVal;
    }


    /**
     * Created in onCreate with the no-argument Handler constructor, so messages run on the UI
     * thread's looper.
     */
    private static class UpdateProgressHandler extends Handler {

        private BreakPointDownloadApkProgressDialog dialog;

        UpdateProgressHandler(BreakPointDownloadApkProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {

            // The size text serves only as a non-empty check; the text shown is the completed
            // label followed by the percentage.
            String fileSize = dialog.getFormattedFileSize();

            if (!TextUtils.isEmpty(fileSize)) {
                dialog.mTvProgressFileDownloadSize.setText(String.format("已完成%s", dialog.getProgressPercentage()));
            } else {
                dialog.mTvProgressFileDownloadSize.setText("");
            }
        }
    }

    /**
     * Intentionally empty; nothing changes in the dialog when the download starts.
     */
    @Override
    public void downloadStart() {

    }

    @Override
    public void downloadProgressChanged(DownloadCache downloadCache) {
        // Skipped while hidden or while the file size is 0, which also keeps the division below
        // from dividing by zero.
        if (isShowing() && 0 != downloadCache.getFileSize()) {
            long dSize = downloadCache.getDownloadSize();
            long fSize = downloadCache.getFileSize();

            // The math uses longs and then truncates, so 3000000 of 4000000 bytes gives 75.
            int progress = (int) (100 * downloadCache.getDownloadSize() / downloadCache.getFileSize());

            // The sizes are stored only after onCreate has found the text view.
            if (null != mTvProgressFileDownloadSize) {
                mFileSize = fSize;
            }
            if (null != mTvProgressFileDownloadSize) {
                mDownloadSize = dSize;
            }

            // Updates the bar while started, and the text through onProgressChanged.
            setProgress(progress);
        }
    }

    @Override
    public void downloadCanceled() {

        // Dismisses only a showing dialog, so a repeated event does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Pause is shown only through the button label, so this event changes nothing.
     */
    @Override
    public void downloadOnPause() {

    }

    @Override
    public void downloadCompleted() {

        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Implemented by the creator, which performs the actual pause and resume of the download.
     */
    interface ControlButtonListener{
        void onPauseBtnClick();

        void onResumeBtnClick();
    }

}
