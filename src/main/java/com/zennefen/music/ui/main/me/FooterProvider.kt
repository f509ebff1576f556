/*
 * Renders the footer row of a multi-type list. The provider uses the entity's item type, inflates
 * the footer layout, and on each bind sets only the root view's padding.
 */
package com.zennefen.music.ui.main.me

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.databinding.ItemMeFooterBinding
import com.zennefen.music.multi_load.ZennefenBindingProvider

class FooterProvider(multiItemEntity: MeFooterEntity) :
    ZennefenBindingProvider<ItemMeFooterBinding, MultiItemEntity>(multiItemEntity.itemType) {

    override fun bindViewHolder(binding: ItemMeFooterBinding, item: MultiItemEntity) {
        item as MeFooterEntity
        // Left, top and right padding are reset to zero on every bind.
        binding.root.setPadding(0, 0, 0, item.paddingBottom)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMeFooterBinding {
        return ItemMeFooterBinding.inflate(inflater, parent, false)
    }
}
