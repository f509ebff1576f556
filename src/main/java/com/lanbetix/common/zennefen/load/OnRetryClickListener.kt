/*
 * Single-method callback for a retry action, run through onRetry.
 */
package com.lanbetix.common.zennefen.load

interface OnRetryClickListener {
    fun onRetry()
}
