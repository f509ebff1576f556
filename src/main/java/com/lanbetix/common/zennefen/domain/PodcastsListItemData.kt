/*
 * Carries an Int type code and an optional MusicType list across an Android Parcel. writeToParcel
 * writes the type, a presence flag, then the list size and each item, and CREATOR reads them back
 * in that order, so both sides must change together.
 */
package com.lanbetix.common.zennefen.domain

import android.os.Parcel
import android.os.Parcelable
import com.lanbetix.common.zennefen.net.bean.MusicType

data class PodcastsListItemData(
    var type: Int = 8,
    var musicTypes: MutableList<MusicType>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        // A leading 0/1 flag marks whether the list is present
        if (musicTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size tells createFromParcel how many MusicType records follow.
            out.writeInt(musicTypes!!.size)
            for (item in musicTypes!!) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastsListItemData> = object : Parcelable.Creator<PodcastsListItemData> {
            override fun createFromParcel(parcel: Parcel): PodcastsListItemData {
                val type = parcel.readInt()
                // A flag of 0 restores null, not an empty list; with two items the stream holds
                // type, 1, 2, item, item.
                val musicTypes = if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        MusicType.CREATOR.createFromParcel(parcel)
                    }
                }
                return PodcastsListItemData(type, musicTypes)
            }

            override fun newArray(size: Int): Array<PodcastsListItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
