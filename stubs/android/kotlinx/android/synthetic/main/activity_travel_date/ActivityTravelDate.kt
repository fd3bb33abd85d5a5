// Stand-in: the kotlinx.android.synthetic accessors of layout activity_travel_date, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_travel_date

import android.app.Activity
import com.calbero.huigeek.R
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.module.InputItemView

/**
 * Looked up anew on each access; the plugin caches views per activity.
 */
val Activity.aiv_date_start_date: ArrowItemView get() = findViewById<ArrowItemView>(R.id.aiv_date_start_date)!!
val Activity.iiv_date_end_date: InputItemView get() = findViewById<InputItemView>(R.id.iiv_date_end_date)!!
val Activity.iiv_date_travel_days: InputItemView get() = findViewById<InputItemView>(R.id.iiv_date_travel_days)!!
val Activity.iiv_date_month: ArrowItemView get() = findViewById<ArrowItemView>(R.id.iiv_date_month)!!
val Activity.iiv_date_fillout_date: InputItemView get() = findViewById<InputItemView>(R.id.iiv_date_fillout_date)!!
val Activity.aiv_date_reason: ArrowItemView get() = findViewById<ArrowItemView>(R.id.aiv_date_reason)!!
