// Stand-in: the kotlinx.android.synthetic accessors of layout item_cc_layout, as the plugin would generate them.
package kotlinx.android.synthetic.main.item_cc_layout.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.calbero.huigeek.R

val View.rv_cc: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_cc)!!
val View.tv_add_cc: TextView get() = findViewById<TextView>(R.id.tv_add_cc)!!
