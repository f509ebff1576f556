/*
 * Shows the image at fileUri in a CropImageView that fills the screen, lets the user move it, and
 * hands back the cropped part. ivRevert's selected state is set by a drag and cleared by a revert,
 * which reloads the image from fileUri. The crop button passes the bitmap to onResultListener and
 * then closes the dialog; the cancel button closes it with no result. onResultListener must be set
 * before the crop button is pressed, or the result is dropped.
 */
package com.zennefen.music.view.dialog

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennefen.music.databinding.DialogCropImageLayoutBinding
import com.zennefen.music.ui.main.me.MeModel
import com.zennefen.music.view.CropImageView
import com.lanbetix.common.zennefen.base.fragment.BaseDialogFragment
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class CropImageDialog(var fileUri: Uri?) : BaseDialogFragment<DialogCropImageLayoutBinding, MeModel>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(null)

    /**
     * Called only from the crop button, and only with a non-null bitmap, just before the dialog
     * closes.
     */
    var onResultListener: ((Bitmap) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setupViews() {
        super.setupViews()
        binding?.apply {
            cropImage.setImageURI(fileUri)
            cropImage.setOnDragListener(object : CropImageView.OnDragListener {
                override fun onDrag() {
                    // The selected state doubles as the flag that the image has been moved, and
                    // the revert click reads it.
                    ivRevert.isSelected = true
                }

            })
            ivRevert.setDebouncedClickListener {
                // Acts only after a drag: it clears the flag and reloads the image from fileUri,
                // so a second click does nothing until the next drag.
                if (ivRevert.isSelected) {
                    ivRevert.isSelected = false
                    cropImage.setImageURI(fileUri)
                }
            }
        }

    }


    override fun setListener() {
        super.setListener()
        binding?.apply {
            ivCrop.setDebouncedClickListener {
                // Crops to the view's focus width and height. If this returns null, no result is
                // sent and the dialog stays open.
                val cropBitmap = cropImage.getCropBitmap(cropImage.focusWidth, cropImage.focusHeight, true)
                cropBitmap?.let {
                    onResultListener?.invoke(cropBitmap)
                    dismissAllowingStateLoss()
                }
            }
            ivCancelCrop.setDebouncedClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setupData() {
        super.setupData()

    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCropImageLayoutBinding {
        return DialogCropImageLayoutBinding.inflate(inflater)
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen from the bottom on a transparent window background, so only the
        // layout's own drawing shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun getViewModelClass(): Class<MeModel> {
        return MeModel::class.java
    }
}
