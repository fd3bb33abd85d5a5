/*
 * A search screen over copies of the global gUserList, where typing filters the copies by name and
 * tapping a row toggles its check flag. Each toggle also adds the user to gCheckUserList or
 * removes it. On confirm, the first user of each run of equal first letters is flagged to show a
 * letter label. The copies are then written back as gUserList, and the screen returns RESULT_OK.
 */
package com.calbero.huigeek.ui.cc

import android.databinding.ViewDataBinding
import android.os.Bundle
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.crmapp.gCheckUserList
import com.calbero.crmapp.gUserList
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.SearchActivity

class CCSearchActivity : SearchActivity<ViewDataBinding, User, EmptyContract.View, EmptyContract.Presenter>(), EmptyContract.View {
    override val searchHistoryKey: String = "CCUser"

    override fun initResultAdapter(): BindingAdapter<User, ViewDataBinding> {
        return object : BindingAdapter<User, ViewDataBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ViewDataBinding, position: Int) {
                // Each tap toggles the user's copy and records it in gCheckUserList; gUserList
                // changes only on confirm.
                binding.root.setOnClickListener {
                    // The position is the one captured at bind time, indexing whatever list
                    // freshData last gave the adapter.
                    mItems[position].run {
                        this.check = !this.check
                        if (this.check) {
                            gCheckUserList.add(this)
                        } else {
                            gCheckUserList.remove(this)
                        }
                    }
                    notifyItemChanged(position)
                }
            }
        }
    }

    override var showConfirmBtn: Boolean = true
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    /**
     * Filled from gUserList once the view is ready. search filters this list, and confirm writes
     * it back.
     */
    var resultList = listOf<User>()

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        super.onCreateAndAttachViewOk(savedInstanceState)
        resultList = gUserList.map {
            it.copy()
        }
    }

    override fun confirm() {
        super.confirm()
        setResult(RESULT_OK)
        // flag holds the current first letter. A label goes only on users whose first letter
        // differs from the previous user's, e.g. A, A, B labels the first A and the B. Labels are
        // set to true here but never cleared.
        var flag = ""
        var charIndexList = ""
        resultList.forEach {
            val firstLetterOfName = it.firstLetterOfName()
            if (flag != firstLetterOfName) {
                flag = firstLetterOfName
                it.isLetterLabelShow = true
                charIndexList += flag
            }
        }
        gUserList = resultList.toMutableList()
        finish()
    }


    override fun search(keyword: String) {
        // String.contains is a case-sensitive substring match, so an empty keyword returns every
        // user.
        resultList.filter { it.name.contains(keyword) }.run {
            freshData(this, size)
        }
    }

}
