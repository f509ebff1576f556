/*
 * Shows picture uploads as up to three image cells plus an add-picture cell. getItemCount and
 * getItemViewType together decide the cells: with fewer than three pictures, one foot cell follows
 * them, otherwise only pictures are shown. Each picture cell reflects its upload status with an
 * overlay and, while uploading, a spinning icon whose animator is kept on the holder so it can be
 * stopped on rebind. Taps on a picture go to the listener by position, while removal and the
 * add-picture action are posted on Bus.
 */
package com.zennefen.music.multi_load

import android.animation.ObjectAnimator
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.databinding.ItemPicFootBinding
import com.zennefen.music.databinding.ItemPicNormalBinding
import com.lanbetix.common.zennefen.conl.UploadStatus
import com.lanbetix.common.zennefen.domain.PicUploadData
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class MultiTypeAdapter(private var itemList: List<PicUploadData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener? = null

    // 设置新数据
    fun setData(newList: List<PicUploadData>) {
        itemList = newList
        notifyDataSetChanged()  // 通知数据已更改
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_FOOT = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with getItemCount: 2 pictures give 3 cells, with positions 0 and 1 normal and
        // position 2 foot; 3 pictures give 3 normal cells. With more than three, position never
        // reaches itemList.size, so every cell is normal.
        return if (itemList.size == 3) {
            VIEW_TYPE_NORMAL
        } else {
            if (position == itemList.size) {
                VIEW_TYPE_FOOT
            } else {
                VIEW_TYPE_NORMAL
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 通过viewType来加载不同的布局
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding = ItemPicNormalBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
                NormalViewHolder(binding)
            }

            VIEW_TYPE_FOOT -> {
                val binding = ItemPicFootBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
                FootViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NormalViewHolder) {
            val uri = itemList[position].uri
            val status = itemList[position].status
            // Holders are recycled, so any spinner from the previous binding is stopped before the
            // new status is applied; otherwise a finished upload could keep rotating.
            holder.rotationAnimator?.cancel()
            holder.rotationAnimator = null
            holder.binding.ivPic.loadImage(uri)
            // Status is compared with the status values of UploadStatus: uploading shows the
            // overlay with the spinner, failure shows it with the fail icon, and any other value
            // hides the overlay.
            if (status == UploadStatus.UPLOADING.status) {
                holder.binding.flProgress.visibility = View.VISIBLE
                holder.binding.ivUploadFail.visibility = View.GONE
                holder.binding.ivUploading.visibility = View.VISIBLE
                // 启动旋转动画（每秒旋转360度）
                val rotationAnimator = ObjectAnimator.ofFloat(
                    holder.binding.ivUploading, "rotation",
                    0f, 360f
                )
                rotationAnimator.duration = 1000 // 1秒一圈
                rotationAnimator.repeatCount = ObjectAnimator.INFINITE // 无限循环
                rotationAnimator.start()
                holder.rotationAnimator = rotationAnimator
            } else if (status == UploadStatus.FAILED.status) {
                holder.binding.flProgress.visibility = View.VISIBLE
                holder.binding.ivUploadFail.visibility = View.VISIBLE
                holder.binding.ivUploading.visibility = View.GONE
            } else {
                holder.binding.flProgress.visibility = View.GONE
            }
            holder.binding.ivPic.setDebouncedClickListener {
                listener?.onItemClick(position)
            }
            // An empty handler makes the overlay clickable, so taps on it are taken by the overlay
            // itself.
            holder.binding.flProgress.setDebouncedClickListener { }
            holder.binding.ivCloseUpload.setDebouncedClickListener {
                // Removal goes through Bus with this item's uri, not through the listener.
                Bus.post<Uri>("remove_pic", uri)
            }
        } else if (holder is FootViewHolder) {
            holder.binding.ivAddPic.setDebouncedClickListener {
                Bus.post("show_photo_dialog", true)
            }
        }
    }

    override fun getItemCount(): Int =
        if (itemList.size < 3) {
            itemList.size + 1
        } else {
            itemList.size
        }

    // 定义点击监听接口
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    // 设置点击监听器
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class NormalViewHolder(val binding: ItemPicNormalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var rotationAnimator: ObjectAnimator? = null
    }

    inner class FootViewHolder(val binding: ItemPicFootBinding) :
        RecyclerView.ViewHolder(binding.root)
}
