/*
 * Updates the download area on the main thread: success restores the initial view through
 * setInitView, while failure shows the failed text, clears the percentage and relabels the cancel
 * button as retry.
 */
package com.zennefen.music.ui.ringtone

import com.zennefen.music.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设置下载视图
 */
internal fun RingtoneActivity.setDownloadView(isSuccess: Boolean, isMp4: Boolean, file: File) {
    CoroutineScope(Dispatchers.Main).launch {
        if (isSuccess) {
            setInitView()
        } else {
            binding.tvDownloadProgress.text = getString(R.string.download_fail)
            binding.tvDownloadProgressNum.text = ""
            binding.tvCancel.text = getString(R.string.retry)
        }
    }
}
