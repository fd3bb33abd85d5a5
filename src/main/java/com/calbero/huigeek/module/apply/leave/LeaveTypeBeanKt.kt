/*
 * Holds the string codes for each leave type. The JVM class name is fixed, so Java callers reach
 * these as LeaveTypeBeanKt members. LEAVE_TYPE_TIAOXIAO holds "tiaoxiu", so compare against the
 * constants rather than spelling codes from their names.
 */
@file:JvmName("LeaveTypeBeanKt")

package com.calbero.huigeek.module.apply.leave

/**
 * 说明：年假
 */
const val LEAVE_TYPE_NIANJIA="nianjia"

/**
 * 说明：事假
 */
const val LEAVE_TYPE_SHIJIA="shijia"

/**
 * 说明：调休
 */
const val LEAVE_TYPE_TIAOXIAO="tiaoxiu"

/**
 * This code is distinct from LEAVE_TYPE_SHIJIA, so a check against one does not match the other.
 */
const val LEAVE_TYPE_TY="ty_shijia"

/**
 * 说明：婚假
 */
const val LEAVE_TYPE_HUNJIA="hunjia"
/**
 * 说明：丧假
 */
const val LEAVE_TYPE_SANGJIA="sangjia"

/**
 * 说明：病假
 */
const val LEAVE_TYPE_BINGJIA="bingjia"

/**
 * 说明：妇女假
 */
const val LEAVE_TYPE_FUNVJIA="funvjia"

/**
 * 说明：陪产假
 */
const val LEAVE_TYPE_PEICHANJIA="peichanjia"

/**
 * 说明：产检
 */
const val LEAVE_TYPE_CHANJIANJIA="chanjianjia"

/**
 * 说明：产假
 */
const val LEAVE_TYPE_CHANJIA="chanjia"

/**
 * 说明：流产假
 */
const val LEAVE_TYPE_LIUCHANJIA="liuchanjia"
