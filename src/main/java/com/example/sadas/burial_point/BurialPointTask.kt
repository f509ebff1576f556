package com.example.sadas.burial_point

import androidx.room.PrimaryKey

/**
 * With autoGenerate off, callers must supply distinct ids or inserts collide.
 */
data class BurialPointTask(@PrimaryKey(autoGenerate = false) val id: Int = 0, val data: String)
