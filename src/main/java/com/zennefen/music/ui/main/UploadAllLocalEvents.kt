package com.zennefen.music.ui.main

import com.lanbetix.common.zennefen.BaseApplicationManager

import kotlinx.coroutines.coroutineScope

/**
 * Reads all locally saved events from the database and uploads them.
 * */
suspend fun uploadAllLocalEvents() {
    val eventUploadDao = BaseApplicationManager.zennefenRoom.eventUploadDao()
    val eventList = eventUploadDao.getAllEvent()
    // The scope makes this call return only after every launched upload has finished.
    coroutineScope {
        uploadLocalEvents(eventList)
    }
}
