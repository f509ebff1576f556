/*
 * Shows one album's unfinished audio downloads in a list and lets the user pause or resume a
 * single row or all rows, or switch into a selection mode to delete checked rows. The view model
 * fills mDataList, which is the adapter's data list. Status updates posted on a Bus channel are
 * matched to rows by url and either replace the row or remove it. mViewModel.isCanCheck decides
 * whether rows show checkboxes or download state, and isStopping decides which bulk action the
 * header button runs next. The shared companion nodeMaps points at this page's ownNodeMaps from
 * initData until onDestroy.
 */
package com.example.sadas.download.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ActivityAudioDownloadingSecondPageBinding
import com.example.sadas.databinding.ItemAudioDownloadingSecondPageBinding
import com.example.sadas.download.SadaDownloadManager
import com.example.sadas.download.model.AudioDownloadingSecondPageInfo
import com.example.sadas.download.viewmodel.AudioDownloadingSecondPageViewModel
import com.example.sadas.ext.checkMemory
import com.example.sadas.ext.checkWifi
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.setLoadMoreStatus2
import com.example.sadas.ext.showTipDialog
import com.example.sadas.ext.singleClick
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.utils.Bus
import com.example.sadas.utils.convertBytes
import com.example.sadas.view.CircleProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioDownloadingSecondPageActivity :
    BaseVmActivity<AudioDownloadingSecondPageViewModel, ActivityAudioDownloadingSecondPageBinding>() {


    companion object {

        /**
         * Puts the album id and names into string extras; initData reads albumId and albumName
         * back under the same keys.
         */
        fun startActivity(
            context: Context,
            albumId: String,
            albumName: String,
            albumNameCn: String
        ) {
            val intent = Intent(
                context,
                AudioDownloadingSecondPageActivity::class.java
            )
            intent.putExtra("albumId", albumId)
            intent.putExtra("albumName", albumName)
            intent.putExtra("albumNameCn", albumNameCn)
            context.startActivity(intent)
        }

        /**
         * Bus channel name. Each AudioDownloadingSecondPageInfo posted on it is matched to a row
         * by url in initObserver.
         */
        const val UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE =
            "update_audio_downloading_second_page_download_node"
        /**
         * Map from url to row info. The downloadingListData observer fills it, and it is null
         * whenever no page has claimed it.
         */
        var nodeMaps: MutableMap<String, AudioDownloadingSecondPageInfo>? = null
    }

    /**
     * Created in initView. initListener and initObserver call into it, so initView has to run
     * before them.
     */
    private lateinit var adapter: SimpleBaseBindingAdapter<ItemAudioDownloadingSecondPageBinding, AudioDownloadingSecondPageInfo>
    /**
     * The same list object is handed to the adapter as its data, so every edit here must be
     * followed by a notify call before the screen shows it.
     */
    val mDataList = mutableListOf<AudioDownloadingSecondPageInfo>()
    /**
     * The map this instance puts into nodeMaps. onDestroy compares against it by identity to know
     * whether it still owns the shared slot.
     */
    private val ownNodeMaps: MutableMap<String, AudioDownloadingSecondPageInfo> = mutableMapOf()
    override fun getViewBinding(): ActivityAudioDownloadingSecondPageBinding {
        return ActivityAudioDownloadingSecondPageBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<AudioDownloadingSecondPageViewModel> =
        AudioDownloadingSecondPageViewModel::class.java

    override fun layoutRes(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        adapter = object :
            SimpleBaseBindingAdapter<ItemAudioDownloadingSecondPageBinding, AudioDownloadingSecondPageInfo>(
                data = mDataList
            ) {
            // Partial rebind used when notifyItemChanged is given the "payload" marker, as the row
            // click in selection mode does. It updates only the check icon, stop icon, progress
            // ring and waiting animation, with the same visibility rules as convertPlus. Text
            // fields and the failure and pause labels are left as they were.
            override fun convert(
                holder: VBViewHolder<ItemAudioDownloadingSecondPageBinding>,
                item: AudioDownloadingSecondPageInfo,
                payloads: List<Any>
            ) {
                super.convert(holder, item, payloads)
                if (payloads.contains("payload")) {
                    holder.itemView.apply {
                        findViewById<ImageView>(R.id.ivCheck).apply {
                            setImageResource(if (item.isCheck) R.drawable.icon_download_checked else R.drawable.icon_download_unchecked)
                            this.visibility =
                                if (mViewModel.isCanCheck) View.VISIBLE else View.GONE
                        }
                        findViewById<ImageView>(R.id.ivStop).apply {
                            this.visibility =
                                if (item.status == 4 && !mViewModel.isCanCheck) View.VISIBLE else View.GONE
                        }
                        findViewById<CircleProgressView>(R.id.cpDownload).apply {
                            setProgress(item.progress)
                            this.visibility =
                                if (item.status == 2 && !mViewModel.isCanCheck) View.VISIBLE else View.GONE
                        }
                        findViewById<LottieAnimationView>(R.id.lvWaiting).apply {
                            this.visibility =
                                if (item.status == 0 && !mViewModel.isCanCheck) View.VISIBLE else View.GONE
                        }
                    }
                }
            }

            // Full bind. Every branch sets the visibility of every status view explicitly, because
            // a recycled row view keeps whatever the previous item left on it. In selection mode
            // only the checkbox is shown. Otherwise exactly one status indicator is shown, chosen
            // by status.
            override fun convertPlus(
                itemBinding: ItemAudioDownloadingSecondPageBinding,
                item: AudioDownloadingSecondPageInfo
            ) {
                itemBinding.tvSubEpisodeName.text = item.albumSubSetName
                // sortNum is turned into text before formatting, so a sortNum of 3 is inserted as
                // "3" into the sub_episode_index_text pattern.
                itemBinding.tvSubEpisodeIndex.text =
                    String.format(getString(R.string.sub_episode_index_text), item.sortNum.toString())
                itemBinding.tvFileSize.text = item.fileSize.toString().convertBytes()
                itemBinding.ivCheck.setImageResource(if (item.isCheck) R.drawable.icon_download_checked else R.drawable.icon_download_unchecked)
                if (mViewModel.isCanCheck) {
                    itemBinding.ivCheck.visibility = View.VISIBLE
                    itemBinding.tvDownloadFailure.visibility = View.GONE
                    itemBinding.tvDownloadPause.visibility = View.GONE
                    itemBinding.ivDownFailure.visibility = View.GONE
                    itemBinding.cpDownload.visibility = View.GONE
                    itemBinding.ivStop.visibility = View.GONE
                    itemBinding.lvWaiting.visibility = View.GONE

                } else {
                    // 0: waiting, 2: downloading, 4: paused; any other status is shown as a failure
                    when (item.status) {
                        4 -> {
                            itemBinding.tvDownloadFailure.visibility = View.GONE
                            itemBinding.ivDownFailure.visibility = View.GONE
                            itemBinding.tvDownloadPause.visibility = View.VISIBLE
                            itemBinding.cpDownload.visibility = View.GONE
                            itemBinding.ivStop.visibility = View.VISIBLE
                            itemBinding.lvWaiting.visibility = View.GONE
                            itemBinding.ivCheck.visibility = View.GONE
                        }

                        2 -> {
                            itemBinding.cpDownload.setProgress(item.progress)
                            itemBinding.tvDownloadFailure.visibility = View.GONE
                            itemBinding.ivDownFailure.visibility = View.GONE
                            itemBinding.tvDownloadPause.visibility = View.GONE
                            itemBinding.cpDownload.visibility = View.VISIBLE
                            itemBinding.ivStop.visibility = View.GONE
                            itemBinding.lvWaiting.visibility = View.GONE
                            itemBinding.ivCheck.visibility = View.GONE
                        }

                        0 -> {
                            itemBinding.tvDownloadFailure.visibility = View.GONE
                            itemBinding.ivDownFailure.visibility = View.GONE
                            itemBinding.cpDownload.visibility = View.GONE
                            itemBinding.tvDownloadPause.visibility = View.GONE
                            itemBinding.ivStop.visibility = View.GONE
                            itemBinding.ivCheck.visibility = View.GONE
                            itemBinding.lvWaiting.visibility = View.VISIBLE
                        }

                        else -> {
                            itemBinding.tvDownloadFailure.visibility = View.VISIBLE
                            itemBinding.ivDownFailure.visibility = View.VISIBLE
                            itemBinding.cpDownload.visibility = View.GONE
                            itemBinding.tvDownloadPause.visibility = View.GONE
                            itemBinding.ivStop.visibility = View.GONE
                            itemBinding.lvWaiting.visibility = View.GONE
                            itemBinding.ivCheck.visibility = View.GONE
                        }
                    }
                }
                // In selection mode a tap toggles the row's check. Otherwise a waiting (0) or
                // downloading (2) row is stopped, and a row with status 3 or 4 is resumed with its
                // fileSize. Any other status does nothing on tap.
                itemBinding.root.singleClick {
                    if (mViewModel.isCanCheck) {
                        // data is mDataList, so the index found here is also the row's index in
                        // mDataList.
                        val index = data.indexOf(item)
                        mDataList[index].isCheck = !mDataList[index].isCheck
                        notifyItemChanged(index, "payload")
                        // Both header states are recomputed from the whole list after each toggle.
                        // For example, with three rows where two are already checked, checking the
                        // third enables delete and sets isAllCheck to true.
                        binding.tvDelete.isEnabled = mDataList.any { it.isCheck }
                        isAllCheck = mDataList.all { it.isCheck }
                        binding.ivSelectAllState.isSelected = isAllCheck
                    } else {
                        when (item.status) {
                            0, 2 -> {
                                SadaDownloadManager.stopSingleTask(item.url)
                            }

                            3, 4 -> {
                                SadaDownloadManager.resumeSingleTask(item.url, item.fileSize)
                            }
                        }
                    }
                }
            }
        }
        binding.rv.adapter = adapter
    }

    /**
     * True when every row is checked. The select-all button flips it, and row taps recompute it.
     */
    var isAllCheck = false
    /**
     * When true, the header shows the start-all label and the next tap resumes paused rows. When
     * false, the next tap stops active rows.
     */
    var isStopping = false

    override fun initData() {
        super.initData()
        // nodeMaps is a shared companion map keyed by url. It is set to this page's map here and
        // nulled in onDestroy while this page still owns it, so other readers must handle null.
        nodeMaps = ownNodeMaps
        // A missing extra becomes an empty string, not null.
        mViewModel.albumId = intent?.getStringExtra("albumId") ?: ""
        mViewModel.albumName = intent?.getStringExtra("albumName") ?: ""
        binding.tvTitle.text = mViewModel.albumName
        // The results come back through the downloadingListData observer set up in initObserver.
        mViewModel.loadData()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.singleClick {
            finish()
        }

        // Asks for confirmation first. Only the confirmed callback deletes anything.
        binding.tvDelete.singleClick {
            showTipDialog(getStringCompat(R.string.confirm_delete_check_body_text)) {
                // Deletion runs on the IO dispatcher. Removing from mDataList and resetAllCheck,
                // which notifies the adapter and touches views, run on the main thread.
                val removeDatas =
                    mDataList.filter { it.isCheck == true }
                // removeDatas is captured before the coroutine starts, so checks changed while the
                // deletion runs do not change what is removed.
                lifecycleScope.launch(Dispatchers.IO) {
                    mViewModel.deleteTasks(removeDatas.map { it.url })
                    withContext(Dispatchers.Main) {
                        // The view model deletes by url, but rows are dropped from the list by
                        // albumSubSetId. For example, deleting two checked rows removes every row
                        // sharing either of their albumSubSetIds.
                        mDataList.removeAll {
                            removeDatas.map { it.albumSubSetId }.contains(it.albumSubSetId)
                        }
                        resetAllCheck()
                    }
                }
            }
        }

        // Sets every row to the opposite of the current isAllCheck and then flips the flag. For
        // example, with 2 of 3 rows checked, isAllCheck is false, so all three become checked and
        // the flag becomes true.
        binding.llAllSelect.singleClick {
            for (item in mDataList) {
                item.isCheck = !isAllCheck
            }
            adapter.notifyDataSetChanged()
            isAllCheck = !isAllCheck
            binding.ivSelectAllState.isSelected = isAllCheck
            binding.tvDelete.isEnabled = mDataList.any { it.isCheck }
        }

        // Toggles selection mode. All checks are cleared first, so the mode starts and ends with
        // nothing checked. The bulk download button is hidden while selecting.
        binding.tvDeleteStatusManager.singleClick {
            for (item in mDataList) {
                item.isCheck = false
            }
            adapter.notifyDataSetChanged()
            mViewModel.isCanCheck = !mViewModel.isCanCheck
            binding.llAllSelectParentLayout.visibility =
                if (mViewModel.isCanCheck) View.VISIBLE else View.GONE
            binding.tvDeleteStatusManager.text =
                getStringCompat(if (mViewModel.isCanCheck) R.string.complete_text else R.string.delete_text)
            binding.llDownloadStatusManager.visibility =
                if (mViewModel.isCanCheck) View.GONE else View.VISIBLE
        }

        // With isStopping true, paused rows (3 or 4) are resumed after the Wi-Fi check and the
        // storage check for their total size. Otherwise, rows that are waiting or downloading (0
        // or 2) are stopped. isStopping flips on every tap, after the call is made.
        binding.llDownloadStatusManager.singleClick {
            if (isStopping) {
                checkWifi {
                    binding.tvDownloadStatus.text = getStringCompat(R.string.all_stop_text)
                    binding.ivDownloadStatus.setImageResource(R.drawable.icon_download_all_stop)
                    val list =
                        mDataList.filter { it.status == 3 || it.status == 4 }
                    // For example, two paused rows of 10 and 20 bytes pass 30 to checkMemory.
                    val totalFileSize = list.sumOf {
                        it.fileSize
                    }
                    checkMemory(totalFileSize) {
                        SadaDownloadManager.resumeTasks(list.map { it.url })
                    }
                }
            } else {
                binding.tvDownloadStatus.text = getStringCompat(R.string.all_start_text)
                binding.ivDownloadStatus.setImageResource(R.drawable.icon_download_all_start)
                val list =
                    mDataList.filter { it.status == 0 || it.status == 2 }
                SadaDownloadManager.stopTasks(list.map { it.url })
            }
            isStopping = !isStopping
        }

        // Outside selection mode, a long press enters it through the same handler as the
        // delete-manager button and consumes the event. Inside selection mode it returns false, so
        // the press is not consumed.
        adapter.setOnItemLongClickListener { _, _, _ ->
            if (!mViewModel.isCanCheck) {
                binding.tvDeleteStatusManager.performClick()
                true
            } else false
        }
    }

    /**
     * Leaves selection mode and restores the normal header: no checks, delete disabled, bulk
     * button visible. It then sets the page state to EMPTY or SUCCESS depending on whether any
     * rows remain. It is called after a confirmed deletion and when a Bus removal empties the
     * list.
     */
    fun resetAllCheck() {
        for (item in mDataList) {
            item.isCheck = false
        }
        adapter.notifyDataSetChanged()
        isAllCheck = false
        mViewModel.isCanCheck = false
        binding.llDownloadStatusManager.visibility = View.VISIBLE
        binding.tvDelete.isEnabled = false
        binding.llAllSelectParentLayout.visibility = View.GONE
        binding.ivSelectAllState.isSelected = false
        binding.tvDeleteStatusManager.text = getStringCompat(R.string.delete_text)
        binding.llManager.visibility = if (mDataList.isEmpty()) View.GONE else View.VISIBLE
        if (mDataList.isEmpty()) {
            mViewModel.loadContentStatus.value = LoadContentStatus.EMPTY
        } else {
            mViewModel.loadContentStatus.value = LoadContentStatus.SUCCESS
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Replaces the whole list at once and registers each row in nodeMaps by url. While
        // nodeMaps is null the registration is skipped. LoadMoreStatus.End is passed each time
        // because the list arrives complete.
        mViewModel.downloadingListData.observe(this) { it ->
            mDataList.apply {
                clear()
                addAll(it)
                forEach {
                    nodeMaps?.put(it.url, it)
                }
                adapter.notifyDataSetChanged()
                binding.llManager.visibility = if (mDataList.isEmpty()) View.GONE else View.VISIBLE
                adapter.setLoadMoreStatus2(LoadMoreStatus.End)
            }
        }
        // A posted update whose url matches no row is ignored.
        Bus.with<AudioDownloadingSecondPageInfo>(UPDATE_AUDIO_DOWNLOADING_SECOND_PAGE_DOWNLOAD_NODE)
            .observe(this) { data ->
                val index = mDataList.indexOfFirst { it.url == data.url }
                if (index == -1) return@observe
                // statuses 1 and -1 drop the item from this list
                if (data.status == 1 || data.status == -1) {
                    // The emptiness checks below read mDataList, which is the adapter's data list.
                    adapter.remove(index)
                    binding.llManager.visibility =
                        if (mDataList.isEmpty()) View.GONE else View.VISIBLE
                    if (mDataList.isEmpty()) {
                        resetAllCheck()
                    }
                } else {
                    // The posted object replaces the row, so all of the row's fields, isCheck
                    // included, take the posted values.
                    mDataList[index] = data
                    if (!isStopping) {
                        // When no row is waiting (0) or downloading (2), the page is switched to the
                        // stopped state so the bulk button offers to start all again. This check
                        // only runs while isStopping is false, so it never flips the button back
                        // the other way.
                        if (mDataList.none { it.status == 0 || it.status == 2 }) {
                            isStopping = !isStopping
                            binding.tvDownloadStatus.text =
                                getStringCompat(if (isStopping) R.string.all_start_text else R.string.all_stop_text)
                            binding.ivDownloadStatus.setImageResource(if (isStopping) R.drawable.icon_download_all_start else R.drawable.icon_download_all_stop)
                        }
                    }
                    // Without a payload this triggers a full convertPlus bind, which also
                    // refreshes the text and the failure and pause labels.
                    adapter.notifyItemChanged(index)
                }
            }
        // Sets the starting bulk-button state. true gives isStopping false and the stop-all label.
        // false or null gives isStopping true and the start-all label.
        mViewModel.isHasDownloading.observe(this) {
            isStopping = it != true
            binding.tvDownloadStatus.text =
                getStringCompat(if (isStopping) R.string.all_start_text else R.string.all_stop_text)
            binding.ivDownloadStatus.setImageResource(if (isStopping) R.drawable.icon_download_all_start else R.drawable.icon_download_all_stop)
        }
    }

    override fun needInjectLoadingView() = true

    override fun providePageStateContainer(): View {
        return binding.rv
    }

    /**
     * Registers the loading, empty and error states on the RecyclerView, using the no-downloading
     * text for the empty state. Retry runs pageStateErrorRetryAction.
     */
    override fun initPageState() {
        providePageStateContainer() ?: return
        loadSirService = getLoadSir(
            emptyText = getStringCompat(R.string.no_downloading_content_text)
        ).register(providePageStateContainer()!!) {
            pageStateErrorRetryAction()
        }
    }

    /**
     * The shared map is cleared and nulled only if it is still this instance's map. If another
     * instance has since put its own map into nodeMaps in its initData, that map is left
     * untouched.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (nodeMaps === ownNodeMaps) {
            nodeMaps?.clear()
            nodeMaps = null
        }
    }
}
