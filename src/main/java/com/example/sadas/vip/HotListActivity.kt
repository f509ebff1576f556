/*
 * Shows a paged list of member-only content, either novels or audio books depending on the integer
 * type extra, and opens the matching reader or player when an item is tapped. initView picks the
 * page id, header image and titles from the type and builds the adapter. initData asks
 * HotListViewModel for the first page, and the adapter's load-more callback asks for the later
 * pages. The view model's three LiveData streams replace the list, append a page, or update the
 * load-more footer. PAGE_ID is set in initView and tags the click reports and the page start, end
 * and visit reports in onResume and onPause.
 */
package com.example.sadas.vip

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.ActivityHotListBinding
import com.example.sadas.databinding.ListItemHotListBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.vipFlag
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.view.SadaTextView
import com.example.sadas.vip.entity.HomeDataVipContentEntity
import com.example.sadas.vip.viewmodel.HotListViewModel

class HotListActivity : BaseVmActivity<HotListViewModel, ActivityHotListBinding>() {

    override fun getViewBinding(): ActivityHotListBinding =
        ActivityHotListBinding.inflate(layoutInflater)

    override fun layoutRes(): Int = R.layout.activity_hot_list

    override fun viewModelClass(): Class<HotListViewModel> = HotListViewModel::class.java

    /**
     * lateinit, assigned in initList; any access before initList has run throws.
     */
    private lateinit var adapter: SimpleBaseBindingAdapter<ListItemHotListBinding, HomeDataVipContentEntity>

    /**
     * Stays empty until initView sets the novel or audio-book page id; every report in this class
     * is tagged with it, and onPause picks its page label from it.
     */
    private var PAGE_ID = ""

    override fun initView() {
        super.initView()

        // Only type 1 gives the novel page; 0, a missing extra, or any other value falls to the
        // audio-book branch.
        if (intent.getIntExtra(TYPE_KEY, 0) == 1) {
            PAGE_ID = "novelMemberPage"
            binding.ivHeadBg.setImageResource(R.drawable.ic_bg_vip_more_novel)

            binding.tvTitleLeft.text = getStringCompat(R.string.new_vip_fragment_title_left_novel_text)
            binding.tvTitleRight.text = getStringCompat(R.string.new_vip_fragment_title_right_novel_text)
        } else {
            PAGE_ID = "albumMemberPage"
            binding.ivHeadBg.setImageResource(R.drawable.ic_bg_vip_more_audio_book)

            binding.tvTitleLeft.text = getStringCompat(R.string.new_vip_fragment_title_left_audio_book_text)
            binding.tvTitleRight.text = getStringCompat(R.string.new_vip_fragment_title_right_audio_book_text)
        }

        initList()
    }

    override fun initListener() {
        super.initListener()

        // Both back views finish the activity.
        arrayOf(binding.ivBack, binding.ivBack2).forEach {
            it.singleClick { finish() }
        }

        // Cross-fades the two title bars as the page scrolls: the fraction is the scroll offset
        // over the list's top minus the slide bar's height. For example, rv.top 600 and a slide
        // bar height of 150 give 450, so scrollY 225 gives a fraction of 0.5 and both bars at half
        // alpha; the fraction is not clamped, so it passes 1 beyond that distance.
        binding.cslContainer.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            val fraction = scrollY.toFloat() / (binding.rv.top - binding.llTitleSlide.height)

            binding.cslTitle.alpha = 1f - fraction
            binding.llTitleSlide.alpha = fraction
        }
    }

    override fun initObserver() {
        super.initObserver()

        // A first page replaces the whole list, while a later page is appended; the footer state
        // arrives separately through loadMoreStatus.
        mViewModel.moreFunList.observe(this) {
            adapter.setList(it)
        }

        mViewModel.moreFunListMore.observe(this) {
            adapter.addData(it)
        }

        mViewModel.loadMoreStatus.observe(this) {
            adapter.setLoadMoreStatus(it)
        }
    }

    override fun initData() {
        super.initData()

        // true marks the first-page request; the same type extra that initView reads decides which
        // content is loaded.
        mViewModel.loadMoreFun(true, intent.getIntExtra(TYPE_KEY, 0))
    }

    private fun initList() {
        // Starts with an empty mutable list that the observers fill.
        adapter = object : SimpleBaseBindingAdapter<ListItemHotListBinding, HomeDataVipContentEntity>(
            true,
            true,
            data = mutableListOf()
        ) {
            override fun convertPlus(binding: ListItemHotListBinding, item: HomeDataVipContentEntity) {
                binding.ivCover.loadImage(item.posterUrl, ImageOptions().apply {
                    cornersRadius = 10f.dpToPx().toInt()
                })
                binding.ivVipFlag.vipFlag(true, 10f)
                binding.tvTitle.text = item.name
                binding.tvDesc.text = item.description

                // An empty tag string hides the tag row; otherwise the string is split on commas,
                // so "a,b" yields two tag views.
                if (item.tags.isEmpty()) {
                    binding.flTag.visibility = View.GONE
                } else {
                    // Item views are reused, so the previous item's tags are cleared before the
                    // new ones are added.
                    binding.flTag.removeAllViews()
                    item.tags.split(",").forEach {
                        val tag = SadaTextView(context).apply {
                            text = it
                            textSize = 10f
                            setTextColor(context.getColorCompat(R.color.c_d6a465))
                            setBackgroundResource(R.drawable.radius_text_color_thirty_four_3dp)
                            setPadding(5f.dpToPx().toInt(), 3f.dpToPx().toInt(), 5f.dpToPx().toInt(), 3f.dpToPx().toInt())
                        }

                        binding.flTag.addView(tag)
                    }

                    binding.flTag.visibility = View.VISIBLE
                }
            }
        }.apply {
            // Later pages are requested with false, unlike the first-page call in initData.
            onLoadMoreListener = {
                mViewModel.loadMoreFun(false, intent.getIntExtra(TYPE_KEY, 0))
            }
        }
        binding.rv.adapter = adapter

        // The position indexes adapter.data directly for both the report and the target id; the
        // type extra again picks the novel reader or the audio-book player.
        adapter.setOnItemClickListener { _, _, position ->
            when (intent.getIntExtra(TYPE_KEY, 0)) {
                1 -> {
                    ReportDataHelper.reportEvent(
                        "eventClickRecommend", TemplateReportData(
                            PAGE_ID,
                            "小说列表",
                            "8",
                            position.toString(),
                            "novel",
                            adapter.data[position].nameCn
                        )
                    )

                    // The event id joins the list label with the tapped position, so position 3
                    // yields the label followed by _3; no source audio id is passed.
                    ReadActivity.startActivity(
                        this,
                        adapter.data[position].id,
                        fromPageId = PAGE_ID,
                        fromEventId = "小说列表_$position",
                        fromAudioId = null
                    )
                }

                else -> {
                    ReportDataHelper.reportEvent(
                        "eventClickRecommend", TemplateReportData(
                            PAGE_ID,
                            "有声书列表",
                            "8",
                            position.toString(),
                            "album",
                            adapter.data[position].nameCn
                        )
                    )

                    // Same report-then-open order as the novel branch, but the player takes its
                    // arguments positionally, with both null slots passed as null.
                    PlayActivity.startActivity(
                        this,
                        adapter.data[position].id,
                        null,
                        PAGE_ID,
                        "有声书列表_$position",
                        null
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The keys are private, so these extras are only filled through startActivity below;
         * onPause reads the three from-keys back and defaults each one to "0".
         */
        private const val TYPE_KEY = "type_key"

        private const val FROM_PAGE_ID_KEY = "from_page_id_key"
        private const val FROM_EVENT_ID_KEY = "from_event_id_key"
        private const val FROM_AUDIO_ID_KEY = "from_audio_id_key"

        // type 0 有声书的更多
        // type 1 小说的更多
        fun startActivity(
            context: Context?,
            type: Int,
            fromPageId: String?,
            fromEventId: String?,
            fromAudioId: String?
        ) {
            // A null context makes the call a silent no-op.
            context ?: return

            Intent(context, HotListActivity::class.java).apply {
                putExtra(TYPE_KEY, type)
                putExtra(FROM_PAGE_ID_KEY, fromPageId)
                putExtra(FROM_EVENT_ID_KEY, fromEventId)
                putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
            }.run {
                context.startActivity(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        changeStatusBarDarkMode(true)

        // Starts page timing under PAGE_ID; onPause ends it under the same id.
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun providePageStateContainer(): View = binding.cslContainer

    override fun pageStateErrorRetryAction() {
        // Retrying from the error state reloads from the first page.
        initData()
    }

    override fun onPause() {
        super.onPause()

        ReportDataHelper.onPageEnd(PAGE_ID)

        // The visit report uses the audio-book label only for albumMemberPage and the novel label
        // otherwise. pageInTime and the current time bound the visit, and the fixed "0" fills the
        // slot between the event id and the audio id.
        ReportDataHelper.reportEvent(
            "eventPageVisit", PageLeaveReportData(
                PAGE_ID,
                when (PAGE_ID) {
                    "albumMemberPage" -> "会员专区页-有声书列表"
                    else -> "会员专区页-小说列表"
                },
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                intent.getStringExtra(FROM_PAGE_ID_KEY) ?: "0",
                intent.getStringExtra(FROM_EVENT_ID_KEY) ?: "0",
                "0",
                intent.getStringExtra(FROM_AUDIO_ID_KEY) ?: "0"
            )
        )
    }
}
