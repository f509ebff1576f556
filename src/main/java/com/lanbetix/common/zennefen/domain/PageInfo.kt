/*
 * Holds a required pageSign; pageName and fromPageId default to empty strings, both durations to
 * 0.
 */
package com.lanbetix.common.zennefen.domain

data class PageInfo(var pageSign: String,
                         var pageName: String = "",
                         var fromPageId: String = "",
                         var startDuration: Long = 0, //开始停留时长
                         var stayDuration: Long = 0, //停留时长
)
