package com.zennefen.music.ui.main

import android.view.View

import com.lanbetix.common.zennefen.utils.Bus

/***
 * Click handler that posts a "refresh_home_page" event on the bus.
 * */
object RefreshHomePageClick : (View) -> Unit {
    override fun invoke(view: View) {
        // The payload is always true; subscribers key on the event name.
        Bus.post("refresh_home_page", true)
    }
}
