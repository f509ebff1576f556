/*
 * Drives the search screen through three states: a guide view with history, rankings and
 * categories, a keyword-suggestion list, and a child SearchResultFragment with paged music
 * results. Every edit of the input goes through the text watcher into autoSearch, where searchType
 * chooses between asking for suggestions and searching music; changeSearchContent sets MusicWords
 * before it sets the text, and the search button and IME action set it before calling startSearch
 * directly. Results arrive through SearchViewModel LiveData and Flow observers, which switch
 * between rvList, the guide view and the result fragment. Searched words go into a history capped
 * at ten on insert, which is persisted and broadcast on the bus, and a rotating recommend word
 * fills the input hint.
 */
package com.zennefen.music.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentSearchMusicBinding
import com.zennefen.music.databinding.ItemFooterLayoutBinding
import com.zennefen.music.databinding.ItemSearchKeywordsBinding
import com.zennefen.music.ui.main.MainFragmentCallBack
import com.zennefen.music.util.SpLib
import com.zennefen.music.view.dialog.CenterDialog
import com.lanbetix.common.zennefen.base.fragment.BaseFragment
import com.lanbetix.common.zennefen.domain.MeContent
import com.lanbetix.common.zennefen.ext.hideSoftInput
import com.lanbetix.common.zennefen.ext.showSoftInput
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.RecommendWords
import com.lanbetix.common.zennefen.net.bean.SearchDataEntiy
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 搜索页面 Fragment
 * 管理搜索的三种状态：默认、搜索中、搜索结果，以及关键词联想和音乐搜索结果
 */
class SearchFragment : BaseFragment<FragmentSearchMusicBinding, SearchViewModel>(), SearchResultFragment.OnSearchResultFragmentBackListener {

    /**
     * Set in onAttach only when the host activity implements MainFragmentCallBack; page analytics
     * are reported only while it says the search page is selected.
     */
    private var callBackListener: MainFragmentCallBack? = null
    /**
     * Job of the rotating hint started by startCycleShowRecommend; replaced for each new recommend
     * list and cancelled when the view or the fragment is destroyed.
     */
    private var circleJob: Job? = null
    /**
     * 38dp in pixels, added to floatHeight as footer padding so the last rows can scroll above the
     * height reported on FLOAT_GLOBE_HEIGHT_CHANGED.
     */
    var defaultBottomPadding = 0
    /**
     * Last height received on FLOAT_GLOBE_HEIGHT_CHANGED; the guide view also reads it through
     * getFloatHeight.
     */
    var floatHeight = 0
    /**
     * False until the first onResume loads all guide data; reset in onDestroyView so a new view
     * loads everything again.
     */
    private var initSuccess = false
    /**
     * From the isNeedBack argument; when true the back button shows and the keyboard opens on
     * entry.
     */
    private var isNeedBack = false
    /**
     * Child fragment holding music results; null outside the result state, and reused for later
     * pages while it is not being removed.
     */
    private var resultFragment: SearchResultFragment? = null
    /**
     * Job of the current music search; cancelled before each new search and when the input is
     * cleared, so only the latest search keeps running.
     */
    private var searchJob: Job? = null
    /**
     * KeyWords makes the next text change fetch suggestions and MusicWords makes it search music,
     * so it has to be set before the text changes.
     */
    private var searchType: WordsType = WordsType.KeyWords // 记录当前类型
    private var from = ""
    /**
     * searchKey, searchMusic and both suggestion observers read this field, so it must hold the
     * query before they run; empty means there is no active query.
     */
    var mCurSearchKeywords: String? = "" // 保存搜索需要的词汇
    private var searchState: SearchState = SearchState.SEARCH_DEFAULT //搜索状态
    /**
     * Latest rotating recommend word, also shown as the hint; it is searched with keyType 2 when
     * the user submits an empty input.
     */
    private var hintKeyWords: String? = ""
    var keyType = 1 //搜索的类型，1、手动输入，2，热门搜索；4，联想词
    /**
     * In-memory copy of the persisted history; addHistory loads it lazily when it is empty, and
     * getHistoryData replaces it.
     */
    private var historyData  = mutableListOf<String>()

    /**
     * 页面内容区域
     */
    override fun onPageContentProvide(): View {
        // frameResult is also the container the result fragment is added to.
        return binding.frameResult

    }

    /**
     * 设置控制
     */
    override fun setupViews() {
        super.setupViews()
        context?.let {
            defaultBottomPadding = DisplayUtils.dpToPx(it,38f).toInt()
        }
        // Keys match the ones newInstance writes; without arguments the source is empty and no
        // back button is shown.
        from = arguments?.getString("FROM") ?: ""
        isNeedBack = arguments?.getBoolean("isNeedBack") ?: false
        binding.imgBack.visibility = if(isNeedBack){
            View.VISIBLE
        }else{
            View.GONE
        }
        if(isNeedBack){
            // Posted with a 200 ms delay instead of being called directly, and only on screens
            // that have a back button.
            binding.mtSearch.postDelayed({
                // 延迟显示键盘
                binding.mtSearch.showSoftInput()
            },200)
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // Two row types: suggestion strings, and one MeContent footer whose padding follows
        // floatHeight.
        binding.rvList.setup {
            addType<String>(R.layout.item_search_keywords)
            addType<MeContent>(R.layout.item_footer_layout)
            onBind {
                if (itemViewType == R.layout.item_search_keywords) {
                    val content = getModel<String>()
                    val bind = getBinding<ItemSearchKeywordsBinding>()
                    mCurSearchKeywords?.let {
                        // Highlights the first case-sensitive occurrence of the query inside the
                        // suggestion: content "love song" with query "song" gives start 5 and
                        // colors characters 5 to 9; no match leaves plain text.
                        var keywordStart = content.indexOf(it)
                        bind.btvContent.text = if(keywordStart >= 0){
                            SpannableString(content).apply {
                                setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_15feac)),
                                    keywordStart,
                                    keywordStart + it.length,
                                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }else{
                            content
                        }
                    }
                }else if(itemViewType == R.layout.item_footer_layout){
                    val footBind = getBinding<ItemFooterLayoutBinding>()
                    // Bottom padding is floatHeight plus defaultBottomPadding, for example 120px
                    // plus 76px gives 196px, recomputed on every bind.
                    footBind.root.setPadding(0,0,0,(floatHeight + defaultBottomPadding))
                }
            }

            // Tapping a suggestion marks keyType 4 and goes through changeSearchContent, which
            // turns the text change into a music search.
            onClick(R.id.line_key_word_root) {
                keyType = 4
                changeSearchContent(getModel<String>())
            }
        }
        // A single footer model, bound by the item_footer_layout branch above.
        binding.rvList.bindingAdapter.addFooter(MeContent(), 0)
    }



    /**
     * 发布数据或懒加载控件时的回调
     */
    override fun setupData() {
        super.setupData()
    }
    /**
     * 监听
     */
    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // Each guide-view section is filled from its own LiveData; the hot and new lists ignore
        // null, while categories treat null as empty.
        viewModel.hotLiveData.observe(viewLifecycleOwner) { list ->
            list?.let {
                binding.searchGuideView.updateHotTopList(list)
            }
        }
        viewModel.newLiveData.observe(viewLifecycleOwner) { list ->
            list?.let {
                binding.searchGuideView.updateNewTopList(list)
            }
        }
        viewModel.cateLiveData.observe(viewLifecycleOwner) { list ->
            binding.searchGuideView.updateCategaryData(list.orEmpty())
        }
        // The recommend list feeds both the guide view and the rotating hint; an empty or null
        // list leaves any running rotation as it is.
        viewModel.recommendWordsLiveData.observe(viewLifecycleOwner) { list ->
            binding.searchGuideView.setRecommendData(list)
            if(!list.isNullOrEmpty()){
                startRecycleShowRecommend(list)
            }
        }

        //音乐播放状态变化，刷新列表
        Bus.observe<Int>(viewLifecycleOwner, "PLAY_STATE_CHANGED") {
            notifySelectItemChanged(it)
        }

        // 监听悬浮球高度变化
        Bus.observe<Int>(viewLifecycleOwner, "FLOAT_GLOBE_HEIGHT_CHANGED") {
            // Ignored when the value is unchanged, so the guide view hears only about new heights.
            if(it != floatHeight){
                floatHeight = it
                binding.searchGuideView.notifyFloatGlobeHeightChanged(floatHeight)
            }
        }

        // Suggestion replies are dropped once the query is empty, so a reply that arrives after
        // the input was cleared does not reopen the list. Otherwise the full typed query is put
        // first when it is missing: query "lov" with ["love song"] shows ["lov", "love song"].
        viewModel.keyWordsListData.observe(viewLifecycleOwner) { data ->
            val list = data?.toMutableList()
            Timber.d("当前的mCurSearchKeywords=$mCurSearchKeywords")
            if(mCurSearchKeywords.isNullOrEmpty()){
                return@observe
            }
            if (list != null && !list.contains(mCurSearchKeywords)) {
                mCurSearchKeywords?.let {
                    list.add(0, it) //添加整句
                }
            }
            binding.rvList.setModels(list)
            showKeyWordsUI()
        }

        // A non-null result switches to the result state and fills or creates the result fragment.
        viewModel.searchResultLiveData.observe(viewLifecycleOwner){ entity ->
            if(entity != null){
                showResultFragment(entity)
            }
        }

        // Same prepend-and-show handling as keyWordsListData, for suggestions emitted on the
        // keyResultLiveData flow; collection stops below STARTED and restarts when the fragment is
        // started again.
        lifecycleScope.launch {
            // 在STARTED生命周期中收集Flow
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.keyResultLiveData.collect { data ->
                    val list = data?.toMutableList()
                    if(list != null){
                        try {
                            if(!mCurSearchKeywords.isNullOrBlank()){
                                if (!list.contains(mCurSearchKeywords)) {
                                    mCurSearchKeywords?.let {
                                        list.add(0, it) //添加整句
                                    }
                                }
                                binding.rvList.setModels(list)
                                showKeyWordsUI()
                            }
                        }catch (e:Exception){

                        }

                    }
                }
            }
        }

        // Each rotated recommend word becomes the input hint and the fallback query for an empty
        // submit.
        viewModel.cycleLiveData.observe(viewLifecycleOwner){ newWord ->
            binding.mtSearch.hint = newWord
            hintKeyWords = newWord
        }
        //播放界面正常销毁
        Bus.observe<Boolean>(viewLifecycleOwner, "PLAYER_ACTIVITY_IS_DESTROY"){
            onPageStart()//进入页面埋点
        }
    }
    /**
     * Called once per view from onResume; the four queries fill the recommend words, the hot and
     * new rankings and the categories through the observers above.
     */
    private fun updateSearchGuideViewData(){

        Timber.d("开始获取数据")
        viewModel.queryRecommend()
        viewModel.queryHotTopData()
        viewModel.queryNewTopData()
        viewModel.queryCateData()
    }

    /**
     * Any previous rotation is cancelled first, so only one cycle job runs at a time.
     */
    private fun startRecycleShowRecommend(data:List<RecommendWords>){
        circleJob?.cancel()
        circleJob = viewModel.startCycleShowRecommend(data)
    }

    override fun setListener() {
        super.setListener()
        // Lets the guide view read the current floatHeight when it needs it instead of keeping its
        // own copy.
        binding.searchGuideView.getFloatHeight = {
            floatHeight
        }
        //搜索引擎的监听
        binding.searchGuideView.searchListener = {  key, type ->
            keyType = type
            changeSearchContent(key)

        }

        // Confirms before clearing: channel 0 only dismisses, while channel 1 replaces the history
        // with an empty list, persists and broadcasts it through updateHistory and shows a toast.
        binding.searchGuideView.clearHistory = {
            val centerDialog = CenterDialog()
            centerDialog.title = resources.getString(R.string.sure_clear_history) ?: ""
            centerDialog.setShareChannel {
                when(it){
                    0 -> centerDialog.dismiss()
                    1 -> {
                        centerDialog.dismiss() //关闭dialog
                        historyData = mutableListOf<String>()
                        updateHistory(historyData)
                        centerDialog.context?.let {
                            ToastManager.showCustomToast(it,R.string.already_clear_history)
                        }
                    }
                }
            }
            centerDialog.show(childFragmentManager)
        }


        //search框的点击监听
        binding.mtSearch.setDebouncedClickListener {
            // Acts only in the result state, where the field is not focusable, so a tap returns to
            // SEARCHING and reruns the current query as a suggestion lookup (see
            // switchSearchChanged).
            if(searchState == SearchState.SEARCH_RESULT){
                Timber.d("触发搜索的点击事件")
                // 已经有数据时，且此时显示的是搜素结果页面，点击后，切换到搜索中状态
                switchSearchChanged(SearchState.SEARCHING)
            }
        }
        binding.mtSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.loadingState.value = LoadStatus.LOADING_SUCCESS

                // Leading and trailing spaces are trimmed, so " love " is searched as "love".
                val content = s?.toString()?.trim()?.toString()
                val visible = !s.toString().isBlank()
                binding.ivClearInput.visibility = if(visible)
                    View.VISIBLE
                else
                    View.GONE
                // Non-blank text searches with the trimmed text; blank text clears the query,
                // cancels the running music search and shows the guide view again.
                if(visible){
                    autoSearch(content)
                }else{
                    mCurSearchKeywords = ""
                    cancelJob()
                    showKeyWordsUIPre()
                    Timber.d("搜索关键词置空 mCurSearchKeywords ="+mCurSearchKeywords+" ")
                }
            }

        })

        //焦点变化监听
        binding.mtSearch.setOnFocusChangeListener { v, hasFocus ->
            Timber.d("焦点变化："+hasFocus)
            //把焦点变成切换为有焦点
            if(hasFocus && searchState != SearchState.SEARCH_RESULT){
                //有输入内容时出现清空按钮
                binding.ivClearInput.visibility = if(binding.mtSearch.text.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
                // Gaining focus outside the result state switches back to suggestions, so typing
                // after a music search shows keyword suggestions instead of running a music search
                // on every key.
                searchType = WordsType.KeyWords
                binding.mtSearch.showSoftInput() //显示键盘
            }
        }

        //回车监听
        binding.mtSearch.setOnEditorActionListener { v, actionId, event ->
            val content = binding.mtSearch.text?.toString()?.trim()?.toString()
            Timber.d("长度是："+content?.length+" 内容是："+content)
            // Only the search action is handled, and the listener returns true for every action.
            // Typed text is searched as manual input (keyType 1); an empty field falls back to the
            // rotating hint word as keyType 2.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!content.isNullOrEmpty()) {
                    keyType = 1 //手动输入
                    searchType = WordsType.MusicWords
                    Timber.d("搜索点2")
                    startSearch(content)
                }else{
                    hintKeyWords?.let {
                        keyType = 2 //热门搜索
                        changeSearchContent(it)
                    }
                }
            }
            true

        }


        //输入框清空事件
        binding.ivClearInput.setDebouncedClickListener {
            // Clearing the text runs the watcher's blank branch first; the state switch then
            // removes any result fragment and refocuses the field.
            binding.mtSearch.setText("")
            switchSearchChanged(SearchState.SEARCH_DEFAULT)
        }

        //返回键点击监听
        binding.imgBack.setDebouncedClickListener {
            // Only closes the host activity; the button is visible only when isNeedBack is true.
            getActivity()?.let {
                it.finish()
            }
        }

        //搜索键点击监听
        binding.frameSearchIcon.setDebouncedClickListener {
            // Same rules as the IME search action: typed text is searched as keyType 1, and an
            // empty field uses the hint word as keyType 2.
            val content = binding.mtSearch.text?.toString()?.trim()?.toString()
            Timber.d("长度是："+content?.length+" 内容是："+content)
            if (!content.isNullOrEmpty()) {
                keyType = 1 //手动输入
                searchType = WordsType.MusicWords
                startSearch(content)
            }else{
                hintKeyWords?.let {
                    keyType = 2 //热门搜索
                    changeSearchContent(it)
                }
            }
        }
        binding.rvList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //RecyclerView的滑动状态会有三种：
                //
                //SCROLL_STATE_IDLE 停止滚动
                //SCROLL_STATE_DRAGGING 开始滚动调用
                //SCROLL_STATE_SETTLING fling到slot调用

                // 这里取得是空闲时的状态,当屏幕静止了
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Hides the keyboard each time the suggestion list comes to rest after a drag
                    // or fling.
                    binding.mtSearch.hideSoftInput()

                }
            }
        })
    }



//           获取历史数据相关
//    -------------------------------------------------------------------------------------------

    /**
     * 更新历史数据，并获得
     */
    public fun updateHistory(hisList:MutableList<String>){
        // Broadcasts the list on SEARCH_HISTORY_CHANGE, shows it in the guide view and persists it
        // under SEARCH_HISTORY_DATA, which getHistoryData reads back.
        Bus.post("SEARCH_HISTORY_CHANGE", hisList)
        binding.searchGuideView.updateHistoryData(hisList)
        MMKVUtil.put(SpLib.SEARCH_HISTORY_DATA, hisList)
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchMusicBinding{
            return FragmentSearchMusicBinding.inflate(inflater)
    }

    /**
     * EditTexView 中使用搜索key的方法
     */
    fun changeSearchContent(key:String){

        // searchType must be MusicWords before setText, because setText fires afterTextChanged
        // synchronously and autoSearch reads it to run a music search.
        searchType = WordsType.MusicWords
        binding.mtSearch.setText(key)
        // The cursor goes to the end, capped at 200: a 5-character key puts it at 5, a
        // 250-character key at 200.
        var selection = if(key.length > 200) 200 else key.length
        binding.mtSearch.setSelection(selection)
    }



    /**
     * 自动搜索
     */
    private fun autoSearch(inputKeywords:String?){
        // Reached from every non-blank edit; the query is stored first because searchKey and
        // searchMusic query with mCurSearchKeywords.
        mCurSearchKeywords = inputKeywords
        when(searchType) {
            WordsType.KeyWords -> {
                searchKey(inputKeywords)
            }

            WordsType.MusicWords -> {
                searchMusic(inputKeywords,1,"")
            }
        }
    }

    /**
     * 点击键盘回车键或者搜索按钮的监听
     * @param key 搜索关键词
     */
    private fun startSearch(key:String?){

        // Same dispatch as autoSearch, but entered from explicit submits and from the SEARCHING
        // state switch.
        mCurSearchKeywords = key
        when(searchType) {
            WordsType.KeyWords -> {
                searchKey(key)
            }

            WordsType.MusicWords -> {
                searchMusic(key,1,"")
            }
        }
    }

    private fun searchKey(key:String?){
        // Marks KeyWords so later edits keep fetching suggestions; the reply arrives through
        // keyWordsListData or keyResultLiveData.
        searchType = WordsType.KeyWords
        Timber.d("开始搜索关键词:searchType="+searchType+"key="+key)
        // 搜索关键词
        viewModel.queryKeyWordForOnSite(mCurSearchKeywords)
    }
    private fun searchMusic(mkey:String?,page:Int,token:String){

        // A null or empty query does nothing, and that includes load-more and retry calls.
        if(mCurSearchKeywords.isNullOrEmpty()){
            return
        }
        // A first page resets the result fragment's paging index so the new query starts over;
        // later pages from onLoadMoreListener keep the index.
        if(page == 1){
            resultFragment?.resetList()
        }

        binding.mtSearch.hideSoftInput()

        // 搜索音乐
        searchType = WordsType.MusicWords
        // The previous search job is cancelled before the new one is stored, so searchJob refers
        // to the latest request.
        cancelJob()
        binding.mtSearch.clearFocus()
        Timber.d("开始搜索音乐:searchType="+searchType+"key="+mkey)
        searchJob = viewModel.searchOnSite(mCurSearchKeywords, page)
        // 添加搜索搜索记录
        viewModel.addSearchRecord(mCurSearchKeywords, keyType, 1)

        // Recorded on every call, load-more pages included; for a key already at the top of the
        // history, addHistory changes nothing.
        BigDataUtil.uploadSearchEvent(mCurSearchKeywords, keyType == 4)


        mCurSearchKeywords?.let {
            addHistory(it)
        }

    }

    /**
     * 将页面的key显示恢复前一个key显示状态，即显示关键词状态
     */
    private fun showKeyWordsUIPre(){
        // Guide view shown again and suggestion list hidden; used when the input becomes blank.
        binding.searchGuideView.visibility = View.VISIBLE
        binding.rvList.visibility = View.GONE
    }
    /**
     * 显示返回的关键词
     */
    fun showKeyWordsUI(){
        // Suggestion list shown in place of the guide view; called by both suggestion observers.
        binding.searchGuideView.visibility = View.GONE
        binding.rvList.visibility = View.VISIBLE
    }

    private fun cancelJob(){
        searchJob?.let {
            it.cancel()
        }
    }


    /**
     * 添加历史
     */
    private fun addHistory(key:String){
        // Empty keys are ignored. With history [a, b, c]: key c (pos 2) moves to the front, giving
        // [c, a, b]; key a (pos 0) changes nothing and is not saved again; a new key d goes in
        // front, and with ten entries already the last one is dropped so ten remain.
        if(key.isEmpty()){
            return
        }
        // Loaded lazily, so the first search after start adds to the persisted history instead of
        // overwriting it.
        if(historyData.isEmpty()){
            historyData = getHistoryData()
        }

        // 判断存在历史记录，小于0，插入，大于0，交换
        var pos = indexOfKey(historyData,key)

        if(pos < 0 ){
            historyData.add(0,key)
            if(historyData.size > 10){
                historyData.removeLast()
            }
            updateHistory(historyData)

        }else if(pos > 0){ //上浮Key
            historyData.remove(key)
            historyData.add(0,key)
            updateHistory(historyData)
        }
    }

    /**
     * 判断历史存不存在某个记录，并获得其位置，最好是显示在顶部
     */
    private fun indexOfKey(hisList:MutableList<String>,currKey:String):Int{
        return hisList.indexOf(currKey)
    }

    private fun getHistoryData():MutableList<String>{
        // Reads the persisted JSON and falls back to an empty list when nothing is stored, parsing
        // throws or the result is null; the result also replaces historyData.
        var strList: MutableList<String>? = mutableListOf()
        val content = MMKVUtil.mmkv.decodeString(SpLib.SEARCH_HISTORY_DATA)
        if(!content.isNullOrEmpty()){
            strList = try {
                Gson().fromJson(content, mutableListOf<String>()::class.java)
            }catch (e:Exception) {
                mutableListOf()
            }
        }
        strList?.let {
            historyData  =  it
        }

        if(strList == null){
            historyData  = mutableListOf<String>()
        }

        return historyData
    }

    /**
     * 显示结果页
     */
    private fun showResultFragment(entity: SearchDataEntiy){
        // The state switches first, which makes the input unfocusable, and then the result
        // fragment is filled.
        switchSearchChanged(SearchState.SEARCH_RESULT)
        // An existing fragment gets the new records appended as the next page; one that is being
        // removed is replaced by a new instance.
        resultFragment?.let {
            if(!it.isRemoving){
                it.updateData(entity.records)
                return
            }

        }

        // A new fragment takes its first page and the query through fields before it is added
        // under the tag resultFragment, which onViewCreated looks up after recreation.
        resultFragment = SearchResultFragment()
        resultFragment?.let {
            it.musicList = entity.records
            it.mCurSearchKeywords = mCurSearchKeywords ?: ""
            switchContent(
                R.id.frame_result,
                null,
                it,
                "resultFragment"
            )
        }
    }



    /**
     * 搜索状态切换监听
     * 如果改状态，需要做相应处理
     */
    private fun switchSearchChanged(state: SearchState){
        // The state is stored before focus is requested, so the focus listener sees the new state:
        // entering SEARCHING refocuses the field and, if focus is gained, the listener sets
        // searchType to KeyWords before startSearch runs, which turns the rerun into a suggestion
        // lookup.
        searchState = state
        when(state){
            SearchState.SEARCH_DEFAULT -> {
                Timber.d("状态切换到0")
                // Clearing the text runs the watcher's blank branch, which resets the query and
                // cancels the search.
                binding.mtSearch.setText("")
                binding.mtSearch.isFocusable = true;
                binding.mtSearch.isFocusableInTouchMode = true;
                binding.mtSearch.requestFocus()
                // 销毁结果页面
                removeResultFragment()
            }
            SearchState.SEARCHING -> {
                Timber.d("状态切换到1")
                binding.mtSearch.isFocusable = true;
                binding.mtSearch.isFocusableInTouchMode = true;
                binding.mtSearch.requestFocus()
                removeResultFragment()

                Timber.d("搜索点5")
                startSearch(mCurSearchKeywords)
            }
            SearchState.SEARCH_RESULT -> {
                Timber.d("状态切换到2")
                // Unfocusable in the result state, so a tap reaches only the click listener, which
                // switches back to SEARCHING.
                binding.mtSearch.isFocusable = false;
                binding.mtSearch.isFocusableInTouchMode = false;
                binding.mtSearch.clearFocus()
            }
        }
    }

    /**
     * Removed through BaseFragment and the reference dropped, so showResultFragment creates a
     * fresh one next time.
     */
    private fun removeResultFragment(){
        resultFragment?.let {
            removeFragment(it)
            resultFragment = null
        }
    }


    override fun onPageLoadFinish() {

    }

    override fun onPageErrorRetry() {
        // Retries page 1 with whatever the field holds now, trimmed.
        mCurSearchKeywords = binding.mtSearch.text.toString().trim()
        searchMusic(mCurSearchKeywords,1,"")
    }


    private fun notifySelectItemChanged(state:Int){
        resultFragment?.notifySelectItemChanged(state)
        binding.searchGuideView.notifySelectItemChanged(state)
    }

    /**
     * 页面状态
     */
    enum class SearchState {
        SEARCH_DEFAULT,//默认初始化状态
        SEARCHING, //搜索中，显示最后的搜索词
        SEARCH_RESULT,//搜索结果，显示结果
    }

    /**
     * 返回的内容 的状态
     */
    enum class WordsType {
        KeyWords, //关键词，显示联想词
        MusicWords,//音乐，显示搜索音乐结果
    }


    override fun onStop() {
        super.onStop()
        Timber.d("searchFragment  onStop()")
        // Stops searchPage analytics only while the host reports the search page as selected,
        // matching onPageStart.
        if(callBackListener?.isSelectSearchPage() == true){
            BigDataUtil.onPageStop("searchPage")
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("searchFragment onStart()")
    }
    override fun onPause() {
        super.onPause()
        Timber.d("searchFragment onPause()")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("searchFragment onCreate()")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("searchFragment onResume()")


        // The first resume of a view loads all four guide sections; later resumes only refresh the
        // recommend words and reload the history from storage and publish it again.
        if(!initSuccess){
            initSuccess = true
            updateSearchGuideViewData()
        }else{
            viewModel.queryRecommend()
            val list = getHistoryData()
            updateHistory(list)
        }
        onPageStart()
    }

    private fun onPageStart(){
        val listener = callBackListener
        if(listener?.isSelectSearchPage() == true){
            BigDataUtil.onPageStart("searchPage", listener.childFromPageId())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("searchFragment onDestroy()")
        // Cancelled both here and in onDestroyView, so the hint rotation does not outlive the view
        // it updates.
        circleJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initSuccess = false
        Timber.d("searchFragment onDestroyView()")
        circleJob?.cancel()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //添加销毁操作
        savedInstanceState?.apply {
            // isRecycle is saved every time in onSaveInstanceState, so every recreated instance
            // removes the restored result fragment; the new instance's resultFragment field starts
            // null and could not track it. Failures are only printed.
            if(getBoolean("isRecycle")) {
                try {
                    childFragmentManager.findFragmentByTag("resultFragment")?.let {
                        childFragmentManager.beginTransaction()
                            .remove(it).commitNow()
                    }
                }catch (t:Throwable){
                    t.printStackTrace()
                }

            }
        }
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 下次是否回收
        outState.putBoolean("isRecycle", true)

    }

    override fun onLoadMoreListener(page: Int) {
        // Called by SearchResultFragment with its paging index; any page other than 1 is appended
        // without a reset.
        searchMusic(mCurSearchKeywords, page,"")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callBackListener = context as? MainFragmentCallBack
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }


    companion object{
        @JvmStatic
        fun newInstance(from: String, isNeedBack: Boolean = false) =
            SearchFragment().apply {
                // The keys must match the ones setupViews reads; isNeedBack defaults to false.
                arguments = Bundle().apply {
                    putString("FROM",from)
                    putBoolean("isNeedBack",isNeedBack)
                }
            }
    }


}
