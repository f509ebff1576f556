/*
 * Holds one VIP package's fields; every field is nullable, so callers must handle absent values.
 */
package com.example.sadas.api.domain

data class VipPackageApiData(
    val id: Int?,
    val name: String?,
    val description: String?,
    val underline_amount: String?,
    val amount: String?,
    val days: Int?,
    val type: Int?,
    val isSale: Boolean?,
    val isEveryday:Boolean?,
)
