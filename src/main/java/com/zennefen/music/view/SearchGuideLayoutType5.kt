/*
 * Wraps one fixed integer as a function that discards both its arguments.
 */
package com.zennefen.music.view

private class SearchGuideLayoutType5(
    private val layout: Int
) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
