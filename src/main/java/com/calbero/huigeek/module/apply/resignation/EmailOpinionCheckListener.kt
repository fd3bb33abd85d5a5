/*
 * Applies the choice made in the email-handling dialog: it shows the choice in the email text
 * view, resets the retention date and backup address, sets status3, and shows only the row that
 * matches the choice. "禁用至指定日期删除" reveals the retention row, whose click opens the date picker.
 * "删除及备份邮箱" reveals the backup row and attaches a watcher that copies the typed name, with the
 * fixed domain suffix, into param23.
 */
package com.calbero.huigeek.module.apply.resignation

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.calbero.huigeek.module.apply.BaseApprovalDialog

class EmailOpinionCheckListener(val clickListener: EmailOpinionClickListener) : BaseApprovalDialog.OnCheckChangeListener {
    override fun onCheck(text: CharSequence) {
        clickListener.emailTv?.run {
            hint = ""
            setText(text)
        }
        // Clearing the backup field can fire the watcher left by an earlier pick, which writes a
        // suffix-only address into param23; param23 is therefore reset after this step, not
        // before.
        clickListener.run {
            emailRetainTv?.text = ""
            emailBackupsEt?.setText("")
        }
        clickListener.layout.postData?.apply {
            param13 = ""
            param23 = ""
        }
        if (text == "禁用至指定日期删除") {
            clickListener.layout.postData?.apply {
                status3 = 1
            }
        }else if(text == "删除及备份邮箱") {
            clickListener.layout.postData?.apply {
                status3 = 3
            }
        }

        if(text == "禁用至指定日期删除") {
            clickListener.emailRetainLl?.visibility = View.VISIBLE
            clickListener.emailBackupsLl?.visibility = View.GONE
            clickListener.emailRetainLl?.setOnClickListener(EmailRetainClickListener(this))
        } else if(text == "删除及备份邮箱") {
            clickListener.emailBackupsLl?.visibility = View.VISIBLE
            clickListener.emailRetainLl?.visibility = View.GONE
            // Only the previous watcher is removed before the new one is added, so repeated picks
            // never stack watchers on the same field.
            clickListener.backupsWatcher?.let { clickListener.emailBackupsEt?.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    clickListener.layout.postData?.apply {
                        param23 = "${s?.toString() ?: ""}@mail.example"
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }
            clickListener.backupsWatcher = watcher
            clickListener.emailBackupsEt?.addTextChangedListener(watcher)
        }else {
            clickListener.emailBackupsLl?.visibility = View.GONE
            clickListener.emailRetainLl?.visibility = View.GONE
        }
    }
}
