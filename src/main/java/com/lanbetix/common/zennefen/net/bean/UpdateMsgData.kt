/*
 * Carries two optional names, ru_name and cy_name, both null unless set.
 */
package com.lanbetix.common.zennefen.net.bean

data class UpdateMsgData(
    var ru_name: String? = null,
    var cy_name: String? = null
)
