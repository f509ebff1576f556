/*
 * Background work that cancels downloads for a list of URLs and then deletes their stored download
 * records. It reads "urls" and "downloadDir" from the input data and builds one DownloadTask per
 * URL. Each task uses the URL's mp3 file name as a fixed name. It cancels all the tasks in one
 * call, then removes the matching rows through the audio download DAO. Missing input or unexpected
 * errors fail the work, while an IOException asks WorkManager to retry.
 */
package com.example.sadas.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.sadas.ext.mp3FileName
import com.example.sadas.room.SadaDatabase
import com.liulishuo.okdownload.DownloadTask
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteDownloadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val urls = inputData.getStringArray("urls")?.toList()
                ?: return Result.failure()
            val downloadDir = inputData.getString("downloadDir")
                ?: return Result.failure()
            // An empty list leaves nothing to cancel or delete, so it counts as success and skips
            // the IO block.
            if (urls.isEmpty()) {
                return Result.success()
            }

            withContext(Dispatchers.IO) {
                // Filename-from-response is off, so each task's target file is fixed by the
                // directory and the mp3 name.
                urls.map mapper@{ url ->
                    DownloadTask.Builder(
                        url,
                        downloadDir,
                        url.mp3FileName()
                    ).setFilenameFromResponse(false)
                        .build()
                }.also { tasks ->
                    DownloadTask.cancel(
                        tasks.toTypedArray()
                    )

                    // Rows are deleted only after the cancel call returns, still on the IO
                    // dispatcher.
                    SadaDatabase.getInstance().audioDownloadDao()
                        .deleteByUrlsAndSubCount(urls)
                }
            }
            return Result.success()
        } catch (ex: IOException) {
            ex.printStackTrace()
            // An IOException is treated as temporary, so the work is rerun later. Other exceptions
            // end it as failed.
            return Result.retry()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
            return Result.failure()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return Result.failure()
        }
    }
}
