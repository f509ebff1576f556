/*
 * Builds and drives a settings screen. setupViews fills the language label, cache size and version
 * text, and hides several rows in main-module mode. setListener wires each row to a dialog,
 * another activity, a login redirect or a cache clear. setupData registers one result launcher
 * that the security and order-list rows share, and an OK result from either screen closes this
 * one. onResume refreshes the logout button for the current login state, and onResume and onStop
 * pair the page-tracking start and stop calls.
 */
package com.zennefen.music.ui.setup

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivitySetUpBinding
import com.zennefen.music.ext.requestWeChatCustomerService
import com.zennefen.music.ui.order.OrderListActivity
import com.zennefen.music.ui.user.AccountSecurityActivity
import com.zennefen.music.view.dialog.BottomLanguageDialog
import com.zennefen.music.view.dialog.BottomTimerDialog
import com.zennefen.music.view.dialog.CenterDialog
import com.zennefen.music.view.dialog.UpdateDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.clearCache
import com.lanbetix.common.zennefen.manager.getCacheSize
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.net.bean.NewCodeData
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.shareApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetUpActivity : BaseDownloadActivity<ActivitySetUpBinding, SetUpModel>() {

    /**
     * This is lateinit, so setupData must assign it before either the security row or the
     * shop-record row is clicked.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the update info. When it is non-null, the version label reads need_update, and the
     * update row opens a dialog only if appVersion is also set.
     */
    private var newCodeData: NewCodeData? = null

    override fun getViewBinding(): ActivitySetUpBinding {
        return ActivitySetUpBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<SetUpModel> {
        return SetUpModel::class.java
    }

    override fun getDownloadView() = Pair(binding.rlTitleBar, true)

    override fun setupData() {
        // AndroidX requires result callers to be registered before the activity reaches STARTED,
        // which is why this happens during setup and not inside a click handler.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK closes settings. A cancel or any other code leaves this screen
                // open.
                if (it.resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
    }

    override fun isDarkFont() = false

    override fun setupViews() {
        // Main-module mode hides seven rows, including security, so the later login check below is
        // skipped in that mode.
        if (BaseApplicationManager.operateFun.isFromMainModule()) {
            binding.llSecurity.visibility = View.GONE
            binding.llAboutUs.visibility = View.GONE
            binding.llUpdate.visibility = View.GONE
            binding.llAgreement3.visibility = View.GONE
            binding.llAgreement4.visibility = View.GONE
            binding.llAgreement5.visibility = View.GONE
            binding.llContact.visibility = View.GONE
        }
        // A languageType of 1 selects ug_lang. Any other value, including the default, falls
        // through to ch_lang.
        binding.tvLang.text =
            if (MultiLanguageUtil.languageType == 1) ContextCompat.getString(this, R.string.ug_lang) else ContextCompat.getString(
                this, R.string.ch_lang
            )
        MainScope().launch {
            binding.tvCache.text = getCacheSize(this@SetUpActivity)
        }
        setVersionName()
        // Outside main-module mode, the security row appears only for a logged-in user.
        if (!BaseApplicationManager.operateFun.isFromMainModule()) {
            binding.llSecurity.visibility = if (isUserLogin()) View.VISIBLE else View.GONE
        }
    }

    override fun setObserveViewModel() {
    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.llLang.setDebouncedClickListener {
            BottomLanguageDialog().show(supportFragmentManager)
        }
        binding.llTimer.setDebouncedClickListener {
            BottomTimerDialog().show(supportFragmentManager)
        }
        binding.llFeedback.setDebouncedClickListener {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }
        binding.llLock.setDebouncedClickListener {
            startActivity(Intent(this, SetLockActivity::class.java))
        }
        binding.llAboutUs.setDebouncedClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.llClearCache.setDebouncedClickListener {
            // Shows loading first, so the spinner covers the whole clear-and-wait sequence.
            viewModel.showLoading.value = true
            clearCache(this)
            // postDelayed runs on the view's main-thread queue. After a fixed 3000 ms it hides
            // loading, reads the size again and shows a toast, whether or not the clear took that
            // long.
            binding.llClearCache.postDelayed({
                viewModel.showLoading.value = false
                MainScope().launch {
                    binding.tvCache.text = getCacheSize(this@SetUpActivity)
                }
                ToastManager.showCustomToast(this, R.string.cleared_cache)
            }, 3000)
        }
        binding.llShare.setDebouncedClickListener {
            shareApp(this@SetUpActivity, supportFragmentManager)
        }
        binding.llContact.setDebouncedClickListener {
            BaseApplicationManager.operateFun.wxApi.requestWeChatCustomerService()
        }
        // The icon does no work of its own and forwards to the contact row, so both run the same
        // customer-service request.
        binding.ivWechat.setDebouncedClickListener {
            binding.llContact.performClick()
        }
        binding.llUpdate.setDebouncedClickListener {
            // The property is copied to a local so the null checks smart-cast. A var property
            // could change between the check and the use.
            val data = newCodeData
            // Both the data and its appVersion must be non-null. If either is missing, the
            // already_new_version toast is shown.
            if (data != null && data.appVersion != null) {
                UpdateDialog(true, data) {}.show(supportFragmentManager)
            } else {
                ToastManager.showCustomToast(this, R.string.already_new_version)
            }
        }
        //账户与安全
        binding.llSecurity.setDebouncedClickListener {
            val intent = Intent(this, AccountSecurityActivity::class.java)
            // Goes through the shared launcher, so an OK result from account security also
            // finishes settings.
            activityResultLauncher.launch(intent)
        }
        //购物记录
        binding.llShopRecord.setDebouncedClickListener {
            // A user who is not logged in is sent to login instead of the order list.
            if (isUserLogin()) {
                val intent = Intent(this, OrderListActivity::class.java)
                activityResultLauncher.launch(intent)
            } else {
                BaseApplicationManager.operateFun.intentToLogin(this)
            }
        }
        binding.llAgreement3.setDebouncedClickListener {
            ToastManager.showCustomToast(this, "跳转应用权限说明H5页面")
        }
        binding.llAgreement4.setDebouncedClickListener {
            startActivity(Intent(this, InfoCollectionActivity::class.java))
        }
        binding.llAgreement5.setDebouncedClickListener {
            ToastManager.showCustomToast(this, "跳转第三方信息共享清单H5页面")
        }
        binding.tvLogOut.setDebouncedClickListener {
            val dialog = CenterDialog()
            dialog.title = getString(R.string.sure_to_log_out)
            // Channel 0 only closes the dialog. Channel 1 clears the stored login info and then
            // finishes. Any other value just dismisses the dialog through the first call.
            dialog.setShareChannel { channel ->
                dialog.dismissAllowingStateLoss()
                when (channel) {
                    //取消
                    0 -> {
                        dialog.dismiss()
                    }
                    //退出
                    1 -> {
                        dialog.dismiss()
                        BaseApplicationManager.operateFun.clearLoginUserInfo()
                        finish()
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * The version text is prefixed with "V", so a version name of 1.2.0 displays as V1.2.0. The
     * status label depends only on whether newCodeData is set.
     */
    private fun setVersionName() {
        binding.tvVersionCode.text = "V" + DisplayUtils.getVersionName(BaseApplicationManager.mBaseApp)
        if (newCodeData != null) {//需要更新
            binding.tvVersion.text = getString(R.string.need_update)
        } else {
            binding.tvVersion.text =
                getString(R.string.not_need_update)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from login or account security shows the current
        // state without recreating the screen.
        binding.tvLogOut.visibility = if (isUserLogin()) View.VISIBLE else View.GONE
        // Pairs with onPageStop in onStop under the same SetupPage key, so each visible period is
        // tracked once.
        BigDataUtil.onPageStart("SetupPage", "myPage")
    }

    override fun onStop() {
        super.onStop()
        BigDataUtil.onPageStop("SetupPage")
    }
}
