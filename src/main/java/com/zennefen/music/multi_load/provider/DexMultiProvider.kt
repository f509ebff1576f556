/*
 * Renders a spacer row of set height in a multi-type list: bindViewHolder reads the height carried
 * by a DexPlateEntity and resizes the vDex view to it.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennefen.music.databinding.ItemDexFootBinding
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ProviderEnum
import com.lanbetix.common.zennefen.utils.DisplayUtils

/**
 * @description 该类是:高度为定高的分割布局
 * @package com.zennefen.music.multi_load.provider
 */
class DexMultiProvider : ZennefenBindingProvider<ItemDexFootBinding, DexPlateEntity>(ProviderEnum.DEX_PROVIDER.TYPE) {
    override fun bindViewHolder(binding: ItemDexFootBinding, item: DexPlateEntity) {
        val params = binding.vDex.layoutParams
        // item.height is treated as dp, converted by DisplayUtils.dpToPx, and the Float result is
        // truncated by toInt().
        params.height = DisplayUtils.dpToPx(context, item.height.toFloat()).toInt()
        // Assigning layoutParams back makes the view apply the changed height.
        binding.vDex.layoutParams = params
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDexFootBinding {
        return ItemDexFootBinding.inflate(
            inflater,
            parent,
            false
        )
    }
}
