package com.example.sadas.brvah.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 文    件：使用ViewBinding的节点类型Adapter的基类
 */

abstract class BaseBindingNodeAdapter<VB : ViewBinding, E : BaseNode>(data: MutableList<BaseNode>? = null) :
    BaseNodeAdapter(data) {

    /**
     * Only the binding root is kept in a plain BaseViewHolder; the binding object itself is
     * stored in the root view's tag.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            //使用反射拿到的ViewBinding
            val method: Method = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            @Suppress("UNCHECKED_CAST")
            val vb = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
            vb.root.tag = vb
            BaseViewHolder(vb.root)
        } catch (e: Exception) {
            throw RuntimeException("Failed to create ViewBinding ViewHolder", e)
        }
    }

    /**
     * The binding is expected in itemView.tag; onCreateDefViewHolder here sets that tag,
     * and if it is missing this throws.
     */
    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        //从itemView的tag中取ViewBinding，取不到则抛出异常
        val binding =
            holder.itemView.tag as? ViewBinding ?: throw RuntimeException(
                "ViewBinding is null, please check your adapter " +
                        "implementation."
            )
        // The unchecked cast to E means a node of another type fails inside convertPlus, not here.
        @Suppress("UNCHECKED_CAST")
        convertPlus(binding as VB, item as E)
    }

    abstract fun convertPlus(binding: VB, item: E)
}
