/*
 * Invokable action that applies the same VIP-then-pay checks as a row tap, showing the matching
 * dialog, and otherwise starts playback without opening the player screen.
 */
package com.zennefen.music.ui.playlist

import com.zennefen.music.util.PlayUtil
import com.zennefen.music.view.dialog.CenterPayInvalidDialog
import com.zennefen.music.view.dialog.CenterVipInvalidDialog
import com.lanbetix.common.zennefen.net.bean.MusicType

class VipPayInvalidAction(
    private val notPlayForVip: Boolean,
    private val item: MusicType,
    private val fragment: PlayListFragment,
    private val notPlayForPay: Boolean
) : () -> Unit {
    override fun invoke() {
        // When both flags are true, only the VIP dialog shows.
        when {
            notPlayForVip -> CenterVipInvalidDialog(item, fragment.bigDataSource).show(fragment.childFragmentManager)
            notPlayForPay -> CenterPayInvalidDialog(item, fragment.bigDataSource).show(fragment.childFragmentManager)
            else -> PlayUtil.playItem(item, fragment.bigDataSource)
        }
    }
}
