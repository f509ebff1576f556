/*
 * Shows one image that can come from a drawable resource, a URL, or both, on an optional
 * background colour. newInstance packs the three inputs into the arguments bundle, using -1 or an
 * empty string to mean "not set". initView reads them back to decide which ones to apply. When a
 * colour is given, the background then follows colour strings posted on the banner_color_change
 * event.
 */
package com.example.sadas.ui.simple_image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentSimpleImageBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.safeToColorInt
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus

class SimpleImageFragment :
    BaseVmFragment<BaseViewModel, FragmentSimpleImageBinding>() {

    companion object {
        private const val IMAGE_RESOURCE_ID_KEY = "image_resource_id_key"

        private const val IMAGE_RESOURCE_COLOR_ID_KEY = "image_resource_color_id_key"
        private const val IMAGE_URL_KEY = "image_url_key"

        /**
         * 创建 SimpleImageFragment 实例
         * @param imageResourceId 图片资源ID
         * @param imageResourceColorId 图片背景颜色ID
         * @param imageUrl 图片URL
         */
        fun newInstance(
            imageResourceId: Int = -1, imageResourceColorId : Int = -1,
            imageUrl: String = ""
        ): SimpleImageFragment =
            SimpleImageFragment().apply {
                // Every key is written, including unused ones. This way initView's -1 checks see
                // the newInstance default rather than getInt's fallback of 0 for a missing key.
                arguments = Bundle().apply {
                    putInt(IMAGE_RESOURCE_ID_KEY, imageResourceId)
                    putInt(IMAGE_RESOURCE_COLOR_ID_KEY, imageResourceColorId)
                    putString(IMAGE_URL_KEY, imageUrl)
                }
            }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSimpleImageBinding = FragmentSimpleImageBinding.inflate(inflater, container, false)

    override fun initView() {
        // True only when the stored id is -1, the newInstance default meaning no drawable
        // resource.
        val hideResourceId = arguments?.getInt(IMAGE_RESOURCE_ID_KEY) == -1

        if (!hideResourceId)
            binding.ivSimpleImage.setImageResource(arguments?.getInt(IMAGE_RESOURCE_ID_KEY)!!)

        // A colour id of -1 skips both the initial background and the event subscription, so such
        // fragments ignore banner colour changes.
        if (arguments?.getInt(IMAGE_RESOURCE_COLOR_ID_KEY) != -1) {
            val bgColorId = arguments?.getInt(IMAGE_RESOURCE_COLOR_ID_KEY) ?: R.color.bg_color_two
            binding.ivSimpleImage.setBackgroundColor(context.getColorCompat(bgColorId))
            // Observes with the fragment as lifecycle owner. Each posted string replaces the
            // resource colour through safeToColorInt.
            LiveEventBus.get<String>("banner_color_change").observe(this) {
                binding.ivSimpleImage.setBackgroundColor(it.safeToColorInt())
            }
        }

        // An empty string is the default, so loading runs only for a passed non-empty URL. It runs
        // after setImageResource, so both may be applied to the same view.
        if (!arguments?.getString(IMAGE_URL_KEY).isNullOrEmpty())
            binding.ivSimpleImage.loadImage(
                arguments?.getString(IMAGE_URL_KEY),
                ImageOptions()
            )

    }

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun layoutRes(): Int = R.layout.fragment_simple_image
}
