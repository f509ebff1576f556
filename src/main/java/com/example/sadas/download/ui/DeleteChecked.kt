package com.example.sadas.download.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyAudioDownloadSecondPageActivity.deleteChecked() {
    //这里直接删除选中的 外面不需要传入
    // mDataList backs the adapter, so it is read and changed only on the main thread.
    val selectedItems = withContext(Dispatchers.Main) { mDataList.filter { it.isCheck } }
    //删除多个传入数组
    mViewModel.deleteFile(selectedItems.map { it.url })


    // Views are reset on the main thread since this runs from an IO coroutine. Removal is by
    // equality with the filtered items.
    withContext(Dispatchers.Main) {
        mDataList.removeAll(selectedItems)
        resetDeleteViews()
    }


}
