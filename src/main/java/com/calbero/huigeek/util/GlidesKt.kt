/*
 * Builds Glide loads that, for http or https URLs on the matching domain, wrap the address in a
 * GlideUrl carrying email and token headers read from gLoginBean and RetrofitClient.sToken at call
 * time; other URLs load as plain strings.
 */
@file:JvmName("GlidesKt")

package com.calbero.huigeek.util

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gLoginBean

/**
 * 设置 Glide 请求头
 */
internal fun RequestManager.loadHuigeekUrl(url: String = "") =
    if (url.isNotEmpty() && Uri.parse(url).isHuigeekImageUrl) {
      val glideUrl = GlideUrl(
          url,
          LazyHeaders.Builder()
              .addHeader("email", gLoginBean?.email)
              .addHeader("token", RetrofitClient.sToken)
              .build()
      )
      load(glideUrl)
    } else load(url)

/**
 * 设置 Glide 请求头
 */
internal fun RequestBuilder<Bitmap>.loadHuigeekUrl(url: String?) =
    if (url!!.isNotEmpty() && Uri.parse(url).isHuigeekImageUrl) {
      // Reached only for a non-empty matching URL; a null url has already thrown at the !! check.
      val glideUrl = GlideUrl(
          url,
          LazyHeaders.Builder()
              .addHeader("email", gLoginBean?.email)
              .addHeader("token", RetrofitClient.sToken)
              .build()
      )
      load(glideUrl)
    } else load(url)

/**
 * 判断是否为需要附带请求头的图片地址
 */
private val Uri.isHuigeekImageUrl: Boolean
  get() = (scheme == "http" || scheme == "https") && host?.let {
    it.equals("corp.example", ignoreCase = true) || it.endsWith(".corp.example", ignoreCase = true)
  } ?: false
