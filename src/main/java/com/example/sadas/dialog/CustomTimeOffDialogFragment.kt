/*
 * Shows a bottom-anchored dialog with a time picker limited to a 160-minute span, and reports the
 * chosen offset plus ten as whole minutes through onChooseTimeToOff. initView sets the picker
 * range and initListener wires the cancel and confirm buttons. onCreateView sets the bottom
 * gravity and slide animation, and onStart widens the window. onStop clears the window animation
 * and onResume restores it after a delay.
 */
package com.example.sadas.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogCustomTimeOffBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.LogHelper

class CustomTimeOffDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogCustomTimeOffBinding>() {

    companion object {
        fun newInstance(): CustomTimeOffDialogFragment {
            return CustomTimeOffDialogFragment()
        }

    }
    /**
     * Receives values from 10 to 170. If it is left null, confirming still dismisses the dialog
     * but reports nothing.
     */
    var onChooseTimeToOff: ((Int) -> Unit)? = null

    override fun viewModelClass() = BaseViewModel::class.java

    override fun layoutRes() = R.layout.dialog_custom_time_off

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCustomTimeOffBinding {
        return DialogCustomTimeOffBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on the dialog window before the base view is returned; attributes is assigned back
        // so the changed gravity and animation take effect.
        dialog?.window?.apply {
            val params = attributes
            params?.apply {
                windowAnimations = R.style.UpInOutDownAnimation
                gravity = Gravity.BOTTOM
            }
            attributes = params
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        val timePicker = binding.dtpTimePicker
        timePicker.setDefaultMillisecond(1577808600000)//默认值与最小值相同
        timePicker.setMinMillisecond(1577808600000)//最小值
        timePicker.setMaxMillisecond(1577818200000)//最大值，比最小值多160分钟

    }

    override fun initListener() {
        with(binding) {
            tvCancel.singleClick {
                dismiss()
            }
            tvConfirm.singleClick {
                //选中时间相对最小值的分钟数，再加10分钟
                val timeOffMin = (binding.dtpTimePicker.millisecond- 1577808600000 + 600000)/ 60000
                LogHelper.d("CustomTimeOffDialogFragment", "选择定时暂停时间为: ${timeOffMin}分钟")
                // Example: the picker at its minimum gives (0 + 600000) / 60000 = 10, and at its
                // maximum gives (9600000 + 600000) / 60000 = 170. The Long division drops any
                // leftover seconds before toInt.
                onChooseTimeToOff?.invoke(timeOffMin.toInt())
                dismiss()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Called after super.onStart so the window fills the screen width while its height
            // fits the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStop() {
        super.onStop()
        //清空动画设置
        dialog?.window?.apply {
            setWindowAnimations(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // If there is no view, the animation is not restored.
        view?.also {
            //延时重新设置，以定制dialog show和dismiss时不同的动画
            it.postDelayed({
                dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)
            }, 500)
        }
    }

    fun show(manager: FragmentManager) {
        // The class name is used as the fragment tag.
        super.show(manager, "CustomTimeOffDialogFragment")
    }
}
