/*
 * Declares the Room database with four entity tables and exposes one DAO per table.
 * ZennefenDatabaseBuilder creates the single instance, and callers reach each table only through
 * these DAO getters.
 */
package com.lanbetix.common.zennefen.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lanbetix.common.zennefen.net.bean.DownloadFile
import com.lanbetix.common.zennefen.net.bean.EventData
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.room.dao.CurrentMusicDao
import com.lanbetix.common.zennefen.room.dao.DownloadFileDao
import com.lanbetix.common.zennefen.room.dao.EventUploadDao
import com.lanbetix.common.zennefen.room.dao.LocalMusicDao

/**
 * Schema version 1 with export off; because the builder uses destructive migration, raising the
 * version drops all stored rows.
 */
@Database(
    entities = [MusicType::class, DownloadFile::class,
        LocalMusicFile::class, EventData::class
    ],
    version = 1,
    exportSchema = false
)
abstract class ZennefenDatabase : RoomDatabase() {
    /**
     * MusicType rows back the current_music table used by this DAO's queries.
     */
    abstract fun currentMusicDao(): CurrentMusicDao
    abstract fun downloadFileDao(): DownloadFileDao
    abstract fun localMusicDao(): LocalMusicDao
    abstract fun eventUploadDao():EventUploadDao
}
