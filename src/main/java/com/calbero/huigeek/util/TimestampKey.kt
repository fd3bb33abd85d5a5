/*
 * Glide signature key whose equality and hash depend only on timeStamp, while the bytes it feeds
 * into the disk cache key combine url and timeStamp and are built once, then reused.
 */
package com.calbero.huigeek.util

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * Glide 根据时间戳刷新缓存图片
 */
class TimestampKey(
    private val timeStamp: Long?,
    private val url: String
) : Key {

  @Volatile
  private var cacheKeyBytes: ByteArray? = null

  private var hashCode: Int = 0

  override fun equals(other: Any?): Boolean {
    return other is TimestampKey && timeStamp == other.timeStamp
  }

  override fun hashCode(): Int {
    if (hashCode == 0) {
      // A null timeStamp hashes to 0; a hash of 0 is recomputed on every call.
      hashCode = timeStamp.hashCode()
    }

    return hashCode
  }

  override fun toString(): String {
    return "TimeStamp{ timeStamp=$timeStamp}"
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(getCacheKeyBytes())
  }

  private fun getCacheKeyBytes(): ByteArray {
    if (cacheKeyBytes == null) {
      // Example: url a.png with timeStamp 5 gives "a.png&t=5"; a null timeStamp appears as "null".
      val dataString = url + "&t=" + timeStamp
      cacheKeyBytes = dataString.toByteArray(Charsets.UTF_8)
    }

    return cacheKeyBytes!!
  }
}
