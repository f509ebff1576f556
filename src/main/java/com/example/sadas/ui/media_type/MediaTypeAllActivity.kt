/*
 * Shows the category entries of one tab as image cards, each half the screen width minus 30dp, and
 * opens each card's target when it is tapped. startActivity puts the tab id and the referring page
 * and event ids into the intent. initData reads the tab id back to ask MediaTypeAllViewModel for
 * the list, and initObserver hands each list it posts to the adapter. onResume and onPause mark
 * page start and end, and onPause also reports a page-leave event that carries the referring ids.
 */
package com.example.sadas.ui.media_type

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.ActivityMediaTypeAllBinding
import com.example.sadas.databinding.ItemTypeAllBinding
import com.example.sadas.entity.MediaTypeAllInfo
import com.example.sadas.ext.calculateHeightByWidth
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.ui.message_center.jumpToTarget
import com.example.sadas.utils.Bus
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.loadImage

class MediaTypeAllActivity : BaseVmActivity<MediaTypeAllViewModel, ActivityMediaTypeAllBinding>() {

    private lateinit var adapter: BaseBindingAdapter<ItemTypeAllBinding, MediaTypeAllInfo>

    companion object {
        private const val PAGE_ID = "listAllPage"
        // A null context launches nothing. The extra keys are compile-time constants, so it does
        // not matter that they are declared below this method.
        fun startActivity(context: Context?, tabId: Int, fromPageId: String?, fromEventId: String?) {
            context?.let {
                val intent = Intent(it, MediaTypeAllActivity::class.java).apply {
                    putExtra(FROM_PAGE_ID_KEY, fromPageId)
                    putExtra(TAB_ID, tabId)
                    putExtra(FROM_EVENT_ID_KEY, fromEventId)
                }
                it.startActivity(intent)
            }
        }

        private const val FROM_PAGE_ID_KEY = "from_page_id_key"
        private const val TAB_ID = "tabId"
        private const val FROM_EVENT_ID_KEY = "from_event_id_key"
    }

    override fun viewModelClass(): Class<MediaTypeAllViewModel> {
        return MediaTypeAllViewModel::class.java
    }

    override fun layoutRes(): Int {
        return R.layout.activity_media_type_all
    }

    override fun getViewBinding(): ActivityMediaTypeAllBinding =
        ActivityMediaTypeAllBinding.inflate(layoutInflater)

    override fun initView() {
        changeStatusBarDarkMode(true)
        // Worked example: on a 1080px screen at density 3, 30dp is 90px, so each card is (1080 -
        // 90) / 2 = 495px wide. Computed once here and captured by every bound item.
        val cardWidth = ((getScreenWidth(this) - dpToPx(30f)) / 2).toInt()
        adapter = object : BaseBindingAdapter<ItemTypeAllBinding, MediaTypeAllInfo>() {
            override fun convertPlus(
                binding: ItemTypeAllBinding,
                item: MediaTypeAllInfo
            ) {
                with(binding) {
                    tvTypeName.text = item.title
                    ivBg.run {
                        layoutParams.width = cardWidth
                        // The height comes from cardWidth through calculateHeightByWidth with a
                        // fixed factor, so every card has the same proportions.
                        layoutParams.height = calculateHeightByWidth(2.0535715f, cardWidth)
                        // Assigning the same params object back through setLayoutParams makes the
                        // view request a new layout. Without it, the changed width and height
                        // might not be applied to a recycled view.
                        layoutParams = layoutParams
                        loadImage(item.bigImg)
                    }
                    // Only "tab" jumps are checked against the stored comma-separated tab ids.
                    // Every other jumpType goes straight to jumpToTarget.
                    fmContainer.singleClick {
                        // A tab target that is not among the stored home tabs is not available yet
                        if (item.jumpType == "tab" && !getSpValue(
                                "home_tab_id_s", ""
                            ).split(",").contains(item.jumpValue)
                        ) {
                            // Shows the not-yet-available message and returns without navigating.
                            ToastUtils.showToast(context, getStringCompat(context, R.string.go_online_text))
                            return@singleClick
                        }
                        // Passes PAGE_ID as the source page, so the target can tell that the jump
                        // came from this list.
                        jumpToTarget(context, item.jumpType, item.jumpValue, PAGE_ID, null, null)
                    }
                }
            }
        }
        binding.rvMediaTypeList.adapter = adapter
    }

    override fun initData() {
        // If the extra is missing, tab id 0 is requested.
        mViewModel.fetchMediaTypeAllList(intent?.getIntExtra(TAB_ID, 0) ?: 0)
    }

    override fun initListener() {
        binding.ivBack.singleClick { finish() }
    }

    override fun initObserver() {
        // Closes this page whenever a value is posted under "start_play_activity". The Boolean
        // itself is ignored.
        Bus.observe<Boolean>("start_play_activity", this){finish()}
        mViewModel.mediaTypeAllList.observe(this) {
            // setList replaces the whole list on each emission rather than appending to it.
            adapter.setList(it)
        }
    }

    /**
     * The list view is given as the container that loading, empty and error states are shown in.
     */
    override fun providePageStateContainer(): View = binding.rvMediaTypeList
    override fun pageStateErrorRetryAction() {
        // A retry re-runs initData, so it fetches the same tab id from the intent again.
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible stretch of the page is timed
        // separately.
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // Sent on every pause, not only when the page finishes. A missing referring page or event
        // id is reported as "0".
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                PAGE_ID,
                "分类全部列表页",
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                intent.getStringExtra(FROM_PAGE_ID_KEY) ?: "0",
                intent.getStringExtra(FROM_EVENT_ID_KEY) ?: "0",
                "0","0"
            )
        )
    }
}
