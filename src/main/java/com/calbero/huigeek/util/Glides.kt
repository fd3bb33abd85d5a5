/*
 * Loads images into ImageViews through Glide, sending network URLs through loadHuigeekUrl so that
 * matching hosts get request headers. Avatar loads go through a private RequestManager extension.
 * It circle-crops the image and falls back to a round text drawable built from the name and mtNo.
 * It keys the cache with a TimestampKey whose timestamp is refreshed in shared preferences at most
 * once a day, so avatars are refetched about daily.
 */
package com.calbero.huigeek.util

import android.support.annotation.DrawableRes
import android.text.format.DateUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.ui.TextDrawable
import java.io.File
import kotlin.math.min

object Glides {
  fun displayCurrentUserAvatarImage(target: ImageView) =
      with(Glide.with(target)) {
        // The with block makes the RequestManager the innermost receiver, so this call resolves to
        // the private extension below instead of to this object's own function; missing login
        // fields become empty strings.
        displayUserAvatarImage(gLoginBean?.photo ?: "", gLoginBean?.name ?: "",  gLoginBean?.mtNo ?: "", target)
      }

  fun displayUserAvatarImage(
      url: String,
      name: String = "",
      mtNo: String = "",
      target: ImageView
  ) = with(Glide.with(target)) {
    displayUserAvatarImage(url, name, mtNo, target)
  }

  fun displayImage(url: String, target: ImageView) {
    Glide.with(target)
        .loadHuigeekUrl(url)
        .into(target)
  }

  fun displayImage(@DrawableRes resId: Int, target: ImageView) {
    Glide.with(target)
        .load(resId)
        .into(target)
  }

  fun displayImageWithCrossFade(
      url: String,
      target: ImageView,
      width: Int = 0,
      height: Int = 0
  ) {
    Glide.with(target)
        .loadHuigeekUrl(url)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.placeholder_pic_load)
                .error(R.drawable.placeholder_pic_error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply {
                  // Size is overridden only when both sides are positive: 200 by 0 gives min 0 and
                  // keeps Glide's default sizing.
                  if (min(width, height) > 0) override(width, height)
                }
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(target)
  }

  fun displayFileAsRoundImage(file: File, @DrawableRes drawableResId: Int, target: ImageView) {
    Glide.with(target)
        .load(file)
        .apply(RequestOptions.circleCropTransform().placeholder(drawableResId))
        .into(target)
  }

  /**
   * 展示用户头像
   */
  private fun RequestManager.displayUserAvatarImage(
      url: String,
      name: String = "",
      mtNo: String = "",
      target: ImageView
  ) {
    val currentTime = System.currentTimeMillis()

    val oldTime = SharedPreferencesUtils.getLong(BaseApplication.instance, "sp_common", "time_stamp", 0)
    // Integer division counts whole days: 30 hours elapsed gives 1 and stores the new time, while
    // 23 hours gives 0 and keeps the old one.
    if (oldTime == 0L || ((currentTime - oldTime) / DateUtils.DAY_IN_MILLIS) >= 1) {
      // 缓存超时！更新时间戳
      SharedPreferencesUtils.saveLong(BaseApplication.instance, "sp_common", "time_stamp", currentTime)
    }

    // The signature uses oldTime as read before any update, so a refreshed timestamp first changes
    // the cache key on the next call; when nothing was stored yet the key uses 0.
    loadHuigeekUrl(url).apply(
        RequestOptions.circleCropTransform()
            .signature(
                TimestampKey(
                    timeStamp = oldTime,
                    url = url
                )
            )
            .error(TextDrawable.builder().buildRound(name, mtNo))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.drawable.morentouxiang)
      )
      .into(target)
  }
}
