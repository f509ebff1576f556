/*
 * Shows a centered dialog offering two actions for one song: play it online through PlayUtil, or
 * open SongPayActivity for it. The song and its data source come in through the constructor, and
 * both button handlers read them. A copy recreated by the system holds only empty defaults and
 * closes itself in onCreate. payUnit is an optional extra hook that runs only after the pay screen
 * has been started.
 */
package com.zennefen.music.view.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.databinding.ViewCenterPayInvalidDialogLayoutBinding
import com.zennefen.music.ui.pay.SongPayActivity
import com.zennefen.music.util.PlayUtil
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class CenterPayInvalidDialog(
    val musicType: MusicType, val bigDataSource: BigDataSource
) :
    BaseDialog<ViewCenterPayInvalidDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(MusicType(), BigDataSource())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Null by default. The pay button calls it only after SongPayActivity has been started, and
     * the play-online button never calls it.
     */
    var payUnit: (() -> Unit)? = null

    override fun setupViews() {
        // Both buttons are bold for the Chinese language and normal otherwise.
        binding.btPlayOnline.setTypeface(
            binding.btPlayOnline.typeface,
            if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL
        )
        binding.btPay.setTypeface(
            binding.btPay.typeface,
            if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL
        )
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 73% of the screen width, truncated: a 720 px screen gives 525 px, and height wraps
            // the content.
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
        binding.btPlayOnline.setDebouncedClickListener {
            // Plays first and dismisses afterwards, the reverse of the pay button's order.
            PlayUtil.playItem(musicType,bigDataSource)
            dismissAllowingStateLoss()
        }
        binding.btPay.setDebouncedClickListener {
            dismissAllowingStateLoss()
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity.
            SongPayActivity.startActivity(requireActivity(),musicType)
            payUnit?.invoke()
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewCenterPayInvalidDialogLayoutBinding {
        val viewCenterRetentionDialogLayoutBinding =
            ViewCenterPayInvalidDialogLayoutBinding.inflate(layoutInflater)
        return viewCenterRetentionDialogLayoutBinding
    }

    override fun isCancelable(): Boolean {
        return true
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "CenterPayInvalidDialog")
    }

}
