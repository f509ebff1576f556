/*
 * Shows a centered success popup whose message is built from the VIP day count passed to
 * newInstance. Both the close icon and the other button only dismiss it, and the window animation
 * is cleared when the fragment stops.
 */
package com.example.sadas.ui.task.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogExchangeVipSuccessBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick

class GoldExchangeSuccessDialog :
    BaseVmDialogFragment<BaseViewModel, DialogExchangeVipSuccessBinding>() {

    companion object {

        /**
         * The day count is stored in the arguments Bundle under VIP_DAYS and read back in
         * initView.
         */
        fun newInstance(days: Int): GoldExchangeSuccessDialog {
            val dialog = GoldExchangeSuccessDialog()
            val bundle = Bundle().apply {
                putInt(VIP_DAYS, days)
            }
            dialog.arguments = bundle
            return dialog
        }

        private const val VIP_DAYS = "vip_days"
        private const val GIFT_NAME = "gift_name"
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogExchangeVipSuccessBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.dialog_exchange_vip_success

    override fun viewModelClass() = BaseViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The animation style and centered gravity are written into the window attributes and then
        // assigned back so the window applies them.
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
        // A missing key already reads as 0 from getInt, so the fallback only covers absent
        // arguments, e.g. the text then shows 0 days.
        val vipDays = arguments?.getInt(VIP_DAYS) ?: 0
        // The string resource is expected to hold one integer placeholder, which takes the day
        // count.
        binding.tvContent.text = String.format(
            getStringCompat(context, R.string.exchange_success_content), vipDays
        )
    }

    override fun initListener() {
        with(binding) {
            ivClose.singleClick {
                dismiss()
            }
            tvExperience.singleClick {
                dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The animation is set to none after stopping, so a later return to the foreground shows
        // the window without the scale animation.
        dialog?.window?.setWindowAnimations(0)
    }
}
