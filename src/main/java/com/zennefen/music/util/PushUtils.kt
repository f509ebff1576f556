/*
 * Routes a push payload to a destination chosen by type: a browser URL, music playback, a theme
 * list, or a play list for a singer or a category. typeValue carries the target id or URL and is
 * passed on as text.
 */
package com.zennefen.music.util

import android.app.Activity
import com.zennefen.music.ui.dispatch.PushDispatchActivity
import com.zennefen.music.ui.playlist.PlayListActivity
import com.zennefen.music.ui.themelist.ThemeListActivity
import com.lanbetix.common.zennefen.conl.ConfigTypeEnum
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.net.bean.MusicThemeListData
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.openBrowser

object PushUtils {

    // 处理推送返回的数据
    fun handleData(activity: Activity, type: String?, typeValue: String?) {
        // Any exception while routing or starting an activity is caught and ignored. A type that
        // matches no branch falls through the when, so in both cases nothing happens.
        try {
            when (type) {
                ConfigTypeEnum.URL.value -> {
                    // Calling toString on a null typeValue gives the text "null" rather than
                    // throwing.
                    openBrowser(activity, typeValue.toString())
                }
                ConfigTypeEnum.PLAY_PAGE.value -> {
                    // A PushDispatchActivity requests the track itself, and any other activity
                    // posts the id through Bus under the key request_music_data.
                    if (activity is PushDispatchActivity) {
                        activity.requestMusicData(typeValue.toString())
                    } else {
                        Bus.post("request_music_data", typeValue.toString())
                    }
                }
                ConfigTypeEnum.THEME_PAGE.value -> {
                    ThemeListActivity.start(
                        activity,
                        MusicThemeListData(typeValue.toString(), "", "", ""),
                        "", ""
                    )
                }
                ConfigTypeEnum.SINGER_PAGE.value ->{
                    // Singer pages use songType 5 and category pages use songType 4, each with the
                    // raw, possibly null typeValue as extra.
                    PlayListActivity.start(activity, PlayEntityData().apply {
                        songType = 5
                        extra = typeValue
                    }, "")
                }
                ConfigTypeEnum.CATEGORY_PAGE.value -> {
                    PlayListActivity.start(activity, PlayEntityData().apply {
                        songType = 4
                        extra = typeValue
                    }, "")
                }
            }
        } catch (e: Exception) {

        }
    }
}
