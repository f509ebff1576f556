/*
 * Room data access for the searchhistory table: reads entries newest first, counts rows, looks up
 * terms, inserts entries and deletes all, one term, or the single oldest row.
 */
package com.example.sadas.search.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM searchhistory ORDER BY timestamp DESC")
    suspend fun getAllSearchHistory(): List<SearchHistoryEntity>

    @Query("SELECT count(*) FROM searchhistory")
    suspend fun getSearchHistoryCount(): Int

    /**
     * The term is passed straight to LIKE, so % and _ inside it act as wildcards.
     */
    @Query("SELECT * FROM searchhistory WHERE searchTerm LIKE :searchTerm")
    suspend fun findSearchHistoryByTerm(searchTerm: String): SearchHistoryEntity?

    @Query("SELECT * FROM searchhistory WHERE searchTerm LIKE :searchTerm")
    suspend fun findSearchHistoryByTermList(searchTerm: String): List<SearchHistoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSingleSearchHistory(chapter: SearchHistoryEntity)

    @Query("DELETE FROM searchhistory")
    suspend fun deleteAll()

    @Query("DELETE FROM searchhistory WHERE searchTerm = :searchTerm")
    suspend fun deleteSingle(searchTerm: String)

    /**
     * Removes only the row with the smallest timestamp; on an empty table the subquery yields
     * nothing and no row is deleted.
     */
    @Query("DELETE FROM searchhistory WHERE id = (SELECT id FROM searchhistory ORDER BY timestamp ASC LIMIT 1)")
    suspend fun deleteOldestSearchHistory()


}
