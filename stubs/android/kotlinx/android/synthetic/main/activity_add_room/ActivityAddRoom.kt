// Stand-in: the kotlinx.android.synthetic accessors of layout activity_add_room, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_add_room

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.calbero.huigeek.R
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout
import com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView

/**
 * Each access calls findViewById again, while the plugin's accessors on an Activity keep found
 * views in a per-activity cache.
 */
val Activity.aiv_room_arrival: ArrowItemView get() = findViewById<ArrowItemView>(R.id.aiv_room_arrival)!!
val Activity.aiv_room_departure: ArrowItemView get() = findViewById<ArrowItemView>(R.id.aiv_room_departure)!!
val Activity.iiv_room_days: ArrowItemView get() = findViewById<ArrowItemView>(R.id.iiv_room_days)!!
val Activity.aiv_room_city: ArrowItemView get() = findViewById<ArrowItemView>(R.id.aiv_room_city)!!
val Activity.iiv_room_cohabit_days: ArrowItemView get() = findViewById<ArrowItemView>(R.id.iiv_room_cohabit_days)!!
val Activity.iiv_room_invoice_type: ArrowItemView get() = findViewById<ArrowItemView>(R.id.iiv_room_invoice_type)!!
val Activity.rv_cohabit_people: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_cohabit_people)!!
val Activity.iiv_room_hotel_cost: MoneyInputItemView get() = findViewById<MoneyInputItemView>(R.id.iiv_room_hotel_cost)!!
val Activity.attachment_layout: AttachmentRecyclerViewLayout get() = findViewById<AttachmentRecyclerViewLayout>(R.id.attachment_layout)!!
val Activity.et_reason: EditText get() = findViewById<EditText>(R.id.et_reason)!!
val Activity.tv_summary: TextView get() = findViewById<TextView>(R.id.tv_summary)!!
val Activity.btn_submit: Button get() = findViewById<Button>(R.id.btn_submit)!!
