/*
 * Shows a title-less dialog listing leave types as radio buttons. Tapping a row stores its
 * position in mPosition, passes the tapped button and its item to the optional listener, then
 * dismisses the dialog. Each row is shown checked only when its position equals mPosition.
 */
package com.calbero.huigeek.module.apply.leave

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ListView
import android.widget.RadioButton

import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.huigeek.R

class LeaveTypeDialog(context: Context, val leaveTypeList: List<LeaveTypeBean>, var onLeaveTypeChoosedListener: OnLeaveTypeChoosedListener?) : Dialog(context) {

    private lateinit var mTypeAdapter: CommonAdapter<LeaveTypeBean>
    /**
     * Index of the last chosen row; -1 leaves every row unchecked. It is public, so it can be set
     * before the dialog is shown.
     */
    var mPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_leave_type_dialog)

        val listView: ListView

        listView = findViewById(R.id.lv_leave_type) as ListView
        setAdapter(listView)
    }

    private fun setAdapter(listView: ListView) {
        mTypeAdapter = object : CommonAdapter<LeaveTypeBean>(context,leaveTypeList,R.layout.list_item_leave_type){
            override fun convert(viewHolder: ViewHolder, item: LeaveTypeBean, position: Int) {
                var rbType = viewHolder.getView(R.id.rb_type) as RadioButton
                rbType.setText(item.name)
                rbType.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        mPosition = position
                        onLeaveTypeChoosedListener?.onTypeChoosed(rbType,item)
                        dismiss()
                    }
                })
                // Recomputed on every bind, so only the row at mPosition shows as checked.
                rbType.isChecked = (mPosition == position)
            }

        }
        listView.adapter = mTypeAdapter
    }

    interface OnLeaveTypeChoosedListener {
        fun onTypeChoosed(rbChecked: RadioButton,leaveTypeBean: LeaveTypeBean)
    }
}
