/*
 * Shows a confirmation card whose background image depends on the app language, sized to 73% of
 * the screen width. It has two ways out: ivOff just closes it, while btSure closes it and then
 * runs the optional payUnit hook set by the opener.
 */
package com.zennefen.music.view.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewCenterVipDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class CenterVipSuccessDialog : BaseDialog<ViewCenterVipDialogLayoutBinding>() {
    /**
     * Null unless the opener sets it; invoked after dismissal from btSure only, never from ivOff.
     */
    var payUnit: (() -> Unit)? = null
    override fun setupViews() {
        // Chinese uses bg_vip; every other language uses bg_vip_weiyu.
        binding.ivBg.setBackgroundResource(
            if (MultiLanguageUtil.isChineseLanguage) R.drawable.bg_vip else R.drawable.bg_vip_weiyu
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val screenWidth = ScreenUtils.getScreenWidth()
        // On a 1080-pixel screen, (1080 * 0.73f).toInt() gives 788; the height wraps the content.
        val dialogWidth = (screenWidth * 0.73f).toInt()
        val layoutParams = LinearLayout.LayoutParams(
            dialogWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        window.setLayout(layoutParams.width, layoutParams.height)
        window.setGravity(Gravity.CENTER)
        window.setDimAmount(0.6f)

        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun isCancelable() = true

    override fun setupData() {
        super.setupData()
    }

    override fun listener() {
        super.listener()
        binding.ivOff.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding.btSure.setDebouncedClickListener {
            dismissAllowingStateLoss()
            payUnit?.invoke()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewCenterVipDialogLayoutBinding = ViewCenterVipDialogLayoutBinding.inflate(
        layoutInflater
    )

    fun show(manager: FragmentManager) {
        // The tag passed here is CenterVipDialog, not the class name, so lookups by tag must use
        // that string.
        super@CenterVipSuccessDialog.show(manager, "CenterVipDialog")
    }


}
