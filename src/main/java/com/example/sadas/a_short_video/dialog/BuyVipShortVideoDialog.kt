/*
 * Shows a bottom-sheet dialog where the user either picks a VIP package or pays for a single
 * short-video episode, and reports page visits and unfinished purchases. initData asks the view
 * model for buy info, and the observers fill the package adapter and price labels, preselecting
 * the first package through updateSelectBuyInfo. That method keeps at most one choice selected:
 * one package or the single-buy row. The buy button reads that selection to create an order,
 * sending payFor "1" for a package and "3" for a single episode. Event-bus messages for login,
 * payment results and order creation dismiss the dialog, show a retention dialog, or set
 * isCreateOrder, which onDismiss checks before reporting.
 */
package com.example.sadas.a_short_video.dialog

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_short_video.viewmodel.BuyVipShortVideoViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.brvah.adapter.VipPackageAdapter
import com.example.sadas.databinding.DialogBuyVipOrVideoSubEpisodeMediaBinding
import com.example.sadas.dialog.PayRetentionDialogFragment
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.ext.buildVipPolicySpannableString
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showToast
import com.example.sadas.ext.makeInfiniteScaleAnimator
import com.example.sadas.ext.payFor
import com.example.sadas.ext.payFrom
import com.example.sadas.ext.setBold
import com.example.sadas.ext.singleClick
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.PayReportData
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.vip.VipActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Reads its arguments from the Bundle built by newInstance, and in most places substitutes "0" or
 * an empty string for a missing value.
 */
class BuyVipShortVideoDialog :
    BaseVmDialogFragment<BuyVipShortVideoViewModel, DialogBuyVipOrVideoSubEpisodeMediaBinding>() {

    /**
     * Created in initView. Its data list is the only record of which package is selected, and the
     * buy button and the dismiss report both read it.
     */
    private lateinit var adapter: VipPackageAdapter

    /**
     * A scale animation that repeats on the buy button. It starts in initView and is canceled in
     * onDestroyView so it does not outlive the view.
     */
    private var scaleAnimator: Animator? = null

    // 对话框关闭时的回调
    var onDismissListener: (() -> Unit)? = null

    // 是否已经创建了订单
    var isCreateOrder = false

    override fun layoutRes(): Int = R.layout.dialog_buy_vip_or_video_sub_episode_media

    override fun needInjectLoadingView(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 从底部弹出，并设置弹出和收起的动画
        dialog?.window?.apply {
            // The attributes are assigned back to the window, not only mutated, so the window
            // applies the new bottom gravity and animation style.
            attributes = attributes?.apply {
                windowAnimations = R.style.UpInOutDownAnimation
                gravity = Gravity.BOTTOM
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBuyVipOrVideoSubEpisodeMediaBinding {
        return DialogBuyVipOrVideoSubEpisodeMediaBinding.inflate(inflater, container, false)
    }

    override fun viewModelClass(): Class<BuyVipShortVideoViewModel> {
        return BuyVipShortVideoViewModel::class.java
    }

    override fun providePageStateContainer(): View = binding.llContent

    override fun pageStateErrorRetryAction() {
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Sets the height to 78% of the top activity's screen height, so a 2400 px screen
            // gives 1872 px. With no top activity it falls back to 0.78 × 1920 = 1497 px.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SadaActivityManager.getTopActivity()?.getScreenHeight()?.times(0.78)?.toInt() ?: (0.78 * 1920).toInt())
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.apply {
            // Clearing the window animation on stop keeps the slide-in from replaying when the app
            // returns. onResume restores the style after a 500 ms delay.
            setWindowAnimations(0)
        }
    }

    override fun initView() {
        binding.run {
            // Without LinkMovementMethod, the clickable spans in the policy text would not react
            // to taps.
            layoutBuyContainer.tvVipServicePolicyText.movementMethod = LinkMovementMethod.getInstance()
            layoutBuyContainer.tvVipServicePolicyText.text = context?.buildVipPolicySpannableString(
                R.string.read_vip_service_policy_text,
                R.color.text_color_five
            )

            // 设置移除被点击的颜色
            layoutBuyContainer.tvVipServicePolicyText.highlightColor = Color.TRANSPARENT
            adapter = VipPackageAdapter()
            // Tapping a package goes through the same selection routine as the initial preselect,
            // which also deselects the single-buy row.
            adapter.onVipPackageClickListener = {
                updateSelectBuyInfo(it, false)
            }
            rvVipPackageList.adapter = adapter

            scaleAnimator = layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.makeInfiniteScaleAnimator()
            scaleAnimator!!.start()

            layoutBuyContainer.layoutBuyContainerChild.tvConfirmVipPolicy.setBold()
        }
    }

    override fun onResume() {
        super.onResume()
        // 延迟恢复窗口的弹出动画
        view?.postDelayed({ dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation) }, 500)

        // Paired with onPageEnd in onPause, so each resume and pause span counts as one visit to
        // PAGE_ID.
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // Sends one visit record per pause. The inherited pageInTime is the entry time and the
        // current clock is the exit time. Source ids that are missing or null go out as "0".
        ReportDataHelper.reportEvent(
            eventId = "eventPageVisit",
            reportData = PageLeaveReportData(
                PAGE_ID,
                "短剧购买弹窗",
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                arguments?.getString(FROM_PAGE_ID_KEY) ?: "0",
                arguments?.getString(FROM_EVENT_ID_KEY) ?: "0",
                arguments?.getString(FROM_VIDEO_ID_KEY) ?: "0",
                "0"
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 视图销毁时停止动画
        scaleAnimator?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cleared after it runs, so a later dismiss callback cannot invoke it
        // twice.
        onDismissListener?.invoke()
        onDismissListener = null

        // Reports an abandoned purchase only when no order-created event arrived. The product id
        // is the selected package's id, or else the sub-episode id argument, or else "0".
        if (!isCreateOrder) {
            ReportDataHelper.reportEvent(
                eventId = "eventBuyingVip",
                reportData = PayReportData(
                    "drama",
                    adapter.data.find {
                        it.isSelected
                    }?.id?.toString() ?: (arguments?.getString(FROM_SUB_EPISODE_VIDEO_ID_KEY) ?: "0"),
                    arguments?.getString(TARGET_NAME_KEY) ?: "0",
                    "0",
                    "0",
                    arguments?.getString(VIDEO_INDEX_KEY) ?: "0"
                )
            )
        }
    }

    /**
     * A missing video id is sent as an empty string, not skipped. pageStateErrorRetryAction
     * repeats this same fetch.
     */
    override fun initData() {
        // 拉取权益数据
        mViewModel.fetchBuyInfoList(videoId = arguments?.getString(VIDEO_ID_KEY) ?: "")
    }

    override fun initListener() {
        binding.run {
            // Opens the full VIP page with this dialog's PAGE_ID as the source and the same
            // "drama" origin, target name and episode index that orders use.
            llMoreVipPackage.singleClick {
                // 更多的会员充值套餐的
                VipActivity.startActivity(
                    context,
                    -1,
                    PAGE_ID,
                    arguments?.getString(VIDEO_ID_KEY),
                    null,
                    "drama",
                    arguments?.getString(TARGET_NAME_KEY) ?: "0",
                    arguments?.getString(VIDEO_INDEX_KEY) ?: "0"
                )
            }

            // Selecting single buy clears any package selection, which sends the buy button down
            // the single-episode branch.
            llSingleBuy.singleClick {
                // 选择了单剧购买
                updateSelectBuyInfo(null, true)
            }

            // The single price is passed as the current text of tvSingleMoney1, so before
            // videoBuyInfo arrives it is whatever that label already holds.
            llBunchBuy.singleClick {
                // 打开连续购买的窗口
                BunchBuyShortVideoDialogFragment.newInstance(
                    videoId = arguments?.getString(VIDEO_ID_KEY) ?: "",
                    videoPoster = mViewModel.videoBuyInfo.value?.videoPoster ?: "",
                    fromSubEpisodeVideoId = arguments?.getString(FROM_SUB_EPISODE_VIDEO_ID_KEY) ?: "",
                    singleVideoPrice = binding.tvSingleMoney1.text.toString(),
                    targetName = arguments?.getString(TARGET_NAME_KEY) ?: "0"
                ).show(childFragmentManager)
            }

            llVipServicePolicyContainer.singleClick {
                // Opens the payment agreement page in WebActivity, titled with the policy string.
                WebActivity.startActivity(
                    context,
                    "https://h5.vendor.example:8483/agreement/payment",
                    context.getStringCompat(R.string.vip_service_policy_text)
                )
            }

            // Whether a package is selected decides the order type. If a package is selected, its
            // id is ordered with payFor "1". Otherwise the sub-episode id is ordered with payFor
            // "3". If that argument is missing, the click returns without creating an order.
            layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.singleClick {
                // 直接生成订单
                val vipPackageInfo = adapter.data.find {
                    it.isSelected
                }
                if (vipPackageInfo != null) {

                    val vipId = vipPackageInfo.id.toString()
                    // 执行会员购买的业务
                    mViewModel.fetchCreateOrder(
                        payProductInfo = vipId,
                        payFor = "1",
                        payFrom = "drama",
                        isSingle = false,
                        targetName = arguments?.getString(TARGET_NAME_KEY) ?: "0",
                        videoIndex = arguments?.getString(VIDEO_INDEX_KEY) ?: "0"
                    )
                } else {
                    // 执行单剧购买的业务
                    mViewModel.fetchCreateOrder(
                        payProductInfo = arguments?.getString(FROM_SUB_EPISODE_VIDEO_ID_KEY) ?: return@singleClick,
                        payFor = "3",
                        payFrom = "drama",
                        isSingle = true,
                        targetName = arguments?.getString(TARGET_NAME_KEY) ?: "0",
                        videoIndex = arguments?.getString(VIDEO_INDEX_KEY) ?: "0"
                    )
                }
            }
        }
    }

    override fun initObserver() {
        // A login (true) closes the dialog. A logout switches the content area to the NOT_LOGIN
        // page state.
        LiveEventBus.get("user_login_state_changed", Boolean::class.java).observe(this) {
            if (it) {
                dismiss()
            } else {
                mViewModel.run {
                    // 未登录的状态
                    loadContentStatus.value = LoadContentStatus.NOT_LOGIN
                }
            }
        }

        // A new list replaces the adapter data and selects its first item. On an empty list, null
        // is passed, which clears every selection and leaves the pay-money label unchanged.
        mViewModel.run {
            // 监听数据请求
            vipPackageList.observe(this@BuyVipShortVideoDialog) {
                // 设置数据源
                adapter.setList(it)

                // 设置第一个被选中的项
                updateSelectBuyInfo(it.firstOrNull(), false)
            }

            // Both single-price labels show the same per-episode price, and the bunch-buy dialog
            // later copies tvSingleMoney1.
            videoBuyInfo.observe(this@BuyVipShortVideoDialog) {
                // 设置视频的购买信息
                binding.tvSingleMoney.text = it.perEpisodePrice
                binding.tvSingleMoney1.text = it.perEpisodePrice
            }
        }

        // 监听支付成功的消息
        LiveEventBus.get("sada_pay_success", String::class.java).observe(this) { payInfo ->
            SadaActivityManager.getTopActivity()?.showToast(R.string.pay_success_text)
            // The toast shows for any successful payment, but only the two payFor values this
            // dialog sends close it.
            if (payInfo.payFor() == "1" || payInfo.payFor() == "3") {
                dismiss()
            }
        }

        // 监听支付取消和失败的消息
        listOf("sada_pay_cancel", "sada_pay_failed").forEach {
            // Cancel and failure share one handler. Only payments whose payFrom is "drama" trigger
            // the retention dialog.
            LiveEventBus.get(it, String::class.java).observe(this) { payInfo ->
                if (payInfo.payFrom() == "drama") {
                    // 执行挽留的状态
                    PayRetentionDialogFragment.newInstance(
                        arrayListOf(mViewModel.videoBuyInfo.value?.videoPoster ?: "")
                    ).apply {
                        setOnContinuePayClickListener {
                            // "Continue" replays a click on the buy button, so the retry uses
                            // whatever package or single-buy choice is selected at that moment.
                            this@BuyVipShortVideoDialog.binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.performClick()
                        }
                    }.show(childFragmentManager)
                }
            }
        }

        // The payload is ignored, since any such event marks an order as created. Nothing in this
        // class sets the flag back to false.
        LiveEventBus.get("is_create_order", Boolean::class.java).observe(this) {
            isCreateOrder = true
        }
    }

    /**
     * 显示此对话框
     */
    fun show(manager: FragmentManager) {
        // Shows the dialog under a fixed tag string.
        super.show(manager, "BuyVipOrVideoSubEpisodeMediaDialogFragment")
    }

    /**
     * 更新选择购买项的信息
     */
    private fun updateSelectBuyInfo(vipPackageInfo: VipPackageInfo?, selectSingleBuy: Boolean) {

        // Read before branching. It is null until the buy info arrives, in which case single buy
        // leaves tvPayMoney empty.
        val videoBuyInfo = mViewModel.videoBuyInfo.value

        if (selectSingleBuy) {
            // 选择了单剧购买
            binding.llSingleBuy.isSelected = selectSingleBuy
            binding.layoutBuyContainer.layoutBuyContainerChild.tvPayMoney.text = videoBuyInfo?.perEpisodePrice

            // 取消所有会员套餐的选择
            adapter.data.run {
                // Only the first selected package is cleared, which relies on the rule that at
                // most one package is selected at a time.
                find {
                    it.isSelected
                }?.also {
                    it.isSelected = false
                    adapter.notifyItemChanged(indexOf(it))
                }
            }

        } else {
            // With selectSingleBuy false, this deselects the single-buy row even when
            // vipPackageInfo is null.
            binding.llSingleBuy.isSelected = selectSingleBuy

            // 选择新的会员套餐，先把已有的选择干掉
            adapter.data.find {
                it.isSelected
            }?.also {
                it.isSelected = false
                adapter.notifyItemChanged(adapter.data.indexOf(it))
            }

            // 再选择新的会员套餐
            if (vipPackageInfo != null) {
                // The new package is selected only after the old one is cleared. Picking the same
                // package again clears it and then reselects it, and each step refreshes its row.
                vipPackageInfo.isSelected = true
                adapter.notifyItemChanged(adapter.data.indexOf(vipPackageInfo))

                binding.layoutBuyContainer.layoutBuyContainerChild.tvPayMoney.text = vipPackageInfo.money
            }

        }
    }

    companion object {
        private const val VIDEO_ID_KEY = "video_id_key"

        // 可以用来连续购买的子视频id
        private const val FROM_SUB_EPISODE_VIDEO_ID_KEY = "from_sub_episode_video_id_key"

        private const val TARGET_NAME_KEY = "target_name_key"

        private const val VIDEO_INDEX_KEY = "video_index_key"

        /**
         * Used for page start and end tracking, the visit report, and as the source page handed to
         * VipActivity.
         */
        private const val PAGE_ID = "vipTabPage"

        // 来源页面id
        private const val FROM_PAGE_ID_KEY = "from_page_id_key"

        // 来源页面事件id
        private const val FROM_EVENT_ID_KEY = "from_event_id_key"

        // 来源视频id
        private const val FROM_VIDEO_ID_KEY = "from_video_id_key"

        /**
         * The last three ids may be null and are stored as null. onPause reports each of them as
         * "0".
         */
        fun newInstance(
            videoId: String, fromSubEpisodeVideoId: String, targetName: String, videoIndex: String,
            fromPageId: String?,
            fromEventId: String?,
            fromVideoId: String?
        ) = BuyVipShortVideoDialog().apply {
            arguments = Bundle().apply {
                putString(VIDEO_ID_KEY, videoId)
                putString(FROM_SUB_EPISODE_VIDEO_ID_KEY, fromSubEpisodeVideoId)
                putString(TARGET_NAME_KEY, targetName)
                putString(VIDEO_INDEX_KEY, videoIndex)
                putString(FROM_PAGE_ID_KEY, fromPageId)
                putString(FROM_EVENT_ID_KEY, fromEventId)
                putString(FROM_VIDEO_ID_KEY, fromVideoId)
            }
        }
    }
}
