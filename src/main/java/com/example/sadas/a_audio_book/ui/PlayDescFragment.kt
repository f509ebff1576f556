/*
 * Shows the description card for whatever is playing: cover, album name, update rule, description
 * and a VIP mark, all fed by shared LiveData in PlayManager. newInstance packs the media id and an
 * offline flag into arguments. initView reads the flag, which hides the update rule and "more"
 * controls, lets name and description take two lines instead of one, and turns off the card's
 * click. When online, a tap reports a click event and opens the detail page for the current media.
 */
package com.example.sadas.a_audio_book.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.viewmodel.PlayDescViewModel
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentPlayDescBinding
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PlayPageClickReportData
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions

class PlayDescFragment : BaseVmFragment<PlayDescViewModel, FragmentPlayDescBinding>() {

    companion object {
        private const val MEDIA_ID_KEY = "media_id_key"
        private const val IS_OFFLINE_MODE = "is_offline_mode"
        /**
         * Offline mode defaults to false, so callers that pass only an id get the online card.
         */
        fun newInstance(mediaId: String, isOffLineMode: Boolean = false): PlayDescFragment {
            val fragment = PlayDescFragment()
            val bundle = Bundle()
            bundle.putString(MEDIA_ID_KEY, mediaId)
            bundle.putBoolean(IS_OFFLINE_MODE, isOffLineMode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in initView and read by both the click handler and the episode observer.
     */
    private var isOfflineMode = false
    var mediaId: String = ""


    override fun viewModelClass() = PlayDescViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPlayDescBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_play_desc
    override fun initView() {
        super.initView()
        // Gives false when there are no arguments or the key was never stored.
        isOfflineMode = arguments?.getBoolean(IS_OFFLINE_MODE) ?: false
        if (isOfflineMode) {
            binding.tvMediaUpdateRule.visibility = View.GONE
            binding.tvMoreText.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.clMediaIntroductionContainer.singleClick {
            if (isOfflineMode) return@singleClick
            // A tap does nothing until PlayManager has episode info for the current item.
            PlayManager.currentPlayMediaSubEpisodeInfo.value?.let {
                //上报播放页简介按钮点击事件
                ReportDataHelper.reportEvent(
                    "eventPlayPageClick",
                    PlayPageClickReportData(
                        "introduction",
                        "album",
                        it.albumNameCn,
                        it.albumSubsetNameCn,
                        it.index.toString(),
                    )
                )
                // Opens detail for PlayManager.currentPlayMediaId, passed in two positions, not
                // for this fragment's mediaId field.
                AudioBookDetailActivity.startActivity(
                    context,
                    PlayManager.currentPlayMediaId,
                    "albumPlayPage",
                    null,
                    PlayManager.currentPlayMediaId
                )
            }
        }
    }

    override fun initObserver() {
        // The mark is redrawn each time the shared VIP state changes.
        PlayManager.currentIsVip.observe(this@PlayDescFragment) {
            binding.ivMark.markFlag(0, true, it, 10f)
        }
        PlayManager.currentPlayMediaSubEpisodeInfo.observe(this@PlayDescFragment) {
            //加载图片
            binding.ivMediaImage.loadImage(
                it.mediaImageUrl,
                ImageOptions().apply { cornersRadius = 10f.dpToPx().toInt() }
            )
            //加载相关文本
            binding.tvMediaName.text = it.albumName
            // Set in offline mode too, even though the view stays hidden there.
            binding.tvMediaUpdateRule.text = it.mediaUpdateRule
            binding.tvMediaDesc.text = it.mediaDesc

            //不同模式下展示的文字规则不同
            binding.tvMediaName.maxLines = (if (isOfflineMode) 2 else 1)
            binding.tvMediaDesc.maxLines = (if (isOfflineMode) 2 else 1)
        }
    }
}
