/*
 * Shows the travel-application version of the approval screen. It gives the base fragment a travel
 * presenter, the approve and cancel endpoint paths, and a view holder that writes the loaded
 * bean's fields into the travel info layout. After a successful post it reopens the travel
 * activity with the application id and task id. Editing copies the bean into a params object and
 * opens the apply screen for a result.
 */
package com.calbero.huigeek.module.apply.travel

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ItemTravelInfoBinding
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.ApprovalContract
import com.calbero.huigeek.module.apply.BaseNoIndicatorFragment

import java.text.SimpleDateFormat
import java.util.Locale

import org.jetbrains.anko.internals.AnkoInternals

class TravelApprovalFragment : BaseNoIndicatorFragment<TravelApprovalBeanData>() {

    override var mPresenter: ApprovalContract.Presenter<ApprovalContract.View> = TravelApprovalPresenter()
    override var mPostInfoUrl: String = "/api/app/apply/approveTravel"
    override var mCancelUrl: String = "/api/app/apply/cancelTravel"

    override fun onPostSuccess () {
        val applyId = beanData?.id ?: ""
        // Both ids fall back to an empty string, so the activity is still started when the bean or
        // the post response is missing.
        val ruTaskId = postData?.ruTaskId ?: ""
        ApprovalActivity.startTravelActivity(mContext, true, applyId, ruTaskId)
    }

    override fun goToEdit() {
        val bean = TravelApplyParamsBean()
        // DateFormat.parse reads only the leading text. "2020-03-05 09:00" parses as March 5, but
        // text that does not start with yyyy-MM-dd throws ParseException. A null time becomes the
        // epoch date.
        bean.startDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(beanData?.startTime ?: "1970-01-01")
        bean.endDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(beanData?.endTime ?: "1970-01-01")
        bean.fromCity = beanData?.fromCity ?: ""
        bean.toCity = beanData?.toCity ?: ""
        bean.vehicle = beanData?.vehicle ?: ""
        bean.reason = beanData?.reason ?: ""
        bean.days = beanData?.days?.toString() ?: ""
        bean.id = beanData?.id ?: ""
        // The bean goes in as the "paramBean" extra, with request code 0.
        startActivityForResult(AnkoInternals.createIntent(context, TravelApplyActivity::class.java,
                arrayOf("paramBean" to bean)), 0)
    }


    override fun getInfoHolder(parent: ViewGroup?) {
        val binding = DataBindingUtil.inflate<ItemTravelInfoBinding>(LayoutInflater.from(parent?.context), R.layout.item_travel_info, parent,false)
        // The base class uses mVH, so this must be set before it renders the info.
        mVH = TravelInfoVH(binding)
    }

    inner class TravelInfoVH(private val travelInfoBinding :ItemTravelInfoBinding): ApprovalInfoVH(travelInfoBinding) {
        override fun setData() {
            travelInfoBinding.tvApprovalType.setText("差旅申请")
            travelInfoBinding.tvOringinPlace.setText(beanData?.fromCity)
            travelInfoBinding.tvDestinationPlace.setText(beanData?.toCity)
            travelInfoBinding.tvVehicle.setText(beanData?.vehicle)
            travelInfoBinding.tvStartTime.setText(beanData?.startTime)
            travelInfoBinding.tvEndTime.setText(beanData?.endTime)
            // The label is built by string templating, so null days are not replaced by a default.
            travelInfoBinding.tvTravelDays.setText("${beanData?.days?.toString()}天")
            travelInfoBinding.tvTravelReason.setText(beanData?.reason)
        }
    }
}
