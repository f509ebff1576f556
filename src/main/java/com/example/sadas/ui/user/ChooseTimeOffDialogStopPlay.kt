/*
 * A function object that forwards its Int argument to the fragment's stopPlayManager, with false
 * as the second argument.
 */
package com.example.sadas.ui.user

internal class ChooseTimeOffDialogStopPlay(private val fragment: UserFragment) :
        Function1<Int, Unit> {

    override fun invoke(value: Int) {
        fragment.stopPlayManager(value, false)
    }

}
