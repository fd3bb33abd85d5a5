/*
 * Lets the user pick a leader for special approval from a list fetched from the server. initView
 * sets up a vertical list and calls getData. getData posts the optional applyUserId from the
 * launching intent and shows a loading indicator until either callback fires. On success it builds
 * an adapter showing each leader's name and position. Tapping a row returns that leader's id as
 * approvalLeaderId with RESULT_OK and closes the screen. On error it shows the message as a toast.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity

class SpecialApproveLeadersActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_special_approve_leaders

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("选择特批领导")
    }

    override fun initView() {
        super.initView()
        // The layout manager is set before the request so the adapter can be attached later in the
        // success callback.
        findViewById<RecyclerView>(R.id.rv_special_approve_leader).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        getData()
    }

    private fun getData() {
        // Defaults to an empty string when the caller supplied no applyUserId, so the request is
        // still sent with the key present.
        var applyUserId = ""
        if (intent.hasExtra("applyUserId")) {
            applyUserId = intent.getStringExtra("applyUserId")
        }
        setLoadingIndicator(true)
        // The same path string is passed to SubObserver as well as to postAsync. Both callbacks
        // clear the loading indicator set just above.
        RetrofitClient.getInstance().postAsync("/api/app/apply/getLeaderUserList", mapOf(Pair("applyUserId", applyUserId)), object : SubObserver<List<ReimbursePersonBean>>("/api/app/apply/getLeaderUserList") {
            override fun onError(e: ApiException) {
                setLoadingIndicator(false)
                toastMessage(e.message)
            }

            override fun onSuccess(t: List<ReimbursePersonBean>) {
                setLoadingIndicator(false)
                // The adapter is created only on success, so after an error the list stays empty.
                findViewById<RecyclerView>(R.id.rv_special_approve_leader).adapter = object : CommonAdapter<ReimbursePersonBean>(this@SpecialApproveLeadersActivity, t, R.layout.recycler_item_special_approve_leader) {
                    override fun convert(holder: ViewHolder, item: ReimbursePersonBean, position: Int) {
                        holder.getView<TextView>(R.id.tv_name).text = item.name
                        holder.getView<TextView>(R.id.tv_position).text = item.positionName
                        // Return the chosen leader's id to the caller
                        holder.convertView.setOnClickListener {
                            // setResult is delivered only to a caller that started this screen for
                            // a result. Finishing right after ensures a single pick is returned.
                            setResult(RESULT_OK, Intent().putExtra("approvalLeaderId", item.id))
                            finish()
                        }
                    }
                }
            }
        })
    }
}
