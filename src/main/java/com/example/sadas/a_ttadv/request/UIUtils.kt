/*
 * Detaches a view from its parent when that parent is a ViewGroup. A null view, or a view with no
 * parent, is left alone.
 */
package com.example.sadas.a_ttadv.request

import android.view.View
import android.view.ViewGroup

object UIUtils {
    //广告view复用前先从原父布局移除
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
