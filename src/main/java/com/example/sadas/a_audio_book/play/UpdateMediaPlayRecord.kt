/*
 * Saves playback progress for one sub-episode locally, with the table picked by
 * PlayManager.isDownloadFile: downloads update only the progress time and completed-once flag by
 * subEpisodeId, and other items write the whole entity.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.room.SadaDatabase
import com.example.sadas.room.table.MediaPlayRecordEntity
import com.example.sadas.store.userId
import com.example.sadas.utils.LogHelper

/**
 * 更新播放记录
 * @param mediaPlayRecordEntity 媒体播放记录实体
 */
suspend fun updateMediaPlayRecordBody(mediaPlayRecordEntity: MediaPlayRecordEntity) {
    try {
        LogHelper.d("PlayManager", "更新${mediaPlayRecordEntity.subEpisodeId}的播放记录$mediaPlayRecordEntity")
        if (PlayManager.isDownloadFile) {
            SadaDatabase.getInstance().audioDownloadDao().updatePlayProgress(
                mediaPlayRecordEntity.subEpisodeId,
                mediaPlayRecordEntity.playProgressTime,
                mediaPlayRecordEntity.playCompleteOnce
            )
        } else {
            // 播放记录的userId为"-1"时，改为当前的userId
            if (mediaPlayRecordEntity.userId == "-1" && mediaPlayRecordEntity.userId != userId) {
                // Mutates the caller's entity, so the new userId stays on it afterwards.
                mediaPlayRecordEntity.userId = userId
            }
            SadaDatabase.getInstance().mediaPlayRecordDao().updateMediaPlayRecord(mediaPlayRecordEntity)
        }
    } catch (e: Exception) {
        // Failures are only logged, and the caller is never told the update failed.
        LogHelper.e("PlayManager", "更新播放记录失败:$e")
    }
}
