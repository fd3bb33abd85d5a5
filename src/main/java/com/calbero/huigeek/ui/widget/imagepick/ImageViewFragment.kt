/*
 * Shows one image on a preview page and can save the shown picture into the public DCIM folder.
 * onViewCreated takes the UserViewInfo from the base fragment. Only for urls containing
 * loadImage.do does it derive a file name from the text after the last '=' plus .jpeg, and it
 * hides the save button when that file already exists. Tapping the button asks for storage
 * permission. When startRequestPermission returns true, or when a grant arrives in
 * onRequestPermissionsResult, Glide loads the bitmap and savePictureFromCache writes it. The write
 * sets lastSaveOk, which both callers check before showing the toast and hiding the button.
 */
package com.calbero.huigeek.ui.widget.imagepick

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.calbero.android.library.util.ToastUtils
import com.calbero.huigeek.R
import com.calbero.huigeek.util.PermissionsUtils
import com.calbero.huigeek.util.loadHuigeekUrl
import com.previewlibrary.view.BasePhotoFragment

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Description: 用于预览的一个图片fragment
 */
class ImageViewFragment: BasePhotoFragment() {

    /**
     * Set from beanViewInfo in onViewCreated; the cast throws if the bean is not a UserViewInfo.
     */
    var b: UserViewInfo? = null
    var fileName: String? = null  //图片名称

    var ivSaveLocal: ImageView? = null //保存到本地的按钮

    /**
     * Reset at the start of every save and read by the callers right after savePictureFromCache
     * returns.
     */
    private var lastSaveOk = false //最近一次保存是否成功

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b = beanViewInfo as UserViewInfo
        ivSaveLocal = this.view?.findViewById<View>(R.id.iv_save_local) as ImageView
        //获取图片名称
        if (b?.url?.contains("loadImage.do") == true) {
            // Example: a url ending in loadImage.do?id=123 gives 123.jpeg, while a url with no '='
            // keeps the whole url before .jpeg.
            fileName = b?.url?.let {
                b?.url?.substringAfterLast("=") + ".jpeg"
            }
            // isShowSave returns true when the name is empty or the file is already in DCIM, so
            // true here means the button is hidden.
            if (isShowSave(fileName)) {
                ivSaveLocal?.visibility = View.GONE
            } else {
                ivSaveLocal?.setOnClickListener {
                    //申请sd卡读写权限
                    if (PermissionsUtils.startRequestPermission(
                            this@ImageViewFragment,
                            PermissionsUtils.WRITE_EXTERNAL_STORAGE_PERMISSIONS,
                            0
                        )) {
                        // Glide delivers the bitmap asynchronously, so saving and the success
                        // toast happen only inside onResourceReady.
                        val glideRequest = Glide.with(view).asBitmap().loadHuigeekUrl(b?.url)
                        glideRequest.into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap?,
                                transition: Transition<in Bitmap>?
                            ) {
                                savePictureFromCache(
                                    resource,
                                    fileName ?: "${System.currentTimeMillis()}temp.jpeg"
                                )
                                if (lastSaveOk) {
                                    ToastUtils.showToast(context, "图片保存到本地成功")
                                    ivSaveLocal?.visibility = View.GONE
                                }
                            }
                        })
                    }
                }
            }
        } else {
            // Urls without loadImage.do make the button invisible but keep its space, unlike the
            // GONE used when the file exists.
            ivSaveLocal?.visibility = View.INVISIBLE
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked; only the first entry of grantResults decides between
        // loading the image and the failure toast.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Repeats the click path's load and save, using the url and fileName already set in
            // onViewCreated.
            val glideRequest = Glide.with(view).asBitmap().loadHuigeekUrl(b?.url)
            glideRequest.into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap?,
                    transition: Transition<in Bitmap>?
                ) {
                    savePictureFromCache(
                        resource,
                        fileName ?: "${System.currentTimeMillis()}temp.jpeg"
                    )
                    if (lastSaveOk) {
                        ToastUtils.showToast(context, "图片保存到本地成功")
                        ivSaveLocal?.visibility = View.GONE
                    }
                }
            })
        } else {
            ToastUtils.showToast(context, "图片保存到本地失败")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain iv_save_local, because onViewCreated looks it up and casts it to
        // ImageView.
        return inflater?.inflate(R.layout.fragment_photo_layout, container, false)
    }

    fun savePictureFromCache(
        bitmap: Bitmap?,
        fileName: String
    ) {
        // Cleared first, so a caught exception leaves it false.
        lastSaveOk = false
        try {
            val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val dcim = dcimDir.absolutePath

            val path = File(dcim)
            // Creates DCIM if it is missing; FileOutputStream overwrites any existing file with
            // the same name.
            if (!path.exists()) {
                path.mkdirs()
            }

            // 将图片保存到指定路径
            val destFilePath = "${path.absolutePath}/$fileName"
            val fos = FileOutputStream(destFilePath)
            // Always encodes as JPEG at quality 50, whatever the source format.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, fos)
            fos.flush()
            fos.close()

            // 更新相册
            activity.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(destFilePath))
                )
            )
            // Set only after the stream is closed and the media scanner broadcast is sent, which
            // lets the gallery list the new file.
            lastSaveOk = true
        } catch (e: FileNotFoundException) {
            // Both failure kinds show the same toast and leave lastSaveOk false.
            ToastUtils.showToast(context, "图片保存到本地失败")
            e.printStackTrace()
        } catch (e: IOException) {
            ToastUtils.showToast(context, "图片保存到本地失败")
            e.printStackTrace()
        }
    }

    /**
     * Returns true when there is no name to check or when DCIM already holds a file with that
     * name; onViewCreated hides the save button on true.
     */
    fun isShowSave(fileName: String?): Boolean {
        if (fileName.isNullOrEmpty()) {
            return true
        }
        val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // Uses the same DCIM path that savePictureFromCache writes to, so an image saved once
        // hides the button the next time the page opens.
        val filePath = "$dcimDir/$fileName"
        val file = File(filePath)
        return file.exists()
    }
}
