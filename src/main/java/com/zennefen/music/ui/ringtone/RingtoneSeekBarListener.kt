package com.zennefen.music.ui.ringtone

import android.widget.SeekBar

/**
 * Maps the seek position to the ringtone view window; maxProgress and duration are fixed when the
 * listener is built.
 */
class RingtoneSeekBarListener(
    private val activity: RingtoneActivity,
    private val maxProgress: Int,
    private val duration: Long
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Every progress change, user-driven or not, resets playback before the window moves.
        activity.resetMusic()
        // Below 120 the whole range 0..maxProgress is shown and progress is ignored.
        if (maxProgress < 30) {
            activity.setRingToneView(0, maxProgress, duration, false)
        } else if (maxProgress < 120) {
            activity.setRingToneView(0, maxProgress, duration, false)
        } else {
            // Longer clips show a 120-wide window starting at the seek position
            activity.setRingToneView(progress, progress + 120, duration, false)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Posting defers the reset until the view's queued work has run.
        activity.binding.roundedRectanglesView.post { activity.resetMusic() }
    }
}
