/*
 * Carries the file name and picture name of an uploaded file; both default to empty.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import java.io.Serializable

data class UploadFileResult(
    var fileName:String = "",
    var picName:String =""
): Serializable
