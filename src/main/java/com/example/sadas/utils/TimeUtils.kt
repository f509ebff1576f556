/*
 * Date helpers in the device's default time zone: calendar-day checks against now or against a
 * supplied reference time, plus formatting of timestamps with the two pattern strings, which the
 * no-argument getYMD and getMD also return.
 */
package com.example.sadas.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private val YMD= "yyyy-MM-dd"
private val MD= "MM-dd"

fun getYMD(): String{
    return YMD
}

fun getMD(): String{
    return MD
}

/**
 * 判断时间戳是否早于今天零点
 */
fun isTodayBefore(timestamp: Long): Boolean {
    val now = System.currentTimeMillis()
    // This is local midnight in the default time zone.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = now
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // A timestamp exactly at midnight counts as today, because the test is strictly less than.
    val todayStart = calendar.timeInMillis // 获取今天的 00:00（本地时间）
    return timestamp < todayStart
}



/**
 * 判断给定的日期是否是昨天
 *
 * @param time  获取的日期
 * @param serviceTime   基准时间，小于等于0时使用当前时间
 * @return
 */
fun isYesterday(time: Long,serviceTime : Long=0L): Boolean {

    val calendar = Calendar.getInstance()
    // A reference of 0 or below falls back to the device clock, so a missing server time still
    // gives an answer.
    if (serviceTime<=0){
        calendar.timeInMillis = System.currentTimeMillis()
    }else{
        calendar.timeInMillis = serviceTime
    }

    val calendaTarget = Calendar.getInstance()
    calendaTarget.timeInMillis = time

    // Calendar.add rolls over months and years, so a reference of 1 January is compared against 31
    // December of the year before; only year, month and day are compared, not the time.
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    return calendar.get(Calendar.YEAR) == calendaTarget.get(Calendar.YEAR)
            && calendar.get(Calendar.MONTH) == calendaTarget.get(Calendar.MONTH)
            && calendar.get(Calendar.DAY_OF_MONTH) == calendaTarget.get(Calendar.DAY_OF_MONTH)
}

/**
 * 判断给定的日期是否是前天
 *
 * @param time  获取的日期
 * @param serviceTime  基准时间，小于等于0时使用当前时间
 * @return
 */
fun isBeforeYesterday(time: Long, serviceTime : Long=0L): Boolean {

    val calendar = Calendar.getInstance()
    if (serviceTime<=0){
        calendar.timeInMillis = System.currentTimeMillis()
    }else{
        calendar.timeInMillis = serviceTime
    }

    val calendaTarget = Calendar.getInstance()
    calendaTarget.timeInMillis = time

    // Two days back, with the same rollover: a reference of 2 March in a non-leap year is compared
    // against 28 February.
    calendar.add(Calendar.DAY_OF_MONTH, -2)
    return calendar.get(Calendar.YEAR) == calendaTarget.get(Calendar.YEAR)
            && calendar.get(Calendar.MONTH) == calendaTarget.get(Calendar.MONTH)
            && calendar.get(Calendar.DAY_OF_MONTH) == calendaTarget.get(Calendar.DAY_OF_MONTH)
}

/**
 * 判断给定的日期是否是今年
 *
 * @param time  获取的日期
 * @param serviceTime  基准时间，小于等于0时使用当前时间
 * @return
 */
fun isThisYear(time: Long, serviceTime : Long=0L): Boolean {

    val calendar = Calendar.getInstance()
    if (serviceTime<=0){
        calendar.timeInMillis = System.currentTimeMillis()
    }else{
        calendar.timeInMillis = serviceTime
    }

    val calendaTarget = Calendar.getInstance()
    calendaTarget.timeInMillis = time

    // Only the year field is compared, so 31 December and 1 January of the next year are different
    // years.
    return calendar.get(Calendar.YEAR) == calendaTarget.get(Calendar.YEAR)

}

fun isToday(time: Long): Boolean{
    return DateUtils.isToday(time)
}

fun getYMD(time: Long): String{
    try {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)

        // A new formatter is made on each call; in a zone at UTC, 0 formats as 1970-01-01, and any
        // exception gives an empty string.
        val dateFormat = SimpleDateFormat(YMD, Locale.getDefault())
        return dateFormat.format(calendar.time)
    } catch (e: Exception) {
        return ""
    }
}

fun getMD(time: Long): String{
    try {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)

        val dateFormat = SimpleDateFormat(MD, Locale.getDefault())
        return dateFormat.format(calendar.time)
    } catch (e: Exception) {
        return ""
    }
}
