/*
 * Opens the retention-date picker, building it only on the first tap and storing it on the layout
 * so that later taps reuse the same picker instance.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View

import com.calbero.huigeek.util.build

class EmailRetainClickListener(val checkListener: EmailOpinionCheckListener) : View.OnClickListener {
    override fun onClick(it: View) {
        checkListener.clickListener.layout.run {
            if(mEmailEndTimePv == null) {
                mEmailEndTimePv = mEmailEndTimePv.build(context, EmailEndTimeSelectListener(this@EmailRetainClickListener))
            }
            mEmailEndTimePv?.show(true)
        }
    }
}
