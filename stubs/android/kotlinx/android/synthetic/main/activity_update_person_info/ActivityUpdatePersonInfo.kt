// Stand-in: the kotlinx.android.synthetic accessors of layout activity_update_person_info, as the plugin would generate them.
package kotlinx.android.synthetic.main.activity_update_person_info

import android.app.Activity
import android.widget.EditText
import com.calbero.huigeek.R

val Activity.et_person_info: EditText get() = findViewById<EditText>(R.id.et_person_info)!!
