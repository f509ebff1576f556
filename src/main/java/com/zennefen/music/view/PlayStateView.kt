/*
 * Switches among three child views so that exactly one shows, and reads the playing state back
 * from which one is visible; no other field holds it. play, pause and loading go through show. A
 * click goes through performClick to clickPlayState, which picks the listener from that
 * visibility.
 */
package com.zennefen.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zennefen.music.R
import com.zennefen.music.databinding.PlayStateViewLayoutBinding

/**
 * Play button of a song row: paused icon, playing animation or loading animation. A tap runs the
 * click listener, then the pause listener while playing or the play listener while paused (none
 * while loading).
 */
class PlayStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = PlayStateViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var playListener: (() -> Unit)? = null
    private var pauseListener: (() -> Unit)? = null

    init {
        isClickable = true
        binding.imgPause.setImageResource(R.drawable.ic_music_play)
        binding.lotPlaying.setAnimation(R.raw.anim_music_playing)
        // -1 repeats the animation without end; show starts and pauses it.
        binding.lotPlaying.repeatCount = -1
        binding.proLoading.setAnimation(R.raw.anim_prepare)
        binding.proLoading.repeatCount = -1
        // Starts paused, so the first tap calls the play listener.
        pause()
    }

    fun setPlayListener(l: () -> Unit) {
        playListener = l
    }

    fun setPauseListener(l: () -> Unit) {
        pauseListener = l
    }

    fun play() = show(binding.lotPlaying)

    fun pause() = show(binding.imgPause)

    fun loading() = show(binding.proLoading)

    fun clickPlayState() {
        when {
            binding.lotPlaying.visibility == View.VISIBLE -> pauseListener?.invoke()
            binding.imgPause.visibility == View.VISIBLE -> playListener?.invoke()
        }
    }

    override fun performClick(): Boolean {
        // super comes first, so an OnClickListener runs before the play or pause listener; the
        // returned result stays super's.
        val handled = super.performClick()
        clickPlayState()
        return handled
    }

    private fun show(v: View) {
        for (it in listOf(binding.imgPause, binding.lotPlaying, binding.proLoading)) it.visibility = if (it == v) View.VISIBLE else View.GONE
        // The hidden animation is paused so it does not keep running while gone.
        if (v == binding.lotPlaying) binding.lotPlaying.playAnimation() else binding.lotPlaying.pauseAnimation()
        if (v == binding.proLoading) binding.proLoading.playAnimation() else binding.proLoading.pauseAnimation()
    }
}
