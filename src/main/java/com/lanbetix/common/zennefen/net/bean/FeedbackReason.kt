/*
 * Data class whose mutable sel flag is excluded from equals and hashCode.
 */
package com.lanbetix.common.zennefen.net.bean

data class FeedbackReason(val stringId: Int, val id: String) {
    var sel = false
}
