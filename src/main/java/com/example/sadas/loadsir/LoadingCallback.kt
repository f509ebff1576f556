/*
 * Provides the loading-state view for LoadSir.
 */
package com.example.sadas.loadsir

import android.content.Context
import android.view.View
import com.example.sadas.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {

    /**
     * This override adds nothing beyond calling the base implementation.
     */
    override fun onViewCreate(context: Context, view: View?) {
        super.onViewCreate(context, view)
    }

    override fun onCreateView(): Int {
        return R.layout.layout_load_loading
    }

    /**
     * Returning true swallows clicks, so no reload starts while loading is shown.
     */
    override fun onReloadEvent(context: Context, view: View?): Boolean {
        return true
    }
}
