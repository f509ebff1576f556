// Stand-in for BRV (com.drake.brv.utils): the RecyclerView extensions the app calls.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** Gives a list without a layout manager a vertical one, so it shows its rows. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    // BRV's own setup leaves the layout manager unset.
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    return BindingAdapter().also { it.block(this); adapter = it }
}

val RecyclerView.bindingAdapter get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

@set:JvmName("assignModels")
var RecyclerView.models
    get() = bindingAdapter.models
    set(value) { bindingAdapter.models = value }

fun RecyclerView.setModels(models: List<Any?>?) { bindingAdapter.models = models }

val RecyclerView.mutable get() = bindingAdapter.mutable

fun RecyclerView.addModels(models: List<Any?>?) = bindingAdapter.addModels(models)
