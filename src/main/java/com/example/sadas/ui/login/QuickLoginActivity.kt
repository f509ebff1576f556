/*
 * Runs one-tap carrier login through SecVerify and hands off to LoginActivity whenever that login
 * cannot finish. startActivity stores two flags in the intent, and initView configures SecVerify
 * and starts pre-verification; on success, that callback registers the page adapter and starts
 * verification with MyVerifyResult. Both callbacks reach the activity only through a WeakReference
 * and act only while it is neither finishing nor destroyed. Tokens go to the view model, whose
 * loginResult observer saves the session and honours the flags, and a WeChat token from
 * LiveEventBus takes the same route. Each hand-off to LoginActivity forwards both flags.
 */
package com.example.sadas.ui.login

import android.content.Context
import android.content.Intent
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.api.domain.NewUserWelfareApiData
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityQuickLoginBinding
import com.example.sadas.dialog.NewUserWelfareDialog
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showToast
import com.example.sadas.store.saveLoginStore
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.putSpValue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import java.lang.ref.WeakReference

class QuickLoginActivity : BaseVmActivity<QuickLoginViewModel, ActivityQuickLoginBinding>() {

    companion object {
        /**
         * Private keys shared by startActivity and every reader of the flags, including the nested
         * callback classes.
         */
        private const val IS_START_AWARD_PAGE_KEY = "is_start_award_page_key"
        private const val IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY =
            "is_buy_vip_look_adv_tip_dialog_key"

        /**
         * A null context is ignored and nothing is started.
         */
        fun startActivity(
            context: Context?,
            isStartAwardPage: Boolean = false,
            isFromBuyVipLookAdvTipDialog: Boolean = false,
        ) {
            context?.let {
                val intent = Intent(it, QuickLoginActivity::class.java)
                intent.putExtra(IS_START_AWARD_PAGE_KEY, isStartAwardPage)
                intent.putExtra(
                    IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY,
                    isFromBuyVipLookAdvTipDialog
                )
                it.startActivity(intent)
            }
        }
    }

    override fun layoutRes(): Int {
        return R.layout.activity_quick_login
    }

    override fun getViewBinding(): ActivityQuickLoginBinding {
        return ActivityQuickLoginBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<QuickLoginViewModel> {
        return QuickLoginViewModel::class.java
    }

    override fun needInjectLoadingView(): Boolean {
        return true
    }

    /**
     * SecVerify steps run in order: close any leftover authorization page, set the timeout and
     * auto-close, then preVerify; the callback holds the activity weakly, so a late SDK result
     * does not keep it alive.
     */
    override fun initView() {
        // Loading stays visible until MyPreVerifyCallback hides it on either outcome.
        mViewModel.changeLoadingShow(true)

        //去掉Activity切换的动画
        overridePendingTransition(0, 0)

        changeStatusBarDarkMode(true)

        //关闭授权页
        SecVerify.finishOAuthPage()

        // 定制超时时间
        SecVerify.setTimeOut(4000)

        //true，在执行登录授权操作时关闭授权页，false表示不做处理
        SecVerify.autoFinishOAuthPage(true)

        //预登录
        SecVerify.preVerify(MyPreVerifyCallback(this))
    }

    /**
     * The result fills mNewUserWelfareApiData through the userGuide observer; if login completes
     * first, the welfare dialog falls back to "1".
     */
    override fun initData() {
        mViewModel.getUserGuide()
    }

    override fun initObserver() {
        mViewModel.loginResult.observe(this) {
            // The session is saved and the privacy flag set before any follow-up screen or event
            // is started.
            saveLoginStore(it)
            putSpValue("agree_privacy_policy_key", true)
            SecVerify.finishOAuthPage()
            // With the award flag set, opens TaskWelfareActivity with the main page as its source.
            if (intent.getBooleanExtra(IS_START_AWARD_PAGE_KEY, false)) {
                TaskWelfareActivity.startActivity(
                    context = this,
                    fromPageId = "mainPage",
                    fromEventId = null,
                    fromAudioId = null,
                    fromVideoId = null
                )
            }
            // Posts the membership status, with a null isMember sent as false, on this
            // login-from-dialog event.
            if (intent.getBooleanExtra(IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY, false)) {
                Bus.post(
                    "from_buy_vip_look_adv_tip_dialog_login_success",
                    it.isMember ?: false
                )
            }
            // This activity finishes before the welfare dialog, so the dialog attaches to the main
            // activity from SadaActivityManager and is skipped when that is null; a null
            // isFirstLogin counts as not first.
            this.finish()
            if (it.isFirstLogin == true) {
                //首次登录,领取新人福利
                SadaActivityManager.getMainActivity()?.let { activity ->
                    NewUserWelfareDialog(
                        activity,
                        mNewUserWelfareApiData?.text ?: "1"
                    ).show()
                }
            }
            //保存登录类型
            putSpValue("last_login_type", 0)
            showToast(R.string.login_success_text)
        }

        mViewModel.userGuide.observe(this) {
            // Cached for the welfare dialog and stays null until the guide request delivers.
            mNewUserWelfareApiData = it
        }

        // The WeChat access token arrives on this bus channel; empty tokens are ignored and a
        // non-empty one is passed to the view model.
        LiveEventBus
            .get("wx_login_access_token", String::class.java)
            .observe(this) {
                if (it.isNotEmpty()) {
                    // The trailing lambda opens LoginActivity with both flags and closes the
                    // authorization page and this activity.
                    mViewModel.fetchWechatLogin(it) {
                        LoginActivity.startActivity(
                            context = this,
                            isStartAwardPage = intent.getBooleanExtra(
                                IS_START_AWARD_PAGE_KEY,
                                false
                            ),
                            isBuyVipLookAdvTipDialog = intent.getBooleanExtra(
                                IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY,
                                false
                            )
                        )

                        SecVerify.finishOAuthPage()
                        this.finish()
                    }
                }
            }
    }

    override fun onDestroy() {
        // Called before super so the closing transition is suppressed, as initView did for the
        // opening one.
        overridePendingTransition(0, 0)
        super.onDestroy()
    }

    /**
     * 授权完成回调
     */
    class MyVerifyResult(private var weakActivity: WeakReference<QuickLoginActivity>) :
        VerifyCallback() {
        /**
         * Reads the operator token, SecVerify token and operator type from the result and hands
         * them to the view model. The trailing lambda switches to LoginActivity, closes the page
         * and toasts through the application context, since the activity has already been told to
         * finish.
         */
        override fun onComplete(verifyResult: VerifyResult) {
            val activity = weakActivity.get()
            // The same guard appears in every callback here: a result that arrives after the
            // activity is finishing or destroyed is dropped.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val opToken = verifyResult.opToken //运营商token
                val token = verifyResult.token     //mob token
                val operator = verifyResult.operator //运营商类型

                LogHelper.i("SecVerify", "operator运营商$operator")
                activity.mViewModel.fetchVerifyQuickLogin(
                    token = token,
                    opToken = opToken,
                    operator = operator
                ) {
                    LoginActivity.startActivity(
                        context = activity,
                        isStartAwardPage = activity.intent.getBooleanExtra(
                            IS_START_AWARD_PAGE_KEY,
                            false
                        ),
                        isBuyVipLookAdvTipDialog = activity.intent.getBooleanExtra(
                            IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY,
                            false
                        )
                    )
                    SecVerify.finishOAuthPage()
                    activity.finish()

                    SadaApplication.getApplication().showToast(
                        activity.getStringCompat(R.string.quick_login_fail_switch_code)
                    )
                }
            }
        }

        /**
         * Closes the authorization page, opens LoginActivity with both flags, finishes, and shows
         * the toast through the application context.
         */
        override fun onFailure(verifyException: VerifyException?) {
            val activity = weakActivity.get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                LogHelper.e("SecVerify", "一键登录失败")
                SecVerify.finishOAuthPage()

                //一键登录失败后自动切换短信验证码登录
                LoginActivity.startActivity(
                    context = activity,
                    isStartAwardPage = activity.intent.getBooleanExtra(
                        IS_START_AWARD_PAGE_KEY,
                        false
                    ),
                    isBuyVipLookAdvTipDialog = activity.intent.getBooleanExtra(
                        IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY,
                        false
                    ),
                )
                activity.finish()

                SadaApplication.getApplication().showToast(
                    activity.getStringCompat(R.string.quick_login_fail_switch_code)
                )
            }
        }

        /**
         * The user chose another login method on the authorization page; this is the same hand-off
         * as a failure, but without the toast.
         */
        override fun onOtherLogin() {
            val activity = weakActivity.get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                LogHelper.i("SecVerify", "调用其他登录方式")
                LoginActivity.startActivity(
                    context = activity,
                    isStartAwardPage = activity.intent.getBooleanExtra(
                        IS_START_AWARD_PAGE_KEY,
                        false
                    ),
                    isBuyVipLookAdvTipDialog = activity.intent.getBooleanExtra(
                        IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY,
                        false
                    ),
                )
                SecVerify.finishOAuthPage()
                activity.finish()
            }
        }

        /**
         * Cancelling only closes the page and this activity; no other login screen is opened.
         */
        override fun onUserCanceled() {
            val activity = weakActivity.get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                LogHelper.i("SecVerify", "取消验证授权")

                //关闭授权页
                SecVerify.finishOAuthPage()
                activity.finish()
            }
        }
    }

    /**
     * 预登录回调
     */
    class MyPreVerifyCallback(loginActivity: QuickLoginActivity) : PreVerifyCallback() {
        /**
         * Built from the activity here, then handed to MyVerifyResult, so both callbacks share one
         * weak reference.
         */
        private val weakActivity: WeakReference<QuickLoginActivity> =
            WeakReference(loginActivity)

        override fun onComplete(data: Void?) {
            val activity = weakActivity.get()

            // The safe call hides loading only when the activity still exists; the SecVerify
            // configuration below runs either way.
            activity?.mViewModel?.changeLoadingShow(false)

            LogHelper.d("SecVerify", "预登陆请求成功")

            //设置授权页
            //竖屏样式设置
            SecVerify.setUiSettings(null)

            //横屏样式设置
            SecVerify.setLandUiSettings(null)

            //授权页适配器
            SecVerify.setAdapterClass(SecVerifyLoginAdapter::class.java)

            // Verification starts only after the UI settings and the SecVerifyLoginAdapter are
            // registered, and it reuses the same weak reference.
            SecVerify.verify(MyVerifyResult(weakActivity))
        }

        override fun onFailure(verifyException: VerifyException?) {
            val activity = weakActivity.get()
            // Loading is hidden and the message logged before the guard, so these steps run even
            // when the activity is finishing.
            activity?.mViewModel?.changeLoadingShow(false)
            LogHelper.d(
                "SecVerify",
                "预登陆请求失败,调用原始登录方案:${verifyException?.message}"
            )

            // Falls back to LoginActivity with both flags and, unlike the verify failure, shows no
            // toast.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                LogHelper.e("SecVerify", "一键登录失败")
                SecVerify.finishOAuthPage()
                //一键登录失败后自动切换短信验证码登录
                LoginActivity.startActivity(
                    context = activity,
                    isStartAwardPage = activity.intent.getBooleanExtra(
                        IS_START_AWARD_PAGE_KEY,
                        false
                    ),
                    isBuyVipLookAdvTipDialog = activity.intent.getBooleanExtra(
                        IS_BUY_VIP_LOOK_ADV_TIP_DIALOG_KEY,
                        false
                    ),
                )
                activity.finish()
            }
        }
    }

    /**
     * Filled by the userGuide observer and read only when a login reports a first login.
     */
    private var mNewUserWelfareApiData: NewUserWelfareApiData? = null
}
