/*
 * Adapts the preview library's IZoomMediaLoader interface to Glide for a fragment-hosted image
 * viewer. Both display methods build the same request options, but the static path decodes to a
 * Bitmap while the GIF path loads a Drawable with animation disabled. Each attaches a listener
 * that only reports success or failure to the library's MySimpleTarget. The remaining methods
 * forward lifecycle and memory events to Glide.
 */
package com.calbero.huigeek.ui.widget.imagepick

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.calbero.huigeek.R
import com.calbero.huigeek.util.loadHuigeekUrl
import com.previewlibrary.loader.IZoomMediaLoader
import com.previewlibrary.loader.MySimpleTarget

/**
 * 图片预览加载器
 */

class PreviewImageLoader : IZoomMediaLoader {
    override fun displayImage(context: Fragment, path: String, imageView: ImageView, simpleTarget: MySimpleTarget) {
        // asBitmap decodes only a still frame, so an animated GIF shown through this method does
        // not play; use displayGifImage for those.
        Glide.with(context)
                .asBitmap()
                .loadHuigeekUrl(path)
                .apply(RequestOptions()
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.placeholder_pic_load)
                        .error(R.drawable.placeholder_pic_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).listener(object : RequestListener<Bitmap> {
                    // Returning false leaves Glide to put the bitmap into the ImageView itself;
                    // the callback only tells the preview library that loading finished.
                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        simpleTarget.onResourceReady()
                        return false
                    }

                    // The library is always given null here, never the GlideException, and
                    // returning false lets Glide show the error drawable.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        simpleTarget.onLoadFailed(null)
                        return false
                    }
                })
                .into(imageView)
    }

    /**
     * Loading as a Drawable lets Glide return an animated GIF drawable, and dontAnimate stops the
     * placeholder cross-fade from interfering with its playback.
     */
    override fun displayGifImage(context: Fragment, path: String, imageView: ImageView, simpleTarget: MySimpleTarget) {
        Glide.with(context)
                .loadHuigeekUrl(path)
                .apply(RequestOptions()
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.placeholder_pic_load)
                        .error(R.drawable.placeholder_pic_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate())
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        simpleTarget.onResourceReady()
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        simpleTarget.onLoadFailed(null)
                        return false
                    }
                })
                .into(imageView)
    }

    /**
     * Pauses the requests of the RequestManager bound to this fragment.
     */
    override fun onStop(context: Fragment) {
        Glide.with(context).onStop()
    }

    /**
     * Drops Glide's in-memory bitmap cache for the whole app, not just this viewer; disk cache
     * entries are kept.
     */
    override fun clearMemory(c: Context) {
        Glide.get(c).clearMemory()
    }

}
