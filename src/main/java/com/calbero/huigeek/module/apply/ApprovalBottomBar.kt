/*
 * Shows a fixed set of seven approval buttons inflated from one layout, and lets the caller pick
 * which ones appear with a single type code. init inflates the layout into this view, remembers
 * the layout's original labels of the pass and approve buttons, and wires every button to one
 * matching callback of the listener. setOnBottomType then hides all buttons, restores those two
 * labels and turns on only the buttons of the chosen combination. The listener may be set before
 * or after that call, since each click reads it at click time.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.calbero.huigeek.R

class ApprovalBottomBar : FrameLayout {

    /**
     * Type codes accepted by setOnBottomType; each name lists the buttons it shows, e.g.
     * TYPE_REVOKE_EDIT shows the revoke and edit buttons.
     */
    companion object {
        const val TYPE_NOTGO_REJECT_PASS = 1L
        const val TYPE_REJECT_PASS = 2L
        const val TYPE_REVOKE_EDIT = 3L
        const val TYPE_REVOKE = 4L
        const val TYPE_REJECT_PASS_AS_APPROVE = 5L
        const val TYPE_REJECT_APPROVE_SPECIAL = 6L
        const val TYPE_SAVE = 7L
    }

    /**
     * Inflating with attachToRoot set to true returns the parent, so after init this holds the bar
     * itself.
     */
    var rootView: ApprovalBottomBar? = null
    // Callers set it through setOnBottomClickListener (the setter of a public var could not be named so).
    private var onBottomClickListener: OnBottomClickListener? = null
    /**
     * Labels read from the layout in init, before any type can rename the buttons; setOnBottomType
     * writes them back so that a label set by one type does not stay after switching to another.
     */
    private var defaultPassText: CharSequence? = null
    private var defaultApproveText: CharSequence? = null

    fun setOnBottomClickListener(listener: OnBottomClickListener?) {
        onBottomClickListener = listener
    }


    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs from each constructor. Clicks go through the listener field with a safe call, so a
     * click before a listener is set, or after it is set to null, does nothing.
     */
    fun init(context: Context?) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_approval_bottom, this, true) as ApprovalBottomBar
        defaultPassText = findViewById<Button>(R.id.btnPass).text
        defaultApproveText = findViewById<Button>(R.id.btnApprove).text

        findViewById<Button>(R.id.btnPass).setOnClickListener {
            onBottomClickListener?.onBtnPassClick()
        }
        findViewById<Button>(R.id.btnNotgo).setOnClickListener {
            onBottomClickListener?.onBtnNotgoClick()
        }
        findViewById<Button>(R.id.btnEdit).setOnClickListener {
            onBottomClickListener?.onBtnEditClick()
        }
        findViewById<Button>(R.id.btnReject).setOnClickListener {
            onBottomClickListener?.onBtnRejectClick()
        }
        findViewById<Button>(R.id.btnRevoke).setOnClickListener {
            onBottomClickListener?.onBtnRevokeClick()
        }
        findViewById<Button>(R.id.btnApprove).setOnClickListener {
            onBottomClickListener?.onBtnApproveClick()
        }
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            onBottomClickListener?.onBtnSaveClick()
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Type


    /**
     * Resetting every button first makes the result depend only on this call. For example, going
     * from TYPE_REJECT_APPROVE_SPECIAL to TYPE_REJECT_PASS hides the approve button and gives the
     * pass button back its layout label. A code outside the constants leaves all seven buttons
     * hidden.
     */
    fun setOnBottomType(@Type type: Long) {
        findViewById<Button>(R.id.btnNotgo).visibility = View.GONE
        findViewById<Button>(R.id.btnReject).visibility = View.GONE
        findViewById<Button>(R.id.btnApprove).visibility = View.GONE
        findViewById<Button>(R.id.btnPass).visibility = View.GONE
        findViewById<Button>(R.id.btnRevoke).visibility = View.GONE
        findViewById<Button>(R.id.btnEdit).visibility = View.GONE
        findViewById<Button>(R.id.btnSave).visibility = View.GONE
        findViewById<Button>(R.id.btnPass).text = defaultPassText
        findViewById<Button>(R.id.btnApprove).text = defaultApproveText
        when (type) {
            TYPE_NOTGO_REJECT_PASS -> {
                findViewById<Button>(R.id.btnNotgo).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnReject).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnPass).visibility = View.VISIBLE
            }
            TYPE_REJECT_PASS -> {
                findViewById<Button>(R.id.btnReject).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnPass).visibility = View.VISIBLE
            }
            // Shows the same buttons as TYPE_REJECT_PASS, but the pass button gets another label;
            // its click still goes to onBtnPassClick.
            TYPE_REJECT_PASS_AS_APPROVE -> {
                findViewById<Button>(R.id.btnReject).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnPass).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnPass).text = "审批"
            }
            // Here the pass button carries the special label while the approve button is added;
            // clicks still follow the button ids, not the labels.
            TYPE_REJECT_APPROVE_SPECIAL -> {
                findViewById<Button>(R.id.btnReject).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnPass).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnApprove).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnApprove).text = "审批"
                findViewById<Button>(R.id.btnPass).text = "领导特批"
            }
            TYPE_REVOKE_EDIT -> {
                findViewById<Button>(R.id.btnRevoke).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnEdit).visibility = View.VISIBLE
            }
            TYPE_REVOKE -> {
                findViewById<Button>(R.id.btnRevoke).visibility = View.VISIBLE
            }
            TYPE_SAVE -> {
                findViewById<Button>(R.id.btnSave).visibility = View.VISIBLE
            }
            else -> {
            }
        }

    }

    interface OnBottomClickListener {
        /**
        不通过
         */
        fun onBtnNotgoClick()

        /**
        驳回
         */
        fun onBtnRejectClick()

        /**
        通过
         */
        fun onBtnPassClick()

        /**
        撤销
         */
        fun onBtnRevokeClick()

        /**
        编辑
         */
        fun onBtnEditClick()

        /**
        审批
         */
        fun onBtnApproveClick()

        /**
        保存
         */
        fun onBtnSaveClick()
    }

    /**
     * Empty implementations of every callback, so a caller can override only the buttons it shows.
     */
    open class SimpleOnBottomClickListener : ApprovalBottomBar.OnBottomClickListener {
        override fun onBtnApproveClick() {
        }

        override fun onBtnNotgoClick() {

        }

        override fun onBtnEditClick() {

        }

        override fun onBtnRejectClick() {

        }

        override fun onBtnRevokeClick() {

        }

        override fun onBtnPassClick() {

        }

        override fun onBtnSaveClick() {

        }
    }

}
