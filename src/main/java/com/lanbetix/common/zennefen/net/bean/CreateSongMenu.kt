/*
 * Holds one nullable id string that defaults to empty.
 */
package com.lanbetix.common.zennefen.net.bean

data class CreateSongMenu(var id:String?="")
