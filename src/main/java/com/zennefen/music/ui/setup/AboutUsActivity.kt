/*
 * Shows the app version and opens the user agreement and the privacy policy in WebViewActivity,
 * choosing the page by MultiLanguageUtil.apiLanguage; back closes the screen.
 */
package com.zennefen.music.ui.setup

import android.view.View
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityAboutUsBinding
import com.zennefen.music.ui.web.WebViewActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class AboutUsActivity : BaseDownloadActivity<ActivityAboutUsBinding,SetUpModel>() {
    override fun getViewModelClass(): Class<SetUpModel> {
        return SetUpModel::class.java
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(binding.rlTitleBar, true)
    }

    override fun getViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        super.setupViews()
        // Strips every lowercase v from the version name, so "v2.1.0" shows as "· version 2.1.0
        // ·"; the replace is case-sensitive, so an uppercase V stays.
        binding.tvVersion.text = "· version ${DisplayUtils.getVersionName(BaseApplicationManager.mBaseApp).replace("v","",false)} ·"
    }

    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.llAgreement.setDebouncedClickListener {
            val title = getString(R.string.user_agreement)
            // Three branches: cy reads the agreement address from
            // BaseApplicationManager.operateFun, while ru and every other language open fixed
            // pages.
            if(MultiLanguageUtil.apiLanguage == "cy"){
                WebViewActivity.startActivity(this, title,BaseApplicationManager.operateFun.vipServicePolicyUrl())
            }else if(MultiLanguageUtil.apiLanguage == "ru"){
                WebViewActivity.startActivity(this, title,"http://h5.tunebox.example/html/UserAgreement/ru.html")
            }else{
                WebViewActivity.startActivity(this, title,"http://h5.tunebox.example/agreement/user")
            }
        }
        binding.llPolicy.setDebouncedClickListener {
            val title = getString(R.string.private_policy)
            // Policy pages follow the same language split, but all three are fixed addresses.
            if(MultiLanguageUtil.apiLanguage == "cy"){
                WebViewActivity.startActivity(this, title, "http://h5.tunebox.example/html/PrivacyPolicy/kz.html")
            }else if(MultiLanguageUtil.apiLanguage == "ru"){
                WebViewActivity.startActivity(this, title, "http://h5.tunebox.example/html/PrivacyPolicy/ru.html")
            }else{
                WebViewActivity.startActivity(this, title, "http://h5.tunebox.example/agreement/privacyPolicy")
            }
        }
    }

    override fun isDarkFont(): Boolean {
        return false
    }
}
