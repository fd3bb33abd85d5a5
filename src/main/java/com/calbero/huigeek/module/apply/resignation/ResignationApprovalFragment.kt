/*
 * Shows one resignation application and, outside detail mode, lets the current approver pass,
 * reject or revoke it. initData asks the presenter for the record, and the success callback stores
 * it in beanData and refreshes a RecyclerView whose rows all read from that field. The bottom
 * bar's buttons fill opinionLayout's postData and hand it to approve, which picks a validator by
 * beanData.code. Each validator either shows a toast and stops, or turns the loading indicator on
 * and posts through one of the presenter's submit calls. The post callbacks turn the indicator off
 * again.
 */
package com.calbero.huigeek.module.apply.resignation

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.ApprovalBottomBar
import com.calbero.huigeek.module.apply.ApprovalProgressDetailActivity
import com.calbero.huigeek.module.apply.BaseApprovalProgressVH
import com.calbero.huigeek.module.apply.BaseIndicatorFragment
import com.calbero.huigeek.module.apply.Opinions
import com.weavey.loading.lib.LoadingLayout

class ResignationApprovalFragment :
    BaseIndicatorFragment<ResignationApprovalContract.View, ResignationApprovalContract.Presenter>(), ResignationApprovalContract.View {

    /**
     * Stays null until the first successful load, and getItemCount returns 0 while it is null, so
     * no row binds before the data arrives.
     */
    var beanData: ResignationApprovalBeanData? = null
    override var mPresenter: ResignationApprovalContract.Presenter = ResignationApprovalPresenter()



    /**
     * mIsDetail selects which presenter call loads the record, and both calls use mApplyId; either
     * one answers through the onGetResignationInfo callbacks below.
     */
    override fun initData() {
        if (mIsDetail) {
            mPresenter.getResignationDetailInfo(context, mApplyId)
        } else {
            mPresenter.getResignationInfo(context, mApplyId)
        }
    }

    /**
     * Also stores applyInfoId in mApplyInfoId, which the pass and reject handlers later copy into
     * postData, so a button pressed before this runs sends whatever value mApplyInfoId already
     * had.
     */
    override fun onGetResignationInfoSuccess(beanData: ResignationApprovalBeanData) {
        this.beanData = beanData
        mApplyInfoId = beanData.applyInfoId
        mLoadingLayout?.setStatus(LoadingLayout.Success)
        mRecyclerView?.adapter?.notifyDataSetChanged()
    }



    /**
     * Only the loading layout changes; beanData keeps its previous value.
     */
    override fun onGetResignationInfoEmpty() {
        mLoadingLayout?.setStatus(LoadingLayout.Empty)
    }

    override fun onGetResignationInfoFailed(e: ApiException) {
        mLoadingLayout?.setStatus(LoadingLayout.Error)
    }

    /**
     * The indicator turned on by a validator is turned off here. The activity is finished, and
     * then ApprovalActivity is started again with true, the loaded record's id and the submitted
     * ruTaskId. Each of those two falls back to "" when it is null.
     */
    override fun onPostResignationInfoSuccess(data: Any) {
        mApprovalActivity.setLoadingIndicator(false)
        toast("处理成功")
        sendMsgUpdateUI()
        activity.finish()
        ApprovalActivity.startResignationActivity(mContext, true, beanData?.id ?: "", opinionLayout?.postData?.ruTaskId ?: "")
    }

    /**
     * Hides the indicator and shows the exception's message, so the form keeps its values for
     * another attempt.
     */
    override fun onPostResignationInfoFailed(e: ApiException) {
        mApprovalActivity.setLoadingIndicator(false)
        toast(e.message)
    }

    /**
     * The tab titles follow the same mIsDetail flag that sets the row count.
     */
    override fun getTitles(): Array<String>? {
        return if (mIsDetail) BaseIndicatorFragment.RESIG_DETAIL_TITLES else BaseIndicatorFragment.RESIG_TITLES
    }

    /**
     * opinionLayout has to be created here, before the adapter is set, because the adapter's type
     * 3 row uses that same instance as its item view.
     */
    override fun initView() {
        opinionLayout = ResignationOpinionLayout(context)

        view.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).setOnBottomClickListener(object : ApprovalBottomBar.SimpleOnBottomClickListener() {

            // Pass sets resultStatus 2. An empty opinion becomes a default text before the
            // validator runs, and some validators blank the opinion again.
            override fun onBtnPassClick() {
                opinionLayout?.setEditTextData()
                opinionLayout?.postData?.resultStatus = 2
                if ("" == opinionLayout?.postData?.opinion) {
                    opinionLayout?.postData?.opinion = "同意"
                }
                opinionLayout?.postData?.ruTaskId = mRuTaskId
                opinionLayout?.postData?.applyInfoId = mApplyInfoId
                approve(opinionLayout?.postData?.resultStatus)
            }

            // Reject sets resultStatus 3 and leaves the opinion as typed, so the validators that
            // need an opinion for a rejection check it themselves.
            override fun onBtnRejectClick() {
                opinionLayout?.setEditTextData()
                opinionLayout?.postData?.resultStatus = 3
                opinionLayout?.postData?.ruTaskId = mRuTaskId
                opinionLayout?.postData?.applyInfoId = mApplyInfoId
                approve(opinionLayout?.postData?.resultStatus)
            }

            // Revoke skips approve and validation: it shows the indicator and asks the presenter
            // to cancel by mApplyId.
            override fun onBtnRevokeClick() {
                mApprovalActivity.setLoadingIndicator(true)
                mPresenter.cancelResignationInfo(
                    context,
                    mApplyId
                )
            }
        })
        // Because getItemViewType returns the position, each of the four rows has its own type and
        // its own holder class. onCreateViewHolder switches on the type and onBindViewHolder on
        // the position, and the two agree only because they hold the same number.
        mRecyclerView?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
                when (viewType) {
                    0 -> {
                        mItemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_resignation_employee_info, parent, false)
                        mVH = EmpInfoVH(mItemView)
                    }
                    1 -> {
                        mItemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_resignation_info, parent, false)
                        mVH = ResignationInfoVH(mItemView)
                    }
                    2 -> {
                        mItemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_resignation_approval_progress, null)
                        mVH = ApprovalProgressVH(mItemView)
                    }
                    // The type 3 row exists only outside detail mode, where getItemCount is 4.
                    3 -> {
                        // the opinion form is created once in initView and reused as the item view
                        mItemView = opinionLayout
                        mVH = ApprovalOpinionVH(mItemView)
                    }
                }

                // mVH is a field shared by every call, so the holder just built for this type is
                // what comes back.
                return mVH
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
                when (position) {
                    0 -> (holder as EmpInfoVH).setData()
                    1 -> (holder as ResignationInfoVH).setData()
                    2 -> (holder as ApprovalProgressVH).setData(beanData?.opinions, mIsDetail)
                    3 -> {
                        // Maps each known approver code to the int passed to
                        // ResignationOpinionLayout.show. Every code not listed, null included,
                        // falls to 12.
                        when(beanData?.code){
                            "cw"->(holder as ApprovalOpinionVH).setData(7)
                            "hr"->(holder as ApprovalOpinionVH).setData(8)
                            "pm"->(holder as ApprovalOpinionVH).setData(9)
                            "xz"->(holder as ApprovalOpinionVH).setData(6)
                            "bug"->(holder as ApprovalOpinionVH).setData(5)
                            "crm"->(holder as ApprovalOpinionVH).setData(4)
                            "dep"->(holder as ApprovalOpinionVH).setData(1)
                            "rsvp"->(holder as ApprovalOpinionVH).setData(3)
                            "cross"->(holder as ApprovalOpinionVH).setData(2)
                            "first"->(holder as ApprovalOpinionVH).setData(11)
                            "super"->(holder as ApprovalOpinionVH).setData(10)
                            else->(holder as ApprovalOpinionVH).setData(12)
                        }
                    }
                }
            }

            // For example, with a record loaded and mIsDetail true the count is 3, so the opinion
            // row (position 3) is never created. With mIsDetail false it is 4, and without a
            // record it is 0.
            override fun getItemCount(): Int {
                return if (beanData == null) 0 else if (mIsDetail) 3 else 4
            }

            // The position is returned as the type, which keeps each row from being recycled as a
            // different row.
            override fun getItemViewType(position: Int): Int {
                return position
            }
        }
    }


    /**
     * Binds the applicant and date fields of row 0 and reveals the extra block only for one quit
     * type.
     */
    inner class EmpInfoVH(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        private var tvApplyer: TextView? = null
        private var tvDepartment: TextView? = null
        private var tvStations: TextView? = null
        private var tvPhoneNum: TextView? = null
        private var tvEmail: TextView? = null
        private var tvApplyDate: TextView? = null
        private var tvExpectDate: TextView? = null
        private var llExpectDate: LinearLayout? = null//预计离职日期
        private var llSpecil: LinearLayout? = null
        private var llProposer: LinearLayout? = null//提出人
        private var tvProposer: TextView? = null
        private var tvActualDate: TextView? = null
        private var tvSocialMonth: TextView? = null
        private var tvAccumulationMonth: TextView? = null
        private var tvKnotSalaryDate: TextView? = null

        /**
         * Each non-null cast throws if itemView is null or the id is missing from the inflated
         * layout, so this holder needs item_resignation_employee_info.
         */
        init {
            tvApplyer = itemView?.findViewById<View>(R.id.tv_applyer) as TextView
            tvDepartment = itemView?.findViewById<View>(R.id.tv_department) as TextView
            tvStations = itemView?.findViewById<View>(R.id.tv_stations) as TextView
            tvPhoneNum = itemView?.findViewById<View>(R.id.tv_phone_num) as TextView
            tvEmail = itemView?.findViewById<View>(R.id.tv_email) as TextView
            tvApplyDate = itemView?.findViewById<View>(R.id.tv_apply_date) as TextView
            tvExpectDate = itemView?.findViewById<View>(R.id.tv_expect_date) as TextView
            llExpectDate = itemView?.findViewById<View>(R.id.ll_expect_date) as LinearLayout
            llSpecil = itemView?.findViewById<View>(R.id.ll_specil) as LinearLayout
            llProposer = itemView?.findViewById<View>(R.id.lly_proposer) as LinearLayout
            tvProposer = itemView?.findViewById<View>(R.id.tv_proposer) as TextView
            tvActualDate = itemView?.findViewById<View>(R.id.tv_actual_date) as TextView
            tvSocialMonth = itemView?.findViewById<View>(R.id.tv_social_month) as TextView
            tvAccumulationMonth = itemView?.findViewById<View>(R.id.tv_accumulation_month) as TextView
            tvKnotSalaryDate = itemView?.findViewById<View>(R.id.tv_knot_salary_date) as TextView

        }

        /**
         * The values are read from beanData when binding runs, not when the holder is created, so
         * a rebind after a new load shows the new record.
         */
        fun setData() {
            tvApplyer?.text = beanData?.createUserName
            tvDepartment?.text = beanData?.depName
            tvStations?.text = beanData?.postitionName
            tvPhoneNum?.text = beanData?.contactNumber
            tvEmail?.text = beanData?.email
            tvApplyDate?.text = beanData?.applyTime
            tvExpectDate?.text = beanData?.expectedDate
            // Only quitType "2" shows the special block and the proposer row, hides the expected
            // date and fills the actual, social security, housing fund and salary dates. Any other
            // value changes no visibility, so the views keep what the layout sets.
            if ("2" == beanData?.quitType) {
                llSpecil?.visibility = View.VISIBLE
                llProposer?.visibility = View.VISIBLE
                tvProposer?.text = beanData?.userName
                llExpectDate?.visibility = View.GONE
                tvActualDate?.text = beanData?.quitDate
                tvSocialMonth?.text = beanData?.sbgmDate
                tvAccumulationMonth?.text = beanData?.gjjgmDate
                tvKnotSalaryDate?.text = beanData?.salaryDate
            }
        }
    }

    /**
     * Holder for row 1, showing the reason, handover matters and detailed description from
     * beanData.
     */
    inner class ResignationInfoVH(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        var tvReason: TextView? = null
        var tvHandover: TextView? = null
        var tvDetailDes: TextView? = null

        init {
            tvReason = itemView?.findViewById<View>(R.id.tv_reason) as TextView
            tvHandover = itemView?.findViewById<View>(R.id.tv_handover) as TextView
            tvDetailDes = itemView?.findViewById<View>(R.id.tv_detail_des) as TextView
        }

        fun setData() {
            tvReason?.text = beanData?.quitReason
            tvHandover?.text = beanData?.handoverMatters
            tvDetailDes?.text = beanData?.reasonContent
        }

    }

    /**
     * Row 2 shows the approval history. Tapping an entry opens ApprovalProgressDetailActivity with
     * false and that Opinions entry.
     */
    inner class ApprovalProgressVH(itemView: View?) : BaseApprovalProgressVH(itemView) {
        override fun onItemClick(view: View, position: Int, data: Opinions) {
            ApprovalProgressDetailActivity.start(activity, false, data)
        }
    }

    /**
     * The itemView cast only succeeds for the row built from opinionLayout. show receives the
     * code-derived int together with beanData's quitType.
     */
    inner class ApprovalOpinionVH(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        fun setData(type:Int) {
            (itemView as ResignationOpinionLayout).show(type,beanData?.quitType)
        }
    }

    /**
     * Shows a short toast whenever its item view is clicked.
     */
    class ApprovalItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                Toast.makeText(itemView.context, "4444", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Holds the single form that backs the type 3 row and the posted data. It is null until
     * initView runs, and every access goes through safe calls, so before that each step does
     * nothing.
     */
    var opinionLayout: ResignationOpinionLayout? = null
    /**
     * Default validator for codes that approve does not handle separately. Pass posts postData
     * with no field checks. Reject calls clearData on a copy rather than on postData and needs a
     * non-empty opinion on that copy.
     */
    private fun checkParams(resultStatus: Int?) {
        if (resultStatus == 2) {
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoDep(opinionLayout?.postData)
        } else if (resultStatus == 3) {
            // An empty opinion after clearData shows a toast and nothing is posted, so the
            // indicator stays off.
            val copy = opinionLayout?.postData?.copy()
            copy?.clearData()
            if ("" == (copy?.opinion)) {
                toast("您的审批意见尚未填写，请完善")
            } else {
                mApprovalActivity.setLoadingIndicator(true)
                mPresenter.postResignationInfoDep(copy)
            }
        }
    }

    /**
     * Pass checks status1, status2 and status3 in that order, and the first that still holds -1
     * (nothing picked) stops with a toast. For example, status3 = 3 with param23 "" stops at the
     * backup mailbox message before the quit-date check.
     */
    private fun checkParamsDep(resultStatus: Int?) {
        if (resultStatus == 2) {
            if (opinionLayout?.postData?.status1 == -1) {
                mApprovalActivity.toastMessage("请选择工作交接情况")
                return
            }
            if (opinionLayout?.postData?.status2 == -1) {
                toast("请选择保密文件及印鉴回收情况")
                return
            }
            if (opinionLayout?.postData?.status3 == -1) {
                toast("请选择离职员工的邮箱处理方式")
                return
            }
            // status3 1 needs param13 and status3 3 needs param23; any other choice needs no extra
            // field.
            if (opinionLayout?.postData?.status3 == 1) {
                if ("" == (opinionLayout?.postData?.param13)) {
                    toast("请选择邮箱保留日期")
                    return
                }
            } else if (opinionLayout?.postData?.status3 == 3) {
                if ("" == (opinionLayout?.postData?.param23)) {
                    toast("请填写备份邮箱")
                    return
                }
            }
            // The actual quit date is required only when quitType is "1".
            if (("1" == beanData?.quitType)) {
                if ("" == (opinionLayout?.postData?.quitDate)) {
                    toast("请选择实际离职日期")
                    return
                }
            }
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoDep(opinionLayout?.postData)
        } else if (resultStatus == 3) {
            val copy = opinionLayout?.postData?.copy()
            copy?.clearData()
            if ("" == (copy?.opinion)) {
                toast("您的审批意见尚未填写，请完善")
            } else {
                mApprovalActivity.setLoadingIndicator(true)
                mPresenter.postResignationInfoDep(copy)
            }
        }
    }

    /**
     * Pass blanks the opinion before the check, so if status4 is still -1 the typed opinion is
     * already gone when the toast shows.
     */
    private fun checkParamsCrm(resultStatus: Int?) {
        if (resultStatus == 2) {
            opinionLayout?.postData?.opinion = ""
            if (opinionLayout?.postData?.status4 == -1) {
                toast("请选择CRM账号处理方式")
                return
            }
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoBx(opinionLayout?.postData)
        } else if (resultStatus == 3) {
            val copy = opinionLayout?.postData?.copy()
            copy?.status4 = -1
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoBx(copy)
        }
    }

    /**
     * Works like checkParamsCrm but checks status6, which reject resets on its copy before posting
     * through postResignationInfoBx.
     */
    private fun checkParamsBug(resultStatus: Int?) {
        if (resultStatus == 2) {
            opinionLayout?.postData?.opinion = ""
            if (opinionLayout?.postData?.status6 == -1) {
                toast("请选择禅道账号处理方式")
                return
            }
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoBx(opinionLayout?.postData)
        } else if (resultStatus == 3) {
            val copy = opinionLayout?.postData?.copy()
            copy?.status6 = -1
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoBx(copy)
        }
    }

    /**
     * Pass checks status13 to status18 in order. For status13 2, param113 and param213 must both
     * be filled. For status14 or status15 2 or 3, the matching card number param114 or param115 is
     * required.
     */
    private fun checkParamsXz(resultStatus: Int?) {
        if (resultStatus == 2) {
            if (opinionLayout?.postData?.status13 == -1) {
                toast("请选择IT资产状况")
                return
            } else if (opinionLayout?.postData?.status13 == 2) {
                if ("" == (opinionLayout?.postData?.param113)) {
                    toast("请输入损坏金额")
                    return
                }
                if ("" == (opinionLayout?.postData?.param213)) {
                    toast("请输入财务签名")
                    return
                }
            }
            if (opinionLayout?.postData?.status14 == -1) {
                toast("请选择工卡情况")
                return
            } else if (opinionLayout?.postData?.status14 == 2 || opinionLayout?.postData?.status14 == 3) {
                if ("" == (opinionLayout?.postData?.param114)) {
                    toast("请输入工卡卡号")
                    return
                }
            }
            if (opinionLayout?.postData?.status15 == -1) {
                toast("请选择大厦出入卡情况")
                return
            } else if (opinionLayout?.postData?.status15 == 2 || opinionLayout?.postData?.status15 == 3) {
                if ("" == (opinionLayout?.postData?.param115)) {
                    toast("请输大厦出入卡卡号")
                    return
                }
            }
            if (opinionLayout?.postData?.status16 == -1) {
                toast("请选择门禁权限处理情况")
                return
            }
            if (opinionLayout?.postData?.status17 == -1) {
                toast("请选择大门钥匙处理情况")
                return
            }
            if (opinionLayout?.postData?.status18 == -1) {
                toast("请选择柜子钥匙处理情况")
                return
            }
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoBx(opinionLayout?.postData)
        } else if (resultStatus == 3) {
            val copy = opinionLayout?.postData?.copy()
            copy?.clearData()
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoBx(copy)
        }
    }

    /**
     * Pass needs status20 and status21 to be chosen, plus amount param120 or param121 when the
     * matching status is 2. The opinion is blanked only after every check passes, just before the
     * postResignationInfoCw call.
     */
    private fun checkParamsCw(resultStatus: Int?) {
        if (resultStatus == 2) {
            if (opinionLayout?.postData?.status20 == -1) {
                toast("请选择借款情况")
                return
            } else if (opinionLayout?.postData?.status20 == 2) {
                if ("" == (opinionLayout?.postData?.param120)) {
                    toast("请输入借款金额")
                    return
                }
            }
            if (opinionLayout?.postData?.status21 == -1) {
                toast("请选择领用押金物品情况")
                return
            } else if (opinionLayout?.postData?.status21 == 2) {
                if ("" == (opinionLayout?.postData?.param121)) {
                    toast("请输入应扣金额")
                    return
                }
            }
            opinionLayout?.postData?.opinion = ""
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoCw(opinionLayout?.postData)
        } else if (resultStatus == 3) {
            val copy = opinionLayout?.postData?.copy()
            copy?.clearData()
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoCw(copy)
        }
    }

    /**
     * Pass checks status23, status24, param125, status25 with param225, param126, status26 with
     * param226, and status27 in that order. param125 and param126 are always required, whatever
     * the statuses hold.
     */
    private fun checkParamsHr(resultStatus: Int?) {
        if (resultStatus == 2) {
            if (opinionLayout?.postData?.status23 == -1) {
                toast("请选择QQ公司群/微信群处理情况")
                return
            }
            if (opinionLayout?.postData?.status24 == -1) {
                toast("请选择公司花名册/档案更新情况")
                return
            }
            if ("" == (opinionLayout?.postData?.param125)) {
                toast("请选择社保最后购买月份")
                return
            }
            // status25 1 also needs param225 and -1 stops with a toast; any other value passes
            // without the amount. status26 below follows the same rule with param226.
            if (opinionLayout?.postData?.status25 == 1) {
                if ("" == (opinionLayout?.postData?.param225)) {
                    toast("请输入涉及社保金额")
                    return
                }
            } else if (opinionLayout?.postData?.status25 == -1) {
                toast("请选择是否涉及未扣社保")
                return
            }
            if ("" == (opinionLayout?.postData?.param126)) {
                toast("请选择公积金最后购买月份")
                return
            }
            if (opinionLayout?.postData?.status26 == 1) {
                if ("" == (opinionLayout?.postData?.param226)) {
                    toast("请输入涉及公积金金额")
                    return
                }
            } else if (opinionLayout?.postData?.status26 == -1) {
                toast("请选择是否涉及未扣公积金")
                return
            }
            if (opinionLayout?.postData?.status27 == -1) {
                toast("请选择离职证明开具情况")
                return
            }
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoHr(opinionLayout?.postData)
        } else if (resultStatus == 3) {
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postResignationInfoHr(opinionLayout?.postData)
        }
    }

    /**
     * Dispatches on beanData.code with only seven branches. Codes such as "pm", "rsvp", "cross",
     * "first" and "super" go to checkParams, as does a null code.
     */
    private fun approve(resultStatus: Int?) {
        when(beanData?.code){
            "cw"->checkParamsCw(resultStatus)
            "hr"->checkParamsHr(resultStatus)
            "xz"->checkParamsXz(resultStatus)
            "bug"->checkParamsBug(resultStatus)
            "crm"->checkParamsCrm(resultStatus)
            "dep"->checkParamsDep(resultStatus)
            else->checkParams(resultStatus)
        }
     }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    fun setData() {}
}
