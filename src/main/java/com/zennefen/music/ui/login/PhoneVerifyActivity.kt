/*
 * Phone verification step used before deleting the account or changing the bound phone. setupViews
 * reads the verify type and a phone number from the intent and picks the title from the type. Next
 * sends an SMS to the signed-in user's full phone. A successful send opens SmsVerifyActivity and
 * passes the intent's phone and type on unchanged. The screen closes when a "bind_success" event
 * arrives on Bus.
 */
package com.zennefen.music.ui.login

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityPhoneVerifyBinding
import com.zennefen.music.ext.getStringCompat
import com.zennefen.music.util.StringSpanUtil
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.getUserFullPhone
import com.lanbetix.common.zennefen.manager.getUserPhone
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * 注销账号 手机号验证页面
 * 切换绑定手机 手机号验证页面
 */
class PhoneVerifyActivity : BaseCommonActivity<ActivityPhoneVerifyBinding, BaseLoginViewModel>() {

    companion object {
        const val VERIFY_TYPE = "verify_type" // 验证类型 LOGIN_OFF  BIND_PHONE VERIFY_PHONE_BIND_PHONE
        const val PHONE_NUM = "phone"
        const val LOGIN_OFF = 1
        const val BIND_PHONE = 2
        const val VERIFY_PHONE_BIND_PHONE = 3
        /**
         * When type is omitted it defaults to LOGIN_OFF; a null context starts nothing.
         */
        fun startActivity(context: Context?, phone: String, type: Int = LOGIN_OFF) {
            context?.run {
                Intent(this, PhoneVerifyActivity::class.java).apply {
                    putExtra(VERIFY_TYPE, type)
                    putExtra(PHONE_NUM, phone)
                    this@run.startActivity(this)
                }
            }
        }
    }

    private var verifyType = LOGIN_OFF // 验证类型
    private var bindPhoneNum = ""

    override fun getViewBinding(): ActivityPhoneVerifyBinding = ActivityPhoneVerifyBinding.inflate(layoutInflater)

    override fun getDownloadView(): Pair<View?, Boolean> = Pair(null, false)

    override fun setupData() {
    }

    override fun setupViews() {
        // A missing intent or extra falls back to LOGIN_OFF and an empty phone string.
        verifyType = intent?.getIntExtra(VERIFY_TYPE, LOGIN_OFF) ?: LOGIN_OFF
        bindPhoneNum = intent?.getStringExtra(PHONE_NUM) ?: ""
        binding.run {
            tvTitle.text = getStringCompat(
                when (verifyType) {
                    LOGIN_OFF -> {
                        R.string.log_off_acc
                    }
                    else -> {
                        R.string.change_bind_phone
                    }
                }
            )
            // The number shown comes from getUserPhone, not from the intent extra; bindPhoneNum is
            // only passed on to the next screen.
            tvPhone.text = getUserPhone()
            tvService.run{
                movementMethod = LinkMovementMethod.getInstance()
                text = StringSpanUtil.getStringSpan(this@PhoneVerifyActivity, binding.tvService.text.toString())
            }
        }
    }

    override fun setListener() {
        binding.run {
            ivBack.setDebouncedClickListener {
                finish()
            }
            tvNext.setDebouncedClickListener {
                // The SMS target is getUserFullPhone, and the result arrives through
                // sendSmsResult.
                viewModel.sendSms(getUserFullPhone())
            }
        }
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // 绑定成功
        Bus.observe<Boolean>("bind_success", this) {
            finish()
        }
        // 发送短信回调
        viewModel.sendSmsResult.observe(this) {
            // first is the success flag; on failure second is shown as a toast.
            if (it.first) {
                SmsVerifyActivity.startActivity(this, bindPhoneNum, verifyType)
            } else {
                ToastManager.showOnceCustomToast(this, it.second)
            }
        }
    }

    override fun isDarkFont(): Boolean = false

    override fun toggleDownload() {
    }

    override fun getViewModelClass(): Class<BaseLoginViewModel> = BaseLoginViewModel::class.java
}
