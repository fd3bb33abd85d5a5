/*
 * Adapts the banner library's image loader by handing each path, which must be an Int, to
 * Glides.displayImage.
 */
package com.calbero.huigeek.ui.banner

import android.content.Context
import android.widget.ImageView
import com.calbero.huigeek.util.Glides
import com.youth.banner.loader.ImageLoader

class GlideLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        // The cast throws ClassCastException for any path that is not an Int.
        Glides.displayImage(path as Int, imageView)
    }
}
