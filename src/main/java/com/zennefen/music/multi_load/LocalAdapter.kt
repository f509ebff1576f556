/*
 * Shows a list of local music files, each row with title, artist, cover and a check icon that
 * reflects whether the file is in chooseList. Selection lives in the adapter: toggleChooseData
 * adds or removes one file and redraws, and assigning chooseList replaces it wholesale and also
 * redraws. Tapping a row does not change selection; the file is handed to the registered
 * OnItemClickListener, which can then call toggleChooseData.
 */
package com.zennefen.music.multi_load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemLocalBinding
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class LocalAdapter(
    val activity: FragmentActivity,
    private var itemList: List<LocalMusicFile>,
) : RecyclerView.Adapter<LocalAdapter.LocalViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Membership is tested with contains, so matching relies on LocalMusicFile equality. The
     * setter redraws every row, but changing the list in place does not, which is why
     * toggleChooseData notifies on its own.
     */
    var chooseList: MutableList<LocalMusicFile> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // 设置新数据
    fun setData(newList: List<LocalMusicFile>) {
        itemList = newList
        notifyDataSetChanged()  // 通知数据已更改
    }

    fun getDataList(): List<LocalMusicFile> = itemList

    /**
     * Flips one file's selection: with chooseList [a], toggling a leaves [] and toggling b leaves
     * [a, b].
     */
    fun toggleChooseData(newData: LocalMusicFile) {
        if (chooseList.contains(newData)) {
            chooseList.remove(newData)
        } else {
            chooseList.add(newData)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalViewHolder {
        val binding = ItemLocalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocalViewHolder, position: Int) {
        holder.binding.tvName.text = itemList[position].title
        holder.binding.tvAuthor.text = itemList[position].artist
        holder.binding.ivCover.loadImage(itemList[position].coverPath)

        // Both branches set the icon because holders are recycled; without one of them a previous
        // row's check state could show.
        if(chooseList.contains(itemList[position])){
            holder.binding.ivChoose.setImageDrawable(activity.getDrawable(R.drawable.ic_choose_sec))
        }else{
            holder.binding.ivChoose.setImageDrawable(activity.getDrawable(R.drawable.ic_choose_nor))
        }

        holder.binding.root.setDebouncedClickListener {
            listener?.onItemClick(itemList[position])
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // 定义点击监听接口
    interface OnItemClickListener {
        fun onItemClick(data: LocalMusicFile)
    }

    // 设置点击监听器
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    // ViewHolder类
    inner class LocalViewHolder(val binding: ItemLocalBinding) :
        RecyclerView.ViewHolder(binding.root)
}
