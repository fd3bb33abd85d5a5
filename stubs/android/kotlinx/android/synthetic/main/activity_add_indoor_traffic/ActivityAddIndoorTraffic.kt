// Stand-in: the kotlinx.android.synthetic accessors of layout activity_add_indoor_traffic, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_add_indoor_traffic

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import com.calbero.huigeek.R
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.module.InputItemView
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout
import com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView

/**
 * Each access calls findViewById again, while the plugin's accessors on an Activity keep found
 * views in a per-activity cache.
 */
val Activity.aiv_start_date_time: ArrowItemView get() = findViewById<ArrowItemView>(R.id.aiv_start_date_time)!!
val Activity.aiv_traffic_start_place: ArrowItemView get() = findViewById<ArrowItemView>(R.id.aiv_traffic_start_place)!!
val Activity.aiv_traffic_tool: ArrowItemView get() = findViewById<ArrowItemView>(R.id.aiv_traffic_tool)!!
val Activity.iiv_traffic_tool_other: InputItemView get() = findViewById<InputItemView>(R.id.iiv_traffic_tool_other)!!
val Activity.iiv_traffic_cost: MoneyInputItemView get() = findViewById<MoneyInputItemView>(R.id.iiv_traffic_cost)!!
val Activity.attachment_layout: AttachmentRecyclerViewLayout get() = findViewById<AttachmentRecyclerViewLayout>(R.id.attachment_layout)!!
val Activity.ll_summary: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_summary)!!
val Activity.btn_submit: Button get() = findViewById<Button>(R.id.btn_submit)!!
