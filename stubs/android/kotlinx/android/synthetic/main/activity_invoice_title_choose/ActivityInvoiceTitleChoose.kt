// Stand-in: the kotlinx.android.synthetic accessors of layout activity_invoice_title_choose, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_invoice_title_choose

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import com.calbero.huigeek.R
import com.weavey.loading.lib.LoadingLayout

/**
 * Looked up anew on each access; the plugin caches per activity.
 */
val Activity.et_search: EditText get() = findViewById<EditText>(R.id.et_search)!!
val Activity.loading_layout: LoadingLayout get() = findViewById<LoadingLayout>(R.id.loading_layout)!!
val Activity.rv_invoice_title: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_invoice_title)!!
val Activity.btn_submit: Button get() = findViewById<Button>(R.id.btn_submit)!!
