/*
 * Shows the user's bound phone number and WeChat name, and lets the user bind, change or unbind
 * them or start account deletion. Each row checks a stored value to choose its action. An empty
 * phone leads to login in bind mode, otherwise to a change dialog. An empty openid starts a WeChat
 * bind request, otherwise an unbind dialog. WeChat binding takes several steps: requestWeChatBind
 * runs, an access token later arrives on the "wx_bind_access_token" Bus channel,
 * viewModel.bindWeChat is called, and bindWeChatResult saves the openid, user name and WeChat name
 * and updates the label.
 */
package com.zennefen.music.ui.user

import android.content.Intent
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityAccountSecurityBinding
import com.zennefen.music.ext.getStringCompat
import com.zennefen.music.ext.requestWeChatBind
import com.zennefen.music.ui.login.PhoneVerifyActivity
import com.zennefen.music.ui.login.PublicDialog
import com.zennefen.music.ui.login.QuickLoginActivity
import com.zennefen.music.view.dialog.CenterDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.saveUserName
import com.lanbetix.common.zennefen.manager.saveUserOpenid
import com.lanbetix.common.zennefen.manager.saveWchatName
import com.lanbetix.common.zennefen.manager.userOpenid
import com.lanbetix.common.zennefen.manager.userPhone
import com.lanbetix.common.zennefen.manager.wchatName
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * Description: 账号与安全界面
 */
class AccountSecurityActivity : BaseCommonActivity<ActivityAccountSecurityBinding, AccountSecurityModel>() {
    override fun isDarkFont() = false

    override fun getViewBinding() = ActivityAccountSecurityBinding.inflate(layoutInflater)

    override fun getViewModelClass() = AccountSecurityModel::class.java

    override fun getDownloadView() = Pair(null, false)

    override fun setupViews() {
        // When a stored value is empty, the label shows the unbind text instead of a blank.
        binding.tvPhone.text = userPhone.ifEmpty { getString(R.string.unbind) }
        binding.tvWechatid.text = wchatName.ifEmpty { getString(R.string.unbind) }
    }

    override fun setupData() {
    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.llPhone.setDebouncedClickListener {
            // With no phone stored, the login screen opens in LOGIN_BIND mode, because there is no
            // existing number to change.
            if (userPhone.isNullOrEmpty()) {
                BaseApplicationManager.operateFun.intentToLogin(this, QuickLoginActivity.LOGIN_BIND)
            } else {
                val dialog = PublicDialog(
                    this,
                    getStringCompat(R.string.change_phone),
                    "${getStringCompat(R.string.current_phone)}${userPhone}",
                    null,
                    getStringCompat(R.string.cancel),
                    getStringCompat(R.string.change)
                )
                // Confirming passes the current number so PhoneVerifyActivity can run its
                // bind-phone verification against it.
                dialog.onConfirmClickListener = {
                    PhoneVerifyActivity.startActivity(this@AccountSecurityActivity, userPhone, PhoneVerifyActivity.VERIFY_PHONE_BIND_PHONE)
                }
                dialog.show()
            }
        }

        binding.llWechatid.setDebouncedClickListener {
            // The bind request's outcome does not return here; it arrives through the Bus observer
            // set up in setObserveViewModel.
            if (userOpenid.isNullOrEmpty()) {
                BaseApplicationManager.operateFun.wxApi.requestWeChatBind()
            } else {
                val dialog = PublicDialog(
                    this,
                    getStringCompat(R.string.unbind_confirm),
                    getStringCompat(R.string.bind_tip1),
                    null,
                    getStringCompat(R.string.unbind_confirm),
                    getStringCompat(R.string.think_again)
                )
                // By the same argument order as the phone dialog, the cancel-side button carries
                // the unbind_confirm text. That makes onCancelClickListener, not the confirm
                // listener, the one that unbinds.
                dialog.onCancelClickListener = {
                    viewModel.unBindWeChat()
                }
                dialog.show()
            }
        }
        binding.llLogoffAccount.setDebouncedClickListener {
            // Without a bound phone, only a tip dialog is shown; LogOffActivity opens only when a
            // phone number exists.
            if (userPhone.isNullOrEmpty()) {
                val dialog = CenterDialog()
                dialog.title = getString(R.string.logoff_tip1)
                dialog.show(supportFragmentManager)
            } else {
                startActivity(Intent(this, LogOffActivity::class.java))
            }
        }
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        viewModel.bindWeChatResult.observe(this) {
            // A null result counts as a failed bind and leaves the stored values unchanged.
            if (it == null) {
                ToastManager.showCustomToast(R.string.bind_fail)
            } else {
                // Null fields are saved as empty strings, so the row listeners' isNullOrEmpty
                // checks still treat a missing openid as unbound.
                saveUserOpenid(it.openid ?: "")
                saveUserName(it.nickName ?: "")
                saveWchatName(it.wchatname ?: "")
                binding.tvWechatid.text = it.wchatname ?: ""
            }
        }
        viewModel.unBindWeChatResult.observe(this) {
            // The emitted value is ignored. Any emission clears the openid, so the next tap on the
            // WeChat row starts a bind instead of showing the unbind dialog.
            saveUserOpenid("")
            saveWchatName("")
            binding.tvWechatid.text = ""
        }

        // An empty token is treated as a failed bind; only a non-empty token reaches
        // viewModel.bindWeChat.
        Bus.with<String>("wx_bind_access_token")
            .observe(this) { accessToken ->
                if (accessToken.isEmpty()) {
                    ToastManager.showCustomToast(R.string.bind_fail)
                } else {
                    viewModel.bindWeChat(accessToken)
                }
            }
    }

    override fun toggleDownload() {
    }
}
