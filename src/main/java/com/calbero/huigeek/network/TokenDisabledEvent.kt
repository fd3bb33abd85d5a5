package com.calbero.huigeek.network

/**
 * Token失效的事件
 */
class TokenDisabledEvent
