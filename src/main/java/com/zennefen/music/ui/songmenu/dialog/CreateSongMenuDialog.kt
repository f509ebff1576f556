/*
 * A bottom dialog for creating a song list, with a name field and an optional cover image. A
 * picked or captured image goes through BottomPhotoDialog and then CropImageDialog; the cropped
 * bitmap is saved to the cache directory and passed to MeModel.uploadPic. The upload result fills
 * uploadCover and refreshes the preview. Confirming calls createSongMenu with the name and the
 * current uploadCover, and the createSongMenuData observer reports the result through
 * createMenuStateListener before dismissing. A confirm made before an upload result arrives sends
 * an empty cover.
 */
package com.zennefen.music.ui.songmenu.dialog

import android.text.Editable
import android.text.TextWatcher
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennefen.music.R
import com.zennefen.music.databinding.CreateSongMenuDialogLayoutBinding
import com.zennefen.music.ui.main.me.MeModel
import com.zennefen.music.view.dialog.BottomPhotoDialog
import com.zennefen.music.view.dialog.CropImageDialog
import com.lanbetix.common.zennefen.base.fragment.BaseDialogFragment
import com.lanbetix.common.zennefen.net.bean.CreateSongMenu
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.saveBitmapToFile
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.uriToFile
import com.lanbetix.common.zennefen.manager.ToastManager
import java.io.File
import timber.log.Timber

/**
 * 创建歌单
 */
class CreateSongMenuDialog :
    BaseDialogFragment<CreateSongMenuDialogLayoutBinding, MeModel>() {
    /**
     * Overwritten on every crop result, including ones whose save fails; refreshCover loads its
     * path as the preview.
     */
    var cropFile: File? = null //裁剪后的file
    /**
     * Receives the created CreateSongMenu just before the dialog dismisses itself.
     */
    var createMenuStateListener: ((CreateSongMenu) -> Unit)? = null
    /**
     * Stays empty until uploadPicLiveData emits; a null second value in the emitted pair also
     * resets it to empty.
     */
    var uploadCover = "" //上传后的首图
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CreateSongMenuDialogLayoutBinding {
        return CreateSongMenuDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun setupData() {
        super.setupData()

    }

    override fun setupViews() {
        super.setupViews()
        binding?.apply {
            // Shows the trimmed length over a fixed 50, so an empty field reads "0/50".
            mtCount.text =
                "${
                    meContent.text.toString().trim().length
                }/50"
        }

    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // Observed with the fragment as lifecycle owner, while the create result below uses
        // viewLifecycleOwner.
        viewModel.uploadPicLiveData.observe(this) {
            uploadCover = it.second ?: ""
            refreshCover()
        }
        viewModel.createSongMenuData.observe(viewLifecycleOwner) {
            // The listener runs before dismissal, so the caller gets the new list while the dialog
            // is still attached.
            createMenuStateListener?.invoke(it)
            dismissAllowingStateLoss()
        }
    }

    override fun setListener() {
        super.setListener()
        binding?.apply {
            mtSure.setDebouncedClickListener {
                val name = meContent.text.toString().trim()
                // A blank or whitespace-only name falls back to the my_song_list string resource;
                // the trailing empty lambda is passed as createSongMenu's last argument.
                viewModel.createSongMenu(
                    if (name.isNotEmpty()) name else resources.getString(R.string.my_song_list),
                    uploadCover
                ) {}
            }
            imgClear.setDebouncedClickListener {
                // Clearing the text also fires afterTextChanged, which resets the counter to
                // "0/50".
                meContent.setText("")
                imgClear.isVisible = false
            }

            meContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The clear button is visible only while the field has text.
                    imgClear.isVisible = !meContent.text.isNullOrEmpty()
                    // Counts the untrimmed length, so "ab " shows "3/50" here.
                    binding?.mtCount?.text = "${s?.length ?: 0}/50"
                }
            })

            // Both the cover image and the more button open the same photo picker.
            imgContent.setDebouncedClickListener {
                uploadImg()

            }
            imgMore.setDebouncedClickListener {
                uploadImg()
            }
        }
    }

    /**
     * The preview loads the local cropped file rather than the uploaded address, and the default
     * image is used while cropFile is null.
     */
    private fun refreshCover() {
        binding?.apply {
            imgContent.loadImage(cropFile?.path, placeImage = R.drawable.ic_song_defualt)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Applied in onStart so the dialog spans the full width at the bottom, behind a 0.6
            // dim and a transparent window background.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

    }


    private fun uploadImg() {
        context?.let { context ->
            BottomPhotoDialog(1)
                .apply {
                    // A camera result goes to cropping only when it is non-null.
                    takePhotoResult = {
                        it?.apply {
                            openCropDialog(this)
                        }
                    }
                    // Only the first picked URI is used, and only when uriToFile can turn it into
                    // a file; otherwise nothing happens.
                    pickImagesResult = {
                        if (it.isNotEmpty()) {
                            val uri = it[0]
                            // only crop images that can be resolved to a file
                            if (uriToFile(uri, context) != null) {
                                openCropDialog(it[0])
                            }
                        }
                    }
                }.show(childFragmentManager)
        }
    }

    private fun openCropDialog(uri: Uri) {
        CropImageDialog(uri).apply {
            onResultListener = {
                context?.apply {
                    // The millisecond timestamp names the cache file, and the same name is passed
                    // to uploadPic.
                    val fileName = "${System.currentTimeMillis()}.png"
                    val outputDir = cacheDir
                    val outputFile = File(outputDir, fileName)
                    // cropFile is set before the save is checked, so a failed save still leaves it
                    // pointing at this path.
                    cropFile = outputFile
                    Timber.d("裁剪后的结果：${outputFile}")

                    // A null bitmap and a failed save both show the save_crop_fail toast and skip
                    // the upload.
                    if (it != null) {
                        if (saveBitmapToFile(it, outputFile)) {
                            this@CreateSongMenuDialog.viewModel.uploadPic(fileName, outputFile)
                        } else {
                            ToastManager.showCustomToast(this, R.string.save_crop_fail)
                        }
                    } else {
                        ToastManager.showCustomToast(this, R.string.save_crop_fail)
                    }
                }
            }
        }.show(childFragmentManager, "CropImageDialog")

    }

    override fun getViewModelClass(): Class<MeModel> {
        return MeModel::class.java
    }
}
