/*
 * Binds a new-user welfare banner: it loads the item's image and forwards taps on the container,
 * with the whole item, to the supplied listener. The background is chosen from tabId, and -1
 * selects bg_color_one.
 */
package com.example.sadas.brvah.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.MEDIA_NEW_USER_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateMediaActivityBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import kotlin.Unit

//新人福利
class MediaNewUserProvider(private val mMediaNewUserClickListener: (MediaNewUserType) -> Unit,
                           val tabId: Int = -1
) :
    BaseItemBindingViewHolderProvider<TemplateMediaActivityBinding, MediaNewUserType>(
        MEDIA_NEW_USER_ITEM_TYPE) {

    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaActivityBinding,
        item: MediaNewUserType
    ) {
        with(binding) {

            // When the data or its url is null, an empty string is passed, so loadImage always
            // receives a non-null String.
            ivMediaActivity.loadImage(item.mNewUserWelfareApiData?.url?: "", ImageOptions())
            cslContainer.singleClick {
                mMediaNewUserClickListener.invoke(item)
            }
            cslContainer.setBackgroundResource(if (tabId==-1) R.color.bg_color_one else R.color.bg_color_forty_seven)
        }

    }
}
