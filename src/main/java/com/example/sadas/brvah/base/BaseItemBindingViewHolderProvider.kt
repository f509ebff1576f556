/*
 * Item provider base for multi-type adapters, where each instance serves one itemViewType.
 * onCreateViewHolder inflates the binding by reflection from the first type argument and returns a
 * VBViewHolder. convert then takes the binding back out of that holder. layoutId, convert and
 * onCreateViewHolder are final, so subclasses supply only convertPlus.
 */
package com.example.sadas.brvah.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 多条目Adapter中使用ViewBinding的ItemProvider基类
 */
abstract class BaseItemBindingViewHolderProvider<VB : ViewBinding, E>(override val itemViewType: Int) :
    BaseItemProvider<E>() {
    /**
     * -1 stands in for a layout because the view comes from the binding created in
     * onCreateViewHolder.
     */
    final override val layoutId: Int = -1

    @Suppress("UNCHECKED_CAST")
    final override fun convert(helper: BaseViewHolder, item: E) {
        // The cast relies on this provider's onCreateViewHolder having made the holder. A holder
        // created elsewhere would fail the cast or carry a null binding.
        convertPlus(helper, (helper as VBViewHolder<VB>).binding!!, item)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            //使用反射拿到的ViewBinding
            val method: Method = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            @Suppress("UNCHECKED_CAST")
            val vb = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
            VBViewHolder(vb.root, vb)
        } catch (e: Throwable) {
            // Errors are rethrown as they are, so a binding class without a matching static
            // inflate method fails right here.
            throw e
        }
    }

    abstract fun convertPlus(helper: BaseViewHolder, binding: VB, item: E)
}
