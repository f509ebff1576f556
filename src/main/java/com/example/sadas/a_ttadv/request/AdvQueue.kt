/*
 * Keeps the five most recent feed ads, destroying the oldest when a sixth is added.
 */
package com.example.sadas.a_ttadv.request

import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 *
 * @Description:  广告 队列
 */
class AdvQueue {
    private val queue: MutableList<TTFeedAd?> = mutableListOf()
    private val maxSize = 5 // 设置最大容量为 5

    fun enqueue(item: TTFeedAd?) {
        if (queue.size >= maxSize) {
            val oldestItem = queue.getOrNull(0)
            oldestItem?.destroy()
            queue.removeAt(0) // 移除最旧的元素
        }
        queue.add(item)
    }

    /**
     * Returns the newest entry, or null when empty or when a null was enqueued.
     */
    fun getLast(): TTFeedAd? {
        return queue.lastOrNull()
    }

    fun destroy() {
        queue.forEach { it?.destroy() }
        queue.clear()
    }
}
