/*
 * Immutable Gson holder of three nullable strings; JSON key nickname fills nickName.
 */
package com.lanbetix.common.zennefen.net.bean

import com.google.gson.annotations.SerializedName

data class WxBindData(
    @SerializedName("nickname")
    val nickName: String?,
    val wchatname: String?,
    val openid: String?
)
