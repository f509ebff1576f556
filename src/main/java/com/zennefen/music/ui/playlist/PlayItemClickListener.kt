/*
 * Handles a tap on a playlist row by taking the first matching outcome: a VIP-invalid dialog, a
 * pay-invalid dialog, an in-row play toggle for song type 0, or playback plus opening the player
 * screen.
 */
package com.zennefen.music.ui.playlist

import android.view.View
import com.zennefen.music.databinding.ItemPlayListMusicLayoutBinding
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.util.PlayUtil
import com.zennefen.music.view.dialog.CenterPayInvalidDialog
import com.zennefen.music.view.dialog.CenterVipInvalidDialog
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.BigDataUtil

class PlayItemClickListener(
    private val notPlayForVip: Boolean,
    private val item: MusicType,
    private val fragment: PlayListFragment,
    private val notPlayForPay: Boolean,
    private val binding: ItemPlayListMusicLayoutBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Branches are checked in order, so the VIP dialog wins when both flags are true.
        when {
            notPlayForVip -> CenterVipInvalidDialog(item, fragment.bigDataSource).show(fragment.childFragmentManager)
            notPlayForPay -> CenterPayInvalidDialog(item, fragment.bigDataSource).show(fragment.childFragmentManager)
            // Song type 0 toggles the item's own play state instead of opening the player
            fragment.entity?.songType == 0 -> binding.playState.clickPlayState()
            else -> {
                PlayUtil.playItem(item, fragment.bigDataSource)
                // Playback has already started here; the player screen opens only while the
                // fragment still has a context.
                fragment.context?.apply {
                    PlayerActivity.start(this, item, fragment.pageType)
                    // An empty pageType skips the page-stop report.
                    if (fragment.pageType.isNotEmpty()) {
                        BigDataUtil.onPageStop(fragment.pageType)
                    }
                }
            }
        }
    }

}
