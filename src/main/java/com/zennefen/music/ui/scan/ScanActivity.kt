/*
 * Scans the device for music, shows which found files are not yet saved, and lets the user pick
 * some to store in the local Room database. A tap on tvScan starts scanAndUpdateMusicList. After a
 * minimum display time, continueExecution uploads the scan through the view model, filters out
 * files already in the database, and updateUIAfterScan puts the rest into the adapter. The text on
 * tvScan acts as the screen's state, scanToken lets a cancel discard a late result, and
 * adapter.chooseList holds the selection that addSelectedMusicToLocal writes before opening the
 * playlist screen and finishing.
 */
package com.zennefen.music.ui.scan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityScanBinding
import com.zennefen.music.multi_load.LocalAdapter
import com.zennefen.music.ui.playlist.PlayListActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.MusicUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ScanActivity : BaseDownloadActivity<ActivityScanBinding, ScanModel>() {
    /**
     * Minimum time in milliseconds that the scanning state stays on screen; a scan that ends after
     * 1200 ms is held for another 1800 ms.
     */
    val POINT_TIME=3000L
    /**
     * Replaced as a whole by updateUIAfterScan; the adapter is first given this empty list in
     * setupViews.
     */
    private var localFileList: MutableList<LocalMusicFile> = ArrayList()
    /**
     * Read from the intent in setupBundle; when it is null, adding still saves the files and
     * finishes but opens no playlist.
     */
    private var entity: PlayEntityData? = null
    // Raised by cancel, so a scan started before it drops its result.
    private var scanToken = 0
    private lateinit var adapter: LocalAdapter
    override fun getViewModelClass() = ScanModel::class.java

    override fun isDarkFont(): Boolean = false

    override fun getViewBinding() = ActivityScanBinding.inflate(layoutInflater)

    override fun getDownloadView(): Pair<View, Boolean> {
        return Pair(binding.rlTitleBar, true)
    }

    override fun setupViews() {
        // A tap on an item only flips that file in the adapter's selection, then the count and
        // select-all icon are redrawn.
        adapter = LocalAdapter(this, localFileList)
        adapter.setOnItemClickListener(object: LocalAdapter.OnItemClickListener{
            override fun onItemClick(data: LocalMusicFile) {
                adapter.toggleChooseData(data)
                refreshBindingText()
            }

        })
        binding.rvLocal.adapter=adapter
    }

    @SuppressLint("SetTextI18n")
    private fun refreshBindingText() {
        // The select-all icon turns selected only when every item is chosen; with no items, 0
        // equals 0 and it also shows selected.
        val num = adapter.chooseList.size
        binding.tvChooseNum.text = getString(R.string.edit_select_desc, num)
        binding.ivChooseAll.setImageDrawable(getDrawable(if (num == adapter.itemCount) R.drawable.ic_choose_sec else R.drawable.ic_choose_nor))
    }

    override fun setupBundle() {
        // 使用 getParcelableExtra 获取自定义对象
        entity = intent.getParcelableExtra("entity")
    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.tvScan.setDebouncedClickListener {
            val currentText = binding.tvScan.text
            // The click action is chosen by the button's current text, so the labels set in
            // resetScanView, onScanningStarted, the no-new-files branch and updateUIAfterScan
            // decide what the next tap does.
            when (currentText) {
                getString(R.string.start_scan) -> {
                    // Shows the scan panel and hides the file list, so a new scan never shows a
                    // stale list.
                    binding.scroll.visibility=View.VISIBLE
                    binding.consLocal.visibility=View.GONE
                    scanAndUpdateMusicList()
                }  // 开始扫描

                getString(R.string.cancel_scan) -> {
                    binding.scroll.visibility=View.VISIBLE
                    binding.consLocal.visibility=View.GONE
                    // No call into MusicUtils is made here; the pending finish callback sees a
                    // different token and returns, and resetScanView puts the start label back so
                    // the next tap scans again.
                    scanToken++
                    resetScanView()
                }  // 取消扫描

                getString(R.string.add_to_local) -> {
                    // This label only swaps to the file list; saving happens through llAddLocal.
                    binding.scroll.visibility=View.GONE
                    binding.consLocal.visibility=View.VISIBLE
                }  // 添加到本地

                else -> {}
            }
        }
        binding.llAddLocal.setDebouncedClickListener {
            addSelectedMusicToLocal()
        }
        // 使用扩展函数设置点击延迟监听
        listOf(binding.tvChooseAll,binding.ivChooseAll).forEach {
            it.setDebouncedClickListener {
                toggleChooseAll()
            }
        }
    }

    // 重置扫描视图
    private fun resetScanView() {
        // Returns the scan area to its idle look and the button to the start label.
        binding.ivScanReady.visibility = View.VISIBLE
        binding.imgScan.visibility = View.GONE
        binding.ivScanFinish.visibility = View.GONE
        binding.tvScanResult.text = getString(R.string.one_key_scan)
        binding.tvScan.text = getString(R.string.start_scan)
    }

    // 扫描部分
    private fun scanAndUpdateMusicList() {
        // Captured by both callbacks; it is set when scanning starts so the finish callback can
        // measure elapsed time.
        var startScanTime = 0L // 声明一个变量记录扫描开始的时间
        // Snapshot of the token when this scan begins; a cancel in between makes it stale.
        val token = scanToken
        MusicUtils.scanLocalMusic(
            context = this,
            onScanningStarted = {
                binding.ivScanReady.visibility = View.GONE
                binding.ivScanFinish.visibility = View.GONE
                binding.imgScan.visibility = View.VISIBLE
                binding.tvScanResult.text = getString(R.string.scan_progress)
                binding.tvScan.text = getString(R.string.cancel_scan)
                startScanTime = System.currentTimeMillis() // 记录当前时间
            },
            onScanningFinished = { newMusicList ->
                val elapsedTime = System.currentTimeMillis() - startScanTime // 计算已用时间
                val waitTime = POINT_TIME - elapsedTime // 计算需要等待的时间
                lifecycleScope.launch {
                    // A scan of 1000 ms gives waitTime 2000 and a delay; one of 3500 ms gives -500
                    // and no delay.
                    if (elapsedTime < POINT_TIME) {
                        delay(waitTime) // 需要时才进行延迟
                    }
                    // Checked after the delay, so a cancel tapped while waiting also drops the
                    // result.
                    if (token != scanToken) return@launch // 已取消
                    continueExecution(newMusicList)
                }
            }
        )
    }

    // 扫描后更新 UI 和上传
    private suspend fun continueExecution(newMusicList: List<LocalMusicFile>) {
        // An empty scan shows a toast and resets at once; otherwise the work moves to the IO
        // dispatcher.
        if (newMusicList.isNotEmpty()) {
            // uploadScan receives the full scanned list, not just the files that turn out to be
            // new.
            withContext(Dispatchers.IO) {
                // 上传扫描的音乐文件
                viewModel.uploadScan(newMusicList.toMutableList())
                //对比数据库
                val allLocalMusic = BaseApplicationManager.zennefenRoom.localMusicDao().getAllLocalMusic()
                // A file counts as already saved when a row has the same title and artist and
                // either the same mp3 path or the same local path, so a match on one path is
                // enough.
                val newMusicFiles = newMusicList.filter { localMusic ->
                    // 判断每个文件是否在 allLocalMusic 中存在
                    allLocalMusic.none { dbMusic ->
                        localMusic.title == dbMusic.title &&
                                localMusic.artist == dbMusic.artist &&
                                (
                                        localMusic.localMp3Path == dbMusic.localMp3Path ||
                                                localMusic.localPath == dbMusic.localPath
                                        )
                    }
                } as MutableList<LocalMusicFile>
                // Logs how many scanned files are not yet in the database.
                Timber.d("Remaining music files: ${newMusicFiles.size}")
                // With nothing new, the result shows a count of 0 and the button goes back to
                // start, so no list is offered.
                if (newMusicFiles.isNotEmpty()) {
                    // 更新 UI 显示扫描结果
                    updateUIAfterScan(newMusicFiles)
                } else {
                    // 当没有新的音乐文件时，在主线程更新 UI
                    withContext(Dispatchers.Main) {
                        // 更新 UI 元素
                        binding.ivScanReady.visibility = View.GONE
                        binding.imgScan.visibility = View.GONE
                        binding.ivScanFinish.visibility = View.VISIBLE
                        binding.tvScanResult.text = getString(R.string.scan_result, newMusicFiles.size)
                        binding.tvScan.text = getString(R.string.start_scan)
                    }
                }
            }
        } else {
            // Runs in lifecycleScope, which is on the main thread, so the toast and view changes
            // need no switch.
            ToastManager.showCustomToast(this, R.string.scan_no_result)
            resetScanView()
        }
    }

    // 扫描后更新 UI
    private fun updateUIAfterScan(newMusicList: MutableList<LocalMusicFile>) {
        // Posted to the main thread because this is called from inside the IO block.
        binding.root.post {
            binding.ivScanReady.visibility = View.GONE
            binding.imgScan.visibility = View.GONE
            binding.ivScanFinish.visibility = View.VISIBLE
            binding.tvScanResult.text = getString(R.string.scan_result, newMusicList.size)
            binding.tvScan.text = getString(R.string.add_to_local)
            localFileList = newMusicList
            adapter.setData(localFileList)
            refreshBindingText()
        }
    }

    // 将选中的音乐添加到本地
    private fun addSelectedMusicToLocal() {
        // One DAO insert per chosen file, in chooseList order, off the main thread; navigation and
        // finish wait until all have run.
        CoroutineScope(Dispatchers.IO).launch {
            // 遍历chooseList中的数据
            adapter.chooseList.forEach { localMusicFile ->
                // 将选中的音乐文件添加到数据库
                BaseApplicationManager.zennefenRoom.localMusicDao().addLocalMusic(localMusicFile)
                Timber.d("Added: ${localMusicFile.title}")
            }
            // 在添加完成后跳转到播放列表页面
            binding.root.post {
                // Without an entity the playlist screen is skipped, but the refresh event is still
                // sent and the screen still closes.
                entity?.let {
                    PlayListActivity.start(
                        this@ScanActivity,
                        it, ""
                    )
                }
                // Sends true on the refresh_local_list bus key before this screen finishes.
                Bus.liveEventBus<Boolean>("refresh_local_list").post(true)
                finish()
            }
        }
    }

    // 全选功能
    private fun toggleChooseAll() {
        // When every item is already chosen, the selection is cleared; otherwise it becomes a copy
        // of all data, so later changes to the selection leave the adapter's list as it is.
        if (adapter.chooseList.size == adapter.itemCount) {
            // 如果当前已经全选，则清空选择
            adapter.chooseList = arrayListOf()
        } else {
            // 否则全选
            adapter.chooseList = adapter.getDataList().toMutableList()
        }
        // 刷新绑定的文本，更新选中数量等信息
        refreshBindingText()
    }

    /**
     * Adds nothing beyond the base class.
     */
    override fun onResume() {
        super.onResume()
    }
    companion object {
        // 静态方法用于启动 ScanActivity
        fun start(context: Context, entity: PlayEntityData) {
            // The "entity" extra is what setupBundle reads back.
            val intent = Intent(context, ScanActivity::class.java)
                .putExtra("entity", entity) // 传递 PlayEntityData
            context.startActivity(intent)
        }
    }
}
