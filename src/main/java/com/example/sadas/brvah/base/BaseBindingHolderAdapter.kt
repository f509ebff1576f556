/*
 * Works like the single-type binding adapter, but convertPlus also receives the VBViewHolder.
 * Because convert is final, subclasses can bind only through convertPlus.
 */
package com.example.sadas.brvah.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 文    件：convertPlus中需要拿到VBViewHolder的情况下，且VB类型不可能是空的情况
 */

abstract class BaseBindingHolderAdapter<VB : ViewBinding, E>(data: MutableList<out E>? = null) :
    BaseQuickAdapter<E, VBViewHolder<VB>>(-1, data as MutableList<E>?) {
    final override fun convert(holder: VBViewHolder<VB>, item: E) { //binding在onCreateDefViewHolder()中已创建，这里直接断言非空
        convertPlus(holder, holder.binding!!, item)
    }

    /**
     * The binding class comes from the first type argument of the immediate superclass. A generic
     * intermediate subclass would make the cast to Class fail.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        return try {
            //使用反射拿到的ViewBinding
            val method: Method = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            @Suppress("UNCHECKED_CAST")
            val vb: VB = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
            VBViewHolder(vb.root, vb)
        } catch (e: Throwable) {
            // Failures are rethrown unchanged, not wrapped. A wrong type argument therefore
            // surfaces as the raw ClassCastException, NoSuchMethodException or
            // InvocationTargetException.
            throw e
        }
    }

    /**
     * Receives the holder together with the binding, for subclasses that need holder-level data
     * such as the adapter position.
     */
    abstract fun convertPlus(holder: VBViewHolder<VB>, binding: VB, item: E)
}
