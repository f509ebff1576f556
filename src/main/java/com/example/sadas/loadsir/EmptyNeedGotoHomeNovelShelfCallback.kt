/*
 * Uses the same go-home empty layout as EmptyNeedGotoHomeCallback, but its button does not
 * navigate. Instead it posts the novel shelf drawable id on the replace_novel_shelf LiveEventBus
 * channel and leaves any observers of that key to react.
 */
package com.example.sadas.loadsir

import android.content.Context
import android.view.View
import android.widget.TextView
import com.example.sadas.R
import com.example.sadas.ext.singleClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback

class EmptyNeedGotoHomeNovelShelfCallback(private val gotoHomeActionText: String, private val emptyText: String) : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_load_empty_need_goto_home
    }

    override fun onViewCreate(context: Context, view: View?) {
        if (emptyText.isNotEmpty()) {
            view?.findViewById<TextView>(R.id.tvContent)?.let {
                it.text = emptyText
            }
        }

        view?.findViewById<TextView>(R.id.tvGotoHomeActionText)?.let {
            it.text = gotoHomeActionText
        }

        view?.findViewById<View>(R.id.tvGotoHome)?.singleClick {
            // Int::class.javaObjectType gives the boxed Integer class, which is the type the
            // channel is fetched with.
            LiveEventBus.get("replace_novel_shelf", Int::class.javaObjectType).post(R.drawable.ic_my_novel_shelf)
        }
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
