/*
 * Callback interface that reports a remaining time and whether it has ended.
 */
package com.lzx.starrysky

interface OnTimeOffRemainTimeListener {
    fun onRemainTime(remainTime: Long, end: Boolean)
}
