/*
 * Bottom-sheet dialog that lists an audio book's episodes one page at a time and shows a
 * selectable grid of episode-number ranges above them. The ViewModel is filled from the fragment
 * arguments in initData. Its LiveData drive the episode adapter (replace, append or prepend by map
 * key) and the range adapter. Play-state changes arrive from PlayManager and LiveEventBus; they
 * move the "playing" mark between rows, refresh saved progress from Room, and pause or run the
 * Lottie animations. Sorting, pull-to-refresh, load-more and picking a range all go back through
 * mViewModel.loadPageData.
 */
package com.example.sadas.a_audio_book.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.viewmodel.AudioBookChapterListViewModel
import com.example.sadas.a_novel.apidata.SubsectionData
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.DialogAudioBookChapterListBinding
import com.example.sadas.databinding.ItemSubEpisodeIndexBinding
import com.example.sadas.databinding.ItemSubEpisodeSubsectionListBinding
import com.example.sadas.entity.MediaSubEpisodeIndexInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.isCharge
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.ext.singleClick
import com.example.sadas.room.SadaDatabase
import com.example.sadas.store.userId
import com.example.sadas.utils.MillisecondCalculator
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Both adapters are created in initView, so every observer and listener below runs only after
 * initView has run.
 */
class AudioBookChapterListDialog :
    BaseVmDialogFragment<AudioBookChapterListViewModel, DialogAudioBookChapterListBinding>() {

    private lateinit var adapter:
            SimpleBaseBindingAdapter<ItemSubEpisodeIndexBinding, MediaSubEpisodeIndexInfo>
    /**
     * Receives the clicked episode's id, its albumSubsetNameCn and its adapter position.
     */
    var onSubEpisodeClickListener: ((String, String, Int) -> Unit)? = null
    private lateinit var subsectionAdapter:
            BaseBindingAdapter<ItemSubEpisodeSubsectionListBinding, SubsectionData>
    /**
     * The sortNum of the first fully visible episode row. The range adapter uses it to highlight
     * the range being viewed. It starts at 1 until setCurFirstShowDataIndex runs.
     */
    var curFirstShowDataIndex = 1
    /**
     * One calculator is shared by every row bind. Each use sets millisecond and reads the texts
     * straight away, so no value carries over between uses.
     */
    val millisecondCalculator = MillisecondCalculator(false)
    private var isFirst = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window animation and bottom gravity are set here, before the content is inflated, so
        // the first show already slides up from the bottom.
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
    ): DialogAudioBookChapterListBinding {
        return DialogAudioBookChapterListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        adapter = object : SimpleBaseBindingAdapter<
                ItemSubEpisodeIndexBinding, MediaSubEpisodeIndexInfo>(data = ArrayList()) {

            private val playingColor: Int
            private val normalNameColor: Int
            private val normalColor: Int

            // The colours are resolved once, when the adapter is built, not on every bind.
            init {
                playingColor =
                    SadaActivityManager.topActivity.getColorCompat(R.color.text_color_seven)
                normalColor =
                    SadaActivityManager.topActivity.getColorCompat(R.color.text_color_eight)
                normalNameColor =
                    SadaActivityManager.topActivity.getColorCompat(R.color.text_color_five)
            }

            override fun convertPlus(
                binding: ItemSubEpisodeIndexBinding,
                item: MediaSubEpisodeIndexInfo
            ) {
                // Every view's colour or icon is chosen on each bind from inPlayed. Recycled rows
                // therefore never keep the styling of the row that was playing.
                binding.tvSubEpisodeDuration.setTextColor(
                    if (item.inPlayed) playingColor
                    else normalColor
                )
                // The duration is formatted as hour:minute:second from the millisecond count.
                binding.tvSubEpisodeDuration.text =
                    millisecondCalculator.apply {
                        millisecond = item.duration
                    }.run {
                        "$hourText:$minuteText:$secondText"
                    }

                binding.tvSubEpisodeName.setTextColor(
                    if (item.inPlayed) playingColor
                    else normalNameColor
                )
                binding.tvSubEpisodeName.text = item.name

                binding.tvTitleSplit.setTextColor(
                    if (item.inPlayed) playingColor
                    else normalNameColor
                )
                binding.tvSubEpisodeIndex.setTextColor(
                    if (item.inPlayed) playingColor
                    else normalNameColor
                )
                binding.tvSubEpisodeIndex.text =
                    String.format(getString(R.string.sub_episode_index_text), item.sortNum.toString())


                binding.ivSubEpisodePlayCount.setImageResource(
                    if (item.inPlayed) R.drawable.ic_play_count_orange
                    else R.drawable.ic_play_count_gray
                )

                binding.viewSubEpisodePlayCountDivider.setBackgroundColor(
                    if (item.inPlayed) playingColor
                    else normalColor
                )
                binding.tvSubEpisodePlayCount.setTextColor(
                    if (item.inPlayed) playingColor
                    else normalColor
                )
                binding.tvSubEpisodePlayCount.text = item.playCount


                // The Lottie view is visible only on the playing row. There, pauseState picks
                // between a frozen and a running animation.
                binding.lavSubEpisodePlaying.isGone = !item.inPlayed
                if (binding.lavSubEpisodePlaying.isVisible) {
                    if (item.pauseState) {
                        binding.lavSubEpisodePlaying.pauseAnimation()
                    } else {
                        binding.lavSubEpisodePlaying.playAnimation()
                    }
                }


                // 商品处于 lock 状态 才显示
                binding.ivSubEpisodeBoughtState.isGone =
                    item.inPlayed || !item.viewMode.isCharge

                binding.ivSubEpisodeBoughtState.setImageResource(
                    if (item.bought) R.drawable.ic_checked
                    else R.drawable.ic_money
                )

                // 播放进度
                binding.tvSubEpisodePlayedInfo.isGone =
                    item.inPlayed ||
                            !item.alreadyPlayTime.let { it > 0L || item.playCompleteOnce }

                // A full play-through takes priority over the time. Otherwise, 1000 ms or less
                // (for example 800 or exactly 1000) shows the below-one-second text, and 5000
                // shows the formatted time.
                binding.tvSubEpisodePlayedInfo.text =
                    if (item.playCompleteOnce) {
                        context.getStringCompat(R.string.already_play_complete_once_text)
                    } else {
                        when {
                            item.alreadyPlayTime <= 1000L -> {
                                context.getStringCompat(R.string.below_one_second_text)
                            }

                            else -> {
                                String.format(
                                    context.getStringCompat(R.string.already_play_time_text),
                                    millisecondCalculator.apply {
                                        millisecond = item.alreadyPlayTime
                                    }.run {
                                        "$hourText:$minuteText:$secondText"
                                    }
                                )
                            }
                        }
                    }
            }
        }

        // Load-more asks the ViewModel for type 1. The observer appends entries keyed 1 to the end
        // of the list.
        adapter.onLoadMoreListener = { mViewModel.loadPageData(1) }
        binding.rvMediaSubEpisodeIndexList.adapter = adapter
        // The listener reads from adapter.data at click time, so the values match the list
        // currently shown.
        adapter.setOnItemClickListener { _, _, position ->
            onSubEpisodeClickListener?.invoke(
                adapter.data[position].id,
                adapter.data[position].albumSubsetNameCn,
                position
            )
        }


        initSubsectionAdapter()
    }

    private fun initSubsectionAdapter() {
        // The range cells share one fixed highlight colour. Selected and unselected cells differ
        // only in the visibility of ivBg and in text colour.
        val bgColor = Color.parseColor("#FDECED")
        val norTextColor = context.getColorCompat(R.color.c_a3a3a3)
        val selTextColor = context.getColorCompat(R.color.text_color_seven)
        subsectionAdapter = object :
            BaseBindingAdapter<ItemSubEpisodeSubsectionListBinding, SubsectionData>(ArrayList()) {

            override fun convertPlus(
                itemBinding: ItemSubEpisodeSubsectionListBinding,
                item: SubsectionData
            ) {

                (itemBinding.ivBg.background as? GradientDrawable)?.apply {
                    // mutate() gives this cell its own drawable state, so setColor does not change
                    // other views that share the same background.
                    mutate()
                    setColor(bgColor)
                }

                itemBinding.tvSubsection.text = "${item.start}-${item.end}"

                // The playing episode's index falls back to 1 when nothing is playing.
                val index =
                    PlayManager.currentPlayMediaSubEpisodeInfo.value?.index ?: 1

                itemBinding.lavPlayingMask.apply {
                    // 当前播放的 条目所在的分组 动画
                    isGone = !(index in item.start..item.end ||
                            index in item.end..item.start)


                    if (isVisible) {
                        PlayManager.playState.value.apply {
                            // A playState of null or of anything other than 0 counts as paused.
                            // Only 0 runs the animation, the same rule the playState observer uses
                            // for pauseState.
                            if (this == null || this != 0) {
                                itemBinding.lavPlayingMask.pauseAnimation()
                            } else {
                                itemBinding.lavPlayingMask.playAnimation()
                            }
                        }
                    }
                }

                // 是否是当前页 左上角显示的 非当前显示 设置成 4
                val isNotOnTopView = !(curFirstShowDataIndex in item.start..item.end ||
                        curFirstShowDataIndex in item.end..item.start)
                // Invisible rather than gone, so cells keep their size whether or not they are
                // highlighted.
                itemBinding.ivBg.isInvisible = isNotOnTopView

                itemBinding.tvSubsection.setTextColor(
                    if (isNotOnTopView) norTextColor
                    else selTextColor
                )

                // Picking another range sets the ViewModel's page and reloads with type 0, which
                // replaces the list. Picking the current range only closes the grid, because the
                // arrow click toggles rvSubsection back to hidden.
                itemBinding.cslContainer.singleClick {
                    if (isNotOnTopView) {
                        mViewModel.currentPageIndex = item.pageNo
                        mViewModel.loadPageData(0)
                    }
                    binding.ivArrow.performClick()
                }
            }
        }
        binding.rvSubsection.adapter = subsectionAdapter
    }

    /**
     * Bundle.getString with a default returns that default for a missing key, so these early
     * returns happen only when there are no arguments at all. In that case mainVip is not set and
     * getEpisodeSubsection is not called.
     */
    override fun initData() {
        mViewModel.apply {
            mediaId = arguments?.getString(MEDIA_ID_KEY, "") ?: return
            albumName = arguments?.getString("albumName", "") ?: return
            albumNameCn = arguments?.getString("albumNameCn", "") ?: return
            posterUrl = arguments?.getString("posterUrl", "") ?: return
            albumDesc = arguments?.getString("albumDesc", "") ?: return
            // getEpisodeSubsection is called only after every field above has been assigned.
            arguments?.apply {
                mainVip = getBoolean("mainVip", false)
                getEpisodeSubsection()
            }
        }
    }

    override fun initObserver() {
        // The load-more footer state follows the ViewModel's load-more status.
        mViewModel.loadMoreStatus.observe(this) {
            adapter.setLoadMoreStatus(it)
        }


        mViewModel.subsectionListData.observe(this) {
            subsectionAdapter.setList(it)
        }

        // finishRefresh stops any running pull animation before refresh is enabled or disabled, so
        // the spinner never stays stuck when refresh gets turned off.
        mViewModel.refreshEnable.observe(this) {
            binding.srlSubEpisode.finishRefresh()
            binding.srlSubEpisode.setEnableRefresh(it)
        }

        // Each map key tells how to apply its list: 0 replaces, 1 appends and -1 prepends. Only a
        // replace updates the total count.
        mViewModel.pageDataWithType.observe(this) {
            it.forEach { entry ->
                when (entry.key) {
                    0 -> {
                        adapter.setList(entry.value)
                        // Only the first full load jumps to the playing episode. Later replaces,
                        // caused by sorting or picking a range, start at the top.
                        if (isFirst) {
                            scrollToSelection(entry.value)
                            isFirst = false
                        } else {
                            binding.rvMediaSubEpisodeIndexList.scrollToPosition(0)
                        }
                        binding.tvTotalNum.text = String.format(
                            context.getStringCompat(R.string.total_episode),
                            mViewModel.dataTotal
                        )
                    }

                    1 -> {
                        adapter.addData(entry.value)
                    }

                    // 下拉刷新
                    -1 -> {
                        adapter.addData(0, entry.value)
                    }
                }
            }
        }


        // The event carries the episode id that is starting to play. The old playing row is
        // cleared and its progress is reloaded from the Room record for this media id, episode id
        // and user, then the new row is marked.
        LiveEventBus.get("switch_media_to_play", String::class.java).observe(this) {
            adapter.data.firstOrNull { episode ->
                episode.inPlayed
            }?.apply {
                inPlayed = false
                // With no stored record, the previous playCompleteOnce and alreadyPlayTime values
                // are left as they were.
                SadaDatabase.getInstance()
                    .mediaPlayRecordDao()
                    .getMediaPlayRecord(
                        arguments?.getString(MEDIA_ID_KEY, "") ?: "",
                        id,
                        userId
                    )?.let {
                        playCompleteOnce = it.playCompleteOnce
                        alreadyPlayTime = it.playProgressTime
                    }
                adapter.notifyItemChanged(adapter.data.indexOf(this))
            }

            // If the new id is not on the loaded page, no row is marked.
            adapter.data.firstOrNull { episode ->
                episode.id == it
            }?.apply {
                inPlayed = true
                adapter.notifyItemChanged(adapter.data.indexOf(this))
            }
        }

        // When the buy VIP or buy episode dialog is requested, this dialog closes.
        LiveEventBus.get("open_buy_vip_or_sub_episode_media_dialog", Boolean::class.java).observe(this) {
            dismiss()
        }

        // Only the playing row on the loaded page gets the new pauseState. The range grid is
        // redrawn so its mask animation follows the same state.
        PlayManager.playState.observe(this) {
            adapter.data.firstOrNull { episode ->
                episode.inPlayed
            }?.apply {
                // Null or non-zero is treated as paused, so a missing state shows a frozen
                // animation.
                pauseState = it == null || it != 0
                adapter.notifyItemChanged(adapter.data.indexOf(this))
                subsectionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Every inPlayed row is scrolled to in turn, so if there are several, the last one wins. With
     * none, the list stays at its current position.
     */
    private fun scrollToSelection(list: List<MediaSubEpisodeIndexInfo>) {
        list.forEachIndexed { index, mediaSubEpisodeIndexInfo ->
            if (mediaSubEpisodeIndexInfo.inPlayed) {
                (binding.rvMediaSubEpisodeIndexList.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    override fun initListener() {

        // The icon and the label both toggle sorting. The selected state of ivSortType is the
        // single flag both read from.
        listOf(binding.ivSortType, binding.tvSortType)
            .forEach {
                it.singleClick { _ ->
                    binding.ivSortType.run {
                        isSelected = !isSelected
                    }
                    binding.tvSortType.setText(
                        if (binding.ivSortType.isSelected) R.string.sort_desc_text
                        else R.string.sort_asc_text
                    )
                    // Selected means descending (sortType 2); unselected means ascending (sortType
                    // 1).
                    mViewModel.sortType =
                        if (binding.ivSortType.isSelected) 2
                        else 1
                    // A new sort order restarts at page 1. It also rebuilds the range list with
                    // the new direction and replaces the episode list.
                    mViewModel.currentPageIndex = 1
                    mViewModel.getEpisodeSubsection(true)
                    mViewModel.loadPageData(0)
                    // Only the view that was clicked is disabled here. onPageLoadSuccess enables
                    // both again after the reload.
                    it.isEnabled = false
                }
            }


        listOf(binding.ivArrow, binding.tvTotalNum)
            .forEach {
                it.singleClick {
                    // The range grid and the sort controls take turns. Opening the grid hides the
                    // sort controls, and closing it restores them.
                    binding.rvSubsection.run {
                        isVisible = !isVisible
                    }
                    if (binding.rvSubsection.isVisible) {
                        listOf(binding.ivSortType, binding.tvSortType)
                            .forEach { v ->
                                v.isInvisible = true
                            }
                        // The highlighted range is worked out again each time the grid opens, so
                        // it matches the list's current scroll position.
                        setCurFirstShowDataIndex()
                        binding.ivArrow.rotation = 180f
                    } else {
                        listOf(binding.ivSortType, binding.tvSortType)
                            .forEach { v ->
                                v.isVisible = true
                            }
                        binding.ivArrow.rotation = 0f
                    }
                }
            }


        // Pull-to-refresh asks for type -1, and the observer prepends those entries above the
        // current list.
        binding.srlSubEpisode.setOnRefreshListener {
            mViewModel.loadPageData(-1)
        }
    }

    private fun setCurFirstShowDataIndex() {
        (binding.rvMediaSubEpisodeIndexList.layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it >= 0 }
            ?.let {
                // When no row is fully visible the position is -1, so the current range is left
                // as it was.
                curFirstShowDataIndex = adapter.getItem(it).sortNum
                subsectionAdapter.notifyDataSetChanged()
            }
    }

    override fun providePageStateContainer(): View {
        // The ViewModel's load and empty states are drawn over the episode list.
        return binding.rvMediaSubEpisodeIndexList
    }

    override fun onPageLoadSuccess() {
        listOf(binding.ivSortType, binding.tvSortType)
            .forEach {
                it.isEnabled = true
            }
    }

    override fun onStart() {
        super.onStart()
        // The height is 78% of the top activity's screen height. With no activity, 1920 is used,
        // so 1920 × 0.78 = 1497.6, stored as 1497.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ((SadaActivityManager.topActivity?.getScreenHeight() ?: 1920) * 0.78).toInt()
        )
    }

    override fun onStop() {
        super.onStop()
        // Clearing the animation on stop keeps the window from sliding in again when it reappears.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        // The slide animation comes back 500 ms after resume, so a later dismiss still slides
        // down.
        view?.postDelayed({
            dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)
        }, 500)
    }

    fun show(manager: FragmentManager) {
        // A fixed tag is used, so the fragment manager knows the dialog by this name.
        super.show(manager, "MediaSubEpisodeListDialogFragment")
    }

    companion object {
        private const val MEDIA_ID_KEY = "media_id_key"
        /**
         * The Bundle keys written here must match those read in initData. MEDIA_ID_KEY is also
         * read again when progress is reloaded.
         */
        fun newInstance(
            mediaId: String,
            albumName: String,
            albumNameCn: String,
            posterUrl: String,
            albumDesc: String,
            mainVip: Boolean,
        ): AudioBookChapterListDialog {
            return AudioBookChapterListDialog().apply {
                arguments = Bundle().apply {
                    putString(MEDIA_ID_KEY, mediaId)
                    putString("albumName", albumName)
                    putString("albumNameCn", albumNameCn)
                    putString("posterUrl", posterUrl)
                    putString("albumDesc", albumDesc)
                    putBoolean("mainVip", mainVip)
                }
            }
        }
    }

    /**
     * Layout resource used by the base class; getViewBinding inflates the matching binding.
     */
    override fun layoutRes(): Int = R.layout.dialog_audio_book_chapter_list

    /**
     * The base class uses this class to create mViewModel.
     */
    override fun viewModelClass(): Class<AudioBookChapterListViewModel> {
        return AudioBookChapterListViewModel::class.java
    }
}
