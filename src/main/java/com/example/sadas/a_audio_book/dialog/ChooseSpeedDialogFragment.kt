/*
 * Shows a bottom dialog listing four fixed playback speeds and marks the one equal to
 * PlayManager.multipleSpeed. Window gravity and animation are set in onCreateView, the width in
 * onStart, and the animation is switched off and on around stop and resume. A tap moves the check
 * mark, posts the chosen MultipleSpeed on the LiveEventBus key "multiple_speed_select" and
 * dismisses the dialog. The dialog does not change PlayManager itself.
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
import com.example.sadas.databinding.DialogChooseSpeedBinding
import com.example.sadas.databinding.ItemChooseSpeedBinding
import com.example.sadas.ext.singleClick
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 播放速度选择.
 */
class ChooseSpeedDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogChooseSpeedBinding>() {

    companion object {
        fun newInstance(): ChooseSpeedDialogFragment {
            return ChooseSpeedDialogFragment()
        }
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_choose_speed
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Gravity and the enter/exit animation are written to the window attributes before the
        // content view is inflated.
        val window = dialog?.window
        if (window != null) {
            var layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
            layoutParams?.windowAnimations = R.style.UpInOutDownAnimation
            layoutParams?.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChooseSpeedBinding {
        return DialogChooseSpeedBinding.inflate(inflater, container, false)
    }

    lateinit var adapter: BaseBindingAdapter<ItemChooseSpeedBinding, MultipleSpeed>

    override fun initView() {
        // Labels come out as, for example, "1.25X". A row is checked only when its float equals
        // the current speed exactly, so a speed outside these four leaves no row checked.
        val speedList: List<MultipleSpeed> = listOf(
            0.8f, 1.0f, 1.25f, 1.5f
        ).map { MultipleSpeed(it, "${it}X", it == PlayManager.multipleSpeed) }
        // toMutableList copies the list but shares the MultipleSpeed objects, so flags changed
        // through speedList are what the adapter redraws.
        adapter = object : BaseBindingAdapter<ItemChooseSpeedBinding, MultipleSpeed>(speedList.toMutableList()) {
            override fun convertPlus(binding: ItemChooseSpeedBinding, item: MultipleSpeed) {
                binding.ivChecked.visibility = if (item.checked.not()) View.INVISIBLE else View.VISIBLE
                binding.tvText.text = item.text
                binding.llContainer.singleClick {
                    // Clears every checked row before marking this one, so at most one row stays
                    // checked.
                    speedList.filter { it.checked }.forEach { it.checked = false }
                    item.checked = true
                    adapter.notifyDataSetChanged()
                    LiveEventBus.get("multiple_speed_select", MultipleSpeed::class.java).post(item)
                    dismiss()
                }
            }
        }
        binding.rv.adapter = adapter
    }

    override fun initListener() {
        binding.tvCancel.singleClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full width with wrap-content height so it spans the bottom edge.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop()
        // With animations cleared on stop, the window comes back without sliding in, and onResume
        // restores the style 500 ms later for the next dismissal.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        view?.postDelayed({
            dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)
        }, 500)
    }

    /**
     * checked is a var so the click handler can move the mark in place.
     */
    data class MultipleSpeed(
        val multipleSpeed: Float,
        val text: String,
        var checked: Boolean
    )

    fun show(manager: FragmentManager) {
        /**
         * Every show uses the same fixed tag.
         */
        super.show(manager, "ChooseSpeedDialogFragment")
    }
}
