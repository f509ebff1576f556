/*
 * Binds the same kind of ad row for the TemplateMediaSlideAd2 item type. It shows the item's
 * express ad view with 20dp bottom padding, or collapses the row to zero height when there is no
 * ad, and the close icon reports the row position.
 */
package com.example.sadas.brvah.provider

import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.brvah.MEDIA_SLIDE_AD2_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateMediaSlideAd2Binding
import com.example.sadas.utils.dpToPx

/**
 * 广告模板
 */
class MediaSlideAD2Provider(
    val mAdClickListener: ((position: Int) -> Unit)?,
    val pageId: String,
    var tabId: Int = -1
) : BaseItemBindingViewHolderProvider<TemplateMediaSlideAd2Binding, TemplateMediaSlideAd2>(MEDIA_SLIDE_AD2_ITEM_TYPE) {
    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaSlideAd2Binding,
        templateItem: TemplateMediaSlideAd2
    ) {
        if (templateItem.mTTNativeExpressAd != null) {
            binding.cslContainer.apply {
                setPadding(0, 0, 0, 20f.dpToPx().toInt())
            }
            binding.rlContainer.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            binding.cslContainer.isVisible = true
            // Clearing first detaches the ad view if this group already held it, so its parent
            // becomes null and the check below adds it back; an ad view still held by another
            // parent is not added, leaving the row empty.
            binding.llGroup.removeAllViews()
            val adView: View? = templateItem.mTTNativeExpressAd?.expressAdView
            if (adView?.parent == null && adView != null) {
                binding.llGroup.addView(adView)
            }
        } else {
            binding.cslContainer.setPadding(0, 0, 0, 0)
            binding.llGroup.removeAllViews()
            // Zero height hides the row without removing its item from the list.
            binding.rlContainer.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0)
        }
        binding.ivAdClose.setOnClickListener {
            mAdClickListener?.invoke(helper.layoutPosition)
        }
    }

}
