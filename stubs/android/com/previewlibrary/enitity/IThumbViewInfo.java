// Stand-in for ZoomPreviewPicture (com.previewlibrary), not the library's code: written from the app's calls.
package com.previewlibrary.enitity;

import android.os.Parcelable;

/** One image to preview. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
