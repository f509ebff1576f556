/*
 * Wraps one non-null, mutable Int count with no default, so callers must supply it.
 */
package com.lanbetix.common.zennefen.net.bean

data class FeedbackUnreadNumData(
    var count:Int
)
