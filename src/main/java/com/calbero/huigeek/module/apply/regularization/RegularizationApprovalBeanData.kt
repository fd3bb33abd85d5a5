/*
 * Holds one regularization approval record as a flat data class whose only nested data is its list
 * of Opinions.
 */
package com.calbero.huigeek.module.apply.regularization

import com.calbero.huigeek.module.apply.Opinions

/**
 * Every constructor parameter is a property, so equals, hashCode, toString and copy cover all of
 * them, including opinions. Only code is a var, so any other field changes only through copy. No
 * type is nullable and no parameter has a default, so every value must be supplied at
 * construction. myAssessOne through myAssessTen and superAssessOne through superAssessTen form two
 * parallel sets of ten Strings, kept apart from the Int sumAssess.
 */
data class RegularizationApprovalBeanData(
    var code: String,
    val applyInfoId: String,
    val applyStatus: String,
    val applyStatusName: String,
    val applyTime: String,
    val contractNature: String,
    val contractPeriod: String,
    val entryDate: String,
    val firstDepId: String,
    val firstDepName: String,
    val id: String,
    val isFirstDep: Int,
    val layoutTerm: Int,
    val layoutTermStr: String,
    val myAssessEight: String,
    val myAssessFive: String,
    val myAssessFour: String,
    val myAssessNine: String,
    val myAssessOne: String,
    val myAssessSeven: String,
    val myAssessSix: String,
    val myAssessTen: String,
    val myAssessThree: String,
    val myAssessTwo: String,
    val opinions: List<Opinions>,
    val plan: String,
    val positionId: String,
    val positionName: String,
    val question: String,
    val regularTime: String,
    val ruTaskId: String,
    val status: String,
    val statusName: String,
    val suggest: String,
    val sumAssess: Int,
    val summaryUser: String,
    val superAssessEight: String,
    val superAssessFive: String,
    val superAssessFour: String,
    val superAssessNine: String,
    val superAssessOne: String,
    val superAssessSeven: String,
    val superAssessSix: String,
    val superAssessTen: String,
    val superAssessThree: String,
    val superAssessTwo: String,
    val userId: String,
    val userName: String,
    val workResults: String,
    val writeDate: String,
    val yxIsShow: Int,
    val effectiveDate: String,
    val delayMonth: String,//延期几个月
    val resultStatus: String,
    val regularDate: String,
    val isChangeSalary: String, // 是否调薪
    val isChangeSalary0: String, // 是否调薪
    val isFirstApprove: String
)
