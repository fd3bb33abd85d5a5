/*
 * Builds the handover form for one approval step inside this FrameLayout and binds its controls to
 * postData. show inflates the layout for the step type, then looks up the opinion box. The private
 * helpers choice, input and asset attach pickers and text watchers whose lambdas set
 * ResignationPostData fields. Rows with more behaviour get listener classes, which are constructed
 * with this layout and the views they drive.
 */
package com.calbero.huigeek.module.apply.resignation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.widget.SimpleTextWatcher
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.BaseApprovalDialog
import kotlin.reflect.KMutableProperty1

/**
 * The resignation handover form of the current approval step; every choice is written into
 * postData straight away, the opinion text only by setEditTextData.
 */
class ResignationOpinionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by inflate. Once it is non-null, show returns at once.
     */
    private var opinionView: View? = null
    /**
     * Null until show runs. If the inflated layout has no et_approval_opinion, it stays null and
     * setEditTextData writes an empty opinion.
     */
    var etOpinion: EditText? = null
    /**
     * Every writer uses ?., so if this is set to null, all later picks and typing are dropped
     * without error.
     */
    var postData: ResignationPostData? = ResignationPostData()
    var mEndTimePv: TimePickerView? = null
    var mEmailEndTimePv: TimePickerView? = null
    var mCheckWorkStartTimePv: TimePickerView? = null
    var mCheckWorkEndTimePv: TimePickerView? = null
    var mSocialEndTimePv: TimePickerView? = null
    var mAccumulationEndTimePv: TimePickerView? = null

    fun setEditTextData() {
        // Reads the box when called, so it must run after the approver has finished typing.
        postData?.opinion = etOpinion?.text?.toString() ?: ""
    }

    /**
     * Builds the form once: 1 department head, 4 CRM and 5 Chandao accounts, 6 administration,
     * 7 finance, 8 HR; any other step only writes an opinion.
     */
    fun show(type: Int, quitType: String?) {
        // A second call, even with another type, keeps the first form.
        if (opinionView != null) return
        when (type) {
            1 -> showDep(quitType)
            4, 5 -> {
                // Types 4 and 5 share one layout and differ only in the label and the target
                // field.
                inflate(R.layout.item_resignation_approval_opinion4)
                findViewById<TextView>(R.id.tv_opinion4_account_label).text = if (type == 4) "CRM账号" else "禅道账号"
                choice(R.id.rl_opinion4_account, R.id.tv_opinion4_account, listOf("已禁用", "无")) {
                    // For example, picking 无 on a type 5 step sets status6 to 2.
                    if (type == 4) postData?.status4 = it else postData?.status6 = it
                }
            }
            6 -> showXz()
            7 -> showCw()
            8 -> showHr()
            else -> inflate(R.layout.item_resignation_approval_opinion2_3)
        }
        // Looked up after inflating, so it finds the box in whichever form was added.
        etOpinion = findViewById(R.id.et_approval_opinion)
    }

    private fun showDep(quitType: String?) {
        inflate(R.layout.item_resignation_approval_opinion1)
        findViewById<View>(R.id.rl_opinion1_handover).setOnClickListener(HandoverOpinionClickListener(this, findViewById(R.id.tv_opinion1_handover)))
        findViewById<View>(R.id.rl_opinion1_secrecy).setOnClickListener(SecrecyOpinionClickListener(this, findViewById(R.id.tv_opinion1_secrecy)))
        // The email listener also gets the retain and backup rows and the backup EditText to
        // drive.
        findViewById<View>(R.id.rl_opinion1_email).setOnClickListener(EmailOpinionClickListener(this, findViewById(R.id.tv_opinion1_email),
                findViewById(R.id.tv_opinion1_email_retain), findViewById(R.id.et_opinion1_email_backups),
                findViewById(R.id.ll_opinion1_email_retain), findViewById(R.id.ll_opinion1_email_backups)))
        // The actual leaving date is asked for (and required) only for quitType "1".
        val dateRl = findViewById<View>(R.id.rl_opinion1_resignation_date)
        // Null or any other quitType hides the row, but its click listener is set either way.
        dateRl.visibility = if ("1" == quitType) View.VISIBLE else View.GONE
        dateRl.setOnClickListener(ResignationDateClickListener(this, findViewById(R.id.tv_opinion1_resignation_date)))
    }

    private fun showXz() {
        inflate(R.layout.item_resignation_approval_opinion6)
        // Six assets follow one pattern, pairing status7 to status12 with param17 to param112; see
        // asset.
        asset(R.id.et_opinion6_monitor, ResignationPostData::status7, ResignationPostData::param17)
        asset(R.id.et_opinion6_host, ResignationPostData::status8, ResignationPostData::param18)
        asset(R.id.et_opinion6_laptop, ResignationPostData::status9, ResignationPostData::param19)
        asset(R.id.et_opinion6_password, ResignationPostData::status10, ResignationPostData::param110)
        asset(R.id.et_opinion6_phone, ResignationPostData::status11, ResignationPostData::param111)
        asset(R.id.et_opinion6_other, ResignationPostData::status12, ResignationPostData::param112)
        // The damage rows show only when 有损坏, index 2, is picked.
        choice(R.id.rl_opinion6_it, R.id.tv_opinion6_it, listOf("完好", "有损坏"), R.id.ll_opinion6_damage, 2) { postData?.status13 = it }
        input(R.id.et_opinion6_damage_cost) { postData?.param113 = it }
        input(R.id.et_opinion6_finance_sign) { postData?.param213 = it }
        // Besides its text, the job-card listener receives the card-number row and its divider
        // view.
        findViewById<View>(R.id.rl_opinion6_job_card).setOnClickListener(Opinion6JobCardClickListener(this, findViewById(R.id.tv_opinion6_job_card),
                findViewById(R.id.rl_opinion6_job_card_num), findViewById(R.id.view_opinion6_job_card_num)))
        input(R.id.et_opinion6_job_card_num) { postData?.param114 = it }
        findViewById<View>(R.id.rl_opinion6_inout_card).setOnClickListener(InoutCardClickListener(this, findViewById(R.id.tv_opinion6_inout_card),
                findViewById(R.id.rl_opinion6_inout_card_num), findViewById(R.id.view_opinion6_inout_card_num)))
        input(R.id.et_opinion6_inout_card_num) { postData?.param115 = it }
        choice(R.id.rl_opinion6_access, R.id.tv_opinion6_access, listOf("未撤销", "已撤销")) { postData?.status16 = it }
        findViewById<View>(R.id.rl_opinion6_door_key).setOnClickListener(Opinion6DoorKeyClickListener(this, findViewById(R.id.tv_opinion6_door_key)))
        findViewById<View>(R.id.rl_opinion6_cupboard_key).setOnClickListener(Opinion6CupboardKeyClickListener(this, findViewById(R.id.tv_opinion6_cupboard_key)))
        findViewById<View>(R.id.rl_opinion6_work_start).setOnClickListener(Opinion6CheckWorkStartClickListener(this, findViewById(R.id.tv_opinion6_work_start)))
        findViewById<View>(R.id.rl_opinion6_work_end).setOnClickListener(Opinion6CheckWorkEndClickListener(this, findViewById(R.id.tv_opinion6_work_end)))
        input(R.id.et_opinion6_attend) { postData?.param319 = it }
        input(R.id.et_opinion6_late) { postData?.param419 = it }
        input(R.id.et_opinion6_sick) { postData?.param519 = it }
        input(R.id.et_opinion6_leave) { postData?.param619 = it }
        input(R.id.et_opinion6_absent) { postData?.param719 = it }
        input(R.id.et_opinion6_miss) { postData?.param819 = it }
    }

    private fun showCw() {
        inflate(R.layout.item_resignation_approval_opinion7)
        // The loan and deposit amount rows show only for 有, index 2.
        choice(R.id.rl_opinion7_loan, R.id.tv_opinion7_loan, listOf("无", "有"), R.id.ll_opinion7_loan_cost, 2) { postData?.status20 = it }
        input(R.id.et_opinion7_loan_cost) { postData?.param120 = it }
        choice(R.id.rl_opinion7_deposit, R.id.tv_opinion7_deposit, listOf("无", "有"), R.id.ll_opinion7_deposit_cost, 2) { postData?.status21 = it }
        input(R.id.et_opinion7_deposit_cost) { postData?.param121 = it }
        input(R.id.et_opinion7_other) {
            // Any text sets status22 to 2. Deleting it all sets -1 again.
            postData?.status22 = if (it.isEmpty()) -1 else 2
            postData?.param122 = it
        }
    }

    private fun showHr() {
        inflate(R.layout.item_resignation_approval_opinion8)
        choice(R.id.rl_opinion8_group, R.id.tv_opinion8_group, listOf("无", "已退出")) { postData?.status23 = it }
        choice(R.id.rl_opinion8_roster, R.id.tv_opinion8_roster, listOf("无", "已更新")) { postData?.status24 = it }
        findViewById<View>(R.id.rl_opinion8_social_end).setOnClickListener(Opinion8SocialEndClickListener(this, findViewById(R.id.tv_opinion8_social_end)))
        // Here extraOn is 1, so the cost row shows for 是, the first item.
        choice(R.id.rl_opinion8_social, R.id.tv_opinion8_social, listOf("是", "无"), R.id.ll_opinion8_social_cost, 1) { postData?.status25 = it }
        input(R.id.et_opinion8_social_cost) { postData?.param225 = it }
        findViewById<View>(R.id.rl_opinion8_accumulation_end).setOnClickListener(Opinion8AccumulationEndClickListener(this, findViewById(R.id.tv_opinion8_accumulation_end)))
        choice(R.id.rl_opinion8_accumulation, R.id.tv_opinion8_accumulation, listOf("是", "无"), R.id.ll_opinion8_accumulation_cost, 1) { postData?.status26 = it }
        input(R.id.et_opinion8_accumulation_cost) { postData?.param226 = it }
        choice(R.id.rl_opinion8_certificate, R.id.tv_opinion8_certificate, listOf("未开", "已开")) { postData?.status27 = it }
    }

    private fun inflate(layout: Int) {
        // With attachToRoot true, the layout is added as a child of this view and the call returns
        // this view, not the inflated root.
        opinionView = LayoutInflater.from(context).inflate(layout, this, true)
    }

    /**
     * A row that opens a one-of list: the picked item's 1-based index goes to set, and the rows
     * of extra show only while index extraOn is picked.
     */
    private fun choice(rl: Int, tv: Int, items: List<String>, extra: Int = 0, extraOn: Int = 0, set: (Int) -> Unit) {
        val textView = findViewById<TextView>(tv)
        findViewById<View>(rl).setOnClickListener {
            // The dialog gets a fresh mutable copy of items and the row's current text.
            BaseApprovalDialog(context).showDialog(items.toMutableList(), textView.text, object : BaseApprovalDialog.OnCheckChangeListener {
                override fun onCheck(text: CharSequence) {
                    textView.text = text
                    // indexOf gives -1 for text not in items, which becomes 0. For example,
                    // picking 无 from [已禁用, 无] gives 2.
                    val index = items.indexOf(text.toString()) + 1
                    set(index)
                    // extra 0 means the choice has no dependent rows.
                    if (extra != 0) findViewById<View>(extra).visibility = if (index == extraOn) View.VISIBLE else View.GONE
                }
            })
        }
    }

    private fun input(et: Int, set: (String) -> Unit) {
        // Fires on every edit, so the field always holds the latest text. A null Editable becomes
        // an empty string.
        findViewById<EditText>(et).addTextChangedListener(SimpleTextWatcher({ set(it?.toString() ?: "") }))
    }

    /** A returned IT asset: its code typed in marks it 2 (returned). */
    private fun asset(et: Int, status: KMutableProperty1<ResignationPostData, Int>, param: KMutableProperty1<ResignationPostData, String>) {
        // Nothing is written while postData is null.
        input(et) { code ->
            postData?.let {
                // For example, typing a code sets 2, and deleting it again sets -1.
                status.set(it, if (code.isEmpty()) -1 else 2)
                param.set(it, code)
            }
        }
    }
}
