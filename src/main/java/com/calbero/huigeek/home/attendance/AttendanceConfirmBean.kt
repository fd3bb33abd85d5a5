/*
 * Holds one person's attendance totals for a month as strings that default to "0", and is
 * Serializable so it can be passed as one object. Calling preprocessing rewrites the count, day
 * and hour fields in place through getData, so whole numbers such as "3.0" read as "3" while
 * fractional values keep their text; identity, name and date fields are left untouched.
 */
package com.calbero.huigeek.home.attendance

import java.io.Serializable
import kotlin.math.roundToInt

data class AttendanceConfirmBean(
    var abortionDays:String = "0",
    var absentDays:String = "0",
    var acturalWorkDays:String = "0",
    var annualLeaveDays:String = "0",
    var babyBirthDays:String = "0",
    var babyCheckDays:String = "0",
    var careBabyBirthDays:String = "0",
    var confirm:String = "0",
    var depId:String = "0",
    var depName:String = "0",
    var earlyCount:String = "0",
    var festivalDays:String = "0",
    var funeralDays:String = "0",
    var idCard:String = "0",
    var lateCount:String = "0",
    var leaveHours:String = "0",
    var month:String = "0",
    var note:String = "0",
    var orgName:String = "0",
    var overtimeHours:String = "0",
    var positionName:String = "0",
    var repaireCount:String = "0",
    var sickDays:String = "0",
    var totalAbsentDays:String = "0",
    var transferHours:String = "0",
    var travelDays:String = "0",
    var userId:String = "0",
    var userName:String = "0",
    var weddingDays:String = "0",
    var workDays:String = "0",
    var year:String = "0",
    var entryDate:String = "0",
    var yearSickDays:String = "0",
    var lockDate:String = "0"
):Serializable{

    /**
     * 确认背景颜色
     */
    fun getConfirmBackground(){
        when(confirm){
            "0"-> {
            }
            "1"->{
            }
            "2"->{
            }
        }
    }



    /**
     * 预处理Bean
     */
    fun preprocessing(){
        // Fields are converted one at a time, so if a value is not numeric, toFloat throws part
        // way through: the fields before it are already rewritten and the rest keep their old
        // text.
        lateCount = getData(lateCount)
        earlyCount = getData(earlyCount)
        absentDays = getData(absentDays)
        repaireCount = getData(repaireCount)
        overtimeHours = getData(overtimeHours)
        travelDays = getData(travelDays)
        babyCheckDays = getData(babyCheckDays)
        leaveHours = getData(leaveHours)
        sickDays = getData(sickDays)
        annualLeaveDays = getData(annualLeaveDays)
        weddingDays = getData(weddingDays)
        babyBirthDays = getData(babyBirthDays)
        careBabyBirthDays = getData(careBabyBirthDays)
        funeralDays = getData(funeralDays)
        abortionDays = getData(abortionDays)
        totalAbsentDays = getData(totalAbsentDays)
        acturalWorkDays = getData(acturalWorkDays)
        workDays = getData(workDays)
        festivalDays = getData(festivalDays)
    }

    /**
     * 处理优化浮点数，整数，将整数后省略.0的展示Changes 100.0 to 100
     */
    private fun getData(field:String):String{
        // "100.0" parses to 100f, whose remainder by 1 is 0, so it becomes "100"; "2.5" leaves a
        // remainder and is returned unchanged. An empty or non-numeric string throws
        // NumberFormatException.
        return if (field.toFloat()%1==0f){
            field.toFloat().roundToInt().toString()
        }else{
            field
        }
    }
}
