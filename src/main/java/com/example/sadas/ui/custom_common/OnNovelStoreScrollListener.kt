/*
 * Callback pair for reporting when scrolling is in progress and when it stops.
 */
package com.example.sadas.ui.custom_common

interface OnNovelStoreScrollListener {
    fun onScrolling()
    fun onScrollStop()
}
