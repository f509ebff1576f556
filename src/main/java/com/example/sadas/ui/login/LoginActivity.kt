/*
 * Runs the login screen, which offers two paths: a phone number with an SMS code, or WeChat
 * authorization. initView chooses which policy checkbox is visible, and initListener's text
 * watchers keep the buttons enabled only when the inputs are valid. Asking for a code calls
 * fetchVerifyCode, and a successful result starts a 60-step countdown on a main-thread Handler.
 * Both login paths go through doLogin, which requires the visible policy checkbox to be selected.
 * A WeChat token arrives later on the "wx_login_access_token" bus, and loginResult saves the
 * session, optionally opens follow-up screens and finishes.
 */
package com.example.sadas.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.api.domain.NewUserWelfareApiData
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityLoginBinding
import com.example.sadas.dialog.LoginConfirmPolicyDialogFragment
import com.example.sadas.dialog.NewUserWelfareDialog
import com.example.sadas.ext.buildPolicySpannableString
import com.example.sadas.ext.requestWeChatCustomerService
import com.example.sadas.ext.requestWeChatLogin
import com.example.sadas.ext.showToast
import com.example.sadas.ext.containsUighur
import com.example.sadas.ext.phoneNumber
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.touchEventInView
import com.example.sadas.ext.showSoftInput
import com.example.sadas.ext.hideSoftInput
import com.example.sadas.store.isUy
import com.example.sadas.store.saveLoginStore
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.utils.orDef

class LoginActivity : BaseVmActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Set by the userGuide observer. If it is still null when a first login succeeds, the welfare
     * dialog gets the text "1".
     */
    private var mNewUserWelfareApiData: NewUserWelfareApiData? = null

    companion object {
        private const val PHONE_NUMBER_KEY = "phone_number_key"
        private const val VERIFY_CODE_KEY = "verify_code_key"
        private const val IS_START_AWARD_PAGE_KEY = "is_start_award_page_key"
        private const val IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY =
            "is_buy_vip_look_adv_tip_dialog_key"

        /**
         * Every extra is written, even when it has its default value, so the screen can read all
         * four keys without checking. A null context starts nothing.
         */
        fun startActivity(
            context: Context?,
            phoneNumber: String = "",
            verifyCode: String = "",
            isStartAwardPage: Boolean = false,
            isBuyVipLookAdvTipDialog: Boolean = false
        ) {
            context?.let {
                Intent(it, LoginActivity::class.java).apply {
                    putExtra(PHONE_NUMBER_KEY, phoneNumber)
                    putExtra(VERIFY_CODE_KEY, verifyCode)
                    putExtra(IS_START_AWARD_PAGE_KEY, isStartAwardPage)
                    putExtra(
                        IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY,
                        isBuyVipLookAdvTipDialog
                    )
                }.run {
                    it.startActivity(this)
                }
            }
        }
    }

    /**
     * Seconds left before a new code may be requested. It is -1 until a code request succeeds,
     * which sets it to 60.
     */
    private var remainSecond = -1

    private val countDownHandler = Handler(Looper.getMainLooper())
    /**
     * The count is decremented before it is shown. Since post(countDownRun) runs at once, 60 shows
     * as 59, then 58 one second later, and so on. The label goes back to idle when the value
     * reaches 0, about 59 seconds after the request.
     */
    private val countDownRun = object : Runnable {
        override fun run() {
            remainSecond--
            if (remainSecond <= 0) {
                // The idle text must be restored exactly, because the phone watcher enables this
                // button only when its label equals this string.
                binding.tvGetVerifyCode.text = getString(R.string.get_verify_code_text)
                // Whether the button re-enables depends on the phone number as it is now, not on
                // the number the code was sent to.
                binding.tvGetVerifyCode.isEnabled =
                    binding.etInputPhoneNumber.text.toString().phoneNumber()
                countDownHandler.removeCallbacks(this)
            } else {
                binding.tvGetVerifyCode.text = String.format(
                    getString(R.string.remain_time_get_verify_code_again_text),
                    remainSecond.toString()
                )
                binding.tvGetVerifyCode.isEnabled = false
                // Reposts itself once per second; only the branch that reaches zero stops the
                // chain.
                countDownHandler.postDelayed(this, 1_000)
            }
        }
    }

    override fun layoutRes(): Int = R.layout.activity_login

    override fun viewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun getViewBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun needInjectLoadingView(): Boolean = true

    override fun initView() {
        changeStatusBarDarkMode(true)
        // The two policy checkboxes sit on opposite sides, and exactly one is visible, based on
        // containsUighur of the title text. doLogin accepts only the visible one being selected.
        binding.ivSelectPolicyStateLeft.visibility =
            if (containsUighur(binding.tvLoginTitle.text.toString())) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.ivSelectPolicyStateRight.visibility =
            if (containsUighur(binding.tvLoginTitle.text.toString())) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvLoginPolicyText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginPolicyText.text =
            buildPolicySpannableString(
                this,
                R.string.login_tip_text,
                R.color.text_color_seven
            )
        binding.tvLoginPolicyText.highlightColor = Color.TRANSPARENT
        // The badge appears only when the stored last_login_type is 2. If nothing is stored, the
        // default -1 hides it.
        binding.tvLastLogin4.visibility =
            if (getSpValue("last_login_type", -1) == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Both alignment rules are cleared first, so the badge ends up aligned to one edge of
        // llWechatLogin, whatever the layout XML set.
        val layoutParams = binding.tvLastLogin4.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.ALIGN_RIGHT)
        layoutParams.removeRule(RelativeLayout.ALIGN_LEFT)
        if (isUy()) {
            binding.ivWechat1.visibility = View.GONE
            binding.ivWechat2.visibility = View.VISIBLE
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.llWechatLogin)
        } else {
            binding.ivWechat1.visibility = View.VISIBLE
            binding.ivWechat2.visibility = View.GONE
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.llWechatLogin)
        }
        binding.tvLastLogin4.layoutParams = layoutParams
    }

    override fun initData() {
        super.initData()
        // Loads the data that the userGuide observer stores in mNewUserWelfareApiData.
        mViewModel.getUserGuide()
    }

    override fun initListener() {
        singleClick(binding.ivBack) { onBackPressed() }
        singleClick(binding.ivCustomerService) {
            SadaApplication.wxApi.requestWeChatCustomerService()
        }

        binding.etInputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // ignore
            }

            // Recomputes on every phone edit. The clear icon shows when text is present. Login
            // needs a valid phone and a non-empty code. Get-code also needs the idle label, so
            // editing the phone during a countdown cannot re-enable it.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.ivClearInputPhoneNumber.visibility =
                    if (binding.etInputPhoneNumber.text.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                val isValidPhoneNumber =
                    binding.etInputPhoneNumber.text.toString().phoneNumber()
                binding.tvVerifyCodeLogin.isEnabled =
                    isValidPhoneNumber && !binding.etInputVerifyCode.text.isNullOrEmpty()
                binding.tvGetVerifyCode.isEnabled = isValidPhoneNumber &&
                        binding.tvGetVerifyCode.text.toString() == getString(R.string.get_verify_code_text)
            }

            override fun afterTextChanged(s: Editable?) {
                // ignore
            }
        })
        singleClick(binding.ivClearInputPhoneNumber) {
            binding.etInputPhoneNumber.setText("")
        }
        binding.etInputVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // ignore
            }

            // Edits to the code only affect the login button. The get-code button depends on the
            // phone and the countdown alone.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val isValidPhoneNumber =
                    binding.etInputPhoneNumber.text.toString().phoneNumber()
                binding.tvVerifyCodeLogin.isEnabled =
                    isValidPhoneNumber && !binding.etInputVerifyCode.text.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
                // ignore
            }
        })
        // Each checkbox toggles its own selection. Only the visible one matters to doLogin.
        listOf(binding.ivSelectPolicyStateLeft, binding.ivSelectPolicyStateRight)
            .forEach { view ->
                singleClick(view) { view.isSelected = view.isSelected.not() }
            }
        // The number is checked again before the request. The button is disabled at once so it
        // cannot be tapped twice; the result observer then either re-enables it or starts the
        // countdown.
        singleClick(binding.tvGetVerifyCode) {
            if (!binding.etInputPhoneNumber.text.toString().phoneNumber()) {
                showToast(this, R.string.please_input_correct_phone_number_text)
                return@singleClick
            }
            mViewModel.fetchVerifyCode(binding.etInputPhoneNumber.text.toString())
            binding.tvGetVerifyCode.isEnabled = false
        }
        singleClick(binding.tvVerifyCodeLogin) {
            doLogin(0)
        }
        singleClick(binding.llWechatLogin) {
            doLogin(1)
        }
        // These setText calls run after the watchers are registered, so the prefilled values also
        // update the button states.
        binding.etInputPhoneNumber.setText(
            intent.getStringExtra(PHONE_NUMBER_KEY) ?: ""
        )
        binding.etInputVerifyCode.setText(
            intent.getStringExtra(VERIFY_CODE_KEY) ?: ""
        )

        // Runs after the extra prefill, so the phone field ends up holding the stored
        // last_login_phone value, or "" when nothing is stored.
        binding.etInputPhoneNumber.setText(getSpValue("last_login_phone", ""))
    }

    override fun initObserver() {
        mViewModel.userGuide.observe(this) {
            mNewUserWelfareApiData = it
        }
        // On failure the get-code button is re-enabled only if the phone is still valid. On
        // success the keyboard opens on the code field and the countdown starts from 60.
        mViewModel.fetchVerifyCodeResult.observe(this) { result ->
            if (!result.operateSuccess) {
                binding.tvGetVerifyCode.isEnabled =
                    binding.etInputPhoneNumber.text.toString().phoneNumber()
                return@observe
            }

            binding.etInputVerifyCode.showSoftInput()
            showToast(this, R.string.verify_code_send_text)
            remainSecond = 60
            countDownHandler.post(countDownRun)
        }
        // Marks the privacy policy as agreed, because doLogin only reaches the server after the
        // policy check passes.
        mViewModel.loginResult.observe(this) { data ->
            saveLoginStore(data)
            putSpValue("agree_privacy_policy_key", true)

            // The post defers navigation and finish() until after this observer returns, so the
            // welfare dialog and the toast below are issued first.
            binding.llWechatLogin.post {
                if (intent.getBooleanExtra(IS_START_AWARD_PAGE_KEY, false)) {
                    // Opened only when the caller passed isStartAwardPage = true.
                    TaskWelfareActivity.startActivity(this, fromPageId = "mainPage", fromEventId = null, fromAudioId = null, fromVideoId = null)
                }
                if (intent.getBooleanExtra(IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY, false)) {
                    // Passes membership back to the listener on this key, sending false when
                    // isMember is null.
                    LiveEventBus.get(
                        "from_buy_vip_look_adv_tip_dialog_login_success",
                        Boolean::class.java
                    ).post(data.isMember ?: false)
                }
                finish()
            }
            if (data.isFirstLogin == true) {
                // 弹出新用户福利弹框
                SadaActivityManager.getMainActivity()?.let { activity ->
                    val text = mNewUserWelfareApiData?.text ?: "1"
                    val dialog = NewUserWelfareDialog(activity, text)
                    dialog.show()
                }
            }
            showToast(this, R.string.login_success_text)
        }
        // Receives the WeChat authorization result. An empty token is ignored and does not start a
        // login request.
        LiveEventBus.get("wx_login_access_token", String::class.java).observe(this) { accessToken ->
            if (accessToken.isNotEmpty()) {
                mViewModel.fetchWechatLogin(accessToken)
            }
        }
    }

    /**
     * A touch outside both inputs clears their focus and hides the keyboard. The event is still
     * dispatched normally, so taps on buttons keep working.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (
            !binding.etInputPhoneNumber.touchEventInView(ev) &&
            !binding.etInputVerifyCode.touchEventInView(ev)
        ) {
            binding.etInputPhoneNumber.clearFocus()
            binding.etInputPhoneNumber.hideSoftInput()
            binding.etInputVerifyCode.clearFocus()
            binding.etInputVerifyCode.hideSoftInput()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending countdown post so the runnable does not touch the binding after the
        // screen is gone.
        countDownHandler.removeCallbacks(countDownRun)
    }

    /**
     * loginType 0 means phone and code; any other value means WeChat. The policy gate passes only
     * if the visible checkbox is selected.
     */
    private fun doLogin(loginType: Int) {
        if (
            !(binding.ivSelectPolicyStateLeft.visibility == View.VISIBLE &&
                    binding.ivSelectPolicyStateLeft.isSelected) &&
            !(binding.ivSelectPolicyStateRight.visibility == View.VISIBLE &&
                    binding.ivSelectPolicyStateRight.isSelected)
        ) {
            LoginConfirmPolicyDialogFragment.newInstance()
                .apply {
                    // Agreeing selects both checkboxes and then clicks the original button again.
                    // That click re-enters doLogin, which now passes the gate.
                    onAgreeClickListener = {
                        this@LoginActivity.binding.ivSelectPolicyStateLeft.isSelected = true
                        this@LoginActivity.binding.ivSelectPolicyStateRight.isSelected = true
                        (
                            if (loginType == 0) {
                                this@LoginActivity.binding.tvVerifyCodeLogin
                            } else {
                                this@LoginActivity.binding.llWechatLogin
                            }
                            ).performClick()
                    }
                }
                .show(supportFragmentManager)
            return
        }
        // Third-party SDKs are started only once the policy gate has passed.
        SadaApplication.getApplication().initThirdPartySdkWhenAgreePolicy()
        if (loginType == 0) {
            mViewModel.fetchVerifyCodeLogin(
                binding.etInputPhoneNumber.text.toString(),
                binding.etInputVerifyCode.text.toString()
            )
        } else {
            // Skips starting another WeChat authorization while the previous login job is still
            // active.
            if (mViewModel.wechatLoginJob?.isActive.orDef()) {
                return
            }
            SadaApplication.wxApi.requestWeChatLogin()
        }
    }
}
