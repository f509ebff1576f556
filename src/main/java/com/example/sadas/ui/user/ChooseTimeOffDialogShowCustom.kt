/*
 * A function object that, when invoked, opens the fragment's custom time-off dialog.
 */
package com.example.sadas.ui.user

/** 显示自定义时间列表*/
internal class ChooseTimeOffDialogShowCustom(private val fragment: UserFragment) :
        Function0<Unit> {

    override fun invoke() {
        fragment.showCustomTimeOffDialog()
    }

}
