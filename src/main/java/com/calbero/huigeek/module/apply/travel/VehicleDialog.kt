/*
 * Dialog for choosing several transport options from a fixed list. On creation it checks the
 * options already named in vehicleDatas and shows each option as a checkbox that writes its state
 * back to its bean. On confirm it collects the checked beans in list order, joins their labels
 * with a full-width comma, hands both to the listener and closes. Back presses and outside taps do
 * not close it.
 */
package com.calbero.huigeek.module.apply.travel

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView

import com.andview.refreshview.utils.LogUtils
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.huigeek.R

/**
 * 选择交通Dialog
 */
class VehicleDialog(context: Context, var vehicleDatas : List<String>, var onVehicleChoosedListener: OnVehicleChoosedListener?) : Dialog(context),View.OnClickListener{

    /**
     * Dialog回调
     */
    interface OnVehicleChoosedListener{
        fun onVehicleChoosed(selectedVehicles: List<VehicleBean>, vehicleText :String)
    }

    private lateinit var mAdpater :CommonAdapter<VehicleBean>

    /**
     * Each dialog has its own beans, so the checked state does not leak between dialogs. The list
     * order sets both the display order and the order of the joined text.
     */
    private val mVehicleDatas = listOf<VehicleBean>(
            VehicleBean("飞机（商务舱）"),
            VehicleBean("飞机（经济舱）"),
            VehicleBean("高铁（一等座）"),
            VehicleBean("高铁（二等座）"),
            VehicleBean("火车（软卧）"),
            VehicleBean("火车（硬卧）"),
            VehicleBean("长途汽车"),
            VehicleBean("出租车"),
            VehicleBean("地铁"),
            VehicleBean("公交车"),
            VehicleBean("其它")
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.view_vehicle_dialog)
        setCancelable(false)
        dealSelectData()
        setAdapter(findViewById(R.id.lv_vehicle) as ListView)
        (findViewById(R.id.tv_confirm) as TextView).setOnClickListener(this)
    }

    private fun dealSelectData(){
        mVehicleDatas.forEach{bean ->
            if(vehicleDatas.contains(bean.vehicle))
                bean.isChecked = true
        }
    }

    //设置交通Adapter
    private fun setAdapter(listView: ListView){
        mAdpater = object : CommonAdapter<VehicleBean>(context,mVehicleDatas,R.layout.list_item_vehicle_dialog) {
            override fun convert(viewHolder: ViewHolder, item: VehicleBean, position: Int) {
                val cb = viewHolder.getView(R.id.cb_vehicle) as CheckBox
                //设置选择监听回调
                cb.setOnCheckedChangeListener { _, isChecked -> item.isChecked = isChecked }
                cb.setText(item.vehicle)
                cb.isChecked = item.isChecked
            }
        }

        listView.adapter = mAdpater
    }

    //获取选择的数据并回调
    override fun onClick(v: View?) {
        val selectedData = mutableListOf<VehicleBean>()
        val sbVehicle = StringBuilder()
        mVehicleDatas.forEach {
            item ->
            if(item.isChecked)
                selectedData.add(item)
        }
        // If 高铁（二等座） and 地铁 are checked, the result is "高铁（二等座），地铁". With nothing checked, the
        // list is empty and the text is "".
        selectedData.forEachIndexed { index, vehicleBean ->
            if(index == 0)
                sbVehicle.append(vehicleBean.vehicle)
            else
                sbVehicle.append("，").append(vehicleBean.vehicle)
        }
        LogUtils.e(sbVehicle.toString())
        // With no listener the selection is discarded, but the dialog still closes.
        onVehicleChoosedListener?.onVehicleChoosed(selectedData,sbVehicle.toString())
        dismiss()
    }


}
