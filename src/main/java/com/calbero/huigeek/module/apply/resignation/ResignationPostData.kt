/*
 * Holds one mutable payload: five leading fields name the user, task and application and carry an
 * opinion and a result status, followed by numbered fields where each Int starts at -1 and each
 * String is empty. As a data class, equality, hashing, copy and toString cover every constructor
 * property. clearData resets only the numbered fields, so callers can refill the same instance and
 * keep the leading five.
 */
package com.calbero.huigeek.module.apply.resignation

/**
 * Every property is a var with a default, so an instance can be built with no arguments and then
 * filled in field by field.
 */
data class ResignationPostData(
    var userId: String = "",
    var ruTaskId: String = "",
    var applyInfoId: String = "",
    var opinion: String = "",
    var resultStatus: Int = -1,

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
    var status27: Int = -1
) {
    // Puts each numbered field back to its constructor default, -1 for Int and an empty string for
    // String, and leaves userId, ruTaskId, applyInfoId, opinion and resultStatus unchanged. A
    // field added to the constructor keeps its old value after this call until it is also listed
    // here.
    fun clearData() {
        status1 = -1
        status2 = -1
        status3 = -1
        param13 = ""
        param23 = ""
        quitDate = ""
        status4 = -1
        status5 = -1
        status6 = -1
        status7 = -1
        param17 = ""
        status8 = -1
        param18 = ""
        status9 = -1
        param19 = ""
        status10 = -1
        param110 = ""
        status11 = -1
        param111 = ""
        status12 = -1
        param112 = ""
        status13 = -1
        param113 = ""
        param213 = ""
        status14 = -1
        param114 = ""
        status15 = -1
        param115 = ""
        status16 = -1
        status17 = -1
        status18 = -1
        param119 = ""
        param219 = ""
        param319 = ""
        param419 = ""
        param519 = ""
        param619 = ""
        param719 = ""
        param819 = ""
        status22 = -1
        param122 = ""
        status20 = -1
        param120 = ""
        status21 = -1
        param121 = ""

        status23 = -1
        status24 = -1
        param125 = ""
        status25 = -1
        param225 = ""
        param126 = ""
        status26 = -1
        param226 = ""
        status27 = -1
    }
}
