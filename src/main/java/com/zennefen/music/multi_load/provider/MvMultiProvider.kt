/*
 * Shows an MV plate on the home page as a horizontally paged carousel of video cards, and ties
 * each card's video surface to the shared MediaManager player. bindViewHolder builds a fresh inner
 * adapter for the plate's MusicType list and attaches a PagerSnapHelper. Whenever scrolling stops,
 * startPlay binds the snapped card's surface and hands its track to playItem, which queues the
 * track or switches it to MP4 playback. Player state changes reach the cards through
 * notifySelectItemChanged, which sends the state as a payload so convert updates the play, mute
 * and cover views without a full rebind. layoutManager and rootAdapter are overwritten on every
 * bind, so they always refer to the most recently bound plate.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.video.PlaceholderSurface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.media.core.listener.IMediaSurfaceListener
import com.zennefen.media.core.player.impl.BasePlayerManager
import com.zennefen.media.core.view.widget.MediaPlayerView
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemHomeTrackBinding
import com.zennefen.music.databinding.ItemTrackBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.multi_load.ZennefenBindingAdapter
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ZennefenViewHolder
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.util.PlayUtil
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriorityPlayType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MvMultiProvider : ZennefenBindingProvider<ItemHomeTrackBinding, MvPlateEntity>(
    ProviderEnum.MV_PROVIDER.TYPE
) {
    /**
     * Taken from the inner RecyclerView on each bind; while it is null, notifySelectItemChanged
     * and notifyCompletelyVisible do nothing.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * One snap helper is shared across binds, so bindViewHolder detaches it before attaching it to
     * the current list.
     */
    private val pagerSnapHelper by lazy { PagerSnapHelper() }
    /**
     * Stays true until startPlay plays a snapped item or checkPlayingBindService handles the
     * current MP4; after that, notifyCompletelyVisible returns immediately.
     */
    var isFirstPlay = true
    /**
     * Replaced on every outer bind; startPlay, checkPlayingBindService and notifySelectItemChanged
     * read whichever adapter was set last.
     */
    private var rootAdapter: ZennefenBindingAdapter<ItemTrackBinding, MusicType>? = null
    /**
     * Source label passed to PlayerActivity.start and BigDataUtil.onPageStop when a card opens the
     * player page.
     */
    private val from = "homePage"
    /**
     * Passed unchanged to every MediaManager.addMusic call made by playItem.
     */
    private val bigDataSource: BigDataSource = BigDataSource().apply {
        songType = 10
        fromType = "4"
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemHomeTrackBinding {
        val itemBinding = ItemHomeTrackBinding.inflate(inflater, parent, false)
        return itemBinding
    }

    override fun bindViewHolder(rootBinding: ItemHomeTrackBinding, rootItem: MvPlateEntity) {
        Timber.d("调用了外层bindViewHolder")
        rootBinding.tvTracks.text = rootItem.providerTitle
        val musicTypeList = rootItem.musicTypeList
        // A new adapter is built per bind, so the card callbacks close over this rootBinding and
        // this plate's list.
        rootAdapter = object :
            ZennefenBindingAdapter<ItemTrackBinding, MusicType>(musicTypeList) {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
            ): ItemTrackBinding {
                val binding = ItemTrackBinding.inflate(inflater, parent, false)
                return binding
            }

            override fun bindViewHolder(binding: ItemTrackBinding, item: MusicType) {
                Timber.d("调用了bindViewHolder 加载的封面=${item.scape_cover}  位置=${getItemPosition(item)}")
                binding.ivTrack.visibility = View.VISIBLE
                binding.ivTrack.loadImage(item.scape_cover, R.drawable.error_mv, R.drawable.error_mv)
                binding.tvName.text = item.music_name
                binding.tvAuthor.text = item.author
                //静音按钮状态
                binding.ivMute.isSelected = !MediaManager.isMute()
                setRvMargin(
                    binding.constraintPlaylist,
                    getItemPosition(item),
                    data.size,
                    DisplayUtils.dpToPx(context, 15f),
                    DisplayUtils.dpToPx(context, 15f)
                )
                // The play button shows the playing look only when this card's track is the
                // current one and the player is playing.
                binding.ivPlay.isSelected = PlayUtil.isSameMusic(item.music_id) &&  MediaManager.isPlaying
                //播放
                binding.framePlay.setDebouncedClickListener {
                    //数据上报
                    BigDataUtil.uploadClickEvent("模版", "selectedMV", "首页",  getItemPosition(item).toString(),item.music_name)
                    // Selected means this card's track is playing, so a tap pauses it; the inner
                    // isSameMusic check stops a stale selection from pausing a different track.
                    if (binding.ivPlay.isSelected) {
                        //=true 为播放中 并且 为当前播放的mv  暂停
                        if (PlayUtil.isSameMusic(item.music_id)) {
                            MediaManager.pause()
                        }
                    } else {
                        //先判断当前的是不是被绑定
                        if (PlayUtil.isSameMusic(item.music_id) && PlayUtil.isBindSurface(binding.player.getSurface())) {
                            //相同的歌曲 被绑定了mp4播放 播放音乐即可，不需要从头播放
                            MediaManager.play()
                        } else {
                            //绑定 重新播放
                            rootBinding.rvTracks.layoutManager?.let {
                                // Otherwise startPlay binds and plays whichever card the snap
                                // helper reports as snapped.
                                startPlay(it)
                            }
                        }
                    }
                }
                //跳转到播放页
                binding.constraintPlaylist.setDebouncedClickListener {
                    BigDataUtil.uploadClickEvent("模版", "selectedMV", "首页",  getItemPosition(item).toString(),item.music_name)
                    // Opening the player page always unmutes, sets the mute button to its sound-on
                    // look, and then plays with intentToPlayerActivity set to true.
                    MediaManager.setNeedMute(false)
                    binding.ivMute.isSelected = true
                    playItem(item, intentToPlayerActivity = true)
                }
                //静音
                binding.ivMute.setDebouncedClickListener {
                    binding.ivMute.isSelected = !binding.ivMute.isSelected
                    // The mute flag follows the new button state: a selected (sound-on) button
                    // sends false to setNeedMute.
                    MediaManager.setNeedMute(!binding.ivMute.isSelected)
                }
                binding.player.setMediaSurfaceListener(object : IMediaSurfaceListener {
                    override fun onSurfaceAvailable(surface: Surface?) {
                        // A newly available surface goes to the player only when this card holds
                        // the current track; any other card's surface is unbound.
                        if (PlayUtil.isSameMusic(item.music_id)) {
                            Timber.d("onSurfaceAvailable 绑定")
                            MediaManager.bindSurface(surface)
                        } else {
                            Timber.d("onSurfaceAvailable 解绑")
                            MediaManager.unBindSurface(surface)
                        }
                    }

                    override fun onSurfaceUpdated(surface: Surface?) {

                    }

                    override fun onSurfaceDestroyed(surface: Surface?) {
                    }

                    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {

                    }
                })
            }

            override fun convert(
                holder: ZennefenViewHolder<ItemTrackBinding>,
                item: MusicType,
                payloads: List<Any>,
            ) {
                holder.binding?.let {
                    Timber.d("调用了convert ")
                    // This return is a non-local return from convert, so calls without payloads
                    // skip super.convert as well, and only payload refreshes such as those from
                    // notifySelectItemChanged go past this point. When binding is null, the block
                    // is skipped and super.convert runs.
                    if (payloads.isEmpty()) return
                    if (PlayUtil.isSameMusic(item.music_id)) {
                        // If the current track is in MP4 mode, the card keeps its surface; in any
                        // other mode the card's surface is unbound first and the state is then
                        // refreshed.
                        if (MediaManager.getCurrentMusic()
                                ?.priorityType == PriorityPlayType.PRIORITY_PLAY_MP4.code
                        ) {
                            switchPlayState(it, item, MediaManager.isPlaying)
                        } else {
                            MediaManager.unBindSurface(it.player.getSurface())
                            switchPlayState(it, item, MediaManager.isPlaying)
                        }
                    } else {
                        MediaManager.unBindSurface(it.player.getSurface())
                        // A card whose track is not the current one is always shown as paused.
                        switchPlayState(it, item, false)
                    }
                }
                super.convert(holder, item, payloads)
            }

            // Restores one card's mute button, play button and cover from the player state;
            // convert passes isPlay as false for cards that are not the current track.
            private fun switchPlayState(binding: ItemTrackBinding?, item: MusicType, isPlay: Boolean) {
                binding?.let {
                    binding.ivMute.isSelected = !MediaManager.isMute()
                    //播放按钮的切换
                    val isBind = PlayUtil.isBindSurface(binding.player.getSurface())
                    // When the card is playing and bound, the cover is hidden so the video surface
                    // shows.
                    if (isPlay && isBind) {
                        Timber.d("已经绑定 对应的位置=${getItemPosition(item)}")
                        //之前是播放状态 恢复播放状态
                        binding.ivPlay.isSelected = true
                        binding.ivTrack.visibility = View.GONE
                    } else {
                        Timber.d("解绑 对应的位置=${getItemPosition(item)} isPlay=$isPlay isBind=${isBind}")
                        //之前是暂停状态 恢复暂停状态
                        binding.ivPlay.isSelected = false
                        // In media3, a PlaceholderSurface means the player has no real output
                        // surface, so a playing MP4 is bound to this card's surface. For example,
                        // isPlay true, isBind false, a placeholder on the manager and an MP4 track
                        // lead to binding, but the button stays unselected and the cover stays
                        // visible in this pass because isBind was read before binding.
                        if (isPlay && MediaManager.getSurface() is PlaceholderSurface) {
                            if (MediaManager.getCurrentMusic()?.priorityType== PriorityPlayType.PRIORITY_PLAY_MP4.code){
                                Timber.d("开始绑定 对应的位置=${getItemPosition(item)}")
                                // If the view has no surface, only a log line is written.
                                binding.player.getSurface()?.let { surface ->
                                    MediaManager.bindSurface(surface)
                                }?:Timber.d("开始绑定 对应的位置=${getItemPosition(item)} 的 surface 被回收了")
                            }
                        }
                        if (!isBind) {
                            binding.ivTrack.visibility = View.VISIBLE
                        }
                    }
                }

            }
        }
        rootBinding.rvTracks.adapter = rootAdapter
        layoutManager = rootBinding.rvTracks.layoutManager as LinearLayoutManager?
        pagerSnapHelper.attachToRecyclerView(null)
        rootBinding.rvTracks.clearOnScrollListeners()
        pagerSnapHelper.attachToRecyclerView(rootBinding.rvTracks)
        rootBinding.rvTracks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each time the list settles after a swipe or fling, the snapped card starts
                // playing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Timber.d("滚动发生了")
                    layoutManager?.let {
                        startPlay(it)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    //播放
    private fun startPlay(layoutManager: RecyclerView.LayoutManager) {
        // If there is no snapped view, such as when the list is empty, nothing happens.
        val snapView = pagerSnapHelper.findSnapView(layoutManager)
        snapView?.let { view ->
            val position = layoutManager.getPosition(view)
            //绑定surface
            val itemPlayerView = view.findViewById<MediaPlayerView>(R.id.player)
            itemPlayerView.getSurface()?.let {
                // MediaManager.getSurface() ?: true means a null manager surface is compared with
                // true, which never matches, so the view's surface is then treated as unbound and
                // gets bound.
                val isBinded = if (itemPlayerView.getSurface() == (MediaManager.getSurface() ?: true)) {
                    true
                } else {
                    false
                }
                if (!isBinded) {
                    MediaManager.bindSurface(it)
                }
            }?:itemPlayerView?.prepare(MediaManager)
            //播放
            rootAdapter?.let { adapter ->
                adapter.getItem(position)?.let { item ->
                    isFirstPlay = false
                    // The item is read at the snapped view's adapter position from the latest
                    // adapter, and the player page is not opened.
                    playItem(item, intentToPlayerActivity = false)
                }
            }
        }
    }

    /**
     * Unlike startPlay, this never starts playback; it only reattaches the snapped card's surface
     * when that card's track is already current in MP4 mode, so audio playback is left alone.
     */
    private fun checkPlayingBindService(layoutManager: RecyclerView.LayoutManager) {
        val snapView = pagerSnapHelper.findSnapView(layoutManager)
        snapView?.let { view ->
            val position = layoutManager.getPosition(view)
            rootAdapter?.data?.get(position)?.let { musicType ->
                Timber.d("注册监听测试 播放的musicid=${MediaManager.getCurrentMusic()?.music_id}  选中的MV 的musicid=${musicType.music_id}   MediaManager.getCurrentMusic()?.priorityType=${MediaManager.getCurrentMusic()?.priorityType} ")
                //播放音乐时 不需要操作 播放mp4 再寻找位置去绑定
                if (PlayUtil.isSameMusic(musicType.music_id)
                    && MediaManager.getCurrentMusic()?.priorityType == PriorityPlayType.PRIORITY_PLAY_MP4.code
                ) {
                    //绑定surface
                    val itemPlayerView = view.findViewById<MediaPlayerView>(R.id.player)
                    val surface = itemPlayerView.getSurface()
                    // A missing or released surface can't be bound, so the view is prepared
                    // instead.
                    if (surface == null || !surface.isValid) {
                        itemPlayerView?.prepare(MediaManager)
                    } else {
                        // This uses the same comparison as startPlay, so a null manager surface
                        // counts as unbound.
                        val isBinded =
                            if (itemPlayerView.getSurface() == (MediaManager.getSurface()
                                    ?: true)
                            ) {
                                true
                            } else {
                                false
                            }
                        if (!isBinded) {
                            MediaManager.bindSurface(surface)
                        }
                    }
                    // This is reached only on the MP4 branch, so while another track or audio
                    // plays, later visibility calls keep checking.
                    isFirstPlay = false
                }
            }
        }
    }

    //播放状态变化时 刷新可见的条目
    fun notifySelectItemChanged(state: Int) {
        // Only these player states trigger a refresh; all other states are ignored.
        if (state == BasePlayerManager.IS_LOADING || state == BasePlayerManager.IS_PLAYING || state == BasePlayerManager.IS_STOP || state == BasePlayerManager.IS_PAUSE
            || state == BasePlayerManager.IS_CHANGED || state == BasePlayerManager.IS_SURFACE_CHANGED || state == BasePlayerManager.IS_ERROR
        ) {
            try {
                layoutManager?.let { manager ->
                    val firstIndex = manager.findFirstVisibleItemPosition()
                    val lastIndex = manager.findLastVisibleItemPosition()
                    Timber.d("开始刷新：对应状态：$state")
                    // The state is sent as the payload, which routes each visible card through the
                    // payload branch of convert instead of a full rebind; any exception from the
                    // range call is logged and dropped.
                    rootAdapter?.notifyItemRangeChanged(firstIndex, lastIndex + 1, state)
                }
            } catch (e: Exception) {
                Timber.d("错了：${e.message}")
            }
        }
    }

    //可见时 判断是否需要绑定播放
    fun notifyCompletelyVisible() {
        Timber.d("通知mv 完全可见了")
        // This check runs only before this provider has played or bound anything.
        if (!isFirstPlay) return
        layoutManager?.let { layoutManager ->
            checkPlayingBindService(layoutManager)
        }
    }

    /**
     * Queues the track for MP4 playback and, if asked, opens the player page afterwards.
     */
    private fun playItem(
        selectMusicType: MusicType,
        intentToPlayerActivity: Boolean,
    ) {
        // The music_id lookup runs on IO, and every MediaManager change below happens on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val existItem = async { MediaManager.getExistItem(selectMusicType.music_id) }.await()
            withContext(Dispatchers.Main) {
                existItem?.let { existItem ->
                    //已经存在
                    if (PriorityPlayType.PRIORITY_PLAY_MP4.code != existItem.priorityType) {
                        //变化  替换地址
                        existItem.priorityType = PriorityPlayType.PRIORITY_PLAY_MP4.code
                        selectMusicType.priorityType = PriorityPlayType.PRIORITY_PLAY_MP4.code
                        Timber.d("替换地址")
                        MediaManager.replaceUrl(existItem, isNeedPlay = true)
                    } else {
                        //不变化 添加音乐
                        Timber.d("添加音乐")
                        selectMusicType.priorityType = PriorityPlayType.PRIORITY_PLAY_MP4.code
                        MediaManager.addMusic(
                            selectMusicType,
                            isNeedPlay = true,
                            isNeedMute = MediaManager.isMute(),
                            bigDataSource
                        )
                    }
                } ?: run {
                    //不存在 添加音乐
                    selectMusicType.priorityType = PriorityPlayType.PRIORITY_PLAY_MP4.code
                    // In every branch, selectMusicType ends up with MP4 priority before it reaches
                    // MediaManager.
                    MediaManager.addMusic(
                        selectMusicType,
                        isNeedPlay = true,
                        isNeedMute = MediaManager.isMute(),
                        bigDataSource
                    )
                }
                // The player page opens only after the play request has been issued, with the
                // selected track and the homePage source.
                if (intentToPlayerActivity) {
                    //打开播放页
                    PlayerActivity.start(context, selectMusicType, from)
                    BigDataUtil.onPageStop(from)
                }
            }
        }
    }
}
