/*
 * Runs the given suspend block with this scope as receiver, directly in the caller's coroutine and
 * on its dispatcher.
 */
package com.zennefen.music.service

import kotlinx.coroutines.CoroutineScope

//-----------------------------------------------------
// 描述：在当前协程作用域中执行代码块
//-----------------------------------------------------
private suspend fun CoroutineScope.defaultThreadActionBlock(
    action: suspend CoroutineScope.() -> Unit,
) {
    this.action()
}
