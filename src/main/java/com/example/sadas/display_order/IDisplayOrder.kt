/*
 * A contract for one queued prompt: it decides whether to show itself and receives the operator
 * that advances the sequence.
 */
package com.example.sadas.display_order

interface IDisplayOrder {

    /**
     * 是否显示顺序轮到该项，
     * 如果显示，就使用[setDisplayOrderOperator]的[IDisplayOrderOperator.next]
     */
    fun checkDisplay()

    /**
     * 设置显示顺序的操作者
     */
    fun setDisplayOrderOperator(operator: IDisplayOrderOperator)

}
