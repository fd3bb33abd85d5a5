/*
 * Subclasses the preview library's GPreviewActivity; onCreate only defers to the parent, so it
 * behaves as the base activity.
 */
package com.calbero.huigeek.ui.widget.imagepick

import android.os.Bundle

import com.previewlibrary.GPreviewActivity

class CustomGPreviewActivity: GPreviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
