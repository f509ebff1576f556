/*
 * Binds a list row of the user's song menus into a nested RecyclerView and exposes callbacks the
 * host sets for the create, scan, guide and edit actions. The full bind wires the debounced
 * buttons, sets up the nested adapter and loads the menus. The payload bind only replaces the
 * nested list's models. Each nested row shows a cover, name and song count. Tapping a row logs a
 * click event and opens PlayListActivity with that menu's data. Every callback is nullable and
 * read only when it fires, so the host may assign it after construction.
 */
package com.zennefen.music.ui.main.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemMeCustomMenuBinding
import com.zennefen.music.databinding.MeItemSongListLayoutBinding
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.ui.playlist.PlayListActivity
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.loadImage

/**
 *我创建的歌单，我收藏的歌单
 */
class CustomMenuProvider(multiItemEntity: CustomMenuEntity) :
    ZennefenBindingProvider<ItemMeCustomMenuBinding, MultiItemEntity>(multiItemEntity.itemType) {

    //点击扫描数据
    var showScanUI : (()->Unit)? = null
    /**
     * Receives the scan button view so a guide overlay can be anchored to it.
     */
    var showGuideView : ((View)->Unit)? = null
    var showCreateListener:(()->Unit)? = null

    /**
     * Called with the menu whose operate button was tapped in the nested list.
     */
    var showSongEditDialog: ((SongMenuEntity) -> Unit)? = null


    override fun bindViewHolder(
        binding: ItemMeCustomMenuBinding,
        item: MultiItemEntity,
        payloads: List<Any>
    ) {
        // Payload updates skip the listener and adapter setup and only swap the nested models; the
        // cast assumes the row is a CustomMenuEntity.
        refreshData(binding, item as CustomMenuEntity)
    }

    override fun bindViewHolder(
        binding: ItemMeCustomMenuBinding,
        item: MultiItemEntity
    ) {
        val entity = item as CustomMenuEntity
        binding.imgAddSong.setDebouncedClickListener {
            showCreateListener?.invoke()
            //大数据采集
            BigDataUtil.uploadClickEvent(
                "按钮",
                "newBuilt",
                "我的页"
            )
        }

        binding.imgScan.setDebouncedClickListener {
            showScanUI?.invoke()
        }

        // Posting runs the guide callback after the current bind pass rather than during it.
        binding.imgScan.post {
            showGuideView?.invoke(binding.imgScan)

        }

        binding.recycleSong.run {
            setup {
                // SongMenuEntity is the only registered model type, so every nested row uses the
                // song list layout.
                addType<SongMenuEntity> { R.layout.me_item_song_list_layout }
                onBind {
                    if (itemViewType == R.layout.me_item_song_list_layout) {
                        val binding = getBinding<MeItemSongListLayoutBinding>()
                        val model = getModel<SongMenuEntity>()
                        // A null or empty cover falls back to the default drawable, which is also
                        // used as the placeholder.
                        binding.imgHeader.loadImage(
                            if (model.cover.isNullOrEmpty()) R.drawable.ic_custom_song_default else model.cover,
                            placeImage = R.drawable.ic_custom_song_default
                        )
                        // The background shows when the menu has songs or a cover; for example,
                        // count 0 with no cover hides it.
                        binding.viewBg.visibility =
                            if (model.count > 0 || !model.cover.isNullOrEmpty()) View.VISIBLE else View.GONE
                        binding.mtName.text = model.name
                        // The num_songs string is used as a format pattern and filled with the
                        // song count.
                        binding.mtNum.text =
                            context.getString(R.string.num_songs).format(model.count)
                        binding.imgOperate.setDebouncedClickListener {
                            showSongEditDialog?.invoke(model)
                        }
                        binding.root.setDebouncedClickListener {
                            //大数据采集
                            BigDataUtil.uploadClickEvent(
                                "按钮",
                                "newSongList",
                                "我的页"
                            )

                            // Opens the play list screen with this menu's data and the source tag
                            // "myPage".
                            PlayListActivity.start(
                                context,
                                PlayEntityData().apply {
                                    songType = 7
                                    cover = model.cover
                                    name = model.name
                                    total = model.count
                                    // The menu id is passed as both extra and linkContent.
                                    extra = model.id
                                    linkContent = model.id
                                },
                                "myPage"
                            )
                        }

                    }
                }
            }
            // Each full bind runs setup again and then shows the row's menus.
            models = entity.entity
        }
    }

    private fun refreshData(
        binding: ItemMeCustomMenuBinding,
        model: CustomMenuEntity
    ) {
        // The adapter and listeners set by the full bind stay as they are; only the data changes.
        binding.recycleSong.models = model.entity
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMeCustomMenuBinding {
        // Passing false leaves attaching the view to the RecyclerView.
        return ItemMeCustomMenuBinding.inflate(inflater, parent, false)
    }

}
