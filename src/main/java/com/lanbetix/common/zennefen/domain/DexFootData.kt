/*
 * Holds one immutable height value, defaulting to 138f; not annotated @Serializable.
 */
package com.lanbetix.common.zennefen.domain

data class DexFootData(
    val height: Float = 138f
)
