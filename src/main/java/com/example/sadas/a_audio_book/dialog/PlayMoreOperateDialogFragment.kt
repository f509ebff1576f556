/*
 * A bottom-anchored dialog that lets the user switch between sequential and single-loop playback,
 * send feedback, share or cancel. `initView` reads the repeat mode from `PlayManager` to choose
 * the visible check mark. The two mode rows write a mode back and then call `initView` again, so
 * the mark follows the choice. Feedback goes to a host-supplied callback and share is posted on
 * `Bus`; both then dismiss. The window animation is cleared in `onStop` and set again 500 ms after
 * `onResume`.
 */
package com.example.sadas.a_audio_book.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogPlayMoreOperateBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.Bus

class PlayMoreOperateDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogPlayMoreOperateBinding>() {

    /**
     * Set by the host before showing; if it stays null, a feedback click only dismisses the
     * dialog.
     */
    var onFeedbackClickListener:(()->Unit)?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the dialog has no window yet, this block is skipped and the default animation and
        // placement apply.
        dialog?.window?.let { window ->
            val params = dialog?.window?.attributes?.apply {
                windowAnimations = R.style.UpInOutDownAnimation
                gravity = Gravity.BOTTOM
            }
            window.attributes = params
           }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPlayMoreOperateBinding {
        return DialogPlayMoreOperateBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_play_more_operate
    }

    override fun initView() {
        val currentRepeatMode = PlayManager.getCurrentRepeatMode()
        // 100: play in sequence, 200: single loop
        binding.ivPlayBySequence.isVisible = currentRepeatMode == 100
        binding.ivPlaySingleLoop.isVisible = currentRepeatMode == 200
    }

    override fun initListener() {
        binding.llPlayBySequenceContainer.singleClick {
            PlayManager.setRepeatMode(100, false)
            // Re-running `initView` swaps the marks, e.g. choosing single loop hides
            // `ivPlayBySequence` and shows `ivPlaySingleLoop`.
            initView()
        }

        binding.llPlaySingleLoopContainer.singleClick {
            PlayManager.setRepeatMode(200, true)
            initView()
        }

        binding.llFeedbackContainer.singleClick {
            // The callback runs before `dismiss`, while the dialog is still attached.
            onFeedbackClickListener?.invoke()
            dismiss()
        }

        binding.tvCancel.singleClick {
            dismiss()
        }

        binding.llShareContainer.singleClick {
            // Receivers must subscribe with exactly this key string to get the share event.
            Bus.post("play_more_operate_dialog_share_btn_event", true)
            dismiss()
        }
    }

    override fun initObserver() {
    }


    override fun onStart() {
        super.onStart()
        // Full width and content height, together with BOTTOM gravity, make the dialog span the
        // screen bottom.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop()
        // With no animation while stopped, the window comes back without replaying the slide.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        // If the view is gone within the 500 ms, `dialog` or its window may be null and nothing is
        // set.
        view?.postDelayed({
            dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)
        }, 500)
    }

    fun show(manager: FragmentManager){
        // Always uses this fixed tag.
        super.show(manager, "PlayMoreOperateDialogFragment")
    }

    companion object {
        fun newInstance(): PlayMoreOperateDialogFragment {
            return PlayMoreOperateDialogFragment()
        }
    }
}
