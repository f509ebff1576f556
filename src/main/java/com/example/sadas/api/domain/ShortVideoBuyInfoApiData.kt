/*
 * Holds a nullable member flag, a drama poster, and the original, member and non-member prices
 * plus member sale count as nullable strings.
 */
package com.example.sadas.api.domain

data class ShortVideoBuyInfoApiData(
    val isMember: Boolean?,
    val originalPrice: String?,
    val memberPrice: String?,
    val memberSaleNum: String?,
    val nonMemberPrice: String?,
    val dramaPoster: String?,
)
