// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_update_person_info (no compiler plugin here).
package kotlinx.android.synthetic.main.activity_update_person_info

import android.app.Activity
import android.widget.EditText
import com.calbero.huigeek.R

val Activity.et_person_info: EditText get() = findViewById<EditText>(R.id.et_person_info)!!
