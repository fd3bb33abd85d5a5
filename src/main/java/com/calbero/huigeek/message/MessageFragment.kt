/*
 * Shows two tabs, a message summary list and an organisation-structure contact list, and switches
 * between them by toggling view visibility. `MessagePresenter` fetches both lists and calls back
 * the `onGet…Success`/`Failed` methods, which build a fresh adapter each time and stop the
 * pull-to-refresh. Long-pressing a contact opens a dialog that either calls the add or remove
 * common-contact presenter or opens the dialer. The two contact presenters and the EventBus
 * subscription are set up in `onViewCreatedOk` and released in `onDestroy`, so every callback
 * relies on `mBinding` having been bound there first.
 */
package com.calbero.huigeek.message

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.net.Uri
import android.view.View

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.DimensionUtil
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.util.XRefreshViewUtils
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.util.sys.TimeUtil
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.FragmentMessageBinding
import com.calbero.huigeek.databinding.RecyclerItemMessageBinding
import com.calbero.huigeek.message.contacts.AddToCommonContactsContract
import com.calbero.huigeek.message.contacts.AddToCommonContactsPresenter
import com.calbero.huigeek.message.contacts.ContactBindingAdapter
import com.calbero.huigeek.message.contacts.RemoveOutCommonContactContract
import com.calbero.huigeek.message.contacts.RemoveOutCommonContactsPresenter
import com.calbero.huigeek.message.remind.RemindMessageActivity
import com.calbero.huigeek.module.apply.UpdateToBeDoneMsgEvent
import com.calbero.huigeek.module.apply.mine.tobedone.ToBeDoneMessageActivity
import com.calbero.huigeek.mvp.BaseMvpFragment
import com.calbero.huigeek.ui.widget.CharIndexView
import com.weavey.loading.lib.LoadingLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity

/**
 * Description: 消息主页
 */
class MessageFragment : BaseMvpFragment<MessageContract.View, MessageContract.Presenter>(), MessageContract.View, AddToCommonContactsContract.View, RemoveOutCommonContactContract.View {

    /**
     * Bound in `onViewCreatedOk`; every presenter callback and listener below reads it, so none
     * may run before that binding.
     */
    private lateinit var mBinding: FragmentMessageBinding

    /**
     * Its results come back through the `onGetMessageList…` and `onGetContractListOfOrgStructrue…`
     * callbacks of this fragment.
     */
    override var mPresenter: MessageContract.Presenter = MessagePresenter()

    /**
     * Kept separate from `mPresenter` because this fragment is also the view of the add and remove
     * contracts; both are attached in `onViewCreatedOk` and detached in `onDestroy`.
     */
    private var mAddContactPresenter: AddToCommonContactsContract.Presenter = AddToCommonContactsPresenter()
    private var mRemoveOutContactPresenter: RemoveOutCommonContactContract.Presenter = RemoveOutCommonContactsPresenter()

    override fun getContentView() = R.layout.fragment_message

    @SuppressLint("SetTextI18n")
    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
        // Needed so `onUpdateToBeDoneMsg` receives events; it is paired with the unregister call
        // in `onDestroy`.
        EventBus.getDefault().register(this)
        mAddContactPresenter.attachView(this)
        mRemoveOutContactPresenter.attachView(this)

        // The `!!` throws if the view has no data-binding layout, stopping setup before any
        // listener is attached.
        mBinding = DataBindingUtil.bind<FragmentMessageBinding>(view)!!

        // The retry button of the loading layout goes back through the network check instead of
        // calling the presenter directly.
        mBinding.loadingLayout.setOnReloadListener {
            requestContactListOfOrgStructure()
        }

        DimensionUtil.fitSystemStatusBar(mBinding.rlTitlebar)

        // Tab
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Only the visible container changes between tabs; the message list is re-requested
            // every time its tab is chosen, while contacts load only while no adapter exists.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab!!.position) {
                    0 -> {

                        mBinding.xrvMessage.visibility = View.VISIBLE
                        mBinding.llOrgStructure.visibility = View.GONE

                        mPresenter.getMessageList()

                    }

                    1 -> {
                        mBinding.xrvMessage.visibility = View.GONE
                        mBinding.llOrgStructure.visibility = View.VISIBLE

                        // An adapter is set only in the success callback, so after a failed load,
                        // choosing this tab again retries.
                        if (mBinding.rvContactsList.adapter == null) {
                            requestContactListOfOrgStructure()
                        }
                    }
                }
            }
        })
        val tabMessage = mBinding.tabLayout.newTab()
        tabMessage.text = "消息"
        val tabContract = mBinding.tabLayout.newTab()
        tabContract.text = "通讯录"
        // The listener is registered before the tabs are added, so selecting the message tab here
        // already goes through `onTabSelected`.
        mBinding.tabLayout.addTab(tabMessage, 0, true)
        mBinding.tabLayout.addTab(tabContract, 1, false)


        // message list
        mBinding.rvMessage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // contract list
        mBinding.rvContactsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Pulling down on the contact list re-requests it directly, without the network check or
        // loading status used by `requestContactListOfOrgStructure`.
        XRefreshViewUtils.configXRfreshView(mBinding.xrvContactsList, object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                mPresenter.getContractListOfOrgStructure()
            }

            override fun onLoadMore(isSilence: Boolean) {

            }
        }, true, false)

        // Pulling down on the message list re-requests it; load-more does nothing.
        XRefreshViewUtils.configXRfreshView(mBinding.xrvMessage, object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                mPresenter.getMessageList()
            }

            override fun onLoadMore(isSilence: Boolean) {

            }
        }, true, false)

        // The message tab was just added as selected, so this normally starts the message list
        // refresh.
        when (mBinding.tabLayout.selectedTabPosition) {
            0 -> {
                mBinding.xrvMessage.startRefresh()
            }
            1 -> {
                if (mBinding.rvContactsList.adapter != null) {
                    mPresenter.getContractListOfOrgStructure(true)
                }
            }
        }


    }

    /**
     * Delivered on the main thread, so it can touch views; any posted to-do update refreshes the
     * message list so its summary and unread count are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateToBeDoneMsg(updateToBeDoneMsgEvent: UpdateToBeDoneMsgEvent) {
        mBinding.xrvMessage.startRefresh()
    }

    /**
     * When offline the request is skipped and the No_Network state is shown; that state's reload
     * listener calls this method again.
     */
    private fun requestContactListOfOrgStructure() {
        if (NetworkUtil.isNetAvailable(context)) {
            mBinding.loadingLayout.status = LoadingLayout.Loading
            mPresenter.getContractListOfOrgStructure()
        } else {
            mBinding.loadingLayout.status = LoadingLayout.No_Network
        }
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {

    }

    /**
     * 长按联系人时弹出的操作对话框
     */
    private var mCommonContactDialog: AlertDialog? = null

    /**
     * Each success replaces the adapter, the index letters and the index listener, so all of them
     * always refer to the latest `contractList`.
     */
    override fun onGetContractListOfOrgStructrueSuccess(contractList: List<ContactsPeopleBean>, charIndexList: String) {
        mBinding.loadingLayout.status = LoadingLayout.Success

        mBinding.xrvContactsList.stopRefresh(true)
        mBinding.charIndexView.charIndexList = charIndexList

        mBinding.rvContactsList.adapter = ContactBindingAdapter(contractList, activity).apply {
            itemLongClick = (object : ContactBindingAdapter.OnLongClick {
                override fun onLongClick(data: ContactsPeopleBean, position: Int) {
                    // Dismisses any earlier dialog before building a new one, so at most one
                    // contact dialog is shown.
                    mCommonContactDialog?.dismiss()
                    mCommonContactDialog = null

                    // Item 0 is always the add or remove toggle; item 1, dialing, exists only when
                    // the phone number is non-empty, so branch 1 below is reachable only then.
                    mCommonContactDialog = AlertDialog.Builder(context)
                            .setItems(ArrayList<String>().apply {
                                if (data.isCommonContacter) {
                                    add("移出常用联系人")
                                } else {
                                    add("设为常用联系人")
                                }
                                if (data.mobilePhone.isNotEmpty()) {
                                    add("拨打电话")
                                }
                            }.toTypedArray(), DialogInterface.OnClickListener { dialogInterface, i ->
                                when (i) {
                                    0 -> {
                                        // The action follows `isCommonContacter` as it was when
                                        // the dialog was built.
                                        if (data.isCommonContacter) {
                                            mRemoveOutContactPresenter.removeOut(data)
                                        } else {
                                            mAddContactPresenter.addToCommonContact(data)
                                        }
                                    }

                                    1 -> {
                                        // `ACTION_DIAL` only opens the dialer with the number
                                        // filled in; it does not place the call.
                                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.mobilePhone}"))
                                        startActivity(intent)
                                    }
                                }
                            })
                            .setCancelable(true)
                            .create()
                    mCommonContactDialog?.show()
                }
            })
        }

        mBinding.charIndexView.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener {
            override fun onCharIndexChanged(currentIndex: Char) {
                val layoutManager = mBinding.rvContactsList.layoutManager as LinearLayoutManager
                // Scans in list order for the first contact whose first letter equals the touched
                // character and puts that row at the top with offset 0. The `return` leaves
                // `onCharIndexChanged` on the first match; if no contact matches, the list does
                // not move.
                contractList.forEachIndexed { index, contacts ->
                    if (contacts.firstLetterOfName() == currentIndex.toString()) {
                        layoutManager.scrollToPositionWithOffset(index, 0)
                        return
                    }
                }
            }

            override fun onCharIndexSelected(currentIndex: String?) {
                // A null index means the selection ended, so the letter overlay is hidden.
                if (null == currentIndex) {
                    mBinding.tvIndex.visibility = View.INVISIBLE
                } else {
                    mBinding.tvIndex.run {
                        visibility = View.VISIBLE
                        text = currentIndex
                    }
                }
            }
        })

    }

    /**
     * Also sets Success so the loading or no-network view is not left on screen, and it ends the
     * refresh as failed; the contact adapter stays unchanged.
     */
    override fun onGetContractListOfOrgStructrueFailed() {
        mBinding.loadingLayout.status = LoadingLayout.Success

        mBinding.xrvContactsList.stopRefresh(false)
    }

    override fun onGetMessageListSuccess(messageItems: List<MessageBean>) {
        mBinding.xrvMessage.stopRefresh(true)
        // A new adapter is built on each success, so the rows always show the latest
        // `messageItems`.
        mBinding.rvMessage.adapter = object : BindingAdapter<MessageBean, RecyclerItemMessageBinding>(messageItems) {
            override fun onViewHolderBindOk(binding: RecyclerItemMessageBinding, position: Int) {
                val data = getMItems()[position]
                // Titles other than these two leave the icon as it already is.
                when (data.title) {
                    "待办" -> binding.ivIcon.setImageResource(R.drawable.icon_daiban)
                    "提醒" -> binding.ivIcon.setImageResource(R.drawable.icon_tixing)
                }
                try {
                    // Text in the form `yyyy-MM-dd HH:mm` is turned into epoch milliseconds and
                    // formatted by `TimeUtil`; text that fails to parse is shown unchanged.
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(data.messageTime)
                    binding.tvMessageTime.text = TimeUtil.timeToString(date.time)
                } catch (e: ParseException) {
                    binding.tvMessageTime.text = data.messageTime
                }

                // For example, 5 shows as "5", 99 as "99", and 150 as "99+"; a negative count
                // leaves the text as it was.
                if (0 <= data.unreadCount && 99 >= data.unreadCount) {
                    binding.tvMessageCount.text = "${data.unreadCount}"
                } else if (99 < data.unreadCount) {
                    binding.tvMessageCount.text = "99+"
                }

                binding.root.run {
                    setOnClickListener {
                        // The target screen is chosen by row position, not by title: row 0 opens
                        // the to-do screen, row 1 the reminder screen, and any later row does
                        // nothing.
                        when (position) {
                            0 -> {
                                // 待办
                                startActivity<ToBeDoneMessageActivity>()
                            }
                            1 -> {
                                // 提醒
                                startActivity<RemindMessageActivity>()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onGetMessageListFailed() {
        // Ends the refresh as failed; the existing message adapter, if any, stays on screen.
        mBinding.xrvMessage.stopRefresh(false)
    }

    override fun addCommonContactsSuccess() {
        // Closes the contact dialog, if one is open, and confirms the addition with a toast.
        mCommonContactDialog?.dismiss()
        ToastUtils.showToast(context, "成功添加常用联系人")
    }

    override fun addCommonContactsFailed() {

    }

    /**
     * Closes the contact dialog, if one is open, and confirms the removal with a toast.
     */
    override fun onRemoveSuccess() {
        mCommonContactDialog?.dismiss()
        ToastUtils.showToast(context, "成功移除常用联系人")
    }

    override fun onRemoveFailed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in `onViewCreatedOk`; after this, to-do events no longer
        // reach this fragment.
        EventBus.getDefault().unregister(this)
        mAddContactPresenter.detachView()
        mRemoveOutContactPresenter.detachView()
    }

    companion object {

        /**
         * Sets `mContainerId` on the new instance before it is returned.
         */
        fun newInstance(containerId: Int) = MessageFragment().apply { mContainerId = containerId }
    }
}
