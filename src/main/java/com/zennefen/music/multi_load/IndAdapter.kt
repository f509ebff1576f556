/*
 * Draws a row of indicator dots, one per string in itemList, and highlights the dot whose string
 * equals currentPic. setData and setCurrentPic each replace their state and then redraw every
 * item, so a caller moving between pictures only passes the new current string.
 */
package com.zennefen.music.multi_load

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemIndBinding

class IndAdapter(private var itemList: List<String>) : RecyclerView.Adapter<IndAdapter.IndViewHolder>() {

    private var listener: OnItemClickListener? = null
    private var currentPic = ""

    interface OnItemClickListener {
        fun onItemClick(view: ImageView, data: String)
    }

    inner class IndViewHolder(val binding: ItemIndBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(newList: List<String>) {
        itemList = newList
        notifyDataSetChanged()
    }

    /**
     * Calls notifyDataSetChanged because both the old and the new highlighted positions must
     * rebind, and no positions are tracked.
     */
    fun setCurrentPic(currentPic: String) {
        this.currentPic = currentPic
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndViewHolder {
        val binding = ItemIndBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IndViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IndViewHolder, position: Int) {
        // Compared by string equality, so if the list holds duplicates every matching dot gets
        // circle_white; all others get circle_white_40.
        holder.binding.vInd.background = if(currentPic == itemList[position]) holder.binding.vInd.context.getDrawable(R.drawable.circle_white) else holder.binding.vInd.context.getDrawable(R.drawable.circle_white_40)
    }

    override fun getItemCount(): Int = itemList.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
