/*
 * Renders one step of an approval timeline: a colored status label, a dot icon, the approver's
 * name and time, the opinion text and an avatar, all from an inflated row layout. Every
 * constructor runs init, which fills the view fields; callers then call setData with a state code
 * from the companion constants, and may call hasDetail, forFirstItem or forLastItem. When the
 * opinion text wraps, a one-shot layout listener collapses it to one line and makes the row a
 * toggle. Each toggle posts the resulting height change on the default EventBus. isExpand,
 * lineCount and expandHeight are shared by that listener and the click handler.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.calbero.android.library.util.compatColor
import com.calbero.huigeek.R
import com.calbero.huigeek.util.Glides

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine

class ApprovalItemLayout : FrameLayout {
    var rlTimeline: LinearLayout? = null
    var ivDot: ImageView? = null
    var rlCenter: LinearLayout? = null
    var rlAvoide: RelativeLayout? = null
    var ivApprovalAvatar: ImageView? = null
    var tvAcceptPerson: TextView? = null
    var tvAcceptTime: TextView? = null
    var tvApprovalAdvice: TextView? = null
    var tvApprovalAdvice1: TextView? = null
    var rlline: RelativeLayout? = null
    var tvApprovalContent: TextView? = null
    var tvTimeLineUp: TextView? = null
    var viewLine: View? = null
    var ivDetail: View? = null
    var ivContentSwitch: View? = null
    /**
     * Starts true; the first layout of wrapped text flips it to false (collapsed), and after that
     * each click inverts it.
     */
    var isExpand: Boolean = true
    /**
     * Line count read from tvApprovalContent after its first layout; the toggle scales the height
     * change by lineCount - 1.
     */
    var lineCount = 1
    /**
     * Last height change posted by the toggle: positive when expanding, negative when collapsing.
     */
    var expandHeight: Int = 0

    /**
     * removeAllViews runs first so a repeat call does not leave two inflated copies. Because
     * inflate attaches to this, itemView is this FrameLayout, and each lookup searches the new
     * children.
     */
    fun init() {
        removeAllViews()
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val itemView = LayoutInflater.from(context).inflate(R.layout.item2_resignation_approval_progress, this, true)
        rlTimeline = itemView.findViewById(R.id.rl_timeline) as LinearLayout
        ivDot = itemView.findViewById(R.id.iv_dot) as ImageView
        rlCenter = itemView.findViewById(R.id.rl_center) as LinearLayout
        rlAvoide = itemView.findViewById(R.id.rl_avoide) as RelativeLayout
        ivApprovalAvatar = itemView.findViewById(R.id.iv_approval_avatar) as ImageView
        tvAcceptPerson = itemView.findViewById(R.id.tv_accept_person) as TextView
        tvAcceptTime = itemView.findViewById(R.id.tv_accepttime) as TextView
        tvApprovalAdvice = itemView.findViewById(R.id.tv_approval_advice) as TextView
        tvApprovalAdvice1 = itemView.findViewById(R.id.tv_approval_advice1) as TextView
        rlline = itemView.findViewById(R.id.rl_line) as RelativeLayout
        tvApprovalContent = itemView.findViewById(R.id.tv_approval_content) as TextView
        tvTimeLineUp = itemView.findViewById(R.id.tv_timeLineUp) as TextView
        viewLine = itemView.findViewById(R.id.view_line) as View
        ivDetail = itemView.findViewById(R.id.iv_approval_detail) as View
        ivContentSwitch = itemView.findViewById(R.id.iv_content_switch) as View
    }

    /**
     * Each constructor calls init, so the view fields are filled as soon as the object exists.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * If this runs after setData, the fixed label replaces the opinion text. If setData runs
     * later, the agree, reject and not-go states overwrite the label. Passing false hides the icon
     * but leaves any earlier label text in place.
     */
    fun hasDetail(hasDetail: Boolean) {
        if (hasDetail) {
            ivDetail?.visibility = View.VISIBLE
            tvApprovalContent?.text = "查看详情"
        } else {
            ivDetail?.visibility = View.GONE
        }

    }

    /**
     * Branches on exact string equality with the companion codes. A code with no branch, such as
     * APPROVAL_ITEM_ACCOUNT_PAID, sets no label, icon or text, but the layout listener and avatar
     * call below still run.
     */
    fun setData(state: String, opinions: Opinions?) {
        when (state) {
            APPROVAL_ITEM_APPLY -> {
                commonSetUp("申请", R.color.A1, R.drawable.liucheng_shenqing)
                tvApprovalContent?.visibility = View.GONE
                // In states that hide the opinion text, the row's top margin is set to 4dp.
                val layoutParams = rlline?.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = context.dip(4)
                tvAcceptPerson?.text = opinions?.approveName
                tvAcceptTime?.text = opinions?.approveTime
            }
            APPROVAL_ITEM_AGREE -> {
                commonSetUp("同意", R.color.C9, R.drawable.liucheng_tongguo)
                tvAcceptPerson?.text = opinions?.approveName
                tvAcceptTime?.text = opinions?.approveTime
                tvApprovalContent?.text = opinions?.opinion?.trim()
            }
            APPROVAL_ITEM_CANCEL -> {
                commonSetUp("撤销", R.color.C2, R.drawable.liucheng_chexiao)
                tvApprovalContent?.visibility = View.GONE
                val layoutParams = rlline?.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = context.dip(4)
                tvAcceptPerson?.text = opinions?.approveName
                tvAcceptTime?.text = opinions?.approveTime
            }
            APPROVAL_ITEM_IN_APPROVAL -> {
                commonSetUp("审批中", R.color.A1, R.drawable.liucheng_shenpizhong)
                tvApprovalContent?.visibility = View.GONE
                // Pending states show no time, so the name and label each get 8dp of top padding
                // instead.
                tvAcceptTime?.visibility = View.GONE
                tvAcceptPerson?.setPadding(0, context.dip(8), 0, 0)
                tvApprovalAdvice?.setPadding(0, context.dip(8), 0, 0)
                tvAcceptPerson?.text = opinions?.approveName
            }
            // This branch swaps the whole center block for the rlAvoide block and does not call
            // commonSetUp or set any text.
            APPROVAL_ITEM_AVOID -> {
                rlCenter?.visibility = View.GONE
                rlAvoide?.visibility = View.VISIBLE
            }
            APPROVAL_ITEM_REJECT -> {
                commonSetUp("驳回", R.color.C6, R.drawable.liucheng_bohui)
                tvAcceptPerson?.text = opinions?.approveName
                tvAcceptTime?.text = opinions?.approveTime
                tvApprovalContent?.text = opinions?.opinion?.trim()
            }
            APPROVAL_ITEM_NOT_APPROVAL -> {
                commonSetUp("未审批", R.color.C2, R.drawable.liucheng_weishenpi)
                tvApprovalContent?.visibility = View.GONE
                tvAcceptTime?.visibility = View.GONE
                tvAcceptPerson?.setPadding(0, context.dip(8), 0, 0)
                tvApprovalAdvice?.setPadding(0, context.dip(8), 0, 0)
                tvAcceptPerson?.text = opinions?.approveName
            }
            APPROVAL_ITEM_NOT_GO -> {
                commonSetUp("不通过", R.color.C5, R.drawable.liucheng_butongguo)
                tvAcceptPerson?.text = opinions?.approveName
                tvAcceptTime?.text = opinions?.approveTime
                tvApprovalContent?.text = opinions?.opinion?.trim()
            }
            APPROVAL_ITEM_DISCONTINUE -> {
                commonSetUp("意外终止", R.color.C5, R.drawable.liucheng_butongguo)
                tvApprovalContent?.visibility = View.GONE
                val layoutParams = rlline?.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = context.dip(4)
                tvAcceptPerson?.text = opinions?.approveName
                tvAcceptTime?.text = opinions?.approveTime
            }
            APPROVAL_ITEM_TRANSFER -> {
                commonSetUp("转批", R.color.A1, R.drawable.liucheng_zhuanpi)
                tvApprovalContent?.visibility = View.GONE
                val layoutParams = rlline?.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = context.dip(4)
                tvAcceptPerson?.text = opinions?.approveName
                tvAcceptTime?.text = opinions?.approveTime
            }
            APPROVAL_ITEM_FIRST_PASS -> {
                commonSetUp("初审通过", R.color.C9, R.drawable.liucheng_tongguo)
                tvApprovalContent?.visibility = View.GONE
                val layoutParams = rlline?.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = context.dip(4)
                tvAcceptPerson?.text = opinions?.approveName
                tvAcceptTime?.text = opinions?.approveTime
            }
        }
        // lineCount is only valid after layout, so the check waits for the next global layout
        // pass.
        tvApprovalContent?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                lineCount = tvApprovalContent!!.lineCount
                // Only text that wraps gets the toggle. Setting singleLine to the initial true
                // collapses it, and isExpand then becomes false.
                if (lineCount > 1) { //可以展开
                    ivContentSwitch?.visibility = View.VISIBLE
                    tvApprovalContent?.singleLine = isExpand
                    isExpand = !isExpand
                    ivContentSwitch?.isSelected = isExpand
                    rlline?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (isExpand) {
                                // Sign follows the direction. With 3 lines and density 2,
                                // dip(16.5f) is 33, so expanding posts "66" and collapsing posts
                                // "-66".
                                expandHeight = -context.dip(16.5f) * (lineCount - 1)
                            } else {
                                expandHeight = context.dip(16.5f) * (lineCount - 1)
                            }
                            tvApprovalContent?.singleLine = isExpand
                            isExpand = !isExpand
                            ivContentSwitch?.isSelected = isExpand
                            // The delta is posted as a String, so a subscriber must take String
                            // events and parse the number.
                            EventBus.getDefault().post("" + expandHeight)
                        }
                    })
                }
                // The listener removes itself inside the callback, so the collapse and click setup
                // happen once per setData call.
                tvApprovalContent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
        // The !! operators require opinions and its mtNo to be non-null and ivApprovalAvatar to be
        // set. photo and approveName fall back to empty strings.
        Glides.displayUserAvatarImage(opinions?.photo ?: "", opinions?.approveName ?: "", opinions?.mtNo!!, ivApprovalAvatar!!)
    }

    /**
     * Shared by every state except the avoid state: sets the label text, its color resolved
     * through compatColor, and the timeline dot drawable.
     */
    private fun commonSetUp(str: String, @ColorRes color: Int, @DrawableRes drawable: Int) {
        tvApprovalAdvice?.text = str
        tvApprovalAdvice?.setTextColor(compatColor(context, color))
        ivDot?.setImageResource(drawable)
    }

    /**
     * INVISIBLE rather than GONE keeps the segment's space, so the first row stays aligned with
     * the others.
     */
    fun forFirstItem() {
        tvTimeLineUp?.visibility = View.INVISIBLE
    }

    /**
     * As with the first item, the line below the last dot is hidden but keeps its space.
     */
    fun forLastItem() {
        viewLine?.visibility = View.INVISIBLE
    }

    /**
     * State codes are strings, matched by equality in setData's when.
     */
    companion object {
        const val APPROVAL_ITEM_IN_APPROVAL = "1"//审批中
        const val APPROVAL_ITEM_AGREE = "2"   //同意
        const val APPROVAL_ITEM_REJECT = "3"   //驳回
        const val APPROVAL_ITEM_NOT_GO = "4"//不通过
        const val APPROVAL_ITEM_APPLY = "5"//申请
        const val APPROVAL_ITEM_AVOID = "6"//申请避讳
        const val APPROVAL_ITEM_NOT_APPROVAL = "7"//未审批
        const val APPROVAL_ITEM_CANCEL = "0"//撤销
        const val APPROVAL_ITEM_DISCONTINUE = "9"//意外终止
        const val APPROVAL_ITEM_TRANSFER = "10"//转批
        const val APPROVAL_ITEM_FIRST_PASS = "11"//初审通过
        const val APPROVAL_ITEM_ACCOUNT_PAID = "12"
    }
}
