/*
 * Shows the user's downloaded audio albums in a list and a floating progress bar while downloads
 * are still queued. initData asks the view model for the list and starts the task-count flow. The
 * LiveData observers copy each result into mDataList, which is the same list the adapter holds,
 * and then notify the adapter. Task-count updates drive the progress bar, and they can trigger a
 * silent reload through loadData(true) once the view model's isStartObserve flag is true. Tapping
 * a row opens the album's second-level download page.
 */
package com.example.sadas.download.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ActivityMyAudioDownloadBinding
import com.example.sadas.databinding.ItemAudioMyDownloadBinding
import com.example.sadas.download.model.AudioDownloadingInfo
import com.example.sadas.download.viewmodel.MyAudioDownloadViewModel
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.setLoadMoreStatus2
import com.example.sadas.ext.singleClick
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.convertBytes
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

class MyAudioDownloadActivity : BaseVmActivity<MyAudioDownloadViewModel, ActivityMyAudioDownloadBinding>() {

    companion object {
        fun startActivity(context: Context?) {
            // A null context returns quietly without starting anything.
            context ?: return
            context.startActivity(Intent(context, MyAudioDownloadActivity::class.java))
        }
    }

    override fun layoutRes(): Int {
        return 0
    }

    override fun getViewBinding(): ActivityMyAudioDownloadBinding {
        return ActivityMyAudioDownloadBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: SimpleBaseBindingAdapter<ItemAudioMyDownloadBinding, AudioDownloadingInfo>
    /**
     * This list is handed to the adapter as its data, so observers change it in place and then
     * call a notify method rather than giving the adapter a new list.
     */
    val mDataList = mutableListOf<AudioDownloadingInfo>()

    /**
     * Both counts start at -1, so the first task-count emission differs from the cached values and
     * is handled, unless it also carries -1.
     */
    var taskQueueCount = -1
    var alreadyFinishedCount = -1

    override fun initView() {
        super.initView()

        changeStatusBarDarkMode(true)

        adapter = object : SimpleBaseBindingAdapter<ItemAudioMyDownloadBinding, AudioDownloadingInfo>(
            data = mDataList
        ) {

            override fun convertPlus(binding: ItemAudioMyDownloadBinding, item: AudioDownloadingInfo) {
                binding.apply {
                    tvName.text = item.albumName
                    ivCover.loadImage(item.posterUrl, ImageOptions().apply {
                        cornersRadius = 8f.dpToPx().toInt()
                    })
                    ivVipFlag.apply {
                        markFlag(0, true, item.mainVip, 8f)
                        updateLayoutParams<FrameLayout.LayoutParams> {
                            width = 40f.dpToPx().toInt()
                            height = 20f.dpToPx().toInt()
                        }
                    }
                    // The byte count is turned into a String before convertBytes formats it for
                    // display.
                    tvFileSize.text = item.fileSize.toString().convertBytes()
                    tvCount.text = "${item.alreadyFinishedCount}"
                    // The finished count is passed to the next page as a String, while the other
                    // album fields are passed as they are.
                    root.singleClick {
                        MyAudioDownloadSecondPageActivity.startActivity(

                            this@MyAudioDownloadActivity,
                            item.albumId,
                            item.albumName,
                            item.albumNameCn,
                            item.albumDesc,
                            item.posterUrl,
                            item.alreadyFinishedCount.toString(),
                            item.mainVip
                        )
                    }

                }

            }

            // The refreshListData observer calls notifyItemChanged with the "payload" token. For
            // those partial updates, tvCount is written again here after the base class binds the
            // row.
            override fun convert(
                holder: VBViewHolder<ItemAudioMyDownloadBinding>,
                item: AudioDownloadingInfo,
                payloads: List<Any>
            ) {
                super.convert(holder, item, payloads)
                if (payloads.contains("payload")) {
                    holder.itemView.findViewById<TextView>(R.id.tvCount).text = "${item.alreadyFinishedCount}"
                }
            }
        }.also {
            binding.rv.adapter = it
        }

    }

    override fun needInjectLoadingView(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        // While this flag is false, task-count updates only change the floating bar and skip the
        // loadData(true) reload at the end of that observer.
        mViewModel.isStartObserve = false
        mViewModel.loadData(false)
        mViewModel.taskCountFlow()
    }

    override fun onRestart() {
        super.onRestart()
        // The count flow is started again when the activity returns to the foreground, so the
        // progress bar reflects downloads made on other screens.
        mViewModel.taskCountFlow()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.singleClick {
            finish()
        }
        binding.layoutFloatDownload.root.singleClick {
            AudioDownloadingActivity.startActivity(this)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The initial load replaces the whole list and marks load-more as ended, so no paging is
        // offered.
        mViewModel.downloadingListData.observe(this) {
            mDataList.clear()
            mDataList.addAll(it)
            adapter.notifyDataSetChanged()
            adapter.setLoadMoreStatus2(LoadMoreStatus.End)
        }

        mViewModel.refreshListData.observe(this) {
            // When the item count changed, the whole list is replaced. When it is the same, each
            // row is swapped in place and notified with the "payload" token, so only its count
            // text is rebound.
            if (adapter.data.size != it.size) {
                mDataList.clear()
                mDataList.addAll(it)
                adapter.notifyDataSetChanged()

            } else {
                it.forEachIndexed { index, audioDownloadingInfo ->
                    if (mDataList.size < index) {
                        return@observe
                    }
                    mDataList[index] = audioDownloadingInfo
                    adapter.notifyItemChanged(index, "payload")
                }
            }


            adapter.setLoadMoreStatus2(LoadMoreStatus.End)
        }

        mViewModel.taskCountLiveData.observe(this) {
            // In the pair, first is the finished count and second is the total queued.
            val cacheTaskQueueCount = it.second.toInt()
            val cacheAlreadyFinishedCount = it.first.toInt()
            // If both counts are the same as last time, the bar is left alone and no reload runs.
            if (taskQueueCount == cacheTaskQueueCount && alreadyFinishedCount == cacheAlreadyFinishedCount) {
                return@observe
            }
            taskQueueCount = cacheTaskQueueCount
            alreadyFinishedCount = cacheAlreadyFinishedCount

            //队列中还有未完成的任务时显示下载进度悬浮窗
            if (taskQueueCount != 0 && taskQueueCount > alreadyFinishedCount) {
                binding.layoutFloatDownload.root.visibility = View.VISIBLE
                binding.layoutFloatDownload.tvProgress.text =
                    String.format(this@MyAudioDownloadActivity.getStringCompat(R.string.downloading_text2), alreadyFinishedCount, taskQueueCount)
            } else {
                binding.layoutFloatDownload.root.visibility = View.GONE
            }

            if (!mViewModel.isStartObserve) {
                return@observe
            }
            mViewModel.loadData(true)
        }
    }

    override fun viewModelClass(): Class<MyAudioDownloadViewModel> {
        return MyAudioDownloadViewModel::class.java
    }

    override fun providePageStateContainer(): View? {
        return binding.rv
    }

    override fun initPageState() {
        if (providePageStateContainer() == null) return
        // The page-state view is registered on the RecyclerView with two strings. Retry goes to
        // pageStateErrorRetryAction, which runs initData again, so the list load and the count
        // flow both restart.
        getLoadSir(getStringCompat(R.string.goto_home_find_text), getStringCompat(R.string.no_content_text)).register(providePageStateContainer()) {
            pageStateErrorRetryAction()
        }.also {
            loadSirService = it
        }
    }

    override fun pageStateErrorRetryAction() {
        initData()
    }
}
