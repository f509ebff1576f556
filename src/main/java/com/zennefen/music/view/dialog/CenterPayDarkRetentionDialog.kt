/*
 * Shows a centered two-button dialog whose width follows the screen, with a single optional
 * callback, payUnit. Only the cancel button triggers that callback, and the sure button just
 * closes the dialog. Both buttons ask for dismissal before anything else.
 */
package com.zennefen.music.view.dialog

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.databinding.ViewCenterRetentionDarkDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class CenterPayDarkRetentionDialog : BaseDialog<ViewCenterRetentionDarkDialogLayoutBinding>() {
    /**
     * Null by default, and when it is unset, cancel only closes the dialog.
     */
    var payUnit: (() -> Unit)? = null


    override fun setupViews() {
        // Both buttons use the same style switch: bold for the Chinese language, normal otherwise,
        // and each keeps its own typeface family.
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
            // Width is 73% of the screen width, truncated to whole pixels, so a 1080 px screen
            // gives 788 px. Height follows the content.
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
            // The dialog is already being closed when this runs.
            payUnit?.invoke()
        }
        binding.btSure.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewCenterRetentionDarkDialogLayoutBinding {
        // Inflates with the fragment's layoutInflater and no parent view, so the window size comes
        // only from onStart.
        val viewCenterRetentionDarkDialogLayoutBinding =
            ViewCenterRetentionDarkDialogLayoutBinding.inflate(layoutInflater)
        return viewCenterRetentionDarkDialogLayoutBinding
    }

    /**
     * Always true, whatever setCancelable was given.
     */
    override fun isCancelable(): Boolean {
        return true
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "CenterPayDarkRetentionDialog")
    }

}
