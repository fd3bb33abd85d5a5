// Stand-in: the kotlinx.android.synthetic accessors of layout layout_approval_noindicator, as the plugin would generate them.
package kotlinx.android.synthetic.main.layout_approval_noindicator

import android.support.v4.app.Fragment
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.ApprovalBottomBar

val Fragment.approvalbottombar: ApprovalBottomBar get() = view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar)!!
