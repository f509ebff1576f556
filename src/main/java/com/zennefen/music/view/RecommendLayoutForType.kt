/*
 * Layout resolver that ignores both arguments and returns the layout id it was built with.
 */
package com.zennefen.music.view

public class RecommendLayoutForType(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
