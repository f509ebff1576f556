/*
 * LoadSir empty-data page using a caller-chosen layout; it turns taps on two optional buttons into
 * Bus events and consumes reload taps by returning true from onReloadEvent.
 */
package com.lanbetix.common.zennefen.load

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class NoDataPage(private val noDataLayout: Int) : Callback() {

    override fun onCreateView(): Int {
        return noDataLayout
    }

    override fun onViewCreate(context: Context?, view: View?) {
        // Safe calls skip either button when the layout lacks that id; clicks are debounced.
        view?.findViewById<View>(R.id.tv_listen)?.setDebouncedClickListener {
            Bus.post("go_listen", true)
        }
        view?.findViewById<View>(R.id.tv_return)?.setDebouncedClickListener {
            Bus.post("go_return", true)
        }
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
