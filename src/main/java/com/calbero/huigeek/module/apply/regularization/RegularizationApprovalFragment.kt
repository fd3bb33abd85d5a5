/*
 * Loads one application record, lists it as up to four rows (applicant info, approval progress,
 * score appraisal and, outside detail mode, an opinion form), and submits approve, reject or
 * revoke decisions. initData asks the presenter for the record, and the onGetRegularizationInfo
 * callbacks store it in beanData and refresh the adapter. Bottom-bar buttons fill
 * opinionLayout.postData, and approve routes by beanData.code to one of three checkers, which
 * validate it and post it through the presenter. beanData, isFirstApprove, opinionLayout and
 * scoreBar1 are shared between the adapter, the holders and the checkers. initView must run before
 * data arrives, because it creates opinionLayout and the adapter that the callbacks notify.
 */
package com.calbero.huigeek.module.apply.regularization

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.ApprovalBottomBar
import com.calbero.huigeek.module.apply.ApprovalProgressDetailActivity
import com.calbero.huigeek.module.apply.BaseApprovalProgressVH
import com.calbero.huigeek.module.apply.BaseIndicatorFragment
import com.calbero.huigeek.module.apply.Opinions
import com.calbero.huigeek.module.apply.ScoreBar1
import com.weavey.loading.lib.LoadingLayout

class RegularizationApprovalFragment : BaseIndicatorFragment<RegularizationApprovalContract.View, RegularizationApprovalContract.Presenter>(), RegularizationApprovalContract.View {
    /**
     * Detail mode gets its own title array; both arrays are constants declared outside this class.
     */
    override fun getTitles(): Array<String>? {
        val titles = REGULAR_TITLES
        val detailTitles = REGULAR_DETAIL_TITLES
        return if (mIsDetail) detailTitles else titles
    }

    /**
     * Both branches use mApplyId, and the success, empty and failure callbacks below set the
     * loading layout's status.
     */
    override fun initData() {
        if (mIsDetail) {
            mPresenter.getRegularizationDetailInfo(context, mApplyId)
        } else {
            mPresenter.getRegularizationInfo(context, mApplyId)
        }
    }

    override var mPresenter: RegularizationApprovalContract.Presenter = RegularizationApprovalPresenter()

    /**
     * Stays null until a load succeeds; getItemCount returns 0 while it is null, so no row binds
     * before data exists.
     */
    var beanData: RegularizationApprovalBeanData? = null
    var opinionLayout: RegularizationOpinionLayout? = null
    /**
     * True only when the server field is exactly "1"; null or any other value gives false, which
     * changes the appraisal display, the opinion state and which validation runs.
     */
    var isFirstApprove: Boolean = false
    /**
     * Assigned by ResignationAppraiseVH's init, so it stays null until row 2's holder is created;
     * addScroeMap reads scores from it.
     */
    var scoreBar1: ScoreBar1? = null

    override fun onGetRegularizationInfoSuccess(beanData: RegularizationApprovalBeanData) {
        this.beanData = beanData
        // For example, isFirstApprove "1" gives true, while "0" or null gives false.
        isFirstApprove = "1" == beanData.isFirstApprove
        // Kept so the pass and reject handlers can copy it into postData.applyInfoId.
        this.mApplyInfoId = beanData.applyInfoId
        // Success is set only after beanData is stored, so the list redraws with data present.
        mLoadingLayout?.setStatus(LoadingLayout.Success)
        mRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun onGetRegularizationInfoEmpty() {
        mLoadingLayout?.setStatus(LoadingLayout.Empty)
    }

    override fun onGetRegularizationInfoFailed(e: ApiException) {
        mLoadingLayout?.setStatus(LoadingLayout.Error)
    }

    /**
     * On a successful post the indicator is hidden, other screens are told to update, and this
     * activity finishes before ApprovalActivity is started again with true, the bean id and the
     * task id, each falling back to an empty string when null.
     */
    override fun onPostRegularizationInfoSuccess(data: Any) {
        mApprovalActivity.setLoadingIndicator(false)
        toast("处理成功")
        sendMsgUpdateUI()
        activity.finish()
        ApprovalActivity.startRegularizationActivity(mContext, true, beanData?.id?:"", opinionLayout?.postData?.ruTaskId ?: "")
    }

    /**
     * Only the indicator and a message change, so the values in opinionLayout stay in place for
     * another try.
     */
    override fun onPostRegularizationInfoFailed(e: ApiException) {
        mApprovalActivity.setLoadingIndicator(false)
        toast(e.message)
    }

    /**
     * opinionLayout is built first because row 3 uses it as its item view and every button handler
     * writes into its postData.
     */
    override fun initView() {
        opinionLayout = RegularizationOpinionLayout(context)
        opinionLayout?.setFragment(this)
        (view.findViewById(R.id.approvalbottombar) as ApprovalBottomBar).setOnBottomClickListener(object : ApprovalBottomBar.SimpleOnBottomClickListener() {
            override fun onBtnPassClick() {
                opinionLayout?.setEditTextData()
                // approveStatus 2 marks a pass and 3 a rejection; the checkers branch on these
                // same two numbers.
                opinionLayout?.postData?.approveStatus = 2
                val opinion: String? = opinionLayout?.postData?.opinion
                // Only an exact empty string is replaced by the default opinion ("agree"); a null
                // opinion is left as it is.
                if ("" == opinion) {
                    opinionLayout?.postData?.opinion = "同意"
                }
                opinionLayout?.postData?.ruTaskId = mRuTaskId
                opinionLayout?.postData?.applyInfoId = mApplyInfoId
                val integer: Int? = opinionLayout?.postData?.approveStatus
                approve(integer)
            }

            override fun onBtnRejectClick() {
                opinionLayout?.setEditTextData()
                val opinion = opinionLayout?.postData?.opinion
                // Rejection requires written opinion text; an empty string stops here with a
                // prompt, while null passes this check.
                if ("" == opinion) {
                    toast("您的审批意见尚未填写，请完善")
                    return
                }
                opinionLayout?.postData?.approveStatus = 3
                opinionLayout?.postData?.ruTaskId = mRuTaskId
                opinionLayout?.postData?.applyInfoId = mApplyInfoId
                val integer = opinionLayout?.postData?.approveStatus
                approve(integer)
            }

            // Revoke skips every field check and sends only mApplyId.
            override fun onBtnRevokeClick() {
                mApprovalActivity.setLoadingIndicator(true)
                mPresenter.cancelRegularizationInfo(context, mApplyId)
            }
        })
        // The view type equals the position, so each of the up to four rows has its own layout;
        // mItemView and mVH are reused as scratch for each new holder.
        mRecyclerView?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
                when (viewType) {
                    0 -> {
                        mItemView = LayoutInflater.from(context).inflate(R.layout.item_regularization_info, parent, false)
                        mVH = RegularizationInfoVH(mItemView)
                    }
                    1 -> { //审批进度
                        mItemView = LayoutInflater.from(context).inflate(R.layout.item_resignation_approval_progress, parent, false)
                        mVH = ApprovalProgressVH(mItemView)
                    }
                    2 -> {
                        mItemView = LayoutInflater.from(context).inflate(R.layout.item_regularization_appraise, parent, false)
                        mVH = ResignationAppraiseVH(mItemView)
                    }
                    3 -> {
                        // The single opinionLayout instance becomes the item view itself, so only
                        // one holder can ever host it.
                        mItemView = opinionLayout
                        mVH = ApprovalOpinionVH(mItemView)
                    }
                }
                return mVH
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
                // Binding switches on position, which matches the view type chosen in
                // onCreateViewHolder.
                when (position) {
                    0 -> {
                        holder as RegularizationInfoVH
                        holder.setData()
                    }
                    1 -> { //审批进度
                        holder as ApprovalProgressVH
                        holder.setData(beanData?.opinions, mIsDetail)
                    }
                    2 -> {
                        holder as ResignationAppraiseVH
                        // isFirstApprove is passed as isSuper, so on a first approval only the
                        // applicant's own scores are shown.
                        holder.setData(isFirstApprove)
                    }
                    3 -> {
                        holder as ApprovalOpinionVH
                        // Each known code maps to a display state from 1 to 11, and a code not
                        // listed leaves the row unbound; a first approval always uses state 1.
                        if (!isFirstApprove) { //不为首次审批
                            when (beanData?.code) {
                                ("dep") -> {  //部门负责人一审
                                    holder.setData(1)
                                }

                                ("cross") -> {  //跨部门评估
                                    holder.setData(2)
                                }

                                ("rsvp") -> {  //行政副总审批
                                    holder.setData(3)
                                }

                                ("crm") -> {  //总经理审批
                                    holder.setData(4)
                                }

                                ("bug") -> {  //董事长审批
                                    holder.setData(5)
                                }

                                ("xz") -> {   //行政部确认
                                    holder.setData(6)
                                }

                                ("cw") -> {   //会计-制单
                                    holder.setData(7)
                                }

                                ("hr") -> { //人事-生成
                                    holder.setData(8)
                                }

                                ("pm") -> {   //项目经理审批
                                    holder.setData(9)
                                }

                                ("super") -> {   //上级评估
                                    holder.setData(10)
                                }

                                ("first") -> {   //直属上级一审
                                    holder.setData(11)
                                }
                            }
                        } else { //为首次审批
                            holder.setData(1)
                        }
                    }
                }
            }

            // Examples: no data gives 0 rows, detail mode gives 3 (no opinion row), and otherwise
            // 4.
            override fun getItemCount(): Int = if (null == beanData) 0 else if (mIsDetail) 3 else 4

            override fun getItemViewType(position: Int): Int = position
        }
    }

    /**
     * Outside a first approval only five codes lead to a checker; any other code, such as "rsvp"
     * or "cw", does nothing, so no post is sent.
     */
    private fun approve(resultStatus: Int?) {
        if (!isFirstApprove) { //不为首次审批
            when (beanData?.code) {
                ("dep") -> {  //部门负责人一审
                    checkParamsDepFirst(resultStatus)
                }

                ("cross") -> {  //跨部门评估
                    checkParamsCrossSuper(resultStatus)
                }

                ("hr") -> { //人事-生成
                    checkParamsHr(resultStatus)
                }

                ("super") -> {   //上级评估
                    checkParamsCrossSuper(resultStatus)
                }

                ("first") -> {   //直属上级一审
                    checkParamsDepFirst(resultStatus)
                }
            }
        } else { //为首次审批
            checkParamsDepFirst(resultStatus)
        }
    }

    /**
     * In the pass branch the scores are copied in and checked, then resultStatus picks the
     * required field: -1 means no result chosen, 0 needs regularDate, 1 needs effectiveDate, and 2
     * needs delayMonth. The form's own postData is posted only after every check passes.
     */
    private fun checkParamsDepFirst(resultStatus: Int?) {
        if (resultStatus == 2) { //同意
            addScroeMap()
            if (checkScroeMap()) return
            // The first failing check shows one prompt and returns, so at most one message appears
            // per click.
            if (opinionLayout?.postData?.resultStatus == -1) {
                toast("请选择审批结果")
                return
            }
            if (opinionLayout?.postData?.resultStatus == 0 && ("" == opinionLayout?.postData?.regularDate)) {
                toast("请选择转正生效日期")
                return
            }

            if (opinionLayout?.postData?.resultStatus == 1 && ("" == opinionLayout?.postData?.effectiveDate)) {
                toast("请选择转正生效日期")
                return
            }

            if (opinionLayout?.postData?.resultStatus == 2 && ("" == opinionLayout?.postData?.delayMonth)) {
                toast("请选择试用期延长时间")
                return
            }

            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postRegularizationInfo(opinionLayout?.postData)
        } else if (resultStatus == 3) { //退回
            // clearData runs on a copy rather than on opinionLayout's postData, and the opinion is
            // checked after clearing, so a rejection is posted from the cleared copy.
            val postData = opinionLayout?.postData?.copy()
            postData?.clearData()
            if ("" == postData?.opinion) {
                toast("您的审批意见尚未填写，请完善")
                return
            }
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postRegularizationInfo(postData)
        }
    }

    /**
     * The pass branch posts at once, with no field checks and without switching the loading
     * indicator on; the reject branch works like the one in checkParamsDepFirst.
     */
    private fun checkParamsCrossSuper(resultStatus: Int?) {
        if (resultStatus == 2) { //同意
            mPresenter.postRegularizationInfo(opinionLayout?.postData)
        } else if (resultStatus == 3) { //退回
            val postData = opinionLayout?.postData?.copy()
            postData?.clearData()
            if ("" == postData?.opinion) {
                toast("您的审批意见尚未填写，请完善")
                return
            }
            mApprovalActivity.setLoadingIndicator(true)
            mPresenter.postRegularizationInfo(postData)
        }
    }

    /**
     * A pass first needs both contract fields and then falls through to checkParamsDepFirst's
     * checks as well; a rejection goes straight to its reject branch.
     */
    private fun checkParamsHr(resultStatus: Int?) {
        if (resultStatus == 2) { //同意
            if ("" == opinionLayout?.postData?.contractNature) {
                toast("请填写合同性质")
                return
            }
            if ("" == opinionLayout?.postData?.contractPeriod) {
                toast("请填写合同期限")
                return
            }
        }
        checkParamsDepFirst(resultStatus)
    }

    /**
     * Only on a first approval are the ten scores at keys 0 to 9 copied into the superAssess
     * fields; a missing key or a null scoreBar1 gives an empty string.
     */
    private fun addScroeMap() {
        if (isFirstApprove) {
            opinionLayout?.postData?.superAssessOne = scoreBar1?.scoreMap?.get(0) ?:""
            opinionLayout?.postData?.superAssessTwo = scoreBar1?.scoreMap?.get(1) ?: ""
            opinionLayout?.postData?.superAssessThree = scoreBar1?.scoreMap?.get(2) ?: ""
            opinionLayout?.postData?.superAssessFour = scoreBar1?.scoreMap?.get(3) ?: ""
            opinionLayout?.postData?.superAssessFive = scoreBar1?.scoreMap?.get(4) ?: ""
            opinionLayout?.postData?.superAssessSix = scoreBar1?.scoreMap?.get(5) ?: ""
            opinionLayout?.postData?.superAssessSeven = scoreBar1?.scoreMap?.get(6) ?: ""
            opinionLayout?.postData?.superAssessEight = scoreBar1?.scoreMap?.get(7) ?: ""
            opinionLayout?.postData?.superAssessNine = scoreBar1?.scoreMap?.get(8) ?: ""
            opinionLayout?.postData?.superAssessTen = scoreBar1?.scoreMap?.get(9) ?: ""
        }
    }

    /**
     * Returns true when submission must stop. Outside a first approval it always returns false;
     * otherwise the first empty score field shows a prompt and returns true.
     */
    private fun checkScroeMap(): Boolean {
        if (!isFirstApprove) return false
        if ("" == opinionLayout?.postData?.superAssessOne) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessTwo) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessThree) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessFour) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessFive) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessSix) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessSeven) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessEight) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessNine) { toast("请完善您的评价内容");return true }
        if ("" == opinionLayout?.postData?.superAssessTen) { toast("请完善您的评价内容");return true }
        return false
    }

    /**
     * Fills the info row from beanData; userName, plan and suggest fall back to an empty string,
     * while the other fields are set straight from beanData, even when null.
     */
    internal inner class RegularizationInfoVH(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        private var tvProposer: TextView? = itemView?.let { it.findViewById(R.id.tv_proposer) as TextView }
        var tvDepartment: TextView? = itemView?.let { it.findViewById(com.calbero.huigeek.release.R.id.tv_department) as TextView }
        var tvFormDate: TextView? = itemView?.let { it.findViewById(R.id.tv_form_date) as TextView }
        var tvEntryDate: TextView? = itemView?.let { it.findViewById(R.id.tv_entry_date) as TextView }
        var tvHarvest: TextView? = itemView?.let { it.findViewById(R.id.tv_harvest) as TextView }
        var tvProblem: TextView? = itemView?.let { it.findViewById(R.id.tv_problem) as TextView }
        private var tvImprove: TextView? = itemView?.let { it.findViewById(R.id.tv_improve) as TextView }
        private var tvAdvice: TextView? = itemView?.let { it.findViewById(R.id.tv_advice) as TextView }

        fun setData() {
            tvProposer?.text = beanData?.userName ?:""
            tvDepartment?.text = beanData?.firstDepName
            tvFormDate?.text = beanData?.writeDate
            tvEntryDate?.text = beanData?.entryDate
            tvHarvest?.text = beanData?.workResults
            tvProblem?.text = beanData?.question
            tvImprove?.text = beanData?.plan ?: ""
            tvAdvice?.text = beanData?.suggest ?: ""
        }
    }

    /**
     * The init hands the row's score bar to the fragment, so a pass can read the scores the
     * approver entered.
     */
    internal inner class ResignationAppraiseVH(itemView: View?) : RecyclerView.ViewHolder(itemView) {

        init {
            scoreBar1 = itemView?.let { it.findViewById(R.id.scoreBar) as ScoreBar1 }
        }

        /**
         * Ten fixed titles are paired with two maps keyed 0 to 9, the applicant's own scores and
         * the supervisor's, and each missing value becomes "0". When isSuper is true only the
         * applicant's own map is shown; otherwise both maps are shown side by side.
         */
        fun setData(isSuper: Boolean) {
            val titles = ArrayList<String>()
            val scoresMap = HashMap<Int, String>()
            val scoresMap1 = HashMap<Int, String>()
            titles.add("执行力")
            titles.add("应变与适应力")
            titles.add("学习能力")
            titles.add("创新能力")
            titles.add("业务技能")
            titles.add("工作态度")
            titles.add("工作效率")
            titles.add("工作质量")
            titles.add("考勤情况")
            titles.add("沟通与团队协作能力")

            scoresMap[0] = beanData?.myAssessOne ?: "0"
            scoresMap[1] = beanData?.myAssessTwo ?: "0"
            scoresMap[2] = beanData?.myAssessThree ?: "0"
            scoresMap[3] = beanData?.myAssessFour ?: "0"
            scoresMap[4] = beanData?.myAssessFive ?: "0"
            scoresMap[5] = beanData?.myAssessSix ?: "0"
            scoresMap[6] = beanData?.myAssessSeven ?: "0"
            scoresMap[7] = beanData?.myAssessEight ?: "0"
            scoresMap[8] = beanData?.myAssessNine ?: "0"
            scoresMap[9] = beanData?.myAssessTen ?: "0"

            scoresMap1[0] = beanData?.superAssessOne ?: "0"
            scoresMap1[1] = beanData?.superAssessTwo ?: "0"
            scoresMap1[2] = beanData?.superAssessThree ?: "0"
            scoresMap1[3] = beanData?.superAssessFour ?: "0"
            scoresMap1[4] = beanData?.superAssessFive ?: "0"
            scoresMap1[5] = beanData?.superAssessSix ?: "0"
            scoresMap1[6] = beanData?.superAssessSeven ?: "0"
            scoresMap1[7] = beanData?.superAssessEight ?: "0"
            scoresMap1[8] = beanData?.superAssessNine ?: "0"
            scoresMap1[9] = beanData?.superAssessTen ?: "0"

            if (isSuper) {
                scoreBar1?.showScore(titles, scoresMap)
            } else {
                scoreBar1?.showScore(titles, scoresMap, scoresMap1)
            }
        }
    }

    /**
     * Tapping a progress entry opens the detail screen with true and the tapped Opinions item.
     */
    internal inner class ApprovalProgressVH(itemView: View?) : BaseApprovalProgressVH(itemView) {
        override fun onItemClick(view: View, position: Int, data: Opinions) {
            ApprovalProgressDetailActivity.start(activity, true, data)
        }
    }

    internal inner class ApprovalOpinionVH(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast only works because row 3 inflates nothing and uses opinionLayout as its item
         * view; show gets the state chosen in onBindViewHolder together with the current beanData.
         */
        fun setData(state: Int) {
            (itemView as RegularizationOpinionLayout).show(state, beanData)
        }
    }
}
