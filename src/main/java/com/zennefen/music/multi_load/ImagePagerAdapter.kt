/*
 * Shows one full-size image per page from a fixed list of URLs and reports taps to one registered
 * listener. Each bound page loads its URL into ivFull and hands that same URL to the listener on a
 * debounced click; clicks are dropped until setOnItemClickListener is called.
 */
package com.zennefen.music.multi_load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.databinding.ItemDialogPicBinding
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class ImagePagerAdapter(private val imageUrls: List<String>) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    /**
     * Null until setOnItemClickListener runs, so the safe call in onBindViewHolder turns clicks
     * into no-ops before then.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(data: String)
    }

    inner class ImageViewHolder(val binding: ItemDialogPicBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ItemDialogPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.binding.ivFull.loadImage(imageUrls[position])

        holder.binding.ivFull.setDebouncedClickListener {
            listener?.onItemClick(imageUrls[position])
        }
    }

    override fun getItemCount(): Int = imageUrls.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
