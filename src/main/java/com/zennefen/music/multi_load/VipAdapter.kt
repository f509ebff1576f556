/*
 * Shows a list of VipItemData plans in a RecyclerView, choosing for each row between a plain
 * layout and one with a description, depending on whether the description in the active language
 * is filled. setData replaces the list, and currentPic holds the selected index; both changes
 * trigger a full rebind through notifyDataSetChanged. Binding fills the days, localized name, tag,
 * prices and margins of a row. A click reports the item to the registered OnItemClickListener and
 * then moves the selection to that row.
 */
package com.zennefen.music.multi_load

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.AgentWebUtils
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemVipBinding
import com.zennefen.music.databinding.ItemVipDescBinding
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class VipAdapter(private var itemList: List<VipItemData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; clicks still move the selection but
     * notify no one while it is null.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected before any
     * click. It is not checked against the list size, so an index past the end highlights nothing.
     */
    private var currentPic: Int = 0

    /**
     * No diffing is done, so every visible row rebinds. currentPic is kept, so after new data the
     * selection stays on the same index.
     */
    fun setData(newList: List<VipItemData>) {
        itemList = newList
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row, which is how the old row loses its highlight and the new one gains it.
     */
    fun setCurrentItem(currentPic: Int) {
        this.currentPic = currentPic
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_DESC = 2
    }

    inner class VipHolder(val binding: ItemVipBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VipDescHolder(val binding: ItemVipDescBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun interface OnItemClickListener {
        fun onItemClick(data: VipItemData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * viewType comes from getItemViewType, which only returns the two constants; any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding =
                    ItemVipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VipHolder(binding)
            }

            VIEW_TYPE_DESC -> {
                val binding =
                    ItemVipDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VipDescHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VipHolder) {
            // Re-append the day views so their order follows the current language
            if (MultiLanguageUtil.isChineseLanguage) {
                // In Chinese both views are moved to the end in days-then-unit order. Otherwise
                // only tvDays is moved, which leaves tvUnitDays ahead of it. This runs on every
                // bind because a recycled holder keeps whatever order an earlier bind left.
                holder.binding.llDays.removeView(holder.binding.tvDays)
                holder.binding.llDays.removeView(holder.binding.tvUnitDays)
                holder.binding.llDays.addView(holder.binding.tvDays)
                holder.binding.llDays.addView(holder.binding.tvUnitDays)
            } else {
                holder.binding.llDays.removeView(holder.binding.tvDays)
                holder.binding.llDays.addView(holder.binding.tvDays)
            }

            // The cast requires consItem to carry RecyclerView.LayoutParams, meaning it must be
            // the row's root view; any other params type throws ClassCastException.
            val consItemLayoutParams = holder.binding.consItem.layoutParams
            (consItemLayoutParams as RecyclerView.LayoutParams).let {
                it.topMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 15F)
                it.leftMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 15F)
                it.rightMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 15F)
                // Only the last row gets a bottom margin. For example, with 5 items, position 4
                // gets 15 dp and positions 0 to 3 get 0, so the rows share single 15 dp gaps from
                // their top margins.
                it.bottomMargin = if (position == itemList.size - 1) {
                    AgentWebUtils.dp2px(
                        BaseApplicationManager.mBaseApp,
                        15F
                    )
                } else {
                    AgentWebUtils.dp2px(
                        BaseApplicationManager.mBaseApp,
                        0F
                    )
                }
                // Assigning the params back makes the view request a new layout with the changed
                // margins.
                holder.binding.consItem.layoutParams = it
            }

            // isSelected drives the selected state of consContent's drawables; it is recomputed on
            // every bind so recycled rows do not keep a stale highlight.
            holder.binding.consContent.isSelected = currentPic == position
            holder.binding.tvDays.text = itemList[position].days
            // The "uy" language reads name_ug; every other language reads name.
            holder.binding.tvName.text = if (MultiLanguageUtil.apiLanguage == "uy") {
                itemList[position].name_ug
            } else {
                itemList[position].name
            }
            // Only the mark strings "2" and "3" show a tag, each with its own text and
            // backgrounds.
            if (itemList[position].mark == "2") {
                holder.binding.tvTag.visibility = View.VISIBLE
                holder.binding.ivTag.visibility = View.VISIBLE
                holder.binding.tvTag.text =
                    MultiLanguageUtil.configurationContext(BaseApplicationManager.mBaseApp).getString(R.string.special_price)
                holder.binding.tvTag.setBackgroundResource(R.drawable.grd_th)
                holder.binding.ivTag.setBackgroundResource(R.drawable.icon_th)
            } else if (itemList[position].mark == "3") {
                holder.binding.tvTag.visibility = View.VISIBLE
                holder.binding.ivTag.visibility = View.VISIBLE
                // A null day_price is formatted as an empty string instead of the text "null".
                holder.binding.tvTag.text =
                    MultiLanguageUtil.configurationContext(BaseApplicationManager.mBaseApp)
                        .getString(R.string.every_day_need, itemList[position].day_price ?: "")
                holder.binding.tvTag.setBackgroundResource(R.drawable.grd_dz)
                holder.binding.ivTag.setBackgroundResource(R.drawable.icon_dz)
            } else {
                // Hiding the tag explicitly matters because a recycled holder may still show the
                // tag from an earlier row.
                holder.binding.tvTag.visibility = View.GONE
                holder.binding.ivTag.visibility = View.GONE
            }
            holder.binding.tvRealPrice.text = itemList[position].amount
            holder.binding.tvOriginPrice.text = "¥ ${itemList[position].market_price}"
            // OR adds the strike-through and keeps the other paint flags; repeating it on rebind
            // changes nothing.
            holder.binding.tvOriginPrice.paintFlags =
                holder.binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The click handler uses the position captured at bind time. The listener receives the
            // item first, then setCurrentItem rebinds all rows.
            holder.binding.root.setDebouncedClickListener {
                listener?.onItemClick(itemList[position])
                setCurrentItem(position)
            }
        } else if (holder is VipDescHolder) {
            // Re-append the day views so their order follows the current language
            if (MultiLanguageUtil.isChineseLanguage) {
                // Same reordering as the plain row: in Chinese, days and then unit go to the end;
                // otherwise only tvDays moves to the end.
                holder.binding.llDays.removeView(holder.binding.tvDays)
                holder.binding.llDays.removeView(holder.binding.tvUnitDays)
                holder.binding.llDays.addView(holder.binding.tvDays)
                holder.binding.llDays.addView(holder.binding.tvUnitDays)
            } else {
                holder.binding.llDays.removeView(holder.binding.tvDays)
                holder.binding.llDays.addView(holder.binding.tvDays)
            }
            // Same margin rule as the plain row: 15 dp on top, left and right, and a bottom margin
            // only on the last position.
            val consItemLayoutParams = holder.binding.consItem.layoutParams
            (consItemLayoutParams as RecyclerView.LayoutParams).let {
                it.topMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 15F)
                it.leftMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 15F)
                it.rightMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 15F)
                it.bottomMargin = if (position == itemList.size - 1) {
                    AgentWebUtils.dp2px(
                        BaseApplicationManager.mBaseApp,
                        15F
                    )
                } else {
                    AgentWebUtils.dp2px(
                        BaseApplicationManager.mBaseApp,
                        0F
                    )
                }
                holder.binding.consItem.layoutParams = it
            }
            // Selection, days, name and tag are bound exactly as in the plain row.
            holder.binding.consContent.isSelected = currentPic == position
            holder.binding.tvDays.text = itemList[position].days
            holder.binding.tvName.text = if (MultiLanguageUtil.apiLanguage == "uy") {
                itemList[position].name_ug
            } else {
                itemList[position].name
            }
            if (itemList[position].mark == "2") {
                holder.binding.tvTag.visibility = View.VISIBLE
                holder.binding.ivTag.visibility = View.VISIBLE
                holder.binding.tvTag.text =
                    MultiLanguageUtil.configurationContext(BaseApplicationManager.mBaseApp).getString(R.string.special_price)
                holder.binding.tvTag.setBackgroundResource(R.drawable.grd_th)
                holder.binding.ivTag.setBackgroundResource(R.drawable.icon_th)
            } else if (itemList[position].mark == "3") {
                holder.binding.tvTag.visibility = View.VISIBLE
                holder.binding.ivTag.visibility = View.VISIBLE
                holder.binding.tvTag.text =
                    MultiLanguageUtil.configurationContext(BaseApplicationManager.mBaseApp)
                        .getString(R.string.every_day_need, itemList[position].day_price ?: "")
                holder.binding.tvTag.setBackgroundResource(R.drawable.grd_dz)
                holder.binding.ivTag.setBackgroundResource(R.drawable.icon_dz)
            } else {
                holder.binding.tvTag.visibility = View.GONE
                holder.binding.ivTag.visibility = View.GONE
            }
            // The description is chosen by the same language test as in getItemViewType, so this
            // holder is only used when the chosen text is non-empty.
            holder.binding.tvDesc.text = if (MultiLanguageUtil.apiLanguage == "uy") {
                itemList[position].description_ug
            } else {
                itemList[position].description
            }
            // The price and strike-through are set as in the plain row.
            holder.binding.tvRealPrice.text = itemList[position].amount
            holder.binding.tvOriginPrice.text = "¥ ${itemList[position].market_price}"
            holder.binding.tvOriginPrice.paintFlags =
                holder.binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // As in the plain row, the item goes to the listener first, then the selection moves
            // to this position.
            holder.binding.root.setDebouncedClickListener {
                listener?.onItemClick(itemList[position])
                setCurrentItem(position)
            }
        }
    }

    /**
     * The row type follows the description in the active language only. For example, with
     * apiLanguage "uy" and description_ug empty, the row is VIEW_TYPE_NORMAL even when description
     * has text.
     */
    override fun getItemViewType(position: Int): Int {
        return if (MultiLanguageUtil.apiLanguage == "uy") {
            if (itemList[position].description_ug.isNullOrEmpty()) VIEW_TYPE_NORMAL else VIEW_TYPE_DESC
        } else {
            if (itemList[position].description.isNullOrEmpty()) VIEW_TYPE_NORMAL else VIEW_TYPE_DESC
        }
    }

    /**
     * An empty list gives 0, so no holder is created or bound.
     */
    override fun getItemCount(): Int = itemList.size
}
