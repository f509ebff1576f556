/*
 * Shows a list row holding the native express ad view from the item's mTTNativeExpressAd, or
 * collapses the row to zero height when the item has no ad. With an ad, the row gets 20dp of
 * bottom padding, wraps its content and is made visible. In both cases the close icon reports the
 * row's position to mAdClickListener.
 */
package com.example.sadas.brvah.provider

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.brvah.MEDIA_SLIDE_AD1_ITEM_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.TemplateMediaSlideAd1Binding
import com.example.sadas.utils.dpToPx

/**
 * 广告模板
 */
class MediaSlideAD1Provider(
    val mAdClickListener: ((position: Int) -> Unit)?,
    val pageId: String,
    var tabId: Int = -1
) : BaseItemBindingViewHolderProvider<TemplateMediaSlideAd1Binding, TemplateMediaSlideAd1>(MEDIA_SLIDE_AD1_ITEM_TYPE) {
    override fun convertPlus(
        helper: BaseViewHolder,
        binding: TemplateMediaSlideAd1Binding,
        templateItem: TemplateMediaSlideAd1
    ) {
        if (templateItem.mTTNativeExpressAd != null) {
            binding.cslContainer.apply {
                setPadding(0, 0, 0, 20f.dpToPx().toInt())
            }
            binding.rlContainer.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            binding.cslContainer.isVisible = true
            // expressAdView may be null; then the group is still cleared and the row stays visible
            // at wrap-content height with nothing in it.
            val adView: View? = templateItem.mTTNativeExpressAd?.expressAdView
            // A view can have only one parent, so the ad view is detached from any earlier parent
            // and replaces whatever ad this recycled row showed before.
            if (adView?.parent !== binding.llGroup) {
                binding.llGroup.removeAllViews()
                if (adView != null) {
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    binding.llGroup.addView(adView)
                }
            }
        } else {
            // A zero-height row keeps the item in the adapter while showing nothing; old padding
            // and ad views are cleared too.
            binding.cslContainer.setPadding(0, 0, 0, 0)
            binding.llGroup.removeAllViews()
            binding.rlContainer.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0)
        }
        // helper.layoutPosition is read when the click happens, so the listener gets the row's
        // current place even if rows moved since binding.
        binding.ivAdClose.setOnClickListener {
            mAdClickListener?.invoke(helper.layoutPosition)
        }
    }

}
