/*
 * All three fields have defaults, so building it with no arguments gives an empty string, 200 and
 * 0.
 */
package com.lanbetix.common.zennefen.net.bean

data class MusicConfig(
    var share_url:String="",//分享的地址
    var current_play_count:Int=200,//倍速最多到几次
    var free_music_time:Int=0,//试听剩余时间
)
