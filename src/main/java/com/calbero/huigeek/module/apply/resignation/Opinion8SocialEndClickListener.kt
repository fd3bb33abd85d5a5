/*
 * Shows a month picker for the social end date when clicked. The picker is built once and kept in
 * the layout's mSocialEndTimePv for later clicks.
 */
package com.calbero.huigeek.module.apply.resignation

import android.widget.TextView
import com.calbero.huigeek.util.build

class Opinion8SocialEndClickListener(internal val layout: ResignationOpinionLayout
                                     , internal val opinion8SocialEndDateTv: TextView?) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // The picker is built only on the first click. Opinion8SocialEndTimeListener gets this
        // instance so it can reach the text view and the layout.
        if (layout.mSocialEndTimePv == null) {
            // picker mode 2, paired with the yyyy-MM result format
            layout.mSocialEndTimePv = layout.mSocialEndTimePv.build(layout.context, Opinion8SocialEndTimeListener(this), null, null, null, 2)
        }
        layout.mSocialEndTimePv?.show(true)
    }

}
