/*
 * Carries one nullable sort value, null unless the caller sets it.
 */
package com.lanbetix.common.zennefen.net.bean

data class SortResult(
    var sort: String? = null,
)
