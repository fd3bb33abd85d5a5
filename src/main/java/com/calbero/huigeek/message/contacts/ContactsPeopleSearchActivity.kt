/*
 * Searches the directory by keyword on the server and lists the matching people. A long press on a
 * result opens a dialog that toggles the person's common-contact status and, when a mobile number
 * exists, offers to dial it. Adding goes through mPresenter. Removing goes through a second
 * presenter that this activity attaches and detaches itself. Both success callbacks close the
 * dialog and show a toast.
 */
package com.calbero.huigeek.message.contacts

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.databinding.RecyclerItemContractPeopleBinding
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.SearchActivity

class ContactsPeopleSearchActivity : SearchActivity<RecyclerItemContractPeopleBinding, ContactsPeopleBean,
        AddToCommonContactsContract.View, AddToCommonContactsContract.Presenter>(),
        AddToCommonContactsContract.View, RemoveOutCommonContactContract.View {
    override var mPresenter: AddToCommonContactsContract.Presenter = AddToCommonContactsPresenter()

    /**
     * Unlike mPresenter, this presenter is not managed by the base class, so it is attached after
     * the base setup and detached in onDestroy before super.
     */
    private var mRemoveOutContactPresenter: RemoveOutCommonContactContract.Presenter = RemoveOutCommonContactsPresenter()

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        super.onCreateAndAttachViewOk(savedInstanceState)

        mRemoveOutContactPresenter.attachView(this)
    }

    override fun onDestroy() {
        mRemoveOutContactPresenter.detachView()
        super.onDestroy()
    }

    override fun initResultAdapter(): BindingAdapter<ContactsPeopleBean, RecyclerItemContractPeopleBinding> {
        return ContactPeopleBindingAdapter(emptyList(), this).apply {
            itemLongClick = (object : ContactPeopleBindingAdapter.OnLongClick {
                override fun onLongClick(data: ContactsPeopleBean, position: Int) {
                    // Any dialog from an earlier long press is closed first, so only one is shown
                    // and referenced at a time.
                    mCommonContactDialog?.dismiss()
                    mCommonContactDialog = null
                    mCommonContactDialog = AlertDialog.Builder(this@ContactsPeopleSearchActivity)
                            .setItems(ArrayList<String>().apply {
                                if (data.isCommonContacter) {
                                    add("移出常用联系人")
                                } else {
                                    add("设为常用联系人")
                                }
                                if (data.mobilePhone.isNotEmpty()) {
                                    add("拨打电话")
                                }
                            }.toTypedArray(), { dialog, which ->
                                when (which) {
                                    // Index 0 is always the add/remove toggle, chosen from the
                                    // same flag that picked its label.
                                    0 -> {
                                        if (data.isCommonContacter) {
                                            mRemoveOutContactPresenter.removeOut(data)
                                        } else {
                                            mPresenter.addToCommonContact(data)
                                        }
                                    }
                                    // Index 1 exists only when mobilePhone is not empty, so it is
                                    // never selected for people without a number.
                                    1 -> {
                                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.mobilePhone}")))
                                    }
                                }
                            })
                            .setCancelable(true)
                            .create()
                    mCommonContactDialog?.show()
                }
            })
        }
    }

    /**
     * Holds the open long-press dialog so the success callbacks can close it.
     */
    private var mCommonContactDialog: AlertDialog? = null

    override fun addCommonContactsSuccess() {
        mCommonContactDialog?.dismiss()
        toastMessage("成功添加常用联系人")
    }

    override fun onRemoveSuccess() {
        mCommonContactDialog?.dismiss()
        toastMessage("成功移除常用联系人")
    }

    /**
     * Failures are ignored here: the dialog stays open and nothing is shown.
     */
    override fun addCommonContactsFailed() {

    }

    override fun onRemoveFailed() {

    }

    override fun search(keyword: String) {
        // The keyword is sent as the searchName query parameter.
        RetrofitClient.getInstance().getAsync("/api/app/personal/searchDirectoriesList", mapOf(Pair("searchName", keyword)), object : SubObserver<List<ContactsPeopleBean>>("/api/app/personal/searchDirectoriesList") {
            override fun onError(e: ApiException) {
                toastMessage(e.message)
            }

            override fun onSuccess(t: List<ContactsPeopleBean>) {
                // The whole list replaces the results, with its size passed as the count.
                freshData(t, t.size)
            }
        })
    }

    /**
     * Key under which the base search class keeps this screen's search history.
     */
    override val searchHistoryKey = "contractPeople"

}
