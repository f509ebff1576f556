/*
 * Lets the user set or switch off a sleep timer from a bottom sheet with an hour picker and a
 * minute picker. The pickers open on the duration stored in seconds under the MMKV key
 * music_timer, falling back to 600 when nothing or zero is stored. Confirming stores the switch
 * flag and passes the chosen total in seconds to MediaManager.reStartTime; closing clears both
 * stored values.
 */
package com.zennefen.music.view.dialog

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewTimerDialogLayoutBinding
import com.zennefen.music.manager.MediaManager
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import timber.log.Timber
import kotlin.math.floor

class BottomTimerDialog : BaseDialog<ViewTimerDialogLayoutBinding>() {

    /**
     * Fallback duration in seconds, ten minutes.
     */
    val DEFAULT_TIME = 600

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setupData() {
        super.setupData()
    }

    override fun setupViews() {
        binding.pickerHour.minValue = 0
        val arrHour = arrayOfNulls<String>(3)
        for (i in 0 until 3) {
            arrHour[i] = i.toString()
        }
        binding.pickerHour.displayedValues = arrHour
        binding.pickerHour.maxValue = 2
        // Applied in a posted task, after setupViews has configured both pickers; hours above 2
        // are clamped, so a stored 9000 seconds shows 2.
        binding.pickerHour.post {
            val hour = ((getTime() / 60) / 60)
            binding.pickerHour.value = if (hour <= 2) hour else 2
        }
        binding.pickerMinute.minValue = 0
        val arrMinute = arrayOfNulls<String>(60)
        for (i in 0 until 60) {
            arrMinute[i] = i.toString()
        }
        binding.pickerMinute.displayedValues = arrMinute
        binding.pickerMinute.maxValue = 59
        binding.pickerMinute.post {
            // The minute shown is what remains after whole hours: 5400 seconds gives 90 minutes,
            // shown as 30. A whole number of hours gives 0, which is shown as 1, so 3600 seconds
            // opens at 1 h 1 min.
            val minute = floor(getTime() / 60.0).toInt() % 60
            Timber.d("时间=${minute}")
            binding.pickerMinute.value = if (minute == 0) 1 else minute
        }
        binding.tvSure.setTypeface(binding.tvSure.typeface, if (MultiLanguageUtil.isChineseLanguage) Typeface.NORMAL else Typeface.BOLD)
        binding.tvClose.setTypeface(binding.tvSure.typeface, if (MultiLanguageUtil.isChineseLanguage) Typeface.NORMAL else Typeface.BOLD)

    }

    private fun getTime(): Int {
        // Zero counts the same as missing, so after the timer is closed (which stores 0) the
        // pickers reopen at the default ten minutes.
        val time = MMKVUtil.get("music_timer", DEFAULT_TIME) ?: DEFAULT_TIME
        return if (time == 0) DEFAULT_TIME else time
    }

    override fun listener() {
        super.listener()
        binding.tvClose.setDebouncedClickListener {
            // Closing switches the timer off and stores 0 seconds; the toast needs a context, so
            // it is skipped if the dialog is already detached.
            MMKVUtil.put("music_timer_switch", false)
            MMKVUtil.put("music_timer", 0)
            dismissAllowingStateLoss()
            context?.let {
                ToastManager.showCustomToast(
                    it,
                    R.string.already_close_time
                )
            }
        }
        binding.tvSure.setDebouncedClickListener {
            MMKVUtil.put("music_timer_switch", true)
            // Total in seconds: 1 hour and 30 minutes gives 5400. When both pickers read 0, the
            // timer is not restarted and no toast appears, but the switch is still stored as on
            // and the dialog closes.
            val total = (binding.pickerHour.value * 60 * 60) + (binding.pickerMinute.value * 60)

            if (total > 0) {
                MediaManager.reStartTime(total)
                context?.let {
                    ToastManager.showCustomToast(
                        it,
                        R.string.time_set_success
                    )
                }
            }
            dismissAllowingStateLoss()
        }
    }

    override fun isCancel(): Boolean {
        return true
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewTimerDialogLayoutBinding {
        return ViewTimerDialogLayoutBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "BottomTimerDialog")
    }

}
