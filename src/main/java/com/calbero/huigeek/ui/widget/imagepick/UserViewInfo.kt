/*
 * Carries one image URL to the preview screen, with no thumbnail bounds and no video URL. Only the
 * URL goes into the parcel, and CREATOR reads it back, turning a null string into an empty one.
 */
package com.calbero.huigeek.ui.widget.imagepick

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.previewlibrary.enitity.IThumbViewInfo

/**
 * 预览图片的信息
 */
class UserViewInfo(private val mUrl: String) : IThumbViewInfo {

    override fun getUrl(): String = mUrl

    override fun getBounds(): Rect? = null

    override fun getVideoUrl(): String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(mUrl)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserViewInfo> {
            override fun createFromParcel(source: Parcel) = UserViewInfo(source.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<UserViewInfo>(size)
        }
    }
}
