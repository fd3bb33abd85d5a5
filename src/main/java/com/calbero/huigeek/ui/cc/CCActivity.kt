/*
 * Loads departments and users from URL_GET_CC_DEP_USER, checks the ones whose ids were passed in,
 * and lets the user toggle people and departments on two tabs. The picks live in global lists from
 * com.calbero.crmapp, and the adapters and the search screen read and change those lists. People
 * are sorted by initial and indexed through CharIndexView. Departments form a flattened tree,
 * indented by level. Confirm rebuilds gCheckUserList from the check flags before returning.
 */
package com.calbero.huigeek.ui.cc

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.CheckedTextView
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gCheckDepList
import com.calbero.crmapp.gCheckUserList
import com.calbero.crmapp.gDepList
import com.calbero.crmapp.gUserList
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityCcBinding
import com.calbero.huigeek.databinding.RecyclerItemCcUserBinding
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.network.URL_GET_CC_DEP_USER
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.CharIndexView
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.dip

/**
 * Picks the departments and people a reimbursement is copied to. The ids given at start are
 * checked; RESULT_OK carries the picked "copyDepIds" (DepList) and "copyUserIds" (User).
 */
class CCActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>(), EmptyContract.View {
    companion object {
        private const val REQUEST_CODE_SEARCH = 1

        /**
         * The given ids are only read once the list arrives in initData.
         */
        fun startForResult(activity: Activity, userIds: ArrayList<String>, depIds: ArrayList<String>, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CCActivity::class.java)
                    .putStringArrayListExtra("userIds", userIds)
                    .putStringArrayListExtra("depIds", depIds), requestCode)
        }
    }

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
    override val contentViewResId: Int = R.layout.activity_cc
    private lateinit var mBinding: ActivityCcBinding

    override fun inflateContentViewDataBinding() {
        mBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        // mDataBinding gets the same binding for the base class, and mBinding keeps the typed
        // reference.
        mDataBinding = mBinding
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("选择抄送人")
    }

    override fun initView() {
        // People is added first, so tab 0 is people and tab 1 is departments, matching
        // onTabSelected.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("人员"))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("部门"))
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.flyPeople.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
                mBinding.flyDep.visibility = if (tab.position == 1) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mBinding.rvPeople.layoutManager = LinearLayoutManager(this)
        mBinding.rvDep.layoutManager = LinearLayoutManager(this)
        mBinding.charIndexView.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener {
            override fun onCharIndexChanged(currentIndex: Char) {
                // Finds the first person with that initial, which works because gUserList is
                // sorted by initial. No match leaves the scroll position as it is.
                val index = gUserList.indexOfFirst { it.firstLetterOfName() == currentIndex.toString() }
                if (index >= 0) (mBinding.rvPeople.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
            }

            override fun onCharIndexSelected(currentIndex: String?) {
                // null hides the letter bubble, and INVISIBLE keeps its space.
                mBinding.tvIndex.visibility = if (currentIndex == null) View.INVISIBLE else View.VISIBLE
                mBinding.tvIndex.text = currentIndex
            }
        })
        mBinding.rlSearch.setOnClickListener {
            startActivityForResult(Intent(this, CCSearchActivity::class.java), REQUEST_CODE_SEARCH)
        }
        // CCSearchActivity hands the toggled people back through gUserList.
        addOnActivityResultListener(REQUEST_CODE_SEARCH) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) showPeople()
        }
        mBinding.btnCcConfirm.setOnClickListener {
            // Rebuilt from the check flags, so picks made in the list and through search both
            // count.
            gCheckUserList = gUserList.filter { it.check }.toMutableList()
            setResult(Activity.RESULT_OK, Intent().putExtra("copyDepIds", ArrayList(gCheckDepList))
                    .putExtra("copyUserIds", ArrayList(gCheckUserList)))
            finish()
        }
    }

    override fun initData() {
        mBinding.loadingLayout.status = LoadingLayout.Loading
        RetrofitClient.getInstance().postAsync(URL_GET_CC_DEP_USER, mapOf(), object : SubObserver<CCBean>(URL_GET_CC_DEP_USER) {
            override fun onSuccess(t: CCBean) {
                // Read inside the callback, and a missing extra preselects nothing.
                val userIds = intent.getStringArrayListExtra("userIds") ?: arrayListOf()
                val depIds = intent.getStringArrayListExtra("depIds") ?: arrayListOf()
                // Only the root's subdepartments are flattened, so the root depList itself is not
                // listed.
                gDepList = flatten(t.depList.subDepList)
                // The checked departments are the same objects held in gDepList, and contains and
                // remove in showDeps find them there.
                gCheckDepList = gDepList.filter { it.depId in depIds }.toMutableList()
                // Sorting by initial keeps each letter's people adjacent for the labels and the
                // index scroll.
                gUserList = t.userList.sortedBy { it.firstLetterOfName() }.toMutableList()
                gUserList.forEach { it.check = it.id in userIds }
                mBinding.loadingLayout.status = LoadingLayout.Success
                showPeople()
                showDeps()
            }

            override fun onError(e: ApiException) {
                mBinding.loadingLayout.status = LoadingLayout.Error
                toastMessage(e.message)
            }
        })
    }

    /**
     * Depth-first pre-order: each department comes right before its subdepartments, so A with
     * child B and grandchild C gives A, B, C. A null list gives an empty one.
     */
    private fun flatten(deps: List<DepList>?): List<DepList> = deps?.flatMap { listOf(it) + flatten(it.subDepList) } ?: listOf()

    private fun showPeople() {
        // The first person of each initial carries the letter label.
        var letter = ""
        gUserList.forEach {
            // For example, initials A, A, B show labels on rows 0 and 2.
            it.isLetterLabelShow = it.firstLetterOfName() != letter
            letter = it.firstLetterOfName()
        }
        mBinding.rvPeople.adapter = object : BindingAdapter<User, RecyclerItemCcUserBinding>(gUserList) {
            override fun onViewHolderBindOk(binding: RecyclerItemCcUserBinding, position: Int) {
                binding.root.setOnClickListener {
                    // Flips the check flag and rebinds only that row.
                    mItems[position].check = !mItems[position].check
                    notifyItemChanged(position)
                }
            }
        }
    }

    private fun showDeps() {
        // Uses the platform's multiple-choice row. The check mark comes from gCheckDepList, not
        // from a list choice mode.
        mBinding.rvDep.adapter = object : CommonAdapter<DepList>(this, gDepList, android.R.layout.simple_list_item_multiple_choice) {
            override fun convert(holder: ViewHolder, item: DepList, position: Int) {
                val tv = holder.getView<CheckedTextView>(android.R.id.text1)
                tv.text = item.depName
                // The indent is 15dp plus 15dp per level below 1: level 3 gives 45dp, and levels 0
                // and 1 both give 15dp.
                tv.setPadding(dip(15 + 15 * maxOf(item.depLevel - 1, 0)), 0, dip(15), 0)
                tv.isChecked = gCheckDepList.contains(item)
                holder.convertView.setOnClickListener {
                    // remove returns false when the department was not checked, so one tap toggles
                    // it either way.
                    if (!gCheckDepList.remove(item)) gCheckDepList.add(item)
                    notifyItemChanged(position)
                }
            }
        }
    }
}
