/*
 * Offers one song for single purchase in a bottom sheet, filling in its title, author, cover and
 * price, and closes itself when the song is already bought or needs no purchase. On creation it
 * takes the VipModel that the host activity holds. setupViews starts the price lookup, and the
 * songPriceLiveData observer set up in listener decides whether to show the price or close. The
 * pay button either opens login or creates an order tagged with this dialog's tag. Results come
 * back on event-bus channels and are acted on only when checkPayForVip matches that tag.
 */
package com.zennefen.music.view.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zennefen.music.CommonApplicationManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewPayDialogLayoutBinding
import com.zennefen.music.ext.payForMusic
import com.zennefen.music.ext.payProductId
import com.zennefen.music.ext.safeShowDialog
import com.zennefen.music.ext.setHighlightedText
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.main.vip.VipModel
import com.zennefen.music.ui.pay.BasePayViewModel
import com.zennefen.music.ui.web.WebViewActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.domain.PayEntity
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.loadImage

/**
 * musicType supplies the song that is shown, priced and bought; every later step reads its
 * music_id.
 */
class BottomPayDialog(val musicType: MusicType, val function: () -> Unit) :
    BaseDialog<ViewPayDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(MusicType(), {})

    /**
     * lateinit and fetched from the activity's ViewModelProvider in onCreate, so this dialog
     * shares one instance with the activity; any use before onCreate throws.
     */
    private lateinit var viewModel: VipModel
    /**
     * Passed as the last PayEntity argument in startPay and compared with
     * CommonApplicationManager.payEntity?.from in checkPayForVip, so pay events for orders started
     * elsewhere are ignored.
     */
    private val tag = "BottomPayDialog"


    override fun isCancel() = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(VipModel::class.java)
        viewModel.paymentType = "1"
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists, hence the safe calls; full width, content
        // height, bottom gravity and a transparent background make the layout appear as a bottom
        // sheet.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first show, for example on return from the login
        // screen that startPay opens.
        checkPayState(musicType)
    }


    override fun onStop() {
        super.onStop()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Success path: for a matching order it tells MediaManager the product id, reports pay
        // state to the view model, then shows a toast and closes.
        Bus.observe(
            BaseApplicationManager.operateFun.paySuccessChannel(),
            String::class.java,
            this
        ) {
            if (checkPayForVip(it)) {
                MediaManager.notifyPayChanged(it.payProductId())
                viewModel.uploadPayState()
                context?.let {
                    // The toast and dismiss are handed to safeShowDialog along with the host; the
                    // cast assumes the dialog's context is a FragmentActivity.
                    safeShowDialog(it as FragmentActivity) {
                        ToastManager.showCustomToast(
                            it,
                            getString(R.string.pay_finish)
                        )
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        Bus.observe(
            BaseApplicationManager.operateFun.payCancelChannel(),
            String::class.java,
            this
        ) {
            if (checkPayForVip(it)) {
                // Waits until this dialog is resumed before offering the retention dialog;
                // choosing to continue there calls startPay again, which creates a new order.
                lifecycleScope.launchWhenResumed {
                    val dialog = CenterPayRetentionDialog()
                    dialog.payContinue = {
                        startPay()
                    }
                    dialog.show(childFragmentManager)
                }
                viewModel.uploadPayState()
            }
        }
        // A failed payment only reports pay state; the dialog stays open so the user can press pay
        // again.
        Bus.observe(
            BaseApplicationManager.operateFun.payFailedChannel(),
            String::class.java,
            this
        ) {
            if (checkPayForVip(it)) {
                viewModel.uploadPayState()
            }
        }

        // Closes as soon as a refreshed state reports is_buy(), whatever triggered the refresh.
        viewModel.vipStateRefresh.observe(this) {
            if (it.is_buy()) {
                dismissAllowingStateLoss()
            }
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, "BottomPayDialog")
    }


    override fun setupData() {
    }

    override fun setupViews() {
        // Only the api language "uy" gets 10dip text and its own highlighted title; every other
        // language gets 12dip. Both titles open the same VIP service policy URL in
        // WebViewActivity.
        if (MultiLanguageUtil.apiLanguage == "uy") {
            binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            binding.tvAgreement.setHighlightedText(
                getString(R.string.pay_agreement),
                "«سېتىۋېلىش ۋە ئەزالار چۈشەندۈرۈلۈشى»",
                highlightColor = ContextCompat.getColor(requireContext(), R.color.color_09c583_60)
            ) {
                WebViewActivity.startActivity(
                    requireActivity(),
                    "«سېتىۋېلىش ۋە ئەزالار چۈشەندۈرۈلۈشى»",
                    BaseApplicationManager.operateFun.vipServicePolicyUrl()
                )
            }
        } else {
            binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            binding.tvAgreement.setHighlightedText(
                getString(R.string.pay_agreement),
                "《购买及会员须知》",
                highlightColor = ContextCompat.getColor(requireContext(), R.color.color_09c583_60)
            ) {
                WebViewActivity.startActivity(
                    requireActivity(),
                    "《购买及会员须知》",
                    BaseApplicationManager.operateFun.vipServicePolicyUrl()
                )
            }
        }
        musicType.apply {
            binding.tvSong.text = music_name
            binding.tvAuthor.text = author
            binding.ivCover.loadImage(cover, topLeft = 2.62f, bottomLeft = 2.62f)
            // Starts the price lookup for this music_id; the songPriceLiveData observer in
            // listener reads the map entry under the same id.
            viewModel.queryMusicPrice(music_id)
        }

    }

    override fun listener() {
        super.listener()
        binding.ivOff.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding.llPay.setDebouncedClickListener {
            startPay()
        }
        // A null map is ignored. For the entry under music_id: price_type 2 and bought closes the
        // dialog; price_type 2 and not bought shows single_price in both price fields; any other
        // price_type, e.g. 1, shows a toast that the song needs no purchase and closes.
        viewModel.songPriceLiveData.observe(this) { map ->
            if (map != null) {
                map[musicType.music_id]?.let { type ->
                    if (type.price_type == 2) {
                        if (type.is_buy) {
                            dismissAllowingStateLoss()
                        } else {
                            binding.tvPrice.text = type.single_price
                            binding.tvPayPrice.text = type.single_price
                        }
                    } else {
                        ToastManager.showCustomToast(R.string.song_dont_need_buy)
                        dismissAllowingStateLoss()
                    }
                } ?: {
                    ToastManager.showCustomToast(R.string.song_dont_need_buy)
                    dismissAllowingStateLoss()
                }.invoke()
            }
        }
    }


    override fun dismiss() {
        super.dismiss()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewPayDialogLayoutBinding.inflate(layoutInflater)


    /**
     * 点击开始支付
     */
    fun startPay() {
        // A logged-in user gets a single-song order for this music_id; otherwise a login type is
        // recorded and the login screen opens, and onResume rechecks on return.
        val loginType = isUserLogin()
        if (loginType) {
            viewModel.createOrder(
                PayEntity(
                    BasePayViewModel.PRODUCT_SINGLE_MUSIC,
                    musicType.music_id,
                    BasePayViewModel.PAY_FOR_SINGLE_MUSIC,
                    "",
                    "",
                    tag
                )
            )
        } else {
            BaseApplicationManager.loginType = "2"
            context?.let { BaseApplicationManager.operateFun.intentToLogin(it) }
        }
    }

    private fun checkPayState(musicType: MusicType) {
        viewModel.checkPayState(musicType)
    }

    /**
     * Example: a success event whose id maps to PAY_FOR_SINGLE_MUSIC but whose stored
     * payEntity.from holds another tag returns false, so this dialog does nothing; a null
     * payEntity also gives false.
     */
    private fun checkPayForVip(payProductId: String) =
        (payProductId.payForMusic() == BasePayViewModel.PAY_FOR_SINGLE_MUSIC && CommonApplicationManager.payEntity?.from == tag)


}
