/*
 * Base for single-type BaseQuickAdapter lists that inflate rows through ViewBinding, not a layout
 * id. onCreateDefViewHolder stores the subclass's binding in a ZennefenViewHolder, and convert
 * passes it back to bindViewHolder.
 */
package com.zennefen.music.multi_load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class ZennefenBindingAdapter<VB : ViewBinding, E>(data: List<E>? = null) :
    BaseQuickAdapter<E, ZennefenViewHolder<VB>>(-1, data as MutableList<E>?) {

    /**
     * The !! holds for holders made by onCreateDefViewHolder, which always passes a binding.
     */
    final override fun convert(holder: ZennefenViewHolder<VB>, item: E) =
        bindViewHolder(holder.binding!!, item)

    abstract fun bindViewHolder(binding: VB, item: E)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ZennefenViewHolder<VB> {
        val inflater = LayoutInflater.from(context)
        val binding = createViewBinding(inflater, parent)
        return ZennefenViewHolder<VB>(binding.root, binding)
    }

    protected abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
