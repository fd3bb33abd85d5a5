package com.calbero.huigeek.ui.widget.imagepick

import java.io.Serializable

/**
 * 上传文件返回值
 *
 */
data class UploadFileResult(var fileName: String = "", var picName:String = "") : Serializable
