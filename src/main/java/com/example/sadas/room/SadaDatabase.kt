/*
 * Defines the Room database that holds six tables and hands out one shared instance through a
 * lazily built, double-checked singleton. Callers get it from instance or getInstance(), then
 * reach tables through the abstract DAO accessors, which Room implements. The database is built
 * from the application context and accepts queries on the main thread. When the stored version has
 * no registered migration, it is rebuilt empty instead of failing. A hand-written 4 to 5 migration
 * for the audio_download table sits in the companion.
 */
package com.example.sadas.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.sadas.SadaApplication
import com.example.sadas.a_novel.dao.ChapterDao
import com.example.sadas.a_novel.dao.ChapterInfoEntity
import com.example.sadas.a_novel.dao.Converters
import com.example.sadas.burial_point.BurialPointTask
import com.example.sadas.burial_point.BurialPointTaskDao
import com.example.sadas.download.dao.AudioDownloadDao
import com.example.sadas.download.dao.AudioDownloadTaskCountEntity
import com.example.sadas.download.dao.DownloadEntity
import com.example.sadas.room.dao.MediaPlayRecordDao
import com.example.sadas.room.table.MediaPlayRecordEntity
import com.example.sadas.search.dao.SearchHistoryDao
import com.example.sadas.search.dao.SearchHistoryEntity

/**
 * Room checks the opened file's schema against these entities and this version, so editing an
 * entity's columns without raising version makes opening fail.
 */
@Database(
    entities = [
        SearchHistoryEntity::class,
        ChapterInfoEntity::class,
        MediaPlayRecordEntity::class ,
        BurialPointTask::class ,
        DownloadEntity::class,
        AudioDownloadTaskCountEntity::class
    ],
    version = 5 ,
    exportSchema = false,   // 不导出
)
/**
 * Converters applies to every entity and DAO of this database, so fields of types SQLite cannot
 * store can still map to columns.
 */
@TypeConverters(Converters::class)
abstract class SadaDatabase : RoomDatabase(){

    companion object {

        /**
         * Volatile makes an instance written by one thread visible to other threads that read it
         * outside the lock.
         */
        @Volatile
        private var dbInstance: SadaDatabase? = null

        /**
         * The getter would compile to getInstance() and clash with the function below on the JVM,
         * so it is renamed; both routes return the same singleton.
         */
        val instance: SadaDatabase @JvmName("instanceValue") get() = getInstance()

        fun getInstance(): SadaDatabase {
            // This unlocked check lets every call after the first skip synchronization.
            if (dbInstance == null) {
                synchronized(this){
                    // The check is repeated under the lock so that two threads that both saw null
                    // do not each build a database.
                    if (dbInstance == null) {
                        dbInstance = buildDatabase()
                    }
                }
            }
            // dbInstance is private and assigned only above, so it is non-null here.
            return dbInstance!!
        }

        private fun buildDatabase(): SadaDatabase  {

            // The application context outlives any Activity, so the long-lived singleton holds no
            // screen.
            val ctx = SadaApplication.application.applicationContext

            // The file name identifies the on-disk database; changing it would open a new, empty
            // one.
            return Room.databaseBuilder(ctx, SadaDatabase::class.java, "sada_database")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration() // 跳级数据库跟着清空
                .build()
        }

        // 添加迁移策略
        val Migration_4_5 = object : Migration(4, 5) {
            // Never passed to addMigrations, so Room does not run it. Columns must match the
            // audio_download table's entity (DownloadEntity) exactly, or Room's schema check fails
            // when the database opens. IF NOT EXISTS makes a rerun harmless.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 创建 audio_download 表
                database.execSQL("""
            CREATE TABLE IF NOT EXISTS `audio_download` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `ext` TEXT NOT NULL,
                `albumName` TEXT NOT NULL,
                `albumNameCn` TEXT NOT NULL,
                `albumId` TEXT NOT NULL,
                `albumSubSetId` TEXT NOT NULL,
                `albumSubSetName` TEXT NOT NULL,
                `status` INTEGER NOT NULL,
                `progress` REAL NOT NULL DEFAULT 0,
                `posterUrl` TEXT NOT NULL,
                `mainVip` INTEGER NOT NULL CHECK(mainVip IN (0,1)),
                `url` TEXT NOT NULL,
                `urlDownloadExpire` TEXT NOT NULL,
                `fileSize` INTEGER NOT NULL,
                `fileSizeDownloadExpire` INTEGER NOT NULL,
                `duration` INTEGER NOT NULL,
                `durationDownloadExpire` INTEGER NOT NULL,
                `playProgress` INTEGER NOT NULL,
                `updateTime` TEXT NOT NULL,
                `sortNum` INTEGER NOT NULL,
                `fileStatus` INTEGER NOT NULL,
                `fileName` TEXT NOT NULL,
                `albumDesc` TEXT NOT NULL,
                `shareUrl` TEXT NOT NULL,
                `timestamp` INTEGER NOT NULL
            )
        """)

                // 创建索引
                database.execSQL("CREATE INDEX IF NOT EXISTS index_audio_download_albumId ON audio_download(albumId)")
                // The index names follow Room's index_table_column pattern, which its schema check
                // compares with the entity's declared indices.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_audio_download_albumSubSetId ON audio_download(albumSubSetId)")
            }
        }
    }

    // 数据库表的访问Dao
    abstract fun searchHistoryDao(): SearchHistoryDao

    /**
     * Room generates each DAO implementation; because main-thread queries are allowed, their calls
     * run on whatever thread invokes them.
     */
    abstract fun mediaPlayRecordDao(): MediaPlayRecordDao

    abstract fun chapterDao():ChapterDao

    abstract fun burialPointTaskDao():BurialPointTaskDao

    abstract fun audioDownloadDao():AudioDownloadDao
}
