/*
 * Shows a read-only summary of a user passed in through the launching Intent: masked phone, round
 * head picture, gender, age and city, with "/" standing in where a value is missing. The
 * companion's startActivity puts the UserInfo into the Intent under the key that initView later
 * reads. The back button only finishes the screen.
 */
package com.example.sadas.ui.user_privacy_collect

import android.content.Context
import android.content.Intent
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityUserPrivacyCollectBinding
import com.example.sadas.entity.UserInfo
import com.example.sadas.ext.safePhone
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.loadImage

class UserPrivacyCollectActivity : BaseVmActivity<BaseViewModel, ActivityUserPrivacyCollectBinding>() {

    override fun getViewBinding(): ActivityUserPrivacyCollectBinding {
        return ActivityUserPrivacyCollectBinding.inflate(layoutInflater)
    }

    override fun layoutRes(): Int {
        return R.layout.activity_user_privacy_collect
    }

    override fun initView() {
        changeStatusBarDarkMode(true)
        // userInfo is null if the screen was started without the extra, and every binding below
        // tolerates that.
        val userInfo = intent.getParcelableExtra<UserInfo>(USER_INFO_KEY)

        // isNullOrEmpty is true for a null userInfo too, so the !! branch only runs when both
        // userInfo and bindPhone are present.
        binding.tvPhoneNumber.text = if (userInfo?.bindPhone.isNullOrEmpty()) "/" else safePhone(userInfo!!.bindPhone)
        binding.ivUserHeadPic.loadImage(userInfo?.headPicUrl.orEmpty(), ImageOptions().apply {
            placeholder = R.drawable.ic_user_head_pic_default
            circleCrop = true
        })
        // A missing userInfo or null female shows "/", and true shows the female text.
        binding.tvUserGender.text = userInfo?.female?.let {
            if (it) getString(R.string.female_text) else getString(R.string.male_text)
        }?:"/"
        // Only an empty age becomes "/"; a null age or missing userInfo sets the text to null.
        binding.tvUserAge.text = userInfo?.age?.let{ it -> it.ifEmpty { "/" } }
        binding.tvUserCity.text = userInfo?.city?.let { it -> it.ifEmpty { "/" } }
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
    }

    companion object {
        private const val USER_INFO_KEY = "user_info_key"

        fun startActivity(context: Context?, userInfo: UserInfo?) {
            // A null context launches nothing.
            context?.run {
                val intent = Intent(this, UserPrivacyCollectActivity::class.java).apply {
                    // This literal must match USER_INFO_KEY, or initView reads null.
                    putExtra("user_info_key", userInfo)
                }
                startActivity(intent)
            }
        }
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
