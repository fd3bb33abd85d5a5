// Stand-in for ZoomPreviewPicture (com.previewlibrary), not the library's code: written from the app's calls.
package com.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.calbero.huigeek.R;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.previewlibrary.loader.ZoomMediaLoader;

/**
 * Shows one image through ZoomMediaLoader's loader. Its view holds ids rootView, photoView (an ImageView) and
 * loading (shown until the image is there); a tap on the image closes the preview.
 */
public class BasePhotoFragment extends Fragment {
    static final String KEY_ITEM = "key_item";

    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> type, IThumbViewInfo item) {
        BasePhotoFragment f;
        try {
            f = type.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(type + " needs a public no-arg constructor", e);
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        f.setArguments(args);
        return f;
    }

    public IThumbViewInfo getBeanViewInfo() {
        return getArguments() == null ? null : (IThumbViewInfo) getArguments().getParcelable(KEY_ITEM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.rootView);
        // A plain ImageView, so the image cannot be pinched or zoomed, unlike the library's
        // fragment, whose photoView zooms.
        ImageView photo = new ImageView(inflater.getContext());
        photo.setId(R.id.photoView);
        root.addView(photo, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar loading = new ProgressBar(inflater.getContext());
        loading.setId(R.id.loading);
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView photo = view.findViewById(R.id.photoView);
        View loading = view.findViewById(R.id.loading);
        IThumbViewInfo info = getBeanViewInfo();
        if (photo == null || info == null || info.getUrl() == null) return;
        photo.setOnClickListener(v -> { if (getActivity() != null) getActivity().finish(); });
        if (loading != null) loading.setVisibility(View.VISIBLE);
        MySimpleTarget target = new MySimpleTarget() {
            @Override public void onResourceReady() { if (loading != null) loading.setVisibility(View.GONE); }
            @Override public void onLoadFailed(Drawable errorDrawable) {
                if (loading != null) loading.setVisibility(View.GONE);
                if (errorDrawable != null) photo.setImageDrawable(errorDrawable);
            }
        };
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        // getVideoUrl is not read here, so a video item shows only its image, with no play button
        // as in the library.
        if (info.getUrl().toLowerCase().endsWith(".gif")) loader.displayGifImage(this, info.getUrl(), photo, target);
        else loader.displayImage(this, info.getUrl(), photo, target);
    }

    @Override
    public void onStop() {
        super.onStop();
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
    }
}
