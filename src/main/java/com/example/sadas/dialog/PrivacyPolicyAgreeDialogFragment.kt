/*
 * Shows a privacy policy agreement dialog that takes part in a display sequence through
 * IDisplayOrder. checkDisplay skips straight to the operator's next step when the agreement flag
 * is already stored. Otherwise it shows itself on the main activity's fragment manager. Agreeing
 * stores the flag and initialises third-party SDKs. Both buttons run an optional callback and then
 * dismiss. onDestroyView advances the sequence, so the next step follows however the dialog
 * closes. The content block is capped at half the screen height so both policy texts fit.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogPrivacyPolicyAgreeBinding
import com.example.sadas.display_order.IDisplayOrder
import com.example.sadas.display_order.IDisplayOrderOperator
import com.example.sadas.ext.buildPolicySpannableString
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import java.util.Locale

/**
 * 隐私政策同意弹窗
 *
 * 通过 [IDisplayOrder] 参与顺序展示
 */
class PrivacyPolicyAgreeDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogPrivacyPolicyAgreeBinding>(),
    IDisplayOrder {
    /**
     * Set through setButtonChooseClick. It runs on both agree and disagree, just before dismiss.
     */
    private var onButtonChoose: (() -> Unit)? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPrivacyPolicyAgreeBinding {
        return DialogPrivacyPolicyAgreeBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_privacy_policy_agree
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Only outside touches are blocked here. The dialog stays cancelable, so a back press
            // can still close it without storing the flag.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initView() {
        // 等待内容载入，若它超过屏幕高度的一半，就限制它的最高值是屏幕高度的一半
        binding.llContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so it runs once; the height change would
                // otherwise trigger another layout and another call. Example: with a 2000px
                // screen, content 1200px tall is set to 1000px, while 800px is left unchanged.
                binding.llContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val llContentHeight = binding.llContent.height
                val halfScreenHeight = SadaApplication.application.getScreenHeight() / 2
                if (llContentHeight > halfScreenHeight) {
                    binding.llContent.updateLayoutParams {
                        height = halfScreenHeight
                    }
                }
            }
        })

        // LinkMovementMethod lets the clickable spans in the built policy text respond to taps.
        // The transparent highlight colour below hides the tap highlight.
        binding.tvPrivacyPolicyTextCn.movementMethod = LinkMovementMethod.getInstance()
        // If context is null, the text becomes null.
        binding.tvPrivacyPolicyTextCn.text =
            context?.buildPolicySpannableString(
                R.string.confirm_login_policy_text,
                R.color.text_color_eleven,
                locale = Locale.CHINESE
            )
        binding.tvPrivacyPolicyTextCn.highlightColor = Color.TRANSPARENT
        binding.tvPrivacyPolicyTextUy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacyPolicyTextUy.text =
            context?.buildPolicySpannableString(
                R.string.confirm_login_policy_text2,
                R.color.text_color_eleven,
                locale = Locale("uy")
            )
        binding.tvPrivacyPolicyTextUy.highlightColor = Color.TRANSPARENT
    }

    override fun initListener() {
        binding.llDisagree.singleClick {
            onButtonChoose?.invoke()
            dismiss()
        }
        binding.llAgree.singleClick {
            // This key must match the one read in checkDisplay. Once it is stored, later sequences
            // skip this dialog.
            putSpValue("agree_privacy_policy_key", true)
            // Third-party SDK initialisation happens only after agreement has been saved.
            SadaApplication.application.initThirdPartySdkWhenAgreePolicy()
            onButtonChoose?.invoke()
            dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "PrivacyPolicyAgreeDialogFragment")
    }

    /**
     * Stays null until setDisplayOrderOperator is called. In that case an already-agreed
     * checkDisplay does nothing.
     */
    private var operator: IDisplayOrderOperator? = null
    override fun checkDisplay() {
        if (getSpValue("agree_privacy_policy_key", false) == true) {
            operator?.next()
        } else {
            // If there is no main activity or fragment manager, the dialog is not shown and next
            // is not called.
            SadaActivityManager.getMainActivity()?.supportFragmentManager?.let {
                show(it)
            }
        }
    }

    override fun setDisplayOrderOperator(operator: IDisplayOrderOperator) {
        this.operator = operator
    }

    fun setButtonChooseClick(onButtonChoose: (() -> Unit)?) {
        this.onButtonChoose = onButtonChoose
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after any dismissal, whether agree, disagree or back, so the sequence continues
        // even when the user declines.
        operator?.next()
    }

    companion object {
        /**
         * Returns a plain instance. The caller still sets the operator and the button callback.
         */
        fun newInstance(): PrivacyPolicyAgreeDialogFragment {
            return PrivacyPolicyAgreeDialogFragment()
        }
    }
}
