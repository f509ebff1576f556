/*
 * Base dialog that, in onCreate, inflates its view binding, sets it as the content view, then
 * calls initView, initListener and initData in that order. The lateinit binding is unset until
 * onCreate runs, so subclasses must not read it in their constructors.
 */
package com.zennefen.music.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zennefen.music.R

abstract class BsDialog<VB : ViewBinding>(context: Context, themeResId: Int = R.style.TransparentDialogWithAnimation, private val bindingInflater: (LayoutInflater) -> VB) : Dialog(context, themeResId) {

    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)

        setContentView(binding.root)
        initView()
        initListener()
        initData()
    }

    abstract fun initView()

    abstract fun initListener()

    open fun initData() {

    }

}
