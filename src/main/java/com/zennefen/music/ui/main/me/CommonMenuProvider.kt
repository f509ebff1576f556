/*
 * Renders the "my page" menu row that shows three fixed song lists (liked, recent and local), each
 * as a stack of up to three cover images, and opens PlayListActivity when one is tapped. Data
 * comes in as a CommonMenuEntity whose entity list holds SongMenuEntity entries. Both bind paths
 * send each entry through refreshData, which picks a view group by the entry's id and fills it
 * according to how many songs the entry carries. refreshData also writes the first song's cover
 * back into model.cover, and the click listener set in the same pass reads that field when the
 * user taps.
 */
package com.zennefen.music.ui.main.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemMeCommonMenuBinding
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.ui.playlist.PlayListActivity
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * @Description:通用菜单
 */
class CommonMenuProvider(multiItemEntity: CommonMenuEntity) : ZennefenBindingProvider<ItemMeCommonMenuBinding, MultiItemEntity>(multiItemEntity.itemType) {

    /**
     * Full bind: each SongMenuEntity is handled on its own, and each id drives its own group of
     * views, so the order of the list does not change the result. A repeated id binds the same
     * group again.
     */
    override fun bindViewHolder(binding: ItemMeCommonMenuBinding, item: MultiItemEntity) {
        // The cast requires the item to be a CommonMenuEntity; any other MultiItemEntity fails
        // here with a ClassCastException.
        val data = (item as CommonMenuEntity).entity
        for (model in data) {
            refreshData(binding, model)
        }
    }

    /**
     * The payload overload does the same full rebind as the plain one and never reads payloads, so
     * a partial update redraws every group.
     */
    override fun bindViewHolder(binding: ItemMeCommonMenuBinding, item: MultiItemEntity, payloads: List<Any>) {
        val data = (item as CommonMenuEntity).entity
        for (model in data) {
            refreshData(binding, model)
        }
    }

    /**
     * Entries are matched on id "-1", "-2" or "-3"; any other id matches no branch and leaves the
     * views untouched. Inside a branch, the music list size (0 to 3) decides which image slots get
     * real covers and which background layers stay visible. A size above 3 matches no inner
     * branch, so that group's images and backgrounds keep whatever they showed before.
     */
    private fun refreshData(binding: ItemMeCommonMenuBinding, model: SongMenuEntity) {
        when (model.id) {
            "-1" -> {
                // Example with two songs: imgLikeOne and imgLikeTwo load music[0] and music[1],
                // imgLikeThree gets only its fixed drawable, viewBgLike and viewBgLike1 are shown,
                // viewBgLike2 is gone, and cover becomes music[0].cover. Each slot keeps the same
                // drawable whatever the size, so its fallback look depends only on its position.
                when (model.music.size) {
                    3 -> {
                        loadImg(
                            binding.imgLikeOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_like_default_r4
                        )
                        loadImg(
                            binding.imgLikeTwo,
                            model.music[1].cover,
                            R.drawable.shape_bg_4df48dff_r4
                        )
                        loadImg(
                            binding.imgLikeThree,
                            model.music[2].cover,
                            R.drawable.shape_bg_33f48dff_r4
                        )
                        binding.viewBgLike.visibility = View.VISIBLE
                        binding.viewBgLike1.visibility = View.VISIBLE
                        binding.viewBgLike2.visibility = View.VISIBLE
                        // Copying the first song's cover into the model is what the click listener
                        // later passes as the list cover.
                        model.cover = model.music[0].cover
                    }

                    2 -> {
                        loadImg(
                            binding.imgLikeOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_like_default_r4
                        )
                        loadImg(
                            binding.imgLikeTwo,
                            model.music[1].cover,
                            R.drawable.shape_bg_4df48dff_r4
                        )
                        // Unused slots are still loaded, with an empty cover and their fixed
                        // drawable, rather than skipped, so a recycled row's earlier image in that
                        // slot is replaced.
                        loadImg(binding.imgLikeThree, "", R.drawable.shape_bg_33f48dff_r4)
                        binding.viewBgLike.visibility = View.VISIBLE
                        binding.viewBgLike1.visibility = View.VISIBLE
                        binding.viewBgLike2.visibility = View.GONE
                        model.cover = model.music[0].cover
                    }

                    1 -> {
                        loadImg(
                            binding.imgLikeOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_like_default_r4
                        )
                        loadImg(binding.imgLikeTwo, "", R.drawable.shape_bg_4df48dff_r4)
                        loadImg(binding.imgLikeThree, "", R.drawable.shape_bg_33f48dff_r4)
                        binding.viewBgLike.visibility = View.VISIBLE
                        binding.viewBgLike1.visibility = View.GONE
                        binding.viewBgLike2.visibility = View.GONE
                        model.cover = model.music[0].cover
                    }

                    // With no songs, every background layer is hidden and model.cover is not
                    // assigned, so the list opens with whatever cover the entry already held.
                    0 -> {
                        loadImg(binding.imgLikeOne, "", R.drawable.shape_bg_like_default_r4)
                        loadImg(binding.imgLikeTwo, "", R.drawable.shape_bg_4df48dff_r4)
                        loadImg(binding.imgLikeThree, "", R.drawable.shape_bg_33f48dff_r4)
                        binding.viewBgLike.visibility = View.GONE
                        binding.viewBgLike1.visibility = View.GONE
                        binding.viewBgLike2.visibility = View.GONE
                    }
                }
                // A new listener is set on each bind. The PlayEntityData is built inside the
                // lambda, so cover, name and count are read from the model at tap time, not at
                // bind time. The "myPage" argument and the click event both tag the tap as coming
                // from this page.
                binding.consLike.setDebouncedClickListener {
                    PlayListActivity.start(
                        context,
                        PlayEntityData().apply {
                            songType = 1 //喜欢的列表id固定为1
                            cover = model.cover
                            name = model.name
                            total = model.count
                        },
                        "myPage"
                    )
                    BigDataUtil.uploadClickEvent(
                        "按钮",
                        "likeSongList",
                        "我的页"
                    )
                }

            }

            "-2" -> {
                // The recent group follows the same size rules as the liked group, using its own
                // image views, background views and drawables.
                when (model.music.size) {
                    3 -> {
                        loadImg(
                            binding.imgCurrentOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_current_default_r4
                        )
                        loadImg(
                            binding.imgCurrentTwo,
                            model.music[1].cover,
                            R.drawable.shape_bg_4f58e1f1f_r4
                        )
                        loadImg(
                            binding.imgCurrentThree,
                            model.music[2].cover,
                            R.drawable.shape_bg_3358e1f1f_r4
                        )
                        binding.viewBgCurrent.visibility = View.VISIBLE
                        binding.viewBgCurrent1.visibility = View.VISIBLE
                        binding.viewBgCurrent2.visibility = View.VISIBLE
                        model.cover = model.music[0].cover
                    }

                    2 -> {
                        loadImg(
                            binding.imgCurrentOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_current_default_r4
                        )
                        loadImg(
                            binding.imgCurrentTwo,
                            model.music[1].cover,
                            R.drawable.shape_bg_4f58e1f1f_r4
                        )
                        loadImg(binding.imgCurrentThree, "", R.drawable.shape_bg_3358e1f1f_r4)
                        binding.viewBgCurrent.visibility = View.VISIBLE
                        binding.viewBgCurrent1.visibility = View.VISIBLE
                        binding.viewBgCurrent2.visibility = View.GONE
                        model.cover = model.music[0].cover
                    }

                    1 -> {
                        loadImg(
                            binding.imgCurrentOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_current_default_r4
                        )
                        loadImg(binding.imgCurrentTwo, "", R.drawable.shape_bg_4f58e1f1f_r4)
                        loadImg(binding.imgCurrentThree, "", R.drawable.shape_bg_3358e1f1f_r4)
                        binding.viewBgCurrent.visibility = View.VISIBLE
                        binding.viewBgCurrent1.visibility = View.GONE
                        binding.viewBgCurrent2.visibility = View.GONE
                        model.cover = model.music[0].cover

                    }

                    0 -> {
                        loadImg(binding.imgCurrentOne, "", R.drawable.shape_bg_current_default_r4)
                        loadImg(binding.imgCurrentTwo, "", R.drawable.shape_bg_4f58e1f1f_r4)
                        loadImg(binding.imgCurrentThree, "", R.drawable.shape_bg_3358e1f1f_r4)
                        binding.viewBgCurrent.visibility = View.GONE
                        binding.viewBgCurrent1.visibility = View.GONE
                        binding.viewBgCurrent2.visibility = View.GONE
                    }
                }
                binding.consCurrent.setDebouncedClickListener {
                    PlayListActivity.start(
                        context,
                        PlayEntityData().apply {
                            // Type 2 goes with the "-2" entry and the recentlySongList click
                            // event.
                            songType = 2
                            cover = model.cover
                            name = model.name
                            total = model.count
                        },
                        "myPage"
                    )
                    BigDataUtil.uploadClickEvent(
                        "按钮",
                        "recentlySongList",
                        "我的页"
                    )
                }
            }

            "-3" -> {
                // The local group uses the unsuffixed views (imgOne, viewBg and so on) under the
                // same size rules.
                when (model.music.size) {
                    3 -> {
                        loadImg(
                            binding.imgOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_local_default_r4
                        )
                        loadImg(
                            binding.imgTwo,
                            model.music[1].cover,
                            R.drawable.shape_bg_4d7e85ff_r4
                        )
                        loadImg(
                            binding.imgThree,
                            model.music[2].cover,
                            R.drawable.shape_bg_337e85ff_r4
                        )
                        binding.viewBg.visibility = View.VISIBLE
                        binding.viewBg1.visibility = View.VISIBLE
                        binding.viewBg2.visibility = View.VISIBLE
                        model.cover = model.music[0].cover
                    }

                    2 -> {
                        loadImg(
                            binding.imgOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_local_default_r4
                        )
                        loadImg(
                            binding.imgTwo,
                            model.music[1].cover,
                            R.drawable.shape_bg_4d7e85ff_r4
                        )
                        loadImg(binding.imgThree, "", R.drawable.shape_bg_337e85ff_r4)
                        binding.viewBg.visibility = View.VISIBLE
                        binding.viewBg1.visibility = View.VISIBLE
                        binding.viewBg2.visibility = View.GONE
                        model.cover = model.music[0].cover
                    }

                    1 -> {
                        loadImg(
                            binding.imgOne,
                            model.music[0].cover,
                            R.drawable.shape_bg_local_default_r4
                        )
                        loadImg(binding.imgTwo, "", R.drawable.shape_bg_4d7e85ff_r4)
                        loadImg(binding.imgThree, "", R.drawable.shape_bg_337e85ff_r4)
                        binding.viewBg.visibility = View.VISIBLE
                        binding.viewBg1.visibility = View.GONE
                        binding.viewBg2.visibility = View.GONE
                        model.cover = model.music[0].cover
                    }

                    0 -> {
                        loadImg(binding.imgOne, "", R.drawable.shape_bg_local_default_r4)
                        loadImg(binding.imgTwo, "", R.drawable.shape_bg_4d7e85ff_r4)
                        loadImg(binding.imgThree, "", R.drawable.shape_bg_337e85ff_r4)
                        binding.viewBg.visibility = View.GONE
                        binding.viewBg1.visibility = View.GONE
                        binding.viewBg2.visibility = View.GONE
                    }
                }
                binding.consLocal.setDebouncedClickListener {
                    PlayListActivity.start(
                        context,
                        PlayEntityData().apply {
                            // Type 3 goes with the "-3" entry and the localSongList click event.
                            songType = 3
                            cover = model.cover
                            name = model.name
                            total = model.count
                        },
                        "myPage"
                    )
                    BigDataUtil.uploadClickEvent(
                        "按钮",
                        "localSongList",
                        "我的页"
                    )
                }
            }
        }
    }

    /**
     * Passes the same drawable as both drawable arguments of loadImage, so a slot falls back to
     * one fixed look for its position.
     */
    private fun loadImg(imageView: ImageView, cover: String?, defaultCover: Int) {
        imageView.loadImage(cover, defaultCover, defaultCover)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMeCommonMenuBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself; the
        // parent is passed only so the layout params are resolved against it.
        return ItemMeCommonMenuBinding.inflate(inflater, parent, false)
    }
}
