/*
 * Shows a plain list of images, one cell per string in itemList, each loaded with loadImage from
 * that string. Tapping a cell passes its string to the OnItemClickListener set through
 * setOnItemClickListener, and setData swaps the whole list and redraws every cell.
 */
package com.zennefen.music.multi_load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.databinding.ItemPicBinding
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class PicAdapter(private var itemList: List<String>) :
    RecyclerView.Adapter<PicAdapter.PicViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called, so taps do nothing until then.
     */
    private var listener: OnItemClickListener? = null

    // 设置新数据
    fun setData(newList: List<String>) {
        itemList = newList
        notifyDataSetChanged()  // 通知数据已更改
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        val binding = ItemPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        holder.binding.ivPic.loadImage(itemList[position])
        holder.binding.ivPic.setDebouncedClickListener {
            listener?.onItemClick(itemList[position])
        }
    }

    /**
     * An empty list gives zero cells; no placeholder cell is added.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    // 定义点击监听接口
    interface OnItemClickListener {
        fun onItemClick(data: String)
    }

    // 设置点击监听器
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    // ViewHolder类
    inner class PicViewHolder(val binding: ItemPicBinding) :
        RecyclerView.ViewHolder(binding.root)
}
