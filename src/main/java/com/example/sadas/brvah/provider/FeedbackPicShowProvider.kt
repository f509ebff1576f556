/*
 * Binds a chosen feedback picture cell and shows its upload state. A full bind sizes the container
 * the same way as the add-picture cell, wires the delete icon to the optional callback and loads
 * the image with 10 dp corners. A bind that carries payloads only switches the overlay between
 * uploading, success and failure, and does not reload the image.
 */
package com.example.sadas.brvah.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.brvah.FEEDBACK_PIC_SHOW_TYPE
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.databinding.ItemFeedbackPicShowBinding
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions

class FeedbackPicShowProvider(private val onDeleteListener: ((FeedBackPicShowEntity) -> Unit)? = null) :
        BaseItemBindingViewHolderProvider<ItemFeedbackPicShowBinding, FeedBackPicShowEntity>(FEEDBACK_PIC_SHOW_TYPE) {

    override fun convertPlus(helper: BaseViewHolder, binding: ItemFeedbackPicShowBinding, item: FeedBackPicShowEntity) {
        // Here cslContainer is sized, not itemView as in the select cell.
        val view = binding.cslContainer
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = 10f.dpToPx().toInt()
        layoutParams.height = (context.getScreenWidth() - 90f.dpToPx().toInt()) / 3
        layoutParams.width = (context.getScreenWidth() - 90f.dpToPx().toInt()) / 3
        view.layoutParams = layoutParams
        // The callback receives the entity from this bind, so the caller can find that entry and
        // remove it.
        binding.ivDelete.singleClick {
            onDeleteListener?.invoke(item)
        }
        val urlPath = item.picPath
        val imageOptions = ImageOptions()
        imageOptions.cornersRadius = 10f.dpToPx().toInt()
        binding.ivPic.loadImage(urlPath, imageOptions)
    }

    /**
     * This overload takes the payload list, and only its string markers decide the state. A list
     * with neither marker shows the uploading look, with delete hidden.
     */
    override fun convert(helper: BaseViewHolder, item: FeedBackPicShowEntity, payloads: List<Any>) {
        // Success is checked first, so a list that holds both markers shows success.
        if (payloads.contains("upload success")) {//上传成功
            helper.getView<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            helper.getView<ConstraintLayout>(R.id.clUpload).visibility = View.GONE
        } else if (payloads.contains("upload fail")) {//上传失败
            helper.getView<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            helper.getView<ConstraintLayout>(R.id.clUpload).visibility = View.VISIBLE
            // On failure the overlay stays up to show the fail text, the spinner and the uploading
            // text are hidden, and delete is available again.
            helper.getView<ProgressBar>(R.id.pbProgress).visibility = View.GONE
            helper.getView<View>(R.id.tvUpload).visibility = View.GONE
            helper.getView<View>(R.id.tvUpLoadFail).visibility = View.VISIBLE
        } else {//默认状态 上传中状态
            helper.getView<ImageView>(R.id.ivDelete).visibility = View.GONE
            helper.getView<ConstraintLayout>(R.id.clUpload).visibility = View.VISIBLE
            helper.getView<ProgressBar>(R.id.pbProgress).visibility = View.VISIBLE
            helper.getView<View>(R.id.tvUpload).visibility = View.VISIBLE
            helper.getView<View>(R.id.tvUpLoadFail).visibility = View.GONE
        }
    }
}
