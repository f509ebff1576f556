/*
 * Holds one user's profile and flattens it into an Android Parcel so it can be passed between
 * components. The parcel carries no field names, so createFromParcel must read values in exactly
 * the order writeToParcel writes them. The nullable gender uses an extra presence int before its
 * value.
 */
package com.example.sadas.entity

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val id: String,                  //id
    val nickname: String,            //昵称
    val headPicUrl: String,          //头像
    var bindPhone: String,           //绑定手机号
    val female: Boolean?,            //性别 true女 false男
    val age: String,                 //年龄
    val city: String,                //所在城市
    val bindWechatName: String,      //绑定的微信名
    val isMember: Boolean,           //是否是会员
    val memberExpireTime: String,    //vip到期时间
    val bindWechat: Boolean          //是否绑定了微信
) : Parcelable {
    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(headPicUrl)
        parcel.writeString(bindPhone)
        // null 写 0；否则先写 1 再写布尔值
        if (female == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (female) 1 else 0)
        }
        parcel.writeString(age)
        parcel.writeString(city)
        parcel.writeString(bindWechatName)
        // Booleans are stored as the ints 1 or 0, and the reader maps any non-zero value back to
        // true.
        parcel.writeInt(if (isMember) 1 else 0)
        parcel.writeString(memberExpireTime)
        parcel.writeInt(if (bindWechat) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Arguments are read by position in write order. When the gender presence int is 0, no
         * second int is read, so the following readString still lands on age. Each !! throws if a
         * string slot held null.
         */
        override fun createFromParcel(parcel: Parcel) = UserInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
