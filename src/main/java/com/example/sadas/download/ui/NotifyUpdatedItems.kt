/*
 * Sends one notifyItemChanged per listed position, so only those rows rebind; an empty list does
 * nothing.
 */
package com.example.sadas.download.ui

fun MyAudioDownloadSecondPageActivity.notifyUpdatedItems(updatedItems: List<Int>) {
    //循环更新变化的
    updatedItems.forEach { index ->
        adapter.notifyItemChanged(index)
    }

}
