/*
 * Matches download tasks whose file downloadUrl is equal, by ==, to the downloadUrl of the file
 * supplied.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.net.bean.DownloadFile
import com.lanbetix.common.zennefen.net.bean.DownloadTask

class SameDownloadUrlFilterIt(private val downloadFile: DownloadFile) : (DownloadTask) -> Boolean {
    override fun invoke(it: DownloadTask): Boolean {
        return it.downloadFile.downloadUrl == downloadFile.downloadUrl
    }
}
