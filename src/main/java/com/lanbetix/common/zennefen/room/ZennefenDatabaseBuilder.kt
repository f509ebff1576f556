/*
 * Lazily builds one process-wide Room database named zennefen_music and returns the same instance
 * on every later call.
 */
package com.lanbetix.common.zennefen.room

import android.content.Context
import androidx.room.Room

object ZennefenDatabaseBuilder {
    /**
     * Volatile so a thread that skips the lock still sees the fully built instance.
     */
    @Volatile private var instance: ZennefenDatabase? = null
    fun getInstance(context: Context): ZennefenDatabase {
        if (null == instance) {
            // Second null check inside the lock stops two racing threads from both building.
            synchronized(ZennefenDatabase::class) {
                // Uses the application context so no Activity is retained.
                if (null == instance) instance = Room.databaseBuilder(
                    context.applicationContext,
                    ZennefenDatabase::class.java,
                    "zennefen_music"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }
        return instance!!
    }
}
