/*
 * Holds a phone number pair, both nullable, with no defaults given.
 */
package com.lanbetix.common.zennefen.net.bean

data class PhoneBindData(
    val phone: String?,
    val fullphone: String?,
)
