/*
 * Supplies the LoadSir empty-state view and can replace the layout's default message with caller
 * text; setLoadContentStatus shows it for the EMPTY status.
 */
package com.example.sadas.loadsir

import android.content.Context
import android.view.View
import android.widget.TextView
import com.example.sadas.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback(private val emptyText: String) : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_load_empty
    }

    override fun onViewCreate(context: Context, view: View?) {
        // An empty string keeps whatever text the layout already has.
        if (emptyText.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.tvContent)?.let {
                it.text = emptyText
            }
        }
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
