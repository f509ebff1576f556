/*
 * Presents a bottom sheet that sells either a VIP package or a one-episode unlock for an
 * audiobook, creates the order through the view model and reacts to payment results posted on Bus.
 * show() stores the media and sub-episode ids before adding the fragment, so initData,
 * initListener and the reports all see them. Whether mediaId equals subEpisodeId picks the "novel"
 * or "album" flow everywhere. The current choice lives in the isSelected flags of the adapter
 * items and of subEpisodeMediaBuyInfo; updateSelectBuyInfo changes them, and the pay click and
 * onDismiss read them.
 */
package com.example.sadas.a_audio_book.dialog

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_audio_book.viewmodel.BuyVipAudioBookViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.brvah.adapter.VipPackageAdapter
import com.example.sadas.databinding.DialogBuyVipAudioBookBinding
import com.example.sadas.dialog.BuyVipSuccessDialogFragment
import com.example.sadas.dialog.PayRetentionDialogFragment
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.ext.buildVipPolicySpannableString
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.payFor
import com.example.sadas.ext.payFrom
import com.example.sadas.ext.setBold
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.makeInfiniteScaleAnimator
import com.example.sadas.main.MainActivity
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.PayReportData
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.getSpValue
import com.example.sadas.vip.VipActivity
import com.lzx.starrysky.utils.orDef

class BuyVipAudioBookDialog :
    BaseVmDialogFragment<BuyVipAudioBookViewModel, DialogBuyVipAudioBookBinding>() {

    /**
     * The five ids below are set only by show(); if the dialog is added some other way they stay
     * null and most callers fall back to "0".
     */
    private var mediaId: String? = null
    private var subEpisodeId: String? = null
    private var targetName: String? = null
    private var payFrom: String? = null
    private var videoIndex: String? = null
    /**
     * Assigned in initView; onDismiss and the pay click read adapter.data, so both depend on
     * initView having run.
     */
    private lateinit var adapter: VipPackageAdapter
    //已创建订单时为true，关闭弹窗时不再上报购买数据
    var isCreateOrder = false

    companion object {
        private const val PAGE_ID = "VipTabPage"
        private const val FROM_PAGE_ID_KEY = "from_page_id_key"
        private const val FROM_EVENT_ID_KEY = "from_event_id_key"
        private const val FROM_AUDIO_ID_KEY = "from_audio_id_key"

        /**
         * The source ids stored in arguments are read only by the page-visit report in onPause.
         */
        fun newInstance(
            fromPageId: String?,
            fromEventId: String?,
            fromAudioId: String?
        ): BuyVipAudioBookDialog {
            return BuyVipAudioBookDialog().apply {
                arguments = Bundle().apply {
                    putString(FROM_PAGE_ID_KEY, fromPageId)
                    putString(FROM_EVENT_ID_KEY, fromEventId)
                    putString(FROM_AUDIO_ID_KEY, fromAudioId)
                }
            }
        }
    }

    override fun viewModelClass(): Class<BuyVipAudioBookViewModel> {
        return BuyVipAudioBookViewModel::class.java
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_buy_vip_audio_book
    }

    override fun needInjectLoadingView(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets bottom gravity and the slide animation on the window before the base class builds
        // the view.
        dialog?.window?.apply {
            val params = dialog?.window?.attributes
            params?.windowAnimations = R.style.UpInOutDownAnimation
            params?.gravity = Gravity.BOTTOM
            attributes = params
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBuyVipAudioBookBinding {
        return DialogBuyVipAudioBookBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Clickable spans in the policy text react to taps only with LinkMovementMethod; the
        // transparent highlight hides the tap flash.
        binding.layoutBuyContainer.tvVipServicePolicyText.movementMethod = LinkMovementMethod.getInstance()
        binding.layoutBuyContainer.tvVipServicePolicyText.text = context?.buildVipPolicySpannableString(
            textResId = R.string.read_vip_service_policy_text,
            colorResId = R.color.text_color_five
        )
        binding.layoutBuyContainer.tvVipServicePolicyText.highlightColor = Color.TRANSPARENT
        // A package tap calls updateSelectBuyInfo with false, which also clears the one-episode
        // option, so only one kind of purchase is selected at a time.
        adapter = VipPackageAdapter().apply {
            onVipPackageClickListener = {
                updateSelectBuyInfo(it, false)
            }
        }
        binding.rvVipPackage.adapter = adapter
        // The buy button pulses without end; onDestroyView cancels the animator so it does not
        // outlive the view.
        scaleAnimator = binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.makeInfiniteScaleAnimator()
        scaleAnimator!!.start()
        binding.layoutBuyContainer.layoutBuyContainerChild.tvConfirmVipPolicy.setBold()
    }

    private var scaleAnimator: Animator? = null

    /**
     * Sends the sub-episode id, or an empty string when show() was not used, plus whether it
     * equals the media id; results come back through the two LiveData fields observed in
     * initObserver.
     */
    override fun initData() {
        mViewModel.fetchBuyInfoList(
            subEpisodeId ?: "",
            mediaId == subEpisodeId
        )
    }

    override fun initListener() {
        //点击 是否解锁本集的 布局
        binding.clSubEpisodeMediaBuyInfoContainer.apply {
            // In the novel flow (ids equal) the one-episode unlock row is hidden, so it cannot be
            // selected there.
            visibility = if (mediaId == subEpisodeId) {
                View.GONE
            } else {
                View.VISIBLE
            }
            singleClick {
                updateSelectBuyInfo(null, true)
            }
        }
        //查看更多解锁包月点击事件
        binding.llLookMoreVipPackage.singleClick {
            // With the short-video module on, VipActivity opens on top; otherwise MainActivity is
            // asked to show tab 1, the VIP tab is requested on the bus, and this dialog closes.
            if (enableShortVideoModule) {
                VipActivity.startActivity(
                    context = context,
                    selectVipPackageId = -1,
                    fromPageId = PAGE_ID,
                    null,
                    fromAudioId = mediaId,
                    payFrom = if (mediaId == subEpisodeId) {
                        "novel"
                    } else {
                        "album"
                    },
                    targetName = targetName ?: "0",
                    videoIndex = videoIndex ?: "0"
                )
            } else {
                MainActivity.startActivity(context, 1)
                Bus.post("switch_to_vip_tab", true)
                dismiss()
            }
        }
        //点击会员协议
        binding.llVipServicePolicyContainer.singleClick {
            // Opens the payment agreement page in WebActivity, titled with the service-policy
            // string.
            WebActivity.startActivity(
                context,
                "https://h5.audiobook.example:8483/agreement/payment",
                context.getStringCompat(R.string.vip_service_policy_text)
            )
        }
        //正式支付点击事件
        binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.singleClick { _ ->
            context?.let { ctx ->
                if (isLogin()) {
                    // A selected package takes priority and is ordered with payFor "1" and its id.
                    // Otherwise a selected one-episode option is ordered with payFor "2" and the
                    // sub-episode id. If neither is selected, the click does nothing.
                    val updateSelectInfo = adapter.data.firstOrNull { it.isSelected }
                    val subEpisodeInfo = mViewModel.subEpisodeMediaBuyInfo.value
                    if (updateSelectInfo != null) {
                        mViewModel.fetchCreateOrder(
                            payProductInfo = updateSelectInfo.id.toString(),
                            payFor = "1",
                            payFrom = if (mediaId == subEpisodeId) {
                                "novel"
                            } else {
                                "album"
                            },
                            isSingle = false,
                            targetName = targetName ?: "0",
                            videoIndex = videoIndex ?: "0"
                        )
                    } else if (subEpisodeInfo?.isSelected.orDef()) {
                        mViewModel.fetchCreateOrder(
                            payProductInfo = subEpisodeId.toString(),
                            payFor = "2",
                            payFrom = if (mediaId == subEpisodeId) {
                                "novel"
                            } else {
                                "album"
                            },
                            isSingle = true,
                            targetName = targetName ?: "0",
                            videoIndex = videoIndex ?: "0"
                        )
                    }
                } else {
                    // Logged-out users are sent to login and no order is created.
                    QuickLoginActivity.startActivity(ctx)
                }
            }
        }
    }

    override fun initObserver() {
        // Each new list replaces the adapter data and preselects the first item. For an empty
        // list, firstOrNull gives null, so updateSelectBuyInfo only clears the old selections and
        // leaves the price text unchanged.
        mViewModel.vipPackageList.observe(this) {
            adapter.setList(it)
            //默认选择第一个
            updateSelectBuyInfo(it.firstOrNull(), false)
        }
        // Fills the one-episode row; its isSelected flag is changed later in place by
        // updateSelectBuyInfo.
        mViewModel.subEpisodeMediaBuyInfo.observe(this) {
            binding.tvSubEpisodeMediaBuyDesc.text = it.description
            binding.tvSubEpisodeMediaMoney.text = it.money
        }
        Bus.observe<String>("sada_pay_success",this){
            // Only package ("1") and single-episode ("2") payments are handled; a package shows
            // the success dialog after 700 ms on the top activity, a single episode only shows a
            // toast.
            if (it.payFor() == "1" || it.payFor() == "2"){
                if (it.payFor() == "1"){
                    Handler(Looper.getMainLooper()).postDelayed({
                        SadaActivityManager.getTopActivity()?.supportFragmentManager?.let { fm ->
                            BuyVipSuccessDialogFragment.newInstance(
                                isInitiative = false
                            ).show(
                                fm,
                                "BuyVipSuccessDialogFragment"
                            )
                        }
                    },700)
                }else {
                    SadaActivityManager.getTopActivity()?.showToast(R.string.pay_success_text)
                }
                // In the novel flow, the book is asked to refresh and the dialog closes. In the
                // album flow, PlayActivity is started unless this dialog is already hosted there,
                // in which case the sub-episode plays directly. A missing id ends the handler
                // early.
                if (mediaId == subEpisodeId) {
                    Bus.post("open_buy_vip_or_sub_episode_refresh_book", true)
                    dismiss()
                } else {
                    if (context !is PlayActivity && mediaId != subEpisodeId) {
                        PlayActivity.startActivity(
                            context = context,
                            mediaId = mediaId ?: return@observe,
                            subEpisodeId = subEpisodeId,
                            fromPageId = PAGE_ID,
                            null,
                            null
                        )
                    } else {
                        PlayManager.startPlay(subEpisodeId ?: return@observe)
                    }
                    // After a package payment the dialog stays open until
                    // "dismiss_buy_vip_success_dialog" arrives.
                    if (it.payFor() == "2") {
                        dismiss()
                    }
                }
            }
        }
        Bus.observe<Boolean>("dismiss_buy_vip_success_dialog",this){
            dismiss()
        }
        Bus.observe<Boolean>("user_login_state_changed",this){
            // Closes when a login event arrives and the stored "is_member" flag is already true,
            // since there is nothing left to sell.
            if (it && getSpValue("is_member", false)){
                dismiss()
            }
        }
        // Once any order is created, onDismiss skips its abandoned-purchase report.
        Bus.observe<Boolean>("is_create_order",this){
            isCreateOrder = true
        }
        arrayOf("sada_pay_cancel","sada_pay_failed").forEach { busStr ->
            Bus.observe<String>(busStr,this){
                // Only an album-flow cancel or failure offers the retention dialog; its continue
                // button replays the buy click, which goes through the same login and selection
                // checks.
                if (it.payFrom() == "album" && mediaId != subEpisodeId){
                    val fragment = PayRetentionDialogFragment.newInstance(
                        activeVipType = "soundBook"
                    )
                    fragment.onContinuePayClickListener = {
                        binding.layoutBuyContainer.layoutBuyContainerChild.clBuyContainer.performClick()
                    }
                    fragment.show(childFragmentManager)
                }
            }
        }
    }

    /**
     * The base class uses this container for the injected loading and page-state views.
     */
    override fun providePageStateContainer(): View? {
        return binding.llBuyInfoContainer
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Full width, and 85% of the top activity's screen height; without a top activity the
            // fallback 1920 gives 1632 px.
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                ((SadaActivityManager.getTopActivity()?.getScreenHeight() ?: 1920) * 0.85).toInt()
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the window animation while stopped, so the dialog reappears without sliding when
        // the user returns from login, payment or another page.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        //延迟恢复弹窗动画
        view?.postDelayed({dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)},500)
        // Paired with onPageEnd in onPause, so each visible period is timed once.
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // pageInTime comes from the base class; missing arguments are reported as "0".
        ReportDataHelper.reportEvent(
            eventId = "eventPageVisit",
            reportData = PageLeaveReportData(
                pageId = PAGE_ID,
                pageName = "有声书购买弹窗",
                inTime = pageInTime.toString(),
                outTime = System.currentTimeMillis().toString(),
                fromPageId = arguments?.getString(FROM_PAGE_ID_KEY) ?: "0",
                fromEventId = arguments?.getString(FROM_EVENT_ID_KEY) ?: "0",
                fromDramaId = "0",
                fromAlbumId = arguments?.getString(FROM_AUDIO_ID_KEY) ?: "0",
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports a purchase left without an order. memberId is the selected package id, else the
        // sub-episode id if that option is selected, else "0". Here videoIndex defaults to "1",
        // unlike the "0" used for orders.
        if (!isCreateOrder) {
            val updateSelectInfo = adapter.data.firstOrNull { it.isSelected }
            val subEpisodeInfo = mViewModel.subEpisodeMediaBuyInfo.value
            ReportDataHelper.reportEvent(
                "eventBuyingVip",
                PayReportData(
                    classify = if (mediaId == subEpisodeId) {
                        "novel"
                    } else {
                        "album"
                    },
                    memberId = if (updateSelectInfo != null) {
                        updateSelectInfo.id.toString()
                    } else if (subEpisodeInfo?.isSelected.orDef()) {
                        subEpisodeId.toString()
                    } else {
                        "0"
                    },
                    targetName = targetName ?: "0",
                    orderId = "0",
                    isPay = "0",
                    videoIndex = videoIndex ?: "1"
                ),
            )
        }
    }

    /**
     * @param selectSubEpisodeMediaBuyInfo 是否选中的是【解锁本集】这个选项
     */
    private fun updateSelectBuyInfo(
        vipPackageInfo: VipPackageInfo?,
        selectSubEpisodeMediaBuyInfo: Boolean
    ) {
        // Mutates the LiveData value in place and does not post it, so the change shows only
        // through the direct view updates below.
        val subEpisodeMediaBuyInfo = mViewModel.subEpisodeMediaBuyInfo.value
        //解锁本集
        if (selectSubEpisodeMediaBuyInfo) {
            // Selecting the one-episode option marks both the data and the row view, and shows its
            // price as the amount to pay.
            subEpisodeMediaBuyInfo?.isSelected = true
            binding.clSubEpisodeMediaBuyInfoContainer.isSelected = true
            binding.layoutBuyContainer.layoutBuyContainerChild.tvPayMoney.text =
                subEpisodeMediaBuyInfo?.money
            //同时将之前已选中的状态进行还原
            val lastSelectItem = adapter.data.firstOrNull { it.isSelected }
            // Clears only the first selected package; adapter and pay logic expect at most one.
            if (lastSelectItem != null) {
                lastSelectItem.isSelected = false
                adapter.notifyItemChanged(adapter.data.indexOf(lastSelectItem))
            }
        } else {
            //还原是否付本集的选中状态
            subEpisodeMediaBuyInfo?.isSelected = false
            binding.clSubEpisodeMediaBuyInfoContainer.isSelected = false

            //先将之前选中的item状态还原
            val lastSelectItem = adapter.data.firstOrNull { it.isSelected }
            // Clears the previous package before marking the new one; if the same item is passed,
            // it is cleared and then reselected.
            if (lastSelectItem != null) {
                lastSelectItem.isSelected = false
                adapter.notifyItemChanged(adapter.data.indexOf(lastSelectItem))
            }
            // A null package, as with an empty list, leaves nothing selected and keeps the old
            // price text.
            vipPackageInfo?.run {
                //将当前选中的item更新
                isSelected = true
                adapter.notifyItemChanged(adapter.data.indexOf(vipPackageInfo))
                binding.layoutBuyContainer.layoutBuyContainerChild.tvPayMoney.text =
                    vipPackageInfo.money
            }
        }
    }

    /**
     * Not logged in: opens login and never adds the dialog. Otherwise the ids are stored before
     * the transaction so initData sees them; commitAllowingStateLoss lets the add go through after
     * state is saved, and the open event is posted even if the transaction threw.
     */
    fun show(mediaId: String, subEpisodeId: String, targetName: String, payFrom: String, videoIndex: String) {
        SadaActivityManager.getTopActivity()?.let {
            if (!isLogin()){
                QuickLoginActivity.startActivity(it)
                return@let
            }
            this.mediaId = mediaId
            this.subEpisodeId = subEpisodeId
            this.targetName = targetName
            this.payFrom = payFrom
            this.videoIndex = videoIndex
            SadaActivityManager.getTopActivity()?.supportFragmentManager?.let { fm ->
                try {
                    val transaction = fm.beginTransaction()
                    transaction.add(this, "BuyVipAudioBookDialog")
                    transaction.commitAllowingStateLoss()
                } catch (e: Exception) {
                }
                Bus.post("open_buy_vip_or_sub_episode_media_dialog", true)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the infinite pulse started in initView once the view is gone.
        scaleAnimator?.cancel()
    }
}
