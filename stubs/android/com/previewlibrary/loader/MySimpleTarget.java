// Stand-in for ZoomPreviewPicture (com.previewlibrary), not the library's code: written from the app's calls.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/** Told when an image loaded by an IZoomMediaLoader is shown or failed. */
public interface MySimpleTarget {
    void onResourceReady();
    void onLoadFailed(Drawable errorDrawable);
}
