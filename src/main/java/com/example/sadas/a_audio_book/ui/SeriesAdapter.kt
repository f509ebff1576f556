/*
 * Binds the series list. The selected row is highlighted and shows an animation that runs only
 * while PlayManager.playState is 0. A spacer view is shown below the last row only.
 */
package com.example.sadas.a_audio_book.ui

import android.view.View
import com.example.sadas.a_audio_book.entity.AudioBookSeriesEntity
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ItemSeriesBinding

class SeriesAdapter(
    list: MutableList<AudioBookSeriesEntity>
) :
    BaseBindingAdapter<ItemSeriesBinding, AudioBookSeriesEntity>(
        list
    ) {

    override fun convertPlus(
        binding: ItemSeriesBinding,
        item: AudioBookSeriesEntity
    ) {
        // The selected flag drives the row's selected-state drawables.
        binding.rvSeries.isSelected = item.isSelected
        if (item.isSelected) {
            // playState is read only when the row is bound, so a change in state needs a rebind to
            // start or stop the animation.
            if (PlayManager.playState.value == 0) {
                binding.lavSeries.playAnimation()
            } else {
                binding.lavSeries.cancelAnimation()
            }
            binding.lavSeries.visibility = View.VISIBLE
        } else {
            // Cancelling here also stops a recycled view that was bound to the selected row
            // earlier.
            binding.lavSeries.visibility = View.GONE
            binding.lavSeries.cancelAnimation()
        }
        // 名称
        binding.tvSeries.text = item.desc
    }

    override fun convert(
        holder: VBViewHolder<ItemSeriesBinding>,
        item: AudioBookSeriesEntity
    ) {
        super.convert(holder, item)
        // For example, with 5 items only the row at position 4 shows vEmpty, and rows 0 to 3 hide
        // it.
        holder.binding?.vEmpty?.visibility = if (holder.layoutPosition == data.size - 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
