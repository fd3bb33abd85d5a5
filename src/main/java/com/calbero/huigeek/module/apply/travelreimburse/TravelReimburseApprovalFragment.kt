/*
 * Shows one travel-reimbursement application as tabbed list rows (basic info, reimbursement
 * details, approval progress and, in most cases, an opinion form) and lets the viewer act on it
 * from a bottom button bar. initData asks the presenter to load the bean, and the presenter
 * reports back through onGetTravelReimburseInfoSuccess, Failed or Empty. On success the fragment
 * stores the bean, rebuilds the adapter and builds the buttons. Button actions read the opinion
 * form through the shared opinionLayout and post admit, reject or revoke requests. Results from
 * screens started with request codes 0 and 1 return through listeners registered in initView, and
 * a successful post reopens the approval screen for the same ids and finishes this one.
 */
package com.calbero.huigeek.module.apply.travelreimburse

import android.app.Activity
import android.content.Intent
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.ApprovalBottomBar
import com.calbero.huigeek.module.apply.ApprovalBottomBar2
import com.calbero.huigeek.module.apply.ApprovalProgressDetailActivity
import com.calbero.huigeek.module.apply.BaseApprovalProgressVH
import com.calbero.huigeek.module.apply.BaseIndicatorFragment
import com.calbero.huigeek.module.apply.Opinions
import com.calbero.huigeek.module.apply.travelreimburse.activities.SpecialApproveLeadersActivity
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApprovalBean
import com.calbero.huigeek.module.apply.travelreimburse.view.ReimburseApprovalOpinionLayout
import com.calbero.huigeek.module.apply.travelreimburse.view.TravelReimburseApprovalBasicInfoView
import com.calbero.huigeek.module.apply.travelreimburse.view.TravelReimburseApprovalDetailInfoView
import com.calbero.huigeek.ui.widget.BottomSheetPickerDialog
import com.weavey.loading.lib.LoadingLayout

class TravelReimburseApprovalFragment : BaseIndicatorFragment<TravelReimburseApprovalContract.View,
        TravelReimburseApprovalContract.Presenter>(), TravelReimburseApprovalContract.View {

    /**
     * Set on load to the inverse of isNotToBoDone; together with isApplicant it decides whether
     * the opinion row exists and which flag the progress and opinion rows receive.
     */
    private var mIsApprovable: Boolean = false
    protected override var mPresenter: TravelReimburseApprovalContract.Presenter = TravelReimburseApprovalPresenter()
    /**
     * One instance is both the fourth list row and the source of the opinion data posted by every
     * approve and reject action, so it must exist before any button or result listener runs.
     */
    private lateinit var opinionLayout: ReimburseApprovalOpinionLayout
    private var beanData: TravelReimburseApprovalBean? = null
    private var mRejectTypeDialog: BottomSheetPickerDialog? = null
    private var mCwApproveDialog: BottomSheetPickerDialog? = null
    /**
     * True when either the meals or the stay standard of the loaded bean equals "超标"; for a
     * finance viewer it replaces the single approve button with two buttons.
     */
    private var mIsCostBeyondStandard: Boolean = false

    /**
     * Three titles are used only for an applicant who did not come from the to-do path, and four
     * in every other case. getItemCount drops the opinion row in exactly that case, so tabs and
     * rows stay one-to-one.
     */
    override fun getTitles(): Array<String> {
        return when {
            mApprovalActivity.isNotToBoDone -> APPROVE_TITLES
            !mApprovalActivity.isNotToBoDone && !mApprovalActivity.isApplicant -> {
                APPROVE_TITLES
            }
            else -> DETAIL_TITLES
        }
    }

    /**
     * From the to-do path the detail endpoint is called; the record and applicant branches both
     * call the same info endpoint.
     */
    override fun initData() {
        if(mApprovalActivity.isNotToBoDone){//待办
            mPresenter.getTravelReimburseDetailInfo(context, mApplyId)
        }else{//申请人
            //通过申请记录进入，或者通过申请人进入
            if(!mApprovalActivity.isApplicant) {
                //申请记录
                mPresenter.getTravelReimburseInfo(context, mApplyId)
            }else{
                mPresenter.getTravelReimburseInfo(context, mApplyId)
            }
        }
    }

    override fun initView() {
        opinionLayout = ReimburseApprovalOpinionLayout(context)
        // Request code 0 belongs to the special-approval leader picker: the chosen leader id is
        // attached to the current opinion data and posted as an approval.
        mApprovalActivity.addOnActivityResultListener(0) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && null != data) {
                if (data.hasExtra("approvalLeaderId")) {
                    val approvalLeaderId = data.getStringExtra("approvalLeaderId")
                    opinionLayout.dealPostData(mRuTaskId, mApplyInfoId).let {
                        it.approvalLeader = approvalLeaderId
                        mPresenter.postForAdmit(it)
                    }
                }
            }
        }
        // Request code 1 belongs to the edit screen. Save or delete refresh and close, submit
        // reopens the approval screen for the same ids, and any other value or a cancelled result
        // leaves this screen as it is.
        mApprovalActivity.addOnActivityResultListener(1) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && null != data) {
                if (data.hasExtra("operation")) {
                    when(data.getStringExtra("operation")) {
                        "save", "delete" -> {
                            sendMsgUpdateUI()
                            mApprovalActivity.finish()
                        }
                        "submit" -> {
                            ApprovalActivity.startTravelReimburseActivity(mContext, true, mApplyId, mRuTaskId)
                            mApprovalActivity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: mApplyInfoId must be set before the buttons are built because their actions
     * post it, and both flags must be set before the new adapter and the bar read them.
     */
    override fun onGetTravelReimburseInfoSuccess(beanData: TravelReimburseApprovalBean) {
        this.beanData = beanData
        mIsApprovable = !mApprovalActivity.isNotToBoDone
        mApplyInfoId = beanData.applyInfo.id
        mLoadingLayout?.setStatus(LoadingLayout.Success)
        mRecyclerView?.adapter?.notifyDataSetChanged()
        mIsCostBeyondStandard = ((beanData.applyInfoTravel.mealsStandard == "超标") || (beanData.applyInfoTravel.stayStandard == "超标"))
        mRecyclerView?.adapter = ApprovalLayoutRecyclerViewAdapter(this.beanData!!)
        initApprovalBottomBar2(beanData)
    }

    private fun initApprovalBottomBar2(bean: TravelReimburseApprovalBean) {
        // The first bar is hidden and the second shown. Buttons are added only when not on the
        // to-do path; from there an empty list is passed.
        view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).visibility = (View.GONE)
        view!!.findViewById<ApprovalBottomBar2>(R.id.approvalbottombar2).visibility = (View.VISIBLE)
        val actionList = arrayListOf<ApprovalBottomBar2.AddButtonAction>()
        if (!mApprovalActivity.isNotToBoDone) {//申请记录
            // The applicant of an application with status "3" may revoke or edit it; every other
            // viewer falls through to the finance or approver buttons.
            if (bean.userId == gLoginBean?.userId && bean.status == "3") {
                actionList.add(ApprovalBottomBar2.revokeButton {
                    mPresenter.cancelTravelReimburseInfo(mApplyInfoId, mApplyId, mRuTaskId, this.beanData!!.reimbursementApplyId)
                })
                actionList.add(ApprovalBottomBar2.editButton {
                    // The edit screen reports its outcome to the request-code-1 listener in
                    // initView.
                    TravelReimburseApplyActivity.startForResult(mApprovalActivity, 1, mApplyId, mRuTaskId, true)
                })
            } else {
                //抄送人，审批人，财务查看
                //如果是财务
                if (bean.isCW) {
                    // For finance, the reject, plain approve and "审批" buttons only show the
                    // not-supported toast; the "领导特批" button is the only finance action that does
                    // work.
                    actionList.add(ApprovalBottomBar2.rejectButton {
                        toast(getString(R.string.operation_not_support_toast))
                    })
                    if (mIsCostBeyondStandard) {
                        actionList.add(ApprovalBottomBar2.saveType("审批") {
                            toast(getString(R.string.operation_not_support_toast))
                        })
                        actionList.add(ApprovalBottomBar2.approveType("领导特批") {
                            // The picked leader comes back to the request-code-0 listener in initView.
                            mApprovalActivity.startActivityForResult(Intent(mApprovalActivity, SpecialApproveLeadersActivity::class.java)
                                    .putExtra("applyUserId", bean.userId), 0)
                        })
                    } else {
                        //没有超标
                        actionList.add(ApprovalBottomBar2.approveButton {
                            toast(getString(R.string.operation_not_support_toast))
                        })
                    }
                } else {
                    actionList.add(ApprovalBottomBar2.rejectButton {
                        // With a previous approval step the user picks where the rejection goes;
                        // without one it goes straight back to the applicant.
                        if (bean.isHaveLast)
                            chooseRejectTypeDialog()
                        else opinionLayout.dealPostData(mRuTaskId, mApplyInfoId).let {
                            it.rejectType = "applyUser"
                            mPresenter.postForReject(it)
                        }
                    })
                    actionList.add(ApprovalBottomBar2.passButton {
                        // dealPostData runs at tap time, so it picks up whatever the user has
                        // entered in the opinion row.
                        mPresenter.postForAdmit(opinionLayout.dealPostData(mRuTaskId, mApplyInfoId))
                    })
                }
            }
        }

        view!!.findViewById<ApprovalBottomBar2>(R.id.approvalbottombar2).addButtons(actionList)
    }

    private fun chooseRejectTypeDialog() {
        // The dialog is built once and reused; its callback calls dealPostData on every pick, so
        // it still posts the latest opinion. Position 0 sets "approvalUser" and position 1 sets
        // "applyUser".
        if (null == mRejectTypeDialog) {
            mRejectTypeDialog = BottomSheetPickerDialog(mApprovalActivity)
            mRejectTypeDialog?.setItemsTextColor(R.color.C5)
            mRejectTypeDialog?.addItems(listOf("驳回至上一级",
                    "驳回至申请人")) { dialog: BottomSheetDialog, position: Int ->
                opinionLayout.dealPostData(mRuTaskId, mApplyInfoId).let {
                    when (position) {
                        0 -> it.rejectType = "approvalUser"
                        1 -> it.rejectType = "applyUser"
                    }
                    mPresenter.postForReject(it)
                }
                dialog.dismiss()
            }
        }
        mRejectTypeDialog?.show()
    }

    override fun onDestroyView() {
        // Showing dialogs are dismissed before the view is torn down so no dialog window outlives
        // the fragment's view.
        if (null != mCwApproveDialog && mCwApproveDialog!!.isShowing) mCwApproveDialog!!.dismiss()
        if (null != mRejectTypeDialog && mRejectTypeDialog!!.isShowing) mRejectTypeDialog!!.dismiss()
        super.onDestroyView()
    }

    override fun onGetTravelReimburseInfoFailed(e: ApiException) {
        // The loading layout switches to its error state and the exception message is shown; an
        // empty result switches it to its empty state instead.
        mLoadingLayout?.setStatus(LoadingLayout.Error)
        showMessage(e.message)
    }

    override fun onGetTravelReimburseInfoEmpty() {
        mLoadingLayout?.setStatus(LoadingLayout.Empty)
    }

    /**
     * After the refresh message, a new approval screen for the same mApplyId and mRuTaskId is
     * started and this one finishes, so the user sees the updated state.
     */
    override fun onPostTravelReimburseInfoSuccess() {
        toast("处理成功")
        sendMsgUpdateUI()
        ApprovalActivity.startTravelReimburseActivity(mContext, true, mApplyId, mRuTaskId)
        mApprovalActivity.finish()
    }

    override fun onPostTravelReimburseInfoFailed(e: ApiException) {
        toast(e.message)
    }

    /***********  视图绑定  ************/

    private inner class ApprovalLayoutRecyclerViewAdapter(private val data: TravelReimburseApprovalBean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The view type equals the position, so each row has its own layout: 0 basic info, 1
         * details, 2 progress, 3 opinion. The holder is stored in the inherited mVH field and
         * returned from it.
         */
        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
            when (viewType) {
                //基本信息
                0 -> {
                    mItemView = TravelReimburseApprovalBasicInfoView(context)
                    mVH = BaseInfoVH(mItemView as TravelReimburseApprovalBasicInfoView)
                }
                //出差明细
                1 -> {
                    mItemView = TravelReimburseApprovalDetailInfoView(context)
                    mVH = DetailInfoVH(mItemView as TravelReimburseApprovalDetailInfoView)
                }
                //审批流程
                2 -> {
                    mItemView = LayoutInflater.from(context).inflate(
                            R.layout.item_resignation_approval_progress, parent, false)
                    mVH = ApprovalProgressVH(mItemView)
                }
                //审批意见
                3 -> {
                    // This is the same opinionLayout that the button actions read from, so the
                    // list can hold only one opinion row.
                    mItemView = opinionLayout
                    mVH = ApprovalOpinionVH(mItemView)
                }
            }
            return mVH
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            when (position) {
                0 -> (holder as BaseInfoVH).setData(data)
                1 -> (holder as DetailInfoVH).setData(data)
                // Both rows receive !mIsApprovable, which is true only on the to-do path.
                2 -> (holder as ApprovalProgressVH).setData(data.opinions, !mIsApprovable)
                3 -> (holder as ApprovalOpinionVH).setData(!mIsApprovable)
            }
        }

        override fun getItemCount(): Int {
            // Example: an applicant opening their own record outside the to-do path gets
            // mIsApprovable true and isApplicant true, so 3 rows and no opinion row; on the to-do
            // path mIsApprovable is false, so 4 rows.
            return if (mIsApprovable && mApprovalActivity.isApplicant) 3 else 4
        }

        override fun getItemViewType(position: Int): Int = position

    }

    private inner class BaseInfoVH(private var mView: TravelReimburseApprovalBasicInfoView) : RecyclerView.ViewHolder(mView) {

        fun setData(data: TravelReimburseApprovalBean?) {
            mView.data = data
        }

    }

    private inner class DetailInfoVH(private var mView: TravelReimburseApprovalDetailInfoView) : RecyclerView.ViewHolder(mView) {

        fun setData(data: TravelReimburseApprovalBean?) {
            mView.data = data
        }

    }

    private inner class ApprovalProgressVH constructor(itemView: View?)
        : BaseApprovalProgressVH(itemView){
        override fun onItemClick(view: View, position: Int, data: Opinions) {
            // Tapping an entry in the progress list opens the detail screen for that opinion.
            ApprovalProgressDetailActivity.start(activity, true, data)
        }

        /**
         * The progress row starts collapsed: the switch is deselected, labelled "展开", and the
         * inner list has zero height.
         */
        init {
            tvSwitch?.isSelected = false
            tvSwitch?.text="展开"
            mRv?.apply { layoutParams.height = 0 }
        }

    }

    private inner class ApprovalOpinionVH constructor(itemView: View?) : RecyclerView.ViewHolder(itemView) {

        fun setData(isDetail: Boolean) {
            (itemView as ReimburseApprovalOpinionLayout).let {
                // Nothing is shown until a bean has loaded, because beanData stays null before the
                // first successful load.
                beanData?.let {
                    (itemView as ReimburseApprovalOpinionLayout).show(this@TravelReimburseApprovalFragment,
                            it, isDetail)
                }
            }
        }

    }

    companion object {

        /**
         * Titles are index-aligned with row positions; the approve set adds a fourth title for the
         * opinion row.
         */
        private val DETAIL_TITLES = arrayOf("基本信息", "报销明细", "审批进度")
        private val APPROVE_TITLES = arrayOf("基本信息", "报销明细", "审批进度", "审批意见")
    }

}
