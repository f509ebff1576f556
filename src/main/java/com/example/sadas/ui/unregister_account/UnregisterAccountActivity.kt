/*
 * Lets the user delete their account by entering an SMS verify code for the phone number passed in
 * the launching Intent. Clicks call the view model to fetch a code or submit the request, and the
 * activity observes its two result LiveData fields. A successful code fetch starts a once-a-second
 * countdown on a main-looper Handler that keeps the get-code button disabled. A successful
 * unregister shows a toast and closes the screen.
 */
package com.example.sadas.ui.unregister_account

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent

import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityUnregisterAccountBinding
import com.example.sadas.ext.needHideSoftInput
import com.example.sadas.ext.safePhone
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick

class UnregisterAccountActivity :
    BaseVmActivity<UnregisterAccountViewModel, ActivityUnregisterAccountBinding>() {
    /**
     * Seconds left before a new code may be requested; it stays -1 until the first successful
     * fetch sets it to 60.
     */
    private var remainSecond: Int = -1
    private val countDownHandler = Handler(Looper.getMainLooper())
    private val countDownRun: Runnable = object : Runnable {
        override fun run() {
            // The decrement comes before the check, so a start of 60 shows 59 down to 1, and the
            // run that reaches 0 restores the button about 59 seconds after the first post.
            remainSecond--
            if (remainSecond <= 0) {
                binding.tvGetVerifyCode.text = getString(R.string.get_verify_code_text)
                binding.tvGetVerifyCode.isEnabled = true
                // Removes any copy of this Runnable still queued, so no further ticks run.
                countDownHandler.removeCallbacks(this)
                return
            }
            binding.tvGetVerifyCode.text =
                String.format(getString(R.string.remain_time_get_verify_code_again_text), "$remainSecond")
            binding.tvGetVerifyCode.isEnabled = false
            countDownHandler.postDelayed(this, 1000L)
        }
    }

    override fun getViewBinding(): ActivityUnregisterAccountBinding =
        ActivityUnregisterAccountBinding.inflate(layoutInflater)

    override fun initObserver() {
        mViewModel.run {
            fetchVerifyCodeResult.observe(this@UnregisterAccountActivity) { requestVerifyCodeResult ->
                if (!requestVerifyCodeResult.operateSuccess) {
                    binding.tvGetVerifyCode.isEnabled = true
                    return@observe
                }
                showToast(this@UnregisterAccountActivity, R.string.verify_code_send_text)
                remainSecond = 60
                countDownHandler.post(countDownRun)
            }

            unregisterAccountResult.observe(this@UnregisterAccountActivity) { requestOperateResult ->
                if (!requestOperateResult.operateSuccess) {
                    return@observe
                }
                showToast(this@UnregisterAccountActivity, R.string.unregister_account_success_text)
                // finish() is posted through a view, so it runs in a later main-thread message
                // instead of inside the observer call.
                binding.tvCurrentPhoneNumber.post { finish() }
            }
        }
    }

    override fun needInjectLoadingView(): Boolean = true

    override fun initListener() {
        binding.run {
            ivBack.singleClick { finish() }
            etInputVerifyCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Confirm can be clicked only while the code field is non-empty.
                    tvConfirm.isEnabled = binding.etInputVerifyCode.text.toString().isNotEmpty()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            tvGetVerifyCode.singleClick {
                // A missing extra sends an empty phone number, and the button stays disabled until
                // fetchVerifyCodeResult reports back.
                mViewModel.fetchVerifyCode(
                    phoneNumber = intent.getStringExtra(CURRENT_PHONE_NUMBER_KEY).orEmpty()
                )
                binding.tvGetVerifyCode.isEnabled = false
            }

            tvConfirm.singleClick {
                mViewModel.fetchUnregisterAccount(
                    binding.etInputVerifyCode.text.toString()
                )
            }
        }
    }

    override fun initView() {
        changeStatusBarDarkMode(true)
        binding.tvCurrentPhoneNumber.text =
            intent.getStringExtra(CURRENT_PHONE_NUMBER_KEY)?.safePhone()
    }

    /**
     * Each touch first goes to needHideSoftInput on the code field, then normal dispatch goes on
     * and its result is returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.etInputVerifyCode.needHideSoftInput(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun layoutRes(): Int = R.layout.activity_unregister_account

    override fun viewModelClass(): Class<UnregisterAccountViewModel> =
        UnregisterAccountViewModel::class.java

    companion object {
        private const val CURRENT_PHONE_NUMBER_KEY = "current_phone_number_key"
        /**
         * A null context makes this a no-op; otherwise the phone number is carried in the Intent
         * under the private key.
         */
        fun startActivity(context: Context?, currentPhoneNumber: String) {
            if (context == null) return
            val intent = Intent(context, UnregisterAccountActivity::class.java)
            intent.putExtra(CURRENT_PHONE_NUMBER_KEY, currentPhoneNumber)
            context.startActivity(intent)
        }
    }
}
