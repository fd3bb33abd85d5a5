// Stand-in: the kotlinx.android.synthetic accessors of layout activity_add_meals, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_add_meals.view

import android.view.View
import android.widget.TextView
import com.calbero.huigeek.R

val View.tv_label: TextView get() = findViewById<TextView>(R.id.tv_label)!!
val View.tv_summary: TextView get() = findViewById<TextView>(R.id.tv_summary)!!
