package com.example.sadas.utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * interval：action 执行后经过这段时间，会把 lastExecutionTime 刷新为当前时间。
 * cooldown：冷却时间，距 lastExecutionTime 不足这段时间的调用都会被忽略。
 * val throttle = Throttle(interval = 1000, cooldown = 3000)
 * throttle.execute {
 *     println("执行事件: ${System.currentTimeMillis()}")
 * }
 * 场景说明：
 * 第一次点击执行 action，之后在冷却期内的点击都会被忽略，且不会更新 lastExecutionTime。
 * interval 结束时冷却期从该时刻重新计算，之后再过 cooldown 才能再次触发 action。
 */
class Throttle(private val interval: Long, private val cooldown: Long) {

    private var lastExecutionTime: Long = 0L
    private var job: Job? = null

    fun execute(action: () -> Unit) {
        val currentTime = System.currentTimeMillis()

        // 如果在冷却时间内，则不触发 action，也不更新执行时间
        if (currentTime - lastExecutionTime >= cooldown) {
            action()
            lastExecutionTime = currentTime

            // 启动冷却任务
            job?.cancel()
            // The job outlives any screen and still writes lastExecutionTime after interval unless
            // cancel is called.
            job = GlobalScope.launch {
                delay(interval)
                // 间隔结束后刷新执行时间，冷却期从此刻重新计算
                lastExecutionTime = System.currentTimeMillis()
            }

        }
    }

    fun cancel() {
        job?.cancel()
        job = null
        // Resetting to 0 lets the very next call run at once.
        lastExecutionTime = 0L
    }

}
