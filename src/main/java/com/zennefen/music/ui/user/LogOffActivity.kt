/*
 * Shows the stored user name and avatar on an account-cancellation screen, then sends the user to
 * phone verification to carry the cancellation out. It supplies LogOffModel as its view model
 * class and fills the download hooks with null, false or empty bodies. Back and cancel both simply
 * close the screen.
 */
package com.zennefen.music.ui.user

import android.view.View
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityLogOffBinding
import com.zennefen.music.ui.login.PhoneVerifyActivity
import com.lanbetix.common.zennefen.manager.userAvatar
import com.lanbetix.common.zennefen.manager.userName
import com.lanbetix.common.zennefen.manager.userPhone
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class LogOffActivity :
    BaseCommonActivity<ActivityLogOffBinding, LogOffModel>() {

    override fun getViewBinding(): ActivityLogOffBinding =
        ActivityLogOffBinding.inflate(layoutInflater)

    override fun getDownloadView(): Pair<View?, Boolean> = Pair(null, false)

    override fun setupViews() {

        // An empty stored avatar string becomes null, so loadImage gets no URL; the same header
        // drawable is passed for both fallback images.
        val avatarUrl = userAvatar.takeIf { it.isNotEmpty() }
        binding.tvName.text = userName
        binding.imgHeader.loadImage(
            avatarUrl,
            R.drawable.ic_me_header,
            R.drawable.ic_me_header
        )

    }

    override fun setupData() {
    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.tvCancel.setDebouncedClickListener { finish() }
        // Cancellation is not done here: the stored phone and the LOGIN_OFF type go to
        // PhoneVerifyActivity.
        binding.tvLogOut.setDebouncedClickListener {
            PhoneVerifyActivity.startActivity(
                context = this,
                phone = userPhone,
                type = PhoneVerifyActivity.LOGIN_OFF // 注销账户
            )
        }
    }

    override fun getViewModelClass(): Class<LogOffModel> {
        return LogOffModel::class.java
    }

    override fun toggleDownload() {
    }

    override fun isDarkFont(): Boolean = false
}
