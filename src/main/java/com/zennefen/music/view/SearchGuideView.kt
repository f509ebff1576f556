package com.zennefen.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennefen.music.R
import com.zennefen.music.databinding.HistoryRecommendLayoutBinding
import com.zennefen.music.databinding.ItemFooterLayoutBinding
import com.zennefen.music.databinding.ItemHistoryRecommendKeywordsBinding
import com.zennefen.music.databinding.RecommendCategaryLayoutBinding
import com.zennefen.music.databinding.SearchHotLayoutBinding
import com.zennefen.music.databinding.SearchNewLayoutBinding
import com.zennefen.music.databinding.SearchRecommendLayoutBinding
import com.zennefen.music.databinding.SearchTopLayoutBinding
import com.zennefen.music.databinding.SearchTopViewLayoutBinding
import com.zennefen.music.ext.notifyVisibleItemChanged
import com.lanbetix.common.zennefen.domain.HistoryListData
import com.lanbetix.common.zennefen.domain.MeContent
import com.lanbetix.common.zennefen.domain.SearchRecommendListData
import com.lanbetix.common.zennefen.domain.SearchTopListData
import com.lanbetix.common.zennefen.domain.SuggestListData
import com.lanbetix.common.zennefen.domain.SuggestListItemData
import com.lanbetix.common.zennefen.ext.hideSoftInput
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.RecommendWords
import com.lanbetix.common.zennefen.utils.DisplayUtils
import java.util.Random
import timber.log.Timber

 class SearchGuideView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * This overload drops attrs and defStyleAttr and always passes null to the primary
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : this(context, null)

    private val TAG = "SearchGuideView"

    private var defaultBottomPadding: Int = 0

    var getFloatHeight: (() -> Int)? = null

    private var guideViewBinding: SearchTopViewLayoutBinding? = null

    private var searchTopRootBinding: SearchTopLayoutBinding? = null
    private var searchHotBinding: SearchHotLayoutBinding? = null
    private var searchNewBinding: SearchNewLayoutBinding? = null
    private var historyLayoutBinding: HistoryRecommendLayoutBinding? = null

    private var searchRecommendLayoutBinding: SearchRecommendLayoutBinding? = null

    private var recommendCategaryBinding: RecommendCategaryLayoutBinding? = null

    private var itemFooterBinding: ItemFooterLayoutBinding? = null

    internal var bigDataSourceHot: BigDataSource?=null
    internal var bigDataSourceNew: BigDataSource?=null
    internal var openHistoryData: List<String> = mutableListOf()

    internal var closeHistoryData: MutableList<String> = mutableListOf()

    private var mData: List<RecommendWords> = mutableListOf()

    internal var ani: Animation?=null

    init {
        bigDataSourceHot=BigDataSource().apply {
            songType = 8
            linkContent = "热歌"
            fromType=8.toString()
        }

        bigDataSourceNew=BigDataSource().apply {
            songType = 9
            linkContent = "新歌"
            fromType=8.toString()
        }

        Timber.d("初始化布局了")
        initView()
        initRecycleUI()
    }

    private fun initRecycleUI() {
        guideViewBinding?.recycleRoot?.setup { recycleRoot ->

            addType<HistoryListData>(R.layout.history_recommend_layout)

            addType<SearchRecommendListData>(R.layout.search_recommend_layout)

            addType<SuggestListData>(R.layout.recommend_categary_layout)

            addType<SearchTopListData>(R.layout.search_top_layout)

            addType<MeContent>(R.layout.item_footer_layout)

            onCreate {
                when (itemViewType) {
                    R.layout.history_recommend_layout->{
                        Timber.d("初始化历史记录布局")
                        historyLayoutBinding = HistoryRecommendLayoutBinding.bind(itemView)
                        historyLayoutBinding?.btClose?.setOnClickListener {
                            updateHistoryData(closeHistoryData)
                        }

                        // 全部展示
                        historyLayoutBinding?.btOpen?.setOnClickListener {

                            updateHistoryData(openHistoryData)

                        }

                        // 清除历史记录
                        historyLayoutBinding?.btnDetelte?.setOnClickListener {
                            clearHistory?.invoke()
                        }

                    }

                    R.layout.search_recommend_layout->{
                        Timber.d("初始化热门搜索布局")

                        searchRecommendLayoutBinding = SearchRecommendLayoutBinding.bind(itemView).apply {
                            var lastTime = 0L
                            imgRefresh.setOnClickListener {

                                imgRefresh.startAnimation(ani)

                                val currentTime = System.currentTimeMillis()
                                // The rotate animation plays on every tap, but a reshuffle happens
                                // at most once per 300ms.
                                if (currentTime - lastTime > 300) { //防止连续点击
                                    lastTime = currentTime
                                    // Reshuffles from mData, the list last given to
                                    // setRecommendData, not from the bound model.
                                    updateRecommendData(getRandomData(mData))
                                }


                            }
                        }
                    }

                    R.layout.recommend_categary_layout->{
                        Timber.d("初始化分类布局")

                        recommendCategaryBinding = RecommendCategaryLayoutBinding.bind(itemView)
                    }

                    R.layout.search_top_layout->{
                        Timber.d("初始化热歌 新歌布局")

                        searchTopRootBinding = SearchTopLayoutBinding.bind(itemView)
                        searchHotBinding = SearchHotLayoutBinding.bind(itemView)
                        searchNewBinding = SearchNewLayoutBinding.bind(itemView)
                    }

                    R.layout.item_footer_layout->{
                        Timber.d("初始化Footer布局")
                        itemFooterBinding = ItemFooterLayoutBinding.bind(itemView)
                    }
                }
            }

            onBind {
                when (itemViewType) {
                    R.layout.history_recommend_layout -> {
                        Timber.d("重新加载数据HistoryList")

                        val historyData = getModel<HistoryListData>().historyData


                        Timber.d("更新了历史记录 historyData.size=${historyData?.size}")
                        historyLayoutBinding?.relHistoryRoot?.visibility =
                            if (historyData.isNullOrEmpty()) View.GONE else View.VISIBLE
                        historyLayoutBinding?.root?.setPadding(0, if (historyData.isNullOrEmpty()) 0 else DisplayUtils.dpToPx(context,29f).toInt(), 0, 0)

                        closeHistoryData.clear()
                        // Labels that fit in the screen width minus 87dp go into closeHistoryData;
                        // e.g. a 1080px screen at 3x density gives 1080 - 261 = 819px for the
                        // collapsed row.
                        val total=ScreenUtils.getScreenWidth().toFloat()-DisplayUtils.dpToPx(context,87f)
                        if (historyData != null) {

                            var count=0
                            openHistoryData = historyData

                            var sum=0
                            // One keyword view is inflated once and reused only to measure each
                            // string; it is never attached to the list.
                            val itemView=ItemHistoryRecommendKeywordsBinding.inflate(LayoutInflater.from(context))
                            for (recommendWords in historyData) {

                                itemView.btvContent.text=recommendWords

                                // itemView.root.width is 0 for a view never laid out, so with
                                // UNSPECIFIED the measured width is the label's natural width.
                                val childWidthSpec: Int = View.MeasureSpec.makeMeasureSpec(
                                    itemView.root.width, View.MeasureSpec.UNSPECIFIED  )

                                val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED  )

                                itemView.root.measure(childWidthSpec,heightSpec)


                                val width = itemView.root.measuredWidth
                                // The first word that would overflow ends the scan, so the
                                // collapsed set is always a prefix of historyData.
                                if(sum+width>total){
                                    Timber.d("111计算的宽度是：${width}  累计的宽度=${sum}  total=${total}")
                                    // If even the first word is wider than the row, it is still
                                    // kept, so the collapsed set is never empty when history
                                    // exists.
                                    if(count==0){
                                        closeHistoryData.add(recommendWords)
                                    }
                                    break
                                }
                                sum+=width
                                closeHistoryData.add(recommendWords)
                                Timber.d("计算的宽度是：${width}  累计的宽度=${sum}  total=${total}")
                                count++
                            }
                        }
                        // onBind shows the full history, while closeHistoryData only serves the
                        // collapse button.
                        historyLayoutBinding?.recycleHistory?.setModels(historyData)


                        // The extra top gap on the hot-search block applies only while history is
                        // hidden; otherwise the history padding separates them.
                        if(historyLayoutBinding?.relHistoryRoot?.visibility!=VISIBLE) {

                            //历史记录不显示的时候 如果热门搜索布局显示 那么设置一个间距
                            if (searchRecommendLayoutBinding?.relRecommecdRoot?.visibility == VISIBLE) {

                                searchRecommendLayoutBinding?.root?.setPadding(0, DisplayUtils.dpToPx(context,32f).toInt(),0,0)

                            }
                        }

                    }
                    R.layout.search_recommend_layout -> {
                        Timber.d("重新加载数据RecommendList")
                        val recommendData = getModel<SearchRecommendListData>().recommendData
                        Timber.d("更新了热门搜索 热门搜索size=${recommendData?.size}")


                        // On bind, six items are drawn from the model's own list; later refresh
                        // taps draw from mData instead.
                        updateRecommendData(getRandomData(recommendData.orEmpty()))

                    }
                    R.layout.recommend_categary_layout -> {
                        Timber.d("重新加载数据RecommendCategaryList")
                        val suggestListItemData = getModel<SuggestListData>().suggestListItemData
                        Timber.d("更新了分类热门搜索 分类热门搜索size=${suggestListItemData?.size}")

                        updateCategaryData(suggestListItemData.orEmpty())
                    }
                    R.layout.search_top_layout -> {
                        Timber.d("重新加载数据SearchTopList")

                        val hotList = getModel<SearchTopListData>().hotList
                        val newList = getModel<SearchTopListData>().newList

                        Timber.d("更新了热门搜索 热门搜索size=${hotList?.size}")
                        Timber.d("更新了新歌搜索 新歌搜索size=${newList?.size}")


                        // An empty or null list leaves the top section unchanged instead of hiding
                        // it.
                        if (hotList != null&&hotList.isNotEmpty()) {
                            updateHotTopList(hotList)
                        }

                        if (newList != null&&newList.isNotEmpty()) {
                            updateNewTopList(newList)
                        }

                    }
                    R.layout.item_footer_layout -> {
                        Timber.d("重新加载数据Footer")



                        // 在 setModels 完成后，检查 Footer
                        val layoutManager = recycleRoot.layoutManager as LinearLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        val isScrolledToTop = firstVisiblePosition == 0
                        itemFooterBinding?.root?.visibility = if (isScrolledToTop) View.VISIBLE else View.INVISIBLE
                        if(isScrolledToTop) {
                            // The 50ms delay lets the floating bar's height settle before it is
                            // read for the footer padding.
                            itemFooterBinding?.root?.postDelayed({
                                // With no height provider, the footer keeps only the default 38dp
                                // bottom space.
                                notifyFloatGlobeHeightChanged(getFloatHeight?.invoke() ?: 0)
                            }, 50)
                        }
                    }
                }
            }
        }


        // The order of these models sets the section order: history, hot search, categories, then
        // top lists.
        val list =ArrayList<Any>().apply {
            add(HistoryListData())
            add(SearchRecommendListData())
            add(SuggestListData())
            add(SearchTopListData())
        }

        guideViewBinding?.recycleRoot?.setModels(list)


        //添加底部留白的Footer
        guideViewBinding?.recycleRoot?.bindingAdapter?.addFooter(MeContent(), 0)

        Timber.d("测试一下  重新赋值")
        guideViewBinding?.recycleRoot?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //停止滚动时收起软键盘
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    guideViewBinding?.recycleRoot?.hideSoftInput()
                }
            }

        })
    }


    private fun initView() {

        // 38dp of bottom space under the list before any floating-bar height is added.
        defaultBottomPadding=context?.let { DisplayUtils.dpToPx(it,38f).toInt() }?:0

        guideViewBinding = SearchTopViewLayoutBinding.inflate(
            LayoutInflater.from(context),this)

        ani = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_360_1)
    }



    fun updateHotTopList(list: List<MusicType>) {
        // Both top lists share this root, so an empty list here hides the whole root, new songs
        // included.
        searchTopRootBinding?.root?.visibility=if (list.isNotEmpty()) VISIBLE else GONE
        searchHotBinding?.lineHotRoot?.visibility=if (list.isEmpty()) GONE else VISIBLE
        searchHotBinding?.recycleHot?.setModels(list)
    }

    fun updateNewTopList(list: List<MusicType>) {
        searchTopRootBinding?.root?.visibility=if (list.isNotEmpty()) VISIBLE else GONE
        searchNewBinding?.lineNewRoot?.visibility=if (list.isEmpty()) GONE else VISIBLE
        searchNewBinding?.recycleNew?.setModels(list)
    }

    var clearHistory:(()->Unit)?=null
    var searchListener:((String, Int)->Unit)?=null

    fun updateHistoryData(historyData: List<String>?) {
        Timber.d("更新了历史记录 historyData.size=${historyData?.size}")
        historyLayoutBinding?.relHistoryRoot?.visibility =
            if (historyData.isNullOrEmpty()) View.GONE else View.VISIBLE

       historyLayoutBinding?.root?.setPadding(0, if (historyData.isNullOrEmpty()) 0 else DisplayUtils.dpToPx(context,29f).toInt(), 0, 0)

        // Cleared before rebuilding so repeated calls do not append to the previous collapsed set.
        closeHistoryData.clear()

        val total=ScreenUtils.getScreenWidth().toFloat()-DisplayUtils.dpToPx(context,87f)
        if (historyData != null) {

            var count = 0
            // openHistoryData keeps the full list, so the expand button can restore every entry
            // after a collapse.
            openHistoryData = historyData

            var sum = 0

            val itemView =
                ItemHistoryRecommendKeywordsBinding.inflate(LayoutInflater.from(context))
            for (recommendWords in historyData) {

                itemView.btvContent.text = recommendWords

                val childWidthSpec: Int = View.MeasureSpec.makeMeasureSpec(
                    itemView.root.width, View.MeasureSpec.UNSPECIFIED
                )

                val heightSpec: Int =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                itemView.root.measure(childWidthSpec, heightSpec)

                val width = itemView.root.measuredWidth
                // Same width rule as in onBind, but here an overflow shows the collapsed prefix
                // and returns early, skipping the recommend padding adjustment below.
                if (sum + width > total) {

                    Timber.d("111计算的宽度是：${width}  累计的宽度=${sum}  total=${total}")
                    // A first word wider than the row is still shown alone rather than leaving an
                    // empty row.
                    if (count == 0) {
                        closeHistoryData.add(recommendWords)
                    }
                    historyLayoutBinding?.recycleHistory?.setModels(closeHistoryData)
                    return
                }
                sum += width
                closeHistoryData.add(recommendWords)
                Timber.d("计算的宽度是：${width}  累计的宽度=${sum}  total=${total}")
                count++
            }
        }

        // Reached when the whole list fits or when historyData is null; a null list clears the
        // models.
        historyLayoutBinding?.recycleHistory?.setModels(historyData)


        //历史记录不显示的时候 如果热门搜索布局显示 那么设置一个间距
        if(historyLayoutBinding?.relHistoryRoot != null && historyLayoutBinding?.relHistoryRoot?.visibility!=VISIBLE) {
            val root = searchRecommendLayoutBinding?.root
            if (root != null&& searchRecommendLayoutBinding?.relRecommecdRoot?.visibility == VISIBLE) {
                val paddingTop=DisplayUtils.dpToPx(root.context,32f).toInt()
                root.setPadding(0, paddingTop,0,0)

            }
        }
    }

    fun setRecommendData(data: List<RecommendWords>?) {
        if(data!=null) {
            mData = data
            searchRecommendLayoutBinding?.relRecommecdRoot?.visibility =
                if (data.isNotEmpty()) VISIBLE else GONE
            searchRecommendLayoutBinding?.root?.setPadding(
                0,
                if (data.isNotEmpty()) DisplayUtils.dpToPx(context, 22f).toInt() else 0,
                0,
                0
            )
            // The refresh button appears only when there are more than 6 words, since 6 or fewer
            // always show in full.
            searchRecommendLayoutBinding?.imgRefresh?.visibility =
                if (data.size > 6) VISIBLE else GONE
            searchRecommendLayoutBinding?.recycleSearchRecommend?.setModels(getRandomData(data))
        }
    }

    internal fun updateRecommendData(data: List<RecommendWords>) {
        searchRecommendLayoutBinding?.recycleSearchRecommend?.setModels(data)
    }

    /**
     * 默认显示6条热门搜索
     */
    internal fun getRandomData(data: List<RecommendWords>): List<RecommendWords> {
        val newData =ArrayList<RecommendWords>()
        val copyData = mutableListOf<RecommendWords>().apply {
            addAll(data)
        }

        // Six or fewer items are returned as they are, in their original order, with no shuffle.
        if(copyData.size<=6){
            return data
        }

        // Draws 6 distinct items without replacement; removing each pick from the copy prevents
        // repeats.
        val random = Random()
        repeat(6){
            val index = random.nextInt(copyData.size)
            newData.add(copyData[index])
            copyData.removeAt(index)
        }

        return newData
    }

    fun updateCategaryData(data: List<SuggestListItemData>) {
        recommendCategaryBinding?.recycleRecommendCategary?.setModels(data)
    }

    fun notifySelectItemChanged(state:Int){
        // Only states 1 to 5 refresh the visible rows of both top lists; any other state is
        // ignored.
        if (state == 1
            || state == 2
            || state == 3
            || state == 4
            || state == 5) {

            val newLayoutManager = searchNewBinding?.recycleNew?.layoutManager as? LinearLayoutManager

            newLayoutManager?.let {
                searchNewBinding?.recycleNew?.bindingAdapter?.let { adapter ->
                    adapter.notifyVisibleItemChanged(it)
                }
            }

            val hotLayoutManager = searchHotBinding?.recycleHot?.layoutManager as? LinearLayoutManager
            hotLayoutManager?.let {
                searchHotBinding?.recycleHot?.bindingAdapter?.let { adapter ->
                    adapter.notifyVisibleItemChanged(it)
                }
            }
        }
    }

    /**
     * 调整悬浮工具的高度 通知RecyclerView的底部高度
     */
    fun notifyFloatGlobeHeightChanged(floatHeight:Int) {

        val root = itemFooterBinding?.root
        // Posting waits for the footer's pending layout so the padding is applied after it has
        // been measured.
        root?.post {
            // 设置新的 paddingBottom 值
            itemFooterBinding?.root?.setPadding(0, 0, 0, defaultBottomPadding+floatHeight)

            Timber.d("搜索页高度设置成功 高度是floatHeight=$floatHeight defaultBottomPadding=${defaultBottomPadding} ")
        }

    }
}
