/*
 * Keeps okdownload task state in step across three stores: status and offset markers saved on each
 * task through TagUtil, audio download rows in SadaDatabase keyed by task URL, and the UI nodes in
 * the companion nodeMaps of the chapter chooser and second downloading pages. Each callback saves
 * a tag status and writes a numeric status on a GlobalScope IO coroutine. It then finds the task
 * URL in both maps, sets a code on any node found and posts that same object on its LiveEventBus
 * channel. The two maps use different codes for one event. resetInfo rebuilds nodes from the tags
 * or, lacking a tag status, from StatusUtil.
 */
package com.example.sadas.download.listener

import android.util.Log

import com.example.sadas.download.model.AudioDownloadingSecondPageInfo
import com.example.sadas.download.model.ChooseChapterDownloadChildNode
import com.example.sadas.download.queue.TagUtil
import com.example.sadas.download.ui.AudioDownloadingSecondPageActivity.Companion.nodeMaps as secondPageNodeMaps
import com.example.sadas.download.ui.ChooseChapterDownloadActivity.Companion.nodeMaps as chapterNodeMaps
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.Bus.UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE
import com.example.sadas.utils.Bus.UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every callback works only through TagUtil, the database and the two
 * shared node maps, so one instance can serve many tasks.
 */
class QueueListener3 : DownloadListener3() {

    companion object {
        const val TAG = "QueueListener3"
    }

    /**
     * Marks a task as begun: tag status "started", database status 2, chapter node status 3 and
     * second-page node status 2.
     */
    override fun started(task: DownloadTask) {
        TagUtil.saveStatus(task, "started")
        Log.i(TAG, "任务 ${task.id} 已开始  fileName:${task.filename} ")
        // The database write runs later on an IO thread, so the node posts below can reach
        // observers before the row changes.
        GlobalScope.launch(Dispatchers.IO) {
            val audioDao = SadaDatabase.getInstance().audioDownloadDao()
            // 更新数据库中的状态为 DOWNLOADING (假设2是下载中)
            audioDao.updateTaskStatusByUrl(task.url, 2)
        }
        // A null or empty map means that screen holds no nodes, and a URL missing from the map is
        // skipped the same way; the same guard is used in every callback.
        chapterNodeMaps?.let { maps ->
            if (maps.isNotEmpty()) {
                maps[task.url]?.let { node ->
                    //标识已经开始下载了，等待下载中
                    node.status = 3
                    LiveEventBus.get(UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE, ChooseChapterDownloadChildNode::class.java).post(node)
                }
            }

        }
        secondPageNodeMaps?.let { maps ->
            if (maps.isNotEmpty()) {
                maps[task.url]?.let { node ->
                    node.status = 2
                    LiveEventBus.get(UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE, AudioDownloadingSecondPageInfo::class.java).post(node)
                }
            }

        }

    }

    /**
     * Left empty, so the block count and the offset at connection are not recorded anywhere.
     */
    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
    }

    /**
     * Runs on every progress report; the saved tag status and offset are what resetInfo later
     * reads back for a task whose tag status is not the COMPLETED name.
     */
    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        TagUtil.saveStatus(task, "progress")
        TagUtil.saveOffset(task, currentOffset)
        // For example 512 of 2048 bytes gives 25.0, which goes to the database and to both nodes;
        // a total of 0 or -1 gives 100.
        val downloadProgress = calcDownloadProgress(currentOffset, totalLength)
        // 更新进度
        GlobalScope.launch(Dispatchers.IO) {
            val audioDao = SadaDatabase.getInstance().audioDownloadDao()
            // Status 1 is written only when the percentage is exactly 100, which happens once the
            // offset reaches the total or when the total is not positive; otherwise 2.
            val status = if (downloadProgress == 100f) 1 else 2
            audioDao.updateTaskStatusByUrl(task.url, status, downloadProgress)
        }
        chapterNodeMaps?.let { maps ->
            if (maps.isNotEmpty()) {
                maps[task.url]?.let { node ->
                    //标识已经处于下载中
                    node.status = 3
                    //进度保存
                    node.progress = downloadProgress
                    LiveEventBus.get(UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE, ChooseChapterDownloadChildNode::class.java).post(node)
                }
            }

        }

        secondPageNodeMaps?.let { maps ->
            if (maps.isNotEmpty()) {
                maps[task.url]?.let { node ->
                    //标识已经处于下载中
                    node.status = 2
                    //进度保存
                    node.progress = downloadProgress
                    LiveEventBus.get(UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE, AudioDownloadingSecondPageInfo::class.java).post(node)
                }
            }
        }
    }

    /**
     * Only the tags and node maps change here: the tag status becomes the COMPLETED name, chapter
     * nodes get 5 and second-page nodes 1, while the database keeps whatever progress() last
     * wrote.
     */
    override fun completed(task: DownloadTask) {
        TagUtil.saveStatus(task, EndCause.COMPLETED.name)

        Log.i(TAG, "任务 ${task.url} 下载完成   ---uri:${task.uri}  fileName:${task.filename} ")
        //处理下载完成后的更新逻辑
        chapterNodeMaps?.let { maps ->
            if (maps.isNotEmpty()) {
                maps[task.url]?.let { node ->
                    //标识已经完成了下载了
                    node.status = 5
                    LiveEventBus.get(UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE, ChooseChapterDownloadChildNode::class.java).post(node)
                }
            }
        }
        secondPageNodeMaps?.let { maps ->
            if (maps.isNotEmpty()) {
                maps[task.url]?.let { node ->
                    //标识已经完成了下载了
                    node.status = 1
                    LiveEventBus.get(UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE, AudioDownloadingSecondPageInfo::class.java).post(node)
                }
            }

        }

    }

    /**
     * All work after logging, including the node updates and their posts, runs inside the IO
     * coroutine and waits for the database lookup.
     */
    override fun canceled(task: DownloadTask) {
        TagUtil.saveStatus(task, "canceled")
        Log.w(TAG, "任务 ${task.url} 已取消  fileName:${task.filename} ")

        // 更新所有相关表状态为已取消 (假设4是已取消)
        GlobalScope.launch(Dispatchers.IO) {
            val audioDao = SadaDatabase.getInstance().audioDownloadDao()
            //先尝试获取是否存在，不存在在下面单独处理
            val downloadEntity = audioDao.getByUrl(task.url)
            // Without a database row there is no write, and the second-page node gets -1 and the
            // chapter node 0; with a row the database gets 4 and the nodes get 4 and 6.
            if (downloadEntity == null) {

                // 更新状态并发送通知
                secondPageNodeMaps?.takeIf { it.isNotEmpty() }
                    ?.get(task.url)?.apply {
                        status = -1
                        LiveEventBus.get(UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE, AudioDownloadingSecondPageInfo::class.java).post(this)
                    }

                chapterNodeMaps?.takeIf { it.isNotEmpty() }
                    ?.get(task.url)?.apply {
                        status = 0
                        LiveEventBus.get(UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE, ChooseChapterDownloadChildNode::class.java).post(this)
                    }


            } else {
                // 更新数据库中的状态为 暂停
                audioDao.updateTaskStatusByUrl(task.url, 4)
                // 更新状态并发送通知
                secondPageNodeMaps?.takeIf { it.isNotEmpty() }
                    ?.get(task.url)?.apply {
                        status = 4
                        LiveEventBus.get(UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE, AudioDownloadingSecondPageInfo::class.java).post(this)
                    }
                chapterNodeMaps?.takeIf { it.isNotEmpty() }
                    ?.get(task.url)?.apply {
                        status = 6
                        LiveEventBus.get(UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE, ChooseChapterDownloadChildNode::class.java).post(this)
                    }
            }
        }
    }

    /**
     * On failure the tag status becomes "error", the database row 3, chapter nodes 4 and
     * second-page nodes 3; the exception itself appears only in the log.
     */
    override fun error(task: DownloadTask, e: Exception) {
        TagUtil.saveStatus(task, "error")
        Log.e(TAG, "任务 ${task.id} 发生错误: ${e.message},,,${task.uri}  fileName:${task.filename} ")
        // 更新所有相关表状态为下载失败 (假设3是下载失败)
        GlobalScope.launch(Dispatchers.IO) {
            val audioDao = SadaDatabase.getInstance().audioDownloadDao()
            audioDao.updateTaskStatusByUrl(task.url, 3)
        }
        chapterNodeMaps?.let { maps ->
            if (maps.isNotEmpty()) {
                maps[task.url]?.let { node ->
                    node.status = 4
                    LiveEventBus.get(UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE, ChooseChapterDownloadChildNode::class.java).post(node)
                }
            }
        }
        secondPageNodeMaps?.let { maps ->
            if (maps.isNotEmpty()) {
                maps[task.url]?.let { node ->
                    node.status = 3
                    LiveEventBus.get(UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE, AudioDownloadingSecondPageInfo::class.java).post(node)

                }
            }
        }

    }

    /**
     * Left empty, as is warn below, so retries and warnings change no tags, rows or nodes.
     */
    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
    }

    override fun warn(task: DownloadTask) {
    }

    /**
     * 计算下载进度(百分比)
     */
    fun calcDownloadProgress(currentOffset: Long, totalLength: Long): Float {
        // A non-positive total counts as finished; otherwise the ratio is computed in Double and
        // clamped to 1..100, so 10 of 10000 bytes gives 0.1, raised to 1, and 3000 of 2000 gives
        // 150, cut to 100.
        return if (totalLength <= 0f) {
            100f
        } else {
            ((currentOffset.toDouble() * 100) / totalLength).toFloat().coerceIn(1f, 100f)
        }
    }

    /**
     * Sets the task's node in each map from stored state rather than a live callback, then posts
     * it; a node is touched only when its map holds the task URL.
     */
    fun resetInfo(task: DownloadTask) {
        // Read once before either map is handled, so a status saved by the chapter block below
        // does not reach the second-page block, which asks StatusUtil again.
        val status = TagUtil.getStatus(task)
        chapterNodeMaps?.takeIf { it.isNotEmpty() }?.let { maps ->
            maps[task.url]?.let { node ->
                if (status != null) {
                    // Any stored value other than the COMPLETED name, such as "started",
                    // "progress", "error" or "canceled", falls to the downloading branch; a saved
                    // StatusUtil COMPLETED matches here too, since an enum's default toString is
                    // its name.
                    if (status == EndCause.COMPLETED.name) {
                        node.status = 5
                    } else {
                        node.status = 3 //已经已经被下载了
                        val total = TagUtil.getTotal(task)
                        // A stored total of 0 gives progress 0 rather than the 100
                        // calcDownloadProgress returns for a zero total; with 400 of 1600 saved it
                        // gives 25.
                        if (total == 0L) {
                            node.progress = 0f
                        } else {
                            node.progress = calcDownloadProgress(TagUtil.getOffset(task), total)
                        }
                        Log.i(TAG, "任务 ${task.id} 下载中，进度：${node.progress}")
                    }
                } else {
                    // With no tag status okdownload is asked, and its answer is saved so later
                    // calls take the stored-status branch above.
                    val dlStatus = StatusUtil.getStatus(task)
                    TagUtil.saveStatus(task, dlStatus.toString())
                    when (dlStatus) {
                        StatusUtil.Status.COMPLETED -> {
                            Log.i(TAG, "任务 ${task.id} 已成功下载完成  fileName:${task.filename} ")
                            node.status = 5
                        }

                        StatusUtil.Status.IDLE -> {
                            Log.i(TAG, "任务 ${task.id} 处于空闲状态  fileName:${task.filename} ")
                            node.status = 4
                        }

                        StatusUtil.Status.PENDING -> {
                            Log.i(TAG, "任务 ${task.id} 已添加到队列中，等待执行  fileName:${task.filename} ")
                            node.status = 4
                        }

                        StatusUtil.Status.RUNNING -> {
                            Log.i(TAG, "任务 ${task.id} 正在下载中  fileName:${task.filename} ")
                            node.status = 3 //已经已经被下载了
                            // Saves the breakpoint totals so the stored-status path can compute
                            // progress next time; without breakpoint info progress shows 0.
                            val span = StatusUtil.getCurrentInfo(task)
                            if (span != null) {
                                TagUtil.saveTotal(task, span.totalLength)
                                TagUtil.saveOffset(task, span.totalOffset)
                                node.progress = calcDownloadProgress(span.totalOffset, span.totalLength)
                            } else {
                                node.progress = 0f
                            }
                        }

                        else -> {
                            // Covers any remaining status; the chapter node gets 4, the same as
                            // idle and pending.
                            Log.i(TAG, "任务 ${task.id} 状态未知，可能下载完成但无法确定文件名  fileName:${task.filename} ")
                            node.status = 4
                        }
                    }
                }
                // Posted once the task URL is found, whichever branch set the node.
                LiveEventBus.get(UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE, ChooseChapterDownloadChildNode::class.java).post(node)
            }
        }

        // Same steps as the chapter block with second-page codes: 1 for completed, 2 for
        // downloading, and 0 for idle, pending or any other status.
        secondPageNodeMaps?.takeIf { it.isNotEmpty() }?.let { maps ->
            maps[task.url]?.let { node ->
                if (status != null) {
                    if (status == EndCause.COMPLETED.name) {
                        node.status = 1 //下载完成
                    } else {
                        node.status = 2 //下载中
                        val total = TagUtil.getTotal(task)
                        if (total == 0L) {
                            node.progress = 0f
                        } else {
                            node.progress = calcDownloadProgress(TagUtil.getOffset(task), total)
                        }
                        Log.i(TAG, "任务 ${task.id} 下载中，进度：${node.progress}")
                    }
                } else {
                    val dlStatus = StatusUtil.getStatus(task)
                    TagUtil.saveStatus(task, dlStatus.toString())
                    when (dlStatus) {
                        StatusUtil.Status.COMPLETED -> {
                            Log.i(TAG, "任务 ${task.id} 已成功下载完成  fileName:${task.filename} ")
                            node.status = 1
                        }

                        StatusUtil.Status.IDLE -> {
                            Log.i(TAG, "任务 ${task.id} 处于空闲状态  fileName:${task.filename} ")
                            node.status = 0
                        }

                        StatusUtil.Status.PENDING -> {
                            Log.i(TAG, "任务 ${task.id} 已添加到队列中，等待执行  fileName:${task.filename} ")
                            node.status = 0
                        }

                        StatusUtil.Status.RUNNING -> {
                            Log.i(TAG, "任务 ${task.id} 正在下载中  fileName:${task.filename} ")
                            node.status = 2 //下载中
                            val span = StatusUtil.getCurrentInfo(task)
                            if (span != null) {
                                TagUtil.saveTotal(task, span.totalLength)
                                TagUtil.saveOffset(task, span.totalOffset)
                                node.progress = calcDownloadProgress(span.totalOffset, span.totalLength)
                            } else {
                                node.progress = 0f
                            }
                        }

                        else -> {
                            Log.i(TAG, "任务 ${task.id} 状态未知，可能下载完成但无法确定文件名  fileName:${task.filename} ")
                            node.status = 0
                        }
                    }
                }
                LiveEventBus.get(UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE, AudioDownloadingSecondPageInfo::class.java).post(node)
            }
        }
    }

}
