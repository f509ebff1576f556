/*
 * Shows a centered popup announcing the gold earned from signing, built from an integer passed to
 * newInstance. Tapping the close icon or the content image dismisses it, and the window animation
 * is cleared once the fragment stops.
 */
package com.example.sadas.ui.task.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogSignSuccessBinding
import com.example.sadas.ext.singleClick

class TaskSignSuccessDialog :
    BaseVmDialogFragment<BaseViewModel, DialogSignSuccessBinding>() {

    companion object {

        /**
         * The integer amount is stored in the arguments Bundle, and initView formats it as text.
         */
        fun newInstance(signGolds: Int): TaskSignSuccessDialog {
            val dialog = TaskSignSuccessDialog()
            val bundle = Bundle().apply {
                putInt(SIGN_GOLD_NUM, signGolds)
            }
            dialog.arguments = bundle
            return dialog
        }

        private const val SIGN_GOLD_NUM = "sign_gold_num"
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogSignSuccessBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.dialog_sign_success

    override fun viewModelClass() = BaseViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window attributes get the scale animation style and centered gravity, and are then
        // assigned back so the window uses them.
        dialog?.window?.let { window ->
            window.attributes?.apply {
                windowAnimations = R.style.ScaleInOutAlphaAnimation
                gravity = Gravity.CENTER
                window.attributes = this
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        // getInt yields 0 for a missing key, so the elvis fallback only applies when the fragment
        // has no arguments.
        val signGolds = arguments?.getInt(SIGN_GOLD_NUM) ?: 0
        // A plus sign is always prefixed, e.g. 20 shows as "+20", while a negative value would
        // show as "+-5".
        binding.tvGetNum.text = "+$signGolds"
    }

    override fun initListener() {
        with(binding) {
            ivClose.singleClick {
                dismiss()
            }
            ivContent.singleClick {
                dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Setting the animation to none after stopping keeps a reshown window from animating
        // again.
        dialog?.window?.setWindowAnimations(0)
    }
}
