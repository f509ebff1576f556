/*
 * Reports the login state, and isLogin returns true on every call.
 */
package com.zennefen.music.util

object LoginHelper {

    fun isLogin() = true
}
