/*
 * Plays a paged list of short videos, either the home recommendation feed or the episodes of one
 * drama when the host is ShortVideoDetailActivity. Items are appended to videoList and the adapter
 * is notified each time a view-model LiveData delivers a batch. Page selection triggers loading
 * more once the user is within five pages of the end. For a drama, the next batch is chosen from
 * the drama's full id list and wraps to the first id after the last. The unlock flow (VIP
 * purchase, login, or reward ad) records the episode in requestUnlockVideoInfo and later refreshes
 * unlock state, which fills in missing playback urls in place.
 */
package com.example.sadas.a_short_video.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_short_video.adapter.ShortVideoPagerAdapter
import com.example.sadas.a_short_video.dialog.BuyVipShortVideoDialog
import com.example.sadas.a_short_video.viewmodel.ShortVideoListViewModel
import com.example.sadas.a_ttadv.dialog.BuyVipLookAdvTipDialog
import com.example.sadas.a_ttadv.request.TTAdManagerHolder
import com.example.sadas.a_ttadv.request.loadRewardAd
import com.example.sadas.base.AdBaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentShortVideoListBinding
import com.example.sadas.dialog.BuyVipSuccessDialogFragment
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.entity.VideoInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.payFor
import com.example.sadas.ext.showToast
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.AdButtonReportData
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.getSpValue
import com.example.sadas.view.SadaVideoPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.utils.orDef

/**
 * 短视频列表Fragment
 * 包括首页推荐列表和单个短剧视频列表
 */
class ShortVideoListFragment: BaseVmFragment<ShortVideoListViewModel, FragmentShortVideoListBinding>() {

    /**
     * Created in initView; the observers in initObserver call its notify methods after they change
     * videoList.
     */
    private lateinit var adapter: ShortVideoPagerAdapter

    // 需要解锁的短剧视频数据
    private var requestUnlockVideoInfo: VideoInfo? = null

    /**
     * 未登录时解锁短剧，用于监听登录结果
     */
    var loginObserver: ((Boolean) -> Unit)? = null

    /**
     * LiveEventBus observer registered with observeForever during the not-logged-in unlock path;
     * it is kept so it can be removed on login success, before a new one is registered, or in
     * onDestroy.
     */
    private var loginEventObserver: Observer<Boolean>? = null

    /**
     * Backing list handed to the adapter; every observer appends to it and then notifies the
     * adapter, so the notify calls assume the adapter reads this same list.
     */
    private val videoList = ArrayList<VideoInfo>()

    /**
     * Load-more trigger: called by ViewPager2 on page change and called directly by the
     * allVideoMediaIdRequestSuccess observer.
     */
    private val onVideoPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val totalCount = binding.vpShortVideoContent.adapter?.itemCount ?: 0
            // Fires within the last five pages, e.g. with 10 items, positions 5 to 9 trigger a
            // fetch; with 3 items the threshold is -2, so every position triggers.
            if (position >= totalCount - 5) {
                if (isSpecificShortVideoList()) {
                    // Null when the position is past the end of videoList; indexOf then gives -1,
                    // and the next index becomes 0.
                    val currentVideoId = videoList.getOrNull(position)?.videoId
                    // 下一个视频的数据id,到最后一个时回到第一个
                    val allVideoMediaIdList = mViewModel.allVideoMediaIdList
                    val currentVideoIndex = allVideoMediaIdList.indexOf(currentVideoId)
                    // Wraps cyclically. With ids [a, b, c] and current c (index 2 == size-1) the
                    // next is a; an empty id list gives index 0, getOrNull returns null and the
                    // fetch is skipped.
                    val nextVideoMediaId = allVideoMediaIdList.getOrNull(
                        if (currentVideoIndex != allVideoMediaIdList.size - 1) {
                            currentVideoIndex + 1
                        } else {
                            0
                        }
                    )
                    // 下一个视频id为空、与当前视频id相同，或下一个视频已在视频列表中时无需请求
                    if (nextVideoMediaId == null ||
                        nextVideoMediaId == currentVideoId ||
                        videoList.find { it.videoId == nextVideoMediaId } != null
                    ) {
                        // Avoids requesting a batch that is already loaded, which would add
                        // duplicate pages.
                        return
                    }
                    mViewModel.fetchMoreSpecificVideoList(nextVideoMediaId)
                } else {
                    // The home feed has no id list, so it just asks for the next page.
                    mViewModel.fetchMorePageHomeVideoList()
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShortVideoListBinding {
        return FragmentShortVideoListBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int = R.layout.fragment_short_video_list

    /**
     * Page-state views (loading, error) are attached to the pager.
     */
    override fun providePageStateContainer(): View {
        return binding.vpShortVideoContent
    }

    /**
     * Retrying reruns the same initial fetch as first load.
     */
    override fun pageStateErrorRetryAction() {
        initData()
    }

    override fun viewModelClass(): Class<ShortVideoListViewModel> = ShortVideoListViewModel::class.java

    /**
     * The pager position is read before a new adapter is set and restored afterwards, so a
     * recreated view goes back to the video that was showing.
     */
    override fun initView() {
        val currentItem = binding.vpShortVideoContent.currentItem
        adapter = ShortVideoPagerAdapter(
            fragment = this,
            videoList = videoList,
            fromPageId = arguments?.getString(FROM_PAGE_ID_KEY),
            fromEventId = arguments?.getString(FROM_EVENT_ID_KEY),
            fromVideoId = arguments?.getString(FROM_VIDEO_ID_KEY),
        )
        binding.vpShortVideoContent.adapter = adapter
        // ViewPager2 keeps one page on each side of the current one built, so the neighbouring
        // video is ready when swiping.
        binding.vpShortVideoContent.offscreenPageLimit = 1
        // 恢复之前滚动到的短视频位置
        binding.vpShortVideoContent.setCurrentItem(currentItem, false)
    }

    override fun initData() {
        if (isSpecificShortVideoList()) {
            // Without a video id in the arguments a drama list has nothing to load, so no request
            // is made.
            val videoId = arguments?.getString(VIDEO_ID_KEY) ?: return
            mViewModel.fetchSpecificVideoList(videoId)
        } else {
            mViewModel.fetchFirstPageHomeVideoList()
        }
    }

    override fun initListener() {
        binding.vpShortVideoContent.registerOnPageChangeCallback(onVideoPageChangeCallback)
    }

    /**
     * Each LiveData appends to videoList; only the first home page and the drama's first batch
     * redraw everything, while later pages use range inserts.
     */
    override fun initObserver() {
        mViewModel.homeFirstPageVideoList.observe(this) {
            videoList.addAll(it)
            adapter.notifyDataSetChanged()
        }
        mViewModel.homeMorePageVideoList.observe(this) {
            videoList.addAll(it)
            // The start index is computed after addAll, e.g. 10 items plus 5 new gives size 15 and
            // inserts at 10 for 5 items.
            adapter.notifyItemRangeInserted(videoList.size - it.size, it.size)
        }
        // First batch for one drama; it also requests the drama's full id list that
        // onVideoPageChangeCallback needs to pick the next batch.
        mViewModel.specificVideoList.observe(this) {
            videoList.addAll(it)
            if (isSpecificShortVideoList()) {
                // 请求该短剧全部视频id列表
                // Landscape or portrait is read from the loaded episodes; no caller passes it in.
                mViewModel.fetchAllVideoMediaIdList(it.firstOrNull()?.isLandscapeVideo.orDef())
            }
            val fromSubEpisodeVideoId = arguments?.getString(FROM_SUB_EPISODE_VIDEO_ID_KEY)
            // 未指定分集时直接刷新列表
            if (!fromSubEpisodeVideoId.isNullOrEmpty()) {
                // The flag chooses between resuming the given episode at its saved progress and
                // jumping to the episode after it.
                if (arguments?.getBoolean(CONTINUE_PLAY_FROM_SUB_EPISODE_VIDEO_KEY).orDef()) {
                    // 定位到指定分集,并从上次播放进度处继续播放
                    val fromSubEpisodeVideo = it.find { item -> item.subEpisodeVideoId == fromSubEpisodeVideoId }
                    // Progress is set on the item before the pager moves, so the saved position is
                    // already on the item when its page is shown.
                    fromSubEpisodeVideo?.currentPlayProgress = arguments?.getLong(
                        FROM_SUB_EPISODE_VIDEO_PROGRESS_KEY, 0L
                    ) ?: 0L
                    // The index is looked up in the delivered batch; if the episode is absent,
                    // indexOf gives -1.
                    binding.vpShortVideoContent.setCurrentItem(it.indexOf(fromSubEpisodeVideo), false)
                } else {
                    // E.g. the given episode at index 3 of the batch moves the pager to index 4,
                    // the following episode.
                    val fromSubEpisodeVideo = it.find { item -> item.subEpisodeVideoId == fromSubEpisodeVideoId }
                    // 定位到指定分集的下一集
                    binding.vpShortVideoContent.setCurrentItem(it.indexOf(fromSubEpisodeVideo) + 1, false)
                }
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        // The id list can arrive after the user has already reached the last five pages; page
        // selection then returned early, so the load-more check is replayed here.
        mViewModel.allVideoMediaIdRequestSuccess.observe(this) {
            // 得到allVideoMediaIdList时页面已滑动到倒数第5个以内,需要补一次加载更多
            val currentItem = binding.vpShortVideoContent.currentItem
            val totalCount = binding.vpShortVideoContent.adapter?.itemCount ?: 0
            if (currentItem >= totalCount - 5) {
                onVideoPageChangeCallback.onPageSelected(binding.vpShortVideoContent.currentItem)
            }
        }
        // Later drama batches chosen by onVideoPageChangeCallback are inserted at the end with the
        // same range arithmetic as the home feed.
        mViewModel.moreSpecificVideoList.observe(this) {
            videoList.addAll(it)
            adapter.notifyItemRangeInserted(videoList.size - it.size, it.size)
        }
        // Only empty urls are filled, so episodes that already play keep their url, and the list
        // is not redrawn, leaving the current page alone.
        mViewModel.updateUnlockSpecificVideoList.observe(this) {
            // 更新单集播放链接,不刷新当前页面
            it.list.forEach { remoteItem ->
                // 只匹配播放链接为空且id一致的本地分集
                val localItem = videoList.find { localItem ->
                    localItem.url.isEmpty() && remoteItem.videoId == localItem.videoId
                        && remoteItem.subEpisodeVideoId == localItem.subEpisodeVideoId
                }
                // 只更新播放链接
                localItem?.url = remoteItem.url
            }
            // 通知重置短视频解锁状态,并告知是否显示弹框
            Bus.post("short_video_unlock_state_reset", it.isShowDialog)
        }
        // Payment results for a drama list: payFor value "1" shows the VIP success dialog and "3"
        // shows a toast; any other value, or the home list, is ignored.
        Bus.observe("sada_pay_success", String::class.java, this) {
            if (isSpecificShortVideoList()
                && (payFor(it) == "1" || payFor(it) == "3")) {
                // 购买会员成功时展示购买成功弹框,其余情况提示支付成功
                if (payFor(it) == "1") {
                    // The dialog is posted to the pager's queue and shown only if
                    // ShortVideoDetailActivity is still on top when it runs.
                    binding.vpShortVideoContent.post {
                        if (SadaActivityManager.getTopActivity() is ShortVideoDetailActivity) {
                            BuyVipSuccessDialogFragment.newInstance(false).show(childFragmentManager, "BuyVipSuccessDialogFragment")
                        }
                    }
                } else {
                    // Both payment kinds then refresh unlock state for the drama recorded by
                    // showUnlockVideoDialog; if none was recorded, nothing is refreshed.
                    SadaActivityManager.getTopActivity()?.showToast(R.string.pay_success_text)
                }
                // 更新当前需要解锁的短剧视频状态
                requestUnlockVideoInfo?.videoId?.let { videoId ->
                    mViewModel.fetchUpdateUnlockSpecificVideoList(videoId, false)
                }
            }
        }
        // Any login-state change refreshes unlock state for the drama given in the arguments,
        // using the same false argument as the payment path.
        Bus.observe<Boolean>("user_login_state_changed", owner = this) {
            if (isSpecificShortVideoList()) {
                LogHelper.e("登录状态发生改变,更新下短剧解锁状态")
                val videoId = arguments?.getString(VIDEO_ID_KEY) ?: return@observe
                mViewModel.fetchUpdateUnlockSpecificVideoList(videoId, false)
            }
        }
    }

    /**
     * Only the home feed calls changeStatusBarDarkMode(false), and only when the host is a
     * BaseVmActivity; the drama list leaves the status bar alone.
     */
    override fun onResume() {
        super.onResume()
        if (isSpecificShortVideoList().not()) {
            (context as? BaseVmActivity<*, *>)?.changeStatusBarDarkMode(false)
        }
    }

    /**
     * observeForever is not tied to this fragment's lifecycle, so the pending login observer must
     * be removed here or it would outlive the fragment.
     */
    override fun onDestroy() {
        loginEventObserver?.let {
            LiveEventBus.get("user_login_state_changed", Boolean::class.java).removeObserver(it)
        }
        loginEventObserver = null
        loginObserver = null
        super.onDestroy()
    }

    /**
     * 切换到下一个短剧视频
     */
    fun switchToNextVideo() {
        // Wraps to the first item without animation after the last; with an empty adapter, 0 >= -1
        // also takes this branch.
        val currentItem = binding.vpShortVideoContent.currentItem
        val totalCount = binding.vpShortVideoContent.adapter?.itemCount ?: 0
        if (currentItem >= totalCount - 1) {
            // 已是最后一个时回到第一个
            binding.vpShortVideoContent.setCurrentItem(0, false)
        } else {
            // Between items the move is animated.
            binding.vpShortVideoContent.setCurrentItem(binding.vpShortVideoContent.currentItem + 1)
        }
    }

    /**
     * 切换到目标短剧视频
     */
    fun switchToTargetVideo(subEpisodeVideoId: String) {
        // Reads the list through the adapter rather than the videoList field; this local shadows
        // the field.
        val videoList = (binding.vpShortVideoContent.adapter as ShortVideoPagerAdapter).videoList
        // An unknown episode id leaves the pager where it is.
        val targetVideo = videoList.find { item -> item.subEpisodeVideoId == subEpisodeVideoId } ?: return
        binding.vpShortVideoContent.setCurrentItem(videoList.indexOf(targetVideo))
    }

    /**
     * 显示解锁短剧视频弹框
     */
    fun showUnlockVideoDialog(requestUnlockVideoInfo: VideoInfo, videoPlayer: SadaVideoPlayer, closeInvoke: () -> Unit) {
        // Records the episode first, so the pay-success observer can refresh this drama's unlock
        // state after any purchase started from here.
        LogHelper.e("解锁短剧弹窗showUnlockVideoDialog")
        // 记录当前需要解锁的短剧视频
        this.requestUnlockVideoInfo = requestUnlockVideoInfo
        // viewMode 2 goes straight to VIP purchase (or login); other modes go through the ad
        // prompt dialog.
        if (requestUnlockVideoInfo.viewMode == 2) {
            if (isLogin()) {
                // closeInvoke runs when the VIP dialog is dismissed.
                BuyVipShortVideoDialog.newInstance(
                    requestUnlockVideoInfo.videoId,
                    requestUnlockVideoInfo.subEpisodeVideoId,
                    requestUnlockVideoInfo.dramaNameCn,
                    requestUnlockVideoInfo.index.toString(),
                    arguments?.getString(FROM_PAGE_ID_KEY),
                    arguments?.getString(FROM_EVENT_ID_KEY),
                    arguments?.getString(FROM_VIDEO_ID_KEY)
                ).apply {
                    onDismissListener = {
                        closeInvoke.invoke()
                    }
                }.show(childFragmentManager)
            } else {
                // On successful login: delayed refresh of unlock state, then removal of the
                // forever observer and both fields, so the handler runs at most once.
                val loginObserver = { isLogin: Boolean ->
                    if (isLogin) {
                        // Checking the field makes the handler do nothing after onDestroy or a
                        // successful login has cleared loginObserver.
                        this.loginObserver?.let {
                            // 登录成功后延迟刷新解锁状态,并移除登录监听
                            postDelayedGetMediaSubEpisodeDetail(requestUnlockVideoInfo.videoId)
                            this.loginEventObserver?.let { observer ->
                                LiveEventBus.get("user_login_state_changed", Boolean::class.java).removeObserver(observer)
                            }
                            this.loginEventObserver = null
                            this.loginObserver = null
                        }
                    }
                }
                // Removes any observer left from an earlier prompt, so only one forever observer
                // is registered at a time.
                this.loginEventObserver?.let {
                    LiveEventBus.get("user_login_state_changed", Boolean::class.java).removeObserver(it)
                }
                this.loginObserver = loginObserver
                // Wraps the lambda in a LiveData Observer so the same instance can later be passed
                // to removeObserver.
                val loginEventObserver = Observer<Boolean> { loginObserver(it) }
                this.loginEventObserver = loginEventObserver
                LiveEventBus.get("user_login_state_changed", Boolean::class.java).observeForever(loginEventObserver)
                // Opens login from the top activity; the result comes back through the observer
                // registered just above.
                QuickLoginActivity.startActivity(SadaActivityManager.getTopActivity())
            }
        } else {
            // Handles the ad prompt result: 1 is watching an ad, 2 is buying VIP, and anything
            // else just closes.
            BuyVipLookAdvTipDialog.lookAdv(0, buttonType = {
                when (it) {
                    // Closes first, then asks adSwitch whether an ad may be shown; false leads to
                    // the free-times-used path below.
                    1 -> {
                        closeInvoke.invoke()
                        (mViewModel as AdBaseViewModel).adSwitch(2,2) { adSwitchResult ->
                            if (adSwitchResult) {
                                // Ads load only after privacy consent is stored and the ad SDK is
                                // ready; otherwise the privacy dialog or SDK init runs instead,
                                // and the user must tap again.
                                SadaActivityManager.getTopActivity()?.let { activity ->
                                    if (getSpValue("agree_privacy_policy_key", false)) {
                                        if (TTAdSdk.isSdkReady()) {
                                            // The first callback reports whether the reward ad
                                            // loaded, the second whether the reward was earned.
                                            activity.loadRewardAd(2, requestUnlockVideoInfo.videoId, requestUnlockVideoInfo.subEpisodeVideoId, {
                                                if (it) {
                                                    // Pauses the video so it does not keep playing under
                                                    // the ad.
                                                    videoPlayer.pause()
                                                } else {
                                                    ToastUtils.showToast(activity, activity.getStringCompat(R.string.adv_load_error_text))
                                                }
                                            }, {
                                                if (it) {
                                                    // A granted reward refreshes unlock state so the
                                                    // episode's url gets filled in.
                                                    mViewModel.fetchUpdateUnlockSpecificVideoList(requestUnlockVideoInfo.videoId, false)
                                                } else {
                                                    ToastUtils.showToast(activity, activity.getStringCompat(R.string.not_get_award_text))
                                                }
                                            })
                                        } else {
                                            ToastUtils.showToast(activity, activity.getStringCompat(R.string.be_acquiring_adv_text))
                                            // Starts SDK initialisation so a later attempt can
                                            // find it ready.
                                            TTAdManagerHolder.init(activity)
                                        }
                                    } else {
                                        // 未同意隐私协议时先弹出隐私协议弹框
                                        PrivacyPolicyAgreeDialogFragment.newInstance().show(activity.supportFragmentManager)
                                    }
                                }
                            } else {
                                // No ad is available, so the flow offers the VIP purchase when
                                // logged in, or opens login.
                                ToastUtils.showToast(
                                    SadaActivityManager.getTopActivity(),
                                    SadaActivityManager.getTopActivity().getStringCompat(R.string.free_times_already_use_finish_text)
                                )
                                // 次数使用完毕
                                context?.let { context ->
                                    if (isLogin()) {
                                        // Same VIP dialog as the viewMode 2 branch, with
                                        // closeInvoke on dismiss.
                                        BuyVipShortVideoDialog.newInstance(
                                            requestUnlockVideoInfo.videoId,
                                            requestUnlockVideoInfo.subEpisodeVideoId,
                                            requestUnlockVideoInfo.dramaNameCn,
                                            requestUnlockVideoInfo.index.toString(),
                                            arguments?.getString(FROM_PAGE_ID_KEY),
                                            arguments?.getString(FROM_EVENT_ID_KEY),
                                            arguments?.getString(FROM_VIDEO_ID_KEY)
                                        ).apply {
                                            onDismissListener = {
                                                closeInvoke.invoke()
                                            }
                                        }.show(childFragmentManager)
                                    } else {
                                        QuickLoginActivity.startActivity(context)
                                    }
                                }
                            }
                        }
                    }
                    // Goes directly to purchase or login without trying an ad.
                    2 -> {
                        context?.let { context ->
                            if (isLogin()) {
                                BuyVipShortVideoDialog.newInstance(
                                    requestUnlockVideoInfo.videoId,
                                    requestUnlockVideoInfo.subEpisodeVideoId,
                                    requestUnlockVideoInfo.dramaNameCn,
                                    requestUnlockVideoInfo.index.toString(),
                                    arguments?.getString(FROM_PAGE_ID_KEY),
                                    arguments?.getString(FROM_EVENT_ID_KEY),
                                    arguments?.getString(FROM_VIDEO_ID_KEY)
                                ).apply {
                                    onDismissListener = {
                                        closeInvoke.invoke()
                                    }
                                }.show(childFragmentManager)
                            } else {
                                QuickLoginActivity.startActivity(context)
                            }
                        }
                    }
                    else -> {
                        // Any other result only closes.
                        closeInvoke.invoke()
                    }
                }
            }, clickReportType = {
                ReportDataHelper.reportEvent("eventAdButton", AdButtonReportData(
                    "drama",
                    requestUnlockVideoInfo.dramaNameCn,
                    requestUnlockVideoInfo.dramaSubsetNameCn,
                    requestUnlockVideoInfo.index.toString(),
                    it.toString()
                ))
            }, {
                // The last callback schedules the same delayed unlock refresh used after login.
                postDelayedGetMediaSubEpisodeDetail(requestUnlockVideoInfo.videoId)
            })
        }
    }

    /**
     * 延迟500ms刷新短剧视频解锁状态
     */
    private fun postDelayedGetMediaSubEpisodeDetail(videoId: String) {
        // Posts to the main looper, so the view-model call always runs on the UI thread, 500 ms
        // later, passing true where the payment and login-state paths pass false.
        Handler(Looper.getMainLooper()).postDelayed({
            mViewModel.fetchUpdateUnlockSpecificVideoList(videoId, true)
        }, 500)
    }

    /**
     * 是否为短剧详情页中的指定短剧视频列表
     */
    private fun isSpecificShortVideoList(): Boolean {
        // Decided by the host: a null context, before attach or after detach, counts as the home
        // list.
        return context is ShortVideoDetailActivity
    }

    /**
     * 更新单集播放视频播放资源
     */
    fun updateSubEpisodeUrl(subEpisodeId: String, url: String) {
        // Only the first matching episode is updated and the adapter is not notified; an unknown
        // id does nothing.
        videoList.find { subEpisodeId == it.subEpisodeVideoId }?.url = url
    }

    /**
     * Argument keys read from this fragment's Bundle; newInstance writes them all.
     */
    companion object {

        // 视频id(特有视频详情列表)
        private const val VIDEO_ID_KEY = "video_id_key"

        // 是否是横屏短剧视频
        private const val IS_LANDSCAPE_VIDEO_KEY = "is_landscape_video_key"

        // 需要跳转到的指定分集id
        private const val FROM_SUB_EPISODE_VIDEO_ID_KEY = "from_sub_episode_video_id_key"

        // 跳转到指定集数的播放进度
        private const val FROM_SUB_EPISODE_VIDEO_PROGRESS_KEY = "from_sub_episode_video_progress_key"

        // 是否跳转到指定集数并从上次播放进度处开始播放
        private const val CONTINUE_PLAY_FROM_SUB_EPISODE_VIDEO_KEY = "continue_play_from_sub_episode_video_key"

        // 上个页面的pageId
        private const val FROM_PAGE_ID_KEY = "from_page_id_key"

        // 上个页面的eventId
        private const val FROM_EVENT_ID_KEY = "from_event_id_key"

        // 上个页面的videoId
        private const val FROM_VIDEO_ID_KEY = "from_video_id_key"

        /**
         * @param fromPageId 上个页面的pageId
         * @param fromEventId 上个页面的eventId
         * @param fromVideoId 上个页面的videoId
         * @param videoId 视频id(特有视频详情列表)
         * @param fromSubEpisodeVideoId 需要跳转到的指定分集id
         * @param fromSubEpisodeVideoProgress 跳转到指定集数的播放进度
         * @param continuePlayFromSubEpisodeVideo 是否跳转到指定集数并从上次播放进度处开始播放
         */
        fun newInstance(
            fromPageId: String?,
            fromEventId: String?,
            fromVideoId: String?,
            videoId: String? = null,
            fromSubEpisodeVideoId: String? = null,
            fromSubEpisodeVideoProgress: Long? = null,
            continuePlayFromSubEpisodeVideo: Boolean? = null
        ): ShortVideoListFragment {
            // String values may be null and are stored as null; the fetch and lookup code treats
            // null as absent.
            return ShortVideoListFragment().apply {
                arguments = Bundle().apply {
                    putString(VIDEO_ID_KEY, videoId)
                    putString(FROM_SUB_EPISODE_VIDEO_ID_KEY, fromSubEpisodeVideoId)
                    // A null progress is stored as 0, and the continue flag is normalised with
                    // orDef, so both keys are always present in the Bundle.
                    putLong(FROM_SUB_EPISODE_VIDEO_PROGRESS_KEY, fromSubEpisodeVideoProgress ?: 0L)
                    putBoolean(CONTINUE_PLAY_FROM_SUB_EPISODE_VIDEO_KEY, continuePlayFromSubEpisodeVideo.orDef())
                    putString(FROM_PAGE_ID_KEY, fromPageId)
                    putString(FROM_EVENT_ID_KEY, fromEventId)
                    putString(FROM_VIDEO_ID_KEY, fromVideoId)
                }
            }
        }
    }

}
