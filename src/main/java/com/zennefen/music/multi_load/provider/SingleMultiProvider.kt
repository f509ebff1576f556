/*
 * Binds a home-list row that shows up to three songs and makes each visible slot start playback.
 * On each bind it first joins the song lists of every row of this entity type in the adapter, so a
 * click reports the song's position across the whole list rather than within the row. It then
 * fills or hides the three slots by list size. Each slot's click handler reports the click, queues
 * the song for playback with a shared source record, opens the player and reports the page stop,
 * in that order.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zennefen.music.databinding.ItemHomeRecommendBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.ui.player.PlayerActivity
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * Registered under the single-song view type, so the adapter sends this provider rows whose
 * itemType matches SinglePlateEntity's default.
 */
class SingleMultiProvider : ZennefenBindingProvider<ItemHomeRecommendBinding, SinglePlateEntity>(ProviderEnum.SINGLE_PROVIDER.TYPE) {

    /**
     * One source record shared by every click from this provider, passed unchanged to
     * MediaManager.addMusic.
     */
    private val bigDataSource = BigDataSource().apply {
        songType = 12
        fromType  = "5"
    }
    /**
     * Page tag given both to the player screen and to the page-stop report.
     */
    private val from = "homePage"
    override fun bindViewHolder(binding: ItemHomeRecommendBinding, item: SinglePlateEntity) {
        // Null when no adapter is attached yet; allMusicType then stays empty and every click
        // reports index -1.
        val data = getAdapter()?.data?.filterIsInstance<SinglePlateEntity>()
        val allMusicType = mutableListOf<MusicType>()
        // Keeps adapter order, so with rows [A, B, C] and [D, E], song E gets index 4; rows with
        // more than three songs add all of them, even unshown ones.
        data?.run {
            forEach {
                allMusicType.addAll(it.musicTypeList)
            }
        }
        // Invisible rather than gone keeps the slots' space, so an empty row keeps its height.
        if (item.musicTypeList.isEmpty()) {
            binding.constraintItem1.isInvisible = true
            binding.constraintItem2.isInvisible = true
            binding.constraintItem3.isInvisible = true
            return
        }
        binding.constraintItem1.isVisible = true
        // Zero already returned, so this branch means three or more; a list of five shows only its
        // first three.
        when (item.musicTypeList.size) {
            !in 1..2 -> {
                binding.ivCover1.loadImage(item.musicTypeList[0].cover)
                binding.tvName1.text = item.musicTypeList[0].music_name
                binding.tvAuthor1.text = item.musicTypeList[0].author
                binding.ivCover2.loadImage(item.musicTypeList[1].cover)
                binding.tvName2.text = item.musicTypeList[1].music_name
                binding.tvAuthor2.text = item.musicTypeList[1].author
                binding.ivCover3.loadImage(item.musicTypeList[2].cover)
                binding.tvName3.text = item.musicTypeList[2].music_name
                binding.tvAuthor3.text = item.musicTypeList[2].author
                binding.constraintItem2.isVisible = true
                binding.constraintItem3.isVisible = true
            }

            2 -> {
                binding.ivCover1.loadImage(item.musicTypeList[0].cover)
                binding.tvName1.text = item.musicTypeList[0].music_name
                binding.tvAuthor1.text = item.musicTypeList[0].author
                binding.ivCover2.loadImage(item.musicTypeList[1].cover)
                binding.tvName2.text = item.musicTypeList[1].music_name
                binding.tvAuthor2.text = item.musicTypeList[1].author
                binding.constraintItem2.isVisible = true
                // Hides a third slot that a recycled view may still show from an earlier item.
                binding.constraintItem3.isInvisible = true
            }

            1 -> {
                binding.ivCover1.loadImage(item.musicTypeList[0].cover)
                binding.tvName1.text = item.musicTypeList[0].music_name
                binding.tvAuthor1.text = item.musicTypeList[0].author
                binding.constraintItem2.isInvisible = true
                binding.constraintItem3.isInvisible = true
            }
        }
        // Listeners are set again on every bind, so each one captures this item and the
        // allMusicType built above.
        binding.constraintItem1.setDebouncedClickListener {
            // indexOf matches by equals and returns the first hit, so equal songs in two rows both
            // report the earlier position.
            val index = allMusicType.indexOf(item.musicTypeList[0])
            BigDataUtil.uploadClickEvent("模版","single","首页",index.toString(),item.musicTypeList[0].music_name)
            MediaManager.addMusic(item.musicTypeList[0], isNeedPlay = true, bigDataSource = bigDataSource)
            PlayerActivity.start(context,item.musicTypeList[0],from)
            BigDataUtil.onPageStop(from)
        }
        binding.constraintItem2.setDebouncedClickListener {
            val index = allMusicType.indexOf(item.musicTypeList[1])
            BigDataUtil.uploadClickEvent("模版","single","首页",index.toString(),item.musicTypeList[1].music_name)
            MediaManager.addMusic(item.musicTypeList[1], isNeedPlay = true, bigDataSource = bigDataSource)
            PlayerActivity.start(context,item.musicTypeList[1],from)
            BigDataUtil.onPageStop(from)
        }
        binding.constraintItem3.setDebouncedClickListener {
            val index = allMusicType.indexOf(item.musicTypeList[2])
            BigDataUtil.uploadClickEvent("模版","single","首页",index.toString(),item.musicTypeList[2].music_name)
            MediaManager.addMusic(item.musicTypeList[2], isNeedPlay = true, bigDataSource = bigDataSource)
            PlayerActivity.start(context,item.musicTypeList[2],from)
            BigDataUtil.onPageStop(from)
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeRecommendBinding {
        return ItemHomeRecommendBinding.inflate(inflater,parent,false)
    }
}
