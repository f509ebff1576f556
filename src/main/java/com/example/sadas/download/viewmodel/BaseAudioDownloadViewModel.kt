/*
 * Merges the finished-task and queued-task count flows from the download table into one pair and
 * sets every new pair on taskCountLiveData on the main thread.
 */
package com.example.sadas.download.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.lanuch
import com.example.sadas.base.BaseViewModel
import com.example.sadas.room.SadaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine

open class BaseAudioDownloadViewModel : BaseViewModel() {
    /**
     * First is the finished count, second the queued count; unset until the first pair is
     * collected.
     */
    val taskCountLiveData = MutableLiveData<Pair<Int, Int>>()

    fun taskCountFlow() {
        lanuch {
            // combine emits only after both flows have emitted once, then again whenever either
            // changes.
            val flow = combine(
                SadaDatabase.getInstance().audioDownloadDao().getFinishedTaskCountFlow(),
                SadaDatabase.getInstance().audioDownloadDao().getQueueTaskCountFlow()
            ) { finishedCount, queueCount ->
                finishedCount to queueCount
            }
            flow.collect {
                // LiveData.value may only be set on the main thread.
                withContext(Dispatchers.Main) {
                    taskCountLiveData.value = it
                }

            }
        }

    }
}
