/*
 * When invoked, simply calls finish() on the ReadActivity it was built with.
 */
package com.example.sadas.a_novel.ui

/**
 * [ReadActivity] 加入书架弹窗中关闭页面所用的回调
 * */
internal class ReadActivityFinishAction(private val activity: ReadActivity)
    : (() -> Unit) {
    override fun invoke() {
        activity.finish()
    }
}
