// Stand-in for com.weavey.loading.lib.LoadingLayout (not the library's code): written from the app's calls.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Holds one content child and shows it, or a page for loading / empty / error / no network in its place. */
public class LoadingLayout extends FrameLayout {
    public static final int Success = 0, Empty = 1, Error = 2, No_Network = 3, Loading = 4;

    public interface OnReloadListener { void onReload(View v); }

    private static final Config config = new Config();
    private View content;
    private View loadingPage;
    private Page emptyPage, errorPage, noNetworkPage;
    private int status = Success;
    private OnReloadListener listener;

    public LoadingLayout(Context context) { this(context, null); }

    public LoadingLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public static Config getConfig() { return config; }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) throw new IllegalStateException("LoadingLayout can host only one direct child");
        content = getChildAt(0);
        build();
    }

    private void build() {
        if (loadingPage != null) return;
        if (content == null && getChildCount() == 1) content = getChildAt(0);
        LinearLayout lp = new LinearLayout(getContext());
        lp.setGravity(Gravity.CENTER);
        lp.addView(new ProgressBar(getContext()));
        loadingPage = lp;
        emptyPage = new Page(config.emptyText, config.emptyImage, false);
        errorPage = new Page(config.errorText, config.errorImage, true);
        noNetworkPage = new Page(config.noNetworkText, config.noNetworkImage, true);
        for (View v : new View[]{loadingPage, emptyPage, errorPage, noNetworkPage}) {
            if (config.backgroundColor != 0) v.setBackgroundColor(getResources().getColor(config.backgroundColor));
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show();
    }

    public int getStatus() { return status; }

    public void setStatus(int status) {
        this.status = status;
        build();
        show();
    }

    private void show() {
        if (content != null) content.setVisibility(status == Success ? VISIBLE : GONE);
        loadingPage.setVisibility(status == Loading ? VISIBLE : GONE);
        emptyPage.setVisibility(status == Empty ? VISIBLE : GONE);
        errorPage.setVisibility(status == Error ? VISIBLE : GONE);
        noNetworkPage.setVisibility(status == No_Network ? VISIBLE : GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) { this.listener = listener; }

    public LoadingLayout setEmptyText(String text) { build(); emptyPage.text.setText(text); return this; }

    public LoadingLayout setEmptyImage(int id) { build(); emptyPage.setImage(id); return this; }

    /** One state page: image, text and, for error pages, a reload button. */
    private class Page extends LinearLayout {
        final ImageView image = new ImageView(getContext());
        final TextView text = new TextView(getContext());

        Page(String tip, int imageId, boolean reload) {
            super(LoadingLayout.this.getContext());
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            addView(image);
            setImage(imageId);
            text.setText(tip);
            text.setGravity(Gravity.CENTER);
            if (config.tipTextColor != 0) text.setTextColor(getResources().getColor(config.tipTextColor));
            if (config.tipTextSize > 0) text.setTextSize(config.tipTextSize);
            addView(text);
            if (!reload) return;
            Button button = new Button(getContext());
            button.setText(config.reloadText);
            if (config.reloadTextColor != 0) button.setTextColor(getResources().getColor(config.reloadTextColor));
            if (config.reloadTextSize > 0) button.setTextSize(config.reloadTextSize);
            if (config.reloadBackground != 0) button.setBackgroundResource(config.reloadBackground);
            button.setOnClickListener(v -> { if (listener != null) listener.onReload(v); });
            addView(button);
        }

        void setImage(int id) {
            if (id != 0) image.setImageResource(id);
            image.setVisibility(id != 0 ? VISIBLE : GONE);
        }
    }

    /** Defaults for every LoadingLayout built afterwards. */
    public static class Config {
        /**
         * Texts start empty and images at 0, which hides the image, whereas the library's Config
         * starts with its own tip texts and images.
         */
        String emptyText = "", errorText = "", noNetworkText = "", reloadText = "";
        int emptyImage, errorImage, noNetworkImage, tipTextColor, tipTextSize, reloadTextColor, reloadTextSize, reloadBackground, backgroundColor;

        public Config setEmptyText(String s) { emptyText = s; return this; }
        public Config setErrorText(String s) { errorText = s; return this; }
        public Config setNoNetworkText(String s) { noNetworkText = s; return this; }
        public Config setEmptyImage(int id) { emptyImage = id; return this; }
        public Config setErrorImage(int id) { errorImage = id; return this; }
        public Config setNoNetworkImage(int id) { noNetworkImage = id; return this; }
        public Config setAllTipTextColor(int colorRes) { tipTextColor = colorRes; return this; }
        public Config setAllTipTextSize(int sp) { tipTextSize = sp; return this; }
        public Config setReloadButtonText(String s) { reloadText = s; return this; }
        public Config setReloadButtonTextColor(int colorRes) { reloadTextColor = colorRes; return this; }
        public Config setReloadButtonTextSize(int sp) { reloadTextSize = sp; return this; }
        public Config setReloadButtonBackgroundResource(int id) { reloadBackground = id; return this; }
        public Config setAllPageBackgroundColor(int colorRes) { backgroundColor = colorRes; return this; }
    }
}
