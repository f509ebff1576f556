/*
 * Shows download tasks in a RecyclerView and keeps each row's status views in step with the task's
 * status, speed and sizes. Callers replace the backing list in one of three ways. updateData diffs
 * through DownloadTaskDiffCallback and sends fine-grained updates that carry payloads. setData
 * rebinds everything. resetData walks the old and new lists by id and sends removal, insertion and
 * change notifications itself. A full bind sets the name, cover, MV tag, status and click
 * handlers, while a bind with payloads only reruns updateStatus; clicks are forwarded to
 * BaseApplicationManager.downloadManager.
 */
package com.zennefen.music.multi_load

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemDownloadBinding
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.manager.DownloadManager
import com.lanbetix.common.zennefen.net.bean.DownloadFile
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.formatDownloadSpeed
import com.lanbetix.common.zennefen.utils.formatSize
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class DownloadAdapter(private val activity: FragmentActivity) :
    RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder>() {

    /**
     * Backing list for every position lookup; it is mutated in place, never replaced, so dataList
     * and the diff callback see the same object.
     */
    private val itemList = mutableListOf<DownloadFile>()

    fun updateData(newList: List<DownloadFile>) {
        // The diff must be computed before the list is cleared, because the callback holds
        // itemList by reference; clearing first would make it compare the new list with itself.
        // calculateDiff runs synchronously on the calling thread.
        val diffResult =
            DiffUtil.calculateDiff(DownloadTaskDiffCallback(itemList, newList))
        itemList.clear()
        itemList.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Rebinds every row without payloads and without item animations.
     */
    fun setData(newList: List<DownloadFile>) {
        itemList.clear()
        itemList.addAll(newList)
        notifyDataSetChanged()
    }

    fun resetData(newList: List<DownloadFile>) {
        // A snapshot copy is needed because itemList is cleared on the next line and the walk
        // still needs the old entries.
        val oldList = ArrayList(itemList)
        itemList.clear()
        itemList.addAll(newList)
        updateRecyclerView(oldList, newList)
    }

    /**
     * Exposes itemList itself under a read-only type, so readers see later updates rather than a
     * copy.
     */
    val dataList: List<DownloadFile>
        get() = itemList

    // Walks both lists in id order and notifies removals, insertions and changes
    private fun updateRecyclerView(
        oldList: ArrayList<DownloadFile>,
        newList: List<DownloadFile>
    ) {
        val oldSize = oldList.size
        val newSize = newList.size
        var oldIndex = 0
        var newIndex = 0

        // Assumes both lists are sorted ascending by id. Example: old ids [1,2,4] and new ids
        // [2,3,4] give: removed at 0 (id 1), a compare at 0 (id 2), inserted at 1 (id 3), and a
        // compare at 2 (id 4).
        while (oldIndex < oldSize || newIndex < newSize) {
            when {
                oldIndex < oldSize && newIndex < newSize -> {
                    val oldItem = oldList[oldIndex]
                    val newItem = newList[newIndex]
                    when {
                        oldItem.id == newItem.id -> {
                            // Compares with equals, and notifies without a payload, so a differing
                            // item gets a full bind rather than a status-only refresh.
                            if (oldItem != newItem) {
                                notifyItemChanged(newIndex)
                            }
                            oldIndex++
                            newIndex++
                        }

                        // In sorted order, an old id below the current new id cannot appear later
                        // in the new list, so that item is gone.
                        oldItem.id < newItem.id -> {
                            // newIndex is the current adapter position, adjusted for the
                            // notifications already sent.
                            notifyItemRemoved(newIndex)
                            oldIndex++
                        }

                        else -> {
                            // A new id below the current old id is an added item, inserted at its
                            // final position.
                            notifyItemInserted(newIndex)
                            newIndex++
                        }
                    }
                }

                oldIndex < oldSize -> {
                    // Leftover old items are all removed at newIndex, which by now is the end of
                    // the new list.
                    notifyItemRemoved(newIndex)
                    oldIndex++
                }

                newIndex < newSize -> {
                    // Leftover new items are appended one after another.
                    notifyItemInserted(newIndex)
                    newIndex++
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DownloadViewHolder {
        val binding = ItemDownloadBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DownloadViewHolder(binding).apply {
            // Holders are never recycled, so each row keeps its own views, and the state set by
            // the last bind stays on them.
            setIsRecyclable(false)
        }
    }

    override fun onBindViewHolder(
        holder: DownloadViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload contents are not inspected; any non-empty list refreshes only the status
        // views, leaving the name, cover and click handlers from the last full bind.
        if (payloads.isNotEmpty()) {
            val downloadFile = itemList[position]
            updateStatus(downloadFile, holder.binding)
        } else {
            // With no payloads, the base implementation forwards to the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val downloadFile = itemList[position]
        holder.bind(downloadFile, position)
    }

    private fun updateStatus(
        downloadFile: DownloadFile,
        binding: ItemDownloadBinding
    ) {
        // A status outside these four values leaves the row's status views as they were.
        when (downloadFile.status) {
            DownloadManager.DownloadStatus.IDLE.STATU -> setIdleState(binding)
            DownloadManager.DownloadStatus.DOWNLOADING.STATU -> setDownloadingState(
                downloadFile, binding
            )

            DownloadManager.DownloadStatus.PAUSED.STATU -> setPausedState(binding)
            DownloadManager.DownloadStatus.FAILED.STATU -> setFailedState(binding)
        }
    }

    inner class DownloadViewHolder( val binding: ItemDownloadBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(downloadFile: DownloadFile, position: Int) {
            with(binding) {
                tvName.text = downloadFile.musicName
                ivCover.loadImage(downloadFile.cover)
                // Only isMp4 == 1 shows the MV tag; any other value hides it.
                tagMv.visibility =
                    if (downloadFile.isMp4 == 1) View.VISIBLE else View.GONE

                updateStatus(downloadFile, binding)
                // The lambda captures the downloadFile from this bind; payload-only binds do not
                // replace it.
                root.setDebouncedClickListener {
                    val musicType = createMusicType(downloadFile)
                    BaseApplicationManager.downloadManager.toggleDownload(
                        musicType,
                        downloadFile.isMp4 == 1
                    )
                }

                // Removal goes through the download manager; the adapter's list changes only when
                // a caller pushes new data.
                ivDelete.setDebouncedClickListener {
                    BaseApplicationManager.downloadManager.removeDownloadTask(downloadFile)
                }

            }
        }

        private fun updateProgress(
            binding: ItemDownloadBinding,
            position: Int,
            task: DownloadFile,
            total: String,
            downloaded: String,
            speed: String,
            percent: Int
        ) {

        }


    }

    private fun updateFailState(binding: ItemDownloadBinding, position: Int) {
        if (position < itemList.size) {
            binding.apply {
                root.post {
                    ivStatus.background =
                        root.context.getDrawable(R.drawable.ic_music_pause)
                    tvRealTimeSpeed.text =
                        root.context.getString(R.string.download_fail)
                    tvRealTimeSpeed.setTextColor(
                        root.context.getColor(R.color.color_e9413c)
                    )
                    tvDownloadProgress.visibility = View.GONE
                }
            }
        }
    }

    private fun updatePausedState(
        binding: ItemDownloadBinding, isPaused: Boolean
    ) {
        binding.root.post {
            binding.ivStatus.background =
                if (isPaused) binding.root.context.getDrawable(R.drawable.ic_music_pause)
                else binding.root.context.getDrawable(R.drawable.ic_music_play)
        }
    }

    private fun createMusicType(downloadFile: DownloadFile): MusicType {
        // The download URL is placed in file for video tasks and in file_mp3 otherwise, matching
        // the flag passed to toggleDownload.
        return if (downloadFile.isMp4 == 1) {
            MusicType(
                music_name = downloadFile.musicName,
                cover = downloadFile.cover,
                file = downloadFile.downloadUrl
            )
        } else {
            MusicType(
                music_name = downloadFile.musicName,
                cover = downloadFile.cover,
                file_mp3 = downloadFile.downloadUrl
            )
        }
    }

    private fun setIdleState(
        binding: ItemDownloadBinding
    ) {
        // Waiting state: progress is hidden, the waiting text is shown in the muted colour and the
        // pause icon is set.
        binding.progressBar.visibility = View.GONE
        binding.tvDownloadProgress.visibility = View.GONE
        binding.tvRealTimeSpeed.text =
            binding.root.context.getString(R.string.waiting)
        binding.tvRealTimeSpeed.setTextColor(
            binding.root.context.getColor(R.color.color_ebecea_80)
        )
        binding.ivStatus.background =
            binding.root.context.getDrawable(R.drawable.ic_music_pause)
    }

    private fun setDownloadingState(
        downloadFile: DownloadFile, binding: ItemDownloadBinding
    ) {
        // A speed of exactly 0 is shown as requesting, with progress hidden, rather than as a
        // zero-speed download.
        if (downloadFile.downloadSpeedKBps == 0f) {
            binding.progressBar.visibility = View.GONE
            binding.tvDownloadProgress.visibility = View.GONE
            binding.tvRealTimeSpeed.text =
                binding.root.context.getString(R.string.requesting)
        } else {
            binding.progressBar.visibility = View.VISIBLE
            binding.tvDownloadProgress.visibility = View.VISIBLE
            binding.tvRealTimeSpeed.text =
                formatDownloadSpeed(downloadFile.downloadSpeedKBps)
            binding.tvDownloadProgress.text =
                "${formatSize(downloadFile.downloadedSizeMB)}/${formatSize(downloadFile.totalSizeMB)}"
            // Percentage is downloaded over total times 100, truncated by toInt.
            binding.progressBar.progress =
                ((downloadFile.downloadedSizeMB / downloadFile.totalSizeMB) * 100).toInt()
        }
        binding.tvRealTimeSpeed.setTextColor(
            binding.root.context.getColor(R.color.color_ebecea_80)
        )
        // While downloading, the play icon is shown; every other state sets the pause icon.
        binding.ivStatus.background =
            binding.root.context.getDrawable(R.drawable.ic_music_play)
    }

    private fun setPausedState(
        binding: ItemDownloadBinding
    ) {
        // Paused state matches the waiting state except for the pausing text.
        binding.progressBar.visibility = View.GONE
        binding.tvDownloadProgress.visibility = View.GONE
        binding.tvRealTimeSpeed.text =
            binding.root.context.getString(R.string.pausing)
        binding.tvRealTimeSpeed.setTextColor(
            binding.root.context.getColor(R.color.color_ebecea_80)
        )
        binding.ivStatus.background =
            binding.root.context.getDrawable(R.drawable.ic_music_pause)
    }

    private fun setFailedState(
        binding: ItemDownloadBinding
    ) {
        // Failed state hides progress and shows the failure text in the red colour resource.
        binding.progressBar.visibility = View.GONE
        binding.tvDownloadProgress.visibility = View.GONE
        binding.tvRealTimeSpeed.text =
            binding.root.context.getString(R.string.download_fail)
        binding.tvRealTimeSpeed.setTextColor(
            binding.root.context.getColor(R.color.color_e9413c)
        )
        binding.ivStatus.background =
            binding.root.context.getDrawable(R.drawable.ic_music_pause)
    }

    override fun getItemCount() = itemList.size
}
