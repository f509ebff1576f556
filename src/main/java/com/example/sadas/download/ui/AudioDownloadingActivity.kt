/*
 * Shows the albums that have audio downloads in progress and keeps the list in step with the
 * download queue. initData asks the view model for the list and calls taskCountFlow, and onRestart
 * calls taskCountFlow again. initObserver wires three LiveData streams: one replaces the list
 * wholesale, one refreshes it either wholesale or row by row with a "payload" partial bind, and
 * one calls loadData(true) whenever the finished or queued counts change. Tapping a row opens the
 * second page for that album.
 */
package com.example.sadas.download.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ActivityAudioDownloadingBinding
import com.example.sadas.databinding.ItemAudioDownloadingBinding
import com.example.sadas.download.model.AudioDownloadingInfo
import com.example.sadas.download.viewmodel.AudioDownloadingViewModel
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.setLoadMoreStatus2
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

class AudioDownloadingActivity : BaseVmActivity<AudioDownloadingViewModel, ActivityAudioDownloadingBinding>() {
    private lateinit var adapter: SimpleBaseBindingAdapter<ItemAudioDownloadingBinding, AudioDownloadingInfo>

    /**
     * The adapter is built on this list, so observers change it in place and then notify the
     * adapter.
     */
    val mDataList: MutableList<AudioDownloadingInfo> = arrayListOf()

    /**
     * Both counts start at -1, so the first count pair that differs from (-1, -1) triggers a
     * reload.
     */
    var taskQueueCount = -1
    var alreadyFinishedCount = -1

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AudioDownloadingActivity::class.java))
        }
    }

    override fun layoutRes(): Int {
        return 0
    }

    override fun getViewBinding(): ActivityAudioDownloadingBinding {
        return ActivityAudioDownloadingBinding.inflate(layoutInflater)
    }

    override fun needInjectLoadingView(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<AudioDownloadingViewModel> {
        return AudioDownloadingViewModel::class.java
    }

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        adapter = object : SimpleBaseBindingAdapter<ItemAudioDownloadingBinding, AudioDownloadingInfo>(
            data = mDataList
        ) {
            override fun convertPlus(binding: ItemAudioDownloadingBinding, item: AudioDownloadingInfo) {
                binding.ivCover.loadImage(
                    item.posterUrl,
                    ImageOptions().apply {
                        cornersRadius = dpToPx(8f).toInt()
                    }
                )
                binding.tvName.text = item.albumName
                binding.ivVipFlag.markFlag(0, true, item.mainVip, 8f)
                // The cast assumes the flag view sits in a FrameLayout. The size is forced to
                // 40x20 dp after markFlag has set up the flag.
                val layoutParams = binding.ivVipFlag.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = dpToPx(40f).toInt()
                layoutParams.height = dpToPx(20f).toInt()
                binding.ivVipFlag.layoutParams = layoutParams

                binding.lavDownloading.isVisible = item.isHasDownloading
                binding.ivDownloading.isVisible = !item.isHasDownloading
                // The remaining count is passed as a string into the remain_chapter_text format.
                binding.tvCount.text = String.format(getStringCompat(context, R.string.remain_chapter_text), item.remainCount.toString())
            }
            override fun convert(holder: VBViewHolder<ItemAudioDownloadingBinding>, item: AudioDownloadingInfo, payloads: List<Any>) {
                super.convert(holder, item, payloads)
                // Partial refresh: only the remaining count and downloading state change
                if (payloads.contains("payload")){
                    // These are the same three fields that convertPlus sets, so a payload bind
                    // leaves the cover, name and VIP flag as they are.
                    holder.itemView.findViewById<TextView>(R.id.tvCount).text = String.format(getStringCompat(holder.itemView.context, R.string.remain_chapter_text), item.remainCount.toString())
                    holder.itemView.findViewById<View>(R.id.lavDownloading).isVisible = item.isHasDownloading
                    holder.itemView.findViewById<View>(R.id.ivDownloading).isVisible = !item.isHasDownloading

                }
            }
        }
        binding.rv.adapter = adapter
    }

    override fun initData() {
        super.initData()
        mViewModel.loadData(false)
        mViewModel.taskCountFlow()
    }

    override fun onRestart() {
        super.onRestart()
        // Calling taskCountFlow again on returning to this screen restarts the count updates that
        // drive reloads.
        mViewModel.taskCountFlow()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.singleClick {
            finish()
        }

    }

    override fun initObserver() {
        super.initObserver()
        // Each delivery replaces the whole list and marks load-more as ended, since the page never
        // pages.
        mViewModel.downloadingListData.observe(this) {
            mDataList.clear()
            mDataList.addAll(it)
            adapter.notifyDataSetChanged()
            adapter.setLoadMoreStatus2(LoadMoreStatus.End)
        }
        mViewModel.refreshListData.observe(this) {
            // A size change forces a full rebind. With equal sizes each row is swapped in place
            // and notified with "payload", so a refresh from 3 rows to 3 rows makes three
            // notifyItemChanged(i, "payload") calls.
            if (adapter.data.size != it.size) {
                mDataList.clear()
                mDataList.addAll(it)
                adapter.notifyDataSetChanged()
            } else {
                it.forEachIndexed { index, audioDownloadingInfo ->
                    if (mDataList.size < index) {
                        // Returning leaves the whole observer, so setLoadMoreStatus2 below is
                        // skipped in that case.
                        return@observe
                    }
                    mDataList[index] = audioDownloadingInfo
                    adapter.notifyItemChanged(index, "payload")
                }
            }
            adapter.setLoadMoreStatus2(LoadMoreStatus.End)
        }
        mViewModel.taskCountLiveData.observe(this) {
            // Count updates are ignored until the view model sets isStartObserve.
            if (mViewModel.isStartObserve) {
                // The pair is read as (finished, queued).
                val (alreadyFinishedCount, taskQueueCount) = it
                // For example, with stored (-1, -1), a pair (2, 5) is saved and triggers
                // loadData(true). A second (2, 5) does nothing.
                if (this.taskQueueCount != taskQueueCount || this.alreadyFinishedCount != alreadyFinishedCount) {
                    this.alreadyFinishedCount = alreadyFinishedCount
                    this.taskQueueCount = taskQueueCount
                    mViewModel.loadData(true)
                }
            }
        }
        // position indexes mDataList directly because the adapter shares that list.
        adapter.setOnItemClickListener { _, _, position ->
            mDataList[position].run {
                AudioDownloadingSecondPageActivity.startActivity(this@AudioDownloadingActivity, albumId, albumName, albumNameCn)
            }
        }
    }

    /**
     * The RecyclerView is the view handed to the base class as the page-state container.
     */
    override fun providePageStateContainer(): View? {
        return binding.rv
    }
}
