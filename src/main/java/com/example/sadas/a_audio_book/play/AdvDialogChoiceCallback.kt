/*
 * Maps a button code from the ad-unlock dialog to a PlayManager action for one sub-episode,
 * passing the stored index on as a string.
 */
package com.example.sadas.a_audio_book.play

internal class AdvDialogChoiceCallback(
    private val subEpisodeId: String,
    private val index: Int,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Codes other than 1 and 2 are ignored.
        when (code) {
            // 加载广告中
            1 -> PlayManager.handleAdLoading(subEpisodeId, index.toString())

            // 去vip
            2 -> PlayManager.showVipDialog(subEpisodeId, index.toString())
        }
    }
}
