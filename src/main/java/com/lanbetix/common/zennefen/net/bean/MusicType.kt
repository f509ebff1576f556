/*
 * MusicType is a song record that Room stores in the current_music table keyed by music_id; it is
 * also a MediaModel and a Parcelable. The url getter picks a playback source by priorityType,
 * checking downloaded files on disk before falling back to remote links. isHasLocalUrl refreshes
 * the two download paths from the local music DAO and deletes records whose files are gone.
 * writeToParcel and Creator.createFromParcel must keep the same field order, so adding or moving a
 * constructor field means changing both.
 */
package com.lanbetix.common.zennefen.net.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.FileUtils
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.net.bean.model.MediaModel

@Entity(tableName = "current_music")
data class MusicType(
    var id: String = "",
    var home_name: String = "",

    var utobe_id: String = "",                // utube 音乐id
    @PrimaryKey
    var music_id: String = "",
    var device: String = "",
    var cover: String = "",
    var file: String? = "",
    var file_mp3: String? = "",
    var download_cover: String = "",
    var download_file_mp3: String? = "",
    var download_file_mp4: String? = "",
    var download_scape_cover: String = "",
    var author: String = "",
    var music_name: String = "",
    var is_collect: Int = 2,
    var scape_cover: String = "",
    var priorityType: Int = PriorityPlayType.PRIORITY_PLAY_MP3.code,
    var localLyric: String? = "",  // 本地lrc 文件地址
    var search_name: String? = "",
    var lyric: String? = "",                 // 歌词file 文件
    var type: String = MusicTypeData.SERVICE_MUSIC.code,
    var local_insert_time: Long = 0,       //本地添加音乐的时间，与服务器返回的音乐数据无关，
    var status: Int = 1,
    var sort: String = "",
    var is_buy: Boolean = false,                  //下载是否需要付费  true 需要付费
    var price_type: Int? = null,
    var duration: Long? = 0,
) : MediaModel() {

    // 是否已购买/收藏 以函数形式读写 is_buy、is_collect
    @Ignore
    @JvmName("buyState")
    fun is_buy() = is_buy

    @Ignore
    @JvmName("changeBuy")
    fun set_buy(value: Boolean) { is_buy = value }

    @Ignore
    @JvmName("collectState")
    fun is_collect() = is_collect

    @Ignore
    @JvmName("changeCollect")
    fun set_collect(value: Int) { is_collect = value }


    /**
     * videoId always reads music_id, and its setter drops any assigned value.
     */
    override var videoId: String
        get() = music_id
        set(value) {}

    override var url: String
        get() {
            // For MP3 priority the order is downloaded mp3, remote mp3, downloaded mp4, remote
            // file. Downloaded paths are checked on disk, but remote ones only for being
            // non-empty. Example: download_file_mp3 is null, so isFileExists("") is false;
            // file_mp3 is set, so it is returned. The last branch can return "".
            return if (priorityType == PriorityPlayType.PRIORITY_PLAY_MP3.code) {
                if (FileUtils.isFileExists(download_file_mp3 ?: "")) {
                    download_file_mp3 ?: ""
                } else if (!file_mp3.isNullOrEmpty()) {
                    file_mp3 ?: ""
                } else if (FileUtils.isFileExists(download_file_mp4 ?: "")) {
                    download_file_mp4 ?: ""
                } else {
                    file ?: ""
                }
            } else {
                // Any priority other than MP3 uses the mirror order, starting from the mp4 and
                // file fields.
                if (FileUtils.isFileExists(download_file_mp4 ?: "")) {
                    download_file_mp4 ?: ""
                } else if (!file.isNullOrEmpty()) {
                    file ?: ""
                } else if (FileUtils.isFileExists(download_file_mp3 ?: "")) {
                    download_file_mp3 ?: ""
                } else {
                    file_mp3 ?: ""
                }
            }
        }
        set(value) {}

    /**
     * It fills or clears download_file_mp3 and download_file_mp4 from the local music table, using
     * id, name and author.
     */
    override suspend fun isHasLocalUrl(): Boolean {
        var localMusic: LocalMusicFile? = null
        // look up the local record when either downloaded path is missing
        if (download_file_mp3.isNullOrEmpty() || download_file_mp4.isNullOrEmpty()) {
            localMusic =
                BaseApplicationManager.zennefenRoom.localMusicDao().getLocalMusic(music_id, music_name, author)
        }
        // Both paths are overwritten with a path from the record, or with "" if that file no
        // longer exists, even if one path was already set.
        if (localMusic != null) {
            download_file_mp3 =
                if (FileUtils.isFileExists(localMusic.localMp3Path)) localMusic.localMp3Path else ""
            download_file_mp4 =
                if (FileUtils.isFileExists(localMusic.localPath)) localMusic.localPath else ""
        }
        // A record with neither file left on disk is deleted, so later lookups no longer find it.
        if (localMusic != null && download_file_mp3.isNullOrEmpty() && download_file_mp4.isNullOrEmpty()) {
            BaseApplicationManager.zennefenRoom.localMusicDao().deleteLocalMusic(localMusic)
        }
        // Every path returns false; the effect of this call is the updated download fields.
        return false
    }

    class Creator : Parcelable.Creator<MusicType> {
        override fun createFromParcel(parcel: Parcel): MusicType {
            // Values are read in writeToParcel's order. Each `!!` throws if a non-null field was
            // written as null.
            return MusicType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Fills an array of nulls for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<MusicType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicType> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(home_name)
        parcel.writeString(utobe_id)
        parcel.writeString(music_id)
        parcel.writeString(device)
        parcel.writeString(cover)
        parcel.writeString(file)
        parcel.writeString(file_mp3)
        parcel.writeString(download_cover)
        parcel.writeString(download_file_mp3)
        parcel.writeString(download_file_mp4)
        parcel.writeString(download_scape_cover)
        parcel.writeString(author)
        parcel.writeString(music_name)
        parcel.writeInt(is_collect)
        parcel.writeString(scape_cover)
        parcel.writeInt(priorityType)
        parcel.writeString(localLyric)
        parcel.writeString(search_name)
        parcel.writeString(lyric)
        parcel.writeString(type)
        parcel.writeLong(local_insert_time)
        parcel.writeInt(status)
        parcel.writeString(sort)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (is_buy) 1 else 0)
        // A nullable field is written as a presence flag and then its value. A price_type of 3
        // writes 1 then 3, and null writes only 0. createFromParcel reads the flag first.
        if (price_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price_type!!)
        }

        // duration uses the same flag scheme, with the value written as a Long.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration!!)
        }

    }


}
