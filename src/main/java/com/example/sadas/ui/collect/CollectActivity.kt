/*
 * Hosts the collected-items screen: a pager of shelf fragments with two text tabs that follow it.
 * initView builds the page list from enableShortVideoModule (novel shelf then audio shelf, or the
 * audio shelf alone), shows the tab row only when the flag is on, and colours the tabs for the
 * starting page. initListener maps the tab clicks to page indexes 0 and 1 and recolours both tabs
 * on every page selection, so the highlight follows swipes as well as clicks. The start helper
 * launches the screen from any context.
 */
package com.example.sadas.ui.collect

import android.content.Context
import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayShelfFragment
import com.example.sadas.a_novel.ui.NovelShelfFragment
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityCollectLayoutBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.enableShortVideoModule

class CollectActivity : BaseVmActivity<BaseViewModel, ActivityCollectLayoutBinding>() {
    override fun layoutRes() = R.layout.activity_collect_layout
    override fun viewModelClass() = BaseViewModel::class.java
    override fun getViewBinding() = ActivityCollectLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        // With two pages this keeps both shelves attached, so switching tabs does not rebuild
        // them.
        binding.vP.offscreenPageLimit = 2
        // Page order fixes the tab indexes used below: with the flag on, index 0 is the novel
        // shelf and 1 the audio shelf; with it off, the audio shelf alone sits at 0.
        val pagerAdapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            if (enableShortVideoModule) {
                listOf(
                    NovelShelfFragment.newInstance("insideMode"),
                    PlayShelfFragment.newInstance("insideMode")
                )
            } else {
                listOf(PlayShelfFragment.newInstance("insideMode"))
            },
        )
        binding.vP.adapter = pagerAdapter

        // The tab row and the spacer swap places: flag on shows the tabs and hides the spacer,
        // flag off does the reverse.
        binding.flTab.isVisible = enableShortVideoModule //是否显示tabs
        binding.vSpace.isGone = enableShortVideoModule //是否显空白view
        // The page listener is only added in initListener, so the starting state is painted here;
        // with currentItem 0 the novel tab gets text_color_seven and the sound tab
        // text_color_thirteen.
        binding.tvNovelTab.setTextColor(
            getColorCompat(
                if (binding.vP.currentItem == 0) {
                    R.color.text_color_seven
                } else {
                    R.color.text_color_thirteen
                }
            )
        )
        binding.tvSoundBookTab.setTextColor(
            getColorCompat(
                if (binding.vP.currentItem == 1) {
                    R.color.text_color_seven
                } else {
                    R.color.text_color_thirteen
                }
            )
        )
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            ivBack.singleClick {
                finish()
            }
            tvNovelTab.singleClick {
                vP.currentItem = 0
            }
            tvSoundBookTab.singleClick {
                vP.currentItem = 1
            }
            vP.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Same rule as in initView: the tab whose index equals position gets
                // text_color_seven and the other gets text_color_thirteen, e.g. position 1 greys
                // the novel tab and highlights the sound tab.
                override fun onPageSelected(position: Int) {
                    binding.run {
                        tvNovelTab.setTextColor(
                            getColorCompat(
                                if (position == 0) {
                                    R.color.text_color_seven
                                } else {
                                    R.color.text_color_thirteen
                                }
                            )
                        )

                        tvSoundBookTab.setTextColor(
                            getColorCompat(
                                if (position == 1) {
                                    R.color.text_color_seven
                                } else {
                                    R.color.text_color_thirteen
                                }
                            )
                        )
                    }
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // With a null context the Intent is still built, but the startActivity call below is
            // skipped, so nothing starts.
            val intent = Intent(context, CollectActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
