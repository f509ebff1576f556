/*
 * Shows the hot-song or new-song chart in one screen and lets the user switch between the two with
 * tabs. setupData reads the "from" and "songType" extras and opens the matching chart. Each tab
 * click calls switchHotTop or switchNewTop. Each of these sets the header image, the tab selection
 * state and currentPage. It then builds a PlayEntityData carrying the chart's songType, list
 * gradient and link text, and hands that with fromPage to a new PlayListFragment placed in
 * frame_content. Because fromPage goes into every fragment, it must be read before the first
 * switch.
 */
package com.zennefen.music.ui.top

import android.content.Context
import android.content.Intent
import com.zennefen.music.R
import com.zennefen.music.base.BaseGlobeActivity
import com.zennefen.music.databinding.ActivityTopListLayoutBinding
import com.zennefen.music.ui.playlist.PlayListFragment
import com.zennefen.music.ui.playlist.PlayViewModel
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * Description: 热歌榜、新歌榜页面
 */
class TopListActivity : BaseGlobeActivity<ActivityTopListLayoutBinding, PlayViewModel>() {

    override fun getGlobeView() = binding.consRoot

    override fun getViewBinding() = ActivityTopListLayoutBinding.inflate(layoutInflater)

    override fun getViewModelClass() = PlayViewModel::class.java

    override fun getDownloadView() = Pair(binding.consTitle, true)

    override fun setupViews() {
        super.setupViews()
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
    }

    override fun setupData() {
        super.setupData()
        // A missing "from" extra becomes an empty string, so fromPage is never null when it is
        // passed to the fragment.
        fromPage = intent.getStringExtra("from") ?: ""
        // A missing extra defaults to 8, which opens the hot chart. A value other than 8 or 9
        // matches no branch, so no fragment is shown until a tab is tapped.
        when (intent.getIntExtra("songType", 8)) {
            8 -> {
                switchHotTop()
            }

            9 -> {
                switchNewTop()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        binding.imgBack.setDebouncedClickListener {
            finish()
        }
        //切换到热歌榜
        binding.mtHot.setDebouncedClickListener {
            // The selection check keeps a tap on the chart already shown from building a new
            // fragment.
            if (!binding.mtHot.isSelected) {
                switchHotTop()
            }
        }

        //切换到新歌榜
        binding.mtNew.setDebouncedClickListener {
            if (!binding.mtNew.isSelected) {
                switchNewTop()
            }
        }
    }

    /**
     * The hot tab is selected and the new tab cleared together, so exactly one click guard lets a
     * switch through.
     */
    private fun switchHotTop() {
        binding.imgTopBg.setImageResource(R.drawable.ic_top_hot_bg)
        binding.mtHot.isSelected = true
        binding.mtNew.isSelected = false
        currentPage = "hotSongList"
        val playEntityDataBean = PlayEntityData().apply {
            songType = 8
            list_background = R.drawable.grd_3f1c2b_0d0f0b_270_bl23_br23
            linkContent = "热歌"
        }
        // Both charts use the same container and the same "playListFragment" tag; only the
        // PlayEntityData passed in differs.
        switchContent(
            R.id.frame_content,
            null,
            PlayListFragment.newInstance(
                fromPage, playEntityDataBean
            ),
            "playListFragment"
        )
    }

    private fun switchNewTop() {
        binding.imgTopBg.setImageResource(R.drawable.ic_top_new)
        binding.mtHot.isSelected = false
        binding.mtNew.isSelected = true
        currentPage = "newSongList"
        val playEntityDataBean = PlayEntityData().apply {
            songType = 9
            list_background = R.drawable.grd_1e3e29_0d0f0b_270_bl23_br23
            linkContent = "新歌"
        }
        switchContent(
            R.id.frame_content,
            null,
            PlayListFragment.newInstance(
                fromPage, playEntityDataBean
            ),
            "playListFragment"
        )
    }

    companion object {
        /**
         * @param songType 8热歌榜，9新歌榜
         */
        @JvmStatic
        fun start(context: Context, songType: Int, from: String) {
            // songType 8 opens the hot chart and 9 the new chart, matching the branches in
            // setupData.
            val intent = Intent(context, TopListActivity::class.java)
            intent.putExtra("songType", songType)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
