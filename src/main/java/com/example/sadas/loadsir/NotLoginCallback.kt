/*
 * Shows the not-logged-in view for LoadSir, whose button opens QuickLoginActivity using the
 * context that LoadSir passes to onViewCreate.
 */
package com.example.sadas.loadsir

import android.content.Context
import android.view.View
import com.example.sadas.R
import com.example.sadas.ext.singleClick
import com.example.sadas.ui.login.QuickLoginActivity
import com.kingja.loadsir.callback.Callback

class NotLoginCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_load_not_login
    }

    override fun onViewCreate(context: Context, view: View?) {
        view?.findViewById<View>(R.id.tvGotoLogin)?.singleClick {
            QuickLoginActivity.startActivity(context)
        }
    }

    /**
     * Returning true keeps clicks elsewhere on the view from triggering a reload.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
