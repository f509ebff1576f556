/*
 * Declares a singleton object that has no members.
 */
package com.zennefen.music.util

object EventBusLib {
}
