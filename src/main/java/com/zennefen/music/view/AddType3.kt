/*
 * Gives every model and position the same stored layout id.
 */
package com.zennefen.music.view

class AddType3(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layout

}
