/*
 * Binds VIP package rows and styles each row from the item's isSelected flag. Taps on the
 * container go to onVipPackageClickListener. The adapter only reads the selection state, so
 * callers must update the flags and refresh the list to move the highlight.
 */
package com.example.sadas.brvah.adapter

import android.graphics.Paint
import androidx.core.view.isVisible
import com.example.sadas.R
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.ItemVipPackageBinding
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick

class VipPackageAdapter : BaseBindingAdapter<ItemVipPackageBinding, VipPackageInfo>() {

    var onVipPackageClickListener: ((VipPackageInfo) -> Unit)? = null

    override fun convertPlus(binding: ItemVipPackageBinding, item: VipPackageInfo) {
        binding.apply {
            clRoot.isSelected = item.isSelected
            // All four texts get the same colour, so the two colour resources and the root's
            // selected state are all that tell selected and unselected rows apart.
            listOf(tvVipPackageDesc, tvMoneyUnit, tvVipMoney, tvVipDayCount).forEach {
                it.setTextColor(
                    context.getColorCompat(if (item.isSelected) R.color.text_color_fifty_one else R.color.text_color_twenty_two)
                )
            }
            tvLinePrice.text = item.underline_amount
            // The flags are OR-ed onto the existing ones, so binding a recycled view again keeps
            // the strike-through and leaves other paint flags alone.
            tvLinePrice.paintFlags = tvLinePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The discount badge and the per-day tip never show together: the badge needs
            // perDayMoney to be empty, and the tip needs it to be non-empty.
            ivDiscountInTime.isVisible = item.discountInTime && item.perDayMoney.isEmpty()
            tvVipTip.isVisible = item.perDayMoney.isNotEmpty()
            tvVipTip.text =
                tvVipTip.context.getStringCompat(R.string.how_much_money_per_day_text) + " ¥ ${item.perDayMoney}"
            tvVipPackageDesc.text = item.description
            tvVipMoney.text = item.money
            // how_much_day_text is used as a format pattern, so it needs a placeholder that
            // matches the type of buyVipDayCount.
            tvVipDayCount.text = String.format(
                context.getStringCompat(R.string.how_much_day_text),
                item.buyVipDayCount
            )

            // The click handler is set again on every bind and captures this item, so a recycled
            // view reports the row it now shows.
            cslContainer.singleClick {
                onVipPackageClickListener?.invoke(item)
            }

        }
    }

}
