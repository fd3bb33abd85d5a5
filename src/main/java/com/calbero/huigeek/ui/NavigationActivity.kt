/*
 * Base for activities with a bottom navigation bar. On creation it gets the items from the
 * subclass, passes them to the BottomNavigationBar in activity_navigation and registers itself as
 * the check listener. Both user taps and switchTo go through onBarItemChecked. That calls
 * onNavigation with the matching item and then records navigationIndex. Fragment helpers commit
 * against R.id.container.
 */
package com.calbero.huigeek.ui

import android.os.Bundle
import android.support.v4.app.Fragment

import com.calbero.huigeek.R
import com.calbero.huigeek.ui.widget.BottomNavigationBar

abstract class NavigationActivity : BaseActivity(), BottomNavigationBar.OnBarItemCheckedListener {
    private var mItems: List<BottomNavigationBar.Item>? = null

    var navigationBar: BottomNavigationBar? = null
    var navigationIndex: Int = 0
        protected set

    override fun onCreateOk(savedInstanceState: Bundle?) {
        // Must be set before any onBarItemChecked call, which indexes this list with !!.
        mItems = createBottomBarItems()

        navigationBar = findViewById(R.id.bottom_nav_bar) as BottomNavigationBar
        navigationBar?.setupBottomBar(mItems!!)
        navigationBar?.onBarItemCheckedListener = this
    }

    override val contentViewResId: Int = R.layout.activity_navigation

    protected fun addFragment(fragment: Fragment) {
        // commitAllowingStateLoss avoids the exception thrown when committing after
        // onSaveInstanceState, but such a change may be lost if the activity is restored.
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss()
    }

    protected fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    protected fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }

    protected fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    protected fun setBottomBarItemBadge(position: Int, count: Int) {
        navigationBar?.setItemBadge(position, count)
    }

    override fun onBarItemChecked(navBar: BottomNavigationBar?, position: Int) {
        // navigationIndex is updated after onNavigation, so during onNavigation it still holds the
        // previous position. A position outside mItems throws IndexOutOfBoundsException.
        onNavigation(mItems!![position], position)
        navigationIndex = position
    }

    protected abstract fun createBottomBarItems(): List<BottomNavigationBar.Item>

    protected abstract fun onNavigation(item: BottomNavigationBar.Item, position: Int)

    /**
     * Selects a tab through the same route as a user tap on the bar.
     */
    fun switchTo(position: Int) {
        onBarItemChecked(navigationBar, position)
    }
}
