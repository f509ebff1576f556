/*
 * Binds a title row: it inflates the title layout and copies the entity's providerTitle into the
 * text view on each bind.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennefen.music.databinding.ItemSingleTitleBinding
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ProviderEnum

class SingleTitleMultiProvider : ZennefenBindingProvider<ItemSingleTitleBinding, SingleTitlePlateEntity>(ProviderEnum.SINGLE_TITLE_PROVIDER.TYPE) {
    override fun bindViewHolder(binding: ItemSingleTitleBinding, item: SingleTitlePlateEntity) {
        binding.tvRecommend.text = item.providerTitle
    }

    /**
     * attachToParent is false because the list attaches the row view itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSingleTitleBinding {
        return  ItemSingleTitleBinding.inflate(inflater,parent,false)
    }
}
