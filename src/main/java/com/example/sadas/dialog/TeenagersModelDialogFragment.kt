/*
 * A dialog that offers teenager mode and runs as one step in an ordered chain of prompts.
 * checkDisplay shows it on the main activity's fragment manager only when the stored teenager-mode
 * flag and enableShortVideoModule are both false. Otherwise it passes straight to the operator's
 * next(). Once shown, every way of closing it destroys its view, and onDestroyView then calls
 * next() so the following prompt can run. The open button goes to login when logged out, or to
 * password setup when logged in.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogTeenagersModelBinding
import com.example.sadas.display_order.IDisplayOrder
import com.example.sadas.display_order.IDisplayOrderOperator
import com.example.sadas.ext.singleClick
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.teenagers.TeenagersSetPwdActivity
import com.example.sadas.utils.getSpValue

class TeenagersModelDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogTeenagersModelBinding>(),
    IDisplayOrder {
    /**
     * The queue sets this before calling checkDisplay. While it is null, the next() calls below do
     * nothing, so no following prompt is triggered.
     */
    private var operator: IDisplayOrderOperator? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTeenagersModelBinding {
        return DialogTeenagersModelBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_teenagers_model
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A touch outside dismisses the dialog, which still ends in onDestroyView, so the chain
        // moves on just as it does for the buttons.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.llOpen.singleClick {
            context?.let {
                // When logged out, login opens and the dialog stays up. When logged in, password
                // setup opens and dismiss() advances the chain.
                if (!isLogin()) {

                    QuickLoginActivity.startActivity(it)
                } else {
                    TeenagersSetPwdActivity.startActivity(getContext())
                    this.dismiss()
                }
            }
        }

        binding.tvIKnow.singleClick {
            this.dismiss()
        }
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "TeenagersModelDialogFragment")
    }

    companion object {
        fun newInstance(): TeenagersModelDialogFragment {
            return TeenagersModelDialogFragment()
        }
    }

    override fun checkDisplay() {
        // Example: if the flag was saved as true, the else branch skips showing and hands control
        // to the next item at once.
        if (!getSpValue("teenagers_model_is_open", false) && !enableShortVideoModule) {
            val manager = SadaActivityManager.getMainActivity()?.supportFragmentManager
                ?: return

            show(manager)
        } else {
            operator?.next()
        }
    }

    override fun setDisplayOrderOperator(operator: IDisplayOrderOperator) {
        this.operator = operator
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whichever way the dialog is dismissed, handing control to the next queued prompt.
        operator?.next()
    }
}
