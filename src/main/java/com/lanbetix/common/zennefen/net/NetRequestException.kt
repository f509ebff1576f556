/*
 * Runtime exception carrying a server response code alongside its message.
 */
package com.lanbetix.common.zennefen.net

class NetRequestException( val code: String,  override val message: String) : RuntimeException()
