/*
 * Shows search results for one keyword in one of two modes: a combined list grouped into
 * audiobook, short video and book sections (type 0), or one paged list of a single kind (types 1,
 * 2 and 3). The host calls search; search stores the key and starts the request only once. The
 * observers registered in initView turn the view model's LiveData into adapter contents. The first
 * non-empty result inflates a list layout into mFrvLayout and creates the adapter, and later
 * results reuse it. A null or empty result swaps to a child SearchEmptyFragment in mFlFragment,
 * and item taps open the player, short-video or reader screen by type code.
 */
package com.example.sadas.search.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.CommonNullLoadMoreView
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.FragmentSearchResultBinding
import com.example.sadas.databinding.ItemSearchResultListAllChildBinding
import com.example.sadas.databinding.ItemSearchResultListAllParentBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.ext.setLoadMoreStatus2
import com.example.sadas.ext.setLoadingHeight
import com.example.sadas.ext.singleClick
import com.example.sadas.search.bean.SearchListEntity
import com.example.sadas.search.bean.SearchTotalListEntity
import com.example.sadas.search.viewmodel.SearchResultViewModel
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.view.SadaTextView
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The view model and binding types go to the base fragment, which supplies mViewModel and binding
 * to the methods here.
 */
class SearchResultFragment : BaseVmFragment<SearchResultViewModel, FragmentSearchResultBinding>() {
    companion object {
        /**
         * Packs the arguments read later: "type" picks combined mode (0) or single-kind mode and
         * the click target, and "searchKeyList" is only forwarded to the empty page.
         */
        fun newInstance(type: Int, searchKeyList: String): SearchResultFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("searchKeyList", searchKeyList)
            return SearchResultFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Single-kind list adapter, null until the first non-empty result in types 1 to 3; the null
     * check also makes its layout inflate only once.
     */
    var adapter: SimpleBaseBindingAdapter<ItemSearchResultListAllChildBinding, SearchListEntity>? = null
    /**
     * Combined-mode adapter of section rows, null until the first non-empty result in type 0.
     */
    var adapterAll: SimpleBaseBindingAdapter<ItemSearchResultListAllParentBinding, SearchTotalListEntity>? = null

    /**
     * Set by the first search call that reaches the view model, so later calls only update the key
     * and start no new request.
     */
    var isLoaded = false

    override fun viewModelClass(): Class<SearchResultViewModel> = SearchResultViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchResultBinding {
        return FragmentSearchResultBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.searchLayoutLoading.cslContainer.setLoadingHeight(context)
        // A missing arguments bundle or key yields 0, so the fragment falls back to combined mode.
        mViewModel.type = arguments?.getInt("type") ?: 0
        if (mViewModel.type == 0) {
            mViewModel.searchAllResult.observe(this) {
                // A null result, or one with all three lists empty, shows the empty page and
                // leaves any earlier list in place but hidden.
                if (it == null || (it.albums.isEmpty() && it.dramas.isEmpty() && it.novels.isEmpty())) {
                    addEmptyPage()
                    return@observe
                }
                // Inflate and attach the section list once; later emissions only replace its data.
                if (adapterAll == null) {
                    val allView = LayoutInflater.from(context).inflate(R.layout.fragment_search_result_list_all, null)
                    val rv: RecyclerView = allView.findViewById(R.id.rv)
                    rv.setBackgroundColor(context.getColorCompat(R.color.bg_color_ninety_one))
                    initAdapterAll(arrayListOf())
                    rv.adapter = adapterAll
                    binding.mFrvLayout.addView(allView)
                }
                // Sections are added in the fixed order albums, dramas, novels, and empty ones are
                // skipped. The third argument is true only for the last present section when it
                // has fewer than three items. For example, 2 albums, 0 dramas and 1 novel give
                // false for albums and true for novels.
                val newList = ArrayList<SearchTotalListEntity>()
                if (it.albums.isNotEmpty()) {
                    newList.add(
                        SearchTotalListEntity(
                            context.getStringCompat(R.string.sound_book_text), 1, it.albums.size < 3 && it.dramas.isEmpty() && it.novels.isEmpty(), it.albums
                        )
                    )
                }

                if (it.dramas.isNotEmpty()) {
                    newList.add(
                        SearchTotalListEntity(
                            context.getStringCompat(R.string.short_video_text), 2, it.dramas.size < 3 && it.novels.isEmpty(), it.dramas
                        )
                    )
                }

                if (it.novels.isNotEmpty()) {
                    newList.add(
                        SearchTotalListEntity(
                            context.getStringCompat(R.string.book_text), 3, it.novels.size < 3, it.novels
                        )
                    )
                }

                // Hides the empty page before showing results, the reverse of what addEmptyPage
                // does.
                binding.mFlFragment.isVisible = false
                binding.mFrvLayout.isVisible = true
                adapterAll?.setList(newList)
                // The combined list never pages, so its own load-more footer is ended at once.
                adapterAll?.setLoadMoreStatus(LoadMoreStatus.End)
            }
        } else {
            mViewModel.searchResult.observe(this) {
                // The check covers all three lists, so in single mode a result in which only other
                // kinds are non-empty passes, and the chosen list is set empty.
                if (it == null || (it.albums.isEmpty() && it.dramas.isEmpty() && it.novels.isEmpty())) {
                    addEmptyPage()
                    return@observe
                }
                if (adapter == null) {
                    val allView = LayoutInflater.from(context).inflate(R.layout.fragment_search_result_list_single, null)
                    val rv: RecyclerView = allView.findViewById(R.id.rv)
                    val singleAdapter = initAdapter(arrayListOf())
                    // The type is re-read from the arguments on each tap: 1 opens the player, 2
                    // the short-video screen and any other value the reader. adapter is assigned
                    // below before any tap can arrive.
                    singleAdapter.setOnItemClickListener { _, _, position ->
                        val type = arguments?.getInt("type")
                        if (type == 1) {
                            // The player also gets the list position as a string and the
                            // "searchPage" source.
                            PlayActivity.startActivity(
                                singleAdapter.context,
                                adapter!!.data[position].id,
                                null,
                                "searchPage",
                                position.toString(),
                                null,
                            )
                        } else if (type == 2) {
                            // The short-video screen receives the item id twice, as the target and
                            // as the last argument.
                            ShortVideoDetailActivity.startActivity(
                                singleAdapter.context,
                                adapter!!.data[position].id,
                                null,
                                null,
                                null,
                                "searchPage",
                                "",
                                adapter!!.data[position].id
                            )
                        } else {
                            ReadActivity.startActivity(
                                singleAdapter.context,
                                adapter!!.data[position].id,
                                fromPageId = null,
                                fromEventId = null,
                                fromAudioId = null
                            )
                        }
                    }


                    rv.adapter = singleAdapter
                    binding.mFrvLayout.addView(allView)
                    adapter = singleAdapter
                }
                binding.mFlFragment.isVisible = false
                binding.mFrvLayout.isVisible = true
                // Replaces the list with the kind that matches the fragment type; any type other
                // than 1 or 2 shows novels.
                adapter?.setList(
                    when (arguments?.getInt("type")) {
                        1 -> {
                            it.albums
                        }

                        2 -> {
                            it.dramas
                        }

                        else -> {
                            it.novels
                        }
                    }
                )
            }

            // Pages fetched through the load-more listener are appended here, picked by the same
            // type rule.
            mViewModel.searchResultMore.observe(this) {
                adapter?.addData(
                    when (arguments?.getInt("type")) {
                        1 -> {
                            it.albums
                        }

                        2 -> {
                            it.dramas
                        }

                        else -> {
                            it.novels
                        }
                    }
                )
            }

            // Forwards the view model's paging state to the adapter footer.
            mViewModel.loadMoreStatus.observe(this) {
                adapter?.setLoadMoreStatus(it)
            }
        }
    }

    /**
     * The host may call this before the view model exists.
     */
    fun search(searchKey: String) {
        if (isViewModelInitialized()) {
            // The key is stored even when the search has already run, so a later call changes
            // searchKey without starting a new query here.
            mViewModel.searchKey = searchKey

            if (isLoaded) {
                return
            }
            isLoaded = true

            // Combined mode asks for all kinds at once. Single mode starts the first page with
            // search(true), and later pages come from search() in the load-more listener.
            if (mViewModel.type == 0) {
                mViewModel.searchAll()
            } else {
                mViewModel.search(true)
            }
        } else {
            // ViewModel not ready yet, try again shortly
            Handler(Looper.getMainLooper()).postDelayed({
                // Re-posts itself every 100 ms on the main thread until the view model is
                // initialized, logging on each retry.
                LogHelper.e("检查了几次")
                search(searchKey)
            }, 100)
        }

    }

    private fun addEmptyPage() {
        // The tag keeps a single empty fragment in the child manager: the first empty result adds
        // it, and later ones call checkResult on the existing instance.
        val fragment = childFragmentManager.findFragmentByTag("SearchEmptyFragment")
        if (fragment == null) {
            // commitAllowingStateLoss lets the commit go through even after the host state is
            // saved, but the change is then not kept on restore.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.mFlFragment,
                    SearchEmptyFragment.newInstance(mViewModel.type, arguments?.getString("searchKeyList") ?: ""),
                    "SearchEmptyFragment",
                )
                .commitAllowingStateLoss()
        } else {
            (fragment as SearchEmptyFragment).checkResult()
        }
        binding.mFlFragment.isVisible = true
        binding.mFrvLayout.isVisible = false
    }


    private fun initAdapterAll(list: ArrayList<SearchTotalListEntity>) {
        adapterAll = object : SimpleBaseBindingAdapter<ItemSearchResultListAllParentBinding, SearchTotalListEntity>(
            false,
            false,
            CommonNullLoadMoreView(),
            list,
        ) {
            // A new child adapter is built each time a section row binds, from a copy of that
            // section's items.
            override fun convertPlus(binding: ItemSearchResultListAllParentBinding, item: SearchTotalListEntity) {
                val childAdapter = initAdapterAllChild(item.list.toMutableList())

                binding.tvTitle.text = item.title
                // Sections with three or more items show the divider and the more button; a
                // section with 2 items hides both.
                val showMore = item.list.size > 2
                binding.vLine.isVisible = showMore
                binding.llMore.apply {
                    isVisible = showMore
                    // Posts the section's type code (1, 2 or 3) under the
                    // REPLACE_SEARCH_RESULT_PAGE key on LiveEventBus.
                    singleClick {
                        LiveEventBus
                            .get("REPLACE_SEARCH_RESULT_PAGE", Int::class.javaObjectType)
                            .post(item.type)
                    }
                }

                binding.rv.adapter = childAdapter
                // isShowMore picks which load-more helper ends the child list; both are given the
                // same End status.
                if (item.isShowMore) {
                    childAdapter.setLoadMoreStatus(LoadMoreStatus.End)
                } else {
                    childAdapter.setLoadMoreStatus2(LoadMoreStatus.End)
                }
                childAdapter.setOnItemClickListener { _, _, position ->
                    val type = item.type
                    if (type == 1) {
                        PlayActivity.startActivity(
                            context,
                            childAdapter.data[position].id,
                            null,
                            "searchPage",
                            position.toString(),
                            null,
                        )
                    } else if (type == 2) {
                        ShortVideoDetailActivity.startActivity(
                            context,
                            childAdapter.data[position].id,
                            null,
                            null,
                            null,
                            "searchPage",
                            "",
                            childAdapter.data[position].id
                        )
                    } else {
                        ReadActivity.startActivity(
                            context,
                            childAdapter.data[position].id,
                            fromPageId = null,
                            fromEventId = null,
                            fromAudioId = null
                        )
                    }
                }
            }
        }
    }

    /**
     * The single-kind adapter is returned to the observer that attaches it, and its load-more
     * listener requests the next page.
     */
    private fun initAdapter(list: ArrayList<SearchListEntity>) = object : SimpleBaseBindingAdapter<ItemSearchResultListAllChildBinding, SearchListEntity>(
        data = list,
    ) {
        override fun convertPlus(binding: ItemSearchResultListAllChildBinding, item: SearchListEntity) {
            binding.apply {
                tvName.text = item.name
                tvDesc.text = item.description
                tvPlayCount.text = item.playCount


                // Cover corners are rounded by 8 dp converted to pixels.
                ivCover.loadImage(item.posterUrl, ImageOptions().apply { cornersRadius = 8f.dpToPx().toInt() })
                // Tags arrive as one comma-separated string, so "a,b" yields two chips. Old chips
                // are cleared only in this branch, because an empty string just hides the row.
                if (item.tags.isNotEmpty()) {
                    binding.flTag.removeAllViews()
                    item.tags.split(",").forEach { tagName ->
                        val view = SadaTextView(context)
                        view.apply {
                            text = tagName
                            setTextSize(9f)
                            setTextColor(context.getColorCompat(R.color.text_color_fourteen))
                            setBackgroundResource(R.drawable.shape_solid_bg_color_fifteen_3)

                            // Each chip gets 5 dp of horizontal and 3 dp of vertical padding.
                            setPadding(
                                5f.dpToPx().toInt(),
                                3f.dpToPx().toInt(),
                                5f.dpToPx().toInt(),
                                3f.dpToPx().toInt(),
                            )
                        }
                        binding.flTag.addView(view)
                    }
                    flTag.isVisible = true
                } else {
                    flTag.isVisible = false
                }
            }
        }
    }.apply {
        // Paging calls search() without the flag used for the first page; the results come back
        // through searchResultMore and loadMoreStatus.
        onLoadMoreListener = {
            mViewModel.search()
        }
    }

    // Child list shown inside each section of the combined result list
    private fun initAdapterAllChild(list: MutableList<SearchListEntity>) = object : SimpleBaseBindingAdapter<ItemSearchResultListAllChildBinding, SearchListEntity>(
        false,
        false,
        data = list,
    ) {
        // Rows bind the same way as in initAdapter; this adapter differs only in its constructor
        // flags and in having no load-more listener.
        override fun convertPlus(binding: ItemSearchResultListAllChildBinding, item: SearchListEntity) {
            binding.apply {
                tvName.text = item.name
                tvDesc.text = item.description
                tvPlayCount.text = item.playCount

                ivCover.loadImage(item.posterUrl, ImageOptions().apply { cornersRadius = 8f.dpToPx().toInt() })
                if (item.tags.isNotEmpty()) {
                    binding.flTag.removeAllViews()
                    item.tags.split(",").forEach { tagName ->
                        val view = SadaTextView(context)
                        view.apply {
                            text = tagName
                            setTextSize(9f)
                            setTextColor(context.getColorCompat(R.color.text_color_fourteen))
                            setBackgroundResource(R.drawable.shape_solid_bg_color_fifteen_3)

                            setPadding(
                                5f.dpToPx().toInt(),
                                3f.dpToPx().toInt(),
                                5f.dpToPx().toInt(),
                                3f.dpToPx().toInt(),
                            )
                        }
                        binding.flTag.addView(view)
                    }
                    flTag.isVisible = true
                } else {
                    flTag.isVisible = false
                }
            }
        }
    }

    /**
     * Loading and error states are drawn in the included loading layout.
     */
    override fun providePageStateContainer(): View = binding.searchLayoutLoading.flLoading

    /**
     * A retry reruns initData from the base fragment.
     */
    override fun pageStateErrorRetryAction() = initData()

    override fun layoutRes() = R.layout.fragment_search_result
}
