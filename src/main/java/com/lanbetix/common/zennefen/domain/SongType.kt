package com.lanbetix.common.zennefen.domain

//播放器消息类型
class SongType {
    /**
     * Codes run 0x00 to 0x0D with no gaps or repeats; give a new type the next unused value, since
     * a repeated code cannot tell two song sources apart.
     */
    companion object {
        const val SONG_TYPE_CURRENT_PLAY = 0x00//当前
        const val SONG_TYPE_LIKE = 0x01//喜欢
        const val SONG_TYPE_RECENT = 0x02//最近
        const val SONG_TYPE_LOCAL = 0x03//本地
        const val SONG_TYPE_MUSIC_TYPE = 0x04//乐库
        const val SONG_TYPE_AUTHOR_TYPE = 0x05//作者
        const val SONG_TYPE_SEARCH = 0x06//搜索
        const val SONG_TYPE_NORMAL_PLAYLIST = 0x07//普通歌单歌曲
        const val SONG_TYPE_TOP_HOT = 0x08//热门歌单歌曲
        const val SONG_TYPE_TOP_NEW = 0x09//最新歌单歌曲
        const val SONG_TYPE_MV_HOME = 0x0A//首页MV推荐
        const val SONG_TYPE_THEME = 0x0B//主题
        const val SONG_TYPE_SINGLE = 0x0C//单行播放
        const val SONG_TYPE_PUSH = 0x0D//推送

    }
}
