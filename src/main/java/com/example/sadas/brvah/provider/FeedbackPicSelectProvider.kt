/*
 * Binds the add-picture cell as a square one third of the screen width minus 90 dp, with a 10 dp
 * left margin, and passes taps to the optional callback.
 */
package com.example.sadas.brvah.provider

import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.brvah.FEEDBACK_PIC_SELECT_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.ItemFeedbackPicSelectBinding
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.dpToPx

class FeedbackPicSelectProvider(private val onPicSelectListener: (() -> Unit)? = null) : BaseItemBindingViewHolderProvider<ItemFeedbackPicSelectBinding, FeedBackPicSelectEntity>(
    FEEDBACK_PIC_SELECT_TYPE
) {
    override fun convertPlus(helper: BaseViewHolder, binding: ItemFeedbackPicSelectBinding, item: FeedBackPicSelectEntity) {
        val view = helper.itemView
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = 10f.dpToPx().toInt()
        // For example, a 1080 px screen where 90 dp is 270 px gives (1080 − 270) / 3 = 270 px per
        // side; width and height use the same value so the cell stays square.
        layoutParams.height = (view.context.getScreenWidth() - 90f.dpToPx().toInt()) / 3
        layoutParams.width = (view.context.getScreenWidth() - 90f.dpToPx().toInt()) / 3
        view.layoutParams = layoutParams
        // The click handler is set again on every bind; with no callback given, taps do nothing.
        view.singleClick {
            onPicSelectListener?.invoke()
        }
    }
}
