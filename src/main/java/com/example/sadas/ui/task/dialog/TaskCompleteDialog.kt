/*
 * Shows a centered popup with a ready-made gold text such as "+10" and closes itself three seconds
 * after each resume if it is still on screen. Tapping the close icon or the content image also
 * dismisses it. The text is passed in as a String, so the caller decides its format.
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
import com.example.sadas.databinding.DialogTaskCompleteBinding
import com.example.sadas.ext.singleClick

class TaskCompleteDialog :
    BaseVmDialogFragment<BaseViewModel, DialogTaskCompleteBinding>() {

    companion object {

        /**
         * The caller passes the full display text, sign included, because initView shows it
         * unchanged.
         */
        fun newInstance(taskGolds: String): TaskCompleteDialog {
            val dialog = TaskCompleteDialog()
            val bundle = Bundle().apply {
                putString(TASK_GOLD_NUM, taskGolds)
            }
            dialog.arguments = bundle
            return dialog
        }

        private const val TASK_GOLD_NUM = "task_gold_num"
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogTaskCompleteBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.dialog_task_complete

    override fun viewModelClass() = BaseViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let { window ->
            window.attributes?.apply {
                //设置dialog，缩放动画 退出放大动画
                windowAnimations = R.style.ScaleInOutAlphaAnimation
                gravity = Gravity.CENTER
                window.attributes = this
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        // getString returns null for a missing key, so the "+0" fallback covers both absent
        // arguments and an absent key.
        val taskGolds = arguments?.getString(TASK_GOLD_NUM) ?: "+0"
        binding.tvGetNum.text = taskGolds
    }

    override fun onResume() {
        super.onResume()
        // Auto-close after three seconds if still showing
        binding.ivClose.postDelayed({
            // The callback runs later on the view's thread, so the popup may already be gone.
            // Checking for a showing dialog turns that case into a no-op, and each resume posts
            // another such callback.
            if ((dialog != null) && dialog!!.isShowing) {
                dismiss()
            }
        }, 3000)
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
        // The window animation is cleared after stopping, so a reshown window does not replay the
        // scale animation.
        dialog?.window?.setWindowAnimations(0)
    }
}
