/*
 * Builds the settings screen from login state and stored preferences, then refreshes rows from the
 * view model's userInfo and appVersionUpdateInfo LiveData. initView sets texts and visibility
 * right away, and initData starts fetches whose results reach the observers in initObserver.
 * LiveEventBus events for login, WeChat binding and phone binding rerun those steps, so the screen
 * follows changes made on other screens. Click handlers in initListener send logged-out users to
 * QuickLoginActivity, and most logged-in actions read the last cached userInfo and do nothing
 * while it is null. onResume syncs the notification switch with the system setting each time the
 * screen returns.
 */
package com.example.sadas.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivitySettingBinding
import com.example.sadas.dialog.ConfirmDialogConfig
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.dialog.UpdateDialogFragment
import com.example.sadas.ext.areNotificationsEnabled
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.openNotificationSettingPage
import com.example.sadas.ext.requestWeChatBind
import com.example.sadas.ext.requestWeChatCustomerService
import com.example.sadas.ext.safePhone
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.ClickReportData
import com.example.sadas.store.clearLoginStore
import com.example.sadas.store.getUserId as getSadaUserId
import com.example.sadas.store.isLogin
import com.example.sadas.ui.account_safe.AccountSafeActivity
import com.example.sadas.ui.bind_phone.BindPhoneActivity
import com.example.sadas.ui.change_bind_phone.ChangeBindPhoneActivity
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.teenagers.TeenagersActivity
import com.example.sadas.ui.user_privacy_collect.UserPrivacyCollectActivity
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.copyToClipboard
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 设置页面
 *
 */
class SettingActivity : BaseVmActivity<SettingViewModel, ActivitySettingBinding>() {

    companion object {
        /**
         * Does nothing when context is null; otherwise it launches this screen with an explicit
         * intent and no extras.
         */
        fun startActivity(context: Context?) {
            context?.run {
                val intent = Intent(this, SettingActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun getViewBinding() = ActivitySettingBinding.inflate(layoutInflater)

    override fun layoutRes() = R.layout.activity_setting

    override fun viewModelClass() = SettingViewModel::class.java

    /**
     * This runs again on every login-state event, so each branch must set every view it touches
     * for both states. For example, llSadaid is hidden in the logged-out branch because an earlier
     * logged-in pass may have shown it.
     */
    override fun initView() {
        changeStatusBarDarkMode(true)
        binding?.run {
            // Logged-in rows show "--" until the userInfo observer replaces them, while logged-out
            // rows show the bind prompts.
            tvBindPhone.text =
                if (isLogin()) "--" else getString(R.string.goto_bind_text)
            tvBindOrChangeBindPhone.text =
                if (isLogin()) "--" else getString(R.string.bind_phone_number_text)
            tvBindWechat.text =
                if (isLogin()) "--" else getString(R.string.goto_bind_text)
            llAccountSafe.visibility = if (isLogin()) View.VISIBLE else View.GONE
            tvLoginOrLoginOut.setText(if (isLogin()) R.string.login_out_text else R.string.login_text)
            tvCurrentAppVersion.text = "v2.0.0"
            lloaidImei.visibility = View.GONE
            if(isLogin()) {
                // The flag defaults to false and is read only when logged in, so logged-out users
                // always see the not-open text.
                val isTeenagersModelOpen = getSpValue("teenagers_model_is_open", false)
                tvTeenagersModel.text =
                    if (isTeenagersModelOpen == true) getStringCompat(this@SettingActivity, R.string.already_open_text) else getStringCompat(this@SettingActivity, R.string.not_open_text)
                llSadaid.visibility = View.VISIBLE
                tvSadaid.text = "SADA ID: ${getSadaUserId()}"
                // The user ID is read when the row is clicked, not when the listener is set up.
                llSadaid.singleClick { copyToClipboard(this@SettingActivity, getSadaUserId())}
            } else {
                llSadaid.visibility = View.GONE
                tvTeenagersModel.text = getStringCompat(this@SettingActivity, R.string.not_open_text)
            }
            // Defaults to checked when the preference was never written. The key matches the one
            // the switch listener in initListener writes.
            sbAllowTaskTip.isChecked = getSpValue("task_completion_tip_switch", true)
        }
    }

    override fun initData() {
        // User info is fetched only when logged in, while the version check runs in every state.
        // Both results come back through the observers below.
        if (isLogin()) mViewModel.fetchUserInfo()
        mViewModel.fetchCheckAppVersion()
    }

    override fun initObserver() {
        mViewModel.userInfo.observe(this) {
            // Example: an empty bindPhone shows the bind prompt and the bind-phone label. A
            // non-empty number shows safePhone's form of it and the change-bind label.
            binding?.tvBindPhone?.text = if (it.bindPhone.isEmpty()) getString(R.string.goto_bind_text) else safePhone(it.bindPhone)
            binding?.tvBindOrChangeBindPhone?.text = getString(if (it.bindPhone.isNotEmpty())R.string.change_bind_phone_number_text else R.string.bind_phone_number_text)
            // The WeChat row shows bindWechatName only when bindWechat is true.
            binding?.tvBindWechat?.text = if (it.bindWechat) it.bindWechatName else getString(R.string.goto_bind_text)
        }
        mViewModel.appVersionUpdateInfo.observe(this) {
            // A non-empty downloadUrl counts as an available update, and this visibility is also
            // the gate the version row's click checks.
            binding?.tvHaveNewVersion?.visibility = if (it.downloadUrl.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // A login or logout elsewhere rebuilds the rows and refetches, since initView reads
        // isLogin on each call.
        LiveEventBus.get("user_login_state_changed", Boolean::class.java)
            .observe(this, Observer {
                initView()
                initData()
            })

        LiveEventBus.get("wx_bind_access_token", String::class.java).observe(this) {
            // The access token posted on this event is passed to the view model's WeChat bind
            // request.
            mViewModel.fetchBindWeChat(it)
        }

        LiveEventBus.get("bind_wechat_success", Boolean::class.java).observe(this) {
            // Refetching makes the userInfo observer redraw the phone and WeChat rows after a
            // successful bind.
            initData()
        }

        LiveEventBus.get("bind_phone_success", Boolean::class.java).observe(this) {
            initData()
        }
    }

    override fun initListener() {
        binding?.apply {
            ivBack.singleClick { finish() }

            // Each toggle is stored under the key initView reads, then a toast matching the new
            // state is shown.
            sbAllowTaskTip.setOnCheckedChangeListener { _, isChecked ->
                putSpValue("task_completion_tip_switch", isChecked)
                val message = getString(if(isChecked) R.string.tv_voicetip3 else R.string.tv_voicetip1)
                ToastUtils.showToast(this@SettingActivity, message)
            }
            tvRecordNumber.singleClick {
                // Opens the record page in WebActivity with an empty title.
                WebActivity.startActivity(this@SettingActivity, "https://beian.miit.gov.cn/", "")
            }
            llTeenagersContainer.singleClick {
                // 选择青少年模式点击事件
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(this@SettingActivity)
                } else {
                    TeenagersActivity.startActivity(this@SettingActivity)
                }
            }
            llBindOrChangeBindPhone.singleClick {
                // 绑定手机号码点击事件
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(this@SettingActivity)
                } else {
                    // Returns while user info has not loaded, because the choice between changing
                    // and binding a number depends on bindPhone.
                    val userInfo = mViewModel.userInfo.value ?: return@singleClick
                    if (userInfo.bindPhone.isNotEmpty()) {
                        // 更换手机号码
                        ChangeBindPhoneActivity.startActivity(this@SettingActivity, userInfo.bindPhone)
                    } else {
                        // 绑定新的手机号
                        BindPhoneActivity.startActivity(this@SettingActivity)
                    }
                }

            }
            llBindWechat.singleClick { // 绑定微信点击事件
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(this@SettingActivity)
                } else {
                    val userInfo = mViewModel.userInfo.value ?: return@singleClick
                    // An account that is already bound gets no action; only an unbound one starts
                    // the bind request.
                    if (!userInfo.bindWechat) {
                        SadaApplication.wxApi.requestWeChatBind()
                    }
                }
            }
            llAccountSafe.singleClick {
                // 账户安全点击事件
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(this@SettingActivity)
                } else {
                    val userInfo = mViewModel.userInfo.value ?: return@singleClick
                    AccountSafeActivity.startActivity(this@SettingActivity, userInfo.bindPhone)
                }
            }
            // Both views share one handler that opens the system notification settings. The switch
            // is re-read in onResume when the user comes back.
            arrayOf(llNotificationSettingContainer, viewForceClickEvent).forEach { view ->
                view.singleClick { // 打开推送设置点击事件
                    openNotificationSettingPage(this@SettingActivity)
                }
            }
            llVersionContainer.singleClick {
                // 版本点击事件
                if (tvHaveNewVersion.visibility != View.VISIBLE) return@singleClick
                UpdateDialogFragment.newInstance()
                    .show(supportFragmentManager, mViewModel.appVersionUpdateInfo.value ?: return@singleClick)
            }

            llUserServicePolicyContainer.singleClick {
                // 用户服务协议点击事件
                WebActivity.startActivity(this@SettingActivity, "https://h5.provider.example:8483/agreement/user", getStringCompat(this@SettingActivity, R.string.user_service_policy_text))
            }
            llUserPrivacyPolicyContainer.singleClick {
                // 设置用户隐私政策点击事件
                WebActivity.startActivity(this@SettingActivity, "https://h5.provider.example:8483/agreement/privacyPolicy", getStringCompat(this@SettingActivity, R.string.user_privacy_policy_text))
            }
            llUserShareDataPolicyContainer.singleClick {
                // 第三方信息共享清单点击事件
                WebActivity.startActivity(this@SettingActivity, "https://h5.provider.example:8483/agreement/sdk", getStringCompat(this@SettingActivity, R.string.share_data_policy_text))
            }
            llContactUs.singleClick { // 设置联系我们点击事件
                // The click is reported before the customer-service request is sent.
                ReportDataHelper.reportEvent("eventClick",
                    ClickReportData("联系我们")
                )
                SadaApplication.wxApi.requestWeChatCustomerService()
            }
            llUserPrivacyCollectContainer.singleClick {
                // 个人信息收集清单点击事件
                UserPrivacyCollectActivity.startActivity(this@SettingActivity, if(isLogin()) mViewModel.userInfo.value ?: return@singleClick else null)
            }
            tvLoginOrLoginOut.singleClick {
                // Logout runs only from the dialog's positive button, which clears the stored
                // login data and shows a success toast.
                if (isLogin()) {
                    // 退出登录点击事件
                    ConfirmDialogFragment.newInstance(
                        ConfirmDialogConfig(
                            title = getString(R.string.login_out_text),
                            content = getString(R.string.confirm_login_out_text),
                            negativeText = getString(R.string.cancel_text),
                            positiveText = getString(R.string.confirm_text),
                            onPositiveClickListener = {
                                clearLoginStore()
                                showToast(this@SettingActivity, R.string.login_out_success_text)
                            }
                        )
                    ).show(supportFragmentManager)
                } else {
                    QuickLoginActivity.startActivity(this@SettingActivity)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the switch follows changes made in system settings, such as
        // after returning from the page opened by the notification rows.
        binding?.sbAllowNotification?.isChecked = areNotificationsEnabled(this)
    }
}
