/*
 * When invoked, sets mViewModel.isInBookshelf to false, marking the book as not in the bookshelf.
 */
package com.example.sadas.a_novel.ui

/**
 * [ReadActivity] 将书籍标记为不在书架中时所用的回调
 * */
internal class BookshelfResetAction(private val activity: ReadActivity)
    : (() -> Unit) {
    override fun invoke() {
        activity.mViewModel.isInBookshelf.value = false
    }
}
