/*
 * Shows a list of strings as clickable rows and keeps the texts the user has picked in
 * problemList. Each click toggles that row's text in or out of problemList, flips the row's
 * selected state to match, and then tells the optional listener. setData swaps the rows but keeps
 * problemList, so a pick stays for any row with the same text.
 */
package com.zennefen.music.multi_load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.databinding.ItemProblemBinding
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class ProblemAdapter(
    val activity: FragmentActivity,
    private var itemList: List<String>,
) : RecyclerView.Adapter<ProblemAdapter.ProblemHolder>() {
    /**
     * Picks are stored by text, not by position, so rows with the same string are selected and
     * cleared together.
     */
    val problemList = mutableListOf<String>()
    private var listener: OnItemClickListener? = null
    /**
     * problemList is not cleared here, and every row is redrawn.
     */
    fun setData(newList: List<String>) {
        this.itemList = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemHolder {
        val binding = ItemProblemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProblemHolder(binding)
    }

    override fun onBindViewHolder(holder: ProblemHolder, position: Int) {
        // Selected state is restored here from problemList, so a recycled view matches its row.
        holder.binding.tvProblem.text = itemList[position]
        holder.binding.tvProblem.isSelected = problemList.contains(itemList[position])
        holder.binding.tvProblem.setDebouncedClickListener {
            // Toggle the item in the selected problems and reflect it on the view
            holder.binding.tvProblem.isSelected = if (problemList.contains(itemList[position])) {
                problemList.remove(itemList[position])
                false
            } else {
                problemList.add(itemList[position])
                true
            }
            // The listener runs after the toggle, so it sees problemList as it now stands.
            listener?.onItemClick(itemList[position])
        }
    }

    override fun getItemCount(): Int = itemList.size

    inner class ProblemHolder(val binding: ItemProblemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(data: String)
    }
}
