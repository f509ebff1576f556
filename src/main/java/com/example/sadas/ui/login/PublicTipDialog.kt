/*
 * Shows a cancel/confirm tip dialog whose three texts and two click actions are set by the caller
 * as public fields. initView copies the texts into the bound views and wires each button to run
 * its optional action and then dismiss.
 */
package com.example.sadas.ui.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.example.sadas.R
import com.example.sadas.base.BaseDialog
import com.example.sadas.databinding.DialogPublicTipBinding
import com.example.sadas.ext.singleClick

/**
 * 选择
 */
class PublicTipDialog(context: Context) :
    BaseDialog<DialogPublicTipBinding>(
        context,
        R.style.TransparentDialog,
        DialogPublicTipBinding::inflate
    ) {

    /**
     * An empty string keeps the layout's own text, because initView copies only non-empty values;
     * changes made after initView has run do not reach the views.
     */
    var cancelText = ""
    var confirmText = ""
    var tipText = ""

    /**
     * Optional; when null, the button only dismisses the dialog.
     */
    var onCancelClickListener: (() -> Unit)? = null
    var onConfirmClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // The back key can close the dialog but outside touches cannot, and closing with back runs
        // neither listener.
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initView() {
        if (cancelText.isNotEmpty()) {
            binding.tvCancel.text = cancelText
        }

        if (confirmText.isNotEmpty()) {
            binding.tvConfirm.text = confirmText
        }

        if (tipText.isNotEmpty()) {
            binding.tvTip.text = tipText
        }

        // Each listener is invoked before dismiss, so it runs while the dialog is still showing.
        binding.tvCancel.singleClick {
            onCancelClickListener?.invoke()
            dismiss()
        }

        binding.tvConfirm.singleClick {
            onConfirmClickListener?.invoke()
            dismiss()
        }
    }

    override fun initListener() {

    }
}
