/*
 * A selectable, serializable contact row that a binding-based recycler adapter draws with one
 * fixed layout, and that can be grouped under the uppercase pinyin initial of its name.
 */
package com.calbero.huigeek.ui.cc

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.android.library.pinyin.CNPinyinFactory
import com.calbero.android.library.pinyin.StringCN
import com.calbero.huigeek.R

import java.io.Serializable

data class User(
        //csyhgxid
        val id:String,
        val name:String,
        val positionName:String,
        val userName:String,
        //是否选中
        var check:Boolean,
        //头像
        val photo:String = "",
        //所属部门id
        val mtNo:String=""
) :BindingAdapterItem,Serializable{
    //是否字显示首字母标题
    var isLetterLabelShow = false

    /**
     * Returns the layout resource as the view type, so every User shares one item view.
     */
    override fun getViewTyp(): Int {
        return R.layout.recycler_item_cc_user
    }

    // data-binding variable id for this item
    override fun getVariableId(): Int {
        return 3
    }
    fun firstLetterOfName(): String {
        val cnPinyin = CNPinyinFactory.createCNPinyin(StringCN(name))
        val firstChars = cnPinyin?.firstChars
        // A name that yields no pinyin, or whose first pinyin character is not an ASCII letter,
        // falls under "#"; a name whose pinyin starts with z gives "Z".
        var ret = "#"
        if (firstChars != null) {
            val c = firstChars[0].toUpperCase()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                ret = c.toString()
            }
        }
        return ret
    }
}
