/*
 * Empty singleton object with no state or members.
 */
package com.lanbetix.common.zennefen.push

object PushManager {
}
