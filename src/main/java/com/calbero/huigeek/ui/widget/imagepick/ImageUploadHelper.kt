/*
 * Compresses and uploads the accessories that exist only on the device, then hands the whole list
 * back. uploadAccessories keeps the items with an empty filePath and a non-empty localPath. It
 * runs each one through Luban compression on the io scheduler, renames the result to the item's
 * fileName and posts it to the upload endpoint. Results arrive on the main thread, where each
 * success writes the server's picName into the filePath of items with a matching fileName.
 * Completion then passes the same list instance to callback.
 */
package com.calbero.huigeek.ui.widget.imagepick

import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.huigeek.network.SubObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import top.zibin.luban.Luban

/**
 * Description: 封装照片上传逻辑
 */
object ImageUploadHelper {
    //先上传照片
    fun uploadAccessories(
        accessories: List<Accessory>,
        callback: ((accessories: List<Accessory>) -> Unit),
        error: ((exception: Exception) -> Unit)
    ) {
        //筛选需要上传的照片 filePath=="" 并且 localPath!=""
        //开启一个新的子线程访问网络
        val needUploadAccessories = accessories.filter {
            (it.filePath.isEmpty() && it.localPath.isNotEmpty())
        }
        // With nothing to upload, callback fires at once on the caller's thread with the unchanged
        // list.
        if (needUploadAccessories.isEmpty()) {
            callback(accessories)
        } else {
            io.reactivex.Observable.fromIterable(needUploadAccessories)
                .subscribeOn(Schedulers.io())
                .flatMap { accessory ->
                    //压缩图片
                    var file = Luban.with(BaseApplication.getInstance()).load(accessory.localPath).get(accessory.localPath)
                    // Recompression is capped at three extra passes while the file exceeds
                    // 1,000,000 bytes, so a file still over the limit after the third pass is
                    // uploaded as it is.
                    var time = 0
                    //图片大于1M 继续压缩
                    while (file.length() > 1000 * 1000 && time < 3) {
                        file = Luban.with(BaseApplication.getInstance()).load(file.path).get(file.path)
                        time++
                    }
                    // The compressed file is renamed inside its own directory to the accessory's
                    // fileName, so the upload carries that name and onSuccess can match results
                    // back by it.
                    val parent = file.parent
                    //修改文件名
                    val newFilePath = parent + File.separator + accessory.fileName
                    val newFile = File(newFilePath)
                    file.renameTo(newFile)
                    RetrofitClient.getInstance()
                        .uploadFile(
                            "/api/app/apply/uploadFile",
                            newFile
                            , accessory.fileName
                        )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubObserver<UploadFileResult>(url = "") {
                    // A failure is passed to the error callback; this handler does not call
                    // callback.
                    override fun onError(e: ApiException) {
                        e.printStackTrace()
                        error.invoke(e)
                        LogUtils.d("++++++++++++++onError")
                    }

                    // Matching is by fileName, so every accessory sharing that name gets the same
                    // picName, and items that nothing matches keep an empty filePath.
                    override fun onSuccess(t: UploadFileResult) {
                        accessories.filter {
                            it.fileName == t.fileName
                        }.forEach {
                            it.filePath = t.picName
                        }
                        LogUtils.d("++++++++++++++success$t")
                    }

                    // Runs after the upload emissions, so callback sees filePath filled in for
                    // each upload that succeeded.
                    override fun onComplete() {
                        super.onComplete()
                        callback(accessories)
                        LogUtils.d("++++++++++++++++complete")
                    }
                })
        }
    }
}
