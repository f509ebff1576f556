/*
 * Binds one home-page section: a title, a "more" row and an inner RecyclerView paged by a
 * PagerSnapHelper, where each page shows up to three tracks from one PodcastsListItemData.
 * bindViewHolder builds a new inner adapter for every bind and stores it, with the page count, in
 * fields that notifySelectItemChanged later reads. A full bind through loadPodcastItem sets the
 * cover, texts and tags. A "refresh" payload routes through convert to refreshState, which only
 * re-syncs play state, text colours and the top tag. Each playback, row tap and "more" tap goes
 * through PlayUtil or BigDataUtil, and a row tap also opens PlayerActivity.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemHomePodcastsBinding
import com.zennefen.music.databinding.ItemPodcastsBinding
import com.zennefen.music.multi_load.ZennefenBindingAdapter
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ZennefenViewHolder
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.ui.top.TopListActivity
import com.zennefen.music.util.PlayUtil
import com.zennefen.music.view.PlayStateView
import com.lanbetix.common.zennefen.domain.PodcastsListItemData
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import org.json.JSONObject

/**
 * Registered under ProviderEnum.TOP_NEW_PROVIDER.TYPE and binds TopNewPlateEntity into
 * ItemHomePodcastsBinding.
 */
class TopNewMultiProvider :
    ZennefenBindingProvider<ItemHomePodcastsBinding, TopNewPlateEntity>(ProviderEnum.TOP_NEW_PROVIDER.TYPE) {

    /**
     * Replaced on every bindViewHolder, so notifySelectItemChanged only reaches the adapter from
     * the most recent bind.
     */
    private var adapter: ZennefenBindingAdapter<ItemPodcastsBinding, PodcastsListItemData>? = null
    private var rvPodcasts: RecyclerView? = null
    /**
     * One helper is reused across binds; SnapHelper.attachToRecyclerView returns early for the
     * same view and detaches from a previous one before attaching to a new one.
     */
    private val pagerSnapHelper by lazy { PagerSnapHelper() }
    /**
     * Passed to TopListActivity and PlayerActivity and to BigDataUtil.onPageStop, so all of them
     * get the same source page value.
     */
    private val from = "homePage"
    /**
     * Shared by every PlayUtil.playItem call from this provider; its songType 8 is the same value
     * handed to TopListActivity.start.
     */
    private val bigDataSource = BigDataSource().apply {
        songType = 8
        linkContent = "热歌"
        fromType = "3"
    }
    /**
     * Stays -1 until the first bind, which keeps notifySelectItemChanged from notifying an adapter
     * that does not exist yet.
     */
    private var size = -1

    override fun bindViewHolder(
        binding: ItemHomePodcastsBinding, topNewPlateEntity: TopNewPlateEntity
    ) {
        // Counts pages, not tracks: an entity with 4 list entries gives size 4 however many tracks
        // each page holds.
        size = topNewPlateEntity.podcastsListData.list.size
        binding.tvPodcasts.text = topNewPlateEntity.providerTitle
        // The debounced "more" row first uploads an ElementClick event whose position and
        // linkContent fields are empty strings, then opens the list screen with type 8.
        binding.relPodcasts.setDebouncedClickListener {
            val json = JSONObject()
            json.put("elementType", "按钮")
            json.put("elementId", "hotSongMore")
            json.put("sourcePage", "首页")
            json.put("position", "")
            json.put("linkContent", "")
            BigDataUtil.uploadOnClickEvent("ElementClick", json)
            TopListActivity.start(context, 8, from)
        }
        val list = topNewPlateEntity.podcastsListData.list
        // Each inner method closes over this bind's topNewPlateEntity, which is what the top-tag
        // checks compare each page against.
        adapter = object : ZennefenBindingAdapter<ItemPodcastsBinding, PodcastsListItemData>(list) {
            override fun bindViewHolder(
                binding: ItemPodcastsBinding,
                item: PodcastsListItemData
            ) {
                // A null musicTypes skips this whole block, leaving the views and listeners from
                // whatever page the recycled holder showed before; an empty list hides the first
                // row.
                item.musicTypes?.let { list ->
                    binding.constraintItem1.visibility =
                        if (list.isEmpty()) View.GONE else View.VISIBLE
                    // Slots are filled from the front: one track hides rows 2 and 3, two tracks
                    // hide row 3, and three or more fill all rows, ignoring any tracks past the
                    // third.
                    when (list.size) {
                        0 -> {
                            binding.constraintItem2.visibility = View.GONE
                            binding.constraintItem3.visibility = View.GONE
                        }

                        1 -> {
                            loadPodcastItemAtIndex(
                                topNewPlateEntity,
                                item,
                                list,
                                0,
                                binding.ivCover1,
                                binding.tvName1,
                                binding.tvAuthor1,
                                binding.tagMv1,
                                binding.playState1,
                                binding.tagTop1
                            )
                            binding.constraintItem2.visibility = View.GONE
                            binding.constraintItem3.visibility = View.GONE
                        }

                        2 -> {
                            loadPodcastItemAtIndex(
                                topNewPlateEntity,
                                item,
                                list,
                                0,
                                binding.ivCover1,
                                binding.tvName1,
                                binding.tvAuthor1,
                                binding.tagMv1,
                                binding.playState1,
                                binding.tagTop1
                            )
                            loadPodcastItemAtIndex(
                                topNewPlateEntity,
                                item,
                                list,
                                1,
                                binding.ivCover2,
                                binding.tvName2,
                                binding.tvAuthor2,
                                binding.tagMv2,
                                binding.playState2,
                                binding.tagTop2
                            )
                            binding.constraintItem3.visibility = View.GONE
                        }

                        else -> {
                            loadPodcastItemAtIndex(
                                topNewPlateEntity,
                                item,
                                list,
                                0,
                                binding.ivCover1,
                                binding.tvName1,
                                binding.tvAuthor1,
                                binding.tagMv1,
                                binding.playState1,
                                binding.tagTop1
                            )
                            loadPodcastItemAtIndex(
                                topNewPlateEntity,
                                item,
                                list,
                                1,
                                binding.ivCover2,
                                binding.tvName2,
                                binding.tvAuthor2,
                                binding.tagMv2,
                                binding.playState2,
                                binding.tagTop2
                            )
                            loadPodcastItemAtIndex(
                                topNewPlateEntity,
                                item,
                                list,
                                2,
                                binding.ivCover3,
                                binding.tvName3,
                                binding.tvAuthor3,
                                binding.tagMv3,
                                binding.playState3,
                                binding.tagTop3
                            )
                            // Set explicitly because a recycled holder may have had these rows
                            // hidden by an earlier page with fewer tracks.
                            binding.constraintItem2.visibility = View.VISIBLE
                            binding.constraintItem3.visibility = View.VISIBLE
                        }
                    }

                    // Passes the page's position and the adapter's page count, plus 15 dp and 30
                    // dp converted to pixels for the current display.
                    setRvMargin(
                        binding.constraintPlaylist,
                        getItemPosition(item),
                        data.size,
                        DisplayUtils.dpToPx(context, 15f),
                        DisplayUtils.dpToPx(context, 30f)
                    )

                    // The click listener on each state view only uploads the click event. Playback
                    // is handed to PlayUtil through the play and pause listeners. The reported
                    // position is page position times three plus the slot, so slot 1 on page 2
                    // reports 2 * 3 + 1 = 7.
                    binding.playState1.setOnClickListener {
                        // getItemPosition runs when the click happens, not at bind time, so the
                        // reported position follows the page's current place in the adapter.
                        uploadBigDataClick(list[0], getItemPosition(item) * 3 + 0)
                    }
                    binding.playState1.setPlayListener {
                        startPlay(list[0], getItemPosition(item) * 3 + 0)
                    }
                    binding.playState1.setPauseListener {
                        PlayUtil.pauseItem(list[0])
                    }

                    binding.playState2.setOnClickListener {
                        uploadBigDataClick(list[1], getItemPosition(item) * 3 + 1)
                    }
                    binding.playState2.setPlayListener {
                        startPlay(list[1], getItemPosition(item) * 3 + 1)
                    }
                    binding.playState2.setPauseListener {
                        PlayUtil.pauseItem(list[1])
                    }

                    binding.playState3.setOnClickListener {
                        uploadBigDataClick(list[2], getItemPosition(item) * 3 + 2)
                    }
                    binding.playState3.setPlayListener {
                        startPlay(list[2], getItemPosition(item) * 3 + 2)
                    }
                    binding.playState3.setPauseListener {
                        PlayUtil.pauseItem(list[2])
                    }

                    // A row tap reports the same position as the state view, then plays the track
                    // and opens the player.
                    binding.constraintItem1.setDebouncedClickListener {
                        uploadBigDataClick(list[0], getItemPosition(item) * 3 + 0)
                        clickItemEnter(list[0], getItemPosition(item) * 3 + 0)
                    }

                    binding.constraintItem2.setDebouncedClickListener {
                        uploadBigDataClick(list[1], getItemPosition(item) * 3 + 1)
                        clickItemEnter(list[1], getItemPosition(item) * 3 + 1)
                    }

                    binding.constraintItem3.setDebouncedClickListener {
                        uploadBigDataClick(list[2], getItemPosition(item) * 3 + 2)
                        clickItemEnter(list[2], getItemPosition(item) * 3 + 2)
                    }
                }
            }

            // Guards the index before binding a row; the when branches above only call it with an
            // index below the list size.
            fun loadPodcastItemAtIndex(
                data: TopNewPlateEntity,
                item: PodcastsListItemData,
                list: List<MusicType>,
                index: Int,
                imageView: ImageView,
                nameView: TextView,
                authorView: TextView,
                mvTag: View,
                playStateView: PlayStateView,
                tagTop: ImageView
            ) {
                if (index < list.size) {
                    loadPodcastItem(
                        data,
                        item,
                        list[index],
                        imageView,
                        nameView,
                        authorView,
                        mvTag,
                        playStateView,
                        tagTop
                    )
                } else {
                    imageView.visibility = View.GONE
                }
            }

            // Inflates without attaching, leaving the RecyclerView to add the view and supply its
            // layout params.
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ItemPodcastsBinding {
                return ItemPodcastsBinding.inflate(inflater, parent, false)
            }

            // Runs super.convert first. Only when a payload is present, such as the "refresh" sent
            // by notifySelectItemChanged, does it refresh state, colours and top tag. Covers and
            // texts are not reloaded on this path.
            override fun convert(
                holder: ZennefenViewHolder<ItemPodcastsBinding>,
                item: PodcastsListItemData,
                payloads: List<Any>
            ) {
                super.convert(holder, item, payloads)
                if (payloads.isNotEmpty()) {
                    item.musicTypes?.let { list ->
                        holder.binding?.let { binding ->
                            when (list.size) {
                                // As in bindViewHolder, one or two tracks refresh only those
                                // slots; any other count refreshes the first three.
                                1 -> {
                                    refreshState(
                                        topNewPlateEntity,
                                        item,
                                        list[0],
                                        binding.playState1,
                                        binding.tvName1,
                                        binding.tvAuthor1,
                                        binding.tagTop1
                                    )
                                }

                                2 -> {
                                    refreshState(
                                        topNewPlateEntity,
                                        item,
                                        list[0],
                                        binding.playState1,
                                        binding.tvName1,
                                        binding.tvAuthor1,
                                        binding.tagTop1
                                    )
                                    refreshState(
                                        topNewPlateEntity,
                                        item,
                                        list[1],
                                        binding.playState2,
                                        binding.tvName2,
                                        binding.tvAuthor2,
                                        binding.tagTop2
                                    )
                                }

                                else -> {
                                    refreshState(
                                        topNewPlateEntity,
                                        item,
                                        list[0],
                                        binding.playState1,
                                        binding.tvName1,
                                        binding.tvAuthor1,
                                        binding.tagTop1
                                    )
                                    refreshState(
                                        topNewPlateEntity,
                                        item,
                                        list[1],
                                        binding.playState2,
                                        binding.tvName2,
                                        binding.tvAuthor2,
                                        binding.tagTop2
                                    )
                                    refreshState(
                                        topNewPlateEntity,
                                        item,
                                        list[2],
                                        binding.playState3,
                                        binding.tvName3,
                                        binding.tvAuthor3,
                                        binding.tagTop3
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Mirrors the state part of loadPodcastItem without touching the cover, texts or MV
            // tag, so a refresh does not reload images.
            fun refreshState(
                data: TopNewPlateEntity,
                item: PodcastsListItemData,
                music: MusicType,
                playStateView: PlayStateView,
                nameView: TextView,
                authorView: TextView,
                tag: ImageView
            ) {
                // The top tag shows on every row of the first page only. indexOf matches by
                // equals, so a page equal to the first one also counts as first.
                tag.visibility =
                    if (data.podcastsListData.list.indexOf(item) == 0) View.VISIBLE else View.GONE
                // For the track PlayUtil reports as current, the view is synced to the player and
                // both texts get the highlight colour. Every other row is set to paused and gets
                // the normal colours.
                if (PlayUtil.isSameMusic(music.music_id)) {
                    PlayUtil.synPlayState(playStateView)
                    nameView.setTextColor(context.getColor(R.color.color_15feac))
                    authorView.setTextColor(context.getColor(R.color.color_15feac))
                } else {
                    playStateView.pause()
                    nameView.setTextColor(context.getColor(R.color.color_ebecea_90))
                    authorView.setTextColor(context.getColor(R.color.color_ebecea_60))
                }
            }
        }
        // The adapter is set before the snap helper is attached to the same RecyclerView.
        binding.rvPodcasts.adapter = adapter
        rvPodcasts = binding.rvPodcasts
        pagerSnapHelper.attachToRecyclerView(binding.rvPodcasts)
    }

    /**
     * Full bind of one row: top tag, cover, name, author, MV tag, then the same play-state and
     * colour rules as refreshState.
     */
    private fun loadPodcastItem(
        data: TopNewPlateEntity,
        item: PodcastsListItemData,
        music: MusicType,
        imageView: ImageView,
        nameView: TextView,
        authorView: TextView,
        mvTag: View,
        playStateView: PlayStateView,
        tagTop: ImageView
    ) {
        tagTop.visibility =
            if (data.podcastsListData.list.indexOf(item) == 0) View.VISIBLE else View.GONE
        imageView.loadImage(music.cover)
        nameView.text = music.music_name
        authorView.text = music.author
        // The MV tag shows only when the track's file is neither null nor empty.
        mvTag.visibility = if (music.file.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (PlayUtil.isSameMusic(music.music_id)) {
            PlayUtil.synPlayState(playStateView)
            nameView.setTextColor(context.getColor(R.color.color_15feac))
            authorView.setTextColor(context.getColor(R.color.color_15feac))
        } else {
            playStateView.pause()
            nameView.setTextColor(context.getColor(R.color.color_ebecea_90))
            authorView.setTextColor(context.getColor(R.color.color_ebecea_60))
        }
    }

    /**
     * Order matters: playback starts before PlayerActivity opens with the track, and
     * BigDataUtil.onPageStop then records the home page with the same from value.
     */
    private fun clickItemEnter(music: MusicType, position: Int) {
        startPlay(music, position)
        PlayerActivity.start(context, music, from)
        BigDataUtil.onPageStop(from)
    }

    /**
     * Every play from this section carries the shared bigDataSource fields to PlayUtil.playItem.
     */
    private fun startPlay(music: MusicType, position: Int) {
        PlayUtil.playItem(music, bigDataSource)
    }

    /**
     * Sends fixed event strings plus the slot position as text and the track name, so the example
     * position 7 is uploaded as "7".
     */
    private fun uploadBigDataClick(music: MusicType, position: Int) {
        BigDataUtil.uploadClickEvent(
            "模版",
            "hotSong",
            "首页",
            position.toString(),
            music.music_name
        )
    }

    /**
     * Inflates the outer section layout without attaching it to the parent.
     */
    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemHomePodcastsBinding {
        return ItemHomePodcastsBinding.inflate(inflater, parent, false)
    }

    /**
     * Marks pages 0 to size-1 of the latest inner adapter as changed with a "refresh" payload. The
     * payload is what lets convert take its state-only branch; with size 4, pages 0 through 3 are
     * refreshed. Nothing happens before a bind or when the last bound entity had no pages.
     */
    fun notifySelectItemChanged(state: Int) {
        if (size > 0) {
            adapter?.notifyItemRangeChanged(0, size, "refresh")
        }
    }
}
