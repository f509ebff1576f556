/*
 * Shows a bottom-anchored sheet of three number pickers for year, month and day, starting from a
 * hyphen-separated birth string or today's date. Changing the year or month rebuilds the day
 * picker so its range matches that month's length. Confirming shows a loading overlay and hands
 * the chosen date string and the dialog itself to the callback. The overlay is hidden again only
 * in dismiss(). A tap outside the content area closes the sheet.
 */
package com.zennefen.music.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewDateDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import java.util.Calendar

/**
 * birth is either empty, meaning today, or three integers joined by hyphens, the same form the
 * confirm button produces.
 */
class BottomDateDialog(
    val birth: String,
    val function: (String, BottomDateDialog)->Unit
) : BaseDialog<ViewDateDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this("", { _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDateDialogLayoutBinding {
        return ViewDateDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun isCancel(): Boolean {
        return true
    }

    /**
     * The window settings are applied on every start, once the dialog window exists: full width,
     * height of its content, and a transparent background so only the layout's own drawing shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM) // 确保弹窗在屏幕底部
            setDimAmount(0.6f)
            setWindowAnimations(R.style.BottomDialogAnimation) // 底部弹出动画
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setupData() {
        super.setupData()
    }

    override fun setupViews() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so one is added to give 1 for January.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        var year = currentYear
        var month = currentMonth
        var day = currentDay
        if (birth.isNotEmpty()){
            // "1990-5-3" gives year 1990, month 5, day 3. Fewer than three parts, or a part that
            // is not an integer, throws here.
            birth.split("-").map { it.toInt() }.apply {
                year = this[0]
                month = this[1]
                day = this[2]
            }
        }

        // 初始化年份
        binding.pickerYear.apply {
            minValue = 1960
             // The labels run one past maxValue. For example, an upper year of 2024 gives labels
             // 1960..2025, which is 66 entries for 65 selectable values.
             displayedValues = (minValue..maxOf(currentYear, year)+1).map { it.toString() }.toTypedArray()
            // The upper limit is the current year, or the starting year when that is later.
            maxValue = maxOf(currentYear, year)

            // post runs the assignment later on the main thread's queue, after this setup has
            // returned.
            post {
                value = year
            }
        }

// 初始化月份
        binding.pickerMonth.apply {
            minValue = 1
             // Like the year, the labels run one past maxValue: 13 labels for the values 1 to 12.
             displayedValues = (minValue..13).map { it.toString() }.toTypedArray()
            maxValue = 12
            post {
                value = month
            }
        }

// 初始化日
        binding.pickerDay.apply {
            minValue = 1
            // The first range comes from the starting year and month. For example, 2024 and 2 give
            // 29.
            val daysInMonth = getDaysInMonth(year, month)
             displayedValues = (minValue..daysInMonth+1).map { it.toString() }.toTypedArray()
            maxValue = daysInMonth
            post {
                value = day
            }
        }

// 设置监听器
        binding.pickerYear.setOnValueChangedListener { _, _, _ -> refreshDay() }
        binding.pickerMonth.setOnValueChangedListener { _, _, _ -> refreshDay() }
        binding.pickerDay.setOnValueChangedListener { _, _, _ -> }
        binding.flParent.setDebouncedClickListener { dismiss() }
        // An empty listener makes the content consume taps, so they are not taken as taps on
        // flParent.
        binding.consContent.setDebouncedClickListener { }
    }

    /**
     * Rebuilds the day labels for the currently selected year and month. It keeps the previous day
     * when it still fits and otherwise falls back to 1. For example, day 31 with February 2023
     * selected has only 28 days, so the day becomes 1.
     */
    private fun refreshDay() {
        val pickerYear = binding.pickerYear.value
        val pickerMonth = binding.pickerMonth.value

        val daysInMonth = getDaysInMonth(pickerYear, pickerMonth)

        val oldValue = binding.pickerDay.value
        binding.pickerDay.refreshByNewDisplayedValues(
            (1..daysInMonth+1).map { it.toString() }.toTypedArray()
        )

        if (oldValue > daysInMonth) {
            binding.pickerDay.post {
                binding.pickerDay.value = 1
            }
        } else {
            binding.pickerDay.post {
                binding.pickerDay.value = oldValue
            }
        }
    }

    /**
     * 获取某年某月的天数
     */
    private fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // Month is turned back to Calendar's 0-based index, and day 1 is valid in every month, so
        // the date set is never out of range.
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun listener() {
        super.listener()
        binding.tvSure.setDebouncedClickListener {
            binding.loading.zennefenLoadingParent.visibility = View.VISIBLE
            // The date is not zero-padded, e.g. "2024-3-5". The loading overlay stays visible
            // until dismiss() is called.
            function.invoke("${binding.pickerYear.value}-${binding.pickerMonth.value}-${binding.pickerDay.value}",this)
        }
    }

    override fun dismiss() {
        // Hiding the overlay here resets it for the next showing after a confirm.
        binding.loading.zennefenLoadingParent.visibility = View.GONE
        super.dismiss()
    }

    fun show(manager: FragmentManager) {
        // Uses a fixed fragment tag, so the manager can find this dialog by that name.
        super.show(manager,"BottomDateDialog")
    }
}
