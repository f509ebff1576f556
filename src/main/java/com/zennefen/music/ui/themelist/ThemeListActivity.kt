/*
 * Shows a horizontal strip of music themes above an embedded PlayListFragment that plays the songs
 * of the selected theme. Theme pages come from PlayViewModel.queryTopic and arrive through
 * topicListData: page 1 replaces the strip and later pages are appended when the user scrolls to
 * the end. The selected theme is held in themeId, which both draws the highlighted item and
 * decides whether queryTopMusicByThemeId switches the fragment's data or loads more of it.
 * setupViews must run before the observer fires, because the fragment reference and the adapter
 * are created there.
 */
package com.zennefen.music.ui.themelist

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennefen.music.R
import com.zennefen.music.base.BaseGlobeActivity
import com.zennefen.music.databinding.ActivityThemeListLayoutBinding
import com.zennefen.music.databinding.ItemThemeListTitleLayoutBinding
import com.zennefen.music.ui.playlist.PlayListFragment
import com.zennefen.music.ui.playlist.PlayViewModel
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.net.bean.MusicThemeListData
import com.lanbetix.common.zennefen.net.bean.TopicItemData
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 音乐专辑列表页面
 */
class ThemeListActivity : BaseGlobeActivity<ActivityThemeListLayoutBinding, PlayViewModel>() {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            musicThemeListData: MusicThemeListData? = null,
            title: String?,
            from: String,
        ) {
            // The extra keys here must match the ones setupViews reads back; title and
            // musicThemeListData may be null, and a null title leaves the layout's own title text
            // in place.
            val intent = Intent(context, ThemeListActivity::class.java)
                .putExtra("musicThemeListData", musicThemeListData)
                .putExtra("title", title)
                .putExtra("from", from)
            context.startActivity(intent)
        }
    }

    /**
     * Theme passed in by start; null when the page is opened without a preselected theme.
     */
    private var entity: MusicThemeListData? = null


    /**
     * Id of the highlighted theme; null and empty both count as no selection in the observer,
     * which then selects the first record of page 1.
     */
    internal var themeId: String? = ""
    /**
     * Next page for queryTopic: 1 replaces the list, any higher value appends; it is raised before
     * the request is sent.
     */
    private var titlePage: Int = 1
    /**
     * Cleared once a page returns no records, after which reaching the end of the strip requests
     * nothing more.
     */
    private var isLoadMore: Boolean = true
    override fun getViewBinding(): ActivityThemeListLayoutBinding {
        return ActivityThemeListLayoutBinding.inflate(layoutInflater)
    }

    override fun getGlobeView(): View {
        return binding.consRoot
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(binding.consTitle, true)
    }
    override var currentPage: String = "themeSongPage"

    override fun setupViews() {
        super.setupViews()
        entity = intent.getParcelableExtra("musicThemeListData")
        fromPage = intent.getStringExtra("from") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        if (title.isNotEmpty()) {
            binding.mtTitle.text = title
        }
        // Set before the adapter is bound, so the item matching the passed-in theme is drawn
        // selected on first bind.
        themeId = entity?.id

        // 添加 PlayListFragment
        val fragment = PlayListFragment.newInstance(
            fromPage,
            PlayEntityData().apply {
                songType = 11
                cover = entity?.bg_img
                name = entity?.name
                total = entity?.count ?: 0
                extra = entity?.id
                linkContent = entity?.zh_name
            })
        // The reference is kept so queryTopMusicByThemeId can later switch or extend the
        // fragment's song list.
        switchContent(R.id.frame_content, null, fragment, "playListFragment")
        playListFragment = fragment
        binding.themeRecycle.setup {
            addType<TopicItemData>(R.layout.item_theme_list_title_layout)
            onBind {
                val binding = getBinding<ItemThemeListTitleLayoutBinding>()
                val model = getModel<TopicItemData>()
                binding.mtName.text = model.name
                // Selection is derived from themeId on every bind rather than stored per item, so
                // rebinding an item is enough to refresh its highlight.
                val isIdEquals = model.id == themeId
                binding.mtName.isSelected = isIdEquals
                if (isIdEquals) {
                    // 手动设置当前item为选中状态(第一次进入时不会触发选择回调)
                    setChecked(modelPosition, true)
                }
                binding.mtName.setDebouncedClickListener {
                    binding.mtName.run {
                        // Clicking the already selected theme does nothing; otherwise
                        // queryTopMusicByThemeId updates themeId before setChecked unchecks the
                        // old item, so that item's rebind no longer matches and loses its
                        // highlight.
                        if (!isSelected) {
                            isSelected = true
                            // 请求主推歌曲列表
                            queryTopMusicByThemeId(model.id, model.zh_name)
                            setChecked(modelPosition, true)
                            this@ThemeListActivity.binding.themeRecycle.smoothScrollToPosition(
                                modelPosition
                            )
                        }
                    }
                }
            }
            // In single mode, checking one item unchecks the previous one; only that unchecked
            // item is rebound, so its isSelected is recomputed from the new themeId.
            onChecked { position, isChecked, _ ->
                if (!isChecked) {
                    // Posting defers the notify, because setChecked can be called from inside
                    // onBind while RecyclerView is laying out, where adapter change notifications
                    // are rejected.
                    this@ThemeListActivity.binding.themeRecycle.post {
                        this@ThemeListActivity.binding.themeRecycle.bindingAdapter.notifyItemChanged(position)
                    }
                }
            }
            singleMode = true
        }

        val snapHelper = PagerSnapHelper()

    }

    override fun setupData() {
        super.setupData()
        // Starts at page 1, so the first response replaces the strip instead of appending to it.
        viewModel.queryTopic(titlePage)
    }

    private fun smoothScrollToThemeId(themeId: String?) {
        // Every model is cast to TopicItemData, and the strip jumps without animation to each item
        // whose id matches; with no match it does not move.
        binding.themeRecycle.mutable.forEachIndexed { index: Int, item: Any ->
            if ((item as TopicItemData).id == themeId) {
                Timber.d("循环一次  index=$index ")
                binding.themeRecycle.scrollToPosition(index)
            }
        }
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        viewModel.topicListData.observe(this) {
            // 使用更新方法, 清空或者添加数据
            if (titlePage == 1) {
                binding.themeRecycle.setModels(it?.records)
                // 初始化时选中第一项并更新主推歌曲列表
                if (themeId.isNullOrEmpty() && it != null) {
                    if (!it.records.isNullOrEmpty() && it.records!!.size > 0) {
                        val firstThemeId = it.records!![0].id
                        queryTopMusicByThemeId(firstThemeId, it.records!![0].zh_name)
                    }
                }
                smoothScrollToThemeId(themeId)
            } else {
                binding.themeRecycle.addModels(it?.records)
            }
            if (it?.records.isNullOrEmpty()) {
                isLoadMore = false
            }
            // The guide is requested on every page that has at least two records, including
            // appended pages.
            if ((it?.records?.size ?: 0) > 1) {
                showGuideUI()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        binding.imgBack.setDebouncedClickListener {
            finish()
        }
        binding.themeRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val lastItemPosition = layoutManager?.findLastVisibleItemPosition()
                    val totalItemCount = layoutManager?.itemCount

                    if (lastItemPosition != null && totalItemCount != null) {
                        // 判断是否滚动到最后一个item
                        if (lastItemPosition == totalItemCount - 1 && isLoadMore) {
                            titlePage++
                            viewModel.queryTopic(titlePage)
                        }
                    }
                }
            }
        })
    }

    // 主推歌曲fragment
    private var playListFragment: PlayListFragment? = null

    /**
     * 请求主推歌曲列表
     */
    internal fun queryTopMusicByThemeId(themeId: String?, linkContent: String?) {
        // A null id is ignored; a new id replaces the fragment's data, while the current id asks
        // the fragment to load more of the same theme.
        themeId?.let {
            if (this.themeId != it) {
                this.themeId = it
                playListFragment?.switchData(it, linkContent)
            } else {
                playListFragment?.loadMoreData()
            }
        }
    }



    /**
     * Kept so that both the guide's click handler and the delayed timer can remove the same guide.
     */
    internal var guideThemeTitle: Controller? = null
    private fun showGuideUI() {
        // Waits for a layout pass so themeRecycle has its real height before the offset below is
        // computed.
        binding.themeRecycle.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val builder = NewbieGuide.with(this@ThemeListActivity)
                    .setLabel("guideThemeTitleLabel")
                guideThemeTitle = builder.addGuidePage(
                    GuidePage.newInstance().addHighLight(
                        binding.themeRecycle,
                        object :
                            RelativeGuide(
                                R.layout.guide_theme_title_layout,//引导页布局
                                Gravity.BOTTOM,
                            ) {
                            override fun offsetMargin(
                                marginInfo: MarginInfo?,
                                viewGroup: ViewGroup?,
                                view: View?,
                            ) {
                                if (marginInfo != null) {
                                    // Shifts the guide up by a height scaled from the list height,
                                    // for example a 330 px list gives (330 / 33 * 43) = 430 px.
                                    val itemHeight:Int = (binding.themeRecycle.height/33f * 43).toInt()
                                    marginInfo.topMargin -= itemHeight
                                }
                                view?.setDebouncedClickListener {
                                    guideThemeTitle?.remove()
                                }
                            }
                        })
                        .setOnLayoutInflatedListener { _, _ ->
                        }
                )
                    .setShowCounts(1)
                    .build()
                guideThemeTitle?.show()
                // The guide removes itself after 3000 ms; the removal is switched to the main
                // thread because it changes views.
                viewModel.viewModelScope.launch(Dispatchers.Default){
                    delay(3000)
                    withContext(Dispatchers.Main){
                        guideThemeTitle?.remove()
                    }
                }
                //移除此监听器,防止发生回调
                binding.themeRecycle.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        });
    }

    override fun onMusicProgressChange(currentProgressMs: Long, totalDurationMs: Long) {

    }

    /**
     * Supplies the PlayViewModel that provides queryTopic and topicListData.
     */
    override fun getViewModelClass(): Class<PlayViewModel> {
        return PlayViewModel::class.java
    }

}
