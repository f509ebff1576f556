/*
 * Holds a nullable OrderItemData list and four nullable Int counters.
 */
package com.lanbetix.common.zennefen.domain

/**
 * Defaults: current and pages are 1, size and total are 0.
 */
data class OrderEntity(var current: Int? = 1,
                            var pages: Int? = 1,
                            var size: Int? = 0,
                            var total: Int? = 0,
                            var records: List<OrderItemData>? = ArrayList())
