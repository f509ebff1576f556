package com.zennefen.music.ui.main

import com.lanbetix.common.zennefen.net.bean.EventData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Launches one upload job per event and waits for all of them to finish.
 * */
suspend fun CoroutineScope.uploadLocalEvents(eventList: List<EventData>) {
    // All jobs start before any join, so uploads run concurrently; an empty list returns
    // immediately.
    eventList.map {
        launch { uploadLocalEventJob(it) }
    }.joinAll()
}
