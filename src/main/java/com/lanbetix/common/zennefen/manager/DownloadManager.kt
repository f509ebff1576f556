/*
 * Keeps a list of music downloads, runs at most five at a time, and saves each download's state to
 * the Room database so it can be rebuilt when the app starts again. Callers toggle, pause, resume
 * or remove a task, which changes the task's status and paused fields in memory, saves the
 * DownloadFile, and sends the task to downloadQueue. A polling loop started in init takes tasks
 * from the queue into taskBuffer and moves the oldest allowed ones into download(), which acquires
 * a permit from semaphore before starting the transfer. The paused field is set to 0 when a task
 * is paused and to 1 when it is resumed or started. taskCancelFlags marks URLs that were removed,
 * so later calls skip work and database writes for them.
 */
package com.lanbetix.common.zennefen.manager

import androidx.lifecycle.MutableLiveData
import com.lanbetix.common.zennefen.BaseApplicationManager.zennefenRoom
import com.lanbetix.common.zennefen.BaseApplicationManager.mBaseApp
import com.lanbetix.common.zennefen.net.bean.DownloadFile
import com.lanbetix.common.zennefen.net.bean.DownloadTask
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.Bus
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber

import com.lanbetix.common.zennefen.manager.addLocalMusic as addLocalMusicJob
import com.lanbetix.common.zennefen.manager.recheckCancel as recheckCancelJob
import com.lanbetix.common.zennefen.manager.showFinishToast as showFinishToastJob

class DownloadManager {

    internal val client = OkHttpClient()
    /**
     * Caps concurrent transfers at five; download() acquires a permit before it starts a task, so
     * the caller suspends while all five permits are held.
     */
    internal val semaphore = Semaphore(5) // 同时只能下载5个
    /**
     * A rendezvous channel has no buffer, so each send() suspends until the init loop receives it,
     * and that loop receives at most one task per 100 ms pass.
     */
    internal val downloadQueue = Channel<DownloadTask>(Channel.RENDEZVOUS)


    /**
     * Copy-on-write list, so iterating it in one coroutine while another adds or removes tasks
     * does not throw.
     */
    internal val downloadTaskList = CopyOnWriteArrayList<DownloadTask>()

    // 下载状态枚举
    enum class DownloadStatus(val STATU: Int) {
        // STATU is the integer stored in DownloadFile.status, and every status comparison in this
        // class uses it.
        IDLE(1),       // 空闲状态
        DOWNLOADING(2), // 正在下载（进入调度）
        PAUSED(3),      // 已暂停
        COMPLETED(4),   // 下载完成
        FAILED(5)       // 下载失败
    }


    // 任务取消标志
    internal val taskCancelFlags = mutableMapOf<String, Boolean>()

    /**
     * Posts true while any task has DOWNLOADING status; updateFloatDownloadShow sets it.
     */
    var floatDownloadShow = MutableLiveData<Boolean>()

    /**
     * Tasks taken from downloadQueue that are waiting for a free slot. The init loop, pause,
     * remove and clear all change it, and it holds at most one task per URL.
     */
    var taskBuffer = mutableListOf<DownloadTask>()

    // 初始化方法：在类的初始化块中监听下载队列的变化
    init {
        // 监听下载队列
        CoroutineScope(Dispatchers.IO).launch {
            // 监听数据库点击下载、恢复下载的数据，有则刷新下载列表
            val downloadList = zennefenRoom.downloadFileDao().getAllDownloadFile()

            // Rebuilds each saved record as a MusicType that has only a name, a cover and a URL,
            // putting the URL in file for video (isMp4 == 1) and in file_mp3 otherwise, so the
            // toggle path rebuilds the task.
            for (downloadFile in downloadList) {
                val musicType = if (downloadFile.isMp4 == 1) {
                    MusicType(
                        music_name = downloadFile.musicName,
                        cover = downloadFile.cover,
                        file = downloadFile.downloadUrl,
                    )
                } else {
                    MusicType(
                        music_name = downloadFile.musicName,
                        cover = downloadFile.cover,
                        file_mp3 = downloadFile.downloadUrl,
                    )
                }
                // toggleDownload switches to the Main dispatcher before working, so this loop only
                // schedules the restore and does not wait for it.
                toggleDownload(musicType, downloadFile.isMp4 == 1)
            }
            val taskBufferTemp = mutableListOf<DownloadTask>()
            val downloadingTaskTemp = mutableListOf<DownloadTask>()
            while (true) {
                try {
                    // Checking isEmpty first keeps receive() from suspending, so the slot-filling
                    // step below still runs on every pass even when nothing is queued.
                    if (!downloadQueue.isEmpty) {
                        val task = downloadQueue.receive()
                        // Looks up the saved record for the received URL. A task is buffered only
                        // if that record still exists, the task is still in downloadTaskList, and
                        // it is not paused.
                        val downloadFile =
                            zennefenRoom.downloadFileDao().getAllDownloadFile().sortedBy {
                                it.createTime
                            }.find { it.downloadUrl == task.downloadFile.downloadUrl }

                        val matchingElement = downloadTaskList.firstOrNull {
                            it.downloadFile.downloadUrl == task.downloadFile.downloadUrl
                        }

                        // A task that fails this check is dropped, not buffered, so it starts
                        // again only if it is sent to the queue again.
                        if(downloadFile != null && matchingElement != null && matchingElement.isPause == false)
                            if(!taskBuffer.any { it.downloadFile.downloadUrl == task.downloadFile.downloadUrl }) {
                                // 可以下载
                                // 放入缓存
                                taskBuffer.add(task)
                            }
                    }

                    // 检查并发数是否低于限制，并下载未下载完成和未暂停的文件
                    if (getActiveDownloadCount() < 5 && taskBuffer.size > 0) {
                        // 1. 查找 paused = 1 的文件，并按 savedTime 排序
                        val pausedFiles =
                            zennefenRoom.downloadFileDao().getAllDownloadFile().filter { it.paused == 1 }
                                .sortedBy { it.createTime }

                        // 2. 正在下载的链接
                        val downloadingUrls = downloadTaskList
                            .filter { task -> task.downloadFile.status == DownloadStatus.DOWNLOADING.STATU }
                            .map { task -> task.downloadFile.downloadUrl }

                        // 3. 排除正在下载的文件，补充数量，使总数达到 5
                        val downloadFiles = pausedFiles
                            .filter { !downloadingUrls.contains(it.downloadUrl) }
                            .take(5 - getActiveDownloadCount())

                        // 4. 获取缓存中对应的任务
                        val additionalTasks = taskBuffer
                            .filter { downloadFiles.contains(it.downloadFile) }
                            .toMutableList()

                        // 5. 下载未暂停的任务并移出缓存
                        additionalTasks.forEach {
                            // isPause is checked again because pauseAll sets it at once, possibly
                            // after the task was buffered. Example: with 3 active, saved records
                            // A,B,C,D have paused == 1 and A is downloading, so B and C are picked
                            // and started if buffered and not paused.
                            if (!it.isPause) {
                                // download() can suspend on the semaphore, which holds up this
                                // whole loop, including receiving from the queue, until a permit
                                // is free.
                                download(it)
                                taskBuffer.remove(it)
                            }
                        }
                    }
                    // If an exception is thrown above, this delay is skipped, so the next pass
                    // starts at once.
                    delay(100)
                } catch (e: Exception) {
                    // Any failure is only printed and the loop keeps going, so one bad pass does
                    // not stop scheduling.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the live backing list itself, not a copy.
     */
    fun getDownloadTask(): List<DownloadTask> {
        return downloadTaskList
    }

    /**
     * 更新下载状态显示
     */
    internal fun updateFloatDownloadShow() {
        // postValue is used so this can be called from IO coroutines as well as Main.
        val hasAnyDownloading = hasActiveDownloads()
        floatDownloadShow.postValue(hasAnyDownloading)
    }

    /**
     * 切换下载/暂停
     */
    fun toggleDownload(
        musicType: MusicType,
        isMp4: Boolean,
        success: (() -> Unit)? = null,
        fail: (() -> Unit)? = null,
        progress: ((Int) -> Unit)? = null,
        paused: ((Boolean) -> Unit)? = null,
        downloadSize: ((String, String, String, Int) -> Unit)? = null
    ) {
        // toggleDownloadOnIo receives the same arguments, with fail and success swapped in
        // position.
        CoroutineScope(Dispatchers.Main).launch {
            toggleDownloadOnIo(isMp4, musicType, fail, success,
                progress, paused, downloadSize)
        }
    }

    /**
     * Decides what to do with a task already in the list from its current status: pause it, queue
     * it again, or rebuild it.
     */
    internal suspend fun handleExistingTask(
        musicType: MusicType,
        isMp4: Boolean,
        existingTask: DownloadTask,
        fileName: String,
        success: (() -> Unit)? = null,
        fail: (() -> Unit)? = null,
        progress: ((Int) -> Unit)? = null,
        paused: ((Boolean) -> Unit)? = null,
        downloadSize: ((String, String, String, Int) -> Unit)? = null
    ) {
        when (existingTask.downloadFile.status) {
            DownloadStatus.DOWNLOADING.STATU, DownloadStatus.IDLE.STATU -> {
                // 如果任务正在下载或待下载，则暂停
                Timber.e("暂停下载：${existingTask.downloadFile.musicName}")
                // Cancelling the HTTP call stops a transfer in progress; for an IDLE task call may
                // still be null.
                existingTask.call?.cancel() // 尝试取消任务
                existingTask.isPause = true
                existingTask.downloadFile.paused = 0
                existingTask.downloadFile.status = DownloadStatus.PAUSED.STATU
                paused?.invoke(true)
                refreshDownloadFile(existingTask.downloadFile)
                // Removing it from taskBuffer keeps the scheduler from starting a task that has
                // just been paused.
                taskBuffer.remove(existingTask)
                updateFloatDownloadShow()
            }
            DownloadStatus.PAUSED.STATU, DownloadStatus.FAILED.STATU -> {
                // 如果任务已暂停或失败，则恢复下载
                Timber.e("恢复下载：${existingTask.downloadFile.musicName}")
                existingTask.isPause = false
                existingTask.downloadFile.paused = 1
                existingTask.downloadFile.status = DownloadStatus.IDLE.STATU
                paused?.invoke(false)
                refreshDownloadFile(existingTask.downloadFile)
                updateFloatDownloadShow()
                // send is last because it suspends until the loop receives, so the state and
                // database write are already done before the scheduler sees the task.
                downloadQueue.send(existingTask)
            }
            else -> {
                // 其他状态：移除并重新添加
                val index = downloadTaskList.indexOf(existingTask)
                // Any other status, such as COMPLETED, rebuilds the task at its old index. If
                // indexOf returned -1, the new task is added at the end.
                downloadTaskList.remove(existingTask)
                addNewDownloadTask(musicType, isMp4, fileName, index, success,
                    fail, progress, paused, downloadSize)
            }
        }
    }

    /**
     * Creates a fresh DownloadFile and DownloadTask from musicType and adds it to the list in IDLE
     * status. insertIndex -1 means add it at the end.
     */
    internal fun addNewDownloadTask(
        musicType: MusicType,
        isMp4: Boolean,
        fileName: String,
        insertIndex: Int = -1,
        success: (() -> Unit)? = null,
        fail: (() -> Unit)? = null,
        progress: ((Int) -> Unit)? = null,
        paused: ((Boolean) -> Unit)? = null,
        downloadSize: ((String, String, String, Int) -> Unit)? = null
    ) {
        // 创建下载任务
        val downloadFile = DownloadFile(
            downloadUrl = (if (isMp4) musicType.file else musicType.file_mp3)!!,
            createTime = System.nanoTime(),
            id = musicType.music_id,
            author = musicType.author,
            musicName = musicType.music_name,
            cover = musicType.cover,
            filePath = fileName,
            isMp4 = if (isMp4) 1 else 0,
            price_type = musicType.price_type,
            is_buy = musicType.is_buy
        )

        // The second argument is isPause, so the new task starts unpaused and the paused callback
        // below gets false.
        val downloadTask = DownloadTask(downloadFile,
            false,
            musicType.type,
            success = success,
            fail = fail,
            progress = progress,
            paused = paused,
            downloadSize = downloadSize)

        downloadTask.downloadFile.status = DownloadStatus.IDLE.STATU
        downloadTask.paused?.invoke(downloadTask.isPause)

        // 插入任务
        if (insertIndex != -1) {
            downloadTaskList.add(insertIndex, downloadTask)
        } else {
            downloadTaskList.add(downloadTask)
        }

        // 加入下载队列
        CoroutineScope(Dispatchers.IO).launch {
            // Calls the suspend overload that takes a DownloadTask, on IO, so this method returns
            // without waiting for it.
            addNewDownloadTask(downloadTask)
        }
    }

    internal suspend fun download(task: DownloadTask) {
        // A URL flagged as cancelled by a remove or clear never takes a permit or starts.
        if (recheckCancel(task)) return
        semaphore.acquire() // 控制并发
        Timber.e("开始下载:${task.downloadFile.downloadUrl}")
        // 设置下载状态
        task.downloadFile.status = DownloadStatus.DOWNLOADING.STATU
        task.downloadFile.paused = 1
        withContext(Dispatchers.Main) {
            showFloatDownload()
        }

        // The transfer runs in its own coroutine so download() returns and the scheduling loop can
        // go on.
        CoroutineScope(Dispatchers.IO).launch {
            startDownloadTask(task)
        }
    }

    internal fun addLocalMusic(file: File, task: DownloadTask) {
        CoroutineScope(Dispatchers.IO).launch {
            addLocalMusicJob(task, file)
        }
    }

    internal fun recheckCancel(task: DownloadTask): Boolean {
        // Only an explicit true counts; a URL with no entry returns false.
        if (taskCancelFlags[task.downloadFile.downloadUrl] == true) {
            Timber.e("下载取消")
            CoroutineScope(Dispatchers.IO).launch {
                recheckCancelJob(task)
            }
            return true
        }
        return false
    }

    internal fun refreshDownloadFile(downloadFile: DownloadFile) {
        // 更新 downloadFile
        CoroutineScope(Dispatchers.IO).launch {
            // Writes only when the URL has an entry set to false; a missing entry gives null, so
            // nothing is saved for it.
            if (taskCancelFlags[downloadFile.downloadUrl] == false) {

                val downloadFileDao = zennefenRoom.downloadFileDao()
                // Saves the record passed in, with the status and paused values the caller has
                // just set.
                downloadFileDao.addDownloadFile(downloadFile)
            }
        }
    }

    internal fun showFinishToast() {
        // 如果没有下载了，显示全部下载完成
        if ( getDownloadTask().isEmpty())
        // This launch is the body of the if above, so the toast job runs only when the task list
        // is empty.
        CoroutineScope(Dispatchers.Main).launch {
            showFinishToastJob()
        }
    }

    fun getFileSize(url: String): Float {
        // Uses the first task with this URL and returns 0f when no task matches.
        val element = downloadTaskList.firstOrNull { it.downloadFile.downloadUrl == url }
        return element?.downloadFile?.totalSizeMB ?: 0f
    }

    fun getDownloadedSize(url: String): Float {
        val element = downloadTaskList.firstOrNull { it.downloadFile.downloadUrl == url }
        return element?.downloadFile?.downloadedSizeMB ?: 0f
    }

    fun getDownloadSpeed(url: String): Float {
        val element = downloadTaskList.firstOrNull { it.downloadFile.downloadUrl == url }
        return element?.downloadFile?.downloadSpeedKBps ?: 0f
    }

    fun isDownloading(url: String): Boolean {
        // The task list is searched in place, so queued tasks in the channel are left untouched.
        var result: Boolean = false
        // 遍历下载任务列表，查找匹配的任务
        for (task in downloadTaskList) {
            // Only DOWNLOADING counts; IDLE tasks waiting in the buffer or channel return false.
            if (task.downloadFile.downloadUrl == url
                && task.downloadFile.status == DownloadStatus.DOWNLOADING.STATU
            ) {
                // 找到了匹配的任务
                result = true
                break
            }
        }
        return result
    }

    fun pauseDownload(url: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // 遍历下载中任务队列，查找匹配的下载链接
            downloadTaskList.forEach { task ->
                if (task.downloadFile.downloadUrl == url
                    && task.downloadFile.status == DownloadStatus.DOWNLOADING.STATU ) {
                    // 找到了匹配的任务

                    task.downloadFile.paused = 0
                    // Only the first DOWNLOADING task with this URL changes, and only in memory:
                    // the call is not cancelled and nothing is saved here.
                    task.downloadFile.status = DownloadStatus.PAUSED.STATU
                    task.paused?.invoke(true)
                    updateFloatDownloadShow()
                    return@launch
                }
            }
        }
    }

    fun resumeDownload(url: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // 遍历暂停任务队列，查找匹配的下载链接
            val task = downloadTaskList.find { it.downloadFile.downloadUrl == url
                    // 已经暂停或未在下载中
                    && it.downloadFile.paused == 0
            }

            // Picks the first task with this URL whose paused is 0 and sets it to DOWNLOADING. It
            // calls download() directly, skipping the queue and the slot check in the init loop.
            task?.let {
                // 找到了匹配的任务
                it.downloadFile.paused = 1
                it.downloadFile.status = DownloadStatus.DOWNLOADING.STATU
                task.paused?.invoke(false)
                updateFloatDownloadShow()
                download(it)
            }
        }
    }

    /**
     * Sets isPause on every task at once, so the scheduler skips them even before the coroutine
     * below updates their status.
     */
    fun pauseAll() {
        // 1. 立即更新内存状态
        downloadTaskList.forEach { task ->
            task.isPause = true // 立即更新内存中的状态
        }

        // 2. 异步处理数据库操作
        CoroutineScope(Dispatchers.IO).launch {
            // 遍历任务列表，暂停下载中和等待中的任务
            downloadTaskList.forEach { task ->
                // 暂停下载中的任务
                if (task.downloadFile.status == DownloadStatus.DOWNLOADING.STATU
                    || task.downloadFile.status == DownloadStatus.IDLE.STATU) {
                    // Only DOWNLOADING and IDLE tasks are cancelled and saved as PAUSED. Every
                    // task is still taken out of taskBuffer.
                    task.call?.cancel() // 尝试取消任务
                    task.downloadFile.paused = 0
                    task.downloadFile.status = DownloadStatus.PAUSED.STATU
                    refreshDownloadFile(task.downloadFile)
                    task.paused?.invoke(true)
                }
                // Removing each task from the buffer keeps the loop from starting tasks that were
                // buffered before this pause.
                taskBuffer.remove(task)
            }
            updateFloatDownloadShow()
        }
        Timber.e("全部下载已暂停")
    }


    /**
     * Clears isPause on every task at once, then queues the tasks again in order of createTime.
     */
    fun resumeAll() {
        // 1. 立即更新内存状态
        downloadTaskList.forEach { task ->
            task.isPause = false // 立即更新内存中的状态
        }

        // 2. 异步处理数据库操作
        CoroutineScope(Dispatchers.IO).launch {
            // 按 savedTime 升序排序
            if (downloadTaskList.size > 1) {
                // Sorting first means the tasks are sent in the order they were created, since the
                // loop receives them one at a time.
                downloadTaskList.sortBy {
                    it.downloadFile.createTime
                }
            }

            // 遍历任务列表，恢复暂停、失败和空闲的任务
            downloadTaskList.forEach { task ->
                // 已经暂停和失败的文件，异步更新状态
                if (task.downloadFile.status == DownloadStatus.PAUSED.STATU
                    || task.downloadFile.status == DownloadStatus.FAILED.STATU
                ) {
                    // A PAUSED or FAILED task is queued again only if its paused is still 0.
                    if (task.downloadFile.paused == 0) {
                        task.downloadFile.status = DownloadStatus.IDLE.STATU
                        task.downloadFile.paused = 1
                        refreshDownloadFile(task.downloadFile)
                        // Each send waits for the loop to receive the task, so resuming n tasks
                        // takes about n passes of 100 ms.
                        downloadQueue.send(task)
                    }
                } else if (task.downloadFile.status == DownloadStatus.IDLE.STATU) {
                    // IDLE tasks are saved with paused = 1, which makes them eligible for the
                    // saved-record filter in the scheduler.
                    task.downloadFile.paused = 1
                    refreshDownloadFile(task.downloadFile)

                    // 只发送到队列
                    downloadQueue.send(task)
                }
            }
        }

        Timber.e("全部下载已继续")
    }

    /**
     * Removes every task with this URL, its local file, its database row and any buffered entry,
     * then tells listeners to refresh.
     */
    fun removeDownloadTask(downloadFile: DownloadFile) {
        CoroutineScope(Dispatchers.IO).launch {
            // 标记任务已取消
            taskCancelFlags[downloadFile.downloadUrl] = true

            // 从任务列表中移除
            downloadTaskList.removeAll { task ->
                task.downloadFile.downloadUrl == downloadFile.downloadUrl
            }

            // 删除本地文件
            val file = File(mBaseApp.filesDir, downloadFile.filePath)
            // The path is taken relative to the app's filesDir, the same base that
            // clearAllDownloadTasks uses.
            if (file.exists()) {
                file.delete()
            }

            // 从数据库中删除
            zennefenRoom.downloadFileDao().deleteDownloadFileByUrl(downloadFile.downloadUrl)

            // Cleared after the database delete, so even if the loop buffered this URL, it drops
            // it once the saved record is gone.
            taskBuffer.removeAll { it.downloadFile.downloadUrl == downloadFile.downloadUrl }
            // Listeners on "refresh_download" are told to reload after the list and database have
            // changed.
            Bus.post<Boolean>("refresh_download", true)
            updateFloatDownloadShow()
        }
    }

    // 一键清空所有下载任务
    fun clearAllDownloadTasks() {
        // Only URLs that already have an entry in taskCancelFlags are marked cancelled; URLs with
        // no entry stay unmarked.
        CoroutineScope(Dispatchers.IO).launch {
            // 标记所有任务为已取消
            taskCancelFlags.forEach { (url, _) ->
                taskCancelFlags[url] = true
            }

            // 清空下载任务列表
            downloadTaskList.clear()

            // 删除所有本地文件
            val downloadFileDao = zennefenRoom.downloadFileDao()
            // Files are listed from the database before the records are deleted, because their
            // paths come only from those records.
            val allDownloadFiles = downloadFileDao.getAllDownloadFile()
            allDownloadFiles.forEach { downloadFile ->
                val file = File(mBaseApp.filesDir, downloadFile.filePath)
                if (file.exists()) {
                    file.delete()
                }
            }

            // 清空数据库中的下载记录
            zennefenRoom.downloadFileDao().deleteAllDownloadFile()

            // Clears the buffer so the loop cannot start tasks whose records are gone.
            taskBuffer.clear()
            updateFloatDownloadShow()

            // Listeners reload only after the list, files and database are all cleared.
            Bus.post<Boolean>("refresh_download", true)
        }
    }

    // 辅助方法：提取文件扩展名
    fun extractFileExtension(url: String): String? {
        // The greedy .* matches up to the last dot, and \w+ must run to the end of the string:
        // "a/song.mp3" gives "mp3", "x.mp3?v=1" gives null.
        val regex = Regex(".*\\.(\\w+)$")
        val matchResult = regex.find(url)
        return matchResult?.groups?.get(1)?.value
    }

    // 获取当前并发下载数量
    fun getActiveDownloadCount(): Int {
        // Counts only DOWNLOADING tasks; IDLE tasks waiting in the queue or buffer are not counted
        // toward the limit of five.
        return downloadTaskList.count {
            it.downloadFile.status == DownloadStatus.DOWNLOADING.STATU
        }
    }

    // 获取总任务数量
    fun getTotalDownloadCount(): Int {
        // Counts every task in the list whatever its status, including paused, failed and
        // completed ones.
        return downloadTaskList.size
    }

    // 检查是否有下载中的任务
    fun hasActiveDownloads(): Boolean {
        // Gives the same result as getActiveDownloadCount() > 0.
        return downloadTaskList.any {
            it.downloadFile.status == DownloadStatus.DOWNLOADING.STATU
        }
    }
}
