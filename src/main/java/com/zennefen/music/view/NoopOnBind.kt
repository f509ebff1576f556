/*
 * Bind callback that ignores its view holder and does nothing.
 */
package com.zennefen.music.view

import com.drake.brv.BindingAdapter

object NoopOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
    }
}
