/*
 * Offers two choices for one music item: play it online through PlayUtil, or open VipPayActivity.
 * The musicType and bigDataSource passed at construction are what the play button hands to
 * PlayUtil.playItem, and an opener may set payUnit to run after the purchase screen is started.
 * setupViews adjusts button weight by language, onStart sizes the window, and listener wires both
 * buttons.
 */
package com.zennefen.music.view.dialog

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.databinding.ViewCenterVipInvalidDialogLayoutBinding
import com.zennefen.music.ui.vip.VipPayActivity
import com.zennefen.music.util.PlayUtil
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class CenterVipInvalidDialog(
    val musicType: MusicType,
    val bigDataSource: BigDataSource
) : BaseDialog<ViewCenterVipInvalidDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(MusicType(), BigDataSource())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Optional hook, null by default, run only from the pay button after VipPayActivity has been
     * started; it must be set before the user can tap.
     */
    var payUnit: (() -> Unit)? = null

    override fun setupViews() {
        // Keeps the button's current typeface and only switches style: bold when the app language
        // is Chinese, normal otherwise.
        binding.btPay.setTypeface(
            binding.btPay.typeface,
            if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL
        )
        binding.btPlayOnline.setTypeface(
            binding.btPlayOnline.typeface,
            if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val screenWidth = ScreenUtils.getScreenWidth()
        // 73% of the screen width, truncated: 1080 * 0.73 = 788.4 becomes 788 pixels, while the
        // height wraps the content.
        val dialogWidth = (screenWidth * 0.73f).toInt()
        val layoutParams = LinearLayout.LayoutParams(
            dialogWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        window.setLayout(layoutParams.width, layoutParams.height)
        window.setGravity(Gravity.CENTER)
        window.setDimAmount(0.6f)

        // A transparent window background leaves only the layout's own background visible around
        // the content.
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

        binding.btPlayOnline.setDebouncedClickListener {
            // Playback starts before the dialog is dismissed, using the item and source given at
            // construction; a copy built through the argument-less constructor would carry empty
            // defaults.
            PlayUtil.playItem(musicType, bigDataSource)
            dismissAllowingStateLoss()
        }
        binding.btPay.setDebouncedClickListener {
            // Order here: dismiss, launch VipPayActivity from the hosting activity, then run
            // payUnit if one was set.
            dismissAllowingStateLoss()
            startActivity(Intent(requireActivity(), VipPayActivity::class.java))
            payUnit?.invoke()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewCenterVipInvalidDialogLayoutBinding = ViewCenterVipInvalidDialogLayoutBinding.inflate(
        layoutInflater
    )

    fun show(manager: FragmentManager) {
        super@CenterVipInvalidDialog.show(manager, "CenterVipInvalidDialog")
    }


}
