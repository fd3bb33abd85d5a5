/*
 * Shows one application for approval: an applicant header above a list of rows, with a bottom bar
 * that sends the approver's decision. initRootView binds the views and initView installs the
 * adapter. initData then asks the presenter for the info, which answers through onGetInfoSuccess,
 * onGetEmpty or onGetInfoFailed. Bottom-bar clicks fill the shared postData and call postInfo or
 * cancelInfo, whose results come back through the onPost callbacks. Subclasses supply the URLs,
 * the first row's holder, edit navigation and a post-success hook.
 */
package com.calbero.huigeek.module.apply

import android.databinding.ViewDataBinding
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.R
import com.calbero.huigeek.util.Glides
import com.weavey.loading.lib.LoadingLayout

import kotlinx.android.synthetic.main.layout_approval_noindicator.*

import org.greenrobot.eventbus.EventBus

abstract class BaseNoIndicatorFragment<BEAN : BaseApprovalBeanData> : BaseApprovalFragment<ApprovalContract.View, ApprovalContract.Presenter<in ApprovalContract.View>>(), ApprovalContract.View {
    /**
     * Stays null until info arrives, and getItemCount returns 0 rows while it is null.
     */
    var beanData: BEAN? = null
    /**
     * One instance is reused by every button click: onGetInfoSuccess fills its ids, and each click
     * overwrites opinion and resultStatus.
     */
    var postData: BasePostData? = BasePostData()
    /**
     * Assigned when ApprovalOpinionVH is created. In detail mode that row never exists, so this
     * stays null and the opinion is read as "".
     */
    var approvalOpinionEt: EditText? = null
    var mRecyclerView: RecyclerView? = null
    var mIvAvatar: ImageView? = null
    var mTvUserName: TextView? = null
    var mTvApprovalTime: TextView? = null
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Holds the last holder built in onCreateViewHolder, which returns this field.
     */
    var mVH: RecyclerView.ViewHolder? = null
    /**
     * Kept so onDestroy can unregister this holder from the default EventBus.
     */
    var mApprovalProgressVH: RecyclerView.ViewHolder? = null
    var mItemView: View? = null
    override fun onGetInfoSuccess(beanData: BaseApprovalBeanData) {
        // Unchecked cast: erasure means the type is not verified here, so the presenter must
        // deliver the subclass's BEAN type.
        this.beanData = beanData as BEAN
        postData?.applyInfoId = beanData.infoId
        postData?.ruTaskId = mRuTaskId
        mLoadingLayout?.setStatus(LoadingLayout.Success)
        // Calling this after beanData is set makes getItemCount switch from 0 to 2 or 3 rows.
        mRecyclerView?.adapter?.notifyDataSetChanged()
        mTvUserName?.text = beanData.userName
        mTvApprovalTime?.text = beanData.applyTime
        // Throws if initRootView has not bound the avatar view yet.
        Glides.displayUserAvatarImage(beanData.photo, beanData.userName, beanData.mtNo, mIvAvatar!!)
    }

    abstract var mCancelUrl: String

    abstract var mPostInfoUrl: String

    override fun onGetEmpty() {
        mLoadingLayout?.setStatus(LoadingLayout.Empty)
    }

    override fun onGetInfoFailed(e: ApiException) {
        mLoadingLayout?.setStatus(LoadingLayout.Error)
    }
    /**
     * Runs in order: hide the indicator, notify listeners through sendMsgUpdateUI, finish the
     * activity, and then call the subclass hook.
     */
    override fun onPostInfoSuccess(data: Any) {
        mApprovalActivity?.setLoadingIndicator(false)
        toast("处理成功")
        sendMsgUpdateUI()
        activity.finish()
        onPostSuccess()
    }

    abstract fun onPostSuccess()
    override fun onPostInfoFailed(e: ApiException) {
        mApprovalActivity?.setLoadingIndicator(false)
        mApprovalActivity?.toastMessage(e.message)
    }

    /**
     * Both requests report back through the same onGetInfo callbacks.
     */
    override fun initData() {
        if (mIsDetail)
            mPresenter!!.getDetailInfo(context, mApplyId)
        else
            mPresenter!!.getInfo(context, mApplyId)
    }

    override fun getContentView(): Int = R.layout.layout_approval_noindicator

    override fun initRootView(view: View) {
        mRecyclerView = view.findViewById(R.id.rvNoIndicator) as RecyclerView
        mIvAvatar = view.findViewById(com.calbero.huigeek.release.R.id.iv_avatar) as ImageView
        mTvUserName = view.findViewById(com.calbero.huigeek.release.R.id.tv_user_name) as TextView
        mTvApprovalTime = view.findViewById(com.calbero.huigeek.release.R.id.tv_approval_time) as TextView
        mLayoutManager = LinearLayoutManager(context)
        mRecyclerView?.layoutManager = mLayoutManager
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_item_deliver))
        mRecyclerView?.addItemDecoration(divider)
    }

    /**
     * In detail mode the bar is hidden when isNotToBoDone holds, and the list's bottom margin is
     * zeroed so the list fills the freed space. Otherwise the bar shows type 3. Outside detail
     * mode the type comes from bottomBarType. The click listener is attached in every case.
     */
    override fun isShowBottomBar() {
        if (mIsDetail) {
            if (mApprovalActivity!!.isNotToBoDone) {
                approvalbottombar.visibility = View.GONE
                (mRecyclerView?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            } else {
                approvalbottombar.visibility = View.VISIBLE
                approvalbottombar.setOnBottomType(3)
            }
        } else
            approvalbottombar.setOnBottomType(bottomBarType)

        approvalbottombar.setOnBottomClickListener(object : ApprovalBottomBar.SimpleOnBottomClickListener() {
            override fun onBtnPassClick() {
                // Pass accepts an empty opinion and substitutes a default text; the not-go and
                // reject buttons require one.
                if (postData != null)
                    postData!!.opinion = approvalOpinionEt?.text?.toString() ?: ""
                if ("" == postData?.opinion) {
                    postData?.opinion = "同意"
                }
                postData?.resultStatus = 2// 审批状态  1 未读 2 同意 3 驳回 4未去办
                mApprovalActivity?.setLoadingIndicator(true)
                mPresenter!!.postInfo(context, postData, mPostInfoUrl)
            }

            // Same flow as pass, but a blank opinion only shows a toast and nothing is posted.
            override fun onBtnNotgoClick() {
                if (postData != null)
                    postData!!.opinion = approvalOpinionEt?.text?.toString() ?: ""
                if ("" == postData?.opinion) {
                    toast("您的审批意见尚未填写，请完善")
                } else {
                    postData?.resultStatus = 4
                    mApprovalActivity?.setLoadingIndicator(true)
                    mPresenter!!.postInfo(context, postData, mPostInfoUrl)
                }
            }

            override fun onBtnEditClick() {
                goToEdit()
            }

            // Same as not-go except that resultStatus is set to 3.
            override fun onBtnRejectClick() {
                if (postData != null)
                    postData!!.opinion = approvalOpinionEt?.text?.toString() ?: ""
                if ("" == postData?.opinion) {
                    toast("您的审批意见尚未填写，请完善")
                } else {
                    postData?.resultStatus = 3
                    mApprovalActivity?.setLoadingIndicator(true)
                    mPresenter!!.postInfo(context, postData, mPostInfoUrl)
                }
            }

            // Revoke sends only mApplyId to mCancelUrl and ignores postData.
            override fun onBtnRevokeClick() {
                mApprovalActivity?.setLoadingIndicator(true)
                mPresenter!!.cancelInfo(context, mApplyId, mCancelUrl)
            }
        })
    }

    abstract fun goToEdit()

    /**
     * Subclasses override this to pick the bar type used outside detail mode; the default is 1.
     */
    open val bottomBarType: Long
        get() = 1


    override fun initView() {
        // The view type equals the position, so row 0 is the info holder, row 1 the progress
        // holder and row 2 the opinion holder.
        mRecyclerView?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Every branch stores its holder in mVH, which is what gets returned
            override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
                when (viewType) {
                    // getInfoHolder returns nothing, so its implementation must store an
                    // ApprovalInfoVH in mVH. If it does not, the previous holder or null is
                    // returned.
                    0 -> getInfoHolder(parent)
                    1 -> {
                        mItemView = LayoutInflater.from(parent?.context ?: null).inflate(R.layout.item_resignation_approval_progress, parent, false)
                        mVH = object : BaseApprovalProgressVH(mItemView) {
                            override fun onItemClick(view: View, position: Int, data: Opinions) {

                            }

                        }
                        // Only this holder type is remembered for the unregister in onDestroy.
                        mApprovalProgressVH = mVH
                    }
                    2 -> {
                        mItemView = LayoutInflater.from(parent?.context ?: null).inflate(R.layout.item_approval_opinion, parent, false)
                        mVH = ApprovalOpinionVH(mItemView)
                    }
                }
                return mVH
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
                when (position) {
                    // The subclass's info holder must extend ApprovalInfoVH, or this cast throws.
                    0 -> (holder as BaseNoIndicatorFragment<BEAN>.ApprovalInfoVH).setData()
                    1 -> {
                        (holder as BaseApprovalProgressVH).setData(beanData?.opinions, mIsDetail)
                    }
                    2 -> (holder as BaseNoIndicatorFragment<BEAN>.ApprovalOpinionVH).setData()

                }
            }

            // Example: loaded data in detail mode gives 2 rows (info and progress). In approval
            // mode it gives 3, which adds the opinion row.
            override fun getItemCount(): Int =
                    if (beanData == null) 0 else if (mIsDetail) 2 else 3

            override fun getItemViewType(position: Int): Int {

                return position
            }

        }
    }

    abstract fun getInfoHolder(parent: ViewGroup?)
    /**
     * An inner class, so subclasses' setData can read the enclosing fragment's beanData.
     */
    abstract inner class ApprovalInfoVH(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        abstract fun setData()
    }

    inner class ApprovalOpinionVH(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        init {
            // Creating this holder is the only place the fragment gets its opinion EditText.
            approvalOpinionEt = if (itemView != null) itemView.findViewById(com.calbero.huigeek.release.R.id.et_approval_opinion) as EditText else null
        }

        fun setData() {
        }


    }

    /**
     * The progress holder is unregistered only if row 1 was ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mApprovalProgressVH != null) {
            EventBus.getDefault().unregister(mApprovalProgressVH!!)
        }
    }

    companion object {
        val DEFAULT_TIME = "1970-01-1 00:00"
    }


}
