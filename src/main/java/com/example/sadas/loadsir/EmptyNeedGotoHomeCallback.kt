/*
 * Shows an empty-state view with a button that takes the user back to the main screen's home tab.
 * The message and button label come from the constructor, as getLoadSir supplies them.
 */
package com.example.sadas.loadsir

import android.content.Context
import android.view.View
import android.widget.TextView
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.ext.singleClick
import com.example.sadas.main.MainActivity
import com.kingja.loadsir.callback.Callback

class EmptyNeedGotoHomeCallback(private val gotoHomeActionText: String, private val emptyText: String) : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_load_empty_need_goto_home
    }

    override fun onViewCreate(context: Context, view: View?) {
        if (emptyText.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.tvContent)?.let {
                it.text = emptyText
            }
        }

        // Unlike the message above, the label is set even when it is empty, which blanks it.
        view?.findViewById<TextView>(R.id.tvGotoHomeActionText)?.let {
            it.text = gotoHomeActionText
        }

        // Leaves only the main activity, then switches it to its home tab.
        view?.findViewById<View>(R.id.tvGotoHome)?.singleClick {
            SadaActivityManager.finishAllActivityExcludeMain()
            // When mainActivity is null, the safe call skips the tab switch and only the finishing
            // step takes effect.
            SadaActivityManager.mainActivity?.updateSelectTabUI(MainActivity.TAB_HOME)
        }
    }

    /**
     * Returning true tells LoadSir the click is consumed, so the service's reload listener is
     * never invoked.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
