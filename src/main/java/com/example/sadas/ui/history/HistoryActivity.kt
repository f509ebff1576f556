/*
 * Shows local history in a ViewPager of HistoryFragment pages, with three pages and a tab strip
 * when enableShortVideoModule is on and one page otherwise. initView reads the requested history
 * type from the launching intent, builds the pages, picks the first page to show and colors the
 * tab labels. initListener keeps those colors in step with page changes and drives deletion.
 * Delete asks for confirmation and calls delReportLocalHistory on the view model with a number
 * derived from the current page; initObserver then shows the result and refreshes the current page
 * on success.
 */
package com.example.sadas.ui.history

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.example.sadas.R
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityShortVideoAndSoundBookHistoryBinding
import com.example.sadas.dialog.ConfirmDialogConfig
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getDialogEmptyView
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.utils.ToastUtils
import com.example.sadas.viewmodel.ShortVideoAndSoundBookHistoryViewModel

/**
 * 阅读/听/观看历史
 */
class HistoryActivity : BaseVmActivity<ShortVideoAndSoundBookHistoryViewModel, ActivityShortVideoAndSoundBookHistoryBinding>() {

    /**
     * Requested history type from the HISTORY_TYPE extra; only 1 and 2 pick specific pages, and
     * any other value falls to the last page.
     */
    private var historyType = 0

    companion object {
        const val HISTORY_TYPE = "historyType"

        /**
         * Passes type under HISTORY_TYPE, and with the default 0 the three-page pager opens on
         * page 2. A null context starts nothing.
         */
        fun startActivity(context: Context?, type: Int = 0) {
            context?.apply {
                val intent = Intent(this, HistoryActivity::class.java)
                intent.putExtra(HISTORY_TYPE, type)
                startActivity(intent)
            }
        }
    }

    override fun getViewBinding() = ActivityShortVideoAndSoundBookHistoryBinding.inflate(layoutInflater)

    override fun layoutRes() = R.layout.activity_short_video_and_sound_book_history

    override fun viewModelClass() = ShortVideoAndSoundBookHistoryViewModel::class.java

    override fun initView() {
        // Falls back to 0 when the extra or the intent is missing.
        historyType = intent?.getIntExtra(HISTORY_TYPE, 0) ?: 0
        changeStatusBarDarkMode(true)
        binding.vpHistoryContent.offscreenPageLimit = 3
        binding.vpHistoryContent.adapter =
            BaseFragmentPagerAdapter(
                supportFragmentManager,
                if (enableShortVideoModule) {
                    listOf(
                        HistoryFragment.newInstance(6),
                        HistoryFragment.newInstance(3),
                        HistoryFragment.newInstance(2)
                    )
                } else {
                    listOf(HistoryFragment.newInstance(2))
                }
            )
        binding.flHistoryTab.isVisible = enableShortVideoModule
        // A page is picked only when all three pages exist; with one page the pager stays on 0.
        // For example, type 1 opens page 1, type 2 opens page 0, and type 0 or 5 opens page 2.
        if ((binding.vpHistoryContent.adapter?.count ?: 1) >= 3) {
            when (historyType) {
                1 -> {
                    binding.vpHistoryContent.currentItem = 1
                }
                2 -> {
                    binding.vpHistoryContent.currentItem = 0
                }
                else -> {
                    binding.vpHistoryContent.currentItem = 2
                }
            }
        }
        // Colors are set here from the chosen page because the page listener registered in
        // initListener reacts only to selections made after it is added.
        binding.tvNovelTab.setTextColor(
            getColorCompat((if (binding.vpHistoryContent.currentItem == 0) R.color.text_color_seven else R.color.text_color_thirteen))
        )
        binding.tvShortVideoTab.setTextColor(
            getColorCompat((if (binding.vpHistoryContent.currentItem == 1) R.color.text_color_seven else R.color.text_color_thirteen))
        )
        binding.tvSoundBookTab.setTextColor(
            getColorCompat((if (binding.vpHistoryContent.currentItem == 2) R.color.text_color_seven else R.color.text_color_thirteen))
        )
    }

    override fun initListener() {
        binding.ivBack.singleClick { finish() }
        binding.tvNovelTab.singleClick {
            binding.vpHistoryContent.currentItem = 0
        }
        binding.tvShortVideoTab.singleClick {
            binding.vpHistoryContent.currentItem = 1
        }
        binding.tvSoundBookTab.singleClick {
            binding.vpHistoryContent.currentItem = 2
        }
        binding.vpHistoryContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tvNovelTab
                    .setTextColor(
                        getColorCompat((if (position == 0) R.color.text_color_seven else R.color.text_color_thirteen))
                    )
                binding.tvShortVideoTab
                    .setTextColor(
                        getColorCompat((if (position == 1) R.color.text_color_seven else R.color.text_color_thirteen))
                    )
                binding.tvSoundBookTab
                    .setTextColor(
                        getColorCompat((if (position == 2) R.color.text_color_seven else R.color.text_color_thirteen))
                    )

            }
        })
        binding.ivDelete.singleClick {
            // Before confirming, looks up the fragment the pager adapter returns for the current
            // position. If that fragment's list is empty, it shows the no-history toast and stops
            // without opening the dialog.
            if (binding.vpHistoryContent.adapter != null
                &&
                binding.vpHistoryContent.adapter != null
            ) {
                val currentFragment = ((binding.vpHistoryContent.adapter as BaseFragmentPagerAdapter)
                    .getItem(binding.vpHistoryContent.currentItem) as HistoryFragment)
                if (currentFragment.adapter.data.isEmpty()) {
                    ToastUtils.showToast(this, getStringCompat(R.string.no_history_text))
                    return@singleClick
                }
            }
            // The value passed on confirm is 3 minus the page index, so page 0 gives 3, page 1
            // gives 2 and page 2 gives 1. With a single page the index is taken as 2, so it also
            // gives 1, matching that page being built with the same HistoryFragment argument as
            // page 2 of the three-page list.
            val confirmDeleteDialogFragment =
                ConfirmDialogFragment.newInstance(
                    ConfirmDialogConfig(
                        negativeText = getString(R.string.cancel_text),
                        positiveText = getString(R.string.confirm_text),
                        title = getString(R.string.confirm_delete_history_text),
                        onPositiveClickListener = {
                            mViewModel.delReportLocalHistory(
                                3 - if ((binding.vpHistoryContent.adapter?.count ?: 1) >= 3) binding.vpHistoryContent.currentItem else 2
                            )
                        },
                        view = getDialogEmptyView(15f)
                    )
                )
            confirmDeleteDialogFragment.show(supportFragmentManager)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // A successful result shows a toast and calls refresh on the fragment for the page
        // currently shown; a failure shows operateParams as the toast text.
        mViewModel.deleteHistoryResult.observe(this) {
            if (it.operateSuccess) {
                ToastUtils.showToast(this, getString(R.string.delete_success_text))
                (binding.vpHistoryContent.adapter?.let { adapter ->
                    (adapter as BaseFragmentPagerAdapter)
                        .getItem(binding.vpHistoryContent.currentItem) as HistoryFragment
                })?.apply {
                    refresh()
                }
            } else {
                ToastUtils.showToast(this, it.operateParams)
            }
        }
    }

}
