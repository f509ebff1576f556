/*
 * Switches the history list between the closeHistoryData and openHistoryData lists. The toggle's
 * selected state records which list is currently shown.
 */
package com.zennefen.music.view

import android.view.View
import com.drake.brv.utils.setModels
import com.zennefen.music.databinding.ItemHistoryRecommendKeywordsBinding

internal class ToggleHistoryClick(
    private val itemBinding: ItemHistoryRecommendKeywordsBinding,
    private val view: SearchGuideView
) : (View) -> Unit {
    override fun invoke(p1: View) {
        itemBinding.apply {
            // Selected means the expanded list is showing, so a tap loads closeHistoryData.
            // Afterwards the flag is inverted to match the models just set.
            if (imgChange.isSelected) {
                view.historyLayoutBinding?.recycleHistory?.setModels(view.closeHistoryData)
            } else {
                view.historyLayoutBinding?.recycleHistory?.setModels(view.openHistoryData)
            }
            imgChange.isSelected = !imgChange.isSelected
        }
    }
}
