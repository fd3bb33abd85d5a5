// Stand-in: the kotlinx.android.synthetic accessors of layout activity_bank_province_city, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_bank_province_city

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.calbero.huigeek.R
import com.weavey.loading.lib.LoadingLayout

/**
 * Looked up anew on each access; the plugin caches views per activity.
 */
val Activity.ll_search_bar: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_search_bar)!!
val Activity.tv_cancel: TextView get() = findViewById<TextView>(R.id.tv_cancel)!!
val Activity.et_search: EditText get() = findViewById<EditText>(R.id.et_search)!!
val Activity.layout_loading: LoadingLayout get() = findViewById<LoadingLayout>(R.id.layout_loading)!!
val Activity.rv_bank_location: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_bank_location)!!
