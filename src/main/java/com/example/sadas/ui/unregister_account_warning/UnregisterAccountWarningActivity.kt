/*
 * Shows a warning step before account unregistration. The companion's startActivity passes the
 * phone number as an intent extra. The next-step click reads it back and shows a toast if it is
 * missing or empty; otherwise it opens UnregisterAccountActivity with the number and closes this
 * screen.
 */
package com.example.sadas.ui.unregister_account_warning

import android.content.Context
import android.content.Intent
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityUnregisterAccountWarningBinding
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.ui.unregister_account.UnregisterAccountActivity

class UnregisterAccountWarningActivity :
    BaseVmActivity<BaseViewModel, ActivityUnregisterAccountWarningBinding>() {

    companion object {
        /**
         * Written by startActivity and read back by the next-step listener.
         */
        private const val CURRENT_PHONE_NUMBER_KEY = "current_phone_number_key"

        fun startActivity(context: Context?, currentPhoneNumber: String) {
            // A null context is ignored silently, so no screen opens.
            if (context == null) return
            val intent = Intent(context, UnregisterAccountWarningActivity::class.java)
            intent.putExtra(CURRENT_PHONE_NUMBER_KEY, currentPhoneNumber)
            context.startActivity(intent)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.activity_unregister_account_warning
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getViewBinding(): ActivityUnregisterAccountWarningBinding {
        return ActivityUnregisterAccountWarningBinding.inflate(layoutInflater)
    }

    override fun initView() {
        changeStatusBarDarkMode(true)
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvNextStep.singleClick {
            val currentPhoneNumber = intent.getStringExtra(CURRENT_PHONE_NUMBER_KEY)
            // This covers both a missing extra and an empty one, and its smart cast makes the
            // value non-null for the call below.
            if (currentPhoneNumber.isNullOrEmpty()) {
                showToast(this@UnregisterAccountWarningActivity, R.string.please_bind_phone_first_text)
                return@singleClick
            }
            UnregisterAccountActivity.startActivity(this@UnregisterAccountWarningActivity, currentPhoneNumber)
            // Finishing drops this screen from the back stack, so going back from the next screen
            // skips it.
            finish()
        }
    }
}
