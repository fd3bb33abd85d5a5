/*
 * Holds a regularization request as mutable properties that default to empty strings or -1. It
 * exposes bean-style accessors for the two salary-change flags, and clearData resets the
 * assessment fields while keeping the identifying and approval fields.
 */
package com.calbero.huigeek.module.apply.regularization

/**
 * 转正数据
 */
data class RegularizationPostData(
    var userId: String = "",//用户id
    var ruTaskId: String = "",
    var applyInfoId: String = "",
    var opinion: String = "",// 会议意见
    var approveStatus: Int = -1,//	审核状态
    var id: String = "",

    var contractNature: String = "",
    var contractPeriod: String = "",
    var positionId: String = "",
    var superAssessOne: String = "",
    var superAssessTwo: String = "",
    var superAssessThree: String = "",
    var superAssessFour: String = "",
    var superAssessFive: String = "",
    var superAssessSix: String = "",
    var superAssessSeven: String = "",
    var superAssessEight: String = "",
    var superAssessNine: String = "",
    var superAssessTen: String = "",
    var effectiveDate: String = "",
    var delayMonth: String = "",
    var resultStatus: Int = -1,
    var regularDate: String = "",
    var isChangeSalary: String = "",//是否调薪
    var isChangeSalary0: String = "",
) {


    /**
     * 获取 是否调薪
     */
    fun getIsChangeSalary(): String {
        // Kotlin names the generated accessors of an is-prefixed property isChangeSalary() and
        // setChangeSalary(), so this explicit getter adds a getIsChangeSalary name without a
        // signature clash.
        return isChangeSalary
    }

    /**
     * 设置 是否调薪
     */
    fun setIsChangeSalary(isChangeSalary: String) {
        this.isChangeSalary = isChangeSalary
    }

    /**
     * 获取 是否调薪
     */
    fun getIsChangeSalary0(): String {
        return isChangeSalary0
    }

    /**
     * 设置 是否调薪
     */
    fun setIsChangeSalary0(isChangeSalary0: String) {
        this.isChangeSalary0 = isChangeSalary0
    }


    /**
     * 清空数据
     */
    fun clearData() {
        // userId, ruTaskId, applyInfoId, opinion and approveStatus are not reset, so the object
        // still points at the same task after clearing.
        this.id=""
        this.contractNature=""
        this.contractPeriod=""
        this.positionId=""
        this.superAssessOne=""
        this.superAssessTwo=""
        this.superAssessThree=""
        this.superAssessFour=""
        this.superAssessFive=""
        this.superAssessSix=""
        this.superAssessSeven=""
        this.superAssessEight=""
        this.superAssessNine=""
        this.superAssessTen=""
        this.effectiveDate=""
        this.delayMonth=""
        // Reset to -1, the same value as its constructor default.
        this.resultStatus=-1
        this.regularDate=""
        this.isChangeSalary=""
        this.isChangeSalary0 =""
    }

}
