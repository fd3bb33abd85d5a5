/*
 * Holds one employee's contact record and lets it serve as a row in a data-binding RecyclerView
 * adapter. A row is either a letter header or a person, chosen by isTitle, and that choice sets
 * the layout. firstLetterOfName gives a person row its index letter, taken from the pinyin of
 * name. The other helpers turn raw string fields into display values. Serializable lets the whole
 * record be passed as one object.
 */
package com.calbero.huigeek.message

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.android.library.pinyin.CNPinyinFactory
import com.calbero.android.library.pinyin.StringCN
import com.calbero.huigeek.R
import java.io.Serializable

/**
 * Every field defaults to an empty string or false, so a record can be built with only some fields
 * set; isTitle true marks a header row rather than a person.
 */
data class ContactsPeopleBean(
        val id: String = "",// ID
        val mtNo: String = "",//企业编号
        var userId: String = "",//用户ID
        var name: String = "",//用户姓名
        val englishName: String = "",//英文名
        val birthday: String = "",//生日
        val birthdayMonth: String = "",
        val birthdayDay: String = "",
        val cons: String = "",//星座
        val age: String = "",//年龄
        val gender: String = "",//性别
        val nation: String = "",//民族
        val political: String = "",//政治面貌
        val bloodType: String = "",//血型
        val hobby: String = "",//爱好
        var maritalStatus: String = "",//婚姻状况
        val registerType: String = "",//户口类型
        val address: String = "",//现居住地址
        val domicile: String = "",//户籍地址
        val wagesCard: String = "",//工资卡号
        val idCard: String = "",//身份证号
        val pcId: String = "",//大陆通行证编号
        val arcId: String = "",//港澳通行证号
        var photo: String = "",
        val school: String = "",//毕业学校
        val education: String = "",//学历
        val educationDegree: String = "",//学位
        val educationDate: String = "",//学历、学位证书颁发时间
        val speciality: String = "",//专业特长
        val entryDate: String = "",//入职时间
        val regularDate: String = "",//转正日期
        val isRegular: Boolean = false,//是否转正
        val layoutTerm: String = "",//约定试用期
        val qualification: String = "",//职称
        val attendanceNumber: String = "",//考勤编号
        val email: String = "",//邮箱
        val depId: String = "",//部门ID
        var depName: String = "",//部门名称
        val depHeader: String = "",//部门主管
        val isDepHeader: String = "",//是否部门主管
        val positionId: String = "",//岗位ID
        var positionName: String = "",//岗位名称
        val duty: String = "",//职责描述
        val directlyLeader: String = "",//直属主管
        val userNo: String = "",//工号
        val qq: String = "",//qq号
        val areaId: String = "",//所属区域ID
        val area: String = "",//所属区域名称
        val roleCode: String = "",//角色编码
        val openid: String = "",//微信编码
        var weiXinNo: String = "",//微信账号
        val workAddress: String = "",//工作地址
        val workAddressFloor: String = "",//工作地址楼层
        val workAddressUnit: String = "",//工作地址单元
        val workDate: String = "",//工作年限
        val assets: String = "",//名下资产
        var mobilePhone: String = "",//手机号码
        val contacts: String = "",//紧急联系人
        val isDisable: String = "",//是否停用
        val disableDate: String = "",//停用时间
        val quiteDate: String = "",//离职时间
        val delFlag: String = "",//是否被删除
        val enterpriseId: String = "",//企业id
        val enterpriseName: String = "",//企业名称
        var isCommonContacter: Boolean = false,
        var isTitle: Boolean = false//是否title
) : BindingAdapterItem, Serializable {
    //是否显示字母标签
    var isLetterLabelShow: Boolean = false

    // The layout resource id doubles as the view type, so title rows and person rows are inflated
    // and recycled separately.
    override fun getViewTyp(): Int = if (isTitle) R.layout.recycler_item_contact_title else R.layout.recycler_item_contract_people//布局id

    // Both the title and person layouts get this same binding variable id.
    override fun getVariableId(): Int {//布局中的model变量id
        return 3
    }

    // Appends the month unit to the raw trial-period value, so "3" becomes "3个月"; an empty value
    // yields only the unit.
    fun layoutTerm(): String = "$layoutTerm" + "个月"


    // Only an exact "Y" counts as department head; "y", "N" or an empty string all give false.
    fun isDepHeader_2(): Boolean {
        return "Y" == isDepHeader
    }

    // Title rows get an empty label; person rows get an upper-cased Latin first letter or "#". For
    // example, a pinyin first character 'z' becomes "Z", while a digit gives "#".
    fun firstLetterOfName(): String {
        var title = ""
        val cnPinyin = CNPinyinFactory.createCNPinyin(StringCN(name))
        if (isTitle) {
            title = ""
        } else {
            // A null pinyin result or a null firstChars both fall through to the "#" group.
            if (cnPinyin?.firstChars != null) {
                val  firstChar =  Character.toUpperCase(cnPinyin.firstChars[0])
                 if ('a' <= firstChar && 'z' >= firstChar ||'A' <= firstChar && 'Z' >= firstChar) {
                    title = firstChar.toString()
                }else{
                     title = "#"
                 }
            }else{
                title = "#"
            }
        }
        return title
    }

    // Kotlin names the generated setter for an is-prefixed property setCommonContacter, so this
    // method adds a setter under the setIsCommonContacter name without clashing.
    fun setIsCommonContacter(isCommonContacter: Boolean) {
        this.isCommonContacter = isCommonContacter
    }
}
