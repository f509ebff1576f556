/*
 * Shows paged music results for the search screen: the parent fills musicList before adding the
 * fragment and later appends pages through updateData, while load-more requests go back to the
 * parent through OnSearchResultFragmentBackListener with the current page index. Each row binds
 * its cover, tags, collect state and a play indicator read from MediaManager, and play-state or
 * collect-state events refresh rows in place. Tapping a row plays it and opens PlayerActivity, the
 * play button only plays, and the save icon toggles collection before the network call returns.
 */
package com.zennefen.music.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentResultSearchBinding
import com.zennefen.music.databinding.ItemSearchMusicResultBinding
import com.zennefen.music.ext.notifyVisibleItemChanged
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.net.GlobNetUtil
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.util.PlayUtil
import com.lanbetix.common.zennefen.base.fragment.BaseFragment
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SearchResultFragment : BaseFragment<FragmentResultSearchBinding, SearchViewModel>() {
    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    /**
     * 默认padding
     */
    private var defaultBottomPadding = 0

    /**
     * Set by SearchFragment before the fragment is added; setupData passes it to updateData as the
     * first page.
     */
    var musicList: List<MusicType> = ArrayList()
    /**
     * Parent or activity that receives load-more requests; set in onAttach.
     */
    private var fragmentListener: OnSearchResultFragmentBackListener? = null
    /**
     * Id of the view that started the last play; only R.id.rel_root also opens the player.
     */
    private var clickViewId: Int? = null
    /**
     * Query that produced these results, stamped onto a song's search_name when it is played.
     */
    var mCurSearchKeywords: String = ""
    var token: String = ""
    private var selectMusicType: MusicType? = null
    /**
     * Source page for the player and for analytics; setupViews replaces it with the FROM argument,
     * or with an empty string when there is none.
     */
    private var from = "searchPage"

    /**
     * Analytics source passed with every play started from this list; its type fields are fixed in
     * setupViews.
     */
    private val bigDataSource = BigDataSource()

    companion object {
        /**
         * @param from 来源
         */
        @JvmStatic
        fun newInstance(from: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle()
            args.putString("FROM", from)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentResultSearchBinding {
        return FragmentResultSearchBinding.inflate(inflater)
    }

    override fun setupViews() {
        super.setupViews()
        bigDataSource.songType = 6
        bigDataSource.fromType = "6"
        context?.let {
            defaultBottomPadding = DisplayUtils.dpToPx(it, 38F).toInt()
        }
        from = arguments?.getString("FROM") ?: ""
        initRecycleView()

        // Pull-to-refresh is off; reaching the end asks the listener for the page at index.
        binding.page.run {
            setEnableRefresh(false)
            onLoadMore {
                fragmentListener?.onLoadMoreListener(index)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setupData() {
        super.setupData()
        updateData(musicList)
    }

    override fun setListener() {
        super.setListener()
    }


    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // A failed search ends the load-more spinner.
        viewModel.searchFailedLiveData.observe(viewLifecycleOwner) {
            binding.page.finishLoadMore()
        }
        Bus.with<Int>("FLOAT_GLOBE_HEIGHT_CHANGED").observe(viewLifecycleOwner) {
            // The list's bottom margin follows the reported height; the params are reassigned only
            // when the value changes, which requests a new layout.
            val params = binding.page.layoutParams as FrameLayout.LayoutParams
            if (params.bottomMargin != it) {
                Timber.d("搜索结果页高度设置成功 高度是$it ")
                params.bottomMargin = it
                binding.page.layoutParams = params
            }
        }

        // Single and batch collect events from elsewhere update is_collect in this list and
        // refresh the affected rows.
        Bus.with<Pair<String, Boolean>>("COLLECT_STATE_CHANGED")
            .observe(this) {
                updateCollectState(it)
            }
        Bus.with<List<Pair<String, Boolean>>>("COLLECT_STATE_BATCH_CHANGED")
            .observe(this) {
                updateCollectState(it)
            }
    }

    fun resetList() {
        // Puts the paging index back to 1, the value later handed to onLoadMoreListener; the
        // parent calls this before a new query's first page.
        binding.page.index = 1
    }

    fun updateData(musicList: List<MusicType>) {
        // The page layout adds the records to the adapter; an empty page marks the end so no
        // further load-more fires, and any other page just ends the spinner.
        binding.page.addData(musicList, binding.recycle.bindingAdapter)
        if (musicList.isEmpty()) {
            binding.page.finishLoadMoreWithNoMoreData()
        } else {
            binding.page.finishLoadMore()
        }

    }

    fun getData(): List<MusicType>? {
        return binding.recycle.models as MutableList<MusicType>?
    }

    private fun initRecycleView() {
        binding.recycle.layoutManager = LinearLayoutManager(context)
        binding.recycle.setup {
            addType<MusicType>(R.layout.item_search_music_result)
            onBind {
                // Read once per bind, so every row compares itself against the song MediaManager
                // holds at that moment.
                val currentMusicPlayId = MediaManager.getCurrentMusic()?.videoId
                val model = getModel<MusicType>()
                val binding = getBinding<ItemSearchMusicResultBinding>()
                binding.imgHead.loadImage(
                    model.cover,
                    placeImage = R.drawable.ic_default_placeholder,
                    errorImage = R.drawable.ic_default_placeholder,
                    cornerRadius = 6F
                )
                // The tag shows when any of the three sources exists; file wins over a downloaded
                // mp4, which wins over a downloaded mp3, and both downloads use the same local
                // icon.
                val hasImgMv =
                    !model.file.isNullOrEmpty() || !model.download_file_mp4.isNullOrEmpty()
                            || !model.download_file_mp3.isNullOrEmpty()

                binding.imgMv.apply {
                    this.isVisible = hasImgMv
                    if (!model.file.isNullOrEmpty()) {
                        setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.tag_mv)
                        )
                    } else if (!model.download_file_mp4.isNullOrEmpty()) {
                        //本地
                        setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.icon_local_tag)
                        )
                    } else if (!model.download_file_mp3.isNullOrEmpty()) {
                        //本地
                        setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.icon_local_tag)
                        )
                    }
                }

                binding.brMusicName.text = model.music_name
                binding.brPersonName.text = model.author
                // Per the note in the click handler, is_collect 1 means collected, so only 1
                // selects the icon.
                binding.imgSave.isSelected = model.is_collect == 1
                PlayUtil.setVipStateImg(binding.imgCharge, model)
                //根据id比较来判断
                if (currentMusicPlayId != null) {
                    // The current song is colored and shows play, loading or pause from
                    // MediaManager; other rows get the paused indicator and the default colors.
                    if (model.videoId == currentMusicPlayId) {
                        binding.brMusicName.setTextColor(context.getColor(R.color.color_15feac))
                        binding.brPersonName.setTextColor(context.getColor(R.color.color_15feac))
                        binding.imgTag.isVisible = true
                        if (MediaManager.isPlaying) {
                            binding.playState.play()
                            binding.imgTag.isVisible = true
                        } else {
                            if (MediaManager.isLoading()) {
                                binding.playState.loading()
                            } else {
                                binding.playState.pause()
                            }
                        }
                    } else {
                        binding.imgTag.isVisible = false
                        binding.playState.pause()
                        binding.brMusicName.setTextColor(context.getColor(R.color.color_ebecea_90))
                        binding.brPersonName.setTextColor(context.getColor(R.color.color_ebecea_60))
                    }
                }
                // Listeners are set on every bind, so after recycling they act on the row's
                // current model.
                binding.playState.setPlayListener {
                    queryAddressAndPlay(model, R.id.play_state)
                }
                binding.playState.setPauseListener {
                    PlayUtil.pauseItem(model)
                }
            }
            onClick(R.id.img_save, R.id.rel_root) {
                val musicType = getModel<MusicType>()
                val itemBinding = getBinding<ItemSearchMusicResultBinding>()
                when (it) {
                    R.id.img_save -> {
                        // is_collect: 1 已收藏，2 未收藏
                        if (musicType.is_collect == 2) {
                            // The icon flips before the request: with is_collect 2 it turns
                            // selected now, and the first callback stores 1. The second callback
                            // takes the icon back to is_collect only if the holder still shows
                            // this model, because holders are recycled.
                            itemBinding.imgSave.isSelected = true
                            GlobNetUtil.makeCollect(musicType, {
                                musicType.is_collect = 1
                            }, { if (getModel<MusicType>() === musicType) itemBinding.imgSave.isSelected = musicType.is_collect == 1 })
                        } else {
                            itemBinding.imgSave.isSelected = false
                            GlobNetUtil.makeCollect(musicType, {
                                musicType.is_collect = 2
                            }, { if (getModel<MusicType>() === musicType) itemBinding.imgSave.isSelected = musicType.is_collect == 1 })
                        }
                    }
                    R.id.rel_root -> queryAddressAndPlay(musicType, R.id.rel_root)
                }
            }
        }
    }

    fun queryAddressAndPlay(musicType: MusicType, viewId: Int) {
        // The view id and query are stored first, so search_name is already set when the song goes
        // to PlayUtil.playItem.
        this.clickViewId = viewId
        musicType.search_name = mCurSearchKeywords
        selectMusicType = musicType
        PlayUtil.playItem(musicType, bigDataSource)
        // Only a row tap opens the player and ends this page's analytics; SearchFragment starts
        // them again on PLAYER_ACTIVITY_IS_DESTROY.
        if (this.clickViewId != null && clickViewId == R.id.rel_root) {
            //item跳转播放
            context?.let {
                PlayerActivity.start(it, musicType, from)
                BigDataUtil.onPageStop(from)
            }
        }
    }

    /**
     * 局部刷新播放状态
     */
    fun notifySelectItemChanged(playerState: Int) {
        Timber.d("notifySelectItemChanged  state=$playerState")
        // Only the five listed player states refresh rows, and only visible rows are rebound.
        if (playerState == BasePlayerManager.IS_LOADING
            || playerState == BasePlayerManager.IS_PLAYING
            || playerState == BasePlayerManager.IS_STOP
            || playerState == BasePlayerManager.IS_PAUSE
            || playerState == BasePlayerManager.IS_CHANGED
        ) {
            val manager = binding.recycle.layoutManager as LinearLayoutManager
            binding.recycle.bindingAdapter.notifyVisibleItemChanged(manager)
        }
    }

    //***********************收藏功能**********************************
    /**
     * 收藏单曲
     */
    private fun updateCollectState(result: Pair<String, Boolean>) {
        // The loop runs on Dispatchers.Main, the same thread that replaces the adapter's model
        // list, so the list cannot be replaced while it runs. notifyItemChanged is also run on
        // Main, because adapter notifications must happen on the UI thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Every row whose music_id matches is updated and rebound on its own, so duplicates of
            // the same song all change; for example ("42", false) sets is_collect 2 on each row
            // with id "42".
            val list = binding.recycle.mutable
            for (index in list.indices) {
                // 由于使用了 BindingAdapter
                // 所以可以强转到 BindingAdapter 类便于使用类型推断功能
                val listItem =
                    binding.recycle.bindingAdapter.getModel<MusicType>(index)
                if (listItem.music_id == result.first) {
                    listItem.is_collect = if (result.second) 1 else 2
                    withContext(Dispatchers.Main) {
                        binding.recycle.bindingAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun updateCollectState(list: List<Pair<String, Boolean>>) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Each row takes the first pair with its music_id, so later duplicates of an id in the
            // batch are ignored and rows without a match keep their value; the visible rows are
            // refreshed once, after the loop.
            val models = binding.recycle.mutable
            for (index in models.indices) {
                // 由于使用了 BindingAdapter
                // 所以可以强转到 BindingAdapter 类便于使用类型推断功能
                val listItem =
                    binding.recycle.bindingAdapter.getModel<MusicType>(index)

                list.firstOrNull { it.first == listItem.music_id }?.let {
                    listItem.is_collect = if (it.second) 1 else 2
                    Timber.d("找到一个相同的 名字；${listItem.music_name}   musicType.is_collect=${listItem.is_collect}")
                }
            }

            withContext(Dispatchers.Main) {
                val manager = binding.recycle.layoutManager as LinearLayoutManager
                binding.recycle.bindingAdapter.notifyVisibleItemChanged(manager)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is tried before the parent fragment; SearchFragment implements the
        // interface, so it receives load-more requests when it is the parent.
        if (context is OnSearchResultFragmentBackListener) {
            fragmentListener = context
        } else if (parentFragment is OnSearchResultFragmentBackListener) {
            fragmentListener = parentFragment as OnSearchResultFragmentBackListener
        }
    }

    /**
     * Implemented by SearchFragment, which runs searchMusic for the requested page.
     */
    interface OnSearchResultFragmentBackListener {
        fun onLoadMoreListener(page: Int)
    }
}
