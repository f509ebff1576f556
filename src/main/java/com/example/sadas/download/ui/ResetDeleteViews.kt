/*
 * Refreshes the page after a deletion. It sets the count and the manager bar from what is left in
 * mDataList, then either reports the empty state or clears the remaining check flags. Finally it
 * leaves edit mode and restores the select-all, delete button and sort controls. deleteChecked
 * calls it on the main thread.
 */
package com.example.sadas.download.ui

import android.view.View
import com.example.sadas.R
import com.example.sadas.ext.getStringCompat
import com.example.sadas.loadsir.LoadContentStatus

fun MyAudioDownloadSecondPageActivity.resetDeleteViews() {
    binding.tvAlreadyFinishedCount.text = mDataList.size.toString()
    binding.llManager.visibility = if (mDataList.isNotEmpty()) View.VISIBLE else View.GONE

    if (mDataList.isEmpty()) {
        //数据被删完了 那要去首页了
        mViewModel.loadContentStatus.value =
            LoadContentStatus.EMPTY_NEED_GOTO_HOME

    } else {
        //剩余数据的isCheck值要重置
        mDataList.forEach {
            it.isCheck = false
        }
    }

    // A full refresh is used because both removals and cleared flags can touch any position.
    adapter.notifyDataSetChanged()
    isAllCheck = false
    //退出编辑模式
    mViewModel.isCanCheck = false
    binding.tvDelete.isEnabled = false
    binding.ivSelectAllState.isSelected = false
    binding.llAllSelectParentLayout.visibility = View.GONE
    binding.tvDeleteStatusManager.text =
        getStringCompat(R.string.delete_text)
    binding.llSort.visibility = View.VISIBLE
}
