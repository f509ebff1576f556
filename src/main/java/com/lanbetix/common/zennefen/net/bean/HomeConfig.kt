/*
 * Holds four nullable String fields, each defaulting to null, so any may be omitted.
 */
package com.lanbetix.common.zennefen.net.bean

data class HomeConfig(
    var id:String?=null,
    var zh_name:String?=null,
    var uy_name:String?=null,
    var type:String?=null,
)
