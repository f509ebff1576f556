/*
 * Implements a batch-edit screen for a track list described by a PlayEntityData passed in the
 * intent. The user can tick tracks and then add them to a menu, download them or delete them. The
 * selection lives in selectMusicTypeList, which row clicks, the select-all toggle, paging and the
 * delete flow all read and change. Data arrives either from the entity's own list or page by page
 * through viewModel.queryDataList, then the pageListData observer and updateList. Deletes go
 * through a confirmation dialog, and any emission of deleteMusicData then runs deleteSuccess to
 * drop the selected rows.
 */
package com.zennefen.music.ui.edit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityEditListLayoutBinding
import com.zennefen.music.databinding.ItemEditListMusicLayoutBinding
import com.zennefen.music.ui.edit.dialog.AddMusicToMenuDialog
import com.zennefen.music.ui.playlist.PlayViewModel
import com.zennefen.music.util.DownloadUtils
import com.zennefen.music.util.PlayUtil
import com.zennefen.music.view.dialog.CenterDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EditListActivity : BaseDownloadActivity<ActivityEditListLayoutBinding, PlayViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, entity: PlayEntityData, from: String) {
            val jumpIntent = Intent(context, EditListActivity::class.java)
                .putExtra("entity", entity)
                .putExtra("from", from)
            context.startActivity(jumpIntent)
        }
    }

    /**
     * Stays null until setupData runs; its songType decides which actions are shown and which
     * delete branch runs.
     */
    private var entity: PlayEntityData? = null

    /**
     * Holds the ticked tracks. Membership uses MusicType equality, and addSelectItem skips items
     * already present so the count never double-counts a track.
     */
    private val selectMusicTypeList = arrayListOf<MusicType>()

    private var from = ""

    override fun onPageContentProvide() = binding.frameRoot

    override fun getDownloadView(): Pair<View?, Boolean> = Pair(null, true)

    override fun getViewBinding(): ActivityEditListLayoutBinding = ActivityEditListLayoutBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<PlayViewModel> = PlayViewModel::class.java

    override fun setupViews() {
        super.setupViews()
        // Starts the selection empty before any rows are bound.
        selectMusicTypeList.clear()
        binding.recycle.setup {
            addType<MusicType>(R.layout.item_edit_list_music_layout)
            onBind {
                val bindView = getBinding<ItemEditListMusicLayoutBinding>()
                val currentData = getModel<MusicType>()
                bindView.imgHead.loadImage(
                    currentData.cover,
                    R.drawable.ic_default_placeholder,
                    R.drawable.ic_default_placeholder,
                    6f
                )
                bindView.brMusicName.text = currentData.music_name
                bindView.brPersonName.text = currentData.author
                // The MV icon shows only when the track has a non-empty file.
                bindView.imgMv.isVisible = !currentData.file.isNullOrEmpty()
                PlayUtil.setVipStateImg(bindView.imgCharge, currentData)
                bindView.relItem.setDebouncedClickListener {
                    // Each row keeps its tick state on imgSelect, so a click toggles that flag,
                    // updates the selection list and refreshes the counter text.
                    val isSelected = bindView.imgSelect.isSelected
                    if (!isSelected) {
                        bindView.imgSelect.isSelected = true
                        addSelectItem(currentData)
                        binding.mtNum.text = resources.getString(R.string.edit_select_desc)
                            .format(selectMusicTypeList.size)
                    } else {
                        bindView.imgSelect.isSelected = false
                        selectMusicTypeList.remove(currentData)
                        binding.mtNum.text = resources.getString(R.string.edit_select_desc)
                            .format(selectMusicTypeList.size)
                    }
                    // The select-all toggle is on only when every adapter item is selected. For
                    // example, 10 rows with 10 ticked turns it on, and unticking one gives 9 !=
                    // 10, which turns it off.
                    binding.mtSelect.isSelected = selectMusicTypeList.size == binding.recycle.adapter?.itemCount
                }
                // Rows are recycled, so the tick is re-derived from the selection on every bind;
                // without this a reused view could show another track's state.
                bindView.imgSelect.isSelected = selectMusicTypeList.contains(currentData)
            }
            onChecked { position, checked, _ -> }
        }
        showShadow(binding.lineOperate)
    }

    /**
     * Draws a shadow on the bottom action bar. The outline runs from 2dp above the view down to
     * its height plus the 11dp radius, so only the top corners look rounded and the bottom corners
     * fall outside the view.
     */
    private fun showShadow(childView: View) {
        //设置阴影
        val radius = DisplayUtils.dpToPx(this, 11f)
        childView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    -DisplayUtils.dpToPx(this@EditListActivity, 2f).toInt(),
                    view.width,
                    view.height + radius.toInt(),
                    radius
                )
            }
        }
        childView.clipToOutline = true
        childView.elevation = 5f
        // On API 28 and above the spot shadow colour is set to white; older versions fall back to
        // a background drawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            childView.outlineSpotShadowColor = Color.WHITE
        } else {
            childView.setBackgroundResource(R.drawable.bg_ebefe6_tl11_tr11)
        }
    }

    override fun setupData() {
        super.setupData()
        from = intent.getStringExtra("from") ?: ""
        entity = intent?.getParcelableExtra("entity")
        // The counter always starts at zero selected.
        binding.mtNum.text = resources.getString(R.string.edit_select_desc).format(0)
        // If the entity carried its own list it is shown directly; otherwise the first page is
        // requested. When entity is null, upData does nothing.
        if (entity?.list.isNullOrEmpty()) {
            upData()
        } else {
            updateList(entity?.list)
        }
        // Pull-to-refresh is off. Load-more fetches the next page, and initViewData may later turn
        // load-more off for some song types.
        binding.page.setEnableRefresh(false)
        binding.page.onLoadMore {
            upData()
        }
        initViewData()
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // Every page result, including an empty one, passes through updateList, which also ends
        // the load-more state.
        viewModel.pageListData.observe(this) {
            updateList(it?.records)
        }

        // Any emission runs deleteSuccess, whatever value is posted.
        viewModel.deleteMusicData.observe(this) {
            deleteSuccess()
        }

        Bus.with<Boolean>("go_listen").observe(this) {
            finish()
        }
    }

    /**
     * Removes the selected tracks from the adapter before clearing the selection; reversing that
     * order would leave the rows in place. For songType 1 it first posts a batch of (music_id,
     * false) pairs. If the list ends up empty, it shows the no-data state and hides the action
     * bar.
     */
    private fun deleteSuccess() {
        binding.mtNum.text = resources.getString(R.string.edit_select_desc).format(0)
        ToastManager.showCustomToast(this, getString(R.string.deleted))
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Runs on Dispatchers.Main, so the adapter's backing list is changed on the main
            // thread; the redraw is deferred to notifyDataChanged on Main below.
            binding.recycle.bindingAdapter.mutable.removeAll(selectMusicTypeList)
            if (entity?.songType == 1) {
                val newList = arrayListOf<Pair<String?, Boolean>>()
                selectMusicTypeList.forEach {
                    newList.add(Pair(it.music_id, false))
                }
                Bus.with<List<*>>("COLLECT_STATE_BATCH_CHANGED").post(newList)
            }
            withContext(Dispatchers.Main) {
                selectMusicTypeList.clear()
                notifyDataChanged()
                Bus.with<String>("DELETE_MUSIC_SUCCESS_FROM_EDIT").post("")
                if (binding.recycle.models.isNullOrEmpty()) {
                    viewModel.loadingState.value = LoadStatus.LOADING_NO_DATA
                    hideOperateAction()
                }
            }
        }
    }

    fun hideOperateAction() {
        binding.lineOperate.isVisible = false
    }

    /**
     * Shows a toast and returns false when nothing is selected; every action button checks this
     * first.
     */
    private fun checkData(): Boolean {
        if (selectMusicTypeList.isEmpty()) {
            ToastManager.showCustomToast(this, R.string.please_select_data)
            return false
        }
        return true
    }

    /**
     * True if at least one selected track is invalid according to PlayUtil.isInvalid.
     */
    private fun isInvalidData(): Boolean {
        return selectMusicTypeList.any { PlayUtil.isInvalid(it) }
    }

    override fun setListener() {
        super.setListener()
        binding.lineAddSong.setDebouncedClickListener {
            if (!checkData()) return@setDebouncedClickListener
            if (isInvalidData()) {
                ToastManager.showCustomToast(this@EditListActivity, R.string.add_song_notice)
                return@setDebouncedClickListener
            }
            AddMusicToMenuDialog(selectMusicTypeList).show(
                supportFragmentManager, "AddMusicToMenuDialog"
            )
        }

        binding.lineDownload.setDebouncedClickListener {
            if (!checkData()) return@setDebouncedClickListener
            if (isInvalidData()) {
                ToastManager.showCustomToast(this@EditListActivity, R.string.download_notice)
                return@setDebouncedClickListener
            }
            // 检查是否有付费内容
            val hasPaidContent = selectMusicTypeList.any { music ->
                (music.price_type == PriceType.VIP_TYPE.code && !isVip()) ||
                        (music.price_type == PriceType.PAY_TYPE.code && !music.is_buy)
            }
            if (hasPaidContent) {
                ToastManager.showCustomToast(this@EditListActivity, R.string.download_has_pay_vip)
                return@setDebouncedClickListener
            }
            // isCheckAll is true, so the whole selection is checked together. On confirm the
            // screen shows a toast and closes.
            DownloadUtils.checkDownload(
                musicTypes = selectMusicTypeList,
                fm = supportFragmentManager,
                isNeedUploadEvent = false,
                isCheckAll = true,
                success = {},
                fail = {},
                confirm = {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Uses the application context because the activity finishes right after
                        // this.
                        ToastManager.showCustomToast(
                            BaseApplicationManager.mBaseApp,
                            R.string.start_download
                        )
                        finish()
                    }
                })
        }

        binding.lineDelete.setDebouncedClickListener {
            if (!checkData()) return@setDebouncedClickListener
            deleteMusic(selectMusicTypeList)
        }

        binding.imgBack.setDebouncedClickListener {
            finish()
        }

        // A second tap clears the selection and redraws. The first tap rebuilds the selection from
        // every item currently in the adapter and then updates the counter.
        binding.mtSelect.setOnClickListener {
            if (binding.mtSelect.isSelected) {
                binding.mtSelect.isSelected = false
                selectMusicTypeList.clear()
                binding.mtNum.text = resources.getString(R.string.edit_select_desc).format(0)
                notifyDataChanged()
            } else {
                binding.mtSelect.isSelected = true
                selectMusicTypeList.clear()
                CoroutineScope(Dispatchers.Main).launch {
                    binding.recycle.bindingAdapter.mutable.forEach {
                        // The cast holds because MusicType is the only model type registered on
                        // this adapter.
                        addSelectItem(it as MusicType)
                    }
                    withContext(Dispatchers.Main) {
                        binding.mtNum.text = resources.getString(R.string.edit_select_desc)
                            .format(selectMusicTypeList.size)
                        notifyDataChanged()
                    }
                }
            }
        }
    }

    fun addSelectItem(currentData: MusicType) {
        if (!selectMusicTypeList.contains(currentData)) {
            selectMusicTypeList.add(currentData)
        }
    }

    /**
     * Redraws every row, which makes each bind re-read its tick from the selection list.
     */
    fun notifyDataChanged() {
        binding.recycle.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * Maps songType to the available actions. Types 0 and 3 turn off load-more, and 3 also hides
     * download. Types 4, 5, 11 and 12 hide delete, while 8 and 9 hide delete and turn off
     * load-more. Any other type keeps everything.
     */
    private fun initViewData() {
        when (entity?.songType) {
            0 -> {
                binding.page.setEnableLoadMore(false)
            }

            3 -> {
                binding.page.setEnableLoadMore(false)
                binding.frameDownload.isVisible = false
            }

            4, 5 -> {
                binding.frameDelete.isVisible = false
            }

            11, 12 -> {
                binding.frameDelete.isVisible = false
            }

            8, 9 -> {
                binding.frameDelete.isVisible = false
                binding.page.setEnableLoadMore(false)
            }
        }
    }

    private fun upData() {
        // Requests the page at binding.page.index. A null extra is sent as an empty string.
        entity?.apply { viewModel.queryDataList(songType, binding.page.index, extraId = extra ?: "") }
    }

    private fun updateList(list: List<MusicType>?) {
        // A null or empty page marks the end of paging; otherwise only the current load-more
        // finishes.
        if (list.isNullOrEmpty()) {
            binding.page.finishLoadMoreWithNoMoreData()
        } else {
            binding.page.finishLoadMore()
        }

        // While select-all is on, newly loaded tracks join the selection, so all rows stay ticked
        // across pages.
        if (binding.mtSelect.isSelected) {
            list?.forEach {
                addSelectItem(it)
            }
            binding.mtNum.text =
                resources.getString(R.string.edit_select_desc).format(selectMusicTypeList.size)
        }

        // Appends the page to the adapter after the selection has been updated.
        binding.page.addData(list, binding.recycle.bindingAdapter)
    }

    /**
     * Asks for confirmation first, then deletes according to songType. Type 2 goes to
     * deleteRecent, 1 to deleteLike, 3 removes local records and files, and 7 removes from a song
     * menu. Any other type does nothing after the dialog.
     */
    private fun deleteMusic(list: List<MusicType>) {

        Timber.d("当前删除的项=${list.size}")

        val dialog = CenterDialog()
        dialog.title = resources.getString(R.string.delete_music_desc)
        dialog.setShareChannel {
            dialog.dismissAllowingStateLoss()
            // Only a callback value of 1 goes ahead with the delete; any other value just closes
            // the dialog.
            if (it == 1) {
                when (entity?.songType) {
                    2 -> {   //最近过听
                        viewModel.deleteRecent(list)

                    }

                    1 -> {   //我的收藏

                        viewModel.deleteLike(list)

                    }

                    3 -> {   //本地下载
                        // Runs on the IO dispatcher. For each track it removes the database record
                        // first, then deletes the mp3 and mp4 files if they exist.
                        CoroutineScope(Dispatchers.IO).launch {
                            list.forEach {
                                // 先从数据库删除记录
                                BaseApplicationManager.zennefenRoom.localMusicDao()
                                    .deleteLocalMusicMatch(
                                        id = it.music_id,
                                        title = it.music_name,
                                        artist = it.author
                                    )
                                // 再删除文件
                                val mp3File = File(it.download_file_mp3 ?: "")
                                if (mp3File.exists()) {
                                    mp3File.delete()
                                }
                                val mp4File = File(it.download_file_mp4 ?: "")
                                if (mp4File.exists()) {
                                    mp4File.delete()
                                }
                            }
                            withContext(Dispatchers.Main) {
                                // Posting on Main fires the deleteMusicData observer, which runs
                                // deleteSuccess just as the view-model deletes do.
                                viewModel.deleteMusicData.value = ""
                            }
                        }
                    }

                    7 -> {  //从歌单删除
                        // Nothing is deleted when the entity has no extra.
                        entity?.extra?.let { extra ->
                            viewModel.deleteMusicForSongMenu(extra, list)
                        }
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, "deleteMusicDialog")
    }

}
