/*
 * Runs when the VIP episode dialog closes. If a refresh is wanted and PlayManager still holds a
 * login observer, it schedules a delayed detail fetch for this sub-episode. It then detaches that
 * observer from the user_login_state_changed event and clears the field, so each registration
 * leads to at most one refresh.
 */
package com.example.sadas.a_audio_book.play

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 开通vip选集dialog关闭回调
 */
internal class VipDialogLoginObserver(
    private val subEpisodeId: String,
) : (Boolean) -> Unit {

    override fun invoke(needRefreshMediaSubEpisodeDetail: Boolean) {
        if (needRefreshMediaSubEpisodeDetail) {
            val observer = PlayManager.loginObserver
            // Without a registered login observer nothing is refreshed, even when a refresh is
            // requested.
            if (observer != null) {
                // 延时刷新子集信息
                PlayManager.postDelayedGetMediaSubEpisodeDetail(subEpisodeId)
                LiveEventBus.get("user_login_state_changed", Boolean::class.java)
                    .removeObserver(observer)
                // Clearing the field after removal means a second call will not schedule another
                // refresh.
                PlayManager.loginObserver = null
            }
        }
    }
}
