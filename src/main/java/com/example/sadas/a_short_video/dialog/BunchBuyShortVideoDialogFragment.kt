/*
 * Shows a bottom-sheet dialog where the user picks several charged, not yet unlocked episodes of
 * one video and pays for them in a single order. initData asks the view model for the episode list
 * by video id. The list observer preselects the episode the dialog was opened from, fills the
 * adapter and refreshes the summary. Each tap flips an item's isSelect flag and calls
 * updateSelectUI, which recomputes the select-all state and the total price. The buy click turns
 * the selection into an order request, while pay events close the dialog or offer a retention
 * dialog that repeats the buy click.
 */
package com.example.sadas.a_short_video.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_short_video.viewmodel.ShortVideoListViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.DialogBunchBuyShortVideoBinding
import com.example.sadas.databinding.ItemBunchBuyShortVideoBinding
import com.example.sadas.dialog.PayRetentionDialogFragment
import com.example.sadas.entity.VideoInfo
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.isCharge
import com.example.sadas.ext.payFor
import com.example.sadas.ext.payFrom
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.typeface.SADA_NUMBER_TYPEFACE
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal

class BunchBuyShortVideoDialogFragment :
    BaseVmDialogFragment<ShortVideoListViewModel, DialogBunchBuyShortVideoBinding>() {

    /**
     * The isSelect flags on these VideoInfo items, changed in place, are the only selection state,
     * and both updateSelectUI and the buy click read them.
     */
    private lateinit var adapter: SimpleBaseBindingAdapter<ItemBunchBuyShortVideoBinding, VideoInfo>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bottom gravity and the slide animation are set on the window before the base class
        // inflates the content.
        dialog?.window?.let {
            val windowParams = dialog?.window?.attributes
            windowParams?.windowAnimations = R.style.UpInOutDownAnimation
            windowParams?.gravity = Gravity.BOTTOM
            it.attributes = windowParams
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun layoutRes() = R.layout.dialog_bunch_buy_short_video

    override fun viewModelClass() = ShortVideoListViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogBunchBuyShortVideoBinding.inflate(inflater, container, false)

    override fun needInjectLoadingView() = true

    override fun initView() {
        binding.layoutBuyContainerChild.tvPayMoney.typeface = SADA_NUMBER_TYPEFACE
        adapter = object :
            SimpleBaseBindingAdapter<ItemBunchBuyShortVideoBinding, VideoInfo>(data = arrayListOf()) {
            override fun convertPlus(binding: ItemBunchBuyShortVideoBinding, item: VideoInfo) {
                binding.clVideoIndexContainer.isSelected = item.isSelect
                // Charged episodes show a lock icon, and the icon's enabled state follows whether
                // the item already has a url.
                binding.ivLockState.visibility = if (item.viewMode.isCharge()) View.VISIBLE
                else View.GONE
                binding.ivLockState.isEnabled = item.url.isNotEmpty()
                binding.tvVideoIndexText.text = item.index.toString()
                binding.cslContainer.singleClick {
                    //只能选择 还没有购买的
                    if (item.isBuy || item.url.isNotEmpty()) return@singleClick

                    item.isSelect = !item.isSelect
                    updateSelectUI()
                }
            }
        }
        binding.rvShortVideoSubEpisodeIndexList.adapter = adapter
    }

    override fun initData() {
        (arguments?.getString(VIDEO_ID_KEY) ?: "").let {
            mViewModel.fetchSpecificVideoList(it)
        }
    }

    override fun initListener() {
        // Icon and label share one toggle: every charged episode without a url gets the inverse of
        // the current select-all state, so when all are selected one tap clears them, and
        // otherwise selects them all.
        arrayOf<View>(binding.ivSelectAllState, binding.tvSelectAllText).forEach { view ->
            view.singleClick { _ ->
                adapter.data.filter { it.viewMode.isCharge() && it.url.isEmpty() }.forEach {
                    it.isSelect = !binding.ivSelectAllState.isSelected
                }
                updateSelectUI()
            }
        }
        binding.layoutBuyContainerChild.clBuyContainer.singleClick {
            var videoIndex = ""
            // withIndex gives 0-based positions in the full list, and the lambda appends
            // position+1 to videoIndex as a side effect. For example, picking items at positions 0
            // and 2 yields videoIndex "1,3," and the joined ids "idA,idC". The join finishes
            // before let runs, so videoIndex is complete when the order is made.
            adapter.data.withIndex()
                .filter { it.value.viewMode.isCharge() && it.value.url.isEmpty() && it.value.isSelect }
                .joinToString(separator = ",") {
                    //选择位置是从1开始，不是从0开始
                    videoIndex += "${it.index.plus(1)},"
                    it.value.subEpisodeVideoId
                }.let {
                    // An empty join means nothing is selected, so no order is requested.
                    if (it.isEmpty()) return@let
                    // payFor "3" and payFrom "drama" are the values the pay event handlers below
                    // compare against.
                    mViewModel.fetchCreateOrder(
                        payProductInfo = it,
                        payFor = "3",
                        payFrom = "drama",
                        isSingle = true,
                        targetName = arguments?.getString(TARGET_NAME_KEY) ?: "0",
                        videoIndex = videoIndex
                    )
                }
        }
    }

    override fun initObserver() {
        // Only the first episode whose id matches the argument, and only if it is charged with an
        // empty url, is preselected before the list is shown.
        mViewModel.specificVideoList.observe(this) {
            it.firstOrNull { subEpisode ->
                subEpisode.subEpisodeVideoId == arguments?.getString(
                    FROM_SUB_EPISODE_VIDEO_ID_KEY
                ) && subEpisode.viewMode.isCharge() && subEpisode.url.isEmpty()
            }?.isSelect = true
            adapter.setList(it)
            updateSelectUI()
        }
        // The success toast is shown for every payment, but the dialog closes only when the
        // payload's payFor is "3".
        LiveEventBus.get("sada_pay_success", String::class.java).observe(this) {
            SadaActivityManager.getTopActivity()?.showToast(R.string.pay_success_text)
            if (it.payFor() == "3") dismiss()
        }
        arrayOf("sada_pay_cancel", "sada_pay_failed").forEach { eventName ->
            LiveEventBus.get(eventName, String::class.java).observe(this) {
                // Cancel and failure events from other payment sources are ignored here.
                if (it.payFrom() != "drama") return@observe
                PayRetentionDialogFragment.newInstance(
                    arrayListOf(
                        arguments?.getString(
                            VIDEO_POSTER_KEY
                        ) ?: ""
                    )
                ).apply {
                    setOnContinuePayClickListener {
                        // Continuing payment simulates a buy click, so the current selection goes
                        // through the same order path again.
                        this@BunchBuyShortVideoDialogFragment.binding.layoutBuyContainerChild.clBuyContainer.performClick()
                    }
                }.show(childFragmentManager)
            }
        }
    }

    override fun providePageStateContainer() = binding.rvShortVideoSubEpisodeIndexList

    override fun pageStateErrorRetryAction() = initData()

    override fun onPageLoadSuccess() {
        binding.clBuyInfoContainer.visibility = View.VISIBLE
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "BunchBuyShortVideoDialogFragment")
    }

    /**
     * The select-all icon is marked selected when no charged, url-less episode is left unselected,
     * which is also the case when the list has none.
     */
    internal fun updateSelectUI() {
        adapter.notifyDataSetChanged()
        binding.ivSelectAllState.isSelected =
            adapter.data.firstOrNull { it.viewMode.isCharge() && it.url.isEmpty() && !it.isSelect } == null

        val checkCount = adapter.data.filter {
            it.viewMode.isCharge() && it.url.isEmpty() && it.isSelect
        }.size
        val singleVideoPrice = arguments?.getString(SINGLE_VIDEO_PRICE_KEY) ?: "unknown"
        try {
            // Total is the per-episode price times the count in BigDecimal, e.g. "0.99" × 3 gives
            // "2.97". A missing price argument becomes "unknown", which makes toBigDecimal throw
            // and sends control to the catch branch.
            singleVideoPrice.toBigDecimal().multiply(checkCount.toBigDecimal())
                .toString().let {
                    binding.tvSelectVideoCountAndMoney.text =
                        String.format(
                            context.getStringCompat(R.string.select_video_count_and_money_text),
                            checkCount,
                            it
                        )
                    binding.layoutBuyContainerChild.tvPayMoney.text = it
                }
        } catch (e: Throwable) {
            binding.tvSelectVideoCountAndMoney.text =
                String.format(
                    context.getStringCompat(R.string.select_video_count_and_money_text),
                    checkCount,
                    "unknown"
                )
            binding.layoutBuyContainerChild.tvPayMoney.text = "unknown"
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Height is 78% of the top activity's screen height, and with no activity the fallback
            // 1920 gives 1497 px after truncation.
            val height = ((SadaActivityManager.getTopActivity()?.getScreenHeight()
                ?: 1920) * 0.78).toInt()
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                height
            )
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.let {
            // With the animation cleared, the window has none while the dialog comes back to the
            // foreground.
            it.setWindowAnimations(0)
        }
    }

    override fun onResume() {
        super.onResume()
        //延迟后重新设置窗口动画
        view?.postDelayed({
            dialog?.window?.let {
                it.setWindowAnimations(R.style.UpInOutDownAnimation)
            }
        }, 500)
    }

    companion object {
        private const val VIDEO_ID_KEY = "video_id_key"
        private const val VIDEO_POSTER_KEY = "video_poster_key"
        private const val FROM_SUB_EPISODE_VIDEO_ID_KEY = "from_sub_episode_video_id_key"
        private const val SINGLE_VIDEO_PRICE_KEY = "single_video_price_key"
        private const val TARGET_NAME_KEY = "target_name_key"
        /**
         * All values are stored as strings, and singleVideoPrice must parse as a decimal or the
         * price shows "unknown".
         */
        fun newInstance(
            videoId: String,
            videoPoster: String,
            fromSubEpisodeVideoId: String,
            singleVideoPrice: String,
            targetName: String
        ) = BunchBuyShortVideoDialogFragment().apply {
            arguments = Bundle().apply {
                putString(VIDEO_ID_KEY, videoId)
                putString(VIDEO_POSTER_KEY, videoPoster)
                putString(FROM_SUB_EPISODE_VIDEO_ID_KEY, fromSubEpisodeVideoId)
                putString(SINGLE_VIDEO_PRICE_KEY, singleVideoPrice)
                putString(TARGET_NAME_KEY, targetName)
            }
        }
    }
}
