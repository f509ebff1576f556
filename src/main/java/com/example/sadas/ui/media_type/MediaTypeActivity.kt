/*
 * Shows a list of media types beside a fragment that lists media for the chosen type and status
 * filter. When the view model's type list arrives, the adapter is filled and the item whose id
 * matches the anchor extra is selected, or the first item if none matches. Selecting a type moves
 * the isSelected flag to that item, resets the filter to "all" and reports the change. Every
 * filter change ends in the fragment's resetData call with the selected type id and a status code.
 * Page-visit events are reported in onResume and onPause, using the extras passed through
 * startActivity.
 */
package com.example.sadas.ui.media_type

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.ActivityMediaTypeBinding
import com.example.sadas.databinding.ItemTypeBinding
import com.example.sadas.entity.MediaTypeInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.ChangeTypeReportData
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.store.isUy
import com.jeremyliao.liveeventbus.LiveEventBus

class MediaTypeActivity : BaseVmActivity<MediaTypeViewModel, ActivityMediaTypeBinding>() {

    companion object {
        private const val PAGE_ID = "listPage"

        private const val ANCHOR_TYPE_ID_KEY = "anchor_type_id_key"
        private const val FROM_PAGE_ID_KEY = "from_page_id_key"
        private const val FROM_EVENT_ID_KEY = "from_event_id_key"

        /**
         * A null context launches nothing. The anchor extra picks the first selection, and the two
         * "from" extras are only read in the leave report in onPause.
         */
        fun startActivity(
            context: Context?,
            anchorTypeId: String,
            fromPageId: String?,
            fromEventId: String?
        ) {
            context?.let {
                val intent = Intent(it, MediaTypeActivity::class.java)
                intent.putExtra(ANCHOR_TYPE_ID_KEY, anchorTypeId)
                intent.putExtra(FROM_PAGE_ID_KEY, fromPageId)
                intent.putExtra(FROM_EVENT_ID_KEY, fromEventId)
                it.startActivity(intent)
            }
        }
    }

    /**
     * The isSelected flags on this adapter's items are the only record of the chosen type.
     * updateMediaStatusFilter reads those flags to decide which type id to load.
     */
    private lateinit var adapter: BaseBindingAdapter<ItemTypeBinding, MediaTypeInfo>

    /**
     * Assigned in initView, so no filter update may run before initView has finished.
     */
    private lateinit var mediaListInMediaTypeFragment: MediaListInMediaTypeFragment

    override fun viewModelClass(): Class<MediaTypeViewModel> {
        return MediaTypeViewModel::class.java
    }

    override fun layoutRes(): Int {
        return R.layout.activity_media_type
    }

    override fun getViewBinding(): ActivityMediaTypeBinding {
        return ActivityMediaTypeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        changeStatusBarDarkMode(true)
        // Each row shows name when isUy() is true and nameCn otherwise, and its colour depends on
        // whether the item is selected.
        adapter = object : BaseBindingAdapter<ItemTypeBinding, MediaTypeInfo>() {
            override fun convertPlus(binding: ItemTypeBinding, item: MediaTypeInfo) {
                binding.tvTypeName.text = if (isUy()) {
                    item.name
                } else {
                    item.nameCn
                }
                binding.tvTypeName.setTextColor(
                    getColorCompat(
                        if (item.isSelected) {
                            R.color.text_color_seven
                        } else {
                            R.color.text_color_five
                        }
                    )
                )
                // Tapping the type that is already selected does nothing, which avoids a second
                // filter reset and a duplicate change report.
                binding.fmContainer.singleClick {
                    if (item.isSelected) {
                        return@singleClick
                    }
                    updateSelectMediaType(item)
                }
            }
        }
        binding.rvMediaTypeList.adapter = adapter
        // A recreated activity reuses the restored fragment instead of adding a second one.
        mediaListInMediaTypeFragment = supportFragmentManager.findFragmentByTag("MediaListInMediaTypeFragment") as?
            MediaListInMediaTypeFragment ?: MediaListInMediaTypeFragment.newInstance()
        if (!mediaListInMediaTypeFragment.isAdded) supportFragmentManager.beginTransaction()
            .add(
                R.id.flSubTypeContentContainer,
                mediaListInMediaTypeFragment,
                "MediaListInMediaTypeFragment"
            )
            .commitAllowingStateLoss()
    }

    override fun initData() {
        mViewModel.fetchMediaTypeList()
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvAll.singleClick {
            updateMediaStatusFilter(0)
        }
        binding.tvInUpdate.singleClick {
            updateMediaStatusFilter(1)
        }
        binding.tvFinished.singleClick {
            updateMediaStatusFilter(2)
        }
    }

    override fun initObserver() {
        // Any "start_play_activity" event closes this page, whatever Boolean value it carries.
        LiveEventBus.get("start_play_activity", Boolean::class.java)
            .observe(this) {
                finish()
            }
        // For example, with anchor "5" and ids ["3","5"], "5" is selected. With no matching id the
        // first item is selected, and an empty list selects nothing and loads nothing.
        mViewModel.mediaTypeList.observe(this) { list ->
            adapter.setList(list)
            val beSelectMediaType = list.find {
                it.id == (intent.getStringExtra(ANCHOR_TYPE_ID_KEY) ?: "")
            } ?: list.firstOrNull()
            beSelectMediaType?.let { updateSelectMediaType(it) }
        }
    }

    override fun providePageStateContainer(): View {
        return binding.clContent
    }

    /**
     * A retry from the error state fetches the type list again, and its observer then makes a new
     * selection.
     */
    override fun pageStateErrorRetryAction() {
        initData()
    }

    private fun updateSelectMediaType(beSelectedMediaTypeInfo: MediaTypeInfo) {
        // Clears the first item already marked selected and redraws only that row, so the list is
        // not fully rebound.
        adapter.data.find { it.isSelected }?.let {
            it.isSelected = false
            adapter.notifyItemChanged(adapter.data.indexOf(it))
        }
        beSelectedMediaTypeInfo.isSelected = true
        // Uses indexOf on the item itself, so the item must belong to adapter.data for the right
        // row to refresh.
        adapter.notifyItemChanged(adapter.data.indexOf(beSelectedMediaTypeInfo))
        // 更新过滤器选择状态
        updateMediaStatusFilter(0)
        // The report carries nameCn whatever the display language is.
        ReportDataHelper.reportEvent(
            "eventClickChangeList",
            ChangeTypeReportData(
                labelName = beSelectedMediaTypeInfo.nameCn
            )
        )
    }

    // status: 0 = all, 1 = in update, 2 = finished
    private fun updateMediaStatusFilter(status: Int) {
        binding.tvAll.isSelected = status == 0
        binding.tvInUpdate.isSelected = status == 1
        binding.tvFinished.isSelected = status == 2
        // Uses the selected item's id, or the first item's id if none is selected. When the list
        // is empty, the function returns after the tab states are set, without calling the
        // fragment.
        mediaListInMediaTypeFragment.resetData(
            mediaTypeId = (adapter.data.find { it.isSelected }?.id
                ?: adapter.data.firstOrNull()?.id) ?: return,
            status = status
        )
    }

    override fun onResume() {
        super.onResume()
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    /**
     * The leave report runs on every pause, not only when the page closes. The out time is the
     * current clock and the in time is pageInTime; missing "from" extras are sent as "0".
     */
    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                pageId = PAGE_ID,
                pageName = "\u5206\u7c7b\u5217\u8868\u9875",
                inTime = "${pageInTime}",
                outTime = "${System.currentTimeMillis()}",
                fromPageId = intent.getStringExtra(FROM_PAGE_ID_KEY) ?: "0",
                fromEventId = intent.getStringExtra(FROM_EVENT_ID_KEY) ?: "0",
                fromDramaId = "0",
                fromAlbumId = "0"
            )
        )
    }
}
