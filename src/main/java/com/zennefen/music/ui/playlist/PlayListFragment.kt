/*
 * Shows one list of songs for a PlayEntityData passed in the arguments, and its songType selects
 * which features are enabled: drag sorting, swipe delete, play-all, the download bar and the VIP
 * banner. Rows come either preloaded in the entity or from PlayViewModel page by page, and are
 * appended to the BRV paging layout through updateList, which also keeps the header count and the
 * host listener in step. Global LiveEventBus channels and view model LiveData drive refreshes for
 * play state, downloads, login, payment and deletions. Deletions, drag moves and play-all go
 * through MediaManager, Room DAOs or the view model, depending on songType.
 */
package com.zennefen.music.ui.playlist

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.app.hubert.guide.util.ScreenUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.model.PlayMode
import com.zennefen.music.CommonApplicationManager
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentPlayListLayoutBinding
import com.zennefen.music.databinding.ItemPlayListMusicLayoutBinding
import com.zennefen.music.ext.notifyVisibleItemChanged
import com.zennefen.music.ext.payForMusic
import com.zennefen.music.ext.payProductId
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.download.DownloadActivity
import com.zennefen.music.ui.edit.EditListActivity
import com.zennefen.music.ui.pay.BasePayViewModel
import com.zennefen.music.ui.vip.VipPayActivity
import com.zennefen.music.util.PlayUtil
import com.zennefen.music.view.dialog.BottomMoreDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.fragment.BaseFragment
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicListData
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener
import timber.log.Timber
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 播放列表以及列表详情的展示
 */

class PlayListFragment : BaseFragment<FragmentPlayListLayoutBinding, PlayViewModel>(){

    /**
     * Read from the "entity" argument in setupViews; songType, extra, linkContent and list on it
     * decide what is queried and which UI branches run throughout the class.
     */
    internal var entity: PlayEntityData? = null
    private var fragmentListener: OnFragmentBackListener? = null // 监听列表头部UI的变化
    /**
     * Source screen name from the "from" argument; initPageType compares it with "homePage" and
     * "searchPage" to pick the analytics page and source type.
     */
    private var from = ""
    private var songType  = 0
    /**
     * Total reported by the last updateCount call (0 when null); playAll uses it to size the
     * play-all request.
     */
    private var count = 0
    /**
     * Analytics context handed to MediaManager and PlayUtil when songs are played; songType,
     * linkContent and fromType are filled from the entity and initPageType.
     */
    internal val bigDataSource = BigDataSource()
    /**
     * Sort value of the row directly above the dragged row's drop spot, or empty when it lands at
     * the top; sent with dragItem to dragToOrder on release.
     */
    private var preSort = ""
    /**
     * Stays empty unless initPageType matches a case; an empty value turns off the onResume/onStop
     * page reports.
     */
    internal var pageType = ""
    /**
     * Index of the last row whose music_id matched a single-song payment; notifyItemChanged
     * refreshes this row after the view model re-checks it.
     */
    private var notifyPosition = 0

    companion object {
        /**
         * Packs the source name and the parcelable entity into arguments, so they are restored
         * together with the fragment and read again in setupViews.
         */
        @JvmStatic
        fun newInstance(from:String,entity: PlayEntityData): PlayListFragment {
            val fragment = PlayListFragment()
            val bundle = Bundle()
            bundle.putString("from",from)
            bundle.putParcelable("entity", entity)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The listener is kept only when the host context implements OnFragmentBackListener; otherwise
     * every header callback in this class is skipped through the null-safe calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentBackListener){
            fragmentListener = context
        }
    }

    override fun onPageContentProvide(): View {
        return binding.frameRoot
    }


    override fun getViewModelClass(): Class<PlayViewModel> {
        return PlayViewModel::class.java
    }

    override fun setNoPageLayout(): Int {
        return com.lanbetix.common.zennefen.R.layout.layout_no_data_page_list
    }

    override fun setNetErrorPageLayout(): Int {
        return com.lanbetix.common.zennefen.R.layout.layout_net_error_page_list
    }

    override fun setErrorPageLayout(): Int {
        return com.lanbetix.common.zennefen.R.layout.layout_error_page
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayListLayoutBinding {
        return FragmentPlayListLayoutBinding.inflate(inflater)
    }

    /**
     * Arguments must be read before initViewData, initRecycle and initPageType, because all three
     * branch on entity and songType.
     */
    override fun setupViews() {
        super.setupViews()
        from = arguments?.getString("from") ?: ""
        entity = arguments?.getParcelable("entity")
        entity?.let {
            songType = it.songType
            bigDataSource.songType = it.songType
            bigDataSource.linkContent = entity?.linkContent

        }
        // The download bar is shown only for songType 3. It shows the animation and a count while
        // downloads are active, and the static icon and plain text otherwise; the
        // floatDownloadShow observer repeats this same logic.
        if (entity?.songType == 3){
            binding.llDownload.isVisible = true
            binding.lottieView.isVisible = BaseApplicationManager.downloadManager.hasActiveDownloads()
            binding.ivDownload.isVisible = !BaseApplicationManager.downloadManager.hasActiveDownloads()
            binding.tvProgress.text = if (BaseApplicationManager.downloadManager.hasActiveDownloads()){
                getString(R.string.downloading_music_num, BaseApplicationManager.downloadManager.getTotalDownloadCount())
            }else{
                getString(R.string.downloading)
            }
        }else{
            binding.llDownload.isVisible = false
        }
        initViewData()
        initRecycle()
        binding.tvVip.textSize = if (MultiLanguageUtil.isUy) 12f else 13f
        initPageType()
    }

    /**
     * A preloaded entity list is shown at once and the load state is forced to success; only an
     * empty or null list triggers a network query for the current page.
     */
    override fun setupData() {
        super.setupData()
        if (entity?.list.isNullOrEmpty()){
            upData(isLimit = false)
        }else{
            updateList(entity?.list, entity?.total)
            viewModel.loadingState.value = LoadStatus.LOADING_SUCCESS
        }
        // Pull-to-refresh is off, so new pages come only from load-more, which calls upData with
        // the paging layout's current index.
        binding.page.setEnableRefresh(false)
        binding.page.onLoadMore {
            loadMoreData()
        }
    }

    override fun setListener() {
        super.setListener()
        binding.consVip.setDebouncedClickListener {
            context?.let { con ->
                startActivity(Intent(con,VipPayActivity::class.java))
            }
        }
        // An empty list shows a "no music" toast. For the queue (songType 0) the button does
        // nothing, and every other type asks for a play-all batch through playAll.
        binding.consPlayAll.setDebouncedClickListener {
            if (data.isEmpty()){
                context?.let { con ->
                    val message = con.getString(R.string.no_music)
                    ToastManager.showCustomToast(con,message)
                }
            }else{
                if (entity?.songType != 0){
                    playAll()
                }
            }
        }
        binding.llDownload.setDebouncedClickListener {
            startActivity(Intent(requireActivity(), DownloadActivity::class.java))
        }
        binding.imgEdit.setDebouncedClickListener {
            context?.let { con ->
                entity?.let {
                    EditListActivity.start(con,it,"")
                }
            }
        }

        // 切换播放模式，图标随播放状态事件刷新
        binding.ivStyle.setDebouncedClickListener {
            // Cycles ALL → SHUFFLE → ONE → ALL, with any other mode going to ALL; the icon is not
            // set here but when the IS_MODE_CHANGED play-state event reaches
            // notifySelectItemChanged.
            when (MediaManager.getCurrentPlayMode()) {
                PlayMode.REPEAT_MODE_ALL -> MediaManager.onPlayModeChanged(PlayMode.REPEAT_MODE_SHUFFLE, true)
                PlayMode.REPEAT_MODE_SHUFFLE -> MediaManager.onPlayModeChanged(PlayMode.REPEAT_MODE_ONE, true)
                else -> MediaManager.onPlayModeChanged(PlayMode.REPEAT_MODE_ALL, true)
            }
        }

        // When scrolling stops with the first row fully visible, the host is told the list is at
        // the top; a layout manager other than LinearLayoutManager yields -1 and never reports.
        binding.recycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    val firstVisibleItemPosition = when(val layout = recyclerView.layoutManager){
                        is LinearLayoutManager -> {
                            layout.findFirstCompletelyVisibleItemPosition()
                        }
                        else -> -1
                    }
                    if (firstVisibleItemPosition == 0){
                        Timber.d("recycle监听onScrollStateChanged")
                        fragmentListener?.onScrollToTop()
                    }
                }
            }
        })
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // Pads the list bottom by the floating player's height so the last rows are not hidden,
        // except in the queue; padding is reset only when the value actually differs.
        LiveEventBus.get("FLOAT_GLOBE_HEIGHT_CHANGED",Int::class.javaObjectType).observe(viewLifecycleOwner){ bottomHeight ->
            if (entity?.songType != 0){
                if (binding.relList.paddingBottom != bottomHeight){
                    Timber.d("列表页设置高度成功 高度是${bottomHeight} ")
                    binding.relList.setPadding(0,0,0,bottomHeight)
                }
            }
        }
        // A refresh request re-queries from page 1 when the entity has no preloaded list, or else
        // re-shows the preloaded list.
        LiveEventBus.get("refresh_local_list", Boolean::class.javaObjectType).observe(viewLifecycleOwner){
            if (entity?.list.isNullOrEmpty()){
                reFreshData()
            }else{
                updateList(entity?.list, entity?.total)
                viewModel.loadingState.value = LoadStatus.LOADING_SUCCESS
            }
        }
        // Each loaded page is appended through updateList, and the whole response is rebroadcast
        // on "refresh_ui" for other listeners.
        viewModel.pageListData.observe(viewLifecycleOwner){
            updateList(it?.records,it?.total)
            LiveEventBus.get("refresh_ui",MusicListData::class.java).post(it)
        }
        // Records loaded with isLimit (from playAll) replace the player's whole list, tagged with
        // bigDataSource, and mark the list as played-all.
        viewModel.limitMusicData.observe(viewLifecycleOwner){
            it?.records?.let {
                MediaManager.replaceMusicList(
                    it,
                    true,
                    bigDataSource
                )
                isPlayAll = true
            }
        }
        // Play state events repaint the visible rows or the repeat-mode icon, as
        // notifySelectItemChanged decides.
        LiveEventBus.get("PLAY_STATE_CHANGED",Int::class.javaObjectType).observe(viewLifecycleOwner){ state ->
            notifySelectItemChanged(state)
        }

        // Observed with the fragment as owner rather than the view lifecycle; it recomputes the
        // songType 3 download bar whenever the float download state emits.
        BaseApplicationManager.downloadManager.floatDownloadShow.observe(this){

            if (entity?.songType == 3){
                binding.llDownload.isVisible = true
                binding.lottieView.isVisible = BaseApplicationManager.downloadManager.hasActiveDownloads()
                binding.ivDownload.isVisible = !BaseApplicationManager.downloadManager.hasActiveDownloads()
                binding.tvProgress.text = if (BaseApplicationManager.downloadManager.hasActiveDownloads()){
                    getString(R.string.downloading_music_num, BaseApplicationManager.downloadManager.getTotalDownloadCount())
                }else{
                    getString(R.string.downloading)
                }
            }else{
                binding.llDownload.isVisible = false
            }
        }

        // When the view model reports a deletion, deleteSuccess broadcasts it to the rest of the
        // app.
        viewModel.deleteMusicData.observe(this){
            deleteSuccess()
        }
        viewModel.dragSortLiveData.observe(this){
            // A drag reorder result whose sort equals the literal "-10000" makes the list reload
            // from page 1; any other result keeps the local order.
            if (it?.sort == "-10000"){
                reFreshData()
            }
        }
        // A login or membership change reloads from page 1, so the rows are rebound with new
        // access flags.
        LiveEventBus.get("LOGIN_MEMBER_STATE_CHANGE", Boolean::class.javaObjectType).observe(viewLifecycleOwner){
            reFreshData()
        }
        // Only payments whose extra decodes to a single-song purchase trigger a re-check of that
        // song's row.
        val paySuccessChannel = BaseApplicationManager.operateFun.paySuccessChannel()
        LiveEventBus.get(paySuccessChannel, String::class.java).observe(viewLifecycleOwner){
            if (checkPayForVip(it)){
                checkPayState(it.payProductId())
            }
        }
        // The re-checked song arrives here, but the row refreshed is the one stored in
        // notifyPosition.
        viewModel.vipStateRefresh.observe(this){
            notifyItemChanged(it)
        }
    }

    /**
     * Runs off the main thread and only posts events. Favorites (songType 1) also post a
     * (music_id, false) pair so other screens clear the liked state, and deleteItem is cleared
     * afterwards.
     */
    private fun deleteSuccess() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // 如果是收藏列表，删除后，需要刷新收藏状态
            if (entity?.songType == 1){
                val pair = Pair(deleteItem?.music_id,false)
                LiveEventBus.get("COLLECT_STATE_CHANGED",Pair::class.java).post(pair)
            }
            LiveEventBus.get("DELETE_MUSIC_SUCCESS_FROM_LIST", String::class.java).post("")
            deleteItem = null
        }
    }

    /**
     * Registers one row type for MusicType. onBind binds the full row, and onPayload repaints only
     * play state, MV/local tag and VIP tag without reloading text or cover.
     */
    private fun initRecycle() {

        binding.recycle.setup {
            addType<MusicType>(R.layout.item_play_list_music_layout)

            // isSameMusic against the current player track decides the highlighted row; listeners
            // are re-created on each full bind, so they always capture the row's current item.
            onBind {
                val itemBinding = getBinding<ItemPlayListMusicLayoutBinding>()
                val item = getModel<MusicType>()
                itemBinding.brMusicName.text = item.music_name
                itemBinding.brPersonName.text = item.author
                itemBinding.imgHead.loadImage(item.cover)
                switchSelectUI(itemBinding,PlayUtil.isSameMusic(item.music_id),item)
                itemBinding.setupClickListeners(item)
                itemBinding.updateImgMvIcon(item)
                // The row layout has one tag view for the VIP / pay state.
                PlayUtil.setVipStateImg(itemBinding.imgCharge, item)
            }
            // Used by partial notifications, such as visible-row refreshes on play state changes,
            // to avoid rebinding image and click listeners.
            onPayload {
                val itemBinding = getBinding<ItemPlayListMusicLayoutBinding>()
                val item = getModel<MusicType>()
                itemBinding.updatePlayState(item)
                itemBinding.updateImgMvIcon(item)
                // The row layout has one tag view for the VIP / pay state.
                PlayUtil.setVipStateImg(itemBinding.imgCharge, item)
            }
        }
    }

    /**
     * Row click and play button share one PlayItemClickListener built with the VIP and pay flags.
     * In the queue an unrestricted song is played directly with PlayUtil.playItem; otherwise the
     * play button also goes through that listener.
     */
    internal fun ItemPlayListMusicLayoutBinding.setupClickListeners(item: MusicType){
        val isVip = isNotPlayForVip(item)
        val isPay = isNotPlayForPay(item)
        val onPlay = PlayItemClickListener(isVip, item, this@PlayListFragment, isPay, this@setupClickListeners)
        contentView.setDebouncedClickListener(onClick = onPlay)
        playState.setPlayListener {
            // In the queue (songType 0) a row's own button plays it; onPlay would toggle the button again.
            if (entity?.songType == 0 && !isVip && !isPay) PlayUtil.playItem(item, bigDataSource) else onPlay(playState)
        }
        // Pause acts only when this row is the current track, so a stale row's pause button cannot
        // stop another song.
        playState.setPauseListener {
            if (PlayUtil.isSameMusic(item.music_id)){
                MediaManager.pause()
            }
        }
        // Opens the per-song more dialog on the child fragment manager, so it belongs to this
        // fragment.
        frameMore.setDebouncedClickListener {
            val bottomMoreDialog = BottomMoreDialog(childFragmentManager,item,false, "歌单")
            bottomMoreDialog.show(childFragmentManager)
        }
    }

    internal fun ItemPlayListMusicLayoutBinding.updatePlayState(item: MusicType) {
        switchSelectUI(this, PlayUtil.isSameMusic(item.music_id), item)
    }

    internal fun ItemPlayListMusicLayoutBinding.updateImgMvIcon(item: MusicType){
        // An online MV file shows the MV tag. Failing that, a song with a downloaded mp3 or mp4
        // shows the local tag only when file and file_mp3 are both non-null empty strings; a null
        // value in either hides the tag.
        val hasMv = when{
            !item.file.isNullOrEmpty() -> {
                imgMv.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.tag_mv))
                true
            }
            (!item.download_file_mp3.isNullOrEmpty() || !item.download_file_mp4.isNullOrEmpty()) -> {
                // 已下载的歌曲
                if (item.file?.isEmpty() == true && item.file_mp3?.isEmpty() == true){
                    // 设置下载的标签
                    imgMv.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.icon_local_tag))
                    true
                }else{
                    false
                }
            }
            else -> false
        }
        imgMv.isVisible = hasMv
    }

    /**
     * Title color priority is selected, then invalid, then VIP/pay-blocked, then normal. For
     * example, a selected but VIP-blocked song still gets the highlight color.
     */
    internal fun switchSelectUI(itemBinding: ItemPlayListMusicLayoutBinding, isSelect: Boolean, item: MusicType){
        val isInvalid = PlayUtil.isInvalid(item)
        val isVipOrPay = isNotPlayForVip(item) || isNotPlayForPay(item)
        val nameColor = when {
            isSelect -> {
                resources.getColor(R.color.color_15feac)
            }
            isInvalid -> {
                resources.getColor(R.color.color_ebecea_60)
            }
            isVipOrPay -> {
                resources.getColor(R.color.color_ebecea_40)
            }
            else -> {
                resources.getColor(R.color.color_ebecea_90)
            }
        }
        itemBinding.brMusicName.setTextColor(nameColor)

        // The author color ignores the invalid state: only selected, then VIP/pay-blocked, then
        // the normal color apply.
        val authorColor = when {
            isSelect -> {
                resources.getColor(R.color.color_15feac)
            }
            isVipOrPay -> {
                resources.getColor(R.color.color_ebecea_30)
            }
            else -> {
                resources.getColor(R.color.color_ebecea_60)
            }
        }
        itemBinding.brPersonName.setTextColor(authorColor)

        itemBinding.imgTag.isVisible = isSelect
        // Only the selected row reflects the player, as play, loading or pause; all other rows are
        // forced to the paused icon, so recycled views never keep a stale animation.
        if (isSelect){
            when{
                MediaManager.isPlaying -> itemBinding.playState.play()
                MediaManager.isLoading() -> itemBinding.playState.loading()
                else -> itemBinding.playState.pause()
            }
        }else{
            itemBinding.playState.pause()
        }

    }

    /**
     * Blocking for VIP or paid songs is checked only in the local list (songType 3); every other
     * list reports such songs as playable here.
     */
    private fun isNotPlayForVip(musicType: MusicType):Boolean{
        return entity?.songType == 3 && PlayUtil.isCanNotPlayForVip(musicType)
    }

    private fun isNotPlayForPay(musicType: MusicType):Boolean{
        return entity?.songType == 3 && PlayUtil.isCanNotPlayForPay(musicType)
    }

    /**
     * Set when a play-all batch has replaced the player's list and reset by switchData; nothing in
     * the shown code reads it.
     */
    private var isPlayAll = false


    /**
     * Enables per-type features. The queue (0) gets drag, swipe delete, no load-more, no edit icon
     * and a visible repeat-mode button; favorites (1) get drag and swipe; 2 and 7 get swipe only;
     * local (3) gets swipe without load-more; 8 and 9 get neither and lose load-more and edit.
     */
    private fun initViewData() {
        entity?.let {
            // An optional background drawable resource from the entity replaces the list's default
            // background.
            it.list_background?.let { background ->
                binding.relList.setBackgroundResource(background)
            }
            when(it.songType){
                0 -> {
                    // 列表可以调整顺序，可以侧滑删除，还可以点击播放
                    openDrag()
                    openSwipeDelete()
                    binding.imgPlay.isVisible = false
                    binding.mtPlay.text = getString(R.string.current_play)
                    binding.page.setEnableLoadMore(false)
                    binding.imgEdit.isVisible = false
                    switchRepeatModeUI()
                    binding.ivStyle.isVisible = true
                }
                1 -> {
                    // 我喜欢：可以播放，可以侧滑删除，可以拖拽排序
                    openDrag()
                    openSwipeDelete()
                }
                2 -> {
                    // 最近播放列表：可以播放，可以侧滑删除
                    openSwipeDelete()
                }
                3 -> {
                    // 本地歌曲：可以播放，可以侧滑删除，隐藏加载更多
                    binding.page.setEnableLoadMore(false)
                    openSwipeDelete()
                }
                7 -> {
                    // 歌单：可以侧滑删除
                    openSwipeDelete()
                }
                8,9 -> {
                    // 首页：播放热歌，新歌，隐藏加载更多，隐藏右上角编辑icon
                    binding.page.setEnableLoadMore(false)
                    binding.imgEdit.isVisible = false
                }
            }
        }
    }

    /**
     * An empty page ends paging with "no more data" and zeroes the count only on page 1, so an
     * empty later page keeps the earlier total. A non-empty page updates the count from total,
     * treating a null total as 0.
     */
    private fun updateList(list: List<MusicType>?, total: Int?) {
        if (list.isNullOrEmpty()){
            if (binding.page.index == 1){
                updateCount(0)
                totalCount = 0
            }
            binding.page.finishLoadMoreWithNoMoreData()
        }else{
            binding.page.finishLoadMore()
            updateCount(total)
            totalCount = total ?: 0
        }
        // Data is always handed to the paging layout after the load-more state is set, and then
        // the VIP banner is recomputed from the full adapter list.
        binding.page.addData(list,originAdapter)
        checkHasVipMusic()
    }

    /**
     * Header text is "(n)" with null shown as 0. The host listener and the edit icon change only
     * for a non-null total: the icon shows when total > 0 unless songType is 0, 8 or 9.
     */
    internal fun updateCount(total: Int?) {
        binding.mtCount.text = "(${total ?: 0})"
        this.count = total ?: 0
        total?.let {
            fragmentListener?.dataChangeListener(it)
            if (it > 0){
                if (entity?.songType == 0 || entity?.songType == 8 || entity?.songType == 9){
                    binding.imgEdit.isVisible = false
                }else{
                    binding.imgEdit.isVisible = true
                }
            }else{
                binding.imgEdit.isVisible = false
            }
        }
    }

    // 刷新数据
    private fun upData(limit: Int = 20, isLimit: Boolean = false) {
        Timber.d("")
        // isLimit requests one batch of the given limit from page 1 for play-all; otherwise the
        // current page index is fetched with the default limit of 20. A null extra is sent as an
        // empty string, and nothing is queried without an entity.
        entity?.let {
            viewModel.queryDataList(it.songType, if (isLimit) 1 else binding.page.index, limit, it.extra ?: "", isLimit)
        }
    }

    /**
     * Setting the index to 1 before querying makes the next updateList treat the result as the
     * first page.
     */
    fun reFreshData(){
        binding.page.index = 1
        upData(isLimit = false)
    }

    /**
     * Switches the same list to another extra and link, such as another category; it stores both
     * on the entity and bigDataSource, resets paging and the "no more data" flag, clears play-all
     * state and reloads.
     */
    fun switchData(extra: String,linkContent:String?){
        entity?.extra = extra
        entity?.linkContent = linkContent
        bigDataSource.linkContent = linkContent
        binding.page.index = 1
        binding.imgPlay.isSelected = false
        isPlayAll = false
        binding.page.setNoMoreData(false)
        upData(isLimit = false)
    }

    /**
     * Relies on the paging layout having already advanced its index before the load-more callback.
     */
    fun loadMoreData(){
        upData(isLimit = false)
    }

    /**
     * States from IS_LOADING through IS_CHANGED, inclusive, repaint only the visible rows through
     * the adapter extension. IS_MODE_CHANGED updates the repeat icon, and only in the queue, where
     * that button is shown.
     */
    private fun notifySelectItemChanged(state: Int){
        Timber.d("播放列表状态刷新：state=$state")
        if (state in BasePlayerManager.IS_LOADING..BasePlayerManager.IS_CHANGED){
            val layoutManager = binding.recycle.layoutManager as LinearLayoutManager
            originAdapter.notifyVisibleItemChanged(layoutManager)
        }else if (state == BasePlayerManager.IS_MODE_CHANGED){
            if (entity?.songType == 0){
                switchRepeatModeUI()
            }
        }
    }

    /**
     * Network error, no data or a load error on page 1 zero the header count; failures on later
     * pages keep the total already shown.
     */
    override fun onPageLoadSate(loadState: LoadStatus) {
        super.onPageLoadSate(loadState)
        if (loadState == LoadStatus.NET_ERROR || loadState == LoadStatus.LOADING_NO_DATA || loadState == LoadStatus.LOADING_ERROR){
            if (binding.page.index == 1){
                updateCount(0)
            }
        }
    }

    /**
     * The batch size is the list count capped by the configured play count, or by 200 when there
     * is no config. With a count of 50 and a cap of 200 it asks for 50; with 0 or 350 it asks for
     * 200.
     */
    private fun playAll() {
        // 播放全部：最多取配置的数量
        val maxCount = CommonApplicationManager.musicConfig?.current_play_count ?: 200
        upData(if (count in 1 until maxCount) count else maxCount,true)
    }


    /**
     * Icon follows MediaManager's current mode; any other mode leaves the previous icon.
     */
    private fun switchRepeatModeUI(){
        when(MediaManager.getCurrentPlayMode()){
            PlayMode.REPEAT_MODE_ALL -> binding.ivStyle.setImageResource(R.drawable.ic_current_mode_all)
            PlayMode.REPEAT_MODE_ONE -> binding.ivStyle.setImageResource(R.drawable.ic_current_mode_one)
            PlayMode.REPEAT_MODE_SHUFFLE -> binding.ivStyle.setImageResource(R.drawable.ic_current_mode_shuffle)
            else -> {}
        }
    }

    /**
     * Both getters cast the RecyclerView's origin adapter to BRV's BindingAdapter on each access,
     * so they are valid only after initRecycle has run setup and while the view binding exists.
     */
    internal val originAdapter get() = binding.recycle.originAdapter as BindingAdapter
    internal val data get() = (binding.recycle.originAdapter as BindingAdapter).mutable

    /**
     * Favorites row being dragged, captured on each move step and cleared by the dragToOrder
     * callback.
     */
    internal var dragItem: MusicType? = null
    /**
     * Row last removed by swipe; deleteSuccess reads its music_id for the favorites event and then
     * clears it.
     */
    private var deleteItem: MusicType? = null
    /**
     * Last known total from updateList: 0 for an empty first page, and a null total also counts as
     * 0.
     */
    internal var totalCount = 0

    /**
     * Reads the row's model before removing it, then deletes it from the store that backs the
     * current songType. The view updates only on the main dispatcher, after the type-specific
     * work.
     */
    private fun deleteItem(index: Int){
        viewModel.viewModelScope.launch {
            val item = originAdapter.getModel<MusicType>(index)
            deleteItem = item
            // Queue removals go to the current-music DAO and the player queue by index; favorites,
            // recent and song menu go through the view model; local songs delete the DAO match and
            // their downloaded files.
            when(entity?.songType){
                // 当前播放
                0 -> {
                    BaseApplicationManager.zennefenRoom.currentMusicDao().deleteCurrentMusic(item)
                    MediaManager.removeMusic(index)
                }
                // 我喜欢
                1 -> {
                    viewModel.deleteLike(mutableListOf(item))
                }
                // 最近播放
                2 -> {
                    viewModel.deleteRecent(mutableListOf(item))
                }
                // 本地歌曲
                3 -> {
                    BaseApplicationManager.zennefenRoom.localMusicDao().deleteLocalMusicMatch(item.music_id,item.music_name,item.author)
                    // Each downloaded mp3 or mp4 file is deleted only if it exists on disk.
                    File(item.download_file_mp3 ?: "").apply {
                        if (exists()) {
                            delete()
                        }
                    }
                    File(item.download_file_mp4 ?: "").apply {
                        if (exists()) {
                            delete()
                        }
                    }
                }
                // 歌单列表
                7 -> {
                    entity?.extra?.let {
                        viewModel.deleteMusicForSongMenu(it,mutableListOf(item))
                    }
                }
            }
            // The new count is parsed back from the header text: "(12)" becomes 12, then 11, shown
            // as "(11)". Text that does not parse counts from 0. The adapter list and row are then
            // removed by the original index, and the VIP banner and the host count are refreshed.
            withContext(Dispatchers.Main){
                val count = binding.mtCount.text.toString().replace("(","").replace(")", "").toIntOrNull() ?: 0
                val result = count - 1
                binding.mtCount.text = "(${result})"
                data.remove(item)
                originAdapter.notifyItemRemoved(index)
                checkHasVipMusic()
                fragmentListener?.dataChangeListener(result)
                context?.let { con ->
                    ToastManager.showCustomToast(con, con.getString(R.string.deleted))
                }
            }
        }
    }

    /**
     * Adds a single red delete item to the left swipe menu of every row; the menu creator returns
     * without an item when the fragment is detached. Any menu click closes the menu and deletes
     * the row at that adapter position.
     */
    private fun openSwipeDelete(){
        binding.recycle.setSwipeMenuCreator { leftMenu, _, _ ->
            val con = context ?: return@setSwipeMenuCreator
            val deleteItem = SwipeMenuItem(con).apply {
                setTextColorResource(R.color.color_white_80)
                setBackground(R.color.color_ce5250)
                setText(con.getString(R.string.delete))
                setTextSize(13)
                setWidth(DisplayUtils.dpToPx(con,67f).toInt())
                setHeight(DisplayUtils.dpToPx(con,53f).toInt())
            }
            leftMenu.addMenuItem(deleteItem)
        }
        binding.recycle.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            val direction = menuBridge.direction  // 左侧还是右侧菜单。
            val menuPosition = menuBridge.position // 菜单项的position。
            deleteItem(position)
        }
    }

    /**
     * Long-press dragging swaps rows one step at a time. In the queue each swap is mirrored in
     * MediaManager.moveTo so playback order matches the list; favorites only swap locally and
     * persist the final position on release.
     */
    private fun openDrag(){
        binding.recycle.setLongPressDragEnabled(true)
        binding.recycle.setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
                val fromPosition = srcHolder.bindingAdapterPosition
                val toPosition = targetHolder.bindingAdapterPosition
                Timber.d("触发拖动：fromPosition=$fromPosition toPosition=$toPosition")
                val dataAdapter = originAdapter
                val mutable = data
                // For favorites the dragged model and preSort are refreshed on every step. Moving
                // a row from 3 up to 2 sets preSort to the sort of the row now at 1; a drop at 0
                // sets it to empty. Other songTypes do not move the row but still return true.
                when(entity?.songType){
                    // 当前播放
                    0 -> {
                        Collections.swap(mutable, fromPosition, toPosition)
                        dataAdapter.notifyItemMoved(fromPosition, toPosition)
                        MediaManager.moveTo(fromPosition,toPosition)
                    }
                    // 我喜欢
                    1 -> {
                        dragItem = originAdapter.getModel<MusicType>(fromPosition)
                        Collections.swap(mutable, fromPosition, toPosition)
                        dataAdapter.notifyItemMoved(fromPosition, toPosition)
                        preSort = if (toPosition > 0) originAdapter.getModel<MusicType>(toPosition - 1).sort else ""
                    }
                }
                return true
            }
            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
            }
        })

        // Every drag state is forwarded to the host. The row root gains a shadow while dragged and
        // loses it on release, when a pending favorites drag is sent to dragToOrder with preSort.
        binding.recycle.setOnItemStateChangedListener(object : OnItemStateChangedListener {
            override fun onSelectedChanged(holder: RecyclerView.ViewHolder, state: Int) {
                val root = holder.itemView.findViewById<SwipeMenuLayout>(R.id.item_root)
                fragmentListener?.dragListener(state)
                when (state) {
                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        // 手指松开
                        Timber.d("拖动监听： 手指松开")
                        closeShadow(root)
                        if (entity?.songType == 1){
                            dragItem?.let {
                                viewModel.dragToOrder(it,preSort) {
                                    dragItem = null
                                }
                            }
                        }
                    }
                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        // 开始拖拽。
                        Timber.d("拖动监听： 正在拖动")
                        openShadow(root)
                    }
                    ItemTouchHelper.ACTION_STATE_SWIPE -> {
                        // 开始滑动删除。
                        Timber.d("拖动监听： 滑动删除")
                    }
                }
            }
        })

    }

    /**
     * A rectangular outline with clipping and elevation 5 lets the lifted row cast a shadow over
     * its neighbors; closeShadow restores the background outline and zero elevation.
     */
    private fun openShadow(childView: View) {
        val viewOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRect(0, 0, view.width, view.height)
            }
        }
        childView.outlineProvider = viewOutlineProvider
        childView.clipToOutline = true
        childView.elevation = 5f
    }

    private fun closeShadow(childView: View) {
        childView.outlineProvider = ViewOutlineProvider.BACKGROUND
        childView.clipToOutline = false
        childView.elevation = 0f
    }

    /**
     * Controller of the one-time swipe-delete guide; kept so the delayed task can remove it.
     */
    internal var guideDelete: Controller? = null
    /**
     * Runs once per install, using the MMKV flag "guideDeleteLabel", and needs an attached
     * context. The work is posted to ivStyle so its measured width is available.
     */
    internal fun showGuideUI(){
        val hasShow = MMKVUtil.mmkv.decodeBool("guideDeleteLabel",false)
        if (hasShow) return
        if (context == null) return

        binding.ivStyle.post {
            val location = IntArray(2)
            binding.page.getLocationInWindow(location)
            val y = location[1]

            // Measurements scale by ivStyle's width over 44. With a width of 88 the scale is 2, so
            // the highlight spans from y + 10 to y + 136 across the full screen width, and the
            // hint moves a further 10 px down.
            val ivHeight = binding.ivStyle.width / 44f
            val rectTop = 5f * ivHeight + y
            val rectBottom = rectTop + 63f * ivHeight
            val rectRight = ScreenUtils.getScreenWidth(context).toFloat()
            val highLightRect = RectF(0f,rectTop,rectRight,rectBottom)

            // The guide highlights the first row area and anchors to relList. Half a second after
            // it appears, the first row's left menu opens to demonstrate swipe delete, and
            // removing the guide closes that menu again.
            guideDelete = NewbieGuide.with(this)
                .setLabel("guideDeleteLabel")
                .addGuidePage(GuidePage.newInstance()
                    .addHighLight(highLightRect, object : RelativeGuide(R.layout.guide_list_delete_layout, Gravity.BOTTOM) {
                        override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, viewGroup: ViewGroup, view: View) {
                            marginInfo.topMargin += (5 * ivHeight).toInt()
                        }
                    })
                    .setOnLayoutInflatedListener { _, _ ->
                    }
                )
                .anchor(binding.relList)
                .setShowCounts(1)
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {
                    }

                    override fun onRemoved(controller: Controller?) {
                        binding.recycle.smoothCloseMenu()
                    }
                })
                .build()

            guideDelete?.show()

            binding.recycle.postDelayed({
                binding.recycle.smoothOpenLeftMenu(0)
            },500)

            // The flag is stored as soon as the guide is shown, and the guide removes itself after
            // 3 seconds.
            MMKVUtil.put("guideDeleteLabel",true)
            viewModel.viewModelScope.launch(Dispatchers.Default){
                delay(3000)
                withContext(Dispatchers.Main){
                    guideDelete?.remove()
                }
            }
        }

    }


    /**
     * Scans the adapter list for VIP price types off the main thread, only for songTypes 0 and 3;
     * only the queue then changes the UI, while local songs compute the result without using it.
     */
    internal fun checkHasVipMusic(){
        if (entity?.songType == 0 || entity?.songType == 3){
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                val isVipMusic = data.any {
                    val musicType = it as MusicType
                    musicType.price_type == PriceType.VIP_TYPE.code
                }

                withContext(Dispatchers.Main){
                    // With VIP songs the banner is shown and cons_play_all's bottom is tied to
                    // cons_vip's top. Without them the banner is hidden and the bottom constraint
                    // cleared. The top is pinned to the parent in both cases.
                    if (entity?.songType == 0){
                        if (isVipMusic){
                            binding.consVip.isVisible = true
                            // 添加约束：cons_play_all 的底部 与 cons_vip 顶部对齐
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(binding.consPlayAll)
                            constraintSet.connect(R.id.cons_play_all, ConstraintSet.BOTTOM, R.id.cons_vip, ConstraintSet.TOP)
                            constraintSet.connect(R.id.cons_play_all, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            constraintSet.applyTo(binding.consPlayAll)
                        }else{
                            binding.consVip.isVisible = false
                            // 移除约束：清除 cons_play_all 的底部约束
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(binding.consPlayAll)
                            constraintSet.clear(R.id.cons_play_all, ConstraintSet.BOTTOM)

                            // 重新设置顶部约束
                            constraintSet.connect(R.id.cons_play_all, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            constraintSet.applyTo(binding.consPlayAll)
                        }
                    }
                }
            }
        }
    }

    // 设置数据埋点上报
    override fun onResume() {
        super.onResume()
        // Page start and stop reports are sent only when initPageType assigned a page id, for
        // example never for the queue.
        if (pageType.isNotEmpty()){
            BigDataUtil.onPageStart(pageType, from)
        }
    }

    /**
     * Mirrors onResume: ends the page report for the same non-empty pageType.
     */
    override fun onStop() {
        super.onStop()
        if (pageType.isNotEmpty()){
            BigDataUtil.onPageStop(pageType)
        }
    }

    /**
     * The error-page retry reloads from page 1 instead of repeating the failed page.
     */
    override fun onPageErrorRetry() {
        super.onPageErrorRetry()
        reFreshData()
    }

    /**
     * Maps songType and the source screen to a page id and to bigDataSource.fromType. Types 4 and
     * 5 set values only for the listed sources, and types 8 and 9 always set the page id even when
     * the source is unmatched.
     */
    private fun initPageType(){
        when(entity?.songType){
            1 -> {
                pageType = "myPage"
                bigDataSource.fromType = "9"
            }
            2 -> {
                pageType = "myPage"
                bigDataSource.fromType = "10"
            }
            3 -> {
                pageType = "myPage"
                bigDataSource.fromType = "11"
            }
            4 -> {
                if (from == "homePage")
                {
                    pageType = "homeClassifyPage"
                    bigDataSource.fromType = "1"
                }
                else if (from == "searchPage")
                {
                    pageType = "searchClassifyPage"
                    bigDataSource.fromType = "7"
                }
            }
            5 -> {
                if (from == "homePage")
                {
                    pageType = "homeSingerPage"
                    bigDataSource.fromType = "2"
                }
            }
            7 -> {
                pageType = "myPage"
                bigDataSource.fromType = "12"
            }
            8 -> {
                if (from == "homePage"){
                    bigDataSource.fromType = "3"
                }else if (from == "searchPage"){
                    bigDataSource.fromType = "8"
                }
                pageType = "hotSongList"
            }
            9 -> {
                if (from == "homePage"){
                    bigDataSource.fromType = "3"
                }else if (from == "searchPage"){
                    bigDataSource.fromType = "8"
                }
                pageType = "newSongList"
            }
            11 -> {
                pageType = "themeSongPage"
                bigDataSource.fromType = "0"
            }
        }
        // The host receives the page id even when it stayed empty.
        fragmentListener?.setCurrentPageId(pageType)
    }

    /**
     * True only when the payment extra decodes, through payForMusic, to a single-song purchase.
     */
    private fun checkPayForVip(extra:String):Boolean{
        val isCanPayForVip = extra.payForMusic() == BasePayViewModel.PAY_FOR_SINGLE_MUSIC
        return  isCanPayForVip
    }

    /**
     * Every row whose music_id matches is checked, and notifyPosition keeps the index of the last
     * match, so with duplicate rows only the last one is later refreshed.
     */
    private fun checkPayState(musicId:String){
        viewModel.viewModelScope.launch {
            data.forEachIndexed { index, any ->
                any as MusicType
                if (any.music_id == musicId){
                    notifyPosition = index
                    viewModel.checkPayState(any)
                }
            }
        }
    }

    /**
     * The row is refreshed only while notifyPosition is still within the list, so a list that
     * shrank after deletions is left alone.
     */
    private fun notifyItemChanged(musicType:MusicType){
        if (notifyPosition < data.size){
            originAdapter.notifyItemChanged(notifyPosition)
        }
    }

    /**
     * Callbacks a host activity implements to mirror list state in its header: item count, drag
     * state, scroll-to-top and the current page id.
     */
    interface OnFragmentBackListener{
        fun dataChangeListener(count:Int) // 数据变化监听
        fun dragListener(dragActionState:Int) // 拖动状态监听
        fun onScrollToTop() // recycle滚动到顶部
        fun setCurrentPageId(pageId:String) // 传递当前界面id
    }
}
