/*
 * Formats second counts and timestamps, and compares a timestamp's calendar day with today in the
 * default time zone.
 */
package com.lanbetix.common.zennefen.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    // 秒数转 mm:ss
    fun calculateTime(seconds: Long): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    // 秒数转 HH:mm:ss 不足一小时为 mm:ss
    fun formatSeconds(seconds: Int): String =
        if (seconds >= 3600) String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else calculateTime(seconds.toLong())

    // 今天的月日和星期
    fun getMDAndWeek(): String = SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(Date())

    fun isSameDay(timestamp: Long?): Boolean {
        // Null, zero or negative timestamps are never treated as today.
        if (timestamp == null || timestamp <= 0) return false
        val day = Calendar.getInstance().apply { timeInMillis = timestamp }
        val today = Calendar.getInstance()
        // Year and day of year together keep the same date in different years apart.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    fun timestampToString(timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(timestamp))
}
