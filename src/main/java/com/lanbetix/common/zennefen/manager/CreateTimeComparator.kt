/*
 * Orders download tasks by the createTime of their download file, smaller values first.
 */
package com.lanbetix.common.zennefen.manager

import com.lanbetix.common.zennefen.net.bean.DownloadTask
import kotlin.comparisons.compareValues

/**
 * 创建时间比较器对象
 */
class CreateTimeComparator : Comparator<DownloadTask> {
    override fun compare(o1: DownloadTask, o2: DownloadTask): Int {
        return compareValues(o1.downloadFile.createTime, o2.downloadFile.createTime)
    }

}
