/*
 * Carries one episode's metadata together with mutable playback and UI state, such as url, like
 * status and count, progress, and the playing and selected flags. It serializes all of this to a
 * Parcel for passing between Android components. writeToParcel writes 22 values and
 * createFromParcel reads them back in the same order. Adding, removing or reordering a field in
 * one without the other shifts every later read.
 */
package com.example.sadas.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoInfo(
    val videoId: String,                        //视频id
    val subEpisodeVideoId: String,              //视频子id
    var url: String,                            //视频地址
    val name: String,                           //视频名称
    val dramaNameCn: String,                    //剧名
    val dramaSubsetNameCn: String,              //分集名称
    val desc: String,                           //视频描述
    val poster: String,                         //视频封面
    val width: Int,                             //视频宽
    val height: Int,                            //视频高
    val duration: Int,                          //视频时长
    var liked: Boolean,                         //是否点赞
    var likeCount: Int,                         //点赞数量
    val isLandscapeVideo: Boolean,              //是否是横屏视频
    val index: Int,                             //第几集
    val totalCount: Int,                        //总集数
    val viewMode: Int,                          //售卖模式
    val isBuy: Boolean,                         //是否已购买
    val shareUrl: String,                       //分享链接
    var currentPlayProgress: Long,              //当前视频播放进度
    var isPlaying: Boolean,                     //是否正在播放
    var isSelect: Boolean                       //是否选中
) : Parcelable {

    /**
     * Returning 0 means none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(subEpisodeVideoId)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(dramaNameCn)
        parcel.writeString(dramaSubsetNameCn)
        parcel.writeString(desc)
        parcel.writeString(poster)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(duration)
        // liked, isLandscapeVideo, isBuy, isPlaying and isSelect are all written as 1 or 0, and
        // the reader turns any non-zero int back into true.
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeInt(likeCount)
        parcel.writeInt(if (isLandscapeVideo) 1 else 0)
        parcel.writeInt(index)
        parcel.writeInt(totalCount)
        parcel.writeInt(viewMode)
        parcel.writeInt(if (isBuy) 1 else 0)
        parcel.writeString(shareUrl)
        // This is the only Long field, so it is written and read with the long variants. Reading
        // it with readInt would misalign every value after it.
        parcel.writeLong(currentPlayProgress)
        parcel.writeInt(if (isPlaying) 1 else 0)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        /**
         * Constructor arguments are matched to reads by position only. For example, the 9th to
         * 11th reads become width, height and duration, and the 20th read becomes
         * currentPlayProgress. The string properties are non-null, so the !! on each readString
         * holds when the parcel came from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = VideoInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Returns a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
