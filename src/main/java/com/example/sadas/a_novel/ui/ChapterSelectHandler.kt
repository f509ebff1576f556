/*
 * Turns a chosen chapter entity into a ReadActivity.selectChapter call, passing only its index and
 * novelSubSetId; other entity fields are ignored.
 */
package com.example.sadas.a_novel.ui

import com.example.sadas.a_novel.dao.ChapterInfoEntity

/**
 * [ReadActivity] 选中章节时所用的回调
 * */
internal class ChapterSelectHandler(private val activity: ReadActivity)
    : ((ChapterInfoEntity) -> Unit) {
    override fun invoke(chapter: ChapterInfoEntity) {
        activity.selectChapter(chapter.index, chapter.novelSubSetId)
    }
}
