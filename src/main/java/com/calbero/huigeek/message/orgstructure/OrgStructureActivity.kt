/*
 * Shows an organization chart: a horizontal chain of departments, a list of sub-departments and
 * one sorted list of members. initData sets the loading layout to Loading and asks the presenter
 * for the starting level. Each result rebuilds all three adapters. Tapping a chain entry or a
 * sub-department that has members requests that department by id. Long-pressing a member opens a
 * dialog that calls the add or remove common-contact presenters, or dials the phone. Those two
 * presenters are attached in initView and detached in onDestroy, and their success callbacks close
 * the dialog.
 */
package com.calbero.huigeek.message.orgstructure

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.pinyin.CNPinyinFactory
import com.calbero.android.library.pinyin.StringCN
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.message.contacts.AddToCommonContactsContract
import com.calbero.huigeek.message.contacts.AddToCommonContactsPresenter
import com.calbero.huigeek.message.contacts.ContactPeopleBindingAdapter
import com.calbero.huigeek.message.contacts.ContactsPeopleSearchActivity
import com.calbero.huigeek.message.contacts.RemoveOutCommonContactContract
import com.calbero.huigeek.message.contacts.RemoveOutCommonContactsPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class OrgStructureActivity :
    DefaultTitleBarActivity<OrgStructureContract.View, OrgStructureContract.Presenter>(),
    OrgStructureContract.View, AddToCommonContactsContract.View, RemoveOutCommonContactContract.View {
    private lateinit var  mLoadingLayout : LoadingLayout
    private lateinit var mRvDepChain : RecyclerView
    private lateinit var mRvSubDepList : RecyclerView
    private lateinit var mRvMemberList : RecyclerView
    override var mPresenter : OrgStructureContract.Presenter = OrgStructurePresenter()

    override val contentViewResId: Int = R.layout.activity_org_structure

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar!!.setTitle("组织架构")
    }

    override fun initView() {
        mLoadingLayout = findViewById(R.id.loading_layout) as LoadingLayout
        mRvDepChain = findViewById(R.id.rv_department) as RecyclerView
        mRvSubDepList = findViewById(R.id.rv_sub_department) as RecyclerView
        mRvMemberList = findViewById(R.id.rv_contacts_list) as RecyclerView

        mRvDepChain.layoutManager = LinearLayoutManager(this,OrientationHelper.HORIZONTAL,false)
        mRvSubDepList.layoutManager = LinearLayoutManager(this,OrientationHelper.VERTICAL,false)
        mRvMemberList.layoutManager = LinearLayoutManager(this,OrientationHelper.VERTICAL,false)

        mRvDepChain.isNestedScrollingEnabled = false
        mRvSubDepList.isNestedScrollingEnabled = false

        find<RelativeLayout>(R.id.rl_search).setOnClickListener {
            startActivity<ContactsPeopleSearchActivity>()
        }
        // The add and remove presenters are attached here so their callbacks can reach this view,
        // and are detached again in onDestroy.
        mAddContactPresenter.attachView(this)
        mRemoveOutContactPresenter.attachView(this)
    }

    override fun setListener() {
    }

    override fun initData() {
        // Only onGetOrgStructureDataResult moves the layout out of Loading, to Success.
        mLoadingLayout.setStatus(LoadingLayout.Loading)
        // The call without an id loads the starting level. Navigation uses the overload that takes
        // a department id.
        mPresenter.getOrgStructureData()
    }

    /**
     * Holds the single long-press dialog, so it can be replaced by a newer one, closed by the
     * success callbacks and dismissed in onDestroy.
     */
    var mCommonContactDialog : AlertDialog? = null

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        mCommonContactDialog?.dismiss()
        mAddContactPresenter.detachView()
        mRemoveOutContactPresenter.detachView()
        super.onDestroy()
    }

    override fun onGetOrgStructureDataResult(
        depChain: List<OrgStructureBean>,
        subDepList: List<OrgStructureBean>,
        memberList: List<ContactsPeopleBean>
    ) {
        mLoadingLayout.setStatus(LoadingLayout.Success)
        mRvDepChain.adapter = object : CommonAdapter<OrgStructureBean>(mRvDepChain.context,depChain,R.layout.list_item_department_bar) {
            override fun convert(holder: ViewHolder, item: OrgStructureBean, positioninner: Int) {
                holder.getView<TextView>(R.id.tv_department).text = item.depName
                // The arrow separates chain entries. For a chain A, B, C, arrows show before B and
                // C but not before A.
                if (positioninner == 0){
                    holder.getView<ImageView>(R.id.iv_arrow).visibility = View.GONE
                } else {
                    holder.getView<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                }
                // Every department in the chain except the current (last) one is clickable
                if (positioninner < itemCount - 1) {
                    holder.getView<TextView>(R.id.tv_department)
                        .setTextColor(compatColor(mContext, R.color.A1))
                    // Tapping an ancestor reloads the whole screen for that department.
                    holder.getView<TextView>(R.id.tv_department).setOnClickListener {
                        mPresenter.getOrgStructureData(item.depId)
                    }
                }
            }
        }
        // Scrolls to the last entry, the current department, so it stays visible when the chain is
        // wider than the screen.
        mRvDepChain.scrollToPosition(depChain.size - 1)

        mRvSubDepList.adapter = object : CommonAdapter<OrgStructureBean>(this,subDepList,R.layout.list_item_department) {
            override fun convert(holder: ViewHolder, item: OrgStructureBean, positioninner: Int) {
                holder.getView<TextView>(R.id.tv_department).text = item.depName
                holder.getView<TextView>(R.id.tv_count).text = item.memberCount.toString()
                // Only departments with members can be entered. The listener is cleared in the
                // else branch because recycled holders would otherwise keep an old department's
                // click. INVISIBLE keeps the arrow's space so rows stay aligned.
                if(item.memberCount > 0) {
                    holder.getView<ImageView>(R.id.iv_arrow_into).visibility = View.VISIBLE
                    holder.convertView.setOnClickListener {
                        mPresenter.getOrgStructureData(item.depId)
                    }
                }
                else {
                    holder.getView<ImageView>(R.id.iv_arrow_into).visibility = View.INVISIBLE
                    holder.convertView.setOnClickListener(null)
                }
            }
        }

        // Cleared first so a later result replaces the list rather than adding to it. Members of
        // nested sub-departments are added before the current department's direct members.
        mAllMembers.clear()
        extraContractList(subDepList)
        mAllMembers.addAll(memberList)
        // Names whose pinyin does not start with a Latin letter are sorted to the end
        mAllMembers.sortWith(comparator = Comparator<ContactsPeopleBean>{ o1, o2 ->
            val p1 = CNPinyinFactory.createCNPinyin(StringCN(o1.name))
            val p2 = CNPinyinFactory.createCNPinyin(StringCN(o2.name))
            var flag = 1
            val p1IsLetter = ('a' <= p1.firstChar && 'z' >= p1.firstChar) || ('A' <= p1.firstChar && 'Z' >= p1.firstChar)
            val p2IsLetter = ('a' <= p2.firstChar && 'z' >= p2.firstChar) || ('A' <= p2.firstChar && 'Z' >= p2.firstChar)
            // Traced: a non-letter against a letter returns 1, so the non-letter goes after it.
            // Two non-letters return 0, and since sortWith is stable they keep their insertion
            // order.
            if (!p1IsLetter) return@Comparator if (p2IsLetter) flag else 0
            if (!p2IsLetter) return@Comparator -1
            // When both start with a letter, order follows the pinyin objects' own compareTo and
            // equality.
            flag = if (p1.compareTo(p2) > 0) 1 else if (p1 == p2) 0 else -1
            return@Comparator flag
        })
        // The list is sorted at this point, so the header flag is set on each member whose first
        // letter differs from the previous member's.
        var flag : String = ""
        mAllMembers.forEach {
            val first = it.firstLetterOfName()
            if (flag != first) {
                flag = first
                it.isLetterLabelShow = true
            }
        }

        val memberAdapter = ContactPeopleBindingAdapter(mAllMembers,this)
        memberAdapter.itemLongClick = (object :  ContactPeopleBindingAdapter.OnLongClick{
            override fun onLongClick(data: ContactsPeopleBean, position: Int) {
                // Dismisses any earlier dialog first, so at most one is shown.
                mCommonContactDialog?.dismiss()
                mCommonContactDialog = null
                mCommonContactDialog = AlertDialog.Builder(this@OrgStructureActivity)
                    .setItems(mutableListOf<String>().let {
                        if (data.isCommonContacter) it.add("移出常用联系人") else it.add("设为常用联系人")
                        if (data.mobilePhone.isNotEmpty()) it.add("拨打电话")
                        it.toTypedArray()
                    },object : DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            when(which) {
                                0 -> if (data.isCommonContacter) mRemoveOutContactPresenter.removeOut(data) else mAddContactPresenter.addToCommonContact(data)
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call itself.
                                1 -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.mobilePhone}")))
                            }
                        }
                    }).setCancelable(true).create()
                mCommonContactDialog?.show()
            }
        })
        mRvMemberList.adapter = memberAdapter
    }

    // Collects the members of all nested sub-departments recursively
    private fun extraContractList(subDepList: List<OrgStructureBean>) {
        // Depth-first: each department's own members are added before those of its
        // sub-departments. For X with members [a] and child Y with [b], the result is a, b.
        subDepList.forEach {
            mAllMembers.addAll(it.members)
            if (it.subDepList.isNotEmpty()) {
                extraContractList(it.subDepList)
            }
        }
    }

    /**
     * This same list is handed to the member adapter, so it must only be refilled before a new
     * adapter is set.
     */
    private val mAllMembers = mutableListOf<ContactsPeopleBean>()

    override fun emptyResult() {

    }

    /**
     * Adding and removing use separate presenters, each attached to this view as its own contract.
     */
    var mAddContactPresenter : AddToCommonContactsContract.Presenter =
        AddToCommonContactsPresenter()

    /**
     * Closes the dialog if it is still open, then confirms with a toast.
     */
    override fun addCommonContactsSuccess() {
        mCommonContactDialog?.dismiss()
        toastMessage("成功添加常用联系人")
    }

    override fun addCommonContactsFailed() {
    }
    var mRemoveOutContactPresenter : RemoveOutCommonContactContract.Presenter =
        RemoveOutCommonContactsPresenter()
    /**
     * Same as the add case: closes any open dialog, then confirms the removal with a toast.
     */
    override fun onRemoveSuccess() {
        mCommonContactDialog?.dismiss()
        toastMessage("成功移除常用联系人")
    }

    override fun onRemoveFailed() {
    }
}
