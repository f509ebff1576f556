package com.example.sadas.search.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchhistory")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long=0,
    val searchTerm: String,
    val timestamp: Long = System.currentTimeMillis() // Timestamp to keep track of when the search occurred
)
