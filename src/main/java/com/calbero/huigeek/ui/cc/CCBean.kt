/*
 * Data holder pairing a single DepList with a list of User.
 */
package com.calbero.huigeek.ui.cc

data class CCBean(val depList: DepList, val userList: List<User>)
