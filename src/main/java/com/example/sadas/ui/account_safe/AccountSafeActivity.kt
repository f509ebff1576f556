/*
 * Shows the account-security screen, which gets the current phone number as an intent extra set by
 * startActivity and hands it on to the unregister-account warning screen when that row is tapped.
 * Both the back button and the unregister row close this screen; the row first launches the
 * warning screen and then finishes.
 */
package com.example.sadas.ui.account_safe

import android.content.Context
import android.content.Intent
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityAccountSafeBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.ui.unregister_account_warning.UnregisterAccountWarningActivity

class AccountSafeActivity: BaseVmActivity<BaseViewModel, ActivityAccountSafeBinding>() {

    companion object {
        /**
         * A null context launches nothing; the number passed here is the one read back in
         * initListener under CURRENT_PHONE_NUMBER_KEY.
         */
        fun startActivity(context: Context?, currentPhoneNumber: String) {
            context?.let {
                val intent = Intent(it, AccountSafeActivity::class.java)
                intent.putExtra(CURRENT_PHONE_NUMBER_KEY, currentPhoneNumber)
                it.startActivity(intent)
            }
        }

        private const val CURRENT_PHONE_NUMBER_KEY = "current_phone_number_key"
    }

    override fun initView() {
        changeStatusBarDarkMode(true)
    }

    override fun getViewBinding(): ActivityAccountSafeBinding {
        return ActivityAccountSafeBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.apply {
            ivBack.singleClick {
                finish()
            }
            llUnregisterAccountContainer.singleClick {
                // If the extra is absent, an empty string is passed on instead of null.
                UnregisterAccountWarningActivity.startActivity(this@AccountSafeActivity, intent.getStringExtra(CURRENT_PHONE_NUMBER_KEY) ?: "")
                finish()
            }
        }
    }

    override fun layoutRes(): Int = R.layout.activity_account_safe

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
