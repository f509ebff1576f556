/*
 * LoadSir loading page with a fixed layout; onReloadEvent returns true, consuming taps so no
 * reload starts while loading.
 */
package com.lanbetix.common.zennefen.load

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.lanbetix.common.zennefen.R

class LoadingPage : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_loading_page
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
