// Stand-in for StarrySky's utils (com.lzx.starrysky.utils): orDef, md5, toSdcardPath and MainLooper.
package com.lzx.starrysky.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.security.MessageDigest

fun Boolean?.orDef(default: Boolean = false) = this ?: default
fun Int?.orDef(default: Int = 0) = this ?: default
fun Long?.orDef(default: Long = 0L) = this ?: default

fun String.md5(): String = MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun toSdcardPath(path: String, context: Context): String =
    File(context.getExternalFilesDir(null) ?: context.filesDir, path).absolutePath

class MainLooper private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun runOnUiThread(r: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run() else handler.post(r)
    }

    companion object {
        private val looper by lazy { MainLooper() }
        fun getInstance() = looper
    }
}
