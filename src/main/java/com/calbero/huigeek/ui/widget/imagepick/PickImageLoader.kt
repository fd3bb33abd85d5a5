/*
 * Adapts the imagepicker library's ImageLoader interface to the app's Glides helper, which loads
 * both grid thumbnails and previews with a cross-fade.
 */
package com.calbero.huigeek.ui.widget.imagepick

import android.app.Activity
import android.widget.ImageView
import com.calbero.huigeek.util.Glides
import com.lzy.imagepicker.loader.ImageLoader

/**
 * 设置图片加载器(imagePick)
 */

class PickImageLoader : ImageLoader {

    override fun clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }

    override fun displayImage(activity: Activity, path: String, imageView: ImageView, width: Int, height: Int) {
        Glides.displayImageWithCrossFade(path, imageView, width, height)
    }

    /**
     * Previews reuse the thumbnail call, so the picker passes the size it wants for each.
     */
    override fun displayImagePreview(activity: Activity, path: String, imageView: ImageView, width: Int, height: Int) {
        Glides.displayImageWithCrossFade(path, imageView, width, height)
    }
}
