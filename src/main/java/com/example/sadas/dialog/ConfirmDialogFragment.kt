/*
 * Shows a confirm dialog driven by a ConfirmDialogConfig that newInstance stores in a field.
 * onCreateDialog applies outside-touch cancelling. initView then shows either a title with content
 * or a single body text, sets button labels and an optional direction, and adds any extra view.
 * initListener makes each button run its callback and then dismiss. The config is not put in
 * arguments, so fragments must come from newInstance.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogConfirmBinding
import com.example.sadas.ext.singleClick

class ConfirmDialogFragment :
    BaseVmDialogFragment<BaseViewModel, DialogConfirmBinding>() {

    /**
     * Set by newInstance; a fragment the system recreates (rotation, process restore) gets an
     * empty one in onCreateDialog and closes, as its callbacks are gone.
     */
    private lateinit var dialogConfig: ConfirmDialogConfig

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun layoutRes(): Int = R.layout.dialog_confirm

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogConfirmBinding {
        return DialogConfirmBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs before initView; a fragment the system recreated has no config, so it closes.
        if (!::dialogConfig.isInitialized) {
            // An empty config lets the following lines read the field without an
            // uninitialized-property exception.
            dialogConfig = ConfirmDialogConfig()
            dismiss()
        }
        dialog.setCanceledOnTouchOutside(dialogConfig.canceledOnTouchOutside)
        return dialog
    }

    override fun initView() {
        binding.run {
            // A non-empty bodyText wins: with title "A" and bodyText "B", only tvBody shows "B".
            // Null or "" falls back to title and content.
            if (dialogConfig.bodyText.isNullOrEmpty()) {
                // 标题，内容
                tvBody.isVisible = false
                tvTitle.isVisible = true
                tvContent.isVisible = true

                tvTitle.text = dialogConfig.title

                tvContent.text = dialogConfig.content
            } else {
                // body
                tvBody.isVisible = true
                tvTitle.isVisible = false
                tvContent.isVisible = false

                tvBody.text = dialogConfig.bodyText
            }
            // 内容方向
            if (dialogConfig.contentDirection != -10086) {
                tvContent.textDirection = dialogConfig.contentDirection
                tvBody.textDirection = dialogConfig.contentDirection
                // Clearing gravity lets the chosen text direction decide alignment instead of the
                // layout's gravity.
                tvContent.gravity = Gravity.NO_GRAVITY
                tvBody.gravity = Gravity.NO_GRAVITY
            }
            // 取消文本
            tvNegative.text = dialogConfig.negativeText

            tvPositive.text = dialogConfig.positiveText

            // The supplied view must not already have a parent, or addView throws. It goes into
            // fmContainer on top of whichever texts are shown.
            dialogConfig.view?.also { fmContainer.addView(it) }
        }
    }

    override fun initListener() {
        binding.run {
            // The callback runs before dismiss, and a null callback only closes the dialog.
            tvNegative.singleClick {
                dialogConfig.onNegativeClickListener?.invoke()
                dismiss()
            }
            tvPositive.singleClick {
                dialogConfig.onPositiveClickListener?.invoke()
                dismiss()
            }
        }
    }

    fun show(manager: FragmentManager) {
        // A fixed tag is used for every confirm dialog shown this way.
        super.show(manager, "ConfirmDialogFragment")
    }

    companion object {
        fun newInstance(dialogConfig: ConfirmDialogConfig): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            // The config is assigned directly rather than through a Bundle, so it cannot be
            // restored after recreation.
            fragment.dialogConfig = dialogConfig
            return fragment
        }
    }

}
