/*
 * Queues, stops, resumes and deletes audio downloads through okdownload, keeping the Room download
 * table and a remaining-task count in step with the download queue. Every entry point builds
 * DownloadTask objects from a URL, the shared download directory and a file name, binds them to
 * the shared context builder, and enqueues them with a listener bunch. Work that touches the
 * database runs on the IO dispatcher in GlobalScope. Batch adds and deletes go through unique
 * WorkManager jobs: adds pass their nodes through a companion list guarded by mutexOnAddTask, and
 * deletes pass URLs as input data. The init block configures the queue once and marks each
 * completed task in the database.
 */
package com.example.sadas.download

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication.Companion.application
import com.example.sadas.SadaApplication.Companion.downloadDir
import com.example.sadas.download.dao.DownloadEntity
import com.example.sadas.download.listener.QueueListener3
import com.example.sadas.download.model.ChooseChapterDownloadChildNode
import com.example.sadas.ext.checkMemory
import com.example.sadas.ext.checkWifi
import com.example.sadas.ext.mp3FileName
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.mapper
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.listener.DownloadListenerBunch
import com.liulishuo.okdownload.kotlin.listener.createDownloadContextListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Being an object, its init block runs on first access, so the queue settings and listeners exist
 * before any method here builds or enqueues a task.
 */
object SadaDownloadManager {
    internal val listener: QueueListener3
    private val queueSet: DownloadContext.QueueSet
    /**
     * Serializes the database writes made when a task completes, so completions that arrive close
     * together are written one at a time.
     */
    internal val mutexOnQueueTaskEnd: Mutex
    /**
     * Guards DownloadWorker.tasks across the producer in addTasks and the worker that drains it.
     */
    internal val mutexOnAddTask: Mutex
    /**
     * Shared builder that every new task is bound to with bindSetTask before it is enqueued, in
     * each add and resume path.
     */
    internal lateinit var builder: DownloadContext.Builder
    private lateinit var context: DownloadContext
    internal var queueAttachListener: QueueAttachListener? = null
    /**
     * Combined listener passed to every enqueue call here, so queue-level and per-task callbacks
     * both fire for each task.
     */
    internal lateinit var listenerBunch: DownloadListenerBunch

    fun addTask(entity: DownloadEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            val downloadDao = SadaDatabase.getInstance().audioDownloadDao()
            // The entity is persisted before its remaining count is read, so the count read
            // further down already includes it.
            downloadDao.updateWithQueueCount(
                entity
            )
            // A non-empty urlDownloadExpire wins; with an empty one the plain entity.url is
            // downloaded instead.
            val urlDownloadExpire =
                if (entity.urlDownloadExpire.isNotEmpty()) {
                    entity.urlDownloadExpire
                } else {
                    entity.url
                }
            LogHelper.e("下载的 url: $urlDownloadExpire")
            val task: DownloadTask =
                DownloadTask.Builder(
                    urlDownloadExpire,
                    downloadDir.absolutePath,
                    entity.fileName,
                )
                    .setFilenameFromResponse(false)
                    // One connection a task: okdownload 1.0.7's multi-block writer indexes its stream map past its end once a
                    // block closes (SparseArray throws on Android 10+), its sync stops and a file of 1 MB or more ends in error.
                    .setConnectionCount(1)
                    .build()
            // Listener state and context binding are set up before enqueue, so callbacks from the
            // new run find the task already registered.
            listener.resetInfo(task)
            builder.bindSetTask(task)
            val queueCount = downloadDao.getRemainTaskCount()
            queueAttachListener?.setRemainCount(queueCount)
            DownloadTask.enqueue(arrayOf(task), listenerBunch)
        }
    }

    fun addTasks(nodes: List<ChooseChapterDownloadChildNode>) {
        GlobalScope.launch(Dispatchers.IO) {
            // APPEND_OR_REPLACE chains this request after unfinished work with the same name, or
            // replaces the chain if it failed or was cancelled. An appended worker may then find
            // the list already drained.
            mutexOnAddTask.withLock {
                // The worker reads this shared companion list rather than input data, so nodes are
                // appended under the mutex before the unique work is queued; the worker takes them.
                DownloadWorker.tasks.addAll(nodes)
                val downloadTaskRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                    .build()
                WorkManager.getInstance(application)
                    .enqueueUniqueWork(
                        "AddAudioDownloadTask",
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        downloadTaskRequest
                    )
            }
        }
    }

    fun stopSingleTask(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Rebuilds the task from the URL, the download directory and the name mp3FileName
            // derives. Cancelling it relies on okdownload matching the running task by these same
            // values.
            val fileName = mp3FileName(url)
            val task: DownloadTask =
                DownloadTask.Builder(url, downloadDir.absolutePath, fileName)
                    .setFilenameFromResponse(false)
                    .build()
            task.cancel()
        }
    }

    fun stopTasks(urls: List<String>) {
        // An empty list returns before any coroutine is launched.
        if (urls.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val tasks = ArrayList<DownloadTask>(urls.size)
            for (url in urls) {
                val filename = mp3FileName(url)
                val task =
                    DownloadTask
                        .Builder(url, downloadDir.absolutePath, filename)
                        .setFilenameFromResponse(false)
                        .build()
                tasks.add(task)
            }
            // All tasks are cancelled in one call rather than one at a time.
            DownloadTask.cancel(tasks.toTypedArray())
        }
    }

    fun deleteTasks(urls: List<String>) {
        if (urls.isEmpty()) {
            return
        }
        // Both values travel as work input data, since DeleteDownloadWorker receives no other
        // reference to them.
        val data =
            workDataOf("urls" to urls.toTypedArray(), "downloadDir" to downloadDir.absolutePath)
        val deleteDownloadTaskRequest = OneTimeWorkRequest.Builder(DeleteDownloadWorker::class.java)
            .setInputData(data)
            .build()
        WorkManager.getInstance(application)
            .enqueueUniqueWork(
                "DeleteAudioDownloadTask",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                deleteDownloadTaskRequest
            )
    }

    fun resumeSingleTask(url: String, totalSize: Long) {
        // Runs only when there is a top activity and both the storage check against totalSize and
        // the Wi-Fi check pass their callbacks. Otherwise nothing is resumed.
        SadaActivityManager.getTopActivity()?.checkMemory(totalSize) {
            SadaActivityManager.getTopActivity()?.checkWifi {
                GlobalScope.launch(Dispatchers.IO) {
                    val fileName = mp3FileName(url)
                    val task: DownloadTask =
                        DownloadTask.Builder(url, downloadDir.absolutePath, fileName)
                            .setFilenameFromResponse(false)
                            .setConnectionCount(1)
                            .build()
                    val downloadDao = SadaDatabase.getInstance().audioDownloadDao()
                    // The status is written before the remaining count is queried, so the count
                    // reflects this URL.
                    downloadDao.updateTaskStatusByUrl(url, 0)
                    listener.resetInfo(task)
                    builder.bindSetTask(task)
                    // The count query runs only when a queue listener exists to receive it.
                    queueAttachListener?.run {
                        val queueCount = downloadDao.getRemainTaskCount()
                        setRemainCount(queueCount)
                    }
                    task.enqueue(listenerBunch)
                }
            }
        }
    }

    fun resumeTasks(urls: List<String>) {
        if (urls.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // Each task is registered with the listener and builder as it is built. The database
            // status for all URLs is then set in one call before the whole array is enqueued.
            val tasks: MutableList<DownloadTask> = ArrayList(urls.size)
            for (url in urls) {
                val fileName = mp3FileName(url)
                val task: DownloadTask =
                    DownloadTask.Builder(url, downloadDir.absolutePath, fileName)
                        .setFilenameFromResponse(false)
                        .setConnectionCount(1)
                        .build()
                listener.resetInfo(task)
                builder.bindSetTask(task)
                tasks.add(task)
            }
            val downloadDao = SadaDatabase.getInstance().audioDownloadDao()
            downloadDao.updateTaskStatusByUrls(urls, 0)
            queueAttachListener?.run {
                val queueCount = downloadDao.getRemainTaskCount()
                setRemainCount(queueCount)
            }
            DownloadTask.enqueue(tasks.toTypedArray(), listenerBunch)
        }
    }

    class DownloadWorker(
        context: Context,
        workerParams: WorkerParameters,
    ) : CoroutineWorker(context, workerParams) {

        companion object {
            /**
             * Shared by every worker run; read and written only under mutexOnAddTask.
             */
            val tasks: MutableList<ChooseChapterDownloadChildNode> = ArrayList()
        }

        override suspend fun doWork(): Result {
            try {
                withContext(Dispatchers.IO) {
                    // Copying and then clearing under the lock leaves nodes added during this run
                    // for the next appended worker instead of losing or duplicating them.
                    val batch = mutexOnAddTask.withLock {
                        ArrayList(tasks).also { tasks.clear() }
                    }
                    // An appended worker whose nodes were already taken by an earlier run ends
                    // here and still returns success.
                    if (batch.isEmpty()) return@withContext
                    val downloadEntities = ArrayList<DownloadEntity>()
                    val newTasks = ArrayList<DownloadTask>(batch.size)
                    for (chapter in batch) {
                        val filename = mp3FileName(chapter.data.resourceUrl)
                        val task =
                            DownloadTask.Builder(
                                chapter.data.resourceUrl,
                                downloadDir.absolutePath,
                                filename
                            )
                                .setFilenameFromResponse(false)
                                .setConnectionCount(1)
                                .build()
                        listener.resetInfo(task)
                        builder.bindSetTask(task)
                        // The entity is built from the same file name used for the task, so
                        // database rows and files share names.
                        val downloadEntity = chapter.data.mapper(filename, chapter.endStatus, chapter.isLast)
                        downloadEntities.add(downloadEntity)
                        newTasks.add(task)
                    }
                    val downloadDao = SadaDatabase.getInstance().audioDownloadDao()
                    // All rows are written in one call before the count is read and the tasks are
                    // enqueued.
                    downloadDao.updateWithQueueCount(downloadEntities)
                    queueAttachListener?.run {
                        val queueCount = downloadDao.getRemainTaskCount()
                        setRemainCount(queueCount)
                    }
                    DownloadTask.enqueue(newTasks.toTypedArray(), listenerBunch)
                }
                return Result.success()
            } catch (e: Exception) {
                LogHelper.e("e:${e.message}")
                e.printStackTrace()
                return Result.failure()
            }
        }
    }

    init {
        queueSet = DownloadContext.QueueSet()
        listener = QueueListener3()
        mutexOnQueueTaskEnd = Mutex()
        mutexOnAddTask = Mutex()
        // Progress callbacks are spaced at least 500 ms apart and delivered on the UI thread.
        // Already completed tasks pass straight through, buffers sync every 2000 ms or 64 KiB, and
        // reads use 4096-byte chunks.
        queueSet.setParentPathFile(downloadDir)
            .setMinIntervalMillisCallbackProcess(500)
            .setPassIfAlreadyCompleted(true)
            .setWifiRequired(false)
            .setSyncBufferIntervalMillis(2000)
            .setSyncBufferSize(64 * 1024)
            .setReadBufferSize(4096)
            .setAutoCallbackToUIThread(true)
        // This is a global okdownload setting: at most one task downloads at a time across the
        // whole process.
        DownloadDispatcher.setMaxParallelRunningCount(1)
        builder = queueSet.commit()
        context = builder.build()
        queueAttachListener = QueueAttachListener(context, createDownloadContextListener(
            {
                _, task, _, _, _ ->
                // Record a completed task as finished in the database
                if (StatusUtil.getStatus(task) === StatusUtil.Status.COMPLETED) {
                    GlobalScope.launch(Dispatchers.IO) {
                        mutexOnQueueTaskEnd.withLock {
                            val downloadDao = SadaDatabase.getInstance().audioDownloadDao()
                            downloadDao.updateTaskAndAddFinishedCount(
                                task.url,
                                1,
                                100f
                            )
                        }
                    }
                }
            }, {
            Log.i("QueueListener3", "onQueueEnd")
        }), 0)
        // Listeners are called in append order, so the queue listener sees each callback before
        // QueueListener3.
        listenerBunch = DownloadListenerBunch.Builder()
            .append(queueAttachListener)
            .append(listener)
            .build()
    }
}
