/*
 * Shows a bottom-sheet dialog that offers either watching an ad or opening VIP. The type argument
 * picks the layout: 1 or 2 gives the audio-book layout and anything else gives the short-video
 * one. Each button click sets buttonType and dismisses the dialog, and onPause then passes
 * buttonType to selectedListener. If the user is not logged in, the VIP button opens
 * QuickLoginActivity and leaves the dialog open. A login-success bus event then reports through
 * loginSuccessListener and closes the dialog.
 */
package com.example.sadas.a_ttadv.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.play.NoticeAudioPlayer
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_novel.viewmodel.NovelReadViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.LayoutAudioBookLookAdvBuyVipBinding
import com.example.sadas.databinding.LayoutShortVideoLookAdvBuyVipBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.store.audioBookRewardTimes
import com.example.sadas.store.dramaRewardTimes
import com.example.sadas.store.isLogin
import com.example.sadas.store.isUy
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus

class BuyVipLookAdvTipDialog : BaseVmDialogFragment<NovelReadViewModel, ViewBinding>() {

    companion object {

        private const val TYPE_KEY = "type_key"

        /**
         * The type goes into the arguments bundle because layoutRes, getViewBinding, initView,
         * initListener and initObserver all read it from there.
         */
        fun newInstance(type: Int): BuyVipLookAdvTipDialog {
            val dialog = BuyVipLookAdvTipDialog()
            val bundle = Bundle()
            bundle.putInt(TYPE_KEY, type)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * The listeners are set before show so they are already in place when click and lifecycle
         * callbacks fire.
         */
        fun lookAdv(
            type: Int,
            buttonType: (Int) -> Unit,
            clickReportType: (Int) -> Unit,
            loginSuccessInvoke: (Boolean) -> Unit
        ) {

            val dialog = newInstance(type)
            dialog.loginSuccessListener = {
                loginSuccessInvoke.invoke(it)
            }
            dialog.selectedListener = {
                buttonType.invoke(it)
            }
            dialog.clickReportListener = {
                clickReportType.invoke(it)
            }
            dialog.show()
        }
    }

    /**
     * Gets buttonType from onPause: 1 after the ad button, 2 after the VIP button while logged in,
     * 0 otherwise.
     */
    var selectedListener: ((Int) -> Unit)? = null

    var loginSuccessListener: ((Boolean) -> Unit)? = null

    /**
     * Gets 1 or 2 on a button click, and 0 from onPause when the dialog closed without a button
     * setting buttonType.
     */
    var clickReportListener:((Int) -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window attributes are set before super inflates the content, so the dialog opens at
        // the bottom with the slide animation.
        dialog?.window?.run {

            attributes = attributes?.apply {
                windowAnimations = R.style.UpInOutDownAnimation
                gravity = Gravity.BOTTOM
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun layoutRes(): Int {
        // With null arguments, type is null and falls to the short-video branch. For example, type
        // 3 also gives the short-video layout.
        val type = arguments?.getInt(TYPE_KEY, 0)
        return if (type == 1 || type == 2) {
            R.layout.layout_audio_book_look_adv_buy_vip
        } else {
            R.layout.layout_short_video_look_adv_buy_vip
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val type = arguments?.getInt(TYPE_KEY, 0)
        // This branch must match initView, which casts binding to the class chosen here.
        return if (type == 1 || type == 2) {
            LayoutAudioBookLookAdvBuyVipBinding.inflate(inflater, container, false)
        } else {
            LayoutShortVideoLookAdvBuyVipBinding.inflate(inflater, container, false)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        val type = arguments?.getInt(TYPE_KEY, 0)

        // The cast only succeeds because getViewBinding chose the binding with the same type test.
        if (type == 1 || type == 2) {
            (binding as LayoutAudioBookLookAdvBuyVipBinding).apply {
                ivTitle.setImageResource(
                    if (isUy()) R.drawable.ic_title_adv_novel_listener_ug
                    else R.drawable.ic_title_adv_novel_listener
                )
                // Fills the tip text with the stored reward count for audio books. The short-video
                // branch below uses dramaRewardTimes instead.
                tvLookAdvAudioBook.text = String.format(
                    getString(R.string.vip_ad_tip1),
                    "${audioBookRewardTimes}"
                )
            }
        } else {
            (binding as LayoutShortVideoLookAdvBuyVipBinding).apply {
                ivTitle.setImageResource(
                    if (isUy()) R.drawable.ic_title_adv_short_listener_ug
                    else R.drawable.ic_title_adv_short_listener
                )
                tvLookAdvShortVideo.text = String.format(
                    getString(R.string.vip_ad_tip1),
                    "${dramaRewardTimes}"
                )
            }
        }
    }

    /**
     * Stays 0 unless a button sets it. onPause reads it after dismiss.
     */
    var buttonType = 0

    override fun initListener() {
        super.initListener()
        if (arguments?.getInt(TYPE_KEY) == 0) {
            (binding as LayoutShortVideoLookAdvBuyVipBinding).apply {

                // buttonType is set before dismiss, so the onPause triggered by the removal
                // reports 1.
                tvLookAdvShortVideo.singleClick {
                    clickReportListener?.invoke(1)
                    NoticeAudioPlayer.release()
                    buttonType = 1
                    dismiss()
                }

                tvOpenVipShortVideo.singleClick {
                    NoticeAudioPlayer.release()
                    clickReportListener?.invoke(2)
                    // A logged-in user gets 2 reported on dismiss. Otherwise the dialog stays up,
                    // and the result arrives through the bus observer in initObserver.
                    if (isLogin) {
                        buttonType = 2
                        dismiss()
                    } else {
                        QuickLoginActivity.startActivity(context, isFromBuyVipLookAdvTipDialog = true)
                    }
                }
            }
        } else {
            (binding as LayoutAudioBookLookAdvBuyVipBinding).apply {

                tvLookAdvAudioBook.singleClick {
                    clickReportListener?.invoke(1)
                    NoticeAudioPlayer.release()
                    buttonType = 1
                    dismiss()
                }

                tvOpenVipAudioBook.singleClick {
                    clickReportListener?.invoke(2)
                    NoticeAudioPlayer.release()
                    if (isLogin) {
                        buttonType = 2
                        dismiss()
                    } else {
                        QuickLoginActivity.startActivity(context, isFromBuyVipLookAdvTipDialog = true)
                    }
                }
            }
        }
    }

    override fun initObserver() {

        // Both branches pass the login result on and dismiss. buttonType is still 0 on this path,
        // so onPause then reports 0 to selectedListener and to clickReportListener.
        Bus.observe<Boolean>("from_buy_vip_look_adv_tip_dialog_login_success", this) {
            val type = arguments?.getInt(TYPE_KEY)
            when (type) {
                1, 2 -> {
                    loginSuccessListener?.invoke(it)
                    dismiss()
                }

                else -> {
                    loginSuccessListener?.invoke(it)
                    dismiss()
                }
            }

        }
    }

    override fun isUseParentViewModel() = true

    override fun viewModelClass(): Class<NovelReadViewModel> {
        return NovelReadViewModel::class.java
    }

    override fun onStart() {
        super.onStart()
        // Full width and a fixed height of 445 dp, converted to pixels. This is applied on every
        // start of the dialog.
        dialog?.window?.run {
            // 设置宽度和高度
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(445f).toInt()
            )
        }
    }


    override fun onStop() {
        super.onStop()
        //弹窗收起时去掉动画
        dialog?.window?.setWindowAnimations(0)
    }


    override fun onResume() {
        super.onResume()
        // The slide animation comes back 500 ms after resume, once the window is visible again, so
        // later dismissals animate.
        view?.postDelayed({
            dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)
        }, 500)
    }


    /**
     * onPause fires on every dismissal and also whenever the host is paused; only a pause caused by
     * removal or a finishing host reports buttonType to selectedListener. 0 means the dialog closed
     * without either button, and only that case reports 0 to clickReportListener.
     */
    override fun onPause() {
        super.onPause()
        // A pause caused only by the host going to the background, such as QuickLoginActivity
        // opening, returns here without reporting anything.
        if (!isRemoving && activity?.isFinishing != true) return
        selectedListener?.invoke(buttonType)
        if (buttonType == 0){
            clickReportListener?.invoke(buttonType)
        }
    }


    /**
     * Does nothing when there is no top activity or fragment manager. Otherwise it pauses
     * PlayManager first. commitAllowingStateLoss allows the add even after the host state was
     * saved, and any exception from the transaction is swallowed. The bus event is posted whether
     * or not the add succeeded.
     */
    fun show() {
        SadaActivityManager.topActivity?.supportFragmentManager?.let { fragmentManager ->
            PlayManager.pause()
            try {
                fragmentManager.beginTransaction()
                    .let {
                        it.add(this, "BuyVIpLookAdvTipDialog")
                        it.commitAllowingStateLoss()
                    }
            } catch (e: Exception) {

            }
            Bus.post("open_buy_vip_or_sub_episode_media_dialog", true)
        }
    }

}
