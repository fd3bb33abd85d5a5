package com.calbero.huigeek.module.apply.resignation

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.calbero.huigeek.module.apply.BaseApprovalDialog

/**
 * Holds the views that the check listener toggles and clears when an email option is picked.
 */
class EmailOpinionClickListener(val layout: ResignationOpinionLayout,
                                val emailTv: TextView?,
                                val emailRetainTv: TextView?,
                                val emailBackupsEt: EditText?,
                                val emailRetainLl: LinearLayout?,
                                val emailBackupsLl: LinearLayout?) : View.OnClickListener {
    /**
     * The backup-address watcher added by the last "删除及备份邮箱" pick. A new check listener is built
     * for every dialog, so the watcher is kept here, where the next pick can remove it.
     */
    var backupsWatcher: TextWatcher? = null

    override fun onClick(it: View) {
        // Only two choices are offered. A null emailTv throws NullPointerException.
        BaseApprovalDialog(layout.context).showDialog(arrayListOf("禁用至指定日期删除", "删除及备份邮箱"), emailTv?.text
                ?: throw NullPointerException(), EmailOpinionCheckListener(this))
    }
}
