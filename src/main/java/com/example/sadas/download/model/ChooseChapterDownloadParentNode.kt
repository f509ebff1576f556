/*
 * Holds one expandable parent row for chapter download, carrying its section data, check, enable
 * and playing flags, and a list of child nodes.
 */
package com.example.sadas.download.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.example.sadas.a_novel.apidata.SubsectionData

/**
 * 选集下载的父节点
 * @param isCheck  父节点状态
 * @param data 父节点的数据
 */
data class ChooseChapterDownloadParentNode(
    val data: SubsectionData, // 父数据
    var isCheck: Boolean = false,
    var isEnable: Boolean = false,
    var isPlaying: Boolean = false,
) : BaseExpandNode() {
    /**
     * Starts empty and mutable, so child nodes are added after construction rather than passed in.
     */
    override var childNode: MutableList<BaseNode> = mutableListOf()
}
