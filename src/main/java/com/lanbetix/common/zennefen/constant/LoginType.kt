/*
 * Holds a login-type key name and its three possible values as plain vals.
 */
package com.lanbetix.common.zennefen.constant

object LoginType {
    val LOGIN_TYPE = "login_type"
    val WE_CHAT = "Wchat"
    val PHONE_CODE = "PhoneCode"
    val PHONE = "Phone"
}
