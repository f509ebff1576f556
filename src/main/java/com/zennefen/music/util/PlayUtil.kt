/*
 * Gathers stateless checks and actions around the shared MediaManager player: comparing an item
 * with the current track, showing play state and play mode on views, and starting or pausing a
 * chosen item. The item checks read MusicType fields to decide whether a track has any playable
 * source, whether VIP or paid pricing blocks it, and whether MP4 playback is preferred.
 * checkVipBeforeNextStep puts these price rules in front of an action and shows a pay or VIP
 * bottom dialog when the action may not go ahead.
 */
package com.zennefen.music.util

import android.content.Context
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.zennefen.media.model.PlayMode
import com.zennefen.music.R
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.view.PlayStateView
import com.zennefen.music.view.dialog.BottomPayDialog
import com.zennefen.music.view.dialog.BottomVipDialog
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.net.bean.PriorityPlayType
import com.lanbetix.common.zennefen.utils.MusicUtils

object PlayUtil {

    fun isSameMusic(musicId: String?): Boolean {
        MediaManager.getCurrentMusic().apply {
            // With no current track, the null id is compared to musicId, so a null musicId counts
            // as the same music.
            return musicId == this?.videoId
        }
    }

    fun synPlayState(playState: PlayStateView) {
        // Playing takes precedence over loading, and every other state, including idle, shows
        // pause.
        if (MediaManager.isPlaying) {
            playState.play()
        } else if (MediaManager.isLoading()) {
            playState.loading()
        } else {
            playState.pause()
        }
    }

    /**
     * A null surface gives false, even when the player has no surface bound.
     */
    fun isBindSurface(surface: Surface?) = surface?.let {
        MediaManager.getSurface() == surface
    } ?: false

    // 是否是无效数据
    fun isInvalid(item: MusicType): Boolean {
        // A download path counts only if its file exists on disk, and a null path gives false.
        val isMp4Exists = item.download_file_mp4?.let { MusicUtils.isFileExists(it) } == true
        val isMp3Exists = item.download_file_mp3?.let { MusicUtils.isFileExists(it) } == true

        // Invalid when no remote or download path is set and no downloaded file exists, or
        // whenever status is 2, whatever sources are present. For example, empty file and file_mp3
        // with a non-empty download_file_mp3 whose file is missing still make the item valid,
        // because the path itself is not empty.
        return (item.file.isNullOrEmpty()
                && item.file_mp3.isNullOrEmpty()
                && item.download_file_mp3.isNullOrEmpty()
                && item.download_file_mp4.isNullOrEmpty()
                && !isMp4Exists && !isMp3Exists) || item.status == 2
    }

    fun isCanNotPlayForVip(item: MusicType) =
        item.price_type == PriceType.VIP_TYPE.code && !isVip()

    fun isCanNotPlayForPay(item: MusicType) =
        item.price_type == PriceType.PAY_TYPE.code && !item.is_buy

    // 要播放的歌曲
    fun playItem(musicType: MusicType, bigDataSource: BigDataSource) {
        // Compares the item's music_id with the current videoId. A different track goes through
        // addMusic with the flag true, while the same track is only resumed, and only if it is
        // paused.
        MediaManager.getCurrentMusic()?.videoId
            .let { musicId ->
                if (musicType.music_id != musicId) {
                    MediaManager.addMusic(musicType, true, bigDataSource = bigDataSource)
                } else if (!MediaManager.isPlaying) {
                    MediaManager.play()
                }
            }
    }

    // 要停止的歌曲
    fun pauseItem(musicType: MusicType) {
        // Compares videoId, not music_id, and pauses only on a match; otherwise it does nothing.
        MediaManager.getCurrentMusic()?.videoId
            .let { musicId ->
                if (musicType.videoId == musicId) MediaManager.pause()
            }
    }

    /**
     * An item counts as MP4 when file is non-empty, and a null file gives false.
     */
    fun checkIsMp4(musicType: MusicType) = musicType.file?.isNotEmpty() == true

    fun checkIsLyrics(musicType: MusicType) = musicType.lyric?.isNotEmpty() == true

    //优先播放MP4
    fun isPriorityPlayMp4(musicType: MusicType): Boolean {
        // Needs both the MP4 priority flag and a non-empty mp4 file; either alone plays mp3.
        return if (musicType.priorityType == PriorityPlayType.PRIORITY_PLAY_MP4.code && checkIsMp4(musicType)) {
            true
        } else false
    }

    //    1、所有歌曲循环
//    2、单曲循环
//    3、随机播放
    fun initRepeatModeUI(ivStyle: ImageView, type: Int = 0) {
        // A type of 1 picks the ic_current_mode_* drawables and any other type picks ic_mode_*; a
        // mode outside the three cases leaves the image unchanged.
        when (MediaManager.getCurrentPlayMode()) {
            PlayMode.REPEAT_MODE_ALL -> {
                ivStyle.setImageResource(
                    if (type == 1) {
                        R.drawable.ic_current_mode_all
                    } else {
                        R.drawable.ic_mode_all
                    }
                )
            }
            PlayMode.REPEAT_MODE_ONE -> {
                ivStyle.setImageResource(
                    if (type == 1) {
                        R.drawable.ic_current_mode_one
                    } else {
                        R.drawable.ic_mode_one
                    }
                )
            }
            PlayMode.REPEAT_MODE_SHUFFLE -> {
                ivStyle.setImageResource(
                    if (type == 1) {
                        R.drawable.ic_current_mode_shuffle
                    } else {
                        R.drawable.ic_mode_shuffle
                    }
                )
            }
            else -> {}
        }
    }

    fun setVipStateImg(view: ImageView, musicType: MusicType) {
        val price_type = musicType.price_type
        // The tag is visible only for VIP or paid items, and for paid items the drawable reflects
        // is_buy.
        val isVipOrPay =
            price_type == PriceType.VIP_TYPE.code || price_type == PriceType.PAY_TYPE.code
        view.visibility = if (isVipOrPay) View.VISIBLE else View.GONE
        if (price_type == PriceType.VIP_TYPE.code) {
            view.setImageResource(R.drawable.ic_vip_tag)
        } else if (price_type == PriceType.PAY_TYPE.code) {
            if (musicType.is_buy) {
                view.setImageResource(R.drawable.ic_charge_finish)
            } else {
                view.setImageResource(R.drawable.ic_charge_not)
            }
        }
    }

    fun checkVipBeforeNextStep(
        fm: FragmentManager,
        musicType: MusicType,
        context: Context,
    ): Boolean {
        // The paid check runs first, so a paid item passes only once bought, whatever the user's
        // VIP status. A VIP item passes only for VIP users. Blocked items show a dialog with an
        // empty callback and return false, and every other price type returns true.
        return when {
            musicType.price_type == PriceType.PAY_TYPE.code -> {
                if (!musicType.is_buy) {
                    BottomPayDialog(musicType) {
                    }.show(fm)
                    return false
                } else {
                    return true
                }
            }

            musicType.price_type == PriceType.VIP_TYPE.code && !isVip() -> {
                BottomVipDialog(
                    context
                ) {
                }.show(fm)
                false
            }

            else -> true
        }
    }
}
