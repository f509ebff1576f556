/*
 * Screen where the user types an SMS code sent to the phone number passed in the "phone" extra.
 * When the code input is complete, a quick-login verification call goes to BaseLoginViewModel. A
 * "login_success" event on LiveEventBus shows a toast and closes the screen. A 60-second
 * countdown, run as a main-thread coroutine, keeps the resend button disabled until it reaches
 * zero, and a successful resend restarts it.
 */
package com.zennefen.music.ui.login

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityInputSmsCodeLoginBinding
import com.zennefen.music.ext.getStringCompat
import com.zennefen.music.ext.handlePhoneNumber
import com.lanbetix.common.zennefen.ext.showSoftInput
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputSmsCodeLoginActivity : BaseCommonActivity<ActivityInputSmsCodeLoginBinding , BaseLoginViewModel>() {
    companion object {
        /**
         * A null context is ignored. The phone number is read back later under the same "phone"
         * key.
         */
        fun startActivity(context: Context?, phone: String) {
            if(context != null){
                val intent = Intent(context, InputSmsCodeLoginActivity::class.java).apply {
                    putExtra("phone", phone)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Holds the running countdown coroutine so it can be cancelled on restart or destroy.
     */
    private var timerJob: Job? = null
    var timerDuration : Int = 60 //倒计时时间

    override fun getViewBinding(): ActivityInputSmsCodeLoginBinding {
        return ActivityInputSmsCodeLoginBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return null to false
    }

    override fun setupViews() {
        super.setupViews()
        // The keyboard is requested 200 ms after setup through a post on the view, not
        // immediately.
        binding.etVerification.postDelayed({
            binding.etVerification.showSoftInput()
        }, 200)
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        LiveEventBus.get("login_success", Boolean::class.javaObjectType).observe(this) {
            ToastManager.showCustomToast(this, R.string.login_success)
            finish()
        }
    }

    override fun setupData() {
        super.setupData()
        val phoneNumber = intent.getStringExtra("phone") ?: ""
        binding.tvPhoneNum.text = getStringCompat(R.string.sms_code_already_send_to).format(phoneNumber.handlePhoneNumber())
        binding.etVerification.setOnVerificationCodeChangedListener(object : VerificationAction.OnVerificationCodeChangedListener{
            override fun onInputCompleted(inputContent: CharSequence) {
                // The fixed type "PhoneCode", the number and the full code go to the view model.
                // This screen only reacts to the login_success event observed above.
                viewModel.fetchVerifyQuickLogin("PhoneCode", phoneNumber, inputContent.toString())
            }

            override fun onVerCodeChanged(
                inputContent: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }


        })
        resetTimerBtn()

    }

    fun resetTimerBtn() {
        // Resetting to 60 and then calling setTimerText, which decrements first, shows 59 s at
        // once. The old job is cancelled first so two loops never decrement the same counter.
        timerDuration = 60
        binding.tvRenewSend.isEnabled = false
        timerJob?.cancel()
        timerJob = null
        setTimerText()
        startTimer()
    }

    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.tvRenewSend.setDebouncedClickListener {
            val phoneNumber = intent.getStringExtra("phone") ?: ""
            // The button is enabled only when the count reaches zero, so a resend is possible only
            // after the countdown ends. The outcome arrives through sendSmsResult.
            viewModel.sendSms(phoneNumber)
        }
        viewModel.sendSmsResult.observe(this) {
            onSendSmsResult(it)
        }
    }

    private fun onSendSmsResult(it: Pair<Boolean, String>) {
        // On failure the countdown is not restarted and the button stays enabled. The message in
        // the pair's second value is shown.
        if (it.first) {
            resetTimerBtn()
        } else {
            ToastManager.showOnceCustomToast(this, it.second)
        }
    }

    private fun startTimer() {
        timerJob = lifecycleScope.launch(Dispatchers.Main) {
            // Each tick waits one second, then decrements. Starting from 59, the loop runs 59
            // ticks and stops when the counter hits 0. lifecycleScope also cancels it with the
            // activity.
            while (true) {
                delay(1000)
                setTimerText()
                if(timerDuration == 0) {
                    timerJob?.cancel()
                    break
                }
            }
        }
    }

    fun setTimerText() {
        // The counter is decremented before the check. At 0 the plain resend label is shown and
        // the button is re-enabled. Otherwise, 30 for example gives "(30s)" followed by the label.
        timerDuration --
        if(timerDuration == 0){
            binding.tvRenewSend.text = getStringCompat(R.string.renew_send_text)
            binding.tvRenewSend.isEnabled = true
        }else {
            binding.tvRenewSend.text = StringBuilder().append("(").append(timerDuration).append("s)").append(
                getStringCompat(R.string.renew_send_text)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job is cancelled explicitly and cleared, matching how resetTimerBtn treats the
        // field.
        timerJob?.cancel()
        timerJob = null
    }

    override fun getViewModelClass(): Class<BaseLoginViewModel>  = BaseLoginViewModel::class.java

    override fun toggleDownload() {

    }

}
