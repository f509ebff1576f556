/*
 * Asks the user to open a settings screen. The sure button launches the given intent through
 * settingsLauncher, so the outcome comes back to whoever registered that launcher, and then closes
 * the dialog. The cancel button, and cancelling the dialog itself, call close instead, so the
 * opener learns the user declined. The window is centred at a fixed fraction of the screen width,
 * with a dimmed background.
 */
package com.zennefen.music.view.dialog

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.databinding.ViewPermissionDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class PermissionDialog(val settingsLauncher: ActivityResultLauncher<Intent>?,
                       val intent: Intent, val close: () -> Unit) : BaseDialog<ViewPermissionDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(null, Intent(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewPermissionDialogLayoutBinding {
        return ViewPermissionDialogLayoutBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "PermissionDialog")
    }

    override fun isCancel(): Boolean {
        return true
    }

    override fun setupViews() {
        // Chinese text gets bold type and other languages stay normal; both buttons keep their
        // current font family.
        binding.btSure.setTypeface(binding.btSure.typeface, if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL)
        binding.btCancel.setTypeface(binding.btCancel.typeface, if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Multiplying before dividing keeps integer precision. For example, a 1080 px wide
            // screen gives 1080 * 274 = 295920, and 295920 / 375 = 789 px.
            setLayout(ScreenUtils.getScreenWidth() * 274 / 375, ViewGroup.LayoutParams.WRAP_CONTENT)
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
        binding.btSure.setDebouncedClickListener {
            // With a null launcher, as in the copy the system recreated, nothing is launched but
            // the dialog still closes. close is not called on this path.
            settingsLauncher?.launch(intent)
            dismiss()
        }
        binding.btCancel.setDebouncedClickListener {
            // close runs before dismiss, so the opener is told while the dialog is still attached.
            close()
            dismiss()
        }
        // Covers a back press or a tap outside, so every way out except the sure button reports
        // through close.
        dialog?.setOnCancelListener { close() }
    }
}
