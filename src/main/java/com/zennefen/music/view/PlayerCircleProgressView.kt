/*
 * Keeps its state only in the two children's visibility: set shows either the icon or the spinner,
 * and isLoadingState reads the spinner back.
 */
package com.zennefen.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zennefen.music.R
import com.zennefen.music.databinding.PlayerCircleProgressViewLayoutBinding

/** Play/pause button of the player pages; shows a spinner instead while the song loads. */
class PlayerCircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = PlayerCircleProgressViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts as paused, showing the play icon.
        pause()
    }

    fun play() = set(R.drawable.ic_music_pause, false)

    fun pause() = set(R.drawable.ic_music_play, false)

    fun loading() = set(0, true)

    fun isLoadingState(): Boolean = binding.proLoading.visibility == View.VISIBLE

    private fun set(icon: Int, loading: Boolean) {
        // loading passes 0 and leaves the image as it was; play and pause set their own.
        if (icon != 0) binding.imgPlay.setImageResource(icon)
        binding.imgPlay.visibility = if (loading) View.GONE else View.VISIBLE
        binding.proLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
