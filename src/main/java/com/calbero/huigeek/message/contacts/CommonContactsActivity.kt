/*
 * Shows the user's common contacts in a pull-to-refresh list with a letter index for jumping, and
 * lets a long press remove a contact or dial them. Data flows from initData through requestData to
 * the list presenter, whose callbacks set the LoadingLayout status and feed the adapter. A second
 * presenter handles removal and, on success, triggers a fresh list request. The removal presenter
 * is attached in initView and detached in onDestroy, and only one long-press dialog is kept open
 * at a time.
 */
package com.calbero.huigeek.message.contacts

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.XRefreshViewUtils
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityCommonContactBinding
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.CharIndexView
import com.weavey.loading.lib.LoadingLayout

class CommonContactsActivity : DefaultTitleBarActivity<CommonContactsListContract.View, CommonContactsListContract.Presenter>(), CommonContactsListContract.View, RemoveOutCommonContactContract.View {

    override var mPresenter: CommonContactsListContract.Presenter = CommonContactsPresenter()

    override val contentViewResId: Int = R.layout.activity_common_contact

    private lateinit var mBinding: ActivityCommonContactBinding
    private var mAdapter: ContactCommonBindingAdapter? = null

    /**
     * Separate presenter for removal with this activity as its view, so it must be attached before
     * any long press can reach removeOut.
     */
    internal var mRemoveOutContactPresenter: RemoveOutCommonContactContract.Presenter = RemoveOutCommonContactsPresenter()
    /**
     * Holds the current long-press dialog so the next long press can dismiss it first.
     */
    internal var mCommonContactDialog: AlertDialog? = null

    override fun inflateContentViewDataBinding() {
        super.inflateContentViewDataBinding()
        mBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        mDataBinding = mBinding
    }

    override fun initView() {
        mRemoveOutContactPresenter.attachView(this)

        mBinding.layoutLoading.apply {
            setEmptyText("无常用联系人")
            setEmptyImage(R.drawable.ph_wulianxiren)
            setOnReloadListener(object : LoadingLayout.OnReloadListener{
                override fun onReload(v: View?) {
                    // Reload goes through requestData, so it checks the network again and shows
                    // the loading state again.
                    requestData()
                }

            })
        }
        mBinding.rvContactsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        XRefreshViewUtils.configXRfreshView(mBinding.xrefreshview, object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // Pull-down refresh asks the presenter directly, skipping the network check and
                // the loading status; the list callbacks stop the refresh.
                mPresenter.getCommonContractList()
            }

            override fun onLoadMore(isSilence: Boolean) {

            }
        },true,false)

        //初始化索引值view
        mBinding.charIndexView.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener {

            /**
             * 已经确认选择了某个索引值，开始刷新列表
             *
             * @param currentIndex 当前选择的索引值
             */
            override fun onCharIndexChanged(currentIndex: Char) {
                val manager = mBinding.rvContactsList.layoutManager as LinearLayoutManager
                // Scans the items in order and scrolls the first whose first letter matches to the
                // top; for items A, A, B and index B, position 2 lands at offset 0. The return
                // leaves onCharIndexChanged, so when nothing matches, nothing scrolls.
                mAdapter?.mItems?.forEachIndexed { index, it ->
                    if(it.firstLetterOfName() == currentIndex.toString()){
                        manager.scrollToPositionWithOffset(index, 0)
                        return
                    }
                }
            }

            /**
             * 选择了某个索引值，但没有确认
             *
             * @param currentIndex 当前选择的索引值，当currentIndex = null，表示恢复之前状态
             */
            override fun onCharIndexSelected(currentIndex: String?) {
                if (currentIndex == null) {
                    // INVISIBLE hides the bubble but keeps its layout space.
                    mBinding.tvIndex.visibility = View.INVISIBLE
                } else {
                    mBinding.tvIndex.visibility = View.VISIBLE
                    mBinding.tvIndex.text = currentIndex

                }
            }
        })
    }

    override fun initData() {
        requestData()
    }

    private fun requestData(){
        // When offline, no request is made and the no-network page waits for a reload.
        if (NetworkUtil.isNetAvailable(this)) {
            mBinding.layoutLoading.status = LoadingLayout.Loading
            mPresenter.getCommonContractList()
        } else {
            mBinding.layoutLoading.status = LoadingLayout.No_Network
        }
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar!!.title = "常用联系人"
    }

    override fun onGetCommonContractListSuccess(listInOrder: MutableList<ContactsPeopleBean>) {
        // Stops the pull refresh in every outcome of a list request, including the first load.
        mBinding?.xrefreshview?.stopRefresh()

        // An empty result shows the empty page and leaves any existing adapter and its items
        // untouched.
        if (listInOrder.isEmpty()) {
            mBinding!!.layoutLoading.status = LoadingLayout.Empty
        } else {
            mBinding!!.layoutLoading.status = LoadingLayout.Success
            // The adapter and its long-press handler are built on the first non-empty result only;
            // later results replace mItems and redraw the whole list.
            if (mAdapter == null) {
                mAdapter = ContactCommonBindingAdapter(listInOrder, this).apply {
                    itemLongClick = (object : ContactCommonBindingAdapter.OnLongClick{
                        override fun onLongClick(data: ContactsPeopleBean, position: Int) {
                            //隐藏当前弹窗
                            mCommonContactDialog?.dismiss()
                            mCommonContactDialog = null
                            //构建新弹窗
                            mCommonContactDialog = AlertDialog.Builder(getContext())
                                    .setItems(mutableListOf<CharSequence>("移出常用联系人").apply {
                                        // The call option appears only when a phone number exists,
                                        // so item 1 can be chosen only then.
                                        if (data.mobilePhone.isNotEmpty()) {
                                            add("拨打电话")
                                        }
                                    }.toTypedArray(), object : DialogInterface.OnClickListener {
                                        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                                            when (i) {
                                                0 -> mRemoveOutContactPresenter.removeOut(data)
                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in; it does not place the call.
                                                1 -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.mobilePhone)))
                                            }
                                        }
                                    }).setCancelable(true).create()
                            mCommonContactDialog?.show()
                        }
                    })
                }

                mBinding.rvContactsList.adapter = mAdapter
            } else {
                mAdapter!!.apply {
                    mItems = listInOrder
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onGetCommonContractListFailed(e: ApiException) {
        mBinding.xrefreshview.stopRefresh()
        // Only a load with no list yet shows the error page; a failed refresh keeps the list.
        if (mAdapter == null) {
            mBinding.layoutLoading.status = LoadingLayout.Error
        }
        toastMessage(e.message)
    }

    override fun onRemoveSuccess() {
        setLoadingIndicator(false)
        toastMessage("移除常用联系人成功")
        // Fetches the list again so the removed contact disappears; the result arrives through
        // onGetCommonContractListSuccess.
        mPresenter.getCommonContractList()
    }

    override fun onRemoveFailed() {
        // Failure only hides the loading indicator; the list is not fetched again.
        setLoadingIndicator(false)
    }

    override fun onDestroy() {
        // Detaches the removal presenter before the base teardown.
        mRemoveOutContactPresenter.detachView()
        super.onDestroy()
    }
}
