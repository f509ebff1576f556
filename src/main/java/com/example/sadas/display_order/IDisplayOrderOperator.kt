/*
 * The callback an item invokes to hand control to the next queued item.
 */
package com.example.sadas.display_order

interface IDisplayOrderOperator {

    /**
     * 操作显示的下一个对象
     */
    fun next()

}
