/*
 * A (Boolean) -> Unit callback that asks PlayManager to fetch this sub-episode's detail after a
 * delay.
 */
package com.example.sadas.a_audio_book.play

internal class AdvDialogLoginCallback(
    private val subEpisodeId: String,
) : (Boolean) -> Unit {
    /**
     * The flag is ignored; the delayed fetch always runs.
     */
    override fun invoke(needDelayGetInfo: Boolean) {
        // 延时后获取播放信息详细数据
        PlayManager.postDelayedGetMediaSubEpisodeDetail(subEpisodeId)
    }
}
