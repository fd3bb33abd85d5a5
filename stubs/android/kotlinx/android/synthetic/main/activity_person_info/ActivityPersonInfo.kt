// Stand-in: the kotlinx.android.synthetic accessors of layout activity_person_info, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_person_info

import android.app.Activity
import android.widget.TextView
import com.calbero.huigeek.R

val Activity.tv_wechat: TextView get() = findViewById<TextView>(R.id.tv_wechat)!!
val Activity.tv_mobile: TextView get() = findViewById<TextView>(R.id.tv_mobile)!!
val Activity.tv_marital_status: TextView get() = findViewById<TextView>(R.id.tv_marital_status)!!
