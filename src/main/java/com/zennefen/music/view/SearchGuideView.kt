/*
 * Builds a search guide screen as one vertical RecyclerView with sections for search history,
 * recommended keywords, suggested categories and hot/new song tops, plus a footer that adds bottom
 * space. The constructor inflates the root layout first, then registers the section types and
 * seeds one placeholder model per section. Item creation and binding go to handler objects that
 * receive this view, and the public update methods then push data into the per-section bindings.
 * Each update changes views only through those nullable bindings, so it skips the view changes
 * while a section's binding is still null.
 */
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
import com.zennefen.media.core.player.impl.BasePlayerManager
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

 /**
  * Every constructor ends in this primary one, so the init block below runs once for each
  * instance.
  */
 class SearchGuideView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : this(context, null)

    /**
     * Is a fixed tag string and is not read anywhere in this class.
     */
    private val TAG = "SearchGuideView"

    /**
     * Holds 38dp converted to pixels in initView, and is the base that
     * notifyFloatGlobeHeightChanged adds the float height to.
     */
    private var defaultBottomPadding: Int = 0

    var getFloatHeight: (() -> Int)? = null

    private var guideViewBinding: SearchTopViewLayoutBinding? = null

    /**
     * Are null until something outside this class assigns them, presumably when the recycler
     * creates each section. Until then the update methods skip the matching view work.
     */
    internal var searchTopRootBinding: SearchTopLayoutBinding? = null
    internal var searchHotBinding: SearchHotLayoutBinding? = null
    internal var searchNewBinding: SearchNewLayoutBinding? = null
    internal var historyLayoutBinding: HistoryRecommendLayoutBinding? = null

    internal var searchRecommendLayoutBinding: SearchRecommendLayoutBinding? = null

    internal var recommendCategaryBinding: RecommendCategaryLayoutBinding? = null

    internal var itemFooterBinding: ItemFooterLayoutBinding? = null

    internal var bigDataSourceHot: BigDataSource?=null
    internal var bigDataSourceNew: BigDataSource?=null
    /**
     * Keeps the full history list from the last non-null updateHistoryData call, while
     * closeHistoryData keeps only the prefix that fits on one row.
     */
    internal var openHistoryData: List<String> = mutableListOf()

    internal var closeHistoryData: MutableList<String> = mutableListOf()

    /**
     * Stores the complete recommendation list so that subsets such as the random six can later be
     * drawn from it again.
     */
    internal var mData: List<RecommendWords> = mutableListOf()

    internal var ani: Animation?=null

    /**
     * Configures two BigDataSource descriptors that differ only in songType and label. Both share
     * the same fromType.
     */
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
        // initView must run before initRecycleUI, because initRecycleUI reaches the RecyclerView
        // through guideViewBinding, which initView creates.
        initView()
        initRecycleUI()
    }

    /**
     * Registers the mapping from model class to layout and passes item creation and binding to
     * handlers that get this view, so they can fill in its section bindings.
     */
    private fun initRecycleUI() {
        guideViewBinding?.recycleRoot?.setup { recycleRoot ->

            addType<HistoryListData>(R.layout.history_recommend_layout)

            addType<SearchRecommendListData>(R.layout.search_recommend_layout)

            addType<SuggestListData>(R.layout.recommend_categary_layout)

            addType<SearchTopListData>(R.layout.search_top_layout)

            addType<MeContent>(R.layout.item_footer_layout)

            onCreate(RecycleUiCreateHandler(this@SearchGuideView))
            onBind(RecycleUiBindHandler(this@SearchGuideView))
        }


        // Seeds one empty model per section, and this insertion order fixes the on-screen order:
        // history, recommendations, categories, tops.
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
        // Waits until scrolling comes to rest (SCROLL_STATE_IDLE) before hiding the keyboard, so
        // the check does not fire on every drag frame.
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

        // Falls back to 0 when context is null.
        defaultBottomPadding=context?.let { DisplayUtils.dpToPx(it,38f).toInt() }?:0

        // Passing this as the parent attaches the inflated layout directly to this LinearLayout.
        guideViewBinding = SearchTopViewLayoutBinding.inflate(
            LayoutInflater.from(context),this)

        // Loads the rotation animation once here. Nothing in this class starts it.
        ani = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_360_1)
    }



    /**
     * Both top-list updates set the shared top root's visibility, so whichever call comes last
     * decides it. An empty new list hides the whole root even if hot has items.
     */
    fun updateHotTopList(list: List<MusicType>) {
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

    /**
     * Shows only as many history keywords as fit on one row. For example, with total 900px and
     * keyword widths 300, 400 and 250, the sum goes to 300, then 700, and 700+250 overflows, so
     * two keywords are shown.
     */
    fun updateHistoryData(historyData: List<String>?) {
        Timber.d("更新了历史记录 historyData.size=${historyData?.size}")
        historyLayoutBinding?.relHistoryRoot?.visibility =
            if (historyData.isNullOrEmpty()) View.GONE else View.VISIBLE

       // Adds 29dp of top padding only while there is history to show.
       historyLayoutBinding?.root?.setPadding(0, if (historyData.isNullOrEmpty()) 0 else DisplayUtils.dpToPx(context,29f).toInt(), 0, 0)

        closeHistoryData.clear()

        // Available row width: the full screen width minus 87dp.
        val total=ScreenUtils.getScreenWidth().toFloat()-DisplayUtils.dpToPx(context,87f)
        if (historyData != null) {

            var count = 0
            openHistoryData = historyData

            var sum = 0

            // Inflates one item view and reuses it to measure every keyword, without attaching it
            // to any parent.
            val itemView =
                ItemHistoryRecommendKeywordsBinding.inflate(LayoutInflater.from(context))
            for (recommendWords in historyData) {

                itemView.btvContent.text = recommendWords

                // In UNSPECIFIED mode the size value places no limit, so measuredWidth is each
                // keyword's natural width.
                val childWidthSpec: Int = View.MeasureSpec.makeMeasureSpec(
                    itemView.root.width, View.MeasureSpec.UNSPECIFIED
                )

                val heightSpec: Int =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                itemView.root.measure(childWidthSpec, heightSpec)

                val width = itemView.root.measuredWidth
                if (sum + width > total) {

                    Timber.d("111计算的宽度是：${width}  累计的宽度=${sum}  total=${total}")
                    // If even the first keyword is too wide, it is still added, so the row never
                    // ends up empty.
                    if (count == 0) {
                        closeHistoryData.add(recommendWords)
                    }
                    historyLayoutBinding?.recycleHistory?.setModels(closeHistoryData)
                    // This early return skips the recommend-padding adjustment at the end of the
                    // method.
                    return
                }
                sum += width
                closeHistoryData.add(recommendWords)
                Timber.d("计算的宽度是：${width}  累计的宽度=${sum}  total=${total}")
                count++
            }
        }

        // Reached when every keyword fits or when historyData is null. In the null case
        // closeHistoryData stays empty and the list receives null.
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

    /**
     * A null list is ignored and leaves mData and the views unchanged. An empty list hides the
     * recommend block and removes its padding.
     */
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
            // The refresh icon appears only when there are more than six words, because only then
            // does getRandomData choose a subset.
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

        // This size check comes after the copy is made, so the copy is wasted work whenever the
        // early return is taken.
        if(copyData.size<=6){
            return data
        }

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

    /**
     * Only these five player states refresh the visible rows of the new and hot lists. Any other
     * state is ignored.
     */
    fun notifySelectItemChanged(state:Int){
        if (state == BasePlayerManager.IS_LOADING
            || state == BasePlayerManager.IS_PLAYING
            || state == BasePlayerManager.IS_STOP
            || state == BasePlayerManager.IS_PAUSE
            || state == BasePlayerManager.IS_CHANGED) {

            // The cast is safe (as?), so a missing or non-linear layout manager skips the refresh
            // instead of throwing.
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

        // Posting queues the padding change on the footer view's message queue. If the footer
        // binding is still null, nothing is posted.
        val root = itemFooterBinding?.root
        root?.post {
            // 设置新的 paddingBottom 值
            itemFooterBinding?.root?.setPadding(0, 0, 0, defaultBottomPadding+floatHeight)

            Timber.d("搜索页高度设置成功 高度是floatHeight=$floatHeight defaultBottomPadding=${defaultBottomPadding} ")
        }

    }
}
