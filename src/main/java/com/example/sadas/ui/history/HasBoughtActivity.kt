/*
 * Shows bought items in a ViewPager of HistoryFragment pages. When enableShortVideoModule is on
 * there are two pages and a tab strip; otherwise there is a single page and the strip is hidden.
 * initView builds the adapter. initListener wires the back button, the two tabs and a page
 * listener that recolors the tab labels, then selects page 1.
 */
package com.example.sadas.ui.history

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.example.sadas.R
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.FragmentShortVideoAndSoundBookBoughtBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.enableShortVideoModule

/**
 * 已购买的短剧/听书
 */
class HasBoughtActivity : BaseVmActivity<BaseViewModel, FragmentShortVideoAndSoundBookBoughtBinding>() {

    companion object {
        /**
         * Does nothing when context is null, because the start call runs only inside the safe-call
         * apply block.
         */
        fun startActivity(context: Context?) {
            context?.apply {
                startActivity(Intent(this, HasBoughtActivity::class.java))
            }
        }
    }

    override fun getViewBinding() = FragmentShortVideoAndSoundBookBoughtBinding.inflate(layoutInflater)

    override fun layoutRes() = R.layout.fragment_short_video_and_sound_book_bought

    override fun viewModelClass() = BaseViewModel::class.java

    override fun initView() {
        changeStatusBarDarkMode(true)
        // A limit of 2 keeps every page of this pager, which has at most two pages, alive, so
        // switching tabs does not recreate a fragment.
        binding.vpBoughtContent.offscreenPageLimit = 2
        binding.vpBoughtContent.adapter =
            BaseFragmentPagerAdapter(
                supportFragmentManager,
                if (enableShortVideoModule) {
                    listOf(
                        HistoryFragment.newInstance(5),
                        HistoryFragment.newInstance(4)
                    )
                } else {
                    listOf(HistoryFragment.newInstance(4))
                }
            )
        binding.flBoughtTab.isVisible = enableShortVideoModule
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvShortVideoBoughtTab.singleClick {
            binding.vpBoughtContent.currentItem = 0
        }
        binding.tvSoundBookBoughtTab.singleClick {
            binding.vpBoughtContent.currentItem = 1
        }
        binding.vpBoughtContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The selected tab gets text_color_seven and the other gets text_color_thirteen;
                // position 0 highlights the short video tab and position 1 the sound book tab.
                binding.tvShortVideoBoughtTab
                    .setTextColor(
                        getColorCompat((if (position == 0) R.color.text_color_seven else R.color.text_color_thirteen))
                    )
                binding.tvSoundBookBoughtTab
                    .setTextColor(
                        getColorCompat((if (position == 1) R.color.text_color_seven else R.color.text_color_thirteen))
                    )
            }
        })
        // Runs after the listener is added, so the move from page 0 to page 1 reaches
        // onPageSelected and colors the tabs for the opening page.
        binding.vpBoughtContent.setCurrentItem(1, false)
    }
}
