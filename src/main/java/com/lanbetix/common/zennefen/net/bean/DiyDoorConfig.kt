/*
 * Serializable holder of four nullable strings; each has a null default, so kotlinx.serialization
 * can decode input that leaves any of them out.
 */
package com.lanbetix.common.zennefen.net.bean

import kotlinx.serialization.Serializable

@Serializable
data class DiyDoorConfig(
    var name:String?= null,var type:String?=null,var type_value:String?=null,var image:String?=null)
