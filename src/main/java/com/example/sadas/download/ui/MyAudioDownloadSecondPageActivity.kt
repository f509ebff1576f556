/*
 * Shows the downloaded chapters of one album and lets the user sort them, select them and delete
 * them. startActivity packs the album fields into Intent extras, and initData copies them into the
 * view model and shows them until the view model's list arrives. mDataList backs the adapter and
 * is shared by all handlers: the downloadingListData observer replaces its contents, while the
 * sort, select-all and edit-mode handlers change it in place and then notify the adapter.
 * Download-status and episode-switch events are passed to helper functions on the IO dispatcher,
 * and onResume/onPause report when the page visit starts and ends.
 */
package com.example.sadas.download.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.ActivityMyAudioDownloadSecondPageBinding
import com.example.sadas.databinding.ItemMyAudioDownloadSecondPageBinding
import com.example.sadas.download.model.MyAudioDownloadSecondPageInfo
import com.example.sadas.download.viewmodel.MyAudioDownloadSecondPageViewModel
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.setLoadMoreStatus2
import com.example.sadas.ext.showTipDialog
import com.example.sadas.ext.singleClick
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.MillisecondCalculator
import com.example.sadas.utils.NetworkUtils
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyAudioDownloadSecondPageActivity :
    BaseVmActivity<MyAudioDownloadSecondPageViewModel, ActivityMyAudioDownloadSecondPageBinding>() {
    companion object {

        const val PAGE_ID = "myDownloadPage"

        /**
         * Every extra is a String except mainVip, and the keys must match the ones read back in
         * initData and in the download-more handler.
         */
        fun startActivity(
            context: Context,
            albumId: String,
            albumName: String,
            albumNameCn: String,
            albumDesc: String,
            posterUrl: String,
            alreadyFinishedCount: String,
            mainVip: Boolean
        ) {
            val intent = Intent(context, MyAudioDownloadSecondPageActivity::class.java)
            intent.putExtra("albumId", albumId)
            intent.putExtra("albumName", albumName)
            intent.putExtra("albumNameCn", albumNameCn)
            intent.putExtra("albumDesc", albumDesc)
            intent.putExtra("posterUrl", posterUrl)
            intent.putExtra("alreadyFinishedCount", alreadyFinishedCount)
            intent.putExtra("mainVip", mainVip)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding() =
        ActivityMyAudioDownloadSecondPageBinding.inflate(layoutInflater)

    override fun viewModelClass() = MyAudioDownloadSecondPageViewModel::class.java
    override fun layoutRes() = 0
    override fun needInjectLoadingView() = true

    /**
     * Assigned in initView, so the adapter calls in initListener and initObserver need initView to
     * have run first.
     */
    lateinit var adapter: SimpleBaseBindingAdapter<ItemMyAudioDownloadSecondPageBinding, MyAudioDownloadSecondPageInfo>

    /**
     * Holds the result of the last select-all tap and is flipped only after the items have been
     * set from its old value.
     */
    var isAllCheck = false

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)

        // The adapter is built over mDataList, which the handlers below change before they call
        // notify on the adapter.
        adapter = MyAudioDownloadSecondPageAdapter(this, mDataList)
        binding.rv.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // Missing extras become empty strings, so the view model fields are never null.
        mViewModel.albumId = intent?.getStringExtra("albumId") ?: ""
        mViewModel.albumName = intent?.getStringExtra("albumName") ?: ""
        mViewModel.albumNameCn = intent?.getStringExtra("albumNameCn") ?: ""
        mViewModel.albumDesc = intent?.getStringExtra("albumDesc") ?: ""

        // 初始值
        binding.tvAlreadyFinishedCount.text = intent?.getStringExtra("alreadyFinishedCount") ?: "0"
        // Shows the header from the Intent right away, and the observer replaces it once the first
        // list item supplies its own album info.
        updateAlbumInfo(
            mViewModel.albumName,
            intent?.getStringExtra("posterUrl") ?: "",
            intent?.getBooleanExtra("mainVip", false) == true
        )

        mViewModel.loadData()
    }

    fun updateAlbumInfo(name: String, posterUrl: String, mainVip: Boolean) {
        binding.tvName.text = name
        binding.ivCover.loadImage(posterUrl, ImageOptions().apply {
            cornersRadius = 8f.dpToPx().toInt()
        })
        binding.ivVipFlag.markFlag(0, true, mainVip, 8f)
        // 单独为ivVipFlag设置布局
        val lp = binding.ivVipFlag.layoutParams as FrameLayout.LayoutParams
        // The size is set after markFlag so the flag view is fixed at 40 by 20 dp.
        lp.width = 40f.dpToPx().toInt()
        lp.height = 20f.dpToPx().toInt()
        binding.ivVipFlag.layoutParams = lp
    }

    override fun initListener() {
        super.initListener()

        binding.llSort.singleClick {
            // The tag starts as null, so the first tap takes the else branch and sets 2
            // (descending). The next tap sees 2, which is neither null nor 1, and sets 1
            // (ascending). The two then alternate, and each tap reverses mDataList in place rather
            // than sorting it.
            if (binding.llSort.tag != null && binding.llSort.tag != 1) {
                binding.llSort.tag = 1
                binding.tvSortType.text = getStringCompat(R.string.sort_asc_text)
                binding.ivSortType.isSelected = false
            } else {
                binding.llSort.tag = 2
                binding.tvSortType.text = getStringCompat(R.string.sort_desc_text)
                binding.ivSortType.isSelected = true
            }
            mDataList.reverse()
            adapter.notifyDataSetChanged()
        }

        binding.tvDownloadMore.singleClick {
            // 进入下载
            ChooseChapterDownloadActivity.startActivity(
                this,
                mViewModel.albumId,
                mViewModel.albumName,
                mViewModel.albumNameCn,
                intent?.getStringExtra("posterUrl") ?: "",
                intent?.getStringExtra("albumDesc") ?: "",
                PAGE_ID,
                intent?.getBooleanExtra("mainVip", false) == true
            )
        }

        // 返回
        binding.ivBack.singleClick {
            finish()
        }

        // 删除
        binding.tvDelete.singleClick {
            // Deletion runs only as the action passed to the confirmation dialog.
            showTipDialog(
                getStringCompat(R.string.confirm_delete_check_body_text),
                this::launchDeleteChecked
            )
        }

        // 全选
        binding.llAllSelect.singleClick {
            // Each item takes the opposite of the current flag before the flag flips. For example,
            // with false every item is checked and the flag then becomes true.
            for (item in mDataList) {
                item.isCheck = !isAllCheck
            }
            adapter.notifyDataSetChanged()

            isAllCheck = !isAllCheck
            binding.ivSelectAllState.isSelected = isAllCheck
            // 判断删除按钮是否可点击
            binding.tvDelete.isEnabled = mDataList.any { it.isCheck }
        }

        // 删除状态管理
        binding.tvDeleteStatusManager.singleClick {
            // Entering or leaving edit mode always clears every check. Sorting is hidden while
            // edit mode is on, so the order can't change during selection.
            for (item in mDataList) {
                item.isCheck = false
            }
            adapter.notifyDataSetChanged()

            mViewModel.isCanCheck = !mViewModel.isCanCheck
            binding.llAllSelectParentLayout.visibility =
                if (mViewModel.isCanCheck) View.VISIBLE else View.GONE

            binding.tvDeleteStatusManager.text =
                getStringCompat(if (mViewModel.isCanCheck) R.string.complete_text else R.string.delete_text)

            binding.llSort.visibility = if (mViewModel.isCanCheck) View.GONE else View.VISIBLE
        }

        adapter.setOnItemLongClickListener { adapter, view, position ->
            if (!mViewModel.isCanCheck) {
                // Outside edit mode, a long press reuses the edit-mode button's click handler to
                // enter selection and consumes the event. Inside edit mode it returns false and is
                // not consumed.
                binding.tvDeleteStatusManager.performClick()
                return@setOnItemLongClickListener true
            }
            return@setOnItemLongClickListener false
        }
    }

    override fun initObserver() {
        super.initObserver()

        // Sets the starting state from the current network type, compared as a string. After that,
        // networkLiveData keeps the button in step with connectivity.
        binding.tvDownloadMore.isEnabled =
            NetworkUtils.getInstance().getNetworkType(this@MyAudioDownloadSecondPageActivity) != "3"

        mViewModel.networkLiveData.observe(this@MyAudioDownloadSecondPageActivity) { isConnected ->
            LogHelper.e("Network", "网络状态: ${if (isConnected) "已连接" else "断开"}")
            binding.tvDownloadMore.isEnabled = isConnected
        }

        mViewModel.downloadingListData.observe(this) { list ->
            mDataList.clear()
            mDataList.addAll(list)
            adapter.notifyDataSetChanged()
            adapter.setLoadMoreStatus2(LoadMoreStatus.End)

            binding.llManager.visibility = if (mDataList.isEmpty()) View.GONE else View.VISIBLE

            binding.tvAlreadyFinishedCount.text = "${mDataList.size}"

            // The album header is refreshed from the first item, if there is one.
            mDataList.firstOrNull()?.run {
                updateAlbumInfo(
                    albumName,
                    posterUrl,
                    mainVip
                )
            }
        }

        // 监听下载状态
        mViewModel.resourceStatusInfoLiveData.observe(this@MyAudioDownloadSecondPageActivity) { status ->
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs off the main thread in lifecycleScope, so the work is cancelled when the
                // activity is destroyed.
                initObserverUpdateTaskInfo(status, this@MyAudioDownloadSecondPageActivity)
            }
        }

        // 监听播放页面切换
        LiveEventBus.get("switch_media_to_play", String::class.java).observe(this) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Switch events from the bus are handled the same way, on IO inside
                // lifecycleScope.
                initObserverSwitchSubEpisode(this@MyAudioDownloadSecondPageActivity, it)
            }
        }

        PlayManager.playState.observe(this) { state ->
            //根据 state 更新 播放状态
            adapter.data.find { it.inPlayed }?.run {
                pauseState = (state != 0)
                adapter.notifyItemChanged(adapter.data.indexOf(this))
            }
        }
    }

    /**
     * Declared late in the class, but it is initialized when the activity is constructed, before
     * initView passes it to the adapter.
     */
    val mDataList = mutableListOf<MyAudioDownloadSecondPageInfo>()

    override fun providePageStateContainer(): View? = binding.rv

    override fun initPageState() {
        // Without a container there is nowhere to register the LoadSir states. Otherwise the
        // RecyclerView is wrapped, and retry goes to pageStateErrorRetryAction.
        if (providePageStateContainer() == null) return

        loadSirService = (
            getLoadSir(
                getStringCompat(R.string.goto_home_find_text),
                getStringCompat(R.string.no_content_text)
            ).register(providePageStateContainer()!!) {
                pageStateErrorRetryAction()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause so that each visible period is reported under PAGE_ID.
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)

        // The leave event sends the base class's pageInTime and the current time in milliseconds
        // as strings, and the last four fields are fixed at "0".
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                PAGE_ID,
                "我的下载页面",
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                "0",
                "0",
                "0",
                "0"
            )
        )
    }


    val millisecondCalculator = MillisecondCalculator(false)
}
