/*
 * Room type converters that store NovelDetailsEntity as a JSON string column and rebuild it with
 * Gson when reading.
 */
package com.example.sadas.a_novel.dao

import androidx.room.TypeConverter
import com.example.sadas.a_novel.entity.NovelDetailsEntity
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class Converters {
    @TypeConverter
    fun fromBookDetailsEntity(details: NovelDetailsEntity?): String? {
        // For a null value, Gson writes the text null rather than a null column.
        return Gson().toJson(details)
    }

    @TypeConverter
    fun toBookDetailsEntity(detailsString: String?): NovelDetailsEntity? {
        return detailsString?.let {
            val type = object : TypeToken<NovelDetailsEntity?>() {}.type
            Gson().fromJson(it, type)
        }
    }
}
