/*
 * Banner pager adapter whose items are image address strings. Each page uses one layout and loads
 * its string into the image view with default ImageOptions.
 */
package com.example.sadas.a_audio_book.ui

import android.widget.ImageView
import com.example.sadas.R
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.loadImage
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerImageAdapter : BaseBannerAdapter<String>() {

    /**
     * The view type is ignored, so every page uses the same layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_media_sub_episode_banner
    }

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String,
        position: Int,
        pageSize: Int
    ) {
        // Image loading is left to loadImage, so this only finds the view and passes it the
        // string.
        holder.itemView.findViewById<ImageView>(R.id.ivBannerImage).run {
            loadImage(data, ImageOptions())
        }
    }
}
