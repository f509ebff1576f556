/*
 * Inserts one already-processed MusicType into the service's local list: checkLimitMax runs first,
 * then the item is wrapped in a one-element list for insertToLocalList.
 */
package com.zennefen.music.service

import com.lanbetix.common.zennefen.net.bean.MusicType

//-----------------------------------------------------
// 描述：将已经请求传递过去处理好的对象插入
//-----------------------------------------------------
internal suspend fun addMusicInsertLocal(
    service: CommonMusicService,
    mediaModel: MusicType
) {
    service.checkLimitMax()
    val needAddMusic: MutableList<MusicType> = mutableListOf()
    needAddMusic.add(mediaModel)
    service.insertToLocalList(needAddMusic)
}
