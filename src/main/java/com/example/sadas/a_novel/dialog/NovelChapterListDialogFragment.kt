/*
 * Shows a dialog pinned to the bottom of the screen that lists a novel's chapters, loaded page by
 * page through NovelChapterListDialogViewModel, plus a panel of chapter ranges for jumping to a
 * page. The view model emits pages tagged -1, 0 or 1. The observer prepends, replaces or appends
 * them in sortList and keeps curChapterPosition on the row whose id matches the view model's
 * curChapterId. Tapping a chapter row moves the selection, reports the chapter through
 * selectedChapterListener and dismisses the dialog. Choosing a different range in the panel, or
 * toggling the sort order, resets the page index and requests a fresh load.
 */
package com.example.sadas.a_novel.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_novel.apidata.SubsectionData
import com.example.sadas.a_novel.dao.ChapterInfoEntity
import com.example.sadas.a_novel.getBookStyleConfig
import com.example.sadas.a_novel.viewmodel.NovelChapterListDialogViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.DialogBookChapterListBinding
import com.example.sadas.databinding.ItemBookChapterListBinding
import com.example.sadas.databinding.ItemBookChapterSubsectionListBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isUy

class NovelChapterListDialogFragment :
    BaseVmDialogFragment<NovelChapterListDialogViewModel, DialogBookChapterListBinding>() {

    /**
     * Row binder for sortList; each bind picks the title language, the lock icon visibility and
     * the text colors from the entity's isLock and selected flags.
     */
    private lateinit var adapter:
        SimpleBaseBindingAdapter<ItemBookChapterListBinding, ChapterInfoEntity>
    private lateinit var subsectionAdapter: BaseBindingAdapter<ItemBookChapterSubsectionListBinding, SubsectionData>
    /**
     * Row in sortList of the selected chapter, or -1 while that chapter is not among the loaded
     * rows; it shifts on prepends and is searched again after fresh loads.
     */
    private var curChapterPosition = -1

    /**
     * Handed to the chapter adapter as its data; the page observer edits it in place and then
     * issues matching notify calls, so each edit and its notify must stay paired.
     */
    lateinit var sortList: MutableList<ChapterInfoEntity>

    /**
     * Chapter number of the chapter being read, taken from the arguments; the range whose bounds
     * include it shows the bookmark icon.
     */
    var curChapterIndex = 1
    /**
     * Chapter index of the first fully visible row, recomputed each time the range panel opens;
     * the range containing it is highlighted and treated as the current range.
     */
    var curFirstShowDataIndex = 1
    /**
     * Set by the first fresh load after it scrolls to the current chapter, so later fresh loads
     * from sort changes or range jumps scroll to the top instead.
     */
    var isScrolled = false
    var selectedChapterListener: ((ChapterInfoEntity) -> Unit)? = null

    init {
        sortList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Animation and bottom gravity are applied to the window attributes before
        // super.onCreateView, and the attributes are assigned back so the window takes them up.
        val window = dialog?.window
        window?.let {
            dialog?.window?.attributes?.apply {
                windowAnimations = R.style.UpInOutDownAnimation
            }?.gravity = Gravity.BOTTOM
            window.attributes = dialog?.window?.attributes
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogBookChapterListBinding.inflate(inflater, container, false)

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // isNight is true when the style's dark flag is false; it switches the total label color,
        // arrow tint, unselected text color, lock icon and range colors to the alternate
        // resources.
        val isNight = getBookStyleConfig().run { !dark }
        val detailsLabelTextColor = getBookStyleConfig().detailsLabelTextColor

        binding.cslContainer.setBackgroundResource(getBookStyleConfig().chapterListDialogBgRes)
        binding.rvSubsection.setBackgroundColor(ColorStateList.valueOf(context.getColorCompat(getBookStyleConfig().maskBackground)).defaultColor)
        if (isNight) {
            val color = context.getColorCompat(R.color.text_color_forty_six)
            binding.tvTotalNum.setTextColor(color)
            binding.ivArrow.imageTintList = ColorStateList.valueOf(color)
        }

        // Read once and captured by the row binder, which shows novelSubsetName when true and
        // novelSubsetNameCn otherwise.
        val uy = isUy
        adapter = object :
            SimpleBaseBindingAdapter<ItemBookChapterListBinding, ChapterInfoEntity>(
                data = sortList
            ){
            // Colors and the lock icon are resolved once for the adapter instead of on every bind.
            private val playingColor = SadaActivityManager.topActivity.getColorCompat(R.color.text_color_seven)
            private val normalColor = SadaActivityManager.topActivity.getColorCompat(R.color.text_color_eight)
            private val unNormalColor = SadaActivityManager.topActivity.getColorCompat(if (isNight) R.color.text_color_forty_six else R.color.text_color_five)

            @DrawableRes
            private val lockImgRes = if (isNight) R.drawable.ic_novel_lock_night else R.drawable.ic_novel_lock

            override fun convertPlus(
                binding: ItemBookChapterListBinding,
                item: ChapterInfoEntity
            ) {
                val indexFormat = getString(R.string.sub_episode_index_text)
                binding.tvTitleIndex.text = String.format(indexFormat, item.index.toString())
                binding.tvTitle.text = if (uy) item.novelSubsetName else item.novelSubsetNameCn
                binding.tvYdlCount.text = item.playCount
                binding.ivLockState.setImageResource(lockImgRes)

                // Selected rows use playingColor and the yellow icon whether locked or not. Locked
                // unselected rows use normalColor throughout, while unlocked unselected rows use
                // unNormalColor for the text and normalColor for the count. INVISIBLE rather than
                // GONE keeps the row layout aligned when the lock is hidden.
                if (item.isLock) {
                    binding.ivLockState.visibility = VISIBLE
                    if (item.selected){
                        binding.tvTitle.setTextColor(playingColor)
                        binding.tvTitleIndex.setTextColor(playingColor)
                        binding.tvTitleSplit.setTextColor(playingColor)
                        binding.tvYdlCount.setTextColor(playingColor)
                        binding.ivYdl.setImageResource(R.drawable.ic_novel_ydl_yellow)
                    } else {
                        binding.tvTitle.setTextColor(normalColor)
                        binding.tvTitleIndex.setTextColor(normalColor)
                        binding.tvTitleSplit.setTextColor(normalColor)
                        binding.tvYdlCount.setTextColor(normalColor)
                        binding.ivYdl.setImageResource(R.drawable.ic_novel_ydl_gray)
                    }
                } else {
                    binding.ivLockState.visibility = INVISIBLE
                    if (item.selected){
                        binding.tvTitle.setTextColor(playingColor)
                        binding.tvTitleIndex.setTextColor(playingColor)
                        binding.tvTitleSplit.setTextColor(playingColor)
                        binding.tvYdlCount.setTextColor(playingColor)
                        binding.ivYdl.setImageResource(R.drawable.ic_novel_ydl_yellow)
                    } else {
                        binding.tvTitle.setTextColor(unNormalColor)
                        binding.tvTitleIndex.setTextColor(unNormalColor)
                        binding.tvTitleSplit.setTextColor(unNormalColor)
                        binding.tvYdlCount.setTextColor(normalColor)
                        binding.ivYdl.setImageResource(R.drawable.ic_novel_ydl_gray)
                    }
                }
            }
        }.apply {
            // Reaching the end of the list asks for the next page (type 1), which the observer
            // appends.
            onLoadMoreListener = {
                mViewModel.loadPageData(1)
            }
        }

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        // Tapping the row that is already selected does nothing, so the listener is not called
        // again and the dialog stays open.
        adapter.setOnItemClickListener { _, _, position ->
            if (curChapterPosition == position) return@setOnItemClickListener
            updateSelect(position)
        }

        initSubsectionAdapter(detailsLabelTextColor, isNight)
    }

    private fun initSubsectionAdapter(detailsTextColor: Int, isNight: Boolean) {
        // In night mode both colors come from fixed resources; otherwise the style's label color
        // serves as both the bookmark tint and the highlight background.
        val curTextColor = context.getColorCompat(if (isNight) R.color.bg_color_seven else detailsTextColor)
        val bgColor = if (isNight) context.getColorCompat(R.color.bg_color_three) else curTextColor

        subsectionAdapter =
            object : BaseBindingAdapter<ItemBookChapterSubsectionListBinding, SubsectionData>(
                mutableListOf()
            ) {
                override fun convertPlus(
                        itemBinding: ItemBookChapterSubsectionListBinding,
                        item: SubsectionData
                    ) {
                        (itemBinding.ivBg.background as? GradientDrawable)?.apply {
                            mutate()
                            setColor(bgColor)
                        }
                        itemBinding.ivBookMark.imageTintList = ColorStateList.valueOf(curTextColor)
                        itemBinding.tvSubsection.text = "${item.start}-${item.end}"
                        // Ranges may be ascending or descending depending on the sort order
                        itemBinding.ivBookMark.isVisible =
                            curChapterIndex in item.start..item.end || curChapterIndex in item.end..item.start
                        // For a range 21-40 with curChapterIndex 25 the bookmark shows; if
                        // curFirstShowDataIndex is 45, the row counts as not current, so its
                        // highlight is hidden and its text is grey.
                        val isNotCur =
                            !(curFirstShowDataIndex in item.start..item.end || curFirstShowDataIndex in item.end..item.start)
                        itemBinding.ivBg.visibility = if (isNotCur) View.INVISIBLE else VISIBLE
                        itemBinding.tvSubsection.setTextColor(if (isNotCur) context.getColorCompat(
                            R.color.c_a3a3a3
                        ) else curTextColor)
                        // A non-current range sets the view model's page to the range's pageNo and
                        // requests a fresh load. In every case the arrow click then closes the
                        // panel and restores the sort controls.
                        itemBinding.cslContainer.singleClick {
                            if (isNotCur) {
                                mViewModel.currentPageIndex = item.pageNo
                                mViewModel.loadPageData(0)
                            }
                            binding.ivArrow.performClick()
                        }
                    }
                }
        binding.rvSubsection.adapter = subsectionAdapter
    }

    override fun initData() {
        // Reads back the values packed by newInstance; with no arguments bundle the ids become
        // empty and the chapter index becomes 1.
        mViewModel.novelId = arguments?.getString(NOVEL_ID_KEY) ?: ""
        mViewModel.curChapterId = arguments?.getString(CUR_CHAPTER_ID_KEY) ?: ""
        curChapterIndex = arguments?.getInt(CUR_CHAPTER_INDEX) ?: 1
        mViewModel.getChapterSubsection()
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        mViewModel.loadMoreStatus.observe(this) {
            adapter.setLoadMoreStatus(it)
        }
        mViewModel.subsectionListData.observe(this) {
            subsectionAdapter.setList(it)
        }
        mViewModel.refreshEnable.observe(this) {
            // Each result ends the pull-to-refresh spinner, and the emitted flag decides whether
            // another pull is allowed.
            binding.srlChapter.finishRefresh()
            binding.srlChapter.setEnableRefresh(it)
        }
        mViewModel.pageDataWithType.observe(this) { categoriesContentData ->
            categoriesContentData.forEach { (type, epList) ->
                when (type) {
                    // Previous page: prepend
                    -1 -> {
                        sortList.addAll(0, epList)
                        // When the chapter was already found, its position shifts by the number of
                        // prepended rows, so 3 becomes 23 after 20 rows are added; otherwise the
                        // combined list is searched.
                        if (curChapterPosition == -1) updateChapterSelection() else curChapterPosition += epList.size
                        adapter.notifyItemRangeInserted(0, epList.size)
                    }

                    // Fresh load: replace
                    0 -> {
                        sortList.clear()
                        sortList.addAll(epList)
                        // The old position is dropped with the old rows, so the selection is
                        // searched again in the new page.
                        updateChapterSelection()
                        adapter.notifyDataSetChanged()
                        // The total is refreshed on every fresh load from the view model's
                        // dataTotal.
                        binding.tvTotalNum.text =
                            String.format(
                                context.getStringCompat(R.string.total_episode),
                                mViewModel.dataTotal
                            )
                        // Only the first fresh load puts the current chapter at the top edge of
                        // the list.
                        if (!isScrolled){
                            (binding.rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(curChapterPosition, 0)
                            isScrolled = true
                        }else{
                            binding.rv.scrollToPosition(0)
                        }
                    }

                    // Next page: append
                    1 -> {
                        val oldListSize = sortList.size
                        sortList.addAll(epList)
                        // Appending leaves existing positions unchanged, so the list is searched
                        // only while the chapter is still missing.
                        if (curChapterPosition == -1) updateChapterSelection()
                        adapter.notifyItemRangeInserted(oldListSize, epList.size)
                    }
                }
            }
        }
    }

    private fun updateChapterSelection() {
        // Takes the first row whose novelSubSetId equals curChapterId; -1 when none matches, and
        // then no row is marked.
        curChapterPosition = sortList.indexOfFirst { chapter -> chapter.novelSubSetId == mViewModel.curChapterId }
        if (curChapterPosition != -1) {
            sortList[curChapterPosition].selected = true
        }
    }

    private fun updateSelect(position: Int) {
        // The previous row is cleared and both rows are notified, so only one row shows
        // playingColor. The listener receives the new entity before the dialog dismisses.
        mViewModel.curChapterId = sortList[position].novelSubSetId
        if (curChapterPosition != -1) {
            sortList[curChapterPosition].selected = false
            adapter.notifyItemChanged(curChapterPosition)
        }
        curChapterPosition = position
        sortList[curChapterPosition].selected = true
        adapter.notifyItemChanged(curChapterPosition)
        selectedChapterListener?.invoke(sortList[curChapterPosition])
        dismiss()
    }

    override fun initListener() {
        listOf(binding.ivSortType, binding.tvSortType).forEach {
            it.singleClick {
                // The selected state of ivSortType stands for descending order, giving sortRule 2
                // with the descending label, and 1 with the ascending label otherwise. Both the
                // range list and the list from page 1 are then requested again.
                binding.ivSortType.isSelected = !binding.ivSortType.isSelected
                binding.tvSortType.setText(if (binding.ivSortType.isSelected) R.string.sort_desc_text else R.string.sort_asc_text)
                mViewModel.sortRule = if (binding.ivSortType.isSelected) 2 else 1
                mViewModel.currentPageIndex = 1
                mViewModel.getChapterSubsection(true)
                mViewModel.loadPageData(0)
            }
        }
        listOf(binding.ivArrow, binding.tvTotalNum).forEach {
            it.singleClick {
                // Sort controls go INVISIBLE while the panel is open so the header keeps its
                // layout, and the highlighted range is recomputed from the current scroll position
                // on each opening.
                binding.rvSubsection.visibility =
                    if (binding.rvSubsection.visibility == VISIBLE) GONE else VISIBLE
                if (binding.rvSubsection.visibility == VISIBLE){
                    listOf(binding.ivSortType, binding.tvSortType).forEach { v ->
                        v.visibility = INVISIBLE
                    }
                    setCurFirstShowDataIndex()
                    binding.ivArrow.rotation = 180F
                } else {
                    listOf(binding.ivSortType, binding.tvSortType).forEach { v ->
                        v.visibility = VISIBLE
                    }
                    binding.ivArrow.rotation = 0F
                }
            }
        }
        binding.srlChapter.setOnRefreshListener {
            // Pulling down requests the previous page (type -1), which the observer prepends above
            // the loaded rows.
            mViewModel.loadPageData(-1)
        }
    }

    private fun setCurFirstShowDataIndex() {
        val layoutManager = (binding.rv.layoutManager as? LinearLayoutManager)
        // Returns -1 when no row is fully visible, in which case the highlight keeps its previous
        // value.
        val index = layoutManager?.findFirstCompletelyVisibleItemPosition()
        if (index != null && index >= 0) {
            // Stores the row's chapter index, not its adapter position, because the range bounds
            // are chapter indexes.
            curFirstShowDataIndex = adapter.getItem(index).index
            subsectionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Hands the chapter list to the base class as the container for its page state.
     */
    override fun providePageStateContainer(): View = binding.rv

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.run {
            // The width matches the parent. The height is 78% of the screen, for example 1920
            // * 0.78 = 1497 px when the top activity is absent.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ((SadaActivityManager.topActivity?.getScreenHeight() ?: 1920) * 0.78).toInt())
        }
    }

    override fun onStop() {
        super.onStop()
        // With the window animations cleared while stopped, the dialog comes back into view
        // without sliding in again.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        // Restores the slide animation 500 ms after resuming, once the window is back on screen,
        // so a later dismiss still animates.
        view?.postDelayed(
            {
                dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)
            }, 500
        )
    }

    override fun layoutRes() = R.layout.dialog_book_chapter_list

    override fun viewModelClass() = NovelChapterListDialogViewModel::class.java

    fun show(manager: FragmentManager) {
        // Shows the dialog under a fixed fragment tag.
        super.show(manager, "MediaSubEpisodeListDialogFragment")
    }

    companion object {
        private const val NOVEL_ID_KEY = "novelIdKey"
        private const val CUR_CHAPTER_ID_KEY = "curChapterIdKey"
        private const val CUR_CHAPTER_INDEX = "curChapterIndex"
        /**
         * Packs the novel id, current chapter id and chapter index into the arguments that
         * initData reads.
         */
        fun newInstance(novelId: String, curChapterId: String, curChapterIndex: Int) = NovelChapterListDialogFragment().apply {
            arguments = Bundle().apply {
                putString(CUR_CHAPTER_ID_KEY, curChapterId)
                putString(NOVEL_ID_KEY, novelId)
                putInt(CUR_CHAPTER_INDEX, curChapterIndex)
            }
        }
    }
}
