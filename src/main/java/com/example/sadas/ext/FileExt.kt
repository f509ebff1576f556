/*
 * Compresses an image file with Luban on the IO dispatcher and passes the output to a callback, so
 * the callback runs on a background thread, not the main thread.
 */
package com.example.sadas.ext

import com.example.sadas.SadaApplication

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import top.zibin.luban.Luban

fun File.compressImageFile(result: (File) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            Luban.with(SadaApplication.application)
                .load(this@compressImageFile)
                .get()
                .firstOrNull()
                .let {
                    // Falls back to the untouched source file when Luban yields no output file.
                    result(it ?: this@compressImageFile)
                }
        } catch (t: Throwable) {
            // Compression failures are ignored and no result is delivered
        }
    }
}
