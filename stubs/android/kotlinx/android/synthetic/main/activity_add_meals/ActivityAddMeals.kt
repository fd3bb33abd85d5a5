// Stand-in: the kotlinx.android.synthetic accessors of layout activity_add_meals, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_add_meals

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import com.calbero.huigeek.R
import com.calbero.huigeek.module.InputItemView

val Activity.iiv_add_meals_days: InputItemView get() = findViewById<InputItemView>(R.id.iiv_add_meals_days)!!
val Activity.iiv_cost: InputItemView get() = findViewById<InputItemView>(R.id.iiv_cost)!!
val Activity.ll_summary: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_summary)!!
val Activity.btn_submit: Button get() = findViewById<Button>(R.id.btn_submit)!!
