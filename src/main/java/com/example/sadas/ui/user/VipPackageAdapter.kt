/*
 * Binds VIP package rows: the struck-through list price, the current price, the name, a duration
 * label, a discount badge and a per-day corner label. convert runs the base binding first, then
 * shows a spacer view only on the last row.
 */
package com.example.sadas.ui.user

import android.graphics.Paint
import android.view.View
import com.example.sadas.R
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ListItemVipPackageBinding
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.getVipPackageType

internal class VipPackageAdapter(list: ArrayList<VipPackageInfo>) : BaseBindingAdapter<ListItemVipPackageBinding, VipPackageInfo>(list) {

    override fun convert(holder: VBViewHolder<ListItemVipPackageBinding>, item: VipPackageInfo) {
        super.convert(holder, item)
        // With three packages, only position 2 shows vLeft.
        holder.binding?.vLeft?.visibility =
                if (holder.layoutPosition == data.size - 1) View.VISIBLE else View.GONE
    }

    override fun convertPlus(binding: ListItemVipPackageBinding, item: VipPackageInfo) {
        binding.tvLinePrice.text = item.underline_amount
        // OR-ing keeps the existing flags, so binding a recycled row again changes nothing.
        binding.tvLinePrice.paintFlags =
                binding.tvLinePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvPrice.text = item.money
        binding.tvVipPackageName.text = item.name
        // A type of -1 hides the label, though its text is still set below.
        binding.tvTime.visibility = if (item.type != -1) View.VISIBLE else View.GONE
        binding.tvTime.text = getVipPackageType(item.type, item.buyVipDayCount)
        if (item.discountInTime) {
            binding.ivDiscountInTime.visibility = View.VISIBLE
        } else {
            binding.ivDiscountInTime.visibility = View.GONE
        }
        // The label needs discountInTime false, a non-empty per-day amount and isEveryday, so it
        // never shows together with the discount badge.
        if (!item.discountInTime && item.perDayMoney.isNotEmpty() && item.isEveryday) {
            binding.tvCornerMask.visibility = View.VISIBLE
        } else {
            binding.tvCornerMask.visibility = View.GONE
        }
        // The text is built only when the label is visible; a perDayMoney of 3 appends " ¥3" to
        // the resource string.
        if (binding.tvCornerMask.visibility == View.VISIBLE) {
            binding.tvCornerMask.text =
                    getStringCompat(binding.tvCornerMask.context, R.string.how_much_money_per_day_text) + " ¥" + item.perDayMoney
        }
    }
}
