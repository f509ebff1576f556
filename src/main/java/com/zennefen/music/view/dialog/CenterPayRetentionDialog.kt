/*
 * Shows a centered dialog sized relative to the screen width that offers to continue or cancel and
 * hands each choice to its own optional callback. Every click requests dismissal before calling
 * its callback. A null callback leaves the click as a plain close.
 */
package com.zennefen.music.view.dialog

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.databinding.ViewCenterRetentionDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * Two-button dialog with a separate callback for each choice: payContinue for sure, payCancel for
 * cancel.
 */
class CenterPayRetentionDialog : BaseDialog<ViewCenterRetentionDialogLayoutBinding>() {
    var payContinue: (() -> Unit)? = null
    var payCancel: (() -> Unit)? = null

    override fun setupViews() {
        // Buttons turn bold only when the app language is Chinese, and each keeps its own typeface
        // family.
        binding.btSure.setTypeface(
            binding.btSure.typeface,
            if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL
        )
        binding.btCancel.setTypeface(
            binding.btCancel.typeface,
            if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL
        )

    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Applied after super.onStart has shown the dialog. The width is 73% of the screen
            // width, truncated, so a 1080 px screen yields 788 px. Height wraps the content, and
            // the 0.6 dim darkens what lies behind the dialog.
            setLayout(
                (ScreenUtils.getScreenWidth() * 0.73f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.6f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }


    override fun onStop() {
        super.onStop()
    }

    override fun setupData() {
        super.setupData()
    }

    override fun listener() {
        super.listener()
        binding.btCancel.setDebouncedClickListener {
            dismissAllowingStateLoss()
            payCancel?.invoke()
        }
        binding.btSure.setDebouncedClickListener {
            dismissAllowingStateLoss()
            payContinue?.invoke()
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewCenterRetentionDialogLayoutBinding {
        // Uses the fragment's layoutInflater rather than the inflater argument, and inflates with
        // no parent.
        val viewCenterRetentionDialogLayoutBinding =
            ViewCenterRetentionDialogLayoutBinding.inflate(layoutInflater)
        return viewCenterRetentionDialogLayoutBinding
    }

    /**
     * Always true, whatever setCancelable was given.
     */
    override fun isCancelable(): Boolean {
        return true
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "CenterPayRetentionDialog")
    }

}
