package com.example.sadas.display_order

import com.example.sadas.SadaActivityManager
import java.util.LinkedList

/**
 * Runs items one at a time in insertion order; each item must call next when done or the queue
 * stalls.
 */
class DisplayOrderOperator : IDisplayOrderOperator {

    private val displayList = LinkedList<IDisplayOrder>()

    fun put(item: IDisplayOrder) {
        item.setDisplayOrderOperator(this)
        displayList.offer(item)
    }

    fun startDisplayByOrder() {
        next()
    }

    override fun next() {
        // Each item is removed before it is checked, so it runs at most once; an empty queue does
        // nothing. Once the main page has saved its state (it is ending), no further item is shown.
        if (SadaActivityManager.getMainActivity()?.supportFragmentManager?.isStateSaved == true) return
        displayList.poll()?.checkDisplay()
    }

}
