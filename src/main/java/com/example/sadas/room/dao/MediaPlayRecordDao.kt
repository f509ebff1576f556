/*
 * Reads and writes per-user playback records keyed by media, episode and user, and looks up the
 * most recently updated media, or the episode within a media, for a user.
 */
package com.example.sadas.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.sadas.room.table.MediaPlayRecordEntity

@Dao
interface MediaPlayRecordDao {

    @Query("DELETE FROM media_record")
    fun deleteAll()

    /**
     * The default conflict strategy aborts, so inserting a row whose media, episode and user key
     * already exists throws.
     */
    @Insert
    fun insertMediaPlayRecord(mediaPlayRecordEntity: MediaPlayRecordEntity)

    /**
     * Matches the row by its three-part primary key; if no row matches, nothing changes.
     */
    @Update
    fun updateMediaPlayRecord(mediaPlayRecordEntity: MediaPlayRecordEntity)

    /**
     * With no WHERE clause, every row is reassigned to userId; the result is the number of rows
     * changed.
     */
    @Query("Update media_record SET userId = :userId")
    fun updateRecordBelong(userId: String): Int?

    @Query("SELECT * FROM media_record WHERE mediaId == :mediaId AND subEpisodeId == :subEpisodeId AND userId == :userId")
    fun getMediaPlayRecord(mediaId: String, subEpisodeId: String, userId: String): MediaPlayRecordEntity?

    @Query("SELECT * FROM media_record WHERE mediaId == :mediaId AND subEpisodeId in(:subEpisodeIdList)  AND userId == :userId")
    fun getMediaPlayRecordList(mediaId: String, subEpisodeIdList: List<String>, userId: String): List<MediaPlayRecordEntity>

    /**
     * The newest updateTime wins; null when the user has no records.
     */
    @Query("SELECT mediaId FROM media_record WHERE userId == :userId ORDER BY updateTime DESC LIMIT 1")
    fun getRecentPlayMediaId(userId: String): String?

    @Query("SELECT subEpisodeId FROM media_record WHERE mediaId == :mediaId AND userId == :userId ORDER BY updateTime DESC LIMIT 1")
    fun getRecentMediaPlayRecord(mediaId: String, userId: String): String?

}
