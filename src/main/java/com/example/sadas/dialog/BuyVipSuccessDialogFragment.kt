/*
 * A full-screen dialog shown after a VIP purchase that plays a staged entry animation and then
 * either opens the main screen or just closes. initView builds seven animators, starts the
 * background and button scale-ins at once, and queues the flowers, glow and button pulse on a
 * main-looper Handler at 400, 1200 and 2000 ms. The VIP icons are chained off the background
 * animator's callback rather than a fixed delay. onDestroyView cancels every animator and pending
 * runnable, and onStop broadcasts a dismissal event on LiveEventBus.
 */
package com.example.sadas.dialog

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.example.sadas.R
import com.example.sadas.a_audio_book.viewmodel.BuyVipAudioBookViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogBuyVipSuccessBinding
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.makeInfiniteScaleAnimator2
import com.example.sadas.ext.makeScaleAnimator
import com.example.sadas.ext.makeTranslationYAnimator
import com.example.sadas.ext.singleClick
import com.example.sadas.main.MainActivity
import com.example.sadas.utils.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus

class BuyVipSuccessDialogFragment :
    BaseVmDialogFragment<BuyVipAudioBookViewModel, DialogBuyVipSuccessBinding>() {

    companion object {
        /**
         * The flag goes into the arguments bundle rather than a field, so it is still there when
         * the fragment is recreated and initView reads it back.
         */
        fun newInstance(isInitiative: Boolean) = BuyVipSuccessDialogFragment().apply {
            arguments = bundleOf(
                "isInitiative" to isInitiative
            )
        }
    }

    /**
     * When true, the button shows the privilege image and a tap opens MainActivity. When false, a
     * tap only dismisses. It is false if the argument is missing.
     */
    private var isInitiative = false

    override fun viewModelClass(): Class<BuyVipAudioBookViewModel> =
        BuyVipAudioBookViewModel::class.java

    override fun layoutRes(): Int = R.layout.dialog_buy_vip_success

    override fun needInjectLoadingView(): Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window animation style is set before super builds the view. If the dialog or its
        // window is null, this step is skipped.
        dialog?.window?.run {
            val params = dialog?.window?.attributes
            params?.windowAnimations = R.style.AlphaInOutDownAnimation
            this.attributes = params
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogBuyVipSuccessBinding = DialogBuyVipSuccessBinding.inflate(inflater, container, false)

    override fun initData() {

    }

    override fun initView() {
        isInitiative = arguments?.getBoolean("isInitiative", false) ?: false
        binding.ivNext.setImageResource(
            if (isInitiative) R.drawable.ic_immediate_privilege else R.drawable.ic_i_know
        )
        // When the background has scaled in, the VIP icons follow
        bgScaleAnimator = binding.ivBg.makeScaleAnimator(0f, 1f) {
            handler.post(showVipIconsRunnable)
        }
        val screenWidth = context?.getScreenWidth() ?: 750
        // The flowers start one scaled image height above their spot. With the 750 px fallback
        // width, 750 * 560 / 699 is 600 in integer division, so they start at -600.
        val translationY = screenWidth * 560 / 699
        // The end point is 25 dp plus 119/812 of the screen height. With the 1920 fallback height,
        // that part is 228480 / 812 = 281 after integer division.
        translationAnimator = binding.ivFlowers.makeTranslationYAnimator(
            -translationY.toFloat(),
            dpToPx(25f) + (context?.getScreenHeight() ?: 1920) * 119 / 812
        )
        nextPulseAnimator = binding.ivNext.makeInfiniteScaleAnimator2()
        glowScaleAnimator = binding.ivGlow.makeScaleAnimator(0f, 1f) {

        }
        vipIconScaleAnimator = binding.ivIcBuyVipSuccessVipIcon.makeScaleAnimator(0f, 1f) {

        }
        vipBottomIconScaleAnimator = binding.ivIcBuyVipSuccessVipBottomIcon.makeScaleAnimator(0f, 1f) {

        }
        nextScaleAnimator = binding.ivNext.makeScaleAnimator(0f, 1f) {

        }
        bgScaleAnimator?.start()
        nextScaleAnimator?.start()
        // The three delays are measured from this point, independent of when the background
        // finishes.
        handler.postDelayed(showFlowersRunnable, 400)
        handler.postDelayed(showGlowRunnable, 1200)
        handler.postDelayed(startNextPulseRunnable, 2000)
    }

    override fun initObserver() {

    }

    override fun initListener() {
        // Both branches dismiss. The initiative branch first starts MainActivity with extras
        // asking it to open VIP on tab index 3.
        binding.ivNext.singleClick {
            if (isInitiative) {
                startActivity(
                    Intent(context, MainActivity::class.java)
                        .apply {
                            putExtra("isGoVip", true)
                            putExtra("select_tab_index_key", 3)
                        }
                )
                dismiss()
            } else {
                dismiss()
            }
        }
        binding.ivClose.singleClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT for both sides, so the dialog fills the screen. This runs after
        // super.onStart, once the window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStop() {
        super.onStop()
        // Posted with true on each onStop, so anything observing this key is notified whenever the
        // dialog stops.
        LiveEventBus.get("dismiss_buy_vip_success_dialog", Boolean::class.javaObjectType).post(true)
        dialog?.window?.setWindowAnimations(0)
    }

    /**
     * Bound to the main looper so the runnables below touch views on the UI thread.
     */
    private val handler: android.os.Handler = android.os.Handler(Looper.getMainLooper())

    private val showFlowersRunnable = Runnable {
        binding.ivFlowers.visibility = View.VISIBLE
        translationAnimator?.start()
    }

    private val showGlowRunnable = Runnable {
        glowScaleAnimator?.start()
        binding.ivGlow.apply { visibility = View.VISIBLE }
    }

    private val startNextPulseRunnable = Runnable {
        nextPulseAnimator?.start()
    }

    /**
     * Posted only from the background scale animator's callback set in initView, so the icons
     * appear after the background.
     */
    private val showVipIconsRunnable = Runnable {
        vipIconScaleAnimator?.start()
        vipBottomIconScaleAnimator?.start()
    }

    /**
     * Each animator is null until initView runs, which is why every use goes through ?. calls.
     */
    private var bgScaleAnimator: Animator? = null
    private var nextPulseAnimator: Animator? = null
    private var translationAnimator: Animator? = null
    private var glowScaleAnimator: Animator? = null
    private var vipIconScaleAnimator: Animator? = null
    private var vipBottomIconScaleAnimator: Animator? = null
    private var nextScaleAnimator: Animator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        bgScaleAnimator?.cancel()
        nextPulseAnimator?.cancel()
        glowScaleAnimator?.cancel()
        vipIconScaleAnimator?.cancel()
        vipBottomIconScaleAnimator?.cancel()
        nextScaleAnimator?.cancel()
        translationAnimator?.cancel()
        // Removing the delayed runnables stops them from running after the view is gone and
        // touching a binding that no longer exists.
        handler.removeCallbacks(showFlowersRunnable)
        handler.removeCallbacks(showGlowRunnable)
        handler.removeCallbacks(startNextPulseRunnable)
        handler.removeCallbacks(showVipIconsRunnable)
    }
}
