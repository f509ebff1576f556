/*
 * A click handler, passed as a function value, that puts a finished item back in the download
 * queue. It then removes the item's row from the activity's adapter and updates the finished count
 * and the manager bar from mDataList. When no items remain, it switches the page to its empty
 * state.
 */
package com.example.sadas.download.ui

import com.example.sadas.R
import com.example.sadas.download.model.MyAudioDownloadSecondPageInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.ToastUtils

internal class InitViewRenewDownloadClick(
    private val activity: MyAudioDownloadSecondPageActivity,
    private val item: MyAudioDownloadSecondPageInfo,
    private val rowAdapter: MyAudioDownloadSecondPageAdapter,
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // The toast appears before renewDownload is called, whatever the result of that call.
        ToastUtils.showToast(activity, activity.getStringCompat(R.string.already_add_download_queue_text))
        activity.mViewModel.renewDownload(item)
        activity.adapter.removeAt(rowAdapter.data.indexOf(item))
        activity.binding.tvAlreadyFinishedCount.text = activity.mDataList.size.toString()
        activity.binding.llManager.visibility = if (activity.mDataList.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        // When the list is empty, EMPTY_NEED_GOTO_HOME is set on the view model's
        // loadContentStatus.
        if (activity.mDataList.isEmpty()) activity.mViewModel.loadContentStatus.value = LoadContentStatus.EMPTY_NEED_GOTO_HOME
    }
}
