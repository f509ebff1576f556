/*
 * A bottom-anchored dialog lets the user pick a playback sleep timer, toggle a stop-at-end
 * preference and watch the active timer count down. initView builds a fixed option list and checks
 * the row whose minute equals PlayManager.timeOffMinute. Row taps move the single check mark, and
 * the confirm button hands the checked minute to onChooseTimeToOff. initObserver turns
 * PlayManager.timeOffRemainTime into countdown text on the matching row, sending a "refresh_time"
 * payload so that only that text view is rebound. Window animations are cleared in onStop and set
 * again 500 ms after onResume.
 */
package com.example.sadas.a_audio_book.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.DialogChooseTimeOffBinding
import com.example.sadas.databinding.ItemChooseTimeOffBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.MillisecondCalculator
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue

class ChooseTimeOffDialogFragment :
    BaseVmDialogFragment<BaseViewModel, DialogChooseTimeOffBinding>() {

    companion object {

        fun newInstance(): ChooseTimeOffDialogFragment {
            return ChooseTimeOffDialogFragment()
        }
    }

    /**
     * Called from confirm with the checked minute, or -2 when no row is checked. It is not called
     * when the checked minute is -1.
     */
    var onChooseTimeToOff: ((minute: Int) -> Unit)? = null
    /**
     * Invoked when the custom row is tapped, just before the dialog dismisses itself.
     */
    var onCustomTimeOffClickListener: (() -> Unit)? = null
    /**
     * Formats remaining milliseconds into the hour, minute and second texts joined in
     * initObserver.
     */
    private val millisecondCalculator = MillisecondCalculator(fillZore = false)
    lateinit var adapter: BaseBindingAdapter<ItemChooseTimeOffBinding, TimingOption>


    /**
     * remainTimeText and checked are mutable because the click handler and the observer change
     * them in place. The adapter's list is a copy of timingOptionList, but both lists hold the
     * same objects, so a change through either list shows in the adapter.
     */
    data class TimingOption(
        val minute: Int,
        val text: String,
        var remainTimeText: String,
        var checked: Boolean
    )


    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogChooseTimeOffBinding {
        return DialogChooseTimeOffBinding.inflate(inflater, parent, false)

    }


    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }


    override fun layoutRes() = R.layout.dialog_choose_time_off


    override fun initView() {
        binding.sbStopWhenEndConfig.isChecked =
            getSpValue("stop_when_play_end_key", true)

        // -1: custom time, -2: no limit
        val timingOptionList = listOf(10, 20, 30, 60, -1, -2).map {
            // If timeOffMinute is 30, the third row starts checked. If it matches none of the six
            // values, no row is checked.
            TimingOption(
                it, when (it) {
                    -2 -> getString(R.string.not_limit_text)
                    -1 -> getString(R.string.custom_text)
                    else -> String.format(getString(R.string.how_much_minutes_text), "$it")
                },
                remainTimeText = "",
                checked = it == PlayManager.timeOffMinute
            )
        }

        adapter = object : BaseBindingAdapter<ItemChooseTimeOffBinding, TimingOption>(
            timingOptionList.toMutableList()
        ) {
            override fun convertPlus(
                binding: ItemChooseTimeOffBinding,
                item: TimingOption
            ) {
                binding.ivChecked.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE
                binding.tvText.text = item.text
                binding.tvRemainTimeText.text = item.remainTimeText
                binding.llContainer.singleClick {
                    // The custom row never becomes checked from a tap. It only triggers the custom
                    // callback and closes the dialog.
                    if (item.minute == -1) {
                        onCustomTimeOffClickListener?.invoke()
                        dismiss()
                        return@singleClick
                    }
                    // Clearing every flag before setting this one keeps at most one row checked.
                    timingOptionList.filter { it.checked }.forEach { it.checked = false }
                    item.checked = true
                    // Redraws every row because the position of the previously checked row is not
                    // tracked.
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onBindViewHolder(
                holder: VBViewHolder<ItemChooseTimeOffBinding>,
                position: Int,
                payloads: MutableList<Any>
            ) {
                // A timer-tick update rewrites only the remaining-time text and skips the full
                // convertPlus bind.
                if (payloads.isNotEmpty() && payloads.contains("refresh_time")) {
                    holder.binding?.tvRemainTimeText?.text =
                        data[position].remainTimeText
                    return
                }
                super.onBindViewHolder(holder, position, payloads)
            }
        }


        binding.rvTimingOption.adapter = adapter


    }

    override fun initListener() {

        // Stores the switch state under the same key that initView reads, with true as the
        // default.
        binding.sbStopWhenEndConfig.setOnCheckedChangeListener { buttonView, isChecked ->
            putSpValue("stop_when_play_end_key", isChecked)
        }
        binding.tvConfirm.singleClick {
            val chosenTimingOption = adapter.data.firstOrNull { it.checked }
            // Example: no row is checked, so minuteOff becomes -2 (no limit). The value -1 can
            // only arrive here if timeOffMinute was -1 when the list was built.
            val minuteOff = chosenTimingOption?.minute ?: -2
            if (minuteOff == -1) {
                dismiss()
                return@singleClick
            }
            onChooseTimeToOff?.invoke(minuteOff)

            dismiss()
        }


    }

    override fun initObserver() {
        PlayManager.timeOffRemainTime.observe(this) {

            // Anything under 500 ms shows as blank. Larger values are split by the calculator into
            // hour:minute:second text.
            val remainTimeText: String = if (it < 500)
                ""
            else {
                millisecondCalculator.millisecond = it
                millisecondCalculator.run {
                    "$hourText:$minuteText:$secondText"
                }
            }


            // Only the row for the current timer minute shows a countdown. If no row matches, the
            // tick is ignored.
            val toUpdate = adapter.data.firstOrNull { it.minute == PlayManager.timeOffMinute }
                ?: return@observe
            // Skips the rebind when the formatted text is unchanged since the last tick.
            if (remainTimeText == toUpdate.remainTimeText)
                return@observe

            toUpdate.remainTimeText = remainTimeText
            // The "refresh_time" payload routes this update to the partial-bind branch in
            // onBindViewHolder.
            adapter.notifyItemChanged(adapter.data.indexOf(toUpdate), "refresh_time")


        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {

            // The window takes the full screen width and only as much height as its content needs.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the window animation while the dialog is stopped.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        // Restores the slide animation 500 ms after resume, and only if the view still exists by
        // then.
        view?.postDelayed({
            dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)
        }, 500)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Sets bottom gravity and the slide animation on the window before the base view is
        // created. Nothing happens if there is no dialog window yet.
        dialog?.window?.let { window ->
            val params = dialog?.window?.attributes
            params?.windowAnimations =
                R.style.UpInOutDownAnimation     // 添加动画效果
            params?.gravity = Gravity.BOTTOM      // 显示在底部
            window.attributes = params
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    fun show(fragmentManager: FragmentManager) {
        // Always shows the dialog under this fixed fragment tag.
        show(fragmentManager, "ChooseTimeOffDialogFragment")
    }


}
