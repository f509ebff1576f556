/*
 * LoadSir error page showing a caller-chosen layout; returning false lets taps there fire the
 * service's reload listener.
 */
package com.lanbetix.common.zennefen.load

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback

class ErrorPage(private val errorLayout: Int) : Callback() {

    override fun onCreateView(): Int {
        return errorLayout
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return false
    }

}
