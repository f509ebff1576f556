/*
 * Room DAO for local_music rows. The lookup by id, title and artist matches rows where any one of
 * the three fields is equal, and because it returns a single object Room yields only the first
 * matching row. Deletes run by single field, by any-field match, or on the whole table.
 */
package com.lanbetix.common.zennefen.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile

@Dao
interface LocalMusicDao {
    @Query("SELECT * FROM local_music")
    suspend fun getAllLocalMusic(): List<LocalMusicFile>

    /**
     * Returns at most count rows, in no guaranteed order.
     */
    @Query("SELECT * FROM local_music limit :count")
    suspend fun getLocalMusic(count: Int): List<LocalMusicFile>

    //匹配
    @Query("SELECT * FROM local_music Where songId=:id or artistName=:artist or Title=:title")
    suspend fun getLocalMusic(id: String, title: String, artist: String): LocalMusicFile?

    @Query("SELECT count(localId) FROM local_music")
    suspend fun getLocalMusicCount(): Int

    /**
     * REPLACE overwrites any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addLocalMusic(localMusicFile: LocalMusicFile)

    /**
     * Room matches the row to delete by primary key.
     */
    @Delete
    suspend fun deleteLocalMusic(localMusicFile: LocalMusicFile)

    @Query("DELETE FROM local_music where songId=:id")
    suspend fun deleteLocalMusicById(id: String)

    /**
     * Removes every song by this artist, not just one.
     */
    @Query("DELETE FROM local_music where artistName=:artist")
    suspend fun deleteLocalMusicByArtist(artist: String)

    @Query("DELETE FROM local_music where Title=:title")
    suspend fun deleteLocalMusicByTitle(title: String)

    /**
     * OR match: if title is "A" and artist is "B", rows titled "A" and rows by "B" are both
     * deleted.
     */
    @Query("DELETE FROM local_music where Title=:title or artistName=:artist or songId=:id")
    suspend fun deleteLocalMusicMatch(id: String, title: String, artist: String)

    @Query("DELETE FROM local_music")
    suspend fun deleteAllLocalFile()
}
