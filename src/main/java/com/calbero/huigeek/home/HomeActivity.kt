/*
 * Hosts four tab fragments in one container and switches between them from the bottom navigation
 * bar. The fragments are built at construction and added in onCreateOk. Each tab change hides all
 * four before showing the chosen one. onCreateOk also selects the first tab and starts an update
 * check, whose manager is released in onDestroy.
 */
package com.calbero.huigeek.home

import android.os.Bundle
import android.view.WindowManager
import com.calbero.android.library.apkupdate.VersionCheckManager
import com.calbero.android.library.util.LogUtils
import com.calbero.huigeek.R
import com.calbero.huigeek.me.MeFragment
import com.calbero.huigeek.message.MessageFragment
import com.calbero.huigeek.module.ModuleFragment
import com.calbero.huigeek.ui.BaseFragment
import com.calbero.huigeek.ui.NavigationActivity
import com.calbero.huigeek.ui.widget.BottomNavigationBar

/**
 * 主页
 */
class HomeActivity : NavigationActivity() {

    /**
     * These ids tie the bar items built in createBottomBarItems to the branches in onNavigation.
     * The setters are private, so only this class can change them.
     */
    companion object {
        var HOME_ID = 1
            private set
        var MESSAGE_ID = 2
            private set
        var MODULE_ID = 3
            private set
        var ME_ID = 4
            private set
    }

    /**
     * 版本升级管理类
     */
    private lateinit var mVersionCheckManager: VersionCheckManager

    //fragments
    val mHomeFragment = HomeFragment.newInstance(R.id.container)
    private val mMessageFragment = MessageFragment.newInstance(R.id.container)
    private val mModuleFragment = ModuleFragment.newInstance(R.id.container)
    private val mMeFragment = MeFragment.newInstance(R.id.container)

    /**
     * An id that matches none of the four leaves the current fragment shown.
     */
    override fun onNavigation(item: BottomNavigationBar.Item, position: Int) {
        when (item.id) {
            HOME_ID -> switchFragment(mHomeFragment)
            MESSAGE_ID -> switchFragment(mMessageFragment)
            MODULE_ID -> switchFragment(mModuleFragment)
            ME_ID -> switchFragment(mMeFragment)
        }
    }

    private fun switchFragment(fragment: BaseFragment) {
        // Hiding all four and then showing one leaves exactly one visible, whatever was shown
        // before. commitAllowingStateLoss lets the switch run even after state is saved, and the
        // change may then be lost on restore.
        try {
            supportFragmentManager.beginTransaction()
                    .hide(mHomeFragment)
                    .hide(mMessageFragment)
                    .hide(mModuleFragment).hide(mMeFragment)
                    .show(fragment)
                    .commitAllowingStateLoss()
        } catch (e: Exception) {

            LogUtils.e(e.message ?: " null message")
        }
    }

    override fun createBottomBarItems(): MutableList<BottomNavigationBar.Item> {
        val itemTemps = mutableListOf<BottomNavigationBar.Item>()
        itemTemps.add(BottomNavigationBar.Item(HOME_ID, "首页", R.drawable.btn_shouye_n, R.drawable.btn_shouye_s))
        itemTemps.add(BottomNavigationBar.Item(MESSAGE_ID, "消息", R.drawable.btn_xiaoxi_n, R.drawable.btn_xiaoxi_s))
        itemTemps.add(BottomNavigationBar.Item(MODULE_ID, "应用", R.drawable.btn_yingyong_n, R.drawable.btn_yingyong_s))
        itemTemps.add(BottomNavigationBar.Item(ME_ID, "我的", R.drawable.btn_wode_n, R.drawable.btn_wode_s))

        return itemTemps
    }

    override fun onCreateOk(savedInstanceState: Bundle?) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreateOk(savedInstanceState)

        //fragment
        addFragments(listOf(mHomeFragment, mMessageFragment, mModuleFragment, mMeFragment))

        //NavigationBar，默认选中首页
        navigationBar?.checkItem(0)

        //检测升级
        mVersionCheckManager = VersionCheckManager(this)
        mVersionCheckManager.checkUpdate()
    }

    override fun onDestroy() {

        // Requires onCreateOk to have assigned the manager; otherwise this throws as an
        // uninitialized lateinit property.
        mVersionCheckManager.destroy()

        super.onDestroy()
    }

    /**
     * Back leaves the screen only from the home tab; from any other tab it selects item 0, the
     * home tab.
     */
    override fun onBackPressed() {
        if (mHomeFragment.isVisible) {
            super.onBackPressed()
        } else {
            navigationBar?.checkItem(0)
        }
    }
}
