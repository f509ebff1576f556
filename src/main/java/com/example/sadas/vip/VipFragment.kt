/*
 * Shows the VIP package list, lets the user pick one package and start a purchase, and reacts to
 * payment results broadcast through LiveEventBus. initData asks VipViewModel for the packages, and
 * the vipPackageList observer fills the adapter and preselects a package. Tapping the buy
 * container creates an order for the selected package when logged in, or opens quick login
 * otherwise. Success, cancel, failure and dialog-dismiss events then show dialogs, toasts or close
 * the host. onResume and onPause report page start, end and a visit event under PAGE_ID.
 */
package com.example.sadas.vip

import android.animation.Animator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.adapter.VipPackageAdapter
import com.example.sadas.databinding.FragmentVipBinding
import com.example.sadas.dialog.BuyVipSuccessDialogFragment
import com.example.sadas.dialog.PayRetentionDialogFragment
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.ext.buildVipPolicySpannableString
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.makeInfiniteScaleAnimator
import com.example.sadas.ext.payFor
import com.example.sadas.ext.payFrom
import com.example.sadas.ext.setBold
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.store.ifFetchShortVideoEnableState
import com.example.sadas.store.isLogin
import com.example.sadas.store.isUy
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.vip.viewmodel.VipViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class VipFragment : BaseVmFragment<VipViewModel, FragmentVipBinding>() {

    companion object {
        private const val SELECT_VIP_PACKAGE_ID_KEY = "select_vip_package_id_key"

        private const val FROM_PAGE_ID_KEY = "from_page_id_key"

        private const val FROM_VIDEO_ID_KEY = "from_video_id_key"

        private const val FROM_AUDIO_ID_KEY = "from_audio_id_key"

        private const val PAY_FROM_KEY = "pay_from_key"

        private const val TARGET_NAME_KEY = "target_name_key"

        private const val VIDEO_INDEX_KEY = "video_index_key"

        /**
         * Every value goes into the arguments bundle, nulls included; readers later substitute
         * "self" or "0" for missing strings, and getInt yields 0 when the package id key is
         * absent.
         */
        fun newInstance(
            selectVipPackageId: Int,
            fromPageId: String?,
            fromVideoId: String?,
            fromAudioId: String?,
            payFrom: String?,
            targetName: String?,
            videoIndex: String?
        ): VipFragment {
            val fragment = VipFragment()
            val bundle = Bundle()
            bundle.putInt(SELECT_VIP_PACKAGE_ID_KEY, selectVipPackageId)
            bundle.putString(FROM_PAGE_ID_KEY, fromPageId)
            bundle.putString(FROM_VIDEO_ID_KEY, fromVideoId)
            bundle.putString(FROM_AUDIO_ID_KEY, fromAudioId)
            bundle.putString(PAY_FROM_KEY, payFrom)
            bundle.putString(TARGET_NAME_KEY, targetName)
            bundle.putString(VIDEO_INDEX_KEY, videoIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun viewModelClass(): Class<VipViewModel> = VipViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVipBinding {
        return FragmentVipBinding.inflate(inflater, container, false)
    }

    /**
     * Assigned in initView; the list observer, the buy click and updateSelectVipPackage all read
     * it, so it must exist before the list arrives or the button is tapped.
     */
    private lateinit var adapter: VipPackageAdapter

    /**
     * Kept so onDestroyView can cancel the infinite animation started in initView.
     */
    private var scaleAnimator: Animator? = null

    override fun needInjectLoadingView(): Boolean = true

    override fun initView() {
        if (isUy) {
            binding.space1.visibility = View.VISIBLE
            binding.space2.visibility = View.VISIBLE
        } else {
            binding.space1.visibility = View.GONE
            binding.space2.visibility = View.GONE
        }
        // The host decides the reporting id, VipActivity giving "sadaVipPage" and any other host
        // "backVipPage"; onResume and onPause report under whichever value is set here.
        PAGE_ID = if (context is VipActivity) "sadaVipPage" else "backVipPage"
        if (context is VipActivity) {
            binding.ivBack.visibility = View.VISIBLE
            binding.ivBack2.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.INVISIBLE
            binding.ivBack2.visibility = View.INVISIBLE
        }
        // 使服务政策文本可点击
        binding.layoutBuyContainer.tvVipServicePolicyText.movementMethod = LinkMovementMethod.getInstance()
        // 设置服务政策的富文本
        binding.layoutBuyContainer.tvVipServicePolicyText.text = context?.buildVipPolicySpannableString(
            R.string.read_vip_service_policy_text,
            R.color.text_color_five
        )
        // 点击文本时的高亮背景色设为透明
        binding.layoutBuyContainer.tvVipServicePolicyText.highlightColor = Color.TRANSPARENT

        adapter = VipPackageAdapter()
        // User taps go through the same selection routine as the initial preselection, so only one
        // package stays selected.
        adapter.onVipPackageClickListener = { updateSelectVipPackage(it) }
        binding.rvVipPackage.adapter = adapter

        // 开启无限缩放的动画
        scaleAnimator = binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.makeInfiniteScaleAnimator()
        // Runs indefinitely until onDestroyView cancels it.
        scaleAnimator!!.start()

        // 设置粗体
        binding.layoutBuyContainer.layoutBuyContainerChild.tvConfirmVipPolicy.setBold()
    }

    override fun initData() {
        mViewModel.fetchVipPackageList()
    }

    override fun initListener() {
        // The back buttons are only made visible when hosted by VipActivity, so in other hosts
        // this listener sits on an invisible view.
        binding.ivBack.singleClick {
            (context as? Activity)?.finish()
        }
        binding.llVipServicePolicyContainer.singleClick {
            WebActivity.startActivity(context,
                "https://h5.vendor.example:8483/agreement/payment",
                context.getStringCompat(R.string.vip_service_policy_text))
        }
        // The order takes the selected package id as a string, "1", the pay source defaulting to
        // "self", false, and target name and video index defaulting to "0". If no package is
        // selected, nothing happens.
        binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.singleClick {
            context?.run {
                if (isLogin) {
                    // 找到当前被选中的 vip 套餐并下单
                    adapter.data.firstOrNull { it.isSelected }?.let { vipInfo ->
                        mViewModel.fetchCreateOrder(
                            vipInfo.id.toString(),
                            "1",
                            arguments?.getString(PAY_FROM_KEY) ?: "self",
                            false,
                            arguments?.getString(TARGET_NAME_KEY) ?: "0",
                            arguments?.getString(VIDEO_INDEX_KEY) ?: "0"
                        )
                    }
                } else {
                    QuickLoginActivity.startActivity(this)
                }
            }
        }
        // Example: rvVipPackage.top 600 and titleSpace2.height 100 give a divisor of 500; scrollY
        // 250 yields ratio 0.5, so both title views sit at half alpha, and at scrollY 500 the
        // first is hidden and the second fully shown.
        binding.cslContainer.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            // 透明度比例：滚动距离 / (rvVipPackage 顶部位置 - titleSpace2 高度)
            val alphaRatio = scrollY.toFloat() / (binding.rvVipPackage.top - binding.titleSpace2.height).toFloat()
            // titleSpace 随滚动渐隐，titleSpace2 随滚动渐显
            binding.titleSpace.alpha = 1 - alphaRatio
            binding.titleSpace2.alpha = alphaRatio
        }
    }

    override fun initObserver() {
        mViewModel.vipPackageList.observe(this) {
            // A non-null list while ifFetchShortVideoEnableState is false closes the host, drops
            // it from SadaActivityManager and opens the splash screen instead of showing packages.
            if (it != null && !ifFetchShortVideoEnableState) {
                (context as FragmentActivity).finish()
                SadaActivityManager.removeActivity(context as FragmentActivity)
                SplashActivity.startActivity(context as FragmentActivity)
                return@observe
            }
            // Selection example: argument id 3 with packages 1 and 3 selects package 3; id 7 or an
            // absent id (read as 0) falls back to the first package; an empty list selects
            // nothing.
            adapter.setList(it)
            // 首次进入时通过 VIP 套餐 ID 来选中 vip 套餐，找不到则选中第一个
            arguments?.getInt(SELECT_VIP_PACKAGE_ID_KEY).let { selectId ->
                it.firstOrNull { info -> selectId != null && info.id == selectId }?.let { selectVipPackage ->
                    updateSelectVipPackage(selectVipPackage)
                } ?: it.firstOrNull()?.let { firstVipPackage -> updateSelectVipPackage(firstVipPackage) }
            }
        }
        // Only payments whose payFor value is "1" open the success dialog, and only inside
        // VipActivity; posting to the list view defers the dialog until the queued UI work runs.
        LiveEventBus.get("sada_pay_success", String::class.java).observe(this) { orderNumber ->
            if (orderNumber.payFor() == "1") {
                if (context is VipActivity) {
                    binding.rvVipPackage.post {
                        // 直接弹出付款成功的窗口
                        BuyVipSuccessDialogFragment.newInstance(true)
                            .show(childFragmentManager, "BuyVipSuccessDialogFragment")
                    }
                }
            } else {
                // Other successful payments just toast on whichever activity is on top, not
                // necessarily this one.
                SadaActivityManager.topActivity?.let {
                    it.showToast(R.string.pay_success_text)
                }
            }
        }
        // Fired when the success dialog closes; outside VipActivity the page is left open.
        LiveEventBus.get("dismiss_buy_vip_success_dialog", Boolean::class.java).observe(this) {
            // 付款成功弹窗关闭后退出 VIP 页面
            if (context is VipActivity) {
                (context as? Activity)?.finish()
            }
        }
        // 监听付款取消、付款失败，只处理本页发起的付款，页面恢复后弹出挽留弹窗
        listOf("sada_pay_cancel", "sada_pay_failed").forEach {
            // Only orders whose payFrom is "self", the same fallback the buy click passes, trigger
            // the retention dialog here.
            LiveEventBus.get(it, String::class.java).observe(this) { orderNumber ->
                if (orderNumber.payFrom() == "self") {
                    lifecycleScope.launch {
                        // withResumed holds the dialog until this fragment is resumed again, for
                        // example after returning from the payment screen, so it is not shown to a
                        // paused page.
                        lifecycle.withResumed {
                            val dialogFragment = PayRetentionDialogFragment.newInstance()
                            dialogFragment.setOnContinuePayClickListener {
                                // Continuing simulates a buy tap, so the order goes through the
                                // same login check and currently selected package.
                                binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.performClick()
                            }
                            dialogFragment.show(childFragmentManager)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a BaseVmActivity host gets its status bar switched to dark mode; other hosts are
        // left unchanged.
        when(context) {
            is BaseVmActivity<*, *> -> {
                (context as? BaseVmActivity<*, *>)?.changeStatusBarDarkMode(true)
            }
        }
        // 上报页面开始
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        // The visit event pairs pageInTime with the current time as the leave time, and missing
        // source page, video or audio ids are reported as "0".
        ReportDataHelper.onPageEnd(PAGE_ID)
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                PAGE_ID,
                "会员页",
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                arguments?.getString(FROM_PAGE_ID_KEY) ?: "0",
                "0",
                arguments?.getString(FROM_VIDEO_ID_KEY) ?: "0",
                arguments?.getString(FROM_AUDIO_ID_KEY) ?: "0"
            )
        )
    }

    override fun layoutRes(): Int = R.layout.fragment_vip

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the infinite scale animation when the view goes away.
        scaleAnimator?.cancel()
    }

    override fun providePageStateContainer(): View = binding.clVipInfoContainer

    /**
     * Retrying from the error state simply refetches the package list.
     */
    override fun pageStateErrorRetryAction() = initData()

    /**
     * Empty until initView sets it from the host type.
     */
    private var PAGE_ID = ""

    private fun updateSelectVipPackage(selectedVipPackage: VipPackageInfo) {
        // Returning early for an already selected package avoids clearing and re-marking the same
        // row.
        if (selectedVipPackage.isSelected) return
        // Only the first selected entry is cleared, which is enough because this method keeps at
        // most one package selected; both changed rows are refreshed by their position.
        adapter.data.firstOrNull { it.isSelected }?.let {
            it.isSelected = false
            adapter.notifyItemChanged(adapter.data.indexOf(it))
        }
        // 选中当前套餐
        selectedVipPackage.isSelected = true
        adapter.notifyItemChanged(adapter.data.indexOf(selectedVipPackage))
        // 显示所选套餐的价格
        binding.layoutBuyContainer.layoutBuyContainerChild.tvPayMoney.text = selectedVipPackage.money
    }
}
