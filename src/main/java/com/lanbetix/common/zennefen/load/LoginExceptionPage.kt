/*
 * Load-state callback that inflates the login layout; a reload tap asks
 * BaseApplicationManager.operateFun to open login with the context, does nothing when the context
 * is null, and returns true.
 */
package com.lanbetix.common.zennefen.load

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.R

// 登录失效页 点击去登录
class LoginExceptionPage : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_login_page
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        context?.let { BaseApplicationManager.operateFun.intentToLogin(it) }
        return true
    }

}
