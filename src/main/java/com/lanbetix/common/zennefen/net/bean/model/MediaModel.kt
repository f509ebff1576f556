/*
 * Parcelable base model with open videoId and url that default to empty strings. writeToParcel
 * writes one int and Creator reads that int back and returns a new default instance, so field
 * values are not carried through a Parcel.
 */
package com.lanbetix.common.zennefen.net.bean.model

import android.os.Parcel
import android.os.Parcelable

open class MediaModel() : Parcelable {
    open var videoId = ""
    open var url = ""

    /**
     * Always false here; it is open and suspending so subclasses can replace it.
     */
    open suspend fun isHasLocalUrl(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = Creator()
    }

    class Creator : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(source: Parcel): MediaModel {
            // Reads the single int written by writeToParcel so reads and writes stay in step.
            source.readInt()
            return MediaModel()
        }

        override fun newArray(size: Int): Array<MediaModel?> {
            return arrayOfNulls(size)
        }
    }

}
