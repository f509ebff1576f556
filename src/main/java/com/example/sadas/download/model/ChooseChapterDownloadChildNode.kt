package com.example.sadas.download.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.example.sadas.entity.MediaSubEpisodeIndexInfo

/**
 * 选集下载的子节点，
 * @param status      节点状态
 * @param progress    节点进度
 * @param endStatus   节点在父节点的状态
 * @param isLast      节点是否为最后一个
 * @param data        节点数据
 */
data class ChooseChapterDownloadChildNode(
    var status: Int,
    var progress: Float = 0f,
    var endStatus: Int = 2,
    var isLast: Boolean = false,
    val data: MediaSubEpisodeIndexInfo
) : BaseNode() {
    /**
     * Always null, so the node adapter treats this as a leaf with nothing to expand beneath it; it
     * only appears inside a parent's list.
     */
    override val childNode: MutableList<BaseNode>? = null
}
