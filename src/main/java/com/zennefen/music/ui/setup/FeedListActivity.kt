/*
 * Shows the user's feedback history as a list, with any reply, reply pictures and a detail link
 * under each entry. It loads everything through FeedBackModel and reacts only to its LiveData.
 * setupData and pull-to-refresh call getFeedbackHistory (false and true), while the adapter's
 * load-more calls getMoreData. The observers then replace the list, append to it, or set the
 * load-more and refresh states. The observers use the lateinit adapter, so loadRv (called from
 * setupViews) must have run before any of them fires.
 */
package com.zennefen.music.ui.setup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityFeedListBinding
import com.zennefen.music.databinding.ItemFeedbackBinding
import com.zennefen.music.multi_load.PicAdapter
import com.zennefen.music.multi_load.SingleItemAdapter
import com.zennefen.music.multi_load.setLoadCondition
import com.zennefen.music.view.dialog.CenterShowPicDialog
import com.lanbetix.common.zennefen.domain.FeedbackItemData
import com.lanbetix.common.zennefen.utils.openBrowser
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * 意见和反馈
 */
class FeedListActivity : BaseDownloadActivity<ActivityFeedListBinding, FeedBackModel>() {

    override fun setNoDataPage(): Int {
        return R.layout.layout_no_data_page_no_listen
    }

    override fun getViewBinding(): ActivityFeedListBinding {
        return ActivityFeedListBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(binding.rlTitleBar, true)
    }

    override fun onPageContentProvide(): View {
        return binding.page
    }

    /**
     * Retrying after an error runs the same initial load as setupData, with the non-refresh flag.
     */
    override fun onPageErrorRetry() {
        setupData()
    }

    override fun setupViews() {
        loadRv()
        // Pull-to-refresh passes true, whereas the first load in setupData passes false.
        binding.page.setOnRefreshListener { viewModel.getFeedbackHistory(true) }
        // The page's own load-more is switched off, because paging comes from the adapter's
        // loadMoreModule, whose listener is attached after the adapter is built.
        binding.page.setEnableLoadMore(false)
    }

    /**
     * Created in loadRv and used by every observer in setObserveViewModel.
     */
    private lateinit var adapter: SingleItemAdapter<ItemFeedbackBinding, FeedbackItemData>
    private fun loadRv() {

        // Views are recycled, so bindViewHolder sets each visibility in both branches; otherwise
        // one row's state would leak into the next.
        adapter = object : SingleItemAdapter<ItemFeedbackBinding, FeedbackItemData>(needLoadMore = true) {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ItemFeedbackBinding {
                return ItemFeedbackBinding.inflate(inflater, parent, false)
            }

            override fun bindViewHolder(binding: ItemFeedbackBinding, item: FeedbackItemData) {
                // The reply block appears only when isreply is exactly the string "2"; any other
                // value, null included, hides it.
                if (item.isreply == "2") {
                    binding.llReply.visibility = View.VISIBLE

                    // Reply text and reply time are shown or hidden independently, each when it is
                    // null or empty.
                    binding.tvReply.isVisible = !item.reply.isNullOrEmpty()
                    binding.tvReplyTime.isVisible = !item.update_time.isNullOrEmpty()

                    binding.tvReply.text = item.reply
                    binding.tvReplyTime.text = item.update_time

                    // Reply pictures come from images; a new horizontal layout manager and
                    // PicAdapter are built on every bind.
                    if (item.images.isNullOrEmpty()) {
                        binding.rvReply.isVisible = false
                    } else {
                        binding.rvReply.isVisible = true
                        binding.rvReply.layoutManager = LinearLayoutManager(this@FeedListActivity)
                            .apply { orientation = LinearLayoutManager.HORIZONTAL }
                        binding.rvReply.adapter = PicAdapter(item.images ?: mutableListOf()).apply {
                            this.setOnItemClickListener(object : PicAdapter.OnItemClickListener {
                                override fun onItemClick(data: String) {
                                    // Reply-picture taps and feed-picture taps both pass images
                                    // and pic, so the dialog always holds all of the entry's
                                    // pictures.
                                    showPicList(item.images, item.pic, data)
                                }
                            })
                        }
                    }

                    if (item.url.isNullOrEmpty()) {
                        binding.llClickDetail.isVisible = false
                    } else {
                        binding.llClickDetail.isVisible = true
                        // The click listener is set again on each bind, so it opens the url of the
                        // item currently bound.
                        binding.llClickDetail.setDebouncedClickListener {
                            openBrowser(
                                this@FeedListActivity, item.url.toString()
                            )
                        }
                    }
                } else {
                    binding.llReply.visibility = View.GONE
                }

                // With a title, the text is the title and the content on separate lines; for
                // example, title "A" and content "B" give "A\nB".
                if (item.title.isNullOrEmpty()) {
                    binding.tvFeed.text = item.content
                } else {
                    binding.tvFeed.text = "${item.title}\n${item.content}"
                }
                binding.tvFeedTime.text = item.create_time

                // Feed pictures come from pic, not images.
                if (item.pic.isNullOrEmpty()) {
                    binding.rvFeed.isVisible = false
                } else {
                    binding.rvFeed.isVisible = true
                    binding.rvFeed.layoutManager = LinearLayoutManager(this@FeedListActivity)
                        .apply { orientation = LinearLayoutManager.HORIZONTAL }
                    binding.rvFeed.adapter = PicAdapter(item.pic ?: mutableListOf()).apply {
                        this.setOnItemClickListener(object : PicAdapter.OnItemClickListener {
                            override fun onItemClick(data: String) {
                                showPicList(item.images, item.pic, data)
                            }
                        })
                    }
                }


            }
        }.apply { loadMoreModule.setOnLoadMoreListener { viewModel.getMoreData() } }
        binding.rvProblem.adapter = adapter
    }

    /**
     * Joins images first and then pic, and opens the dialog at the tapped picture; for example,
     * images [a, b], pic [c] and a tap on c give the list [a, b, c] with c selected. A null list
     * adds nothing.
     */
    fun showPicList(images: List<String>?, pic: List<String>?, data: String) {
        CenterShowPicDialog(
            mutableListOf<String>().apply {
                images?.let { addAll(it) }
                pic?.let { addAll(it) }
            }, data
        ).show(supportFragmentManager)
    }

    override fun setupData() {
        viewModel.getFeedbackHistory(false)
    }

    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener { finish() }
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    override fun setObserveViewModel() {
        viewModel.homeListLiveData.observe(this) {
            // A first load or refresh replaces all rows, and a load-more page appends to them.
            adapter.setList(it)
        }
        viewModel.moreLiveData.observe(this) {
            adapter.addData(it)
        }
        viewModel.loadMoreCondition.observe(this) { loadMoreCondition ->
            adapter.setLoadCondition(loadMoreCondition)
        }
        viewModel.refreshCondition.observe(this) {
            // true starts only the refresh animation, and false ends the refresh.
            if (it) binding.page.autoRefreshAnimationOnly() else binding.page.finishRefresh()
        }
    }

    override fun getViewModelClass(): Class<FeedBackModel> {
        return FeedBackModel::class.java
    }
}
