/*
 * Wraps a single integer resourceId for a recommendation.
 */
package com.example.sadas.api.domain

data class RecommendResId(val resourceId: Int)
