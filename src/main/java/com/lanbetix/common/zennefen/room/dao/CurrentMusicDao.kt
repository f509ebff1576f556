/*
 * Room DAO for the current_music table, keyed by the id column, with suspending reads,
 * replace-on-conflict insert and deletes.
 */
package com.lanbetix.common.zennefen.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetix.common.zennefen.net.bean.MusicType

@Dao
interface CurrentMusicDao {
    @Query("SELECT * FROM current_music")
    suspend fun getAllCurrentMusic(): List<MusicType>

    /**
     * Skips rows whose id is null; a negative limit means no upper bound in SQLite.
     */
    @Query("SELECT * FROM current_music where id IS NOT NULL limit :limit")
    suspend fun getCurrentMusicByLimit(limit: Int): List<MusicType>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM current_music where id=:musicId")
    suspend fun getCurrentMusic(musicId: String): MusicType?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addReplaceCurrentMusic(currentMusic: MusicType)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun deleteCurrentMusic(currentMusic: MusicType)

    /**
     * Deletes nothing and raises no error when the id is absent.
     */
    @Query("DELETE FROM current_music where id=:musicId")
    suspend fun deleteCurrentMusicByMusicId(musicId: String)
}
