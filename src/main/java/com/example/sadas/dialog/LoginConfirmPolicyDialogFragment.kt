/*
 * Asks the user to accept a policy text before login. Agreeing calls onAgreeClickListener and then
 * dismisses the dialog. Disagreeing only dismisses it. Callers set the listener and then call
 * show(manager), which uses a fixed tag. Touching outside cannot cancel the dialog.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogLoginConfirmPolicyBinding
import com.example.sadas.ext.buildPolicySpannableString
import com.example.sadas.ext.singleClick

class LoginConfirmPolicyDialogFragment :
    BaseVmDialogFragment<BaseViewModel, DialogLoginConfirmPolicyBinding>() {
    companion object {
        fun newInstance(): LoginConfirmPolicyDialogFragment {
            return LoginConfirmPolicyDialogFragment()
        }
    }

    /**
     * Set this before showing the dialog; if it is null, agreeing just closes the dialog.
     */
    var onAgreeClickListener: (() -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLoginConfirmPolicyBinding {
        return DialogLoginConfirmPolicyBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // 禁用点击外部取消Dialog
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initView() {
        // LinkMovementMethod lets any clickable spans in the built text react to taps. The
        // transparent highlight color stops a tinted box from appearing while a span is pressed.
        binding.tvPrivacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
        // If the fragment has no context, the text is set to null.
        binding.tvPrivacyPolicyText.text = context?.buildPolicySpannableString(
            R.string.confirm_login_policy_text,
            R.color.text_color_eleven
        )
        binding.tvPrivacyPolicyText.highlightColor = Color.TRANSPARENT
    }

    override fun initListener() {
        binding.tvDisagree.singleClick {
            dismiss()
        }

        binding.tvAgree.singleClick {
            // Runs before dismiss so the caller can go on with login while the dialog is still
            // attached.
            onAgreeClickListener?.invoke()
            dismiss()
        }
    }

    override fun layoutRes(): Int = R.layout.dialog_login_confirm_policy
    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    fun show(manager: FragmentManager) {
        // Every call uses the same tag, so the dialog can be looked up by its class name.
        super.show(manager, "LoginConfirmPolicyDialogFragment")
    }
}
