/*
 * Base for dialogs built on a view binding: onCreate inflates the binding with the supplied
 * function, sets its root as content, then calls initView, initListener and initData in that
 * order.
 */
package com.example.sadas.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.example.sadas.R

abstract class BaseDialog<VB : ViewBinding>(
    context: Context,
    style: Int = R.style.TransparentDialogWithAnimation,
    private val bindingInflater: (LayoutInflater) -> VB
) : Dialog(context, style) {
    /**
     * Assigned only in onCreate, so reading it before then throws.
     */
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
