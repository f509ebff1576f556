/*
 * Shows VIP plans as selectable cards in a RecyclerView, capped at five rows. With more than four
 * plans, only the first four become cards and the fifth row is a footer that opens VipPayActivity.
 * Otherwise every plan is a card. The selection is the adapter position in currentPic. Tapping a
 * card first passes its data to the listener, then moves the selection, and every row is rebound.
 * setData and setCurrentItem also refresh all rows.
 */
package com.zennefen.music.multi_load

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.AgentWebUtils
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemVipFooterBinding
import com.zennefen.music.databinding.ItemVipItemBinding
import com.zennefen.music.ui.vip.VipPayActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class VipItemAdapter(private var itemList: List<VipItemData>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selected adapter position, starting at 0 so the first card is selected. It is an index, not
     * a plan, so it stays the same across setData.
     */
    private var currentPic = 0
    /**
     * Nullable, so taps with no listener set still move the selection.
     */
    private var listener: OnItemClickListener? = null

    /**
     * Any view type other than these two makes onCreateViewHolder throw IllegalArgumentException.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_FOOT = 2
    }

    // 更新数据源的方法
    fun setData(newList: List<VipItemData>) {
        // currentPic is not reset here; if the new list is shorter, no card may match it.
        itemList = newList
        notifyDataSetChanged()
    }

    fun setCurrentItem(currentPic: Int) {
        this.currentPic = currentPic
        // A full refresh is needed so the previously selected card is rebound and loses its
        // selected state.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding = ItemVipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VipHolder(binding)
            }

            VIEW_TYPE_FOOT -> FootViewHolder(
                ItemVipFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 根据holder的具体类型来执行不同的绑定逻辑
        if (holder is VipHolder) {
            // Holders are reused, so each view is removed before being re-added; adding a view
            // that already has a parent would throw. In Chinese, tvDays then tvUnitDays end up as
            // the last children of llDays.
            if (MultiLanguageUtil.isChineseLanguage) {
                holder.binding.llDays.removeView(holder.binding.tvDays)
                holder.binding.llDays.removeView(holder.binding.tvUnitDays)
                holder.binding.llDays.addView(holder.binding.tvDays)
                holder.binding.llDays.addView(holder.binding.tvUnitDays)
            } else {
                // Only tvDays is moved to the end; tvUnitDays stays wherever the layout or an
                // earlier bind left it.
                holder.binding.llDays.removeView(holder.binding.tvDays)
                holder.binding.llDays.addView(holder.binding.tvDays)
            }
            // The cast expects RecyclerView.LayoutParams; params of any other type throw
            // ClassCastException.
            val layoutParams = holder.binding.consItem.layoutParams as RecyclerView.LayoutParams
            layoutParams.leftMargin = AgentWebUtils.dp2px(
                BaseApplicationManager.mBaseApp,
                8f
            )
            // Margins are set on every bind because a reused holder may carry another position's
            // values. Position 0 gets a 16dp right margin, other cards 8dp, and the left margin is
            // always 8dp.
            layoutParams.rightMargin = AgentWebUtils.dp2px(
                BaseApplicationManager.mBaseApp,
                if (position == 0) {
                    16f
                } else {
                    8f
                }
            )
            holder.binding.consItem.layoutParams = layoutParams
            holder.binding.consContent.isSelected = currentPic == position
            holder.binding.tvDays.text = itemList[position].days
            // Mark "2" shows the special-price tag, "3" shows the per-day price tag, and any other
            // value hides both. Every branch sets visibility, so a recycled card never keeps an
            // old tag.
            if (itemList[position].mark == "2") {
                holder.binding.tvTag.visibility = View.VISIBLE
                holder.binding.ivTag.visibility = View.VISIBLE
                holder.binding.tvTag.text =
                    MultiLanguageUtil.configurationContext(BaseApplicationManager.mBaseApp)
                        .getString(R.string.special_price)
                holder.binding.tvTag.setBackgroundResource(R.drawable.grd_th)
                holder.binding.ivTag.setBackgroundResource(R.drawable.icon_th)
            } else if (itemList[position].mark == "3") {
                holder.binding.tvTag.visibility = View.VISIBLE
                holder.binding.ivTag.visibility = View.VISIBLE
                // A null day_price fills the format argument with an empty string.
                holder.binding.tvTag.text =
                    MultiLanguageUtil.configurationContext(BaseApplicationManager.mBaseApp)
                        .getString(R.string.every_day_need, itemList[position].day_price ?: "")
                holder.binding.tvTag.setBackgroundResource(R.drawable.grd_dz)
                holder.binding.ivTag.setBackgroundResource(R.drawable.icon_dz)
            } else {
                holder.binding.tvTag.visibility = View.GONE
                holder.binding.ivTag.visibility = View.GONE
            }
            holder.binding.tvRealPrice.text = itemList[position].amount
            holder.binding.tvOriginPrice.text = "¥ ${itemList[position].market_price}"
            // ORing the strike-through flag leaves it unchanged when it is already set on a reused
            // view.
            holder.binding.tvOriginPrice.paintFlags =
                holder.binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The click uses the position captured at bind time. Every change calls
            // notifyDataSetChanged, which rebinds the rows and keeps that position current.
            holder.binding.root.setDebouncedClickListener(onClick = {
                listener?.onItemClick(itemList[position])
                setCurrentItem(position)
            })
        }else if (holder is FootViewHolder) {
            // The footer only opens VipPayActivity, using the Context passed to the constructor.
            holder.binding.root.setDebouncedClickListener (onClick = {
                context.startActivity(Intent(context, VipPayActivity::class.java))
            })
        }
    }

    // 决定item布局的类型
    override fun getItemViewType(position: Int): Int {
        // Only the last row is a footer, and only when the list is capped: 6 plans give itemCount
        // 5, so position 4 is the footer and plans 4 and 5 are not shown; 4 plans give four cards.
        return if (itemList.size > 4 && itemCount - 1 == position) VIEW_TYPE_FOOT else VIEW_TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        // A list of exactly five also returns 5, but its fifth plan is replaced by the footer.
        return if (itemList.size > 4) 5 else itemList.size
    }

    inner class VipHolder(val binding: ItemVipItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FootViewHolder(val binding: ItemVipFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the VipItemData of the tapped card before the selection moves.
     */
    interface OnItemClickListener {
        fun onItemClick(data: VipItemData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Replaces any earlier listener; only one is kept.
        this.listener = listener
    }
}
