/*
 * Builds a read-only approval detail card by appending rows to itself as a vertical LinearLayout.
 * A caller uses one of two entry points, one for a regularization approval and one for a
 * resignation approval. Each sets orientation and a white background, then adds title rows,
 * label/value rows and spacer strips in a fixed order, reading from an Opinions object. The
 * resignation path has four role sections, and each is skipped when its gate status is -1. Views
 * are only appended and never removed, so calling an entry point again adds a second copy of every
 * row.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calbero.huigeek.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import java.text.DecimalFormat

class DetailItemLayout: LinearLayout {
    /**
     * The constructors only delegate to LinearLayout, so an instance inflated from XML stays empty
     * until an entry point is called.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The rows depend on resultStatus. Status 0 adds a result row, a salary flag and a date from
     * isChangeSalary and regularDate. Status 1 adds the same three rows but reads isChangeSalary0
     * and effectiveDate. Status 2 adds the extension months, and status 3 adds only the result
     * row. Any other value, or null data, adds no result row; the opinion row and the bottom strip
     * are still added.
     */
    fun setRegularData(bean: Opinions) {
        orientation = VERTICAL
        backgroundColor = Color.WHITE

        addTitleView("审批意见")
        addItemView("合同期限", bean.data?.contractPeriod ?: "")
        addItemView("合同性质", bean.data?.contractNature ?: "")
        if (bean.data?.resultStatus == 0) {
            addItemView("审批结果", "提前转正")
            // The flag maps "0" to no and "1" to yes, and any other value shows "--". The !! holds
            // because the comparison above matches only when data is non-null.
            addItemView("转正薪资是否调整", when(bean.data!!.isChangeSalary) {
                "0" -> "否"
                "1" -> "是"
                else -> "--"
            })
            addItemView("转正生效日期", bean.data!!.regularDate)
        } else if (1 == bean.data?.resultStatus) {
            addItemView("审批结果", "如期转正")
            addItemView("转正薪资是否调整", when(bean.data!!.isChangeSalary0) {
                "0" -> "否"
                "1" -> "是"
                else -> "--"
            })
            addItemView("转正生效日期", bean.data!!.effectiveDate)
        } else if (2 == bean.data?.resultStatus) {
            addItemView("审批结果", "暂不转正")
            // delayMonth is placed into the text unchanged, so 3 gives "3个月".
            addItemView("试用期延长", "${bean.data!!.delayMonth}个月")
        } else if (3 == bean.data?.resultStatus) {
            addItemView("审批结果", "试用期不合格")
        }

        addItemView("审批意见", bean.opinion)

        addBottomView()
    }

    fun setResignaData(bean: Opinions){
        orientation = VERTICAL
        backgroundColor = Color.WHITE

        // When data is null, nothing is added beyond the orientation and background. Otherwise the
        // sections stack top to bottom in this call order.
        bean.data?.let {data ->
            // 领导审批部分内容：
            isLeaderShip(data, bean)
            // 财务人员审批部分内容：
            isFinancialStaff(data)
            // 行政人员审批部分内容：
            isExecutiveStaff(data)
            // 人事人员审批部分内容：
            isHrStaff(data)
        }
    }

    // 人事人员审批部分内容：
    private fun isHrStaff(data: ApprovalProgressBean) {
        // status23 both gates this section and picks its first value. A status of 1 shows 无, and
        // any other value except -1 shows 已退出. The same 1-versus-rest rule applies to status24 and
        // status27.
        if (-1 != data.status23){
            addItemView("公司QQ群/微信群", if (1 == data.status23) "无" else "已退出")
            addItemView("员工花名册/档案更新", if (1 == data.status24) "无" else "已更新")
            addItemView("社保最后购买月份", data.param125 ?: "")
            // A status25 of 1 adds the flag and a formatted amount, 2 adds only the flag, and
            // other values add neither row. status26 below follows the same rule.
            if (1 == data.status25){
                addItemView("涉及未扣社保", "是")
                addItemView("涉及未扣社保金额", fmtMicrometer(data.param225))
            }else if (2 == data.status25){
                addItemView("涉及未扣社保", "无")
            }
            addItemView("公积金最后购买月份", data.param126 ?: "")
            if (1 == data.status26){
                addItemView("涉及未扣公积金", "是")
                addItemView("涉及未扣公积金金额", fmtMicrometer(data.param226))
            }else if (2 == data.status26){
                addItemView("涉及未扣公积金", "无")
            }
            addItemView("离职证明", if (1 == data.status27) "未开" else "已开")
            addBottomView()
        }
    }

    // 行政人员审批部分内容：
    private fun isExecutiveStaff(data: ApprovalProgressBean) {
        if (-1 != data.status13){
            // The IT-asset block appears only when at least one of status7 to status12 equals 2.
            // Inside it, each row appears only when its own status is 2. For example, status8 = 2
            // alone gives the title, one host-code row, a bottom strip and a line band.
            if (2 == data.status7 || 2 == data.status8 || 2 == data.status9
                || 2 == data.status10 || 2 == data.status11 || 2 == data.status12){
                addTitleView("已归还IT资产")

                if (2 == data.status7){
                    addItemView("显示器资产编码", data.param17)
                }
                if (2 == data.status8){
                    addItemView("主机资产编码", data.param18)
                }
                if (2 == data.status9){
                    addItemView("笔记本资产编码", data.param19)
                }
                if (2 == data.status10){
                    addItemView("电脑密码", data.param110)
                }
                if (2 == data.status11){
                    addItemView("电话号码", data.param111)
                }
                if (2 == data.status12){
                    addItemView("其他资产编码", data.param112)
                }
                addBottomView()
                addLineView()
            }

            // This title is added whenever the section is open. Only a status13 of 1 or 2 adds
            // rows under it, and 2 also shows the damage amount and a signature.
            addTitleView("IT资产状况")
            if (1 == data.status13){
                addItemView("IT资产状况", "完好")
            }else if (2 == data.status13){
                addItemView("IT资产状况", "有损坏")
                addItemView("损坏金额估计(元)", fmtMicrometer(data.param113))
                addItemView("财务签名", data.param213)
            }
            addBottomView()
            addLineView()


            addTitleView("权限")
            // A status14 or status15 outside 1 to 3 adds no row for that card.
            when(data.status14){
                1 -> addItemView("工卡", "无")
                2 -> {
                    addItemView("工卡", "遗失(赔偿30元)")
                    addItemView("工卡卡号", data.param114)
                }
                3 -> {
                    addItemView("工卡", "已归还")
                    addItemView("工卡卡号", data.param114)
                }
            }
            when(data.status15){
                1 -> addItemView("大厦出入卡", "无")
                2 -> {
                    addItemView("大厦出入卡", "遗失(赔偿30元)")
                    addItemView("大厦出入卡卡号", data.param115)
                }
                3 -> {
                    addItemView("大厦出入卡", "已归还")
                    addItemView("大厦出入卡卡号", data.param115)
                }
            }
            // Unlike the cards above, the access row is always added, with an empty value when
            // status16 is neither 1 nor 2.
            val gateNo = when(data.status16){
                1 -> "未撤销"
                2 -> "已撤销"
                else -> ""
            }
            addItemView("门禁权限", gateNo)
            // Any status17 other than 1 or 2, including 0, is shown as lost with a 30-yuan charge.
            // status18 below works the same way.
            val doorNo = when(data.status17){
                1 -> "无"
                2 -> "已归还"
                else -> "遗失(赔偿30元)"
            }
            addItemView("大门钥匙", doorNo)
            val cabinetsNo = when(data.status18){
                1 -> "无"
                2 -> "已归还"
                else -> "遗失(赔偿30元)"
            }
            addItemView("柜子钥匙", cabinetsNo)

            addBottomView()
            addLineView()

            // The attendance block appears when any of the eight params differs from "". A null
            // value also differs from "", so it passes this check and is shown as an empty value
            // through the ?: fallback.
            if ("" != data.param119 || "" != data.param219 ||
                "" != data.param319 || "" != data.param419 ||
                "" != data.param519 || "" != data.param619 ||
                "" != data.param719 || "" != data.param819){
                addTitleView("考勤情况")
                if ("" != data.param119){
                    addItemView("考勤周期开始日期", data.param119 ?: "")
                }
                if ("" != data.param219){
                    addItemView("考勤周期结束日期", data.param219 ?: "")
                }
                if ("" != data.param319){
                    addItemView("实际出勤(天)", data.param319 ?: "")
                }
                if ("" != data.param419){
                    addItemView("迟到早退(次)", data.param419 ?: "")
                }
                if ("" != data.param519){
                    addItemView("病假(天)", data.param519 ?: "")
                }
                if ("" != data.param619){
                    addItemView("事假(天)", data.param619 ?: "")
                }
                if ("" != data.param719){
                    addItemView("旷工(天)", data.param719 ?: "")
                }
                if ("" != data.param819){
                    addItemView("漏打卡(次)", data.param819 ?: "")
                }
                addBottomView()
            }
        }
    }

    // 财务人员审批部分内容：
    private fun isFinancialStaff(data: ApprovalProgressBean) {
        // Inside the finance section, a status20 of 1 shows no loan and 2 shows a loan plus its
        // amount. status21 works the same way for deposit items, and other values add no row.
        if (-1 != data.status20) {
            addTitleView("审批意见")
            when (data.status20) {
                1 -> {
                    addItemView("借款", "无")
                }
                2 -> {
                    addItemView("借款", "有")
                    addItemView("借款金额(元)", fmtMicrometer(data.param120))
                }
            }
            when (data.status21) {
                1 -> {
                    addItemView("领用押金物品", "无")
                }
                2 -> {
                    addItemView("领用押金物品", "有")
                    addItemView("领用押金物品扣款(元)", fmtMicrometer(data.param121))
                }
            }

            // The note row appears only when status22 is exactly 2.
            if (2 == data.status22) {
                addItemView("其他补充说明", data.param122)
            }
            addBottomView()
        }
    }

    // 领导审批部分内容：
    private fun isLeaderShip(data: ApprovalProgressBean, bean: Opinions) {
        // For status1 and status2, any value other than 1 or 2 shows 无. For status3, 1 shows a
        // disabled mailbox kept until param13, 2 shows direct deletion, and anything else shows
        // deletion with a backup to param23.
        if (data.status1 != -1){
            addTitleView("审批意见")
            val jiaojie = when(data.status1) {
                1 -> "未交接"
                2 -> "已交接"
                else -> "无"
            }
            addItemView("相关工作交接", jiaojie)
            val huishou = when(data.status2) {
                1 -> "未回收"
                2 -> "已回收"
                else -> "无"
            }
            addItemView("保密文件及印鉴回收", huishou)
            val chuli = when(data.status3) {
                1 -> "先禁用，保留至" + data.param13
                2 -> "直接删除"
                else -> "删除并备份至" + data.param23
            }
            addItemView("工作邮箱处理", chuli)
            // The quit date row is skipped only when quitDate is exactly the empty string.
            if ("" != data.quitDate){
                addItemView("实际离职日期", data.quitDate)
            }
            addItemView("审批意见", bean.opinion)

            addBottomView()
        }
    }

    private fun addLineView() {
        var lineView = View(context)
        // This 10dp band in colour B1 separates sections, while addBottomView closes a section
        // with a 13dp strip.
        var params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip(10))
        lineView.layoutParams = params
        lineView.backgroundColor = context.resources.getColor(R.color.B1)
        this.addView(lineView)
    }

    private fun addTitleView(title: String){
        var topTitleLayout = LinearLayout(context)

        var titleView = TextView(topTitleLayout.context)
        titleView.text = title
        titleView.textSize = 14f
        titleView.setTextColor(titleView.context.resources.getColor(R.color.C4))
        // Padding is 12dp on the left and right and 8dp on the top and bottom, all converted from
        // dp for the current screen density.
        titleView.setPadding(titleView.context.dip(12), titleView.context.dip(8),
            titleView.context.dip(12), titleView.context.dip(8))

        topTitleLayout.addView(titleView)
        this.addView(topTitleLayout)

        var lineView = View(context)
        // The height of 2 is in raw pixels, not dp, so this divider looks thinner on denser
        // screens.
        var params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)
        lineView.layoutParams = params
        lineView.backgroundColor = context.resources.getColor(R.color.B2)

        this.addView(lineView)
    }

    private fun addItemView(title: String, content: String ){
        var itemView = LayoutInflater.from(context)
            .inflate(R.layout.activity_approval_progress_detail_item, null)

        val detailTitle: TextView = itemView.find(R.id.tv_detail_title)
        detailTitle.text = title

        val detailContent: TextView = itemView.find(R.id.tv_detail_content)
        detailContent.text = content

        this.addView(itemView)
    }

    private fun addBottomView(){
        val bottomLine = View(context)
        bottomLine.setBackgroundColor(resources.getColor(R.color.C7))
        addView(bottomLine, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip(13)))
    }

    /**
     * The formatter removes existing commas, parses the text as a double, and formats it with
     * thousands grouping and at most two decimals. Every branch uses the pattern ###,##0.##, so
     * the count of decimals in the input does not change the output. For example, "12,345.678"
     * gives "12,345.68", "1000" gives "1,000" and "5.0" gives "5".
     */
    private fun fmtMicrometer(str: String): String {
        val str0 = str.replace(",", "")
        var decimalFormat: DecimalFormat
        //整数或者保留2位小数
        decimalFormat = if (str0.indexOf(".") > 0) {
            when (str0.length - str0.indexOf(".") - 1) {
                0 -> {
                    DecimalFormat("###,##0.##")
                }
                1 -> {
                    DecimalFormat("###,##0.##")
                }
                else -> {
                    DecimalFormat("###,##0.##")
                }
            }
        } else {
            //整数添加逗号
            DecimalFormat("###,##0.##")
        }
        var double1 = 0.0
        // Text that does not parse as a double is caught here, leaving 0.0, so the method returns
        // "0".
        try {
            double1 = java.lang.Double.parseDouble(str0)
        } catch (e: Exception) {
        }
        return decimalFormat.format(double1)
    }
}
