/*
 * Carries one nullable keyword string; it has no default, so callers pass it.
 */
package com.lanbetix.common.zennefen.net.bean

data class SearchData(
    var keyWords: String?,
)
