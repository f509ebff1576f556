package com.zennefen.music.service

import com.lanbetix.common.zennefen.net.bean.MusicType

/**
 * Writes the updated songs into the local list.
 */
suspend fun CommonMusicService.insertUpdateList(updateList: MutableList<MusicType>) {
    insertToLocalList(updateList)
}
