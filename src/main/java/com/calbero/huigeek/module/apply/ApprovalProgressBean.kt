/*
 * Holds one mutable approval-progress record: numbered Int status fields, String param fields, and
 * contract and regularization details, each with a default so that any subset can be filled in.
 */
package com.calbero.huigeek.module.apply

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a parameterless constructor, and
 * an instance built that way has every Int at -1 and every String empty. It implements
 * Serializable without declaring a serialVersionUID. Adding, removing or retyping a property
 * therefore changes the computed serial version, and instances serialized before that change will
 * fail to deserialize.
 */
class ApprovalProgressBean(
    var opinion: String = "",
    var status1: Int = -1,
    var status2: Int = -1,
    var status3: Int = -1,
    var param13: String = "",
    var param23: String = "",

    var quitDate: String = "",

    var status4: Int = -1,
    var status5: Int = -1,
    var status6: Int = -1,
    var status7: Int = -1,
    var param17: String = "",
    var status8: Int = -1,
    var param18: String = "",
    var status9: Int = -1,
    var param19: String = "",
    var status10: Int = -1,
    var param110: String = "",

    var status11: Int = -1,
    var param111: String = "",
    var status12: Int = -1,
    var param112: String = "",
    var status13: Int = -1,
    var param113: String = "",
    var param213: String = "",
    var status14: Int = -1,
    var param114: String = "",
    var status15: Int = -1,
    var param115: String = "",

    var status16: Int = -1,

    var status17: Int = -1,
    var status18: Int = -1,
    var param119: String = "",
    var param219: String = "",
    var param319: String = "",
    var param419: String = "",
    var param519: String = "",
    var param619: String = "",
    var param719: String = "",
    var param819: String = "",

    var status22: Int = -1,
    var param122: String = "",
    var status20: Int = -1,
    var param120: String = "",
    var status21: Int = -1,
    var param121: String = "",

    var status23: Int = -1,
    var status24: Int = -1,
    var param125: String = "",
    var status25: Int = -1,
    var param225: String = "",
    var param126: String = "",
    var status26: Int = -1,
    var param226: String = "",
    var status27: Int = -1,
    // 合同
    var contractNature: String = "",
    var contractPeriod: String = "",
    var effectiveDate: String = "",
    var delayMonth: String = "",

    var resultStatus: Int = -1,

    // 转正
    var regularDate: String = "",
    var isChangeSalary: String = "",
    var isChangeSalary0: String = ""
): Serializable
