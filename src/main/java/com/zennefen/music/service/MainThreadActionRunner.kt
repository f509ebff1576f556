/*
 * Dispatches the action to Dispatchers.Main in a newly created scope; the caller returns
 * immediately, and the action runs afterwards on the main thread.
 */
package com.zennefen.music.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//-----------------------------------------------------
// 描述：Main运行线程
// 注意：使用这个将不是suspend函数，而是整体在Main线程执行
//-----------------------------------------------------
private fun mainThreadActionRunner(
    action: () -> Unit,
) {
    CoroutineScope(Dispatchers.Main).launch { action() }
}
