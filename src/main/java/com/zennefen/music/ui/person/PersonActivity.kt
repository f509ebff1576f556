/*
 * Shows and edits the user's profile (nickname, birthday and avatar), reading locally stored
 * values and writing them back only after the view model reports an update. An avatar change goes
 * from the photo dialog to the crop panel, then to a PNG in the cache directory, then to
 * viewModel.uploadHeaderPic. The upload result then triggers updateAvatar. The nickname and
 * birthday dialogs pass their text and the dialog itself to the view model. Each update observer
 * saves the new value, refreshes all three fields through initUserData and shows a success toast.
 */
package com.zennefen.music.ui.person

import android.net.Uri
import android.view.View
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityPersonBinding
import com.zennefen.music.view.CropImageView
import com.zennefen.music.view.dialog.BottomDateDialog
import com.zennefen.music.view.dialog.BottomEditDialog
import com.zennefen.music.view.dialog.BottomPhotoDialog
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.birth
import com.lanbetix.common.zennefen.manager.saveBirth
import com.lanbetix.common.zennefen.manager.saveUserAvatar
import com.lanbetix.common.zennefen.manager.saveUserName
import com.lanbetix.common.zennefen.manager.userAvatar
import com.lanbetix.common.zennefen.manager.userName
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.saveBitmapToFile
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import timber.log.Timber
import java.io.File

class PersonActivity : BaseDownloadActivity<ActivityPersonBinding, PersonModel>() {

    override fun getViewBinding() = ActivityPersonBinding.inflate(layoutInflater)

    override fun getDownloadView() = binding.rlTitleBar to true

    override fun setupViews() {
        initUserData()
    }

    private fun initUserData() {
        // Empty stored values fall back to prompt strings, so an unset nickname or birthday shows
        // a hint instead of a blank field.
        binding.tvNickname.text = userName.ifEmpty {
            getString(R.string.need_input_nickname)
        }
        binding.tvBirthday.text = birth.ifEmpty {
            getString(R.string.please_choose_birth)
        }
        // img is either the stored avatar string or a drawable resource id, and loadImage receives
        // whichever applies, with the same drawable used for its other two arguments.
        val img = userAvatar.ifEmpty {
            R.drawable.ic_me_header
        }
        binding.imgHeader.loadImage(img, R.drawable.ic_me_header, R.drawable.ic_me_header)
    }

    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivCancelCrop.setDebouncedClickListener {
            binding.llCrop.visibility = View.GONE
        }
        binding.ivCrop.setDebouncedClickListener {
            val cropBitmap =
                // 获取选择框大小
                binding.cropImage.getCropBitmap(
                    binding.cropImage.focusWidth,
                    binding.cropImage.focusHeight,
                    true
                )
            // A null bitmap does nothing: the crop panel stays open and no toast appears.
            cropBitmap?.let {
                // The timestamp gives each crop its own file name, and that name is also passed to
                // the upload.
                val outFile = File(cacheDir, "${System.currentTimeMillis()}.png")
                // The panel hides only after a successful save, so on failure it stays open and
                // the user can crop again.
                if (saveBitmapToFile(cropBitmap, outFile)) {
                    binding.llCrop.visibility = View.GONE
                    viewModel.uploadHeaderPic(outFile.name, outFile)
                } else {
                    ToastManager.showCustomToast(this, R.string.save_crop_fail)
                }
            }
        }
        binding.imgEdit.setDebouncedClickListener {
            val tempDialog = BottomPhotoDialog(1)
            tempDialog.takePhotoResult = { uri ->
                uri?.let {
                    setCropUri(it)
                }
                Timber.d("拍照结果：$uri")
            }
            tempDialog.pickImagesResult = { uris ->
                if (uris.isNotEmpty()) {
                    val uri = uris[0]
                    setCropUri(uri)
                }
                Timber.d("选择图片结果：$uris")
            }
            tempDialog.show(supportFragmentManager)
        }
        binding.llNickname.setDebouncedClickListener {
            // The current nickname pre-fills the editor, and the dialog reference is passed to the
            // view model along with the entered text.
            BottomEditDialog(
                getString(R.string.update_nickname),
                userName
            ) { content, dialog ->
                viewModel.updateNickName(content, dialog)
            }.show(supportFragmentManager)
        }
        binding.llBirth.setDebouncedClickListener {
            BottomDateDialog(
                birth
            ) { content, dialog ->
                viewModel.updateBirth(content, dialog)
            }.show(supportFragmentManager)
        }
    }

    /**
     * Each call reinstalls the drag and revert listeners around this uri, so revert always reloads
     * the most recent image. Dragging marks ivRevert as selected. Revert acts only while it is
     * selected: it clears the mark and reloads the image, which discards the drag.
     */
    fun setCropUri(uri: Uri) {
        binding.llCrop.visibility = View.VISIBLE
        binding.cropImage.setImageURI(uri)
        binding.cropImage.setOnDragListener(object : CropImageView.OnDragListener {
            override fun onDrag() {
                binding.ivRevert.isSelected = true
            }
        })
        binding.ivRevert.setDebouncedClickListener {
            if (binding.ivRevert.isSelected) {
                binding.ivRevert.isSelected = false
                binding.cropImage.setImageURI(uri)
            }
        }
    }

    override fun setObserveViewModel() {
        viewModel.uploadPicLiveData.observe(this) {
            // Only a non-null second element, cast to String, leads to updateAvatar. Otherwise
            // nothing is saved and no toast is shown.
            if (it.second != null) {
                viewModel.updateAvatar(it.second as String)
            }
        }
        viewModel.uploadAvatarLiveData.observe(this) {
            // The value is saved before initUserData runs, because initUserData reads the stored
            // values to refresh the screen.
            saveUserAvatar(it)
            initUserData()
            ToastManager.showCustomToast(this@PersonActivity, R.string.upload_success)
        }
        viewModel.uploadNicknameLiveData.observe(this) {
            saveUserName(it)
            initUserData()
            ToastManager.showCustomToast(this@PersonActivity, R.string.upload_success)
        }
        viewModel.uploadBirthLiveData.observe(this) {
            saveBirth(it)
            initUserData()
            ToastManager.showCustomToast(this@PersonActivity, R.string.upload_success)
        }
    }

    override fun getViewModelClass() = PersonModel::class.java

    override fun isDarkFont() = false


}
