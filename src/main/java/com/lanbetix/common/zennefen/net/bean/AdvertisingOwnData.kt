/*
 * Plain holder of five nullable string fields, each defaulting to empty.
 */
package com.lanbetix.common.zennefen.net.bean

data class AdvertisingOwnData(
    var id: String? = "",
    var name: String? = "",
    var alias: String? = "",
    var unit_id: String? = "",
    var rand_no: String? = ""
)
