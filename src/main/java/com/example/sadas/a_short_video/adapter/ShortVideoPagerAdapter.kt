/*
 * Feeds a ViewPager2 with one ShortVideoPlayFragment per VideoInfo, handing every page the same
 * source page, event and video ids, so each fragment reports the same origin.
 */
package com.example.sadas.a_short_video.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.sadas.a_short_video.ui.ShortVideoPlayFragment
import com.example.sadas.entity.VideoInfo

/**
 * 短视频页面适配器
 */
class ShortVideoPagerAdapter(
    fragment: Fragment,
    val videoList: List<VideoInfo>,
    private val fromPageId: String?,
    private val fromEventId: String?,
    private val fromVideoId: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = videoList.size

    /**
     * position indexes videoList directly, so it must stay below getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        return ShortVideoPlayFragment.newInstance(
            videoInfo = videoList[position],
            fromPageId = fromPageId,
            fromEventId = fromEventId,
            fromVideoId = fromVideoId
        )
    }


}
