/*
 * Wraps one nullable, mutable Int field, is_member; no value range is enforced.
 */
package com.lanbetix.common.zennefen.net.bean

data class VipState(var is_member :Int?)
