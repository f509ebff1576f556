/*
 * Holds one payment record: update time, resource name and amount, each a nullable string.
 */
package com.example.sadas.api.domain

data class PayRecordApiData(
    val updateTime: String?,
    val resourceName: String?,
    val amount: String?
)
