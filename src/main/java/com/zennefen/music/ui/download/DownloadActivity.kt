/*
 * Shows the download task list and lets the user pause, resume or clear every task. The adapter is
 * filled from the Room download table in three ways: a 500 ms polling loop started in setupViews,
 * a reload on each floatDownloadShow change, and a reload on each "refresh_download" event.
 * checkDownload sets the header from the download manager's state: the toggle icon and label, the
 * task count and the page's empty or success state. It runs once at setup and again on each
 * floatDownloadShow change.
 */
package com.zennefen.music.ui.download

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityDownloadBinding
import com.zennefen.music.multi_load.DownloadAdapter
import com.zennefen.music.view.dialog.CenterDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadActivity : BaseDownloadActivity<ActivityDownloadBinding, DownloadModel>() {

    /**
     * Assigned in setupViews; if an observer uses it before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DownloadAdapter

    private var lastUpdateTime=0L

    override fun getViewBinding(): ActivityDownloadBinding =
        ActivityDownloadBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<DownloadModel> = DownloadModel::class.java


    override fun setupData() {
        super.setupData()
    }

    override fun setupViews() {
        adapter = DownloadAdapter(this)
        binding.rvDownload.adapter = adapter
        checkDownload()
        // Poll the download table and refresh the list every 500 ms
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                var allDownloadFile = BaseApplicationManager.zennefenRoom.downloadFileDao().getAllDownloadFile()
                while (true) {
                    // An empty table is skipped, so the adapter keeps whatever list it last
                    // received.
                    if (allDownloadFile.isNotEmpty()) {
                        // Room queries run on IO, but adapter updates must run on the main thread.
                        withContext(Dispatchers.Main) {
                            adapter.setData(allDownloadFile)
                        }
                    }
                    delay(500)
                    allDownloadFile = BaseApplicationManager.zennefenRoom.downloadFileDao().getAllDownloadFile()
                }

            }
        }

    }

    override fun setListener() {
            super.setListener()
        binding.ivBack.setDebouncedClickListener{
            finish()
        }
        binding.tvDeleteAll.setDebouncedClickListener {
            val centerDialog = CenterDialog()
            centerDialog.title = getString(R.string.clear_all_download_task)
            centerDialog.setShareChannel() {
                centerDialog.dismissAllowingStateLoss()
                // The dialog reports the chosen button as an index: 1 clears all tasks, and 0 only
                // closes the dialog. The dismissAllowingStateLoss call above runs for either
                // value.
                when (it) {
                    0 -> {
                        centerDialog.dismiss()
                    }
                    1 -> {
                        centerDialog.dismiss()
                        BaseApplicationManager.downloadManager.clearAllDownloadTasks()
                    }
                }

            }
            centerDialog.show(supportFragmentManager)
        }
        binding.llDownloadAll.setDebouncedClickListener {
            // The same hasActiveDownloads check chooses the header label in checkDownload. So
            // while the label reads "pause all", a tap pauses, and otherwise a tap resumes.
            if (BaseApplicationManager.downloadManager.hasActiveDownloads()) {
                BaseApplicationManager.downloadManager.pauseAll()
            } else {
                BaseApplicationManager.downloadManager.resumeAll()
            }
        }

    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // The reload runs asynchronously. checkDownload below runs at once on the main thread and
        // does not wait for the new list.
        BaseApplicationManager.downloadManager.floatDownloadShow.observe(this) {
            CoroutineScope(Dispatchers.IO).launch {
                var allDownloadFile = BaseApplicationManager.zennefenRoom.downloadFileDao().getAllDownloadFile()
                withContext(Dispatchers.Main) {
                    adapter.setData(allDownloadFile)
                }


            }
            checkDownload()
        }
        // Any "go_listen" event closes this screen, whatever Boolean it carries.
        LiveEventBus.get("go_listen", Boolean::class.javaObjectType).observe(this) {
            finish()
        }
        // This refreshes only the list; the header count and toggle are not recomputed here.
        LiveEventBus.get("refresh_download", Boolean::class.javaObjectType).observe(this){
            CoroutineScope(Dispatchers.IO).launch {
                var allDownloadFile = BaseApplicationManager.zennefenRoom.downloadFileDao().getAllDownloadFile()
                withContext(Dispatchers.Main) {
                    adapter.setData(allDownloadFile)
                }
            }
        }
    }


    override fun onPageLoadFinish() {
    }

    override fun onPageErrorRetry() {
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(binding.rlTitleBar,false)
    }

    override fun onPageContentProvide(): View {
       return binding.llContent
    }
    private fun checkDownload() {
        // hasActiveDownloads is read separately for the icon and the label, so a change between
        // the two reads could make them disagree.
        binding.ivDownload.background=if (BaseApplicationManager.downloadManager.hasActiveDownloads()) getDrawable(R.drawable.icon_download_all) else  getDrawable(R.drawable.icon_pause_all)
        binding.tvDownloadAll.text=if (BaseApplicationManager.downloadManager.hasActiveDownloads()) getString(R.string.pause_all) else  getString(R.string.start_all)
        // The count comes from the download manager's task list, not from the Room table shown in
        // the list. For example, 3 tasks gives "(3)".
        binding.tvDownloadSize.text="("+BaseApplicationManager.downloadManager.getDownloadTask().size+")"
        // An empty task list sets LOADING_NO_DATA, and any other size sets LOADING_SUCCESS.
        if (BaseApplicationManager.downloadManager.getDownloadTask().isEmpty()) {
            viewModel.loadingState.value = LoadStatus.LOADING_NO_DATA
        } else {
            viewModel.loadingState.value = LoadStatus.LOADING_SUCCESS
        }
    }

}
