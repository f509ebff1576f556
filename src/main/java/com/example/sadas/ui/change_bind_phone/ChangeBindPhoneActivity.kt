/*
 * Screen for changing the bound phone: it shows the current number masked and requests a
 * verification code for that number. After a successful send it runs a one-second countdown on the
 * resend button, driven by a main-looper Handler that shares remainSecond with the result
 * observer. Confirming hands the old number and the typed code to ModifyBindPhoneActivity and
 * closes this screen.
 */
package com.example.sadas.ui.change_bind_phone

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityChangeBindPhoneBinding
import com.example.sadas.ext.needHideSoftInput
import com.example.sadas.ext.safePhone
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.ui.modify_bind_phone.ModifyBindPhoneActivity
import com.example.sadas.viewmodel.VerifyCodeViewModel

/**
 * 更换绑定手机号码
 * */
class ChangeBindPhoneActivity : BaseVmActivity<VerifyCodeViewModel, ActivityChangeBindPhoneBinding>() {
    override fun layoutRes(): Int {
        return R.layout.activity_change_bind_phone
    }

    companion object {
        /**
         * Extra written by startActivity and read back in initView and in both click handlers.
         */
        private const val OLD_PHONE_NUMBER_KEY = "old_phone_number_key"

        fun startActivity(context: Context?, oldPhoneNumber: String) {
            // With a null context nothing is started.
            context ?: return
            val intent = Intent(context, ChangeBindPhoneActivity::class.java)
            intent.putExtra(OLD_PHONE_NUMBER_KEY, oldPhoneNumber)
            context.startActivity(intent)
        }
    }

    /**
     * -1 until the first successful send; the observer sets it to 60.
     */
    private var remainSecond = -1
    private val countDownHandler = Handler(Looper.getMainLooper())
    /**
     * Each tick decrements before drawing. Starting at 60, the first run shows 59. About 59
     * seconds later the value reaches 0, and the button text and enabled state are restored.
     */
    private val countDownRun = object : Runnable {
        override fun run() {
            remainSecond -= 1
            if (remainSecond <= 0) {
                binding.tvGetVerifyCode.text = getString(R.string.get_verify_code_text)
                binding.tvGetVerifyCode.isEnabled = true
                // Drops any pending copy of this runnable so the countdown stops.
                countDownHandler.removeCallbacks(this)
            } else {
                binding.tvGetVerifyCode.text =
                    String.format(
                        getString(R.string.remain_time_get_verify_code_again_text),
                        remainSecond.toString()
                    )
                binding.tvGetVerifyCode.isEnabled = false
                // Reposting is what keeps the countdown going; the button stays disabled on every
                // tick.
                countDownHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun initView() {
        changeStatusBarDarkMode(true)
        // safePhone is applied only when the extra exists; otherwise the text is set to null.
        binding.tvCurrentPhoneNumber.text = intent.getStringExtra(OLD_PHONE_NUMBER_KEY)?.safePhone()
    }

    override fun initObserver() {
        mViewModel.fetchVerifyCodeResult.observe(this) {
            // The click handler disabled the button before the request, so a failure must
            // re-enable it or the user cannot retry.
            if (it.operateSuccess.not()) {
                binding.tvGetVerifyCode.isEnabled = true
            } else {
                showToast(R.string.verify_code_send_text)
                remainSecond = 60
                countDownHandler.post(countDownRun)
            }
        }
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.etInputVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Confirm is enabled only while the code field is non-empty; the code's format is
                // not checked here.
                binding.tvConfirm.isEnabled = binding.etInputVerifyCode.text.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.tvGetVerifyCode.singleClick {
            // A missing extra sends an empty string. The button stays disabled until the observer
            // handles the result.
            mViewModel.fetchVerifyCode(intent.getStringExtra(OLD_PHONE_NUMBER_KEY) ?: "")
            binding.tvGetVerifyCode.isEnabled = false
        }
        binding.tvConfirm.singleClick {
            // Without the old number, the click does nothing.
            val oldPhoneNumber = intent.getStringExtra(OLD_PHONE_NUMBER_KEY) ?: return@singleClick
            ModifyBindPhoneActivity.startActivity(
                this,
                oldPhoneNumber,
                binding.etInputVerifyCode.text.toString()
            )
            // Finishing removes this screen from the back stack, so returning from the next screen
            // skips it.
            finish()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.etInputVerifyCode.needHideSoftInput(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun viewModelClass(): Class<VerifyCodeViewModel> {
        return VerifyCodeViewModel::class.java
    }

    override fun getViewBinding(): ActivityChangeBindPhoneBinding {
        return ActivityChangeBindPhoneBinding.inflate(layoutInflater)
    }

    override fun needInjectLoadingView(): Boolean {
        return true
    }
}
