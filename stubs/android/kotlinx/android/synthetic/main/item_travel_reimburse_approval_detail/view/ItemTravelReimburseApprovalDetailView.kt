// Stand-in: the kotlinx.android.synthetic accessors of layout item_travel_reimburse_approval_detail, as the plugin would generate them.
package kotlinx.android.synthetic.main.item_travel_reimburse_approval_detail.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.calbero.huigeek.R

/**
 * Each accessor looks the view up by id under the receiver view on every read, and a missing id
 * throws because of the non-null assertion.
 */
val View.tv_collapse_traffic: TextView get() = findViewById<TextView>(R.id.tv_collapse_traffic)!!
val View.rv_traffic: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_traffic)!!
val View.tv_collapse_stay: TextView get() = findViewById<TextView>(R.id.tv_collapse_stay)!!
val View.rv_stay: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_stay)!!
val View.tv_collapse_meal: TextView get() = findViewById<TextView>(R.id.tv_collapse_meal)!!
val View.rv_meal: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_meal)!!
val View.tv_meal_cost_standard: TextView get() = findViewById<TextView>(R.id.tv_meal_cost_standard)!!
val View.tv_stay_cost_standard: TextView get() = findViewById<TextView>(R.id.tv_stay_cost_standard)!!
val View.tv_traffic_cost: TextView get() = findViewById<TextView>(R.id.tv_traffic_cost)!!
val View.tv_stay_cost: TextView get() = findViewById<TextView>(R.id.tv_stay_cost)!!
val View.tv_meal_cost: TextView get() = findViewById<TextView>(R.id.tv_meal_cost)!!
val View.tv_cost_summary: TextView get() = findViewById<TextView>(R.id.tv_cost_summary)!!
