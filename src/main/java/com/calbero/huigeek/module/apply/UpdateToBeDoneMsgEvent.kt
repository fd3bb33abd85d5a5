package com.calbero.huigeek.module.apply

/**
 * 待办列表需要刷新的事件
 */
class UpdateToBeDoneMsgEvent
