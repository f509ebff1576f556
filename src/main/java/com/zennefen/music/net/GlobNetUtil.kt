/*
 * Network helpers for songs: toggling a song's favourite state, asking which songs in a list are
 * favourites, reporting the song now playing, and refreshing pay state on song objects in place.
 * Fire-and-forget calls go through launchGlobal, which runs a suspend block on a new IO-dispatcher
 * scope and moves error and finish callbacks to the main thread, while each block moves its own
 * success callback to main. Song lists go to the server as one comma-joined string of music_id
 * values, and favourite changes are posted on the COLLECT_STATE_CHANGED bus as a pair of music_id
 * and the new state.
 */
package com.zennefen.music.net

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.music.R
import com.zennefen.music.ui.player.LockScreenPlayerActivity
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.util.ReportDataUtils
import com.lanbetix.common.zennefen.domain.PayStateData
import com.lanbetix.common.zennefen.manager.ActivityManager
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.checkMemberState
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.CollectedItemData
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.MusicTypeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object GlobNetUtil {


    /**
     * 切换歌曲的收藏状态
     */
    fun makeCollect(
        song: MusicType?,
        success: (() -> Unit)? = null,
        finish: (() -> Unit)? = null,
        isShowToast: Boolean = true
    ) {
        launchGlobal(
            block = {
                if (song == null) return@launchGlobal
                if (song.is_collect() != 2) {
                    // If apiData throws, success, the bus post and the toast are all skipped;
                    // launchGlobal catches the exception and then runs finish.
                    RetrofitClient.getApiGather.deleteLike(song.music_id).apiData()
                    withContext(Dispatchers.Main) {
                        success?.invoke()
                        LiveEventBus.get("COLLECT_STATE_CHANGED", Pair::class.java).post(Pair(song.music_id, false))
                        if (isShowToast) {
                            ToastManager.showCustomToast(R.string.aleady_delte_to_like)
                        }
                    }
                } else {
                    // Null optional song fields are sent as empty strings.
                    RetrofitClient.getApiGather.collect(
                        device = ReportDataUtils.getDeviceId(),
                        type = song.type,
                        music_id = song.music_id, file = song.file ?: "",
                        file_mp3 = song.file_mp3 ?: "",
                        cover = song.cover ?: "",
                        music_name = song.music_name ?: "",
                        author = song.author ?: ""
                    ).apiData()
                    withContext(Dispatchers.Main) {
                        if (isShowToast) {
                            ToastManager.showCustomToast(R.string.aleady_add_to_like)
                        }
                        success?.invoke()
                        LiveEventBus.get("COLLECT_STATE_CHANGED", Pair::class.java).post(Pair(song.music_id, true))
                    }
                }
            },
            finish = finish
        )
    }

    fun isCollected(
        list: MutableList<MusicType>,
        resultListener: ((MutableList<CollectedItemData>) -> Unit)? = null,
        errorListener: ((String?) -> Unit)? = null
    ): Job {
        return launchGlobal(
            block = {
                val isCollected = isCollected(list)
                withContext(Dispatchers.Main) {
                    resultListener?.invoke(isCollected)
                }
            },
            error = {
                errorListener?.invoke(it.message)
            })
    }

    /**
     * 检索列表中的每一个歌曲是否收藏
     */
    suspend fun isCollected(list: MutableList<MusicType>): MutableList<CollectedItemData> {
        val build = StringBuilder()
        // For ids "a", "b" and "c" the loop builds "a,b,c"; the comma goes in before every id
        // except the first, and an empty list sends an empty string.
        for (index in list.indices) {
            if (build.isNotEmpty()) build.append(",")
            val type: MusicType = list[index]
            build.append(type.music_id)
        }
        val isCollected = RetrofitClient.getApiGather.isCollected(build.toString()).apiData()
        // A null response yields an empty list rather than null.
        return isCollected?.toMutableList() ?: mutableListOf()
    }

    /**
     * 上传当前正在播放或最近播放
     */
    fun uploadCurrentRecently(
        musicId: String,
        type: String,
        file: String?,
        fileMp3: String?,
        cover: String?,
        musicName: String?,
        author: String?,
        searchName: String?
    ): Job {
        return launchGlobal(
            block = {
                try {
                    // play_type is "1" by default, "3" when the lock-screen player is in front and
                    // "2" for the normal player; the lock-screen check comes first.
                    var state = "1"
                    val currentActivity = ActivityManager.getCurrentActivity()
                    if (currentActivity != null) {
                        if (currentActivity is LockScreenPlayerActivity) {
                            state = "3"
                        } else if (currentActivity is PlayerActivity) {
                            state = "2"
                        }
                    }
                    val apiData =
                        RetrofitClient.getApiGather.uploadCurrentRecently(
                            device = ReportDataUtils.getDeviceId(),
                            type = type ?: "",
                            music_id = musicId ?: "",
                            file = file ?: "",
                            file_mp3 = fileMp3 ?: "",
                            cover = cover ?: "",
                            music_name = musicName ?: "",
                            author = author ?: "",
                            search_name = searchName ?: "",
                            play_type = state
                        ).apiData()
                    // A null response or any is_member other than 1 is reported as not a member.
                    val is_member = apiData?.is_member == 1
                    checkMemberState(is_member)
                } catch (e: Exception) {
                    // 上报失败时忽略
                }
            }
        )
    }


    suspend fun refreshMusicData(originalList: MutableList<MusicType>) {

        // Only songs that are not LOCAL_PHONE are queried and updated.
        val newList = mutableListOf<MusicType>()
        //过滤掉手机本地的音乐
        for (type in originalList) {
            if (type.type == MusicTypeData.LOCAL_PHONE.code) continue
            type.isHasLocalUrl()
            newList.add(type)
        }
        if (newList.isEmpty()) return
        // Suspends until the IO request ends; a null result leaves every song unchanged, and a
        // failed request yields an empty map, so no song is updated either.
        val map = checkPayState(newList).await() ?: return

        for (type in newList) {
            // Songs missing from the server's map keep their previous buy, price and status
            // values.
            val item = map[type.music_id] ?: continue
            Timber.d("刷新后的状态 name=${type.music_name}  is_buy=${item.is_buy} price_type=${item.price_type}  status=${item.status}")
            // The song objects are changed in place, so every holder of the original list sees the
            // new values.
            type.set_buy(item.is_buy)
            type.price_type = item.price_type
            type.status = item.status
        }
    }

    /**
     * 检索列表中每一个歌曲的付费状态
     */
    suspend fun checkPayState(musicList: MutableList<MusicType>): Deferred<Map<String, PayStateData>?> {
        // The scope is new and tied to no caller, and the exception is caught inside, so the
        // Deferred completes with the data, null or an empty map rather than failing on await.
        val deferredAsync = CoroutineScope(Dispatchers.IO).async {
            try {
                val build = StringBuilder()
                for (type in musicList) {
                    if (build.isNotEmpty()) build.append(",")
                    build.append(type.music_id)
                }
                val data = RetrofitClient.getApiGather.checkPayState(build.toString()).apiData()
                data
            } catch (e: Exception) {
                Timber.d(" " + e.message)
                emptyMap<String, PayStateData>()
            }
        }
        return deferredAsync
    }

    /**
     * 全局发出网络请求
     *
     * @param block 代码块
     * @param error 发生错误
     * @param finish 执行完成
     * @return 该协程
     */
    private fun launchGlobal(
        block: suspend () -> Unit,
        error: ((Exception) -> Unit)? = null,
        finish: (() -> Unit)? = null
    ): Job {
        // Each call creates its own scope that no lifecycle cancels; the returned Job is the only
        // handle for stopping it.
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                block()
            } catch (e: Exception) {
                Timber.d("出错了" + e.message)
                e.printStackTrace()
                // The error callback receives the exception on the main thread after it is logged.
                withContext(Dispatchers.Main) {
                    error?.invoke(e)
                }
            } finally {
                // finish runs on the main thread whether block completed or threw.
                withContext(Dispatchers.Main) {
                    finish?.invoke()
                }
            }
        }
    }
}
