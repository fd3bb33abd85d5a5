// Stand-in for ZoomPreviewPicture (com.previewlibrary), not the library's code: written from the app's calls.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;
import java.util.ArrayList;
import java.util.List;

/** Starts a GPreviewActivity (or subclass) on a list of images. */
public class GPreviewBuilder {
    static final String KEY_DATA = "imagePaths", KEY_INDEX = "position", KEY_FRAGMENT = "className";
    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<?> activityClass = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) { this.activity = activity; }

    public static GPreviewBuilder from(Activity activity) { return new GPreviewBuilder(activity); }

    public GPreviewBuilder to(Class<? extends GPreviewActivity> type) { activityClass = type; return this; }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        intent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<Parcelable>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) { intent.putExtra(KEY_INDEX, index); return this; }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> type) { intent.putExtra(KEY_FRAGMENT, type); return this; }

    public void start() {
        intent.setClass(activity, activityClass);
        activity.startActivity(intent);
    }
}
