/*
 * Binds a phone number using an SMS verification code. Text watchers enable the get-code and
 * confirm buttons, BindPhoneViewModel sends the requests, and observers react to their results. A
 * sent code starts a 60-second countdown: a main-looper Handler re-posts countDownRun every
 * second. While it runs, the get-code button shows the remaining time and stays disabled. A
 * successful bind closes the screen, and a touch outside both inputs drops their focus and hides
 * the keyboard.
 */
package com.example.sadas.ui.bind_phone

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityBindPhoneBinding
import com.example.sadas.ext.phoneNumber
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.touchEventInView
import com.example.sadas.ext.hideSoftInput

class BindPhoneActivity: BaseVmActivity<BindPhoneViewModel, ActivityBindPhoneBinding>() {

    companion object {
        fun startActivity(context: Context?) {
            context?.let {
                val intent = Intent(it, BindPhoneActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Stays -1 until the first code is sent, then is set to 60 and counted down by countDownRun.
     */
    private var remainSecond = -1 //倒计时时间, 倒计时结束之前不允许再点击获取验证码

    private val countDownHandler = Handler(Looper.getMainLooper())

    private val countDownRun = object : Runnable {
        override fun run() {
            // Pre-decrement: the first run turns 60 into 59 and shows it, and the run that brings
            // it to 0 restores the idle label.
            if (--remainSecond <= 0) {
                binding.tvGetVerifyCode.text = getString(R.string.get_verify_code_text)
                // The button comes back enabled only if the phone field still holds a valid
                // number.
                binding.tvGetVerifyCode.isEnabled = binding.etInputPhoneNumber.text.toString().phoneNumber()
                // Clears any other pending post of this runnable so the countdown stops at 0.
                countDownHandler.removeCallbacks(this)
            } else {
                binding.tvGetVerifyCode.text = String.format(getString(R.string.remain_time_get_verify_code_again_text), remainSecond.toString())
                binding.tvGetVerifyCode.isEnabled = false
                // Each tick schedules the next one a second later, so a full countdown is 59
                // delayed runs after the first.
                countDownHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun getViewBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        changeStatusBarDarkMode(true)
    }

    override fun initObserver() {
        mViewModel.fetchVerifyCodeResult.observe(this) {
            if (it.operateSuccess) {
                showToast(R.string.verify_code_send_text)
                remainSecond = 60
                // post, not postDelayed, so 59 appears at once instead of after a one-second gap.
                countDownHandler.post(countDownRun)
            } else {
                // A failed request re-enables the button that was disabled on click, provided the
                // number is still valid.
                binding.tvGetVerifyCode.isEnabled = binding.etInputPhoneNumber.text.toString().phoneNumber()
            }
        }
        mViewModel.bindPhoneNumberRequestResult.observe(this) {
            // A failed bind leaves the screen open so the user can retry.
            if (it.operateSuccess) finish()
        }
    }

    override fun initListener() {
        binding.apply {
            ivBack.singleClick {
                finish()
            }
            etInputPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    ivClearInputPhoneNumber.visibility = if (etInputPhoneNumber.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    val isPhoneNumber = etInputPhoneNumber.text.toString().phoneNumber() //是否输入了手机号
                    val isInputVerifyCode = !etInputVerifyCode.text.isNullOrEmpty() //是否输入了验证码
                    tvConfirm.isEnabled = isPhoneNumber && isInputVerifyCode
                    // Compares against the idle label, so typing while the countdown text is
                    // showing cannot re-enable the button early.
                    tvGetVerifyCode.isEnabled = isPhoneNumber && tvGetVerifyCode.text.toString() == getString(R.string.get_verify_code_text)
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            ivClearInputPhoneNumber.singleClick {
                etInputPhoneNumber.setText("")
            }
            etInputVerifyCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only confirm is re-evaluated here, because the get-code button depends on
                    // the phone field alone.
                    val isPhoneNumber = etInputPhoneNumber.text.toString().phoneNumber() //是否输入了手机号
                    val isInputVerifyCode = !etInputVerifyCode.text.isNullOrEmpty() //是否输入了验证码
                    tvConfirm.isEnabled = isPhoneNumber && isInputVerifyCode
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            tvGetVerifyCode.singleClick {
                if (!etInputPhoneNumber.text.toString().phoneNumber()) {
                    showToast(R.string.please_input_correct_phone_number_text)
                } else {
                    mViewModel.fetchVerifyCode(etInputPhoneNumber.text.toString())
                    // Disabled at once to stop repeat requests until fetchVerifyCodeResult reports
                    // back.
                    tvGetVerifyCode.isEnabled = false
                }
            }
            tvConfirm.singleClick {
                mViewModel.fetchBindPhoneNumber(etInputPhoneNumber.text.toString(), etInputVerifyCode.text.toString())
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs only when touchEventInView reports the event in neither input; both fields are
        // handled because either may own the focus.
        if (!binding.etInputPhoneNumber.touchEventInView(ev) && !binding.etInputVerifyCode.touchEventInView(ev)) {
            binding.etInputPhoneNumber.clearFocus()
            binding.etInputPhoneNumber.hideSoftInput()
            binding.etInputVerifyCode.clearFocus()
            binding.etInputVerifyCode.hideSoftInput()
        }
        // The event is always passed on, so taps on buttons elsewhere still work.
        return super.dispatchTouchEvent(ev)
    }

    override fun layoutRes(): Int = R.layout.activity_bind_phone

    override fun viewModelClass(): Class<BindPhoneViewModel> = BindPhoneViewModel::class.java

    override fun needInjectLoadingView(): Boolean = true

}
