/*
 * Shows the home feed as a multi-type RecyclerView filled from HomeModel LiveData, with
 * pull-to-refresh calling getPlayListData(true) and the adapter's load-more calling getMoreData().
 * The MV and top-new providers are kept in fields so that playback-state events from LiveEventBus
 * can reach the same instances the adapter uses. An entry button, shown as an image or a Lottie
 * animation from the diy-door config, opens a PushUtils target. Page analytics start on resume or
 * when the player activity is destroyed, and stop in onStop, but only while the host reports the
 * home tab as selected. homeAdapter is lateinit, so loadRv must run before any list observer
 * fires.
 */
package com.zennefen.music.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.databinding.FragmentHomeNewBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.MultiItemAdapter
import com.zennefen.music.multi_load.provider.ArtistMultiProvider
import com.zennefen.music.multi_load.provider.DexMultiProvider
import com.zennefen.music.multi_load.provider.LoadEndMultiProvider
import com.zennefen.music.multi_load.provider.MvMultiProvider
import com.zennefen.music.multi_load.provider.MvPlateEntity
import com.zennefen.music.multi_load.provider.SingleMultiProvider
import com.zennefen.music.multi_load.provider.SingleTitleMultiProvider
import com.zennefen.music.multi_load.provider.SongGenreMultiProvider
import com.zennefen.music.multi_load.provider.ThemeMultiProvider
import com.zennefen.music.multi_load.provider.TopNewMultiProvider
import com.zennefen.music.multi_load.setLoadCondition
import com.zennefen.music.ui.main.MainFragmentCallBack
import com.zennefen.music.ui.search.SearchActivity
import com.zennefen.music.util.PushUtils
import com.lanbetix.common.zennefen.base.fragment.BaseFragment
import com.lanbetix.common.zennefen.net.bean.BuoyConfig
import com.lanbetix.common.zennefen.net.bean.DiyDoorConfig
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject
import timber.log.Timber

class HomeFragment : BaseFragment<FragmentHomeNewBinding, HomeModel>() {
    private lateinit var homeAdapter: MultiItemAdapter
    private var topNewMultiProvider: TopNewMultiProvider? = null
    private var mvProvider: MvMultiProvider? = null
    /**
     * Set in onAttach and null when the host does not implement MainFragmentCallBack, in which
     * case all analytics start and stop calls are skipped.
     */
    private var callBackListener: MainFragmentCallBack? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeNewBinding {
        return FragmentHomeNewBinding.inflate(inflater, container, false)
    }

    /**
     * Pull-to-refresh is switched on only after the first page load has finished.
     */
    override fun onPageLoadFinish() {
        binding.page.setEnableRefresh(true)
    }

    override fun onPageContentProvide(): View {
        return binding.rvHome
    }

    override fun onPageErrorRetry() {
        setupData()
    }

    /**
     * false marks the initial load; pull-to-refresh passes true instead.
     */
    override fun setupData() {
        viewModel.getPlayListData(false)
    }

    override fun setupViews() {
        loadRv()
        binding.page.setOnRefreshListener {
            viewModel.getPlayListData(true)
        }
        // The layout's own load-more stays off because paging runs through the adapter's
        // loadMoreModule, set up in loadRv.
        binding.page.setEnableLoadMore(false)
    }

    override fun setListener() {
        super.setListener()
        binding.topSearch.consSearch.setDebouncedClickListener {
            // The analytics click event is sent before navigating, with position and linkContent
            // left empty.
            BigDataUtil.uploadOnClickEvent("ElementClick", JSONObject().apply {
                put("elementType", "按钮")
                put("elementId", "homeSearch")
                put("sourcePage", "首页")
                put("position", "")
                put("linkContent", "")
            })
            // context is null once the fragment is detached, and then no search screen opens.
            context?.let { ctx -> SearchActivity.start(ctx, "homePage") }
        }
        binding.ivEnter.setDebouncedClickListener {

        }
    }

    override fun getViewModelClass(): Class<HomeModel> {
        return HomeModel::class.java
    }

    private fun loadRv() {
        // The !! operators below read fields assigned on this line and the next.
        mvProvider = MvMultiProvider()
        topNewMultiProvider = TopNewMultiProvider()
        val providers: List<ZennefenBindingProvider<out ViewBinding, out MultiItemEntity>> = listOf(
            ArtistMultiProvider(), SongGenreMultiProvider(), ThemeMultiProvider(), mvProvider!!,
            topNewMultiProvider!!, SingleMultiProvider(), SingleTitleMultiProvider(),
            DexMultiProvider(), LoadEndMultiProvider()
        )
        homeAdapter = object : MultiItemAdapter(true, providers) {}
        // Data fetched here comes back through moreLiveData and is appended by addData.
        homeAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getMoreData()
        }
        binding.rvHome.adapter = homeAdapter
        binding.rvHome.setItemViewCacheSize(10000)
    }

    override fun setObserveViewModel() {
        // Each emission replaces the whole list, sets mvProvider.isFirstPlay back to true and adds
        // one more scroll listener.
        viewModel.homeListLiveData.observe(this) {
            homeAdapter.setList(it)
            mvProvider?.isFirstPlay = true
            binding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // While isFirstPlay is true, every idle scroll state checks whether the MV
                    // plate has come into view. Once it reads anything else, the listener removes
                    // itself on its next state change.
                    if (mvProvider?.isFirstPlay == true) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val layoutManager = binding.rvHome.layoutManager as LinearLayoutManager
                            // The variable's name aside, this holds the last completely visible
                            // position. The cast requires a LinearLayoutManager.
                            val firstVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                            if (isCompletelyVisible(firstVisibleItemPosition)) {
                                mvProvider?.notifyCompletelyVisible()
                            }
                        }
                    } else {
                        binding.rvHome.removeOnScrollListener(this)
                    }
                }
            })
        }
        viewModel.moreLiveData.observe(this) { homeAdapter.addData(it) }
        // setLoadCondition turns the model's condition into the adapter's load-more state.
        viewModel.loadMoreCondition.observe(this) {
            homeAdapter.setLoadCondition(it)
        }
        viewModel.refreshCondition.observe(this) {
            // true starts the refresh animation and false ends it.
            if (it) binding.page.autoRefreshAnimationOnly() else binding.page.finishRefresh()
        }
        viewModel.buoyLiveData.observe(this) {
            LiveEventBus.get("float_dialog_data", BuoyConfig::class.java).post(it)
        }
        viewModel.diyDoorLiveData.observe(this){
            setDiyDoor(it)
        }
        LiveEventBus.get("jump_home_top", Boolean::class.javaObjectType).observe(this) {
            binding.rvHome.layoutManager?.scrollToPosition(0)
        }
        // autoRefresh runs the refresh listener set in setupViews, so this reloads through
        // getPlayListData(true).
        LiveEventBus.get("refresh_home_page", Boolean::class.javaObjectType).observe(this) {
            binding.page.autoRefresh()
        }
        // These two observers are tied to viewLifecycleOwner, while the ones above are tied to the
        // fragment itself.
        LiveEventBus.get("PLAY_STATE_CHANGED", Int::class.javaObjectType).observe(viewLifecycleOwner) {
            notifySelectItemChanged(it)
        }
        LiveEventBus.get("PLAYER_ACTIVITY_IS_DESTROY", Boolean::class.javaObjectType).observe(viewLifecycleOwner) {
            // Brings the MV provider back in line with MediaManager and re-sends the page-start
            // analytics.
            notifyMvSelectItemChanged()
            onPageStart()
        }
    }

    private fun setDiyDoor(diyDoorConfig: DiyDoorConfig?){
        // The entry container shows only when a config and its type are both non-null; a config
        // with a null type hides it.
        binding.flEnter.isVisible = diyDoorConfig?.type != null
        if (diyDoorConfig != null) {
            diyDoorConfig.image?.let {
                // The suffix check is case-sensitive, so "x.json" and "x.JSON" load as Lottie,
                // while "x.Json" falls through to the image branch. A null image leaves both
                // views' visibility unchanged.
                if (it.endsWith(".JSON") || it.endsWith(".json")) {
                    binding.lottieView.isVisible = true
                    binding.ivEnter.isVisible = false
                    binding.lottieView.setAnimationFromUrl(it)
                } else {
                    binding.ivEnter.isVisible = true
                    binding.lottieView.isVisible = false
                    binding.ivEnter.loadImage(it)
                }
            }
            // Both views get the same handler, so whichever one is visible responds. Each handler
            // captures this config, and the next emission sets new ones.
            for (i in listOf(binding.ivEnter, binding.lottieView)){
                i.setDebouncedClickListener {
                    PushUtils.handleData(requireActivity(), diyDoorConfig.type, diyDoorConfig.type_value)
                }
            }
        }
    }

    /**
     * Compares the index of the first MvPlateEntity with the given position. With the MV plate at
     * index 3 and a last visible position of 5 the result is true, and at 7 it is false. With no
     * MV plate, or with NO_POSITION (-1), the result is false, and any exception also gives false.
     */
    fun isCompletelyVisible(lastCompletelyVisibleItemPosition: Int): Boolean {
        return try {
            val firstArtistEntity = homeAdapter.data.firstOrNull { it is MvPlateEntity } as? MvPlateEntity
            if (firstArtistEntity != null) {
                val index = homeAdapter.data.indexOf(firstArtistEntity)
                if (index <= lastCompletelyVisibleItemPosition) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Both providers get the same state. If the top-new provider throws, the MV provider is
     * skipped and the error is only logged.
     */
    private fun notifySelectItemChanged(playerState: Int) {
        try {
            topNewMultiProvider?.notifySelectItemChanged(playerState)
            mvProvider?.notifySelectItemChanged(playerState)
        } catch (e: Exception) {
            Timber.d("出错了" + e.message)
        }
    }

    /**
     * The state code is derived from MediaManager.isPlaying, and any exception is ignored.
     */
    private fun notifyMvSelectItemChanged() {
        try {
            mvProvider?.notifySelectItemChanged(if (MediaManager.isPlaying) 1 else if (MediaManager.isPlaying) 2 else 4)
        } catch (_: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves the field null instead of throwing when the host lacks the interface.
        callBackListener = context as? MainFragmentCallBack
    }

    override fun onResume() {
        super.onResume()
        onPageStart()
    }

    /**
     * isSelectHomePage() must be exactly true; both null and false skip tracking.
     */
    private fun onPageStart() {
        callBackListener?.apply {
            if (isSelectHomePage() == true) {
                BigDataUtil.onPageStart("homePage", this.childFromPageId())
            }
        }
    }

    /**
     * Uses the same condition as onPageStart, so a stop is reported only while the home tab is
     * selected.
     */
    override fun onStop() {
        super.onStop()
        callBackListener?.apply {
            if (isSelectHomePage() == true) {
                BigDataUtil.onPageStop("homePage")
            }
        }
    }
}
