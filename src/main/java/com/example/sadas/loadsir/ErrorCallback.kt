/*
 * Error-state view; with no onReloadEvent override, clicks reach LoadSir's reload listener.
 */
package com.example.sadas.loadsir

import com.example.sadas.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_load_error
}
