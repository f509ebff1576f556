/*
 * Holds one song menu's text fields, its count and its list of MusicType entries, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes six scalar fields, then the
 * list size, then each MusicType in list order. The private Parcel constructor reads them back in
 * exactly that order, so a field added to one side must be added at the same position on the
 * other.
 */
package com.lanbetix.common.zennefen.net.bean

import android.os.Parcel
import android.os.Parcelable

class SongMenuEntity(
    var id: String? = null,
    var name: String? = null,
    var cover: String? = null,
    var count: Int = 0,
    var intro: String? = null,
    var cover_relative: String? = null,
    var music:MutableList<MusicType> = ArrayList()
) : Parcelable {

    /**
     *   可以反序列化的构造器——读取顺序必须和writeToParcel中保持一致
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<MusicType>().apply {
            // 反序列化List集合
            val size = parcel.readInt()
            // The count read just before decides how many MusicType records are consumed; a count
            // of 0 leaves the list empty.
            repeat(size){
                // Elements carry no type tag, so they are rebuilt through MusicType.CREATOR
                // directly.
                add(MusicType.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     *   序列化对象
     *   将对象写入Parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeInt(count)
        parcel.writeString(intro)
        parcel.writeString(cover_relative)
        // Writing the size first lets the reader know how many elements follow; for example, three
        // songs write 3 and then three records.
        parcel.writeInt(music.size)
        /***
         *  Parcelable List序列化是先写入集合的个数, 再逐个写入元素
         */
        music.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     *   反序列化实现对象构建,将Parcel转为对象
     *   companion 关键字在kotlin中，和java的static类似关键字，修饰的对象，可以直接被类名调用
     */
    companion object CREATOR : Parcelable.Creator<SongMenuEntity> {

        /**
         *  反序列化为对象
         */
        override fun createFromParcel(parcel: Parcel): SongMenuEntity {
            return SongMenuEntity(parcel)
        }

        /**
         * 反序列化为对象数组,return <$T>[size]
         */
        override fun newArray(size: Int): Array<SongMenuEntity?> {
            return arrayOfNulls(size)
        }
    }

}
