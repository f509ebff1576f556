/*
 * Room DAO for download_file rows, offering read-all, replace-on-conflict insert and single-row,
 * keyed or full deletes.
 */
package com.lanbetix.common.zennefen.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetix.common.zennefen.net.bean.DownloadFile

@Dao
interface DownloadFileDao {
    @Query("SELECT * FROM download_file")
    suspend fun getAllDownloadFile(): List<DownloadFile>

    /**
     * REPLACE overwrites any existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addDownloadFile(downloadFile: DownloadFile)

    /**
     * Room matches by primary key, so other field values of the argument are ignored.
     */
    @Delete
    suspend fun deleteDownloadFile(downloadFile: DownloadFile)

    /**
     * The parameter is matched against the downloadUrl column (the primary key).
     */
    @Query("DELETE FROM download_file where downloadUrl=:url")
    suspend fun deleteDownloadFileByUrl(url: String)

    /**
     * Clears every row in the table.
     */
    @Query("DELETE FROM download_file")
    suspend fun deleteAllDownloadFile()
}
