/*
 * Stores per-episode audio download rows in audio_download and keeps two counters, queued and
 * finished, in the row with id 1 of audio_download_task_count. Rows are looked up by url, by
 * albumAudioSetId or by albumId, and the status code decides which query returns a row. The
 * transactional default methods pair each row write with a counter change: enqueueing adds to
 * queueTaskCount, completing adds to finishedTaskCount, and deleting subtracts from
 * queueTaskCount. Both counters return to zero when a batch is done. ensureTaskCountInitialized
 * has to run before the counters are used, because the counter UPDATE statements change nothing
 * while the id 1 row is missing.
 */
package com.example.sadas.download.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/** status: 0 waiting, 1 done, 2 downloading, 3 failed, 4 stopped (as the workers and screens write it). */
@Dao
interface AudioDownloadDao {
    /**
     * Both ids must match, and the result is null when no row does.
     */
    @Query("SELECT * FROM audio_download WHERE albumId = :albumId AND albumAudioSetId  = :albumSubSetId")
    suspend fun getDownloadTask(albumId: String, albumSubSetId: String): DownloadEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(entities: DownloadEntity)

    /**
     * Sets updatedAt to the current Unix time in seconds as computed by SQLite, and does so on
     * every row carrying this url.
     */
    @Query("UPDATE audio_download SET status = :status, progress = :progress, updatedAt = strftime('%s', 'now') WHERE url = :url")
    suspend fun updateTaskStatusByUrl(url: String, status: Int, progress: Float)

    /**
     * Does the same as the three-argument form but leaves progress untouched.
     */
    @Query("UPDATE audio_download SET status = :status, updatedAt = strftime('%s', 'now') WHERE url = :url")
    suspend fun updateTaskStatusByUrl(url: String, status: Int)

    /**
     * This matches every row with the given albumAudioSetId, whatever its albumId. It writes
     * fileStatus and the three raw columns together.
     */
    @Query("UPDATE audio_download SET fileStatus = :fileStatus,rawDownloadAudio = :urlDownloadExpire ,rawFileSizeDownload = :fileSizeDownloadExpire,rawDurationDownload=:durationDownloadExpire WHERE albumAudioSetId = :albumSubSetId")
    suspend fun updateTaskFileStatusById(
        albumSubSetId: String,
        fileStatus: Int,
        urlDownloadExpire: String,
        fileSizeDownloadExpire: Long,
        durationDownloadExpire: Long
    )

    /**
     * Leaves the three raw columns as they are and, like the longer form, matches rows in every
     * album.
     */
    @Query("UPDATE audio_download SET fileStatus = :fileStatus WHERE albumAudioSetId = :albumSubSetId")
    suspend fun updateTaskFileStatusById(albumSubSetId: String, fileStatus: Int)

    /**
     * Skips downloading (2) and stopped (4) rows and lists the oldest update first.
     */
    @Transaction
    @Query("SELECT * FROM audio_download WHERE albumId = :mediaId AND  status IN (0, 1, 3)  ORDER BY updatedAt ASC")
    suspend fun getByAlbumIdAndStatus(mediaId: String): List<DownloadEntity>

    @Query("SELECT * FROM audio_download WHERE albumId = :albumId AND  status = 1 ORDER BY timestamp DESC")
    suspend fun getDownloadsAlreadyFinishedByAlbum(albumId: String): List<DownloadEntity>

    /**
     * Unlike getUnCompletedTasks, this includes stopped rows.
     */
    @Query("SELECT * FROM audio_download WHERE albumId = :albumId AND  status IN (0, 2, 3, 4)  ORDER BY timestamp DESC")
    suspend fun getDownloadsNotFinishedByAlbum(albumId: String): List<DownloadEntity>

    /**
     * Returns at most ten waiting rows with no ORDER BY, so SQLite decides which ten.
     */
    @Query("SELECT * FROM audio_download WHERE status = 0 LIMIT 10")
    suspend fun getRemainTasks(): List<DownloadEntity>

    @Query("SELECT COUNT(*) FROM audio_download WHERE status = 0")
    suspend fun getRemainTaskCount(): Int

    @Query("SELECT * FROM audio_download WHERE status = 1 ORDER BY timestamp DESC")
    suspend fun getCompletedTasks(): List<DownloadEntity>

    /**
     * Counts failed rows but not stopped ones, as do the count and url queries below.
     */
    @Query("SELECT * FROM audio_download WHERE status IN (0, 2, 3) ORDER BY timestamp DESC")
    suspend fun getUnCompletedTasks(): List<DownloadEntity>

    @Query("SELECT url FROM audio_download WHERE status IN (0, 2) ORDER BY timestamp DESC")
    suspend fun getUnCompletedExceptFailedTaskUrls(): List<String>

    @Query("SELECT * FROM audio_download WHERE status IN (0, 2) ORDER BY timestamp DESC")
    suspend fun getUnCompletedExceptFailedTasks(): List<DownloadEntity>

    /**
     * The counter-reset logic uses this count, so stopped rows never hold back a reset.
     */
    @Query("SELECT COUNT(*) FROM audio_download WHERE status IN (0, 2, 3)")
    suspend fun getUnCompletedTaskCount(): Int

    /**
     * Unlike the single-url updates, this leaves updatedAt unchanged, and an empty list matches no
     * row.
     */
    @Query("UPDATE audio_download SET status = :status  WHERE url IN (:urls)")
    suspend fun updateTaskStatusByUrls(urls: List<String>, status: Int)

    /**
     * Keyed by albumAudioSetId alone, so the same episode id in two albums gets the same progress.
     */
    @Query("UPDATE audio_download SET playProgressTime = :playProgressTime, playCompleteOnce = :playCompleteOnce WHERE albumAudioSetId = :subEpisodeId")
    suspend fun updatePlayProgress(
        subEpisodeId: String,
        playProgressTime: Long,
        playCompleteOnce: Boolean
    )

    @Query("DELETE FROM audio_download WHERE albumAudioSetId = :albumSubSetId")
    suspend fun deleteSingle(albumSubSetId: String)

    @Query("DELETE FROM audio_download WHERE url = :url")
    suspend fun deleteSingleByUrl(url: String)

    @Query("SELECT * FROM audio_download WHERE albumId = :albumId")
    suspend fun getByAlbumId(albumId: String): List<DownloadEntity>

    /**
     * Clears download rows only, so the counters keep their values.
     */
    @Query("DELETE FROM audio_download")
    suspend fun deleteAll()

    @Query("DELETE FROM audio_download WHERE url IN (:urls)")
    suspend fun deleteByUrls(urls: List<String>)

    @Query("SELECT * FROM audio_download WHERE url IN (:urls)")
    suspend fun getByUrls(urls: List<String>): List<DownloadEntity>

    /**
     * LIMIT 1 picks one row if several share a url.
     */
    @Query("SELECT * FROM audio_download WHERE url = :url LIMIT 1")
    suspend fun getByUrl(url: String): DownloadEntity?

    @Query("SELECT * FROM audio_download WHERE status = 1 OR status = 3 OR status = 2")
    suspend fun getAllTask(): List<DownloadEntity>

    /**
     * Lists every album that has a row in any status.
     */
    @Query("SELECT DISTINCT albumId FROM audio_download")
    suspend fun getAlbums(): List<String>

    @Query("SELECT * FROM audio_download WHERE albumAudioSetId = :albumSubSetId")
    suspend fun getByAlbumSubSetId(albumSubSetId: String): DownloadEntity?

    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM audio_download 
            WHERE albumId = :albumId 
            AND albumAudioSetId = :albumSubSetId 
            AND status = 1
        )
    """
    )
    /**
     * True only for a row with status 1 where both ids match.
     */
    suspend fun isTaskDownloaded(albumId: String, albumSubSetId: String): Boolean

    /**
     * updatedAt is written from the caller's string here, while the status updates take it from
     * SQLite's clock.
     */
    @Query("UPDATE audio_download SET albumName = :albumName, albumNameCn = :albumNameCn, description = :albumDesc, posterUrl = :posterUrl, updatedAt = :updateTime, mainVip = :mainVip WHERE albumId = :albumId")
    suspend fun updateTaskInfoById(
        albumId: String,
        albumDesc: String,
        albumName: String,
        albumNameCn: String,
        posterUrl: String,
        updateTime: String,
        mainVip: Boolean
    )

    /*
    task count
     */
    @Query("SELECT queueTaskCount FROM audio_download_task_count WHERE id = 1")
    suspend fun getQueueTaskCount(): Int

    @Query("SELECT finishedTaskCount FROM audio_download_task_count WHERE id = 1")
    suspend fun getFinishedTaskCount(): Int

    @Query("UPDATE audio_download_task_count SET queueTaskCount = :count WHERE id = 1")
    suspend fun updateQueueTaskCount(count: Int)

    /**
     * Adds count in a single statement, so no separate read-then-write is needed.
     */
    @Query("UPDATE audio_download_task_count SET queueTaskCount = (queueTaskCount + :count) WHERE id = 1")
    suspend fun incrementQueueTaskCount(count: Int)

    @Query("UPDATE audio_download_task_count SET queueTaskCount = (queueTaskCount + 1) WHERE id = 1")
    suspend fun incrementQueueTaskCount()

    @Query("UPDATE audio_download_task_count SET finishedTaskCount = :count WHERE id = 1")
    suspend fun updateFinishedTaskCount(count: Int)

    /**
     * Records one finished task and then decides whether to reset the counters. Example: with
     * queue 3 and finished 2, the increment makes finished 3, 3 > 3 is false, and both counters
     * reset to 0. With queue 5 and finished 3, the reset still happens if no row is left in status
     * 0, 2 or 3.
     */
    @Transaction
    suspend fun updateTaskAndAddFinishedCount(url: String, status: Int, progress: Float) {
        incrementFinishedTaskCount()
        updateTaskStatusByUrl(url, status, progress)
        // Counters are reset once every queued task has finished
        if (getQueueTaskCount() > getFinishedTaskCount()) {
            // Reached only while more tasks are queued than finished, and it returns early when
            // unfinished rows remain.
            val remainTaskCount = getUnCompletedTaskCount()
            if (remainTaskCount != 0) return
        }
        updateQueueTaskCount(0)
        updateFinishedTaskCount(0)
    }

    /**
     * Counts every download row, whatever its status.
     */
    @Query("SELECT COUNT(*) FROM audio_download")
    suspend fun getSearchHistoryCount(): Int


    /**
     * The counter grows by the list size whether or not REPLACE overwrote rows that were already
     * there.
     */
    @Transaction
    suspend fun updateWithQueueCount(entities: List<DownloadEntity>) {
        incrementQueueTaskCount(entities.size)
        insertTask(entities)
    }

    @Transaction
    suspend fun updateWithQueueCount(entities: DownloadEntity) {
        incrementQueueTaskCount()
        insertTask(entities)
    }

    /**
     * Deletes the rows and then lowers the queued counter inside one transaction.
     */
    @Transaction
    suspend fun deleteByUrlsAndSubCount(urls: List<String>) {
        deleteByUrls(urls)
        // Subtracts the number of urls passed in, not the number of rows removed, and is floored
        // at zero. Example: queue 2 and three urls gives 0 rather than -1.
        val newCount = (getQueueTaskCount() - urls.size).coerceAtLeast(0)
        updateQueueTaskCount(newCount)
        // Resets both counters when nothing is unfinished or when the queue no longer exceeds
        // finished. Example: queue 4 and finished 4 after a delete resets both to 0.
        if (getUnCompletedTaskCount() == 0 || getQueueTaskCount() <= getFinishedTaskCount()) {
            updateQueueTaskCount(0)
            updateFinishedTaskCount(0)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(entities: List<DownloadEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateQueueTaskCount(entity: AudioDownloadTaskCountEntity)

    @Query("SELECT COUNT(*) FROM audio_download_task_count WHERE id = 1")
    suspend fun isTaskCountInitialized(): Int

    @Transaction
    suspend fun ensureTaskCountInitialized() {
        // Returns early when the row exists, so the REPLACE insert below never wipes live counts.
        if (isTaskCountInitialized() > 0) return
        insertOrUpdateQueueTaskCount(AudioDownloadTaskCountEntity(1, 0, 0))
    }

    /**
     * Room re-emits this Flow when the counter table changes, so screens can follow queue
     * progress.
     */
    @Query("SELECT queueTaskCount FROM audio_download_task_count WHERE id = 1 LIMIT 1")
    fun getQueueTaskCountFlow(): Flow<Int>

    @Query("SELECT finishedTaskCount FROM audio_download_task_count WHERE id = 1 LIMIT 1")
    fun getFinishedTaskCountFlow(): Flow<Int>

    @Query("UPDATE audio_download_task_count SET finishedTaskCount = (finishedTaskCount + 1) WHERE id = 1")
    suspend fun incrementFinishedTaskCount()

    /**
     * Runs one query per album inside the transaction. Albums without unfinished rows still appear
     * with an empty list and sort last under the 0L fallback.
     */
    @Transaction
    suspend fun getGroupedNotFinishedDownloads(): List<AlbumWithDownloads> =
        getAlbums().map { albumId ->
            AlbumWithDownloads(
                albumId = albumId,
                downloads = getDownloadsNotFinishedByAlbum(albumId)
            )
        }.sortedByDescending { group ->
            group.downloads.maxOfOrNull { it.timestamp } ?: 0L
        }

    /**
     * Drops albums with no finished rows, then puts the album with the newest timestamp first.
     */
    @Transaction
    suspend fun getGroupedAlreadyFinishedDownloads(): List<AlbumWithDownloads> =
        getAlbums().mapNotNull { albumId ->
            val downloads = getDownloadsAlreadyFinishedByAlbum(albumId)
            if (downloads.isNotEmpty()) {
                AlbumWithDownloads(
                    albumId = albumId,
                    downloads = downloads
                )
            } else null
        }.sortedByDescending { group ->
            group.downloads.maxOfOrNull { it.timestamp } ?: 0L
        }


}
