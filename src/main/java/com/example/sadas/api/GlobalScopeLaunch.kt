/*
 * Runs one suspend block at a time in GlobalScope on the IO dispatcher, and any Exception it
 * throws is caught and dropped.
 */
@file:JvmName("GlobalScopeUtilsKt")

package com.example.sadas.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private var job: Job? = null

fun lanuch(block: suspend () -> Unit) {
    // Cancelling the previous job means a new call stops an unfinished earlier block.
    job?.cancel()
    job = GlobalScope.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            // errors are ignored
        }
    }
}
