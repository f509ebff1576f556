/*
 * Shows a centered confirmation popup that asks whether to spend a number of gold for a number of
 * VIP days, with the gold amount colored inside the message. newInstance puts both numbers into
 * the fragment arguments. initView reads them back to fill the title and a spanned message, and
 * initListener wires the buttons. Close and cancel only dismiss the popup, while confirm dismisses
 * it and then runs the callback registered through setOnConfirmExchangeEvent.
 */
package com.example.sadas.ui.task.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogExchangeVipConfirmBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick

class GoldExchangeConfirmDialog :
    BaseVmDialogFragment<BaseViewModel, DialogExchangeVipConfirmBinding>() {

    /**
     * Kept only on this instance, not in the arguments Bundle. While it is null, confirm just
     * dismisses.
     */
    private var onConfirmExchangeEvent: (() -> Unit)? = null

    fun setOnConfirmExchangeEvent(listener: () -> Unit) { onConfirmExchangeEvent = listener }

    companion object {

        /**
         * Both numbers travel in the arguments Bundle so initView can read them back by the same
         * keys.
         */
        fun newInstance(vipDays: Int, goldNum: Int): GoldExchangeConfirmDialog {
            val dialog = GoldExchangeConfirmDialog()
            val bundle = Bundle().apply {
                putInt(NEED_GOLD_NUM, goldNum)
                putInt(VIP_DAYS, vipDays)
            }
            dialog.arguments = bundle
            return dialog
        }

        private const val NEED_GOLD_NUM = "need_gold_num"
        private const val VIP_DAYS = "vip_days"
        private const val GIFT_NAME = "gift_name"
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogExchangeVipConfirmBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.dialog_exchange_vip_confirm

    override fun viewModelClass() = BaseViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The animation style and centered gravity are set on the window attributes, and those
        // attributes are assigned back to the window so the changes take effect before the content
        // view is created.
        dialog?.window?.let { window ->
            window.attributes?.apply {
                //设置dialog，缩放动画 退出放大动画
                windowAnimations = R.style.ScaleInOutAlphaAnimation
                gravity = Gravity.CENTER
                window.attributes = this
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        // getInt already returns 0 for a missing key, so the elvis fallback only matters when no
        // arguments were set at all.
        val needGoldNum = arguments?.getInt(NEED_GOLD_NUM) ?: 0
        val vipDays = arguments?.getInt(VIP_DAYS) ?: 0
        val needGoldStr = String.format(getStringCompat(context, R.string.some_gold), needGoldNum)
        binding.tvTitle.text = String.format(
            getStringCompat(context, R.string.confirm_exchange_title), vipDays
        )
        val contentStr = String.format(
            getStringCompat(context, R.string.this_gift_will_need_num), needGoldStr
        )
        val spannableStr = SpannableString(contentStr)
        val rgColorSpan =
            ForegroundColorSpan(
                Color.parseColor("#FF865B")
            )
        // The formatted gold text is searched for inside the full message so the color covers
        // exactly that part, e.g. if it is 10 characters long and starts at index 5, the span runs
        // from 5 to 15.
        val startIndex = contentStr.indexOf(needGoldStr)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the color and text
        // inserted at its end does not.
        spannableStr.setSpan(
            rgColorSpan, startIndex, startIndex + needGoldStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.text = spannableStr
    }

    override fun initListener() {
        with(binding) {
            ivClose.singleClick {
                dismiss()
            }
            tvCancel.singleClick {
                dismiss()
            }
            tvConfirm.singleClick {
                // The popup is dismissed before the callback runs, so anything the callback shows
                // opens after this popup has started closing.
                dismiss()
                onConfirmExchangeEvent?.invoke()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the window animation once stopped means the scale animation is not used again
        // if the window reappears, because onCreateView does not run again to restore it.
        dialog?.window?.setWindowAnimations(0)
    }
}
