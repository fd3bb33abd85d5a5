package com.calbero.android.library.network.util

/**
 * 分页数据：pageIndex 当前页（从1开始），total 总条数，list 本页数据
 */
class PageResultBean<T>(val pageIndex: Int, val total: Int, val list: List<T>)
