/*
 * Orders download files by createTime ascending, earliest first, using compareValues.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.net.bean.DownloadFile

import java.util.Comparator

internal class DownloadFileCreateTimeComparator1 : Comparator<DownloadFile> {

    override fun compare(o1: DownloadFile, o2: DownloadFile) = compareValues(o1.createTime, o2.createTime)
}
