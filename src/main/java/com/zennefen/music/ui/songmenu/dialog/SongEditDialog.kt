/*
 * Shows a bottom-anchored panel for one song list entity, with its name, count and cover, and
 * offers edit and delete actions. setupViews fills the views from the entity, listener wires the
 * two buttons, and onStart sizes the window. Both results reach the host only through the nullable
 * callbacks, so the host must assign them before the user taps.
 */
package com.zennefen.music.ui.songmenu.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.R
import com.zennefen.music.databinding.SongEditDialogLayoutBinding
import com.zennefen.music.view.dialog.CenterDialog
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class SongEditDialog(val entity: SongMenuEntity) : BaseDialog<SongEditDialogLayoutBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SongEditDialogLayoutBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container are not used.
        return SongEditDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun isCancelable(): Boolean {
        return super.isCancelable()
    }

    override fun setupViews() {
        super.setupViews()
        binding.mtName.text = entity.name
        binding.mtNum.text =entity.count.toString()
        val cover = entity.cover
        // The backdrop view is hidden when the cover is null or empty, and shown otherwise.
        binding.viewBg.visibility =  if(cover==null||cover.isEmpty()){ View.GONE} else View.VISIBLE
        binding.imgHeader.loadImage(
            entity.cover,
            placeImage = R.drawable.ic_custom_song_default
        )
    }

    override fun setupData() {
        super.setupData()
    }

    override fun listener() {
        super.listener()
        binding.mtEdit.setDebouncedClickListener{
            editSongInfoListener?.invoke(entity)
            // The callback fires before dismissing, so with no listener set the tap only closes
            // the dialog.
            dismissAllowingStateLoss()
        }
        binding.mtDelete.setDebouncedClickListener {
            val mDialog = CenterDialog()
            mDialog.title = context?.getString(R.string.please_delete_song) ?: ""
            // 1 表示确认删除
            mDialog.setShareChannel {
                // The confirm dialog closes on any choice, but only 1 deletes and also closes this
                // dialog; any other value leaves this dialog open.
                mDialog.dismissAllowingStateLoss()
                if(it == 1) {
                    deleteSongInfoListener?.invoke(entity)
                    dismissAllowingStateLoss()
                }
            }
            mDialog.show(childFragmentManager, "SongEditDialog")
        }
    }

    /**
     * Called with the same entity given to the constructor.
     */
    var editSongInfoListener: ((SongMenuEntity) -> Unit)? = null

    var deleteSongInfoListener: ((SongMenuEntity) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Window sizing is applied here because the dialog window exists by onStart; it fills
            // the screen width, wraps its height, and dims what is behind it by 0.6.
            it.setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.setDimAmount(0.6f)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
