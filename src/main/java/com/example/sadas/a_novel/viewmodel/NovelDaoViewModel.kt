/*
 * A ViewModel base whose one suspend method hands a novel's chapter list to a callback. It reads
 * Room through SadaDatabase and the network through RetrofitClient, and every row is keyed by the
 * stored userId and the novel id.
 */
package com.example.sadas.a_novel.viewmodel

import com.example.sadas.a_novel.dao.ChapterInfoEntity
import com.example.sadas.a_novel.entity.NovelDetailEntity
import com.example.sadas.a_novel.entity.NovelDetailsEntity
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.AdBaseViewModel
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.userId

//章节列表缓存:本地章节与服务器更新时间一致时直接用缓存,否则重新拉取并写入
open class NovelDaoViewModel : AdBaseViewModel() {

    /**
     * 回调的列表第0项是详情页(novelSubSetId "0"),其后是各章节,index 即其在列表中的位置
     */
    suspend fun insertOrUpdateChapters(
        novelSubSetSum: Int,
        novelDetail: NovelDetailEntity,
        novelId: String,
        lastUpdateTimeStamp: Long,
        invoke: (List<ChapterInfoEntity>) -> Unit
    ) {
        val dao = SadaDatabase.instance.chapterDao()
        // A stored stamp that differs from lastUpdateTimeStamp makes the cache count as empty, so
        // stale rows are never returned.
        val cached = if (dao.getLastUpdated(userId, novelId) == lastUpdateTimeStamp) dao.getChaptersByUserIdAndNovelId(userId, novelId) else emptyList()
        // A complete cache holds the detail row plus every chapter, so 20 chapters need 21 rows.
        // Any other size is fetched and rebuilt.
        if (cached.size == novelSubSetSum + 1) return invoke(cached)
        val details = NovelDetailsEntity(novelDetail.cover, novelDetail.novelNameCn, novelDetail.tagNames, novelDetail.description, novelDetail.isVip)
        val chapters = mutableListOf(ChapterInfoEntity(userId, novelId, "0", isDetails = true, detailsData = details, lastUpdated = lastUpdateTimeStamp))
        // A single page sized to the chapter count (at least 1) fetches every chapter in one call.
        // Null records leave only the detail row.
        RetrofitClient.API_SERVICE.chapterList(novelId, userId, 1, 1, novelSubSetSum.coerceAtLeast(1)).apiData().records?.forEach {
            // The index is chapters.size before the add, so chapters are numbered from 1. A
            // chapter whose isFree is null is not locked.
            chapters.add(
                ChapterInfoEntity(
                    userId, novelId, it.novelSubSetId ?: "", it.isBuy ?: false, it.isFree ?: false,
                    it.novelSubsetName ?: "", it.novelSubsetNameCn ?: "", it.playCount ?: "", chapters.size,
                    it.isFree == false && it.isBuy != true, lastUpdated = lastUpdateTimeStamp
                )
            )
        }
        dao.insertChapters(chapters)
        invoke(chapters)
    }
}
