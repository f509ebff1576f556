/*
 * Builds and runs a user profile screen inside a ViewModel-backed fragment: a header that
 * cross-fades between two title bars as the page scrolls, a VIP area, a list of function
 * shortcuts, three horizontal history rows and a paged recommendation feed. initView creates the
 * first UI state and most adapters, initListener wires the clicks, and initObserver binds data
 * from UserViewModel, UnreadMessageHelper and Bus events to those adapters. Because the adapters
 * are lateinit, they must be assigned before any observer or callback touches them. Data starts
 * with fetch calls in initData, refreshHistory and the load-more callback, goes to the ViewModel,
 * and comes back through observers into the views. Login state, applied through setupUserUI,
 * decides whether profile data is fetched or a logged-out header is shown. onResume and onPause
 * refresh history and unread marks and report page timing.
 */
package com.example.sadas.ui.user

import android.app.Activity
import android.content.Intent
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.dialog.ChooseTimeOffDialogFragment
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.adapter.RecommendListAdapter
import com.example.sadas.brvah.adapter.UserHistoryListAdapter
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.decoration.StaggeredItemAverageSpaceDecoration
import com.example.sadas.brvah.provider.MediaStaggeredProvider
import com.example.sadas.brvah.provider.TemplateMediaStaggered
import com.example.sadas.brvah.provider.TemplateNovelMediaStaggered
import com.example.sadas.brvah.provider.TemplateVideoMediaStaggered
import com.example.sadas.brvah.provider.UserHistoryMediaStaggeredProvider
import com.example.sadas.brvah.provider.UserHistoryNovelMediaStaggeredProvider
import com.example.sadas.brvah.provider.UserHistoryVideoMediaStaggeredProvider
import com.example.sadas.databinding.FragmentUserBinding
import com.example.sadas.databinding.ListItemUserFunctionBinding
import com.example.sadas.databinding.ListItemVipPackageBinding
import com.example.sadas.dialog.CustomTimeOffDialogFragment
import com.example.sadas.download.ui.MyAudioDownloadActivity
import com.example.sadas.entity.MediaInfo
import com.example.sadas.entity.NovelMediaInfo
import com.example.sadas.entity.UserFunctionInfo
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.payFor
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.ClickReportData
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.isLogin
import com.example.sadas.store.isUy
import com.example.sadas.ui.collect.CollectActivity
import com.example.sadas.ui.feedback.HelpCenterActivity
import com.example.sadas.ui.history.HasBoughtActivity
import com.example.sadas.ui.history.HistoryActivity
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.message_center.MessageCenterActivity
import com.example.sadas.ui.modify_nickname.ModifyNicknameActivity
import com.example.sadas.ui.pay_record.PayRecordActivity
import com.example.sadas.ui.rank.RankActivity
import com.example.sadas.ui.setting.SettingActivity
import com.example.sadas.ui.splash.SplashActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.ImageSelectHelper
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.putSpValue
import com.example.sadas.utils.UnreadMessageHelper
import com.example.sadas.vip.VipActivity
import kotlin.math.abs

class UserFragment : BaseVmFragment<UserViewModel, FragmentUserBinding>() {

    /**
     * Feeds rvGuessYouLikeList. recommendFirstPageData replaces its whole list, and
     * recommendMorePageData appends to it.
     */
    private lateinit var adapter: RecommendListAdapter
    /**
     * Holds the shortcut items built in initView. initObserver edits items by id (0 for unread
     * messages, 7 for feedback, 5 for rank) and notifies only the position it changed.
     */
    private lateinit var adapterFunction: BaseBindingAdapter<ListItemUserFunctionBinding, UserFunctionInfo>
    /**
     * Created in initObserver rather than initView, and filled from sadaVipPackageInfo.
     */
    private lateinit var vipPackageAdapter: BaseBindingAdapter<ListItemVipPackageBinding, VipPackageInfo>
    /**
     * The three history adapters are created together in initView. onResume treats
     * audioHistoryAdapter being initialized as the sign that all three exist before it calls
     * refreshHistory.
     */
    private lateinit var audioHistoryAdapter: UserHistoryListAdapter
    private lateinit var novelHistoryAdapter: UserHistoryListAdapter
    private lateinit var videoHistoryAdapter: UserHistoryListAdapter
    /**
     * True while the rank shortcut (id 5) is in adapterFunction. It keeps needShowTopRank from
     * inserting a second copy or removing an item that is not there.
     */
    private var isHasRank = false

    /**
     * Created with the fragment. Its selectPicImagePath result is observed in initObserver and
     * passed to fetchModifyHeadPic.
     */
    private val imageSelectHelper = ImageSelectHelper(null, this)
    /**
     * Alpha threshold the click handlers use: a title bar with alpha at or below 0.3 is treated as
     * faded out.
     */
    private val mAlpha = 0.3f

    /**
     * Read from preferences on every access, so each check sees the stored value at that moment.
     * It defaults to false when unset.
     */
    private val teenagersModelIsOpen: Boolean
        get() = "teenagers_model_is_open".getSpValue(false)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserBinding {
        return FragmentUserBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Sent as the source page id in every launch from this screen, and in the page start, page
         * end and page leave reports.
         */
        private const val PAGE_ID = "myPage"

        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }

    override fun initView() {
        // The VIP package area, the page-state container and the recommendation list follow one
        // rule: they are shown only when the short video module is on and teenager mode is off.
        binding.llVipPackageContainer.isVisible = enableShortVideoModule && !teenagersModelIsOpen
        // Chooses between two fixed labels according to isUy().
        binding.tvSwitchLanguageToText.text = if (isUy()) "切换为汉语" else "\u0626\u06c7\u064a\u063a\u06c7\u0631\u062a\u0649\u0644\u0649\u063a\u0627 \u0626\u0627\u0644\u0645\u0627\u0634\u062a\u06c7\u0631\u06c7\u0634"

        // Posted so it runs after layout, when titleUserNormal has a measured height; run
        // directly, the height would still be 0. Example: a 150px title plus 20dp at density 3
        // (60px) gives ivVipUserBg a 210px top margin.
        binding.titleUserNormal.post {
            val layoutParams = binding.ivVipUserBg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = binding.titleUserNormal.height + 20f.dpToPx().toInt()
            binding.ivVipUserBg.layoutParams = layoutParams
        }

        binding.flLoadPageStateContainer.isVisible = enableShortVideoModule && !teenagersModelIsOpen
        binding.rvGuessYouLikeList.isVisible = enableShortVideoModule && !teenagersModelIsOpen

        // Applies the login or logged-out header. With login true this also calls initData, so the
        // fetches start from here.
        setupUserUI(isLogin())

        // Each card click opens PlayActivity for that media, with an event id built as
        // instanceName_position; for example, instance "feed" at position 3 gives "feed_3". The
        // 14f is passed to the provider unchanged.
        adapter = RecommendListAdapter(
            arrayListOf(
                MediaStaggeredProvider(
                    { mediaInfo, templateReportData ->
                        PlayActivity.startActivity(
                            context,
                            mediaInfo.id,
                            null,
                            PAGE_ID,
                            "${templateReportData.instanceName}_${templateReportData.position}",
                            mediaInfo.id
                        )
                    },
                    PAGE_ID,
                    14f
                )
            )
        ).apply {
            // Asks for the next page. Results come back through recommendMorePageData and
            // loadMoreStatus in initObserver.
            onLoadMoreListener = {
                mViewModel.fetchMorePageRecommendDataList()
            }
        }

        binding.rvGuessYouLikeList.adapter = adapter
        binding.rvGuessYouLikeList.addItemDecoration(StaggeredItemAverageSpaceDecoration())

        // The order of the additions is the display order. The ids are matched by the click
        // handler in initListener and by the unread observers. Id 0 is added only when teenager
        // mode is off and the short video module is on, so observers searching for it may find
        // nothing. Id 5 is never added here; needShowTopRank inserts it.
        val infos = mutableListOf<UserFunctionInfo>().apply {
            // 我的收藏
            add(UserFunctionInfo(id = 3))
            // 已购
            add(UserFunctionInfo(id = 2))
            // 消费记录
            add(UserFunctionInfo(id = 1))
            // 消息
            if (!"teenagers_model_is_open".getSpValue(false) && enableShortVideoModule) {
                add(UserFunctionInfo(id = 0))
            }
            // 我的帮助与反馈
            add(UserFunctionInfo(id = 7))
            // 实时关闭
            add(UserFunctionInfo(id = 6))
            // 我的下载
            add(UserFunctionInfo(id = 4))
        }
        adapterFunction = UserFunctionAdapter(infos, this)
        binding.rvUserFunctionList.adapter = adapterFunction
        // With no item animator, the notifyItemChanged calls from the unread observers redraw
        // items without a change animation.
        binding.rvUserFunctionList.itemAnimator = null

        // 有声
        audioHistoryAdapter = UserHistoryListAdapter(
            arrayListOf(
                UserHistoryMediaStaggeredProvider(
                    { mediaInfo, templateReportData ->
                        PlayActivity.startActivity(
                            context,
                            mediaInfo.id,
                            null,
                            PAGE_ID,
                            "${templateReportData.instanceName}_${templateReportData.position}",
                            mediaInfo.id
                        )
                    },
                    PAGE_ID
                )
            )
        )
        // The third argument is reverseLayout = true, so the first history item is placed at the
        // end side of the row. The video and novel rows use the same setting.
        binding.rvUserHistoryAudiobook.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        binding.rvUserHistoryAudiobook.adapter = audioHistoryAdapter
        binding.rvUserHistoryAudiobook.itemAnimator = null

        // 短剧
        videoHistoryAdapter = UserHistoryListAdapter(
            arrayListOf(
                UserHistoryVideoMediaStaggeredProvider(
                    PAGE_ID,
                    { videoMediaInfo, templateReportData ->
                        ShortVideoDetailActivity.startActivity(
                            context = context,
                            videoId = videoMediaInfo.id,
                            fromSubEpisodeVideoId = videoMediaInfo.playRecordSubEpisodeVideoId,
                            fromSubEpisodeVideoProgress = videoMediaInfo.playRecordProgress ?: 0L,
                            continuePlayFromSubEpisodeVideo = true,
                            fromPageId = PAGE_ID,
                            fromEventId = "${templateReportData.instanceName}_${templateReportData.position}",
                            fromVideoId = videoMediaInfo.id
                        )
                    }
                )
            )
        )
        binding.rvUserHistoryVideo.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        binding.rvUserHistoryVideo.adapter = videoHistoryAdapter
        binding.rvUserHistoryVideo.itemAnimator = null

        // 小说
        novelHistoryAdapter = UserHistoryListAdapter(
            arrayListOf(
                UserHistoryNovelMediaStaggeredProvider(
                    { mediaInfo, templateReportData ->
                        ReadActivity.startActivity(
                            context,
                            novelId = mediaInfo.id,
                            fromPageId = PAGE_ID,
                            fromEventId = null,
                            fromAudioId = mediaInfo.id,
                        )
                    },
                    PAGE_ID
                )
            )
        )
        binding.rvUserHistoryNovel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        binding.rvUserHistoryNovel.adapter = novelHistoryAdapter
        binding.rvUserHistoryNovel.itemAnimator = null

    }

    /**
     * Flips the stored language between "zh" and "uy" based on the current isUy() value. It then
     * finishes the host activity when the context is an Activity and removes it from
     * SadaActivityManager, passing null when the context is not a FragmentActivity. Finally it
     * starts SplashActivity with isReportEventLaSwitching set. The preference is written first, so
     * it is already stored when the new activity starts.
     */
    private fun handleLanguageSwitch() {
        putSpValue("user_language_key", if (isUy()) "zh" else "uy")

        val activity = if (context !is Activity) null else context as Activity

        activity?.finish()
        SadaActivityManager.removeActivity(if (context is FragmentActivity) context as FragmentActivity? else null)

        startActivity(
            Intent(
                getContext(),
                SplashActivity::class.java
            ).putExtra("isReportEventLaSwitching", true)
        )
    }

    override fun initListener() {

        // Evaluated once, when the listeners are attached. The scroll listener below changes the
        // alphas but never updates clickability.
        binding.ivSwitchLanguage.isClickable = binding.titleUserNormal.alpha > mAlpha
        binding.tvSwitchLanguageToText.isClickable = binding.titleUserNormal.alpha > mAlpha

        // 切换语言
        binding.ivSwitchLanguage.singleClick {
            binding.tvSwitchLanguageToText.performClick()
        }
        binding.tvSwitchLanguageToText.singleClick {
            putSpValue("user_language_key", if (isUy()) "zh" else "uy")

            val activity = if (context !is Activity) null else context as Activity

            activity?.finish()
            SadaActivityManager.removeActivity(if (context is FragmentActivity) context as FragmentActivity? else null)

            startActivity(
                Intent(
                    getContext(),
                    SplashActivity::class.java
                )
            )
        }

        // 用户头像
        binding.ivScrollUserHeadPic.singleClick {

            // While titleUserScroll is at or below mAlpha, a tap here runs a language switch and
            // skips the avatar flow. Otherwise, logged-in users pick a new picture and others go
            // to quick login.
            if(binding.titleUserScroll.alpha <= mAlpha){
                handleLanguageSwitch()
                return@singleClick
            }

            if (isLogin()) {
                // The chosen image path comes back through selectPicImagePath, which initObserver
                // observes.
                imageSelectHelper.doLaunchChoosePic()
            } else {
                QuickLoginActivity.startActivity(context)
            }
        }
        binding.ivUserHeadPic.singleClick {
            if (isLogin()) {
                imageSelectHelper.doLaunchChoosePic()
            } else {
                QuickLoginActivity.startActivity(context)
            }
        }
        binding.ivScrollSwitchLanguage.singleClick {

            // Acts only while the scrolled title is shown (alpha above mAlpha). This is the
            // opposite condition from the scrolled avatar and scrolled name handlers.
            if (binding.titleUserScroll.alpha > mAlpha){
                handleLanguageSwitch()
            }
        }
        binding.tvScrollUserName.singleClick{

            // Uses the same alpha split as the scrolled avatar: a faded title means a language
            // switch; otherwise the nickname editor opens with the current name.
            if (binding.titleUserScroll.alpha <= mAlpha){
                handleLanguageSwitch()
            }else{
                ModifyNicknameActivity.startActivity(context, oldNickname = binding.tvUserName.text.toString())
            }
        }

        binding.tvUserName.singleClick {
            ModifyNicknameActivity.startActivity(
                context,
                oldNickname = binding.tvUserName.text.toString()
            )
        }
        // ratio is the scroll distance divided by the gap between the function block's top and the
        // normal title's height, so the two titles cross-fade over that gap. Example: a top of
        // 600px and a title of 200px give a 400px gap; scrollY 100 yields ratio 0.25, normal alpha
        // 0.75 and scrolled alpha 0.25. Scrolling past the gap gives a ratio above 1. A zero gap
        // makes the float division produce Infinity or NaN.
        binding.cslUserInfoContainer.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            val ratio =
                scrollY.toFloat() / (binding.llUserFuncContainer.top - binding.titleUserNormal.height)

            binding.titleUserNormal.alpha = 1 - ratio
            binding.titleUserScroll.alpha = ratio
        }
        // 设置
        arrayOf(binding.ivScrollSetting, binding.ivNormalSetting).forEach {
            it.singleClick {
                SettingActivity.startActivity(context)
            }
        }

        // 开通VIP
        binding.llNotVipInfoContainer.singleClick {
            // With the short video module off, no VipActivity is opened; a switch_to_vip_tab bus
            // event is posted instead.
            if (!enableShortVideoModule) {
                Bus.post("switch_to_vip_tab", true)
                return@singleClick
            }
            VipActivity.startActivity(context, -1, PAGE_ID, null, null, "self", "0", "1")
        }

        // The expiry row and the more-packages row reuse the VIP entry's handler, so they follow
        // the same module check.
        binding.llVipInvalidDate.singleClick {
            binding.llNotVipInfoContainer.performClick()
        }

        binding.llMoreVipPackage.singleClick {
            binding.llNotVipInfoContainer.performClick()
        }

        // 历史记录
        binding.tvHistoryMore.singleClick {
            // Opens history on the tab currently shown: 0 for audio, 1 for video, 2 otherwise. The
            // initial 0 is always overwritten.
            var typeId = 0
            if (binding.clUserHistoryAudiobook.visibility == View.VISIBLE) {
                typeId = 0
            } else if (binding.clUserHistoryVideo.visibility == View.VISIBLE) {
                typeId = 1
            } else {
                typeId = 2
            }
            HistoryActivity.startActivity(context, type = typeId)
        }

        // 点击有声
        binding.tvHistoryAudioBook.singleClick {
            // The selected tab label takes bg_color_nine and the other two take text_color_fifty.
            // The colours are skipped when the fragment has no context, but the visibility switch
            // below still runs.
            context?.let {
                binding.tvHistoryAudioBook.setTextColor(ContextCompat.getColor(it, R.color.bg_color_nine))
                binding.tvHistoryVideo.setTextColor(ContextCompat.getColor(it, R.color.text_color_fifty))
                binding.tvHistoryNovel.setTextColor(ContextCompat.getColor(it, R.color.text_color_fifty))
            }

            // Exactly one history container is VISIBLE after each tab click, and tvHistoryMore
            // relies on that to pick the type.
            binding.clUserHistoryAudiobook.visibility = View.VISIBLE
            binding.clUserHistoryVideo.visibility = View.GONE
            binding.clUserHistoryNovel.visibility = View.GONE
        }

        // 点击短剧
        binding.tvHistoryVideo.singleClick {

            context?.let {
                binding.tvHistoryAudioBook.setTextColor(ContextCompat.getColor(it, R.color.text_color_fifty))
                binding.tvHistoryVideo.setTextColor(ContextCompat.getColor(it, R.color.bg_color_nine))
                binding.tvHistoryNovel.setTextColor(ContextCompat.getColor(it, R.color.text_color_fifty))
            }
            binding.clUserHistoryAudiobook.visibility = View.GONE
            binding.clUserHistoryVideo.visibility = View.VISIBLE
            binding.clUserHistoryNovel.visibility = View.GONE
        }
        // 点击小说
        binding.tvHistoryNovel.singleClick {
            context?.let {
                binding.tvHistoryAudioBook.setTextColor(ContextCompat.getColor(it, R.color.text_color_fifty))
                binding.tvHistoryVideo.setTextColor(ContextCompat.getColor(it, R.color.text_color_fifty))
                binding.tvHistoryNovel.setTextColor(ContextCompat.getColor(it, R.color.bg_color_nine))
            }
            binding.clUserHistoryAudiobook.visibility = View.GONE
            binding.clUserHistoryVideo.visibility = View.GONE
            binding.clUserHistoryNovel.visibility = View.VISIBLE
        }

        // Dispatches on item.id rather than position, so it keeps working when id 0 is missing or
        // id 5 has been inserted. Ids with no branch do nothing. Every branch except 3 sends a
        // click report before navigating.
        adapterFunction.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as UserFunctionInfo
            when (item.id) {
                6 -> { // 实时关闭
                    ReportDataHelper.reportEvent(
                        "eventClick",
                        ClickReportData("实时关闭")
                    )
                    // The dialog gets two callbacks built around this fragment: one for the
                    // custom-time option and one for a chosen time.
                    val chooseTimeOffDialog = ChooseTimeOffDialogFragment.newInstance()
                        .apply {

                            onCustomTimeOffClickListener = ChooseTimeOffDialogShowCustom(this@UserFragment)

                            onChooseTimeToOff = ChooseTimeOffDialogStopPlay(this@UserFragment)
                        }
                    chooseTimeOffDialog.show(childFragmentManager)
                }

                3 -> { // 收藏
                    CollectActivity.start(context)
                }

                2 -> { // 已购
                    ReportDataHelper.reportEvent(
                        "eventClick",
                        ClickReportData("已购")
                    )
                    HasBoughtActivity.startActivity(context)
                }

                1 -> {// 消费记录
                    ReportDataHelper.reportEvent(
                        "eventClick",
                        ClickReportData("消费记录")
                    )
                    PayRecordActivity.startActivity(context)
                }

                0 -> { // 消息
                    ReportDataHelper.reportEvent(
                        "eventClick",
                        ClickReportData("消息")
                    )
                    MessageCenterActivity.startActivity(context)
                }

                4 -> {// 我的下载
                    ReportDataHelper.reportEvent(
                        "eventClick",
                        ClickReportData("我的下载")
                    )
                    MyAudioDownloadActivity.startActivity(context)
                }

                7 -> { // 我的帮助与反馈
                    ReportDataHelper.reportEvent(
                        "eventClick",
                        ClickReportData("我的帮助与反馈")
                    )
                    HelpCenterActivity.startActivity(context)
                }

                5 -> { // 用户排行榜
                    ReportDataHelper.reportEvent(
                        "eventClick",
                        ClickReportData("用户排行榜")
                    )
                    RankActivity.startActivity(context)
                }
            }
        }
    }

    /**
     * 显示自定义关闭时间对话框
     */
    internal fun showCustomTimeOffDialog() {
        // Minutes chosen in the custom dialog go to stopPlayManager with custom set to true.
        CustomTimeOffDialogFragment.newInstance()
            .apply {
                onChooseTimeToOff = {
                    stopPlayManager(it, true)
                }
            }.show(childFragmentManager)
    }

    /**
     * 开始倒计时关闭
     */
    internal fun stopPlayManager(minute: Int, custom: Boolean) {
        // Passes the minute count and the custom flag unchanged to PlayManager.
        PlayManager.stopByTimedOff(minute, custom)
    }

    /**
     * Fetches user info only when logged in, and recommendations only when the short video module
     * is on. VIP packages, the rank flag and history are requested in every case. Results arrive
     * through the observers set in initObserver.
     */
    override fun initData() {
        if (isLogin()) {
            mViewModel.fetchUserInfo()
        }
        if (enableShortVideoModule) {
            mViewModel.fetchFirstPageRecommendDataList()
        }
        mViewModel.fetchSadaVipPackageInfo()
        mViewModel.fetchNeedShowTopRank()
        refreshHistory()
    }

    /**
     * The ViewModel calls back with three lists, one per type. The empty view and list contents
     * are set for each type, and a fully empty result hides the whole history section.
     */
    private fun refreshHistory() {
        mViewModel.userHistoryFirstPageData { audioResultList: List<MultiItemEntity>, videoResultList: List<MultiItemEntity>, novelResultList: List<MultiItemEntity> ->
            if (audioResultList.isEmpty() && videoResultList.isEmpty() && novelResultList.isEmpty()) {
                // 当用户没有有声短剧小说观看记录的时候隐藏历史观看
                binding.llUserHistoryContainer.visibility = View.GONE
            } else {
                // 当用户存在观看记录的时候显示历史观看
                binding.llUserHistoryContainer.visibility = View.VISIBLE
                // For an empty type, the empty view is shown and the adapter gets a single
                // template entry built from a blank info object and 0. The video and novel rows
                // below follow the same rule with their own template types.
                binding.rvUserHistoryEmpty1.isVisible = audioResultList.isEmpty()
                if (audioResultList.isNotEmpty()) {
                    audioHistoryAdapter.setList(audioResultList)
                } else {
                    val list = mutableListOf<MultiItemEntity>(
                        TemplateMediaStaggered(
                            MediaInfo(),
                            0
                        )
                    )
                    audioHistoryAdapter.setList(list)
                }

                binding.rvUserHistoryEmpty2.isVisible = videoResultList.isEmpty()
                if (videoResultList.isNotEmpty()) {
                    videoHistoryAdapter.setList(videoResultList)
                } else {
                    videoHistoryAdapter.setList(mutableListOf(TemplateVideoMediaStaggered(VideoMediaInfo(), 0)))
                }
                binding.rvUserHistoryEmpty3.isVisible = novelResultList.isEmpty()
                if (novelResultList.isNotEmpty()) {
                    novelHistoryAdapter.setList(novelResultList)
                } else {
                    novelHistoryAdapter.setList(mutableListOf(TemplateNovelMediaStaggered(NovelMediaInfo(), 0)))
                }
            }
        }


    }

    override fun initObserver() {
        // Sets the unread mark on the id 0 shortcut when any of the four message flags is true. A
        // null flag counts as false because each is compared with == true. The loop keeps going
        // after a match, so every id 0 item is updated, and nothing changes when id 0 was never
        // added.
        UnreadMessageHelper.haveUnreadMessage.observe(this) { messageState ->
            for (i in 0 until adapterFunction.data.size) {
                if (adapterFunction.data[i].id == 0) {
                    adapterFunction.data[i].apply {
                        showReadPoint =
                            messageState.system == true || messageState.subscribe == true || messageState.recommend == true || messageState.interact == true
                    }
                    adapterFunction.notifyItemChanged(i)
                }
            }
        }
        // Uses the same pattern for the feedback shortcut (id 7), copying the Boolean straight
        // into showReadPoint.
        UnreadMessageHelper.haveFeedbackUnreadMessage.observe(this) {
            for (i in 0 until adapterFunction.data.size) {
                if (adapterFunction.data[i].id == 7) {
                    adapterFunction.data[i].apply {
                        showReadPoint = it
                    }
                    adapterFunction.notifyItemChanged(i)
                }
            }
        }

        imageSelectHelper.selectPicImagePath.observe(this) {
            mViewModel.fetchModifyHeadPic(it)
        }

        // Login changes rerun setupUserUI, which refetches data on login and resets the header on
        // logout.
        Bus.observe<Boolean>("user_login_state_changed", this) {
            setupUserUI(it)
        }
        // Each click on the mine tab requests the VIP packages again.
        Bus.observe<Boolean>("click_mine_tab", this) {
            mViewModel.fetchSadaVipPackageInfo()
        }

        // Both events refresh user info the same way; the Boolean payload is ignored.
        arrayOf("bind_wechat_success", "user_info_update").forEach {
            Bus.observe<Boolean>(it, this) {
                mViewModel.fetchUserInfo()
            }
        }

        // Only payments whose payFor() value is "1" trigger a user info refresh; other payment
        // kinds are ignored here.
        Bus.observe<String>("sada_pay_success", this) { data ->
            if (data.payFor() == "1") {
                mViewModel.fetchUserInfo()
            }
        }

        mViewModel.needShowTopRank.observe(this) {
            if (it) {
                if (!isHasRank) {
                    // The rank shortcut is inserted at size - 1, just before the current last
                    // item. Example: with ids 3,2,1,0,7,6,4 (size 7), it lands at index 6, before
                    // id 4. isHasRank stops repeated true values from adding a second copy.
                    adapterFunction.addData(
                        adapterFunction.data.size - 1,
                        UserFunctionInfo(id = 5)
                    )
                    isHasRank = true
                }
            } else {
                if (isHasRank) {
                    // Removes the first id 5 found and then stops, since indices shift after
                    // removeAt.
                    for (i in 0 until adapterFunction.data.size) {
                        if (adapterFunction.data[i].id == 5) {
                            adapterFunction.removeAt(i)
                            isHasRank = false
                            break
                        }
                    }
                }

            }
        }

        // Updates are dropped while logged out, so a late user info value cannot overwrite the
        // logged-out header set by setupUserUI(false).
        mViewModel.userInfo.observe(this) { userInfo ->
            if (!isLogin()) {
                return@observe
            }
            // 根据用户是否开通VIP来展示不同背景

            val userInfoBg = if (userInfo.isMember) R.drawable.bg_vip_user_info else R.drawable.bg_user_info
            // Members get the VIP backgrounds on both header images and the scrolled title, and
            // ivVipUserBg is shown. Others get the plain backgrounds, and ivVipUserBg stays
            // invisible but keeps its layout space.
            val userInfoSmallBg = if (userInfo.isMember) R.drawable.bg_vip_user_info_small else R.drawable.bg_user_info_small
            binding.ivUserInfoBg.setImageResource(userInfoBg)
            binding.ivUserInfoBg2.setImageResource(userInfoBg)
            binding.titleUserScroll.setBackgroundResource(userInfoSmallBg)
            binding.ivVipUserBg.isInvisible = !userInfo.isMember
            // 用户信息展示
            ImageOptions().apply {
                circleCrop = true
                placeholder = R.drawable.ic_user_head_pic_default
            }.let { options ->
                arrayOf(binding.ivUserHeadPic, binding.ivScrollUserHeadPic).forEach {
                    it.loadImage(userInfo.headPicUrl, options)
                }
            }
            binding.tvUserName.text = userInfo.nickname
            binding.tvScrollUserName.text = userInfo.nickname
            // VIP state is hidden in teenager mode regardless of membership. Outside it,
            // non-members see the open-VIP entry and members see the expiry row.
            binding.llVipStateContainer.isVisible = !"teenagers_model_is_open".getSpValue(false)
            binding.llNotVipInfoContainer.isVisible = !userInfo.isMember
            binding.llVipInvalidDate.isVisible = userInfo.isMember
            if (userInfo.isMember) {
                // Both branches fill the expiry text from memberExpireTime through the same format
                // string. When isUy() is false, the right-hand text is hidden and a fixed prefix
                // is added in front.
                if (isUy()) {
                    binding.tvVipInvalidDateRight.visibility = View.VISIBLE
                    binding.tvVipInvalidDateLeft.text =
                        context.getStringCompat(R.string.sada_vip_invalid_date_text).format(userInfo.memberExpireTime)
                } else {
                    binding.tvVipInvalidDateRight.visibility = View.GONE
                    binding.tvVipInvalidDateLeft.text = "SADA" + context.getStringCompat(R.string.sada_vip_invalid_date_text).format(userInfo.memberExpireTime)
                }
            }
        }

        // Starts empty; sadaVipPackageInfo later replaces the list through setList.
        val infoList = arrayListOf<VipPackageInfo>()
        binding.rvVipPackage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vipPackageAdapter = VipPackageAdapter(infoList)
        binding.rvVipPackage.adapter = vipPackageAdapter
        // Reads the package by position and returns quietly when there is no context. Logged-out
        // users are sent to quick login; otherwise the ViewModel is asked to create an order for
        // the package id.
        vipPackageAdapter.setOnItemClickListener { _, _, position ->
            val info = vipPackageAdapter.data[position]
            val context = context ?: return@setOnItemClickListener
            if (!isLogin()) {
                QuickLoginActivity.startActivity(context = context)
                return@setOnItemClickListener
            }
            mViewModel.fetchCreateOrder(info.id.toString(), "1", "self", false, "0", "1")
        }

        // 横向列表在纵向滚动容器内，按手势方向决定是否拦截父容器滑动
        var vipPackageIdle = false
        // vipPackageIdle is true only while this list reports SCROLL_STATE_IDLE. The direction
        // check below therefore runs only while the list is not already being dragged or settling.
        binding.rvVipPackage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starts false and changes only on a state change, so it becomes true once the
                // list reports SCROLL_STATE_IDLE after a scroll.
                vipPackageIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        binding.rvVipPackage.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private val gestureDetector: GestureDetectorCompat =
                GestureDetectorCompat(
                    binding.rvVipPackage.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                            if (vipPackageIdle) {
                                // When horizontal movement outweighs vertical movement, the parent
                                // is told not to intercept, so the row keeps the swipe; otherwise
                                // interception is allowed again. Example: distanceX 12 and
                                // distanceY 5 give true; 4 and 10 give false.
                                binding.rvVipPackage.parent.requestDisallowInterceptTouchEvent(abs(distanceX) > abs(distanceY))
                            }
                            return false
                        }
                    }
                )

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Every event passes through the detector so it can track the gesture. Returning
                // false means the listener never takes events away from the RecyclerView's own
                // scrolling.
                gestureDetector.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        // The audio, video and novel history rows repeat the VIP package row's idle flag and
        // direction check, each with its own flag and detector.
        var audioHistoryIdle = false
        binding.rvUserHistoryAudiobook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                audioHistoryIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        binding.rvUserHistoryAudiobook.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private val gestureDetector: GestureDetectorCompat =
                GestureDetectorCompat(
                    binding.rvUserHistoryAudiobook.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                            if (audioHistoryIdle) {
                                binding.rvUserHistoryAudiobook.parent.requestDisallowInterceptTouchEvent(abs(distanceX) > abs(distanceY))
                            }
                            return false
                        }
                    }
                )

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        var videoHistoryIdle = false
        binding.rvUserHistoryVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                videoHistoryIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        binding.rvUserHistoryVideo.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private val gestureDetector: GestureDetectorCompat =
                GestureDetectorCompat(
                    binding.rvUserHistoryVideo.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                            if (videoHistoryIdle) {
                                binding.rvUserHistoryVideo.parent.requestDisallowInterceptTouchEvent(abs(distanceX) > abs(distanceY))
                            }
                            return false
                        }
                    }
                )

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        var novelHistoryIdle = false
        binding.rvUserHistoryNovel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                novelHistoryIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        binding.rvUserHistoryNovel.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private val gestureDetector: GestureDetectorCompat =
                GestureDetectorCompat(
                    binding.rvUserHistoryNovel.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                            if (novelHistoryIdle) {
                                binding.rvUserHistoryNovel.parent.requestDisallowInterceptTouchEvent(abs(distanceX) > abs(distanceY))
                            }
                            return false
                        }
                    }
                )

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        // VIP packages replace the whole list each time.
        mViewModel.sadaVipPackageInfo.observe(this, Observer {
            vipPackageAdapter.setList(it)
        })

        // Recommendations replace the list on the first page and are appended on later pages.
        mViewModel.recommendFirstPageData.observe(this, Observer {
            adapter.setList(it)
        })
        mViewModel.recommendMorePageData.observe(this, Observer {
            adapter.addData(it)
        })

        // Load-more status is passed to the adapter through setLoadMoreStatus.
        mViewModel.loadMoreStatus.observe(this, Observer { status ->
            adapter.setLoadMoreStatus(status)
        })
    }

    override fun providePageStateContainer(): View? {
        return binding.flLoadPageStateContainer
    }

    /**
     * Hides the container's parent view as well as the container itself.
     */
    override fun onPageLoadSuccess() {
        (binding.flLoadPageStateContainer.parent as View).visibility = View.GONE
        binding.flLoadPageStateContainer.visibility = View.GONE
    }

    /**
     * A retry fetches the first recommendation page again.
     */
    override fun pageStateErrorRetryAction() {
        mViewModel.fetchFirstPageRecommendDataList()
    }

    override fun onResume() {
        super.onResume()
        (context as? BaseVmActivity<*, *>)?.changeStatusBarDarkMode(true)

        // Unread messages are refreshed under the same teenager-mode and module rule that decides
        // whether the id 0 shortcut exists. Feedback messages are refreshed every time.
        if (!"teenagers_model_is_open".getSpValue(false) && enableShortVideoModule) {

            UnreadMessageHelper.updateUnreadMessage()
        }
        UnreadMessageHelper.getProblemFeedbackMsg()
        // Page timing starts here and ends in onPause, with PAGE_ID used on both sides.
        ReportDataHelper.onPageStart(PAGE_ID)

        // The isInitialized check keeps refreshHistory from running before initView has created
        // the history adapters.
        if (::audioHistoryAdapter.isInitialized) {
            refreshHistory()
        }
    }

    override fun onPause() {
        super.onPause()
        // onPageEnd runs before the leave report is built.
        ReportDataHelper.onPageEnd(PAGE_ID)

        // This reports a page-leave event using the fragment's page entry time and the current
        // time. The source page is sent as "mainPage" and the other source fields as "0".
        ReportDataHelper.reportEvent(
            "eventPageVisit", PageLeaveReportData(
                pageId = PAGE_ID,
                pageName = "我的",
                inTime = getPageInTime().toString(),
                outTime = System.currentTimeMillis().toString(),
                fromPageId = "mainPage",
                fromEventId = "0",
                fromDramaId = "0",
                fromAlbumId = "0"
            )
        )
    }

    /**
     * With login, both names show "--" until userInfo arrives, and initData starts the fetches.
     * Without login, pending Glide requests on both avatars are cleared before the default image
     * is set, so a late load cannot replace it. The header then falls back to the plain
     * backgrounds with VIP state hidden.
     */
    private fun setupUserUI(login: Boolean) {
        if (login) {
            binding.tvUserName.text = "--"
            binding.tvScrollUserName.text = "--"
            initData()
        } else {
            binding.ivUserInfoBg.setImageResource(R.drawable.bg_user_info)
            binding.ivUserInfoBg2.setImageResource(R.drawable.bg_user_info)
            binding.titleUserScroll.setBackgroundResource(R.drawable.bg_user_info_small)
            binding.ivVipUserBg.visibility = View.INVISIBLE
            Glide.with(this).clear(binding.ivUserHeadPic)
            Glide.with(this).clear(binding.ivScrollUserHeadPic)
            binding.ivUserHeadPic.setImageResource(R.drawable.ic_user_head_pic_default_not_login)
            binding.ivScrollUserHeadPic.setImageResource(R.drawable.ic_user_head_pic_default_not_login)
            binding.llVipStateContainer.visibility = View.GONE
            binding.tvUserName.text = getString(R.string.not_login_text)
            binding.tvScrollUserName.text = getString(R.string.not_login_text)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_user
    }

    override fun needInjectLoadingView(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<UserViewModel> {
        return UserViewModel::class.java
    }
}
