/*
 * Supplies the list's end-of-loading footer row: createViewBinding inflates ItemLoadEndBinding and
 * bindViewHolder does nothing, so the footer shows only what its layout defines.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennefen.music.databinding.ItemLoadEndBinding
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ProviderEnum

/**
 * @description 该类是:【加载到底了】的多类型布局
 * @package com.zennefen.music.multi_load.provider
 */
class LoadEndMultiProvider : ZennefenBindingProvider<ItemLoadEndBinding, LoadEndEntity>(
    ProviderEnum.LOAD_END_PROVIDER.TYPE) {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLoadEndBinding {
        return ItemLoadEndBinding.inflate(inflater, parent, false)
    }

    /**
     * Left empty because LoadEndEntity carries only its item type, with no content to bind.
     */
    override fun bindViewHolder(binding: ItemLoadEndBinding, item: LoadEndEntity) {

    }
}
