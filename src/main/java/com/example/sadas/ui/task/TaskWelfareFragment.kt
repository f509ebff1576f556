/*
 * Drives a points-and-tasks screen with a sign-in strip, listen/watch/read tasks, a share task and
 * a rewarded-ad task, plus switches for a daily sign reminder and a task-completion tip. Every
 * emission of the view model's page data repaints the screen; if the user has not signed in yet,
 * it also starts a sign action whose result reloads the page. Most task entries check login first
 * and open quick login otherwise. The share and ad outcomes arrive later: sharing leaves a flag
 * and timestamp that onResume inspects, and an ad reward queues a dialog that waits for the
 * RESUMED state. Page start, end and visit data are reported from onResume and onPause, using
 * source ids passed in through newInstance arguments.
 */
package com.example.sadas.ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.a_ttadv.request.TTAdManagerHolder
import com.example.sadas.a_ttadv.request.loadRewardAd
import com.example.sadas.api.domain.TaskNodeInfo
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.base.BaseBindingHolderAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.FragmentTaskWelfareBinding
import com.example.sadas.databinding.ItemTaskSignBinding
import com.example.sadas.dialog.OpenNotificationNoticeDialogFragment
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.dialog.ShareDialogFragment
import com.example.sadas.ext.areNotificationsEnabled
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.shareAppWeb
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.task.dialog.TaskCompleteDialog
import com.example.sadas.ui.task.dialog.TaskSignSuccessDialog
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.example.sadas.view.ReverseGridLayoutManager
import kotlinx.coroutines.launch

/**
 * Layout, view model class and view binding come from the overrides below; the base class calls
 * initView, initData, initObserver and initListener.
 */
class TaskWelfareFragment : BaseVmFragment<TaskWelfareViewModel, FragmentTaskWelfareBinding>() {

    override fun layoutRes() = R.layout.fragment_task_welfare

    override fun viewModelClass() = TaskWelfareViewModel::class.java

    /**
     * Assigned in initView; the page-data observer calls setList on it, so any use before initView
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mSignAdapter: BaseBindingHolderAdapter<ItemTaskSignBinding, TaskNodeInfo>

    /**
     * Makes the first onResume skip the reload, because initData has already requested the page;
     * each later resume calls initData again.
     */
    private var isFirst = true

    /**
     * 点击分享时记录的时间
     */
    private var startShareTime = 0L

    /**
     * 是否需要滚动到底部
     */
    private var needScrollBottom = false
    /**
     * Reads the keys written by newInstance; a missing boolean becomes false and missing strings
     * stay null, which onPause later reports as "0".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            needScrollBottom = getBoolean("need_scroll_bottom")
            fromPageId = getString("from_page_id_key")
            fromEventId = getString("from_event_id_key")
            fromAudioId = getString("from_audio_id_key")
            fromVideoId = getString("from_video_id_key")
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTaskWelfareBinding {
        return FragmentTaskWelfareBinding.inflate(inflater)
    }

    override fun initView() {
        // INVISIBLE rather than GONE, so the back icon keeps its space in the title bar when
        // another activity hosts the fragment.
        if (activity !is TaskWelfareActivity) {
            binding.ivBack.visibility = View.INVISIBLE
        }
        binding.rvSign.apply {
            // Four spans per row, and the final node takes two. With 7 nodes, the first row holds
            // nodes 0-3; the second holds nodes 4 and 5 (one span each) plus node 6 (two spans),
            // which fills it exactly.
            val gridLayoutManager = ReverseGridLayoutManager(this@TaskWelfareFragment.context, 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == gridLayoutManager.itemCount - 1) 2 else 1
                }
            }
            layoutManager = gridLayoutManager
        }

        mSignAdapter = object : BaseBindingHolderAdapter<ItemTaskSignBinding, TaskNodeInfo>(arrayListOf()) {
            override fun convertPlus(
                holder: VBViewHolder<ItemTaskSignBinding>,
                binding: ItemTaskSignBinding,
                item: TaskNodeInfo
            ) {
                // isLast compares this sum with itemCount - 1. With no headers, only the final
                // sign node shows the larger last-day layout, and every other node shows the
                // normal-day group.
                val itemPosition = holder.layoutPosition + headerLayoutCount
                val isLast = itemPosition == itemCount - 1
                binding.apply {
                    // One flag, complete, drives both the selected background and the
                    // signed/unsigned points icon.
                    clSignContent.isSelected = item.complete
                    ivPoints.setImageResource(
                        if (item.complete) R.drawable.ic_points_signed else R.drawable.ic_points
                    )
                    // Both layouts get the same day and points text, so toggling visibility is the
                    // only difference between a normal node and the last node.
                    if (isLast) {
                        clLastDay.visibility = View.VISIBLE
                        gpNormalDay.visibility = View.GONE
                    } else {
                        clLastDay.visibility = View.GONE
                        gpNormalDay.visibility = View.VISIBLE
                    }
                    tvDay.text = item.node
                    tvLastDay.text = item.node

                    tvPointsNum.text = item.points
                    tvLastPointsNum.text = item.points
                }
            }
        }
        binding.rvSign.adapter = mSignAdapter

        // Runs once per view creation when the argument was true. The scroll to the bottom spacer
        // is posted 500 ms later instead of running inside initView.
        if (needScrollBottom) {
            binding.cslContainer.postDelayed({
                binding.cslContainer.smoothScrollToChild(binding.spaceBottom)
            }, 500)
        }

        // Reads the key that the switch listener writes; it defaults to on when nothing has been
        // stored yet.
        binding.sbVoicetipSwitch.isChecked = getSpValue("task_completion_tip_switch", true)
    }

    override fun initData() {
        mViewModel.loadTaskWelfarePageData()
    }

    override fun initObserver() {
        // Every field on the screen is refreshed from scratch on each emission, including after
        // the reloads triggered by signing, resuming and the error-retry action.
        mViewModel.taskWelfarePageData.observe(this) {
            binding.apply {
                tvCurSignNum.text =
                    getStringCompat(context, R.string.cur_sign_days)
                        .format(it.seriesSignDays)
                sbAlertSign.isChecked = it.signRemind

                ivRule.visibility = if (it.ruleUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

                // The page loads, signs automatically and reloads itself. If the sign request
                // fails, the callback shows a busy toast and closes the hosting activity.
                if (!it.signIn) {
                    mViewModel.doSignAction {
                        showToast(context, R.string.cur_network_busy_try_later)
                        activity?.finish()
                    }
                }

                // Replaces the whole sign list; the span lookup and the isLast check both depend
                // on the new item count.
                mSignAdapter.setList(it.signTask)

                tvMinePoints.text = it.points.toString()
                tvCurWeekEarn.text =
                    getStringCompat(context, R.string.cur_week_earn_points)
                        .format(it.weekPoints)

                ctvListen.setTaskInfo(it.albumTask.list, it.albumTask.total)
                ctvWatchVideo.setTaskInfo(it.dramaTask.list, it.dramaTask.total)
                ctvReadBook.setTaskInfo(it.novelTask.list, it.novelTask.total)

                // Once complete, the button is disabled and its text changes. The text is only
                // ever set to the completed label here, never set back.
                tvGoShare.isEnabled = it.shareTask.complete.not()
                if (it.shareTask.complete) {
                    tvGoShare.text = getStringCompat(context, R.string.already_complete)
                }
                tvSharePoints.text = it.shareTask.total.toString()

                tvGoWatchAd.isEnabled = it.videoTask.complete.not()
                if (it.videoTask.complete) {
                    tvGoWatchAd.text = getStringCompat(context, R.string.already_complete)
                }
                tvAdPoints.text = it.videoTask.total.toString()

                // 观看广告视频得积分：已完成个数 / 总个数
                val completeCount = it.videoTask.list?.filter { it.complete }?.size ?: 0
                tvAdTitle.text = getStringCompat(context, R.string.watch_ad_video_earn_points)
                    .format(completeCount, it.videoTask.list?.size ?: 0)
            }
        }

        // Only a result with isSend set shows the points dialog and reloads the page, and that
        // reload refreshes the sign strip and totals.
        mViewModel.signResult.observe(this) {
            if (it.isSend) {
                val taskSignSuccessDialog = TaskSignSuccessDialog.newInstance(it.points)
                taskSignSuccessDialog.show(childFragmentManager, "")
                // 签到成功后刷新页面
                mViewModel.loadTaskWelfarePageData()
            }
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.ivRule.singleClick {
            mViewModel.taskWelfarePageData.value?.ruleUrl?.let {
                WebActivity.startActivity(context, it, "")
            }
        }
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.ivRule.singleClick {
            mViewModel.taskWelfarePageData.value?.ruleUrl?.let {
                WebActivity.startActivity(context, it, "")
            }
        }

        binding.ivLoginTitle.singleClick {
            QuickLoginActivity.startActivity(context)
        }

        // Logged-out users go to quick login. Otherwise the current switch state picks the action:
        // off turns the reminder on, and on turns it off. The switch is moved only in the success
        // callbacks, so a failed request leaves it unchanged.
        binding.tvAlertTip.singleClick {
            context?.let {
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(it)
                } else if (binding.sbAlertSign.isChecked.not()) {
                    context?.let {
                        // When notifications are disabled, a dialog about opening them is shown
                        // and return@singleClick leaves the whole click handler, so no reminder
                        // request is sent.
                        if (it.areNotificationsEnabled().not()) {
                            OpenNotificationNoticeDialogFragment.newInstance()
                                .show(childFragmentManager)
                            return@singleClick
                        }
                    }
                    mViewModel.settingRemindStatus({
                        showToast(context, R.string.open_everyday_alert)
                        binding.sbAlertSign.isChecked = true
                    }) {

                    }
                } else {
                    mViewModel.settingRemindStatus({
                        showToast(context, R.string.close_everyday_alert)
                        binding.sbAlertSign.isChecked = false
                    }) {

                    }
                }
            }
        }
        // The larger alert area forwards to tvAlertTip, so both share the same login and
        // notification logic.
        binding.vAlert.setOnClickListener {
            binding.tvAlertTip.performClick()
        }

        binding.rlExchange.singleClick {
            context?.let {
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(it)
                } else {
                    ExchangeGiftAndDetailActivity.startActivity(it)
                }
            }
        }

        // 常见问题点击事件
        binding.ivProblem.singleClick {
            // Toggles the common-problem tip; opening it closes the voice-tip panel, so at most
            // one of the two is visible.
            binding.gpProblemTip.visibility =
                if (binding.gpProblemTip.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (binding.gpProblemTip.visibility == View.VISIBLE) {
                binding.gpProblemTip2.visibility = View.GONE
            }
        }
        binding.tvVoicetipSwitch.singleClick {
            // Mirror of the handler above: opening the voice-tip panel closes the common-problem
            // tip.
            binding.gpProblemTip2.visibility =
                if (binding.gpProblemTip2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (binding.gpProblemTip2.visibility == View.VISIBLE) {
                binding.gpProblemTip.visibility = View.GONE
            }
        }
        // Persists the choice under the key read in initView and confirms it with a toast naming
        // the new state.
        binding.sbVoicetipSwitch.setOnCheckedChangeListener { _, isChecked ->
            putSpValue("task_completion_tip_switch", isChecked)
            ToastUtils.showToast(context, getString(if (isChecked) R.string.tv_voicetip3 else R.string.tv_voicetip1))
        }
        binding.ivCloseTip.singleClick {
            binding.gpProblemTip.visibility = View.GONE
        }
        binding.ivCloseTip2.singleClick {
            binding.gpProblemTip2.visibility = View.GONE
        }

        // 任务相关点击事件
        binding.ctvListen.setDoGoSomewhereEvent {
            context?.let { context ->
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(context)
                } else {
                    /**
                     * 这个方法是专门给任务相关的页面使用的,
                     * 1. 听书 4
                     * 2. 追剧 5
                     * 3. 阅读 6
                     */
                    mViewModel.getRecommendResIdBy(4) {
                        PlayActivity.startActivity(
                            this@TaskWelfareFragment.context,
                            it.toString(),
                            null,
                            "",
                            "",
                            null
                        )
                    }
                }
            }
        }
        binding.ctvWatchVideo.setDoGoSomewhereEvent {
            context?.let { context ->
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(context)
                } else {
                    mViewModel.getRecommendResIdBy(5) {
                        ShortVideoDetailActivity.startActivity(
                            this@TaskWelfareFragment.context,
                            it.toString(),
                            null,
                            0L,
                            true,
                            "",
                            "",
                            null
                        )
                    }
                }
            }
        }
        binding.ctvReadBook.setDoGoSomewhereEvent {
            context?.let { context ->
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(context)
                } else {
                    mViewModel.getRecommendResIdBy(6) {
                        ReadActivity.startActivity(
                            this@TaskWelfareFragment.context,
                            it.toString(),
                            false,
                            "",
                            false,
                            "",
                            "",
                            null
                        )
                    }
                }
            }
        }
        // The two share targets differ only in the boolean passed to startShare; true selects the
        // friend target.
        binding.tvGoShare.singleClick {
            context?.let { context ->
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(context)
                } else {
                    ShareDialogFragment.newInstance().apply {
                        setOnClickShareToFriend {
                            startShare(true)
                        }
                        setOnClickShareToFriendCircle {
                            startShare(false)
                        }
                    }.show(childFragmentManager)
                }
            }
        }
        binding.tvGoWatchAd.singleClick {
            context?.let { context ->
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(context)
                } else {
                    // Uses the points of the first unfinished ad video, prefixed with a plus sign;
                    // for example, 20 points gives "+20". If every video is complete or the list
                    // is null, the tap does nothing.
                    mViewModel.taskWelfarePageData.value?.videoTask?.list?.firstOrNull {
                        it.complete.not()
                    }?.points?.let {
                        loadAdData("+$it")
                    }
                }
            }
        }
    }


    /**
     * Has three outcomes. Without privacy consent, the consent dialog is shown. If the ad SDK is
     * not ready, a toast is shown and initialisation starts, so the user must tap again. Otherwise
     * a loading overlay is shown and a reward ad is requested. The first callback hides the
     * overlay and toasts on a load failure; the second callback reports whether the reward was
     * granted.
     */
    private fun loadAdData(rewardGolds: String) {
        activity?.let {
            // 检测 隐私政策是否已经同意
            if (getSpValue("agree_privacy_policy_key", false)) {
                // sdk 是否初始化完毕
                if (TTAdSdk.isSdkReady()) {
                    // 弹出动画
                    mViewModel.pageLoadingShow.value = true
                    // 加载广告
                    it.loadRewardAd(
                        5,
                        "",
                        "",
                        { suc ->
                            // 关闭动画
                            mViewModel.pageLoadingShow.value = false
                            // Only a failed load produces a message; on success, the overlay is
                            // simply hidden while the ad plays.
                            if (!suc) {
                                ToastUtils.showToast(
                                    context,
                                    getStringCompat(context, R.string.adv_load_error_text)
                                )
                            }
                        },
                        { rewarded ->
                            if (rewarded) {// 广告看完并获得了奖励
                                // 显示任务完成弹窗
                                showTaskCompleteDialog(rewardGolds)
                            } else {// 发放失败
                                ToastUtils.showToast(
                                    context,
                                    getStringCompat(context, R.string.not_get_award_text)
                                )
                            }
                        }
                    )
                } else {// 初始化广告 sdk
                    ToastUtils.showToast(
                        it,
                        getStringCompat(it, R.string.be_acquiring_adv_text)
                    )
                    // Initialisation is started but no ad is requested in this path.
                    TTAdManagerHolder.init(it)
                }
            } else {
                //显示去同意弹窗
                PrivacyPolicyAgreeDialogFragment.newInstance().show(it.supportFragmentManager)
            }
        }
    }


    /**
     * repeatOnLifecycle runs its block each time the fragment reaches RESUMED. needShow limits the
     * dialog to one showing, and a reward that arrives while another screen covers this one waits
     * until the user returns.
     */
    private fun showTaskCompleteDialog(golds: String) {
        var needShow = true
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (needShow) {
                    TaskCompleteDialog.newInstance(golds).show(childFragmentManager, "")
                    needShow = false
                }
            }
        }
    }

    /**
     * Reports the page start, reloads data on every resume except the first, updates
     * login-dependent views, and then checks for a pending share result.
     */
    override fun onResume() {
        super.onResume()

        ReportDataHelper.onPageStart("raskPage")

        if (!isFirst) {
            // 再次获取信息
            initData()
        }
        isFirst = false

        val loginState = isLogin()
        // Logged-out users see the login title, the login spacer and the check tip; logged-in
        // users see their points instead.
        binding.ivLoginTitle.visibility =
            if (loginState.not()) View.VISIBLE else View.GONE
        binding.spLogin.visibility = if (loginState) View.GONE else View.VISIBLE
        binding.tvLoginCheckTip.visibility =
            if (loginState) View.GONE else View.VISIBLE
        binding.tvMinePoints.visibility = if (loginState) View.VISIBLE else View.GONE

        checkShareIsSuccess()
    }

    override fun providePageStateContainer(): View {
        return binding.cslContainer
    }

    override fun pageStateErrorRetryAction() {
        initData()
    }

    /**
     * 是否已点击分享
     */
    private var isShareClick = false

    /**
     * The share link comes from the share task. A null or empty url falls back to a fixed default
     * address. The successListener records the tap time that checkShareIsSuccess compares against.
     */
    fun startShare(shareToFriend: Boolean) {
        SadaApplication.wxApi.shareAppWeb(
            getStringCompat(context, R.string.share_app_title),
            getStringCompat(context, R.string.share_app_desc),
            mViewModel.taskWelfarePageData.value?.shareTask?.url?.let {
                if (it.isEmpty()) "https://www.app.example/" else it
            } ?: "https://www.app.example/",
            shareToFriend,
            successListener = {
                isShareClick = true
                startShareTime = System.currentTimeMillis()
            })
    }

    /**
     * The flag is cleared before the time check, so each share is checked once. A return within
     * 2000 ms is ignored for good. For example, a share at t followed by a resume at t+1500
     * reports nothing, while a resume at t+5000 reports success.
     */
    private fun checkShareIsSuccess() {
        if (isShareClick) {
            isShareClick = false

            if (System.currentTimeMillis() - startShareTime < 2 * 1000) return

            // On success, the reported points appear in the completion dialog, and the share
            // button is disabled and relabelled without waiting for a page reload.
            mViewModel.reportShareSuccess {
                TaskCompleteDialog.newInstance("+$it").show(childFragmentManager, "")
                binding.tvGoShare.isEnabled = false
                binding.tvGoShare.text = getStringCompat(context, R.string.already_complete)
            }
        }
    }

    /**
     * Closes the page session started in onResume and sends a visit event with entry and exit
     * times. Any missing source id is sent as "0".
     */
    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd("raskPage")
        val pageInTime = this.pageInTime.toString()
        val outTime = System.currentTimeMillis().toString()
        val fromPageId = fromPageId ?: "0"
        val fromEventId = fromEventId ?: "0"
        val fromAudioId = fromAudioId ?: "0"
        val fromVideoId = fromVideoId ?: "0"
        ReportDataHelper.reportEvent(
            "eventPageVisit", PageLeaveReportData(
                "raskPage",
                "积分任务页面",
                pageInTime, outTime, fromPageId, fromEventId, fromVideoId, fromAudioId
            )
        )
    }

    /**
     * Filled in onCreate from the arguments and read only in onPause for the visit report.
     */
    private var fromPageId: String? = null
    private var fromEventId: String? = null
    private var fromAudioId: String? = null
    private var fromVideoId: String? = null


    /**
     * needScrollBottom has a default, but the four source ids must always be passed, even as null.
     * Each value is stored under the key that onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            needScrollBottom: Boolean = false,
            fromPageId: String?,
            fromEventId: String?,
            fromAudioId: String?,
            fromVideoId: String?,
        ) = TaskWelfareFragment().apply {
            arguments = Bundle().apply {
                putBoolean("need_scroll_bottom", needScrollBottom)
                putString("from_page_id_key", fromPageId)
                putString("from_event_id_key", fromEventId)
                putString("from_audio_id_key", fromAudioId)
                putString("from_video_id_key", fromVideoId)
            }
        }
    }
}
