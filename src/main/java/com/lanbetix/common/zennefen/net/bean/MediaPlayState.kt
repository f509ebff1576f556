/*
 * @Parcelize makes it Parcelable so it can go in a Bundle; as a plain class rather than a data
 * class, instances compare by reference.
 */
package com.lanbetix.common.zennefen.net.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MediaPlayState(
    var music_id:String,//歌曲id
    var priorityType:Int,//2-产生新的播放记录（用户手动点击播放按钮的时候会产生）
    var is_buy:Boolean//是否购买
):Parcelable
