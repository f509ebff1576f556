package com.example.sadas.utils

import android.util.Log

/** The app's log calls: a tag and a message, or a message under the default tag. */
object LogHelper {
    private const val TAG = "Sada"

    @JvmStatic
    fun d(tag: String, msg: Any?) = Log.d(tag, msg.toString())

    @JvmStatic
    fun d(msg: Any?) = d(TAG, msg)

    @JvmStatic
    fun i(tag: String, msg: Any?) = Log.i(tag, msg.toString())

    @JvmStatic
    fun i(msg: Any?) = i(TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: Any?) = Log.e(tag, msg.toString())

    @JvmStatic
    fun e(msg: Any?) = e(TAG, msg)
}
