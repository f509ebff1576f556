/*
 * Holds one music theme with its MusicType list and lets it travel between Android components as a
 * Parcel. writeToParcel writes the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 */
package com.lanbetix.common.zennefen.net.bean

import android.os.Parcel
import android.os.Parcelable

data class MusicThemeListData (
    var id: String,
    var name: String,
    var country_id: String?,
    var bg_img: String,
    var count: Int? = 0,
    var music_list: MutableList<MusicType>? = mutableListOf(),
    var zh_name: String? = ""
):Parcelable{
    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them; the !!
     * reads throw if id, name or bg_img come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<MusicType>().apply {
                repeat(parcel.readInt()) {
                    val item = MusicType.CREATOR.createFromParcel(parcel)
                    add(item)
                }
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(country_id)
        parcel.writeString(bg_img)
        // count and music_list get a leading 0/1 presence flag, so a null value survives the round
        // trip and stays distinct from a zero count or an empty list.
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }
        if (music_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(music_list!!.size)
            music_list!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(zh_name)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicThemeListData> {
        override fun createFromParcel(parcel: Parcel): MusicThemeListData {
            return MusicThemeListData(parcel)
        }

        override fun newArray(size: Int): Array<MusicThemeListData?> {
            return arrayOfNulls(size)
        }
    }

}
