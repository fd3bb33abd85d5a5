/*
 * Holds one picked image attachment with its name, its uploaded path, its local path and its sort
 * order, as a picker image item.
 */
package com.calbero.huigeek.ui.widget.imagepick

import com.google.gson.annotations.Expose
import com.lzy.imagepicker.bean.ImageItem

data class Accessory(
    @Expose
    var fileName: String = "",
    @Expose
    var filePath: String = "",
    var localPath: String = "",
    var sort: Int = 0
): ImageItem()
