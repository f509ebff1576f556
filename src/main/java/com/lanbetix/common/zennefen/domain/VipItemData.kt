/*
 * Serializable data record for a VIP item whose prices, amounts, days and timestamps are all kept
 * as strings, with names and descriptions in plain and _ug-suffixed forms.
 */
package com.lanbetix.common.zennefen.domain

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to an empty string; only the nullable
 * fields accept an explicit null.
 */
@Serializable
data class VipItemData(
    var id:String="",
    var name_ug: String? ="",
    var name:String? ="",
    var description: String? = "",
    var description_ug: String? = "",
    var market_price: String = "",
    var amount: String = "",
    var days: String = "",
    var weight: String = "",
    var mark: String = "",
    var is_enable: String = "",
    var create_time: String = "",
    var update_time: String = "",
    var create_by: String = "",
    var update_by: String = "",
    var day_price: String? ="",
)
