/*
 * Shows one list of favorite, history or purchased items, chosen by an integer type stored in the
 * fragment arguments. initView maps that type to a report page id and name, builds an adapter with
 * five providers whose click handlers open the reader, player, audiobook detail or short-video
 * screens, and attaches it to the list. initData and pull-to-refresh ask the view model for the
 * first page, and observers feed the view model's page data, refresh state and load-more state
 * back into the adapter and refresh layout. onResume and onPause bracket page-visit reporting, and
 * onResume also reloads once if a bus event asked for it.
 */
package com.example.sadas.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.ui.AudioBookDetailActivity
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.adapter.RecommendListAdapter
import com.example.sadas.brvah.decoration.StaggeredItemAverageSpaceDecoration
import com.example.sadas.brvah.provider.MediaFullHorizontalProvider
import com.example.sadas.brvah.provider.MediaStaggeredProvider
import com.example.sadas.brvah.provider.NovelMediaStaggeredProvider
import com.example.sadas.brvah.provider.VideoMediaHorizontalProvider
import com.example.sadas.brvah.provider.VideoMediaStaggeredProvider
import com.example.sadas.databinding.FragmentHistoryBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.store.ifFetchShortVideoEnableState
import com.example.sadas.ui.splash.SplashActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class HistoryFragment : BaseVmFragment<HistoryViewModel, FragmentHistoryBinding>() {

	companion object {
		private const val HISTORY_TYPE_KEY = "history_type_key"

		/**
		 * The type goes into arguments so it survives fragment recreation; for example
		 * newInstance(3) later yields page id "dramaHistoryPage".
		 */
		fun newInstance(historyType: Int): HistoryFragment {
			return HistoryFragment().apply {
				this.arguments = Bundle().also {
					it.putInt(HISTORY_TYPE_KEY, historyType)
				}
			}
		}
	}

	override fun layoutRes(): Int = R.layout.fragment_history

	override fun viewModelClass(): Class<HistoryViewModel> = HistoryViewModel::class.java

	override fun initView() {
		// Null arguments give 1, but an existing Bundle without the key gives Bundle's default 0.
		mViewModel.type = arguments?.getInt(HISTORY_TYPE_KEY) ?: 1

		// Only 1 to 5 have their own ids; 0 from a missing key, null arguments and any other value
		// all fall to the novel history id.
		PAGE_ID =
			when (arguments?.getInt(HISTORY_TYPE_KEY)) {
				1 -> "albumCollectPage"
				2 -> "albumHistoryPage"
				3 -> "dramaHistoryPage"
				4 -> "albumPurchasedPage"
				5 -> "dramaPurchasedPage"
				else -> "novelHistoryPage"
			}

		PAGE_NAME =
			when (arguments?.getInt(HISTORY_TYPE_KEY)) {
				1 -> "收藏"
				2 -> "历史记录有声书"
				3 -> "历史记录短剧"
				4 -> "已购有声书"
				5 -> "已购短剧"
				else -> "历史记录-小说"
			}

		// PAGE_ID must already be set here, because providers get it as a constructor argument.
		// Each click lambda builds fromEventId as instanceName_position, so an item at position 3
		// gives "<instanceName>_3".
		adapter = RecommendListAdapter(
			arrayListOf(
				NovelMediaStaggeredProvider({ data, reportData ->
					ReadActivity.startActivity(
						this@HistoryFragment.context,
						data.id,
						fromPageId = PAGE_ID,
						fromEventId = "${reportData.instanceName}_${reportData.position}",
						fromAudioId = data.id
					)
				}, PAGE_ID, radius = 14f, isHistoryPage = true),

				MediaStaggeredProvider({ data, reportData ->
					if (arguments?.getInt(HISTORY_TYPE_KEY) == 4) {
						// Type 4 opens the audiobook detail screen instead of starting playback.
						AudioBookDetailActivity.startActivity(
							this@HistoryFragment.context,
							data.id,
							PAGE_ID,
							"${reportData.instanceName}_${reportData.position}",
							data.id
						)
					} else {
						PlayActivity.startActivity(
							this@HistoryFragment.context,
							data.id,
							null,
							fromPageId = PAGE_ID,
							fromEventId = "${reportData.instanceName}_${reportData.position}",
							fromAudioId = data.id
						)
					}

				}, PAGE_ID, radius = 14f, isHistoryPage = true),

				MediaFullHorizontalProvider({ data, reportData ->
					if (arguments?.getInt(HISTORY_TYPE_KEY) == 4) {
						// Same type 4 rule as the staggered provider, so both layouts open the
						// same screen for the same type.
						AudioBookDetailActivity.startActivity(
							context = this@HistoryFragment.context,
							mediaId = data.id,
							fromPageId = PAGE_ID,
							fromEventId = "${reportData.instanceName}_${reportData.position}",
							fromAudioId = data.id
						)
					} else {
						PlayActivity.startActivity(
							this@HistoryFragment.context,
							data.id,
							null,
							fromPageId = PAGE_ID,
							fromEventId = "${reportData.instanceName}_${reportData.position}",
							fromAudioId = data.id
						)
					}

				}, PAGE_ID, radius = 10f),


				VideoMediaStaggeredProvider(PAGE_ID, { data, reportData ->
					ShortVideoDetailActivity.startActivity(
						context,
						videoId = data.id,
						fromSubEpisodeVideoId = data.playRecordSubEpisodeVideoId,
						fromSubEpisodeVideoProgress = data.playRecordProgress ?: 0L,
						continuePlayFromSubEpisodeVideo = true,
						fromPageId = PAGE_ID,
						fromEventId = "${reportData.instanceName}_${reportData.position}",
						fromVideoId = data.id,
					)
				}, isHistoryPage = true),

				VideoMediaHorizontalProvider(PAGE_ID, radius = 10f, { data, reportData ->
					ShortVideoDetailActivity.startActivity(
						context,
						videoId = data.id,
						fromSubEpisodeVideoId = data.playRecordSubEpisodeVideoId,
						fromSubEpisodeVideoProgress = data.playRecordProgress ?: 0L,
						continuePlayFromSubEpisodeVideo = true,
						fromPageId = PAGE_ID,
						fromEventId = "${reportData.instanceName}_${reportData.position}",
						fromVideoId = data.id,
					)
				}),


				)
		).apply {
			// Load-more, first-page and refresh requests pass type 0 when there are no arguments,
			// while the type was set to 1.
			onLoadMoreListener = {
				mViewModel.fetchHistoryMorePageDataList(
					arguments?.getInt(
						HISTORY_TYPE_KEY,
						0
					) ?: 0
				)
			}
		}
		binding.let {
			it.rvHistoryList.adapter = adapter
			it.rvHistoryList.addItemDecoration(StaggeredItemAverageSpaceDecoration())
		}
	}

	/**
	 * Assigned only in initView, so observers that call setList or addData need initView to have
	 * run first, or Kotlin throws on access.
	 */
	lateinit var adapter: RecommendListAdapter

	/**
	 * 是否需要刷新界面
	 */
	private var isNeedRefresh = false

	/**
	 * Unlike autoRefreshAnimationOnly below, this also fires the listener from initListener, so it
	 * reloads the first page with the flag true.
	 */
	fun refresh() {
		binding.srlHistoryRefreshLayout.autoRefresh()
	}

	override fun initData() {
		// The flag is false here and true from pull-to-refresh, so the view model can tell an
		// initial load from a user refresh.
		mViewModel.fetchHistoryFirstPageData(arguments?.getInt(HISTORY_TYPE_KEY, 0) ?: 0, false)
	}

	override fun initListener() {
		binding.srlHistoryRefreshLayout.setOnRefreshListener {
			mViewModel.fetchHistoryFirstPageData(
				arguments?.getInt(
					HISTORY_TYPE_KEY,
					0
				) ?: 0, true
			)
		}
	}

	override fun initObserver() {
		mViewModel.historyFirstPageData.observe(this) {
			if (it != null) {
				// When the short-video state flag is off, every activity is finished and splash
				// restarts, and the list is left unchanged; null data skips this check.
				if (!ifFetchShortVideoEnableState) {
					(context as FragmentActivity).finish()
					SadaActivityManager.finishAllActivity()
					SplashActivity.startActivity(context as FragmentActivity)
					return@observe
				}
			}
			adapter.setList(it)

		}
		// Next pages are appended, not swapped in, so the list keeps earlier pages.
		mViewModel.historyMorePageData.observe(this) {
			adapter.addData(it)
		}
		// True only plays the animation so no second fetch starts, and false stops the spinner.
		mViewModel.refreshStatus.observe(this) {
			binding.srlHistoryRefreshLayout.let { refreshLayout ->
				if (it) {
					//自动刷新动画但无回调
					refreshLayout.autoRefreshAnimationOnly()
				} else {
					refreshLayout.finishRefresh()
				}
			}
		}
		mViewModel.loadMoreStatus.observe(this) {
			adapter.setLoadMoreStatus(it)
		}

		// Only EMPTY_NEED_GOTO_HOME is handled here, and it turns pull-to-refresh back on.
		mViewModel.loadContentStatus.observe(this) {
			// 空数据导航
			if (it == LoadContentStatus.EMPTY_NEED_GOTO_HOME) {
				this.onPageLoadSuccess()
			}
		}

		// Any login change, whatever its value, reloads the first page right away.
		LiveEventBus.get("user_login_state_changed", Boolean::class.javaObjectType).observe(this) {
			this.initData()
		}

		// 刷新历史和收藏数据
		LiveEventBus.get("history_shelf_refresh", Int::class.javaObjectType).observe(this) {
			// Only 2, 3 and 6 set the flag, and the reload waits for the next onResume; other
			// values are ignored.
			when (it) {
				2, 3, 6 -> {
					isNeedRefresh = true
				}
			}
		}
	}

	override fun initPageState() {
		this.providePageStateContainer() ?: return
		// The empty-state text depends on the type: 1 uses the collect text, 4 and 5 the buy text,
		// all others the find text. The retry click calls initData.
		loadSirService = (

			getLoadSir(
				getStringCompat(
					context,
					when (arguments?.getInt(HISTORY_TYPE_KEY, 0) ?: 0) {
						1 -> R.string.goto_home_collect_text
						4 -> R.string.goto_home_buy_text
						5 -> R.string.goto_home_buy_text
						else -> R.string.goto_home_find_text
					}
				)
			).register(
				this.providePageStateContainer()		// 指定需要包装的对象
			) {
				this.pageStateErrorRetryAction()
			}

		)

	}

	override fun providePageStateContainer(): View = binding.rvHistoryList

	override fun pageStateErrorRetryAction() {
		this.initData()
	}

	override fun onPageLoadSuccess() {
		binding.srlHistoryRefreshLayout.setEnableRefresh(true)
	}


	/**
	 * Both stay empty until initView runs, yet onResume and onPause report them.
	 */
	private var PAGE_ID = ""
	private var PAGE_NAME = ""


	override fun onResume() {
		super.onResume()
		// Paired with onPageEnd in onPause so each visible period is measured.
		ReportDataHelper.onPageStart(PAGE_ID)
		if (isNeedRefresh) {
			// Cleared before loading, so several bus events while hidden lead to a single reload.
			isNeedRefresh = false
			initData()
		}
	}


	override fun getViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): FragmentHistoryBinding {
		return FragmentHistoryBinding.inflate(inflater, container, false)
	}

	override fun onPause() {
		super.onPause()
		// The visit event sends pageInTime and the current time in milliseconds as strings, and
		// the source page is always "mainPage".
		ReportDataHelper.onPageEnd(PAGE_ID)
		//页面访问事件上报
		ReportDataHelper.reportEvent(
			"eventPageVisit",
			PageLeaveReportData(
				pageId = PAGE_ID,
				pageName = PAGE_NAME,
				inTime = pageInTime.toString(),
				outTime = System.currentTimeMillis().toString(),
				fromPageId = "mainPage",
				"0",
				"0",
				"0"
			)
		)
	}


}
