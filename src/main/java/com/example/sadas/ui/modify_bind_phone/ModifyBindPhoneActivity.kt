/*
 * Handles replacing the bound phone number: the old number and its verify code arrive as Intent
 * extras, and the user types a new number and a new code. Text watchers and a countdown keep the
 * get-code and confirm buttons enabled only when the input passes phoneNumber() and, for confirm,
 * the code field is not empty. A successful code fetch starts a 60-step countdown on a main-thread
 * Handler. The modify result either closes the screen or opens LoginActivity.
 */
package com.example.sadas.ui.modify_bind_phone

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
import com.example.sadas.databinding.ActivityModifyBindPhoneBinding
import com.example.sadas.ext.hideSoftInput
import com.example.sadas.ext.phoneNumber
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.touchEventInView
import com.example.sadas.ui.login.LoginActivity

class ModifyBindPhoneActivity :
    BaseVmActivity<ModifyBindPhoneViewModel, ActivityModifyBindPhoneBinding>(){

    companion object{
        private const val OLD_PHONE_NUMBER_KEY = "old_phone_number_key"
        private const val OLD_PHONE_VERIFY_CODE_KEY = "old_phone_verify_code_key"
        /**
         * Does nothing when context is null; the two extras are read back in initView and by the
         * confirm click.
         */
        fun startActivity(
            context: Context?,
            oldPhoneNumber: String,
            oldPhoneVerifyCode: String
        ){
            context?.let {
                val intent = Intent(it, ModifyBindPhoneActivity::class.java).apply {
                    putExtra(OLD_PHONE_NUMBER_KEY, oldPhoneNumber)
                    putExtra(OLD_PHONE_VERIFY_CODE_KEY, oldPhoneVerifyCode)
                }
                it.startActivity(intent)
            }
        }
    }

    override fun needInjectLoadingView(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<ModifyBindPhoneViewModel> {
        return ModifyBindPhoneViewModel::class.java
    }

    override fun getViewBinding(): ActivityModifyBindPhoneBinding {
        return ActivityModifyBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        changeStatusBarDarkMode(true)
        // If the extra is missing, getStringExtra returns null and the label shows nothing.
        binding.tvCurrentPhoneNumber.text = intent.getStringExtra(OLD_PHONE_NUMBER_KEY)
    }

    override fun initObserver() {
        mViewModel.fetchVerifyCodeResult.observe(this){
            if(!it.operateSuccess){
                // Undoes the disable made on click, but only if the field still holds a valid
                // number.
                binding.tvGetVerifyCode.isEnabled = binding.etInputPhoneNumber.text.toString().phoneNumber()
                return@observe
            }
            showToast(R.string.verify_code_send_text)
            // run() decrements before showing, so the first label reads 59; the tick that reaches
            // 0 restores the default text.
            remainSecond = 60
            countDownHandler.post(countDownRun)
        }

        mViewModel.modifyPhoneNumberRequestResult.observe(this){
            if(!it.operateSuccess){
                // A failure with empty params is ignored; otherwise params are split on commas and
                // the first and second pieces go to LoginActivity.
                if(it.operateParams.isEmpty()){
                    return@observe
                }
                LoginActivity.startActivity(this, it.operateParams.split(",")[0], it.operateParams.split(",")[1])
            }else{
                finish()
            }
        }
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.etInputPhoneNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivClearInputPhoneNumber.visibility =
                    if(binding.etInputPhoneNumber.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                val isPhoneNumber = binding.etInputPhoneNumber.text.toString().phoneNumber()
                // Confirm needs a valid number and a non-empty code; the code watcher applies the
                // same rule, so a change in either field updates it.
                binding.tvConfirm.isEnabled = isPhoneNumber && !binding.etInputVerifyCode.text.isNullOrEmpty()
                // The label check keeps the button disabled while the countdown text is showing,
                // whatever is typed.
                binding.tvGetVerifyCode.isEnabled = isPhoneNumber &&
                        binding.tvGetVerifyCode.text.toString() == getString(R.string.get_verify_code_text)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.ivClearInputPhoneNumber.singleClick {
            // Setting empty text fires onTextChanged, which hides this icon and disables both
            // buttons.
            binding.etInputPhoneNumber.setText("")
        }

        binding.etInputVerifyCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvConfirm.isEnabled = binding.etInputPhoneNumber.text.toString().phoneNumber()
                        && !binding.etInputVerifyCode.text.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.tvGetVerifyCode.singleClick {
            if(!binding.etInputPhoneNumber.text.toString().phoneNumber()){
                showToast(R.string.please_input_correct_phone_number_text)
                return@singleClick
            }
            mViewModel.fetchVerifyCode(binding.etInputPhoneNumber.text.toString())
            // Disabled at once so the request can't be repeated; the fetch observer or the
            // countdown re-enables it.
            binding.tvGetVerifyCode.isEnabled = false
        }

        binding.tvConfirm.singleClick {
            // The old code comes from the extras and falls back to an empty string when it is
            // missing.
            mViewModel.fetchModifyPhoneNumber(binding.etInputPhoneNumber.text.toString(), binding.etInputVerifyCode.text.toString(),
                intent.getStringExtra(OLD_PHONE_VERIFY_CODE_KEY) ?: "")
        }
    }

    override fun layoutRes(): Int {
        return R.layout.activity_modify_bind_phone
    }

    /**
     * Stays -1 until a successful fetch sets it to 60.
     */
    private var remainSecond = -1
    /**
     * Uses the main looper so the runnable can touch views.
     */
    private val countDownHandler = Handler(Looper.getMainLooper())
    // Ticks once a second until a new verify code may be requested
    private val countDownRun = object : Runnable {
        override fun run() {
            remainSecond--
            if (remainSecond <= 0) {
                // Restoring the default text lets the label check in the phone watcher enable the
                // button again.
                binding.tvGetVerifyCode.text = getString(R.string.get_verify_code_text)
                binding.tvGetVerifyCode.isEnabled = binding.etInputPhoneNumber.text.toString().phoneNumber()
                countDownHandler.removeCallbacks(this)
            } else {
                binding.tvGetVerifyCode.text = String.format(getString(R.string.remain_time_get_verify_code_again_text), remainSecond.toString())
                binding.tvGetVerifyCode.isEnabled = false
                // Reschedules itself one second later; the chain ends only in the branch above,
                // once the count reaches 0.
                countDownHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch outside both input fields clears their focus and hides the keyboard; the event
        // still goes to super, so the touched view still receives it.
        if(!binding.etInputPhoneNumber.touchEventInView(ev) && !binding.etInputVerifyCode.touchEventInView(ev)){
            binding.etInputPhoneNumber.clearFocus()
            binding.etInputPhoneNumber.hideSoftInput()
            binding.etInputVerifyCode.clearFocus()
            binding.etInputVerifyCode.hideSoftInput()
        }
        return super.dispatchTouchEvent(ev)
    }
}
