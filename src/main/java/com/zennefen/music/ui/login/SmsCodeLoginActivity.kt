/*
 * Collects a phone number and requests an SMS code, in one of three modes chosen by the LOGIN_TYPE
 * intent extra: standard login, binding a phone, or replacing a bound phone. setupBundle reads the
 * mode, and setupViews uses it to hide the logo, WeChat entry and other-login title and to restyle
 * the tip. Every send or WeChat action goes through doAgreePolicy, which needs a visible, selected
 * policy checkbox or a confirmed dialog. A successful send opens InputSmsCodeLoginActivity for
 * standard login and SmsVerifyActivity otherwise, while the "login_success" and "bind_success" bus
 * events close the screen.
 */
package com.zennefen.music.ui.login

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivitySmsCodeLoginBinding
import com.zennefen.music.ext.containsUighur
import com.zennefen.music.ext.getStringCompat
import com.zennefen.music.ext.phoneNumber
import com.zennefen.music.ext.requestWeChatLogin
import com.zennefen.music.util.StringSpanUtil
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.ext.showSoftInput
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class SmsCodeLoginActivity : BaseCommonActivity<ActivitySmsCodeLoginBinding, BaseLoginViewModel>() {
    companion object {
        const val LOGIN_TYPE = "LOGIN_TYPE"

        /**
         * Values stored in the LOGIN_TYPE extra; any value other than LOGIN_STANDARD sends the SMS
         * result on to SmsVerifyActivity.
         */
        const val LOGIN_STANDARD = 1
        const val LOGIN_BIND = 2
        const val VERIFY_PHONE_BIND_PHONE = 3

        /**
         * The default loginType is LOGIN_STANDARD; a null context starts nothing.
         */
        fun startActivity(context: Context?, loginType: Int = LOGIN_STANDARD) {
            context?.apply {
                val intent = Intent(context, SmsCodeLoginActivity::class.java)
                intent.putExtra(LOGIN_TYPE, loginType)
                startActivity(intent)
            }
        }
    }

    /**
     * An unlisted number keeps the full standard layout but is still routed like a bind when the
     * SMS is sent.
     */
    private var loginType = LOGIN_STANDARD

    override fun getDownloadView(): Pair<View?, Boolean> = Pair(null, false)

    override fun getViewBinding(): ActivitySmsCodeLoginBinding = ActivitySmsCodeLoginBinding.inflate(layoutInflater)

    override fun getViewModelClass() = BaseLoginViewModel::class.java

    override fun setupBundle() {
        super.setupBundle()
        // Falls back to LOGIN_STANDARD both when the extra is absent and when intent is null.
        loginType = intent?.getIntExtra(LOGIN_TYPE, LOGIN_STANDARD) ?: LOGIN_STANDARD
    }

    override fun setupViews() {
        super.setupViews()

        // Bind mode hides the logo, other-login title and WeChat entry, then sets the tip 30dp
        // from the top with 16dp text; the next block repeats this for VERIFY_PHONE_BIND_PHONE and
        // also changes the phone hint.
        if (loginType == LOGIN_BIND) {
            binding.tvTip.text = getStringCompat(R.string.please_bind_phone)
            binding.tvOtherTitle.visibility = View.GONE
            binding.ivLogo.visibility = View.GONE
            binding.llWechatLogin.visibility = View.GONE
            binding.tvTip.apply {
                // The cast requires the tip's parent to supply margin layout params; reassigning
                // layoutParams applies the changed margin.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = DisplayUtils.dpToPx(this@SmsCodeLoginActivity, 30f).toInt()
                layoutParams = params
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
        }

        if (loginType == VERIFY_PHONE_BIND_PHONE) {
            binding.tvTip.text = getStringCompat(R.string.please_change_bind_phone)
            binding.etPhone.hint = getStringCompat(R.string.please_input_new_phone)
            binding.tvOtherTitle.visibility = View.GONE
            binding.ivLogo.visibility = View.GONE
            binding.llWechatLogin.visibility = View.GONE
            binding.tvTip.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = DisplayUtils.dpToPx(this@SmsCodeLoginActivity, 30f).toInt()
                layoutParams = params
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
        }

        // Only one of the two policy checkboxes is shown, left or right depending on
        // containsUighur() of the policy text, and doAgreePolicy counts only the visible one.
        binding.ivSelectPolicyStateLeft.visibility =
            if (binding.tvLoginPolicyText.text.toString().containsUighur()) View.GONE else View.VISIBLE
        binding.ivSelectPolicyStateRight.visibility =
            if (binding.tvLoginPolicyText.text.toString().containsUighur()) View.VISIBLE else View.GONE

        binding.ivBack.setDebouncedClickListener { finish() }
        binding.tvGetSmsCode.setDebouncedClickListener {
            doAgreePolicy {
                val phoneNumber = binding.etPhone.text.toString()
                // phoneNumber() decides validity; an invalid entry shows a toast and sends
                // nothing.
                if (phoneNumber.phoneNumber()) {
                    viewModel.sendSms(phoneNumber)
                } else {
                    ToastManager.showSingleToast(this, R.string.please_input_correct_phone_number_text)
                }
            }
        }

        binding.llWechatLogin.setDebouncedClickListener {
            doAgreePolicy {
                // A null or finished loginJob lets the WeChat request proceed.
                viewModel.loginJob?.let {
                    if (it.isActive) return@doAgreePolicy //正在进行登录
                }
                BaseApplicationManager.operateFun.wxApi.requestWeChatLogin()
            }
        }

        val ivCheckBoxArray =
            arrayOf(binding.ivSelectPolicyStateLeft, binding.ivSelectPolicyStateRight)
        // Each checkbox flips only its own selection, so a hidden box keeps whatever state it had.
        for (ivCheckBox in ivCheckBoxArray) {
            ivCheckBox.setDebouncedClickListener {
                ivCheckBox.isSelected = !ivCheckBox.isSelected
            }
        }

        binding.etPhone.postDelayed({
            binding.etPhone.showSoftInput()
        }, 200)
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        Bus.observe<Boolean>("login_success", this) {
            ToastManager.showCustomToast(this, R.string.login_success)
            finish()
        }

        Bus.observe<Boolean>("bind_success", this) {
            ToastManager.showCustomToast(this, R.string.bind_success)
            finish()
        }

        // it.first marks success; on success it.second is passed to the next screen, and on
        // failure it.second becomes the toast message.
        viewModel.sendSmsResult.observe(this) {
            if (it.first) {
                if (loginType == LOGIN_STANDARD) {
                    InputSmsCodeLoginActivity.startActivity(this, it.second)
                } else {
                    SmsVerifyActivity.startActivity(this, it.second, SmsVerifyActivity.BIND_PHONE)
                }
            } else {
                ToastManager.showOnceCustomToast(this, it.second)
            }
        }

        // Rebuilds the policy text as spans from its current string, and LinkMovementMethod lets
        // clickable spans in it respond to taps.
        binding.tvLoginPolicyText.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = StringSpanUtil.getStringSpan(this@SmsCodeLoginActivity, binding.tvLoginPolicyText.text.toString())
        }
    }

    /**
     * 是否选择同意协议
     */
    fun doAgreePolicy(invoke: () -> Unit) {
        // Passes only when a checkbox is both visible and selected; a selected but hidden box does
        // not count.
        if (!((binding.ivSelectPolicyStateLeft.visibility == View.VISIBLE &&
                    binding.ivSelectPolicyStateLeft.isSelected) ||
            (binding.ivSelectPolicyStateRight.visibility == View.VISIBLE &&
                    binding.ivSelectPolicyStateRight.isSelected))
        ) {
            // invoke runs only from the confirm listener; confirming selects both checkboxes, so
            // later actions skip the dialog whichever box is shown.
            PublicDialog(
                this,
                getStringCompat(R.string.read_and_agree_policy_text),
                contentSpannableString = StringSpanUtil.getStringSpan(this, getStringCompat(R.string.login_agree_policy_tip_text)),
                leftText = getStringCompat(R.string.disagree_text),
                rightText = getStringCompat(R.string.agree_and_continue_text),
            ).apply {
                onConfirmClickListener = {
                    binding.ivSelectPolicyStateLeft.isSelected = true
                    binding.ivSelectPolicyStateRight.isSelected = true
                    invoke()
                }
            }.show()
        } else {
            invoke()
        }
    }

    /**
     * Does nothing, consistent with getDownloadView returning no view.
     */
    override fun toggleDownload() {
    }
}
