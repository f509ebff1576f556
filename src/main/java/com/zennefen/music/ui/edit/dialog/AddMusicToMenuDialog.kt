/*
 * Shows a bottom sheet where the user picks one or more song menus and adds the music list it was
 * given to them. setupViews builds a list with two row types: song menu rows and a create-new row.
 * setupData puts the create-new row first and asks the view model for the menus, which arrive
 * through songMenuListData and replace the list models. The adapter starts in single mode, where
 * checking a row submits at once; the mtMulti button switches to multi mode, where checks build up
 * until the button is pressed. On a successful add the dialog shows a toast, posts refresh events
 * on Bus and dismisses itself.
 */
package com.zennefen.music.ui.edit.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zennefen.music.R
import com.zennefen.music.databinding.AddMusicToMenuDialogLayoutBinding
import com.zennefen.music.databinding.DialogMultiItemSongListLayoutBinding
import com.zennefen.music.databinding.MeItemAddNewSongLayoutBinding
import com.zennefen.music.ui.main.me.MeModel
import com.zennefen.music.ui.songmenu.dialog.CreateSongMenuDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.fragment.BaseDialogFragment
import com.lanbetix.common.zennefen.domain.MeContent
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * musicList is the set of songs sent with every add request, both to checked menus and to a newly
 * created menu.
 */
class AddMusicToMenuDialog(var musicList: List<MusicType>) :
    BaseDialogFragment<AddMusicToMenuDialogLayoutBinding, MeModel>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddMusicToMenuDialogLayoutBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container parameters go unused.
        return AddMusicToMenuDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        super.setupViews()
        binding?.apply {
            recycle.setup {

                addType<SongMenuEntity>(R.layout.dialog__multi_item_song_list_layout)

                // MeContent rows draw the create-new item, which is added as a header in
                // setupData.
                addType<MeContent>(R.layout.me_item_add_new_song_layout)
                onCreate {
                    // When a view holder is created, an unselected mtMulti means single mode and a
                    // selected one means multi mode.
                    singleMode = !(binding?.mtMulti?.isSelected ?: false)
                }
                onBind {
                    if (itemViewType == R.layout.dialog__multi_item_song_list_layout) {
                        val bindingRecycle = getBinding<DialogMultiItemSongListLayoutBinding>()
                        val songMenu = getModel<SongMenuEntity>()

                        // The ids "-1", "-2" and "-3" get fixed header icons. Any other menu shows
                        // its cover, or ic_custom_light when the cover is null or empty.
                        when (songMenu.id) {
                            "-1" -> bindingRecycle.imgHeader.loadImage(R.drawable.ic_song_header_like_light)
                            "-2" -> bindingRecycle.imgHeader.loadImage(R.drawable.ic_song_header_current_light)
                            "-3" -> bindingRecycle.imgHeader.loadImage(R.drawable.ic_song_header_download_light)
                            else -> {
                                bindingRecycle.imgHeader.loadImage(
                                    if (songMenu.cover.isNullOrEmpty()) R.drawable.ic_custom_light else songMenu.cover
                                )
                            }
                        }

                        // In single mode a tap only checks the row, which fires onChecked and
                        // submits. In multi mode each tap flips the check icon and the adapter's
                        // checked state together.
                        bindingRecycle.relItem.setDebouncedClickListener {
                            if (singleMode) {
                                setChecked(modelPosition, true)
                            } else {
                                if (bindingRecycle.imgCheck.isSelected) {
                                    bindingRecycle.imgCheck.isSelected = false
                                    setChecked(modelPosition, false)
                                } else {
                                    bindingRecycle.imgCheck.isSelected = true
                                    setChecked(modelPosition, true)
                                }
                            }

                        }

                        // For menu "-3" a count of zero or less is replaced by the number of local
                        // music rows. The query runs on the IO dispatcher, and post hands the text
                        // update back to the view's thread.
                        if (songMenu.id == "-3") {
                            if (songMenu.count > 0) {
                                bindingRecycle.mtNum.text = "${songMenu.count}"
                            } else {
                                // No count given: count the local songs instead
                                CoroutineScope(Dispatchers.IO).launch {
                                    val songList =
                                        BaseApplicationManager.zennefenRoom.localMusicDao().getAllLocalMusic()
                                    bindingRecycle.mtNum.post {
                                        bindingRecycle.mtNum.text = "${songList.size}"
                                    }
                                }
                            }

                        } else {
                            bindingRecycle.mtNum.text = "${songMenu.count}"
                        }
                        bindingRecycle.mtName.text = songMenu.name
                        // In single mode the check icon is hidden, since the row submits as soon
                        // as it is checked.
                        bindingRecycle.imgCheck.visibility =
                            if (singleMode) View.GONE else View.VISIBLE
                        // The icon is read back from the adapter's checked set, so a recycled view
                        // does not keep the last row's state.
                        bindingRecycle.imgCheck.isSelected = checkedPosition.contains(
                            modelPosition
                        )
                    } else if (itemViewType == R.layout.me_item_add_new_song_layout) {
                        val bindingRecycle = getBinding<MeItemAddNewSongLayoutBinding>()
                        bindingRecycle.relAdd.setDebouncedClickListener {
                            showCreateSongDialog()
                        }
                    }
                }
                // In single mode a check adds the music at once
                onChecked { _, _, _ ->
                    if (singleMode) {
                        addMusicToMenu()
                    } else {
                        // In multi mode the button shows edit_add formatted with the count, so
                        // three checked rows pass 3. With no rows checked it goes back to the
                        // cancel text and a dimmer colour.
                        if (checkedCount > 0) {
                            binding?.mtMulti?.text =
                                String.format(resources.getString(R.string.edit_add), checkedCount)
                            binding?.mtMulti?.setTextColor(resources.getColor(R.color.color_15feac))
                        } else {
                            binding?.mtMulti?.text = resources.getString(R.string.cancel)
                            binding?.mtMulti?.setTextColor(resources.getColor(R.color.color_ebecea_90))
                        }
                    }
                }
            }
        }
        binding?.apply {
            // The button works in three states: when unselected, a tap enters multi mode; when
            // selected with nothing checked, a tap returns to single mode; when selected with
            // checks, a tap submits them.
            mtMulti.setDebouncedClickListener {
                if (mtMulti.isSelected) {
                    if (recycle.bindingAdapter.checkedCount == 0) {
                        mtMulti.isSelected = false
                        mtMulti.text = resources.getString(R.string.multi_select)
                        recycle.bindingAdapter.singleMode = true //单选
                        // Rebinding every row shows or hides the check icons for the new mode.
                        recycle.bindingAdapter.notifyDataSetChanged()
                    } else {
                        addMusicToMenu()
                    }
                } else {
                    mtMulti.isSelected = true
                    recycle.bindingAdapter.singleMode = false //多选
                    mtMulti.text = resources.getString(R.string.cancel)
                    recycle.bindingAdapter.notifyDataSetChanged()
                }

            }
        }
    }

    override fun setupData() {
        super.setupData()
        // The MeContent header at index 0 keeps the create-new row at the top.
        binding?.recycle?.bindingAdapter?.addHeader(MeContent(), 0)
        viewModel.querySongMenuList(1, null, 1, null)

    }


    override fun setObserveViewModel() {
        super.setObserveViewModel()
        viewModel.songMenuListData.observe(viewLifecycleOwner) {
            upLoadData(it)
        }

        viewModel.addMusicToMenuLiveData.observe(viewLifecycleOwner) {
            context?.let {
                ToastManager.showCustomToast(
                    it,
                    resources.getString(R.string.add_menu_success_notice)
                )
                // The liked-state batch is posted only when menu "-1" was among the targets. It
                // marks every music_id in musicList as true.
                Bus.with<String>("REFRESH_SONG_LIST").post("")
                if(isHasLikeSong){
                    val batchData = mutableListOf<Pair<String, Boolean>>()
                    musicList.forEach { music ->
                        batchData.add(Pair(music.music_id, true))
                    }
                    Bus.with<MutableList<Pair<String, Boolean>>>("COLLECT_STATE_BATCH_CHANGED")
                        .post(batchData)
                }

                // dismissAllowingStateLoss lets the dialog close even if the result arrives after
                // the fragment state was saved.
                this.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Set to true in addMusicToMenu when menu "-1" is checked and read by the success observer. No
     * code here sets it back to false, so it stays true for the rest of the dialog's life.
     */
    var isHasLikeSong = false

    /**
     * Joins the ids of the checked menus with commas in checked order. Checked models that are not
     * SongMenuEntity, or that have a null id, are skipped. For example, checking "-1" and then
     * "12" sends "-1,12" and sets isHasLikeSong.
     */
    private fun addMusicToMenu() {
        val songMenuIds = StringBuilder()
        binding?.apply {
            val checkedPositions = recycle.bindingAdapter.checkedPosition
            checkedPositions.forEach {
                val songMenu = recycle.models?.get(it.toInt()) as? SongMenuEntity
                songMenu?.id?.let { id ->
                    if (songMenuIds.isNotEmpty()) {
                        songMenuIds.append(",")
                    }
                    if (id == "-1") {
                        isHasLikeSong = true
                    }
                    songMenuIds.append(id)
                }
            }
        }
        viewModel.addMusicToMenu(musicList, songMenuIds.toString())
    }

    private fun upLoadData(songMenuList: List<SongMenuEntity>) {
        binding?.recycle?.models = songMenuList
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window spans the full screen width and half the screen height, sits at the
            // bottom and has a transparent background.
            setLayout(ScreenUtils.getScreenWidth(), (ScreenUtils.getScreenHeight() * 0.5f).toInt())
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun showCreateSongDialog() {
        val createSongMenuDialog = CreateSongMenuDialog()
        // Once a menu is created and its id is non-null, the music is added to that menu, and the
        // callback re-queries the menu list so the new menu appears.
        createSongMenuDialog.createMenuStateListener = {
            it?.id?.let { id ->
                viewModel.addMusicToMenu(musicList,id){
                    refreshData()
                }
            }

        }
        createSongMenuDialog.show(childFragmentManager, "CreateSongMenuDialog")
    }

    private fun refreshData() {
        // Runs the same query as setupData, and the result reaches the list through the
        // songMenuListData observer.
        viewModel.querySongMenuList(1, null, 1, null)
    }

    override fun getViewModelClass(): Class<MeModel> {
        return MeModel::class.java
    }

}
