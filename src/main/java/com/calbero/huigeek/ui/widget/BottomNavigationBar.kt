/*
 * Horizontal tab bar that builds one equally weighted BadgeView per Item, each with a top icon,
 * optional text and a badge count. setupBottomBar must run first, because it stores the items that
 * later lookups index by child position, and it checks the first tab. A click reads the child's
 * tag as its position and goes through checkItem. checkItem restyles every tab as normal, gives
 * the chosen tab its checked colour and icon, and notifies the listener.
 */
package com.calbero.huigeek.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.support.v4.content.ContextCompat

import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.BadgeView
import com.calbero.huigeek.R

import org.jetbrains.anko.dip

class BottomNavigationBar : LinearLayout,View.OnClickListener {
    private var drawableSize: Int = 0
    private var drawablePaddingTop: Int = 0
    private var textColorNormal:Int = 0
    private var textColorChecked:Int = 0

    private lateinit var mItems:List<Item>
    /**
     * -1 means no tab has gone through checkItem yet, so the first call with any position,
     * including 0, goes ahead.
     */
    private var lastClickPos:Int = -1
    var onBarItemCheckedListener:OnBarItemCheckedListener?=null

    constructor(context: Context):super(context){
        init()
    }
    constructor(context: Context,attrs: AttributeSet):super(context,attrs){
        init()
    }
    constructor(context: Context,attrs: AttributeSet,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        init()
    }

    override fun onClick(v: View) {
        // The tag set in addChildView is the child's index in mItems.
        val position:Int = v.tag as Int
        checkItem(position)
    }

    fun setupBottomBar(items:List<Item>){
        mItems = items
        if (mItems.isNotEmpty()) {
            val size = mItems.size
            for (i in 0..size - 1) {
                val item = mItems.get(i)
                addChildView(item, i)
            }
            setItemChecked(0,true)
        }
    }

    private fun init(){
        textColorNormal = compatColor(context, R.color.C2)
        textColorChecked = compatColor(context, R.color.A1);
        // Icon size and top offset are fixed dp values, converted to pixels for the screen
        // density.
        drawableSize = context.dip(22f)
        drawablePaddingTop = context.dip(5f)
    }

    private fun addChildView(item:Item, position:Int) {
        val badgeView = BadgeView(context)
        badgeView.tag = position
        badgeView.setGravity(Gravity.CENTER)
        // Zero width with weight 1 splits the bar's width evenly among all tabs.
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1f)
        badgeView.layoutParams = params
        if (!TextUtils.isEmpty(item.text)) {
            badgeView.text = item.text
        }
        badgeView.setTextSize(10f)
        badgeView.setTextColor(textColorNormal)
        val resId = item.normalDrawable
        val drawable = ContextCompat.getDrawable(context,resId)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here, with
        // the icon shifted down by drawablePaddingTop.
        drawable.setBounds(0, drawablePaddingTop, drawableSize, drawablePaddingTop + drawableSize)
        badgeView.setCompoundDrawables(null, drawable, null, null)
        badgeView.setCount(-1)
        badgeView.setOnClickListener(this)
        addView(badgeView)
    }

    private fun resetAllItems() {
        var i = 0
        val childCount = childCount
        while (i < childCount) {
            setItemChecked(i, false)
            i++
        }
    }

    private fun setItemChecked(position:Int, isChecked:Boolean) {
        // The child index matches the mItems index because children are added in list order.
        // Calling this before setupBottomBar fails on the uninitialised mItems.
        val badgeView = getChildAt(position) as BadgeView
        val item = mItems[position]
        val resId:Int
        if (isChecked) {
            badgeView.setTextColor(textColorChecked)
            resId = item.checkedDrawable
        } else {
            badgeView.setTextColor(textColorNormal)
            resId = item.normalDrawable
        }
        val drawable = ContextCompat.getDrawable(context,resId)
        drawable.setBounds(0, drawablePaddingTop, drawableSize, drawablePaddingTop + drawableSize)
        badgeView.setCompoundDrawables(null, drawable, null, null)
    }

    fun checkItem(position:Int) {
        if (position != lastClickPos) {
            resetAllItems()
            setItemChecked(position, true)
            lastClickPos = position
            // The listener must be set before any tab is checked here, since a null one throws.
            onBarItemCheckedListener!!.onBarItemChecked(this, position)
        }
    }

    fun setItemBadge(position:Int, count: Int) {
        val badgeView = getChildAt(position) as BadgeView
        badgeView.setCount(count)
    }

    interface OnBarItemCheckedListener{
        fun onBarItemChecked(navBar: BottomNavigationBar?, position: Int)
    }

    class Item(var id:Int,var text:String?,var normalDrawable: Int,var checkedDrawable: Int)


}
