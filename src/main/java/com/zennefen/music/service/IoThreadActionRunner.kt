/*
 * Launches the action on Dispatchers.IO in a newly created scope and returns at once, without
 * waiting for it to finish.
 */
package com.zennefen.music.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//-----------------------------------------------------
// 描述：IO运行线程
// 注意：使用这个将不是suspend函数，而是整体在IO线程执行
//-----------------------------------------------------
private fun ioThreadActionRunner(
    action: () -> Unit,
) {
    CoroutineScope(Dispatchers.IO).launch { action() }
}
