/*
 * Companion show closes any earlier prompt before showing the new one and keeps a static reference
 * to it; button taps only invoke the stored callback, and dismissal resets
 * BaseApplicationManager.showLoginDialog and clears the reference.
 */
package com.lanbetix.common.zennefen.view

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.databinding.ViewCenterLoginDialogLayoutBinding
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * 登录失效弹窗 同一时间只有一个 回调 0-取消 1-去登录
 */
class CenterLoginDialog : BaseDialog<ViewCenterLoginDialogLayoutBinding>() {

    private var title: String = ""
    private var onResult: ((Int) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewCenterLoginDialogLayoutBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // onResult is assigned only in show; an instance recreated by the framework has none and
        // closes itself at once.
        if (onResult == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.btTitle.text = title
        binding.btCancel.setText(R.string.cancel)
        binding.btSure.setText(R.string.go_login)
    }

    override fun listener() {
        // Neither tap dismisses the dialog here.
        binding.btCancel.setDebouncedClickListener { onResult?.invoke(0) }
        binding.btSure.setDebouncedClickListener { onResult?.invoke(1) }
    }

    override fun isCancel(): Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        BaseApplicationManager.showLoginDialog = false
        // The identity check keeps a newer prompt's reference when an older one finishes
        // dismissing after being replaced.
        if (current == this) current = null
    }

    companion object {
        /**
         * Holds the shown instance across calls; cleared on dismiss.
         */
        private var current: CenterLoginDialog? = null

        fun show(manager: FragmentManager, title: String, onResult: (Int) -> Unit) {
            dismiss()
            current = CenterLoginDialog().also {
                it.title = title
                it.onResult = onResult
                it.show(manager, "CenterLoginDialog")
            }
        }

        fun dismiss() {
            // Does nothing when no prompt is showing.
            current?.dismissAllowingStateLoss()
            current = null
        }
    }
}
