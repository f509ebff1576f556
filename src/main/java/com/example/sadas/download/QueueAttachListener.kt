/*
 * A DownloadListener2 shared by a DownloadContext's tasks, holding one atomic counter. Each task
 * end decrements the counter and forwards the end, with the remaining count, to the context
 * listener. Reaching zero also fires queueEnd.
 */
package com.example.sadas.download

import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the queue's remaining tasks down as they end (okdownload's own QueueAttachListener is
 * package-private and its count can't be reset), telling [contextListener] of each end and of the
 * queue's end.
 */
class QueueAttachListener(
    private val hostContext: DownloadContext,
    private val contextListener: DownloadContextListener,
    taskCount: Int
) : DownloadListener2() {
    private val remainCount = AtomicInteger(taskCount)

    /**
     * Sets the counter again, so the same listener can count down a new run of tasks.
     */
    fun setRemainCount(count: Int) = remainCount.set(count)

    override fun taskStart(task: DownloadTask) {}

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        val remain = remainCount.decrementAndGet()
        contextListener.taskEnd(hostContext, task, cause, realCause, remain)
        if (remain <= 0) contextListener.queueEnd(hostContext)
    }
}
