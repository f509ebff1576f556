/*
 * Room access to the chapters table, scoped by user and novel: insertChapters upserts rows, and
 * the two queries read them back.
 */
package com.example.sadas.a_novel.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChapterDao {
    /**
     * Sorted by index ascending; gives an empty list when nothing matches.
     */
    @Query("select * from chapters where userId = :userId AND novelId = :novelId order by `index` asc")
    suspend fun getChaptersByUserIdAndNovelId(userId: String, novelId: String): List<ChapterInfoEntity>

    /**
     * REPLACE overwrites any existing row with the same userId, novelId and novelSubSetId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChapters(chapters: List<ChapterInfoEntity>)

    /**
     * Null when no row matches.
     */
    @Query("select lastUpdated from chapters where userId = :userId AND novelId = :novelId")
    suspend fun getLastUpdated(userId: String, novelId: String): Long?

}
