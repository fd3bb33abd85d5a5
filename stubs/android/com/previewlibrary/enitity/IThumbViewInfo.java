// Stand-in for ZoomPreviewPicture (com.previewlibrary), not the library's code: written from the app's calls.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** One image to preview. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();
    /** Where the thumbnail sits on screen (null: unknown). */
    Rect getBounds();
    /** A video to play instead (null: none). */
    String getVideoUrl();
}
