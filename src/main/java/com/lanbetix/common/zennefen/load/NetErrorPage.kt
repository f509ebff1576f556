/*
 * LoadSir network-error page using a caller-chosen layout; returning false lets a tap fire the
 * service's reload listener to retry.
 */
package com.lanbetix.common.zennefen.load

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback

class NetErrorPage(private val netErrorLayout: Int) : Callback() {

    override fun onCreateView(): Int {
        return netErrorLayout
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return false
    }

}
