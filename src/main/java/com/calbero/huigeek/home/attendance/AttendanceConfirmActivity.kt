/*
 * Loads one month's attendance summary for an application from the server and, while it is still
 * unconfirmed, lets the user confirm it. start() packs the id, year and month into the intent, and
 * getIntentParams() reads them back. initData() then fetches the detail, and success() binds the
 * model, shows either the confirm controls or a status image, and builds a grid of the non-zero
 * counts. Confirming goes through a dialog to confirm(), which posts the same three parameters,
 * reloads through initData() and posts an UpdateToBeDoneMsgEvent. The loading layout is set to
 * Loading before each request and back to Success or Error when it returns.
 */
package com.calbero.huigeek.home.attendance

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityAttendanceConfirmationBinding
import com.calbero.huigeek.module.apply.UpdateToBeDoneMsgEvent
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.Glides
import com.weavey.loading.lib.LoadingLayout

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class AttendanceConfirmActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    companion object {
        private const val APPLY_ID = "APPLY_ID"
        private const val YEAR = "YEAR"
        private const val MONTH = "MONTH"
        /**
         * Puts all three values in as String extras under the private keys that getIntentParams()
         * reads, so callers should open this screen only through here.
         */
        fun start(context: Context, applyId: String, year: String, month: String) {
            context.startActivity(
                Intent(context, AttendanceConfirmActivity::class.java)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(YEAR, year)
                    .putExtra(MONTH, month)
            )
        }
    }

    private lateinit var mBinding: ActivityAttendanceConfirmationBinding
    /**
     * Built on the first tap of the confirm button and reused after that. Its message text is
     * fixed from the model that was current when it was built.
     */
    var mConfirmDialog: Dialog? = null
    /**
     * These three values are the parameters for both the detail fetch and the confirm post. They
     * stay empty until getIntentParams() runs.
     */
    private var applyId = ""
    private var year = ""
    private var month = ""

    override var mPresenter: EmptyContract.Presenter? = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_attendance_confirmation

    /**
     * mBinding is lateinit, so any access to it before this cast assigns it throws.
     */
    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            contentViewResId,
            container as ViewGroup?,
            false
        )
        mBinding = mDataBinding as ActivityAttendanceConfirmationBinding
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("考勤确认")
    }

    override fun initView() {
        super.initView()
        mBinding.tvAllAttendance.setOnClickListener {
            // Passes the bound model, which is still null if no load has succeeded yet.
            startActivity<AttendanceConfirmDetailActivity>("detail" to mBinding.model)
        }
        mBinding.tvAttendanceDetail.setOnClickListener {
            startActivity<AttendanceRecordActivity>(
                "year" to mBinding.model?.year,
                "month" to mBinding.model?.month
            )
        }
        // Reloading after an error repeats the whole detail fetch.
        mBinding.loadingLayout.setOnReloadListener { initData() }
    }

    override fun getIntentParams() {
        super.getIntentParams()
        applyId = intent.getStringExtra(APPLY_ID)
        year = intent.getStringExtra(YEAR)
        month = intent.getStringExtra(MONTH)
    }

    override fun initData() {
        super.initData()
        mBinding.loadingLayout.status = LoadingLayout.Loading
        // Sends a GET request with id, year and month. The same path string is handed to
        // SubObserver.
        RetrofitClient.instance.getAsync(
            "/api/app/work/attendance.do?findDetail",
            mapOf(
                "id" to applyId,
                "year" to year,
                "month" to month
            ),
            object : SubObserver<AttendanceConfirmBean>("/api/app/work/attendance.do?findDetail") {
                override fun onSuccess(model: AttendanceConfirmBean) {
                    success(model)
                }

                override fun onError(e: ApiException) {
                    // Showing Error makes the reload listener set in initView() available, and
                    // that listener calls initData() again.
                    mBinding.loadingLayout.status = LoadingLayout.Error
                }
            })

    }

    private fun success(model: AttendanceConfirmBean) {
        mBinding.loadingLayout.status = LoadingLayout.Success
        // preprocessing() runs before the model is bound, so the bound views see its results.
        model.preprocessing()
        mBinding.model = model
        Glides.displayCurrentUserAvatarImage(mBinding.ivAttendanceHead)
        // "0" means unconfirmed: the bottom bar, tips and deadline show, and the button opens the
        // dialog. Any other value hides them. Only "1" and "2" set a status image; for any other
        // value the image is left as it was.
        when (model.confirm) {
            "0" -> {
                mBinding.llyBottom.visibility = View.VISIBLE
                mBinding.viewBottom.visibility = View.VISIBLE
                mBinding.tvAttendanceTips.visibility = View.VISIBLE
                mBinding.tvAttendanceConfirmDate.text = "请于${model.lockDate}之前确认"
                // The click listener is set again on each successful load, but the dialog is only
                // built once.
                mBinding.btnAttendanceConfirm.setOnClickListener {
                    if (mConfirmDialog == null) {
                        mConfirmDialog = AlertDialog.Builder(this)
                            .setNegativeButton("取消", { _, _ -> })
                            .setPositiveButton("确认", { _, _ -> confirm() })
                            .setMessage("即将生成${model.month}月份考勤汇总数据且不可更改，确认无误？")
                            .setCancelable(false)
                            .create()
                    }
                    mConfirmDialog?.show()
                }
            }
            else -> {
                mBinding.llyBottom.visibility = View.GONE
                mBinding.viewBottom.visibility = View.GONE
                mBinding.tvAttendanceTips.visibility = View.GONE
                when (model.confirm) {
                    "1" -> {
                        mBinding.ivAttendanceConfirm.setImageResource(R.drawable.attend_unconfirm)
                    }
                    "2" -> {
                        mBinding.ivAttendanceConfirm.setImageResource(R.drawable.attend_confirmed)
                    }
                }
            }
        }
        // getShowData() reads mBinding.model, so this call has to come after the model is assigned
        // above.
        val dataList: List<ItemHolder> = getShowData()
        if (dataList.isNotEmpty()) {
            // Nested scrolling is turned off so the grid scrolls together with its parent instead
            // of on its own.
            mBinding.rvAttendance.isNestedScrollingEnabled = false
            mBinding.rvAttendance.layoutManager = GridLayoutManager(this, 3)
            val gridLayoutManager = mBinding.rvAttendance.layoutManager as GridLayoutManager
            // Few items fill one row; four are laid out two by two; more use three columns
            if (dataList.size <= 3) {
                gridLayoutManager.spanCount = dataList.size
            } else if (dataList.size == 4) {
                gridLayoutManager.spanCount = 2
            } else {
                // For example, seven items give rows of 3, 3 and 1.
                gridLayoutManager.spanCount = 3
            }
            // A new adapter is created on each load and captures that load's dataList.
            mBinding.rvAttendance.adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder? {
                    val view = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_attendance_confirm, parent, false)
                    return ItemViewHolder(view)
                }

                override fun getItemCount(): Int {
                    return dataList.size
                }

                override fun onBindViewHolder(holder: ItemViewHolder?, position: Int) {
                    holder?.count?.text = dataList[position].count
                    holder?.name?.text = dataList[position].name
                    holder?.unit?.text = dataList[position].unit
                    // Color.parseColor throws on a malformed string. Here the colours come only
                    // from ItemHolder's default or the literals in getShowData().
                    holder?.count?.textColor = Color.parseColor(dataList[position].textColor)
                }
            }
        } else {
            mBinding.rvAttendance.visibility = View.GONE
            mBinding.tvAttendanceEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Finds the three text views once for each inflated item view.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var count: TextView? = itemView.findViewById(R.id.tv_attendance_item_count) as TextView
        var name: TextView? = itemView.findViewById(R.id.tv_attendance_item_name) as TextView
        var unit: TextView? = itemView.findViewById(R.id.tv_attendance_item_unit) as TextView
    }

    /**
     * One grid cell. textColor defaults to near-black. getShowData() passes red for late arrivals,
     * early leaves, absences and re-signs.
     */
    data class ItemHolder(
        val name: String,
        val count: String,
        val unit: String,
        val textColor: String = "#ff1a1a1a"
    )

    /**
     * Reached only from the dialog's positive button. It posts the same id, year and month as the
     * fetch.
     */
    fun confirm() {
        mBinding.loadingLayout.status = LoadingLayout.Loading
        RetrofitClient.instance.postAsync(
            "/api/app/work/attendance.do?confirm",
            mapOf(
                "id" to applyId,
                "year" to year,
                "month" to month
            ),
            object : SubObserver<Any>("/api/app/work/attendance.do?confirm") {
                override fun onSuccess(t: Any) {
                    ToastUtils.showToast(this@AttendanceConfirmActivity, "考勤确认成功")
                    // Sets Success just before initData() switches the layout back to Loading for
                    // the refresh.
                    mBinding.loadingLayout.status = LoadingLayout.Success
                    initData()
                    // Posted after the refresh starts, so subscribers elsewhere can refresh their
                    // pending items.
                    EventBus.getDefault().post(UpdateToBeDoneMsgEvent())
                }

                override fun onError(e: ApiException) {
                    // Returns to Success so the summary that was already loaded stays visible, and
                    // shows the server's message in a toast.
                    mBinding.loadingLayout.status = LoadingLayout.Success
                    ToastUtils.showToast(this@AttendanceConfirmActivity, e.message)
                }
            }
        )
    }

    /**
     * Builds the cells in a fixed order, with the four red entries first, and skips any field that
     * isShow() rejects. It returns an empty list when no model is bound.
     */
    private fun getShowData(): List<ItemHolder> {
        val list = ArrayList<ItemHolder>()
        mBinding.model?.let {
            if (isShow(it.lateCount)) {
                list.add(ItemHolder("迟到", it.lateCount, "次", "#ffff3333"))
            }
            if (isShow(it.earlyCount)) {
                list.add(ItemHolder("早退", it.earlyCount, "次", "#ffff3333"))
            }
            if (isShow(it.absentDays)) {
                list.add(ItemHolder("旷工", it.absentDays, "天", "#ffff3333"))
            }
            if (isShow(it.repaireCount)) {
                list.add(ItemHolder("考勤补签", it.repaireCount, "次", "#ffff3333"))
            }
            if (isShow(it.overtimeHours)) {
                list.add(ItemHolder("加班", it.overtimeHours, "小时"))
            }
            if (isShow(it.travelDays)) {
                list.add(ItemHolder("出差", it.travelDays, "天"))
            }
            if (isShow(it.babyCheckDays)) {
                list.add(ItemHolder("产检假", it.babyCheckDays, "天"))
            }
            if (isShow(it.leaveHours)) {
                list.add(ItemHolder("事假", it.leaveHours, "小时"))
            }
            if (isShow(it.sickDays)) {
                list.add(ItemHolder("病假", it.sickDays, "天"))
            }
            if (isShow(it.transferHours)) {
                list.add(ItemHolder("调休", it.transferHours, "小时"))
            }
            if (isShow(it.annualLeaveDays)) {
                list.add(ItemHolder("年假", it.annualLeaveDays, "天"))
            }
            if (isShow(it.weddingDays)) {
                list.add(ItemHolder("婚假", it.weddingDays, "天"))
            }
            if (isShow(it.babyBirthDays)) {
                list.add(ItemHolder("产假", it.babyBirthDays, "天"))
            }
            if (isShow(it.careBabyBirthDays)) {
                list.add(ItemHolder("陪产假", it.careBabyBirthDays, "天"))
            }
            if (isShow(it.funeralDays)) {
                list.add(ItemHolder("丧假", it.funeralDays, "天"))
            }
            if (isShow(it.abortionDays)) {
                list.add(ItemHolder("流产假", it.abortionDays, "天"))
            }
        }
        return list
    }

    /**
     * Treats empty, "0" and "0.0" as nothing to show. For example, "0.00" and "1.5" both return
     * true, while "" returns false.
     */
    private fun isShow(field: String): Boolean {
        if (field.isNotEmpty() && "0" != field && "0.0" != field) {
            return true
        }
        return false
    }
}
