// Stand-in for LoadSir (com.kingja.loadsir.core.LoadService): the target is moved into a frame that shows either it or
// one callback's view. T is `in` so that the app's LoadService<Any?> fields take its LoadService<Any> extensions.
package com.kingja.loadsir.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadService<in T> internal constructor(
    private val target: View,
    private val callbacks: List<Callback>,
    private val listener: Callback.OnReloadListener?,
) {
    private val layout = FrameLayout(target.context)
    private val views = mutableMapOf<Class<*>, View>()

    init {
        val parent = target.parent as? ViewGroup
        val index = parent?.indexOfChild(target) ?: 0
        val params = target.layoutParams
        parent?.removeView(target)
        layout.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (parent != null) parent.addView(layout, index, params)
    }

    fun showSuccess() = show(target)

    /**
     * A callback class not passed to the builder is silently ignored here and in setCallBack,
     * while LoadSir throws IllegalArgumentException for a nonexistent callback.
     */
    fun showCallback(callback: Class<out Callback>) {
        view(callback)?.let { show(it) }
    }

    fun setCallBack(callback: Class<out Callback>, transport: Transport) {
        view(callback)?.let { transport.order(it.context, it) }
    }

    // the target stays in the frame, hidden under a callback's page, so the views inside it stay findable
    private fun show(view: View) {
        for (i in layout.childCount - 1 downTo 0) if (layout.getChildAt(i).let { it !== target && it !== view }) layout.removeViewAt(i)
        if (view.parent == null) layout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        target.visibility = if (view === target) View.VISIBLE else View.INVISIBLE
    }

    private fun view(cls: Class<*>): View? = views[cls] ?: callbacks.find { it.javaClass == cls }?.let { callback ->
        LayoutInflater.from(target.context).inflate(callback.onCreateView(), layout, false).also { view ->
            views[cls] = view
            view.setOnClickListener { if (!callback.onReloadEvent(view.context, view)) listener?.onReload(view) }
            callback.onViewCreate(view.context, view)
        }
    }

    fun interface Transport {
        fun order(context: Context?, view: View?)
    }
}
