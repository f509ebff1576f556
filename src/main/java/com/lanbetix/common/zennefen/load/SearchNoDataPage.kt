/*
 * LoadSir page for a search with no results, with a fixed layout; onReloadEvent returns true so
 * taps trigger no reload.
 */
package com.lanbetix.common.zennefen.load

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.lanbetix.common.zennefen.R

class SearchNoDataPage : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_search_no_data
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
