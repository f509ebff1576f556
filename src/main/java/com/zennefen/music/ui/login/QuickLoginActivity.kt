/*
 * Hosts the quick login screen with a BaseLoginViewModel and reads its login mode from the
 * starting intent. Callers go through startActivity in the companion, which stores the mode under
 * LOGIN_TYPE so setupBundle can read it back.
 */
package com.zennefen.music.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityQuickLoginMusicBinding
import kotlin.Pair

class QuickLoginActivity :
    BaseCommonActivity<ActivityQuickLoginMusicBinding, BaseLoginViewModel>() {

    private var loginType: Int = LOGIN_STANDARD
    override fun getViewModelClass(): Class<BaseLoginViewModel> = BaseLoginViewModel::class.java

    override fun isDarkFont() = true

    override fun getViewBinding(): ActivityQuickLoginMusicBinding =
        ActivityQuickLoginMusicBinding.inflate(layoutInflater)

    override fun setupBundle() {
        super.setupBundle()
        // A null intent or a missing extra both fall back to LOGIN_STANDARD.
        loginType = intent?.getIntExtra(LOGIN_TYPE, LOGIN_STANDARD) ?: LOGIN_STANDARD
    }

    /**
     * No download view here, and the flag is false.
     */
    override fun getDownloadView(): Pair<View?, Boolean> = Pair(null, false)
    override fun toggleDownload() {

    }

    override fun onDestroy() {
        // Passing 0 for both animations asks for no transition animation.
        overridePendingTransition(0, 0)
        super.onDestroy()
    }


    companion object {
        const val LOGIN_TYPE = "LOGIN_TYPE"
        const val LOGIN_STANDARD = 0x0001
        const val LOGIN_BIND = 0x0002
        /**
         * A null context does nothing; with no loginType given, LOGIN_STANDARD is used.
         */
        fun startActivity(context: Context?, loginType: Int = LOGIN_STANDARD) {
            context?.let {
                val intent = Intent(context, QuickLoginActivity::class.java)
                intent.putExtra(LOGIN_TYPE, loginType)
                context.startActivity(intent)
            }
        }

    }

}
