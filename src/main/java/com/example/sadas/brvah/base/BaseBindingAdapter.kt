/*
 * Base for single-type adapters. It creates each holder's ViewBinding by reflection from the
 * subclass's first type argument and stores it in a VBViewHolder. On each bind it unwraps the
 * binding and passes it to convertPlus.
 */
package com.example.sadas.brvah.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 文    件：使用ViewBinding的单条目Adapter的基类
 */

abstract class BaseBindingAdapter<VB : ViewBinding, E>(data: MutableList<out E>? = null) :
    BaseQuickAdapter<E, VBViewHolder<VB>>(-1, data as MutableList<E>?) {
    override fun convert(holder: VBViewHolder<VB>, item: E) { //binding在onCreateDefViewHolder()中已创建，这里直接断言非空
        convertPlus(holder.binding!!, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // The immediate superclass must name a concrete binding class as its first type argument.
        // Otherwise the cast to Class fails, and the failure is wrapped in the RuntimeException
        // below.
        return try {
            //使用反射拿到的ViewBinding
            val method: Method = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // null is passed as the receiver because the generated inflate method is static. false
            // leaves attaching the view to the RecyclerView.
            @Suppress("UNCHECKED_CAST")
            val vb: VB = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
            VBViewHolder(vb.root, vb)
        } catch (e: Exception) {
            throw RuntimeException("Failed to create ViewBinding ViewHolder", e)
        }
    }

    /**
     * Subclasses bind item data here through the typed binding, which is never null at this point.
     */
    abstract fun convertPlus(binding: VB, item: E)
}
