/*
 * Login screen offering two routes, SMS-code login and WeChat login, both gated by a
 * policy-consent checkbox. setupViews picks which of the two checkboxes is shown and turns the
 * policy text into clickable spans. Both login buttons call login, which either shows a consent
 * dialog or starts the chosen route. The dialog's confirm ticks the boxes and re-clicks the same
 * button. The screen closes itself when a "login_success" or "bind_success" event arrives on Bus.
 */
package com.zennefen.music.ui.login

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityLogOnBinding
import com.zennefen.music.ext.containsUighur
import com.zennefen.music.ext.getStringCompat
import com.zennefen.music.ext.requestWeChatLogin
import com.zennefen.music.util.StringSpanUtil
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.constant.LoginType
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * 登录页面
 */
class LogonActivity : BaseDownloadActivity<ActivityLogOnBinding, BaseLoginViewModel>() {

    companion object {
        val IS_FINISH = "is_finish"

        /**
         * A null context starts nothing, and no intent flags are set, so each call opens a new
         * instance.
         */
        fun startActivity(context: Context?) {
            val intent = Intent(context, LogonActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityLogOnBinding = ActivityLogOnBinding.inflate(layoutInflater)

    override fun getDownloadView(): Pair<View?, Boolean> = Pair(binding.rlTitleBar, false)

    override fun setupBundle() {
        super.setupBundle()
    }

    override fun setupViews() {
        binding.run {
            // 是否是上次登录
            val view = if (MMKVUtil.get<String>("user_login_last", "") == LoginType.PHONE_CODE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvLastLogin.visibility = view
            // 选择协议状态根据用户协议文字获取显示方向
            ivSelectPolicyStateLeft.visibility =  if(tvLoginPolicyText.text.toString().containsUighur()) View.GONE else View.VISIBLE
            ivSelectPolicyStateRight.visibility = if(tvLoginPolicyText.text.toString().containsUighur()) View.VISIBLE else View.GONE
            tvLoginPolicyText.run{
                // Without LinkMovementMethod the clickable spans built by StringSpanUtil would not
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = StringSpanUtil.getStringSpan(this@LogonActivity, binding.tvLoginPolicyText.text.toString())
            }
        }
    }

    override fun setListener() {
        binding.run {
            ivBack.setDebouncedClickListener {
                finish()
            }
            // This button opens SMS login by passing through the consent check in login.
            llLogin.setDebouncedClickListener {// 短信验证码登录
                login(false)
            }
            llWxLogin.setDebouncedClickListener {// 微信登录
                login(true)
            }
            // Each box toggles only itself; login checks only the visible box, so a selected
            // hidden box has no effect.
            arrayOf(ivSelectPolicyStateLeft, ivSelectPolicyStateRight).forEach { view ->
                view.setDebouncedClickListener {
                    view.isSelected = !view.isSelected
                }
            }
        }
    }

    fun login(isWx: Boolean) {
        binding.run {
            // Consent passes only when a box is both visible and selected; otherwise the dialog is
            // shown and login stops.
            if ((ivSelectPolicyStateLeft.visibility == View.VISIBLE && ivSelectPolicyStateLeft.isSelected).not() && (ivSelectPolicyStateRight.visibility == View.VISIBLE && ivSelectPolicyStateRight.isSelected).not()){
                this@LogonActivity.run {
                    PublicDialog(
                        context = this,
                        title = getStringCompat(R.string.read_and_agree_policy_text),
                        contentSpannableString = StringSpanUtil.getStringSpan(this@LogonActivity, getStringCompat(R.string.login_agree_policy_tip_text)),
                        leftText = getStringCompat(R.string.disagree_text),
                        rightText = getStringCompat(R.string.agree_and_continue_text),
                    ).run {
                        // Confirm marks both boxes selected so the re-run of login triggered by
                        // performClick passes the consent check and goes on to the chosen route.
                        onConfirmClickListener = {
                            ivSelectPolicyStateLeft.isSelected = true
                            ivSelectPolicyStateRight.isSelected = true
                            ((if (isWx) binding.llWxLogin else binding.llLogin).performClick())
                        }
                        show()
                    }
                }
                return
            }
            if (isWx) {// 微信登录
                // 屏蔽双击
                if (viewModel.loginJob?.isActive == true) return
                BaseApplicationManager.operateFun.wxApi.requestWeChatLogin()
            } else {// 短信验证码登录
                SmsCodeLoginActivity.startActivity(this@LogonActivity)
            }
        }
    }

    override fun setObserveViewModel() {
        // 登录成功
        Bus.observe<Boolean>("login_success", this) {
            ToastManager.showCustomToast(this, R.string.login_success)
            finish()
        }
        // 绑定成功
        Bus.observe<Boolean>("bind_success", this) {
            ToastManager.showCustomToast(this, R.string.bind_success)
            finish()
        }
    }

    override fun getViewModelClass(): Class<BaseLoginViewModel> = BaseLoginViewModel::class.java

    override fun isDarkFont(): Boolean = false
}
