/*
 * Mutable record holding a task ID, apply-info ID, opinion and status.
 */
package com.calbero.huigeek.module.apply

/**
 * All fields default, empty strings and resultStatus -1, so callers may set only some.
 */
data class BasePostData(
    var ruTaskId: String = "",
    var applyInfoId: String = "",
    var opinion: String = "",
    var resultStatus: Int = -1,
);
