package com.example.sadas.download.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyAudioDownloadSecondPageActivity.deleteChecked() {
    //这里直接删除选中的 外面不需要传入
    val selectedItems = mDataList.filter { it.isCheck }
    //删除多个传入数组
    mViewModel.deleteFile(selectedItems.map { it.url })


    // Removes by equality with the filtered items, so the list must not change between the filter
    // and this call.
    mDataList.removeAll(selectedItems)

    // Views are reset on the main thread since this runs from an IO coroutine.
    withContext(Dispatchers.Main) {
        resetDeleteViews()
    }


}
