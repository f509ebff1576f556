/*
 * Lets the user pick chapters of one album and queue them for download. initData copies the launch
 * extras into AudioDownloadViewModel and asks it for the parent list and task counts. The parent
 * list fills the adapter, and the adapter's callback asks the view model for a parent's children,
 * which come back through childListData. Selections arrive on the Bus key "calcDownloadTotal" into
 * the companion downloadList, and the download button turns them into manager tasks. While this
 * page lives, the companion nodeMaps and downloadList point at its own collections, and node
 * updates from the Bus are held back while the list scrolls.
 */
package com.example.sadas.download.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityChooseChapterDownloadBinding
import com.example.sadas.download.SadaDownloadManager
import com.example.sadas.download.adapter.ChooseChapterDownloadAdapter
import com.example.sadas.download.model.ChooseChapterDownloadChildNode
import com.example.sadas.download.model.ChooseChapterDownloadParentNode
import com.example.sadas.download.viewmodel.AudioDownloadViewModel
import com.example.sadas.ext.checkMemory
import com.example.sadas.ext.checkWifi
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.ContentDownloadReportData
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.ToastUtils

/**
 * Runs with AudioDownloadViewModel as mViewModel and the inflated
 * ActivityChooseChapterDownloadBinding as binding.
 */
class ChooseChapterDownloadActivity : BaseVmActivity<AudioDownloadViewModel, ActivityChooseChapterDownloadBinding>() {
    /**
     * Assigned in initView; the scroll listener and every observer below read it, so it must exist
     * before any of them fires.
     */
    lateinit var chapterDownloadAdapter: ChooseChapterDownloadAdapter
    /**
     * True from drag until the scroll goes idle; while it is true, node updates skip nodeSetData
     * and wait for the idle refresh.
     */
    var isScrolling: Boolean = false
    /**
     * Paired with nodeUpdateCount: three updates with one during a scroll leave 2 against 3, and
     * that gap makes the idle state refresh everything.
     */
    var nodeSetDataCount = 0 //刷新次数
    var nodeUpdateCount = 0  //收到更新的次数

    /**
     * Both start at -1 so the first count emission is not dropped by the repeat check unless it
     * also carries -1 for both.
     */
    var taskQueueCount = -1//下载队列总数
    var alreadyFinishedCount = -1//下载完成队列总数
    /**
     * Indexes are comma-joined and made unique in startDownload, then reset to empty after onPause
     * sends them.
     */
    var videoIndexStr: String = ""//记录本页面加入下载的剧集序号，在onPause的时候上报，并清空
    /**
     * The companion fields are set to these exact instances, and onDestroy compares by identity
     * before clearing.
     */
    private val ownNodeMaps: MutableMap<String, ChooseChapterDownloadChildNode> = mutableMapOf()
    /**
     * Holds the current selection; startDownload hands over a copy and then clears this list.
     */
    private val ownDownloadList: MutableList<ChooseChapterDownloadChildNode> = mutableListOf()

    companion object {
        const val PAGE_ID: String = "selectedDownloadPage"

        // Process-wide and null outside this page's life; a newer page can replace them, which is
        // why onDestroy checks ownership first.
        var nodeMaps: MutableMap<String, ChooseChapterDownloadChildNode>? = null
        var downloadList: MutableList<ChooseChapterDownloadChildNode>? = null
        const val UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE = "update_choose_chapter_download_node"
        // Extra keys set here are the ones initData and onPause read back; fromPageId is read only
        // when reporting the page visit.
        fun startActivity(
            context: Context,
            mediaId: String,
            albumName: String,
            albumNameCn: String,
            posterUrl: String,
            albumDesc: String,
            fromPageId: String,
            mainVip: Boolean
        ) {
            //防止重复跳转
            SadaActivityManager.finishAllChooseDownloadAndMyDownloadActivity()
            val intent = Intent(context, ChooseChapterDownloadActivity::class.java)
            intent.putExtra("mediaId", mediaId)
            intent.putExtra("albumName", albumName)
            intent.putExtra("albumNameCn", albumNameCn)
            intent.putExtra("posterUrl", posterUrl)
            intent.putExtra("mainVip", mainVip)
            intent.putExtra("albumDesc", albumDesc)
            intent.putExtra("fromPageId", fromPageId)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityChooseChapterDownloadBinding {
        return ActivityChooseChapterDownloadBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvMyDownload.singleClick {
            MyAudioDownloadActivity.startActivity(this)
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滑动停止后，若有跳过的刷新则整体刷新一次
                        isScrolling = false
                        // Updates received while scrolling bump nodeUpdateCount but not
                        // nodeSetDataCount, so unequal counters mean some node updates were
                        // skipped; one full refresh on idle covers them all, then both counters
                        // start over.
                        if (nodeSetDataCount != nodeUpdateCount) {
                            chapterDownloadAdapter.notifyDataSetChanged()
                            nodeSetDataCount = 0
                            nodeUpdateCount = 0
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 用户正在拖拽滚动
                        isScrolling = true
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // 用户已经停止拖拽，正在惯性滚动
                        isScrolling = true
                    }

                    else -> {}
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        nodeMaps = ownNodeMaps
        downloadList = ownDownloadList
        // Starts empty; parentListData fills it, and the lambda forwards parent, position and
        // limit to the view model for child loading.
        chapterDownloadAdapter = ChooseChapterDownloadAdapter(mutableListOf()) { parentNode, parentPos, limitCount ->
            //加载子数据
            mViewModel.loadChildData(parentNode, parentPos, limitCount)
        }
        binding.rv.adapter = chapterDownloadAdapter
        // The selected-count label starts at "0" until the first "calcDownloadTotal" event
        // arrives.
        binding.tvTotalNum.text = String.format(getStringCompat(R.string.already_select_chapter_text), "0")
    }

    override fun initData() {
        super.initData()
        // Missing extras become empty strings and mainVip becomes false, so the view model never
        // holds nulls for these.
        mViewModel.mediaId = intent.getStringExtra("mediaId") ?: ""
        mViewModel.albumName = intent.getStringExtra("albumName") ?: ""
        mViewModel.albumNameCn = intent.getStringExtra("albumNameCn") ?: ""
        LogHelper.e("mediaId: " + mViewModel.mediaId)
        mViewModel.posterUrl = intent.getStringExtra("posterUrl") ?: ""
        mViewModel.albumDesc = intent.getStringExtra("albumDesc") ?: ""
        mViewModel.mainVip = intent.getBooleanExtra("mainVip", false)

        // Parent list is requested first, then task counts for the floating progress bar.
        mViewModel.getParentList()
        mViewModel.taskCountFlow()
    }

    override fun onRestart() {
        super.onRestart()
        // Asks for the task counts again when the page comes back from another screen.
        mViewModel.taskCountFlow()
    }

    override fun layoutRes() = 0
    override fun initObserver() {
        super.initObserver()
        mViewModel.parentListData.observe(this) {
            chapterDownloadAdapter.setList(it)
        }
        mViewModel.taskCountLiveData.observe(this) {
            val totalProgress = it.second//队列的总长度
            val completeProgress = it.first//完成的数量
            // Pair is (completed, total); a repeat such as (2,5) after (2,5) returns early and
            // touches no view.
            if (taskQueueCount == totalProgress && alreadyFinishedCount == completeProgress) {
                //防止频繁刷新
                return@observe
            }
            taskQueueCount = totalProgress
            alreadyFinishedCount = completeProgress
            // Total 5 with 5 completed hides the bar; total 5 with 2 completed shows "2" and "5"
            // in the progress text.
            if (totalProgress == 0 || totalProgress <= completeProgress) {
                //隐藏view
                binding.layoutFloatDownload.root.visibility = View.GONE
            } else {
                binding.layoutFloatDownload.tvProgress.text =
                    String.format(getStringCompat(R.string.downloading_text2), alreadyFinishedCount, taskQueueCount)
                binding.layoutFloatDownload.root.visibility = View.VISIBLE
            }
            binding.layoutFloatDownload.tvProgress.text =
                String.format(getStringCompat(R.string.downloading_text2), alreadyFinishedCount, taskQueueCount)
        }
        mViewModel.childListData.observe(this) { childList ->
            val parentNode = childList.second.first as ChooseChapterDownloadParentNode
            val childNodes = childList.second.second
            // A parent stays enabled only while at least one child has status 0.
            val enableDownload = childNodes.find {
                (it as ChooseChapterDownloadChildNode).status == 0
            }
            parentNode.isEnable = enableDownload != null
            chapterDownloadAdapter.loadChildNodes(parentNode, childNodes, childList.first)
        }
        Bus.with<List<*>>("calcDownloadTotal")
            .observe(this) {
                // The Bus payload replaces the whole selection; once onDestroy has nulled
                // downloadList, events change nothing.
                downloadList?.let { list ->
                    list.clear()
                    list.addAll(it as Collection<ChooseChapterDownloadChildNode>)
                    binding.tvTotalNum.text =
                        String.format(
                            getStringCompat(R.string.already_select_chapter_text),
                            list.size.toString()
                        )
                    binding.tvDownload.isEnabled = list.isNotEmpty()
                }
            }
        binding.tvDownload.singleClick {
            downloadList?.let {
                // Sizes are parsed as Long, and text that does not parse counts as 0, so "1024"
                // and "abc" add up to 1024.
                val totalSize = it.sumOf { downloadItem ->
                    downloadItem.data.resourceSize.toLongOrNull() ?: 0L
                }
                // startDownload runs only from the innermost callback, after the storage check and
                // then the network check.
                checkMemory(totalSize) {
                    checkWifi {
                        //检查网络情况
                        startDownload()
                    }
                }
            }
        }
        binding.layoutFloatDownload.root.singleClick {
            //进去分集下载列表页面
            AudioDownloadingActivity.startActivity(this)
        }
        Bus.with<ChooseChapterDownloadChildNode>(UPDATE_CHOOSE_CHAPTER_DOWNLOAD_NODE)
            .observe(this) {
                //更新node
                var i = -1
                // Matches by resourceUrl across every parent's children; the loop never stops
                // early, so the last matching parent wins.
                for ((index, node) in chapterDownloadAdapter.data.withIndex()) {
                    if (node is ChooseChapterDownloadParentNode) {
                        for ((_, child) in node.childNode.withIndex()) {
                            if (child is ChooseChapterDownloadChildNode && child.data.resourceUrl == it.data.resourceUrl) {
                                i = index
                            }
                        }
                    }
                }
                // An update whose url matches no loaded child is ignored and leaves both counters
                // unchanged.
                if (i != -1) {
                    nodeUpdateCount++
                    val parentNode = chapterDownloadAdapter.data[i] as ChooseChapterDownloadParentNode
                    val enableDownload = parentNode.childNode.find {
                        (it as ChooseChapterDownloadChildNode).status == 0
                    }
                    parentNode.isEnable = enableDownload != null
                    // During a scroll only nodeUpdateCount grows, and the idle branch in the
                    // scroll listener later refreshes the whole list.
                    if (!isScrolling) {
                        nodeSetDataCount++
                        chapterDownloadAdapter.nodeSetData(
                            parentNode,
                            it.data.indexOfChildOfParent,
                            it
                        )
                    }
                    // The parent row is refreshed whether or not the child data was set, so its
                    // enabled state shows at once.
                    chapterDownloadAdapter.notifyItemChanged(i)
                }
            }
    }
    fun startDownload() {
        // Nothing is added, counted or cleared when the selection is missing or empty.
        if (downloadList.isNullOrEmpty()) {
            return
        }
        // Earlier "3,4" plus selected sortNums 4 and 5 gives "3,4,4,5"; dropping blanks and
        // duplicates gives "3,4,5" in first-seen order.
        val videoIndexes = videoIndexStr.split(",") + downloadList!!.map {
            it.data.sortNum.toString()
        }
        //去除空白字符串
        videoIndexStr = videoIndexes.filter {
            it.isNotBlank()
        }.toSet().joinToString(",")
        // ArrayList makes a copy, so the clear below does not empty the tasks handed to the
        // manager.
        SadaDownloadManager.addTasks(ArrayList(downloadList!!))
        ToastUtils.showToast(this, getStringCompat(R.string.already_add_download_queue_text))
        downloadList!!.clear()
        // Resets the label and disables the button to match the now-empty selection.
        binding.tvTotalNum.text = String.format(getStringCompat(R.string.already_select_chapter_text), "0")
        binding.tvDownload.isEnabled = false
    }

    override fun providePageStateContainer(): View {
        return binding.rv
    }

    override fun viewModelClass() = AudioDownloadViewModel::class.java

    override fun needInjectLoadingView() = true

    /**
     * The shared companion lists are cleared and nulled, when this page still owns them, so
     * selections do not outlive this page;
     * the null-safe calls elsewhere depend on this.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (nodeMaps === ownNodeMaps) {
            nodeMaps?.clear()
            nodeMaps = null
        }
        if (downloadList === ownDownloadList) {
            downloadList?.clear()
            downloadList = null
        }
    }


    override fun onResume() {
        super.onResume()
        // Starts page timing for PAGE_ID, and onPause ends it.
        ReportDataHelper.onPageStart(PAGE_ID)
    }


    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // The download report flag is "1" only when this visit added chapters since the last
        // pause.
        LogHelper.e("videoIndexStr: $videoIndexStr")
        //上报数据
        ReportDataHelper.reportEvent(
            "eventContentDownload",
            ContentDownloadReportData(
                mViewModel.albumNameCn,
                videoIndexStr,
                if (videoIndexStr.isNotEmpty()) "1" else "0"
            )
        )
        // Cleared so the next pause reports only chapters added after this one.
        videoIndexStr = ""
        // Uses the base class's pageInTime as entry time and falls back to "0" when fromPageId is
        // missing.
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                PAGE_ID,
                "选集下载页面",
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                intent?.getStringExtra("fromPageId") ?: "0",
                "0",
                "0",
                "0"
            )
        )
    }
}
