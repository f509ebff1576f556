/*
 * Immutable wrapper around a single data string, without the @Serializable annotation.
 */
package com.lanbetix.common.zennefen.domain

data class EncryptedPayload(val data: String)
