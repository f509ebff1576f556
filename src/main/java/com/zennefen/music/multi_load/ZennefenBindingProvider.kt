package com.zennefen.music.multi_load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ZennefenBindingProvider<VB : ViewBinding, E>(
    override val itemViewType: Int
) : BaseItemProvider<E>() {

    // Item views are inflated through the view binding, so no layout id is used.
    final override val layoutId: Int = -1

    final override fun convert(helper: BaseViewHolder, item: E) {
        // The cast relies on this provider's onCreateViewHolder creating the holder; any other
        // holder type throws here.
        bindViewHolder((helper as ZennefenViewHolder<VB>).binding!!, item)
    }

    /**
     * Bind UI data
     * @param binding Item view binding
     * @param item Item view data
     */
    abstract fun bindViewHolder(binding: VB, item: E)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = createViewBinding(inflater, parent)
        return ZennefenViewHolder<VB>(binding.root, binding)
    }

    /** Inflate ViewBinding instance */
    protected abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB



    /**
     * Horizontal list spacing: only the first item gets a start margin. Example: count 5, margin
     * 8, endMargin 16 gives the last item end 16, others end 8.
     */
    fun setRvMargin(viewGroup: ViewGroup,position:Int,count:Int,margin:Float,endMargin:Float = 0f){
        val p = viewGroup.layoutParams as? RecyclerView.LayoutParams
        p?.marginStart = if(position == 0) margin.toInt() else 0
        // An endMargin of zero means "use margin" at the end too.
        p?.marginEnd = if(position == count - 1 && endMargin != 0f) endMargin.toInt() else margin.toInt()
        // If the params are not RecyclerView.LayoutParams, p is null and the view's params become
        // null.
        viewGroup.layoutParams = p
    }

    fun setGvMargin(viewGroup: ViewGroup,position:Int,count:Int,marginFirstTop:Float,marginElseTop:Float,marginHor:Float){
        val p = viewGroup.layoutParams as? RecyclerView.LayoutParams
        // The first three positions get marginFirstTop, matching a three-column first row; bottom
        // margin is always 0.
        p?.setMargins(marginHor.toInt(),if(position < 3) marginFirstTop.toInt() else marginElseTop.toInt(),marginHor.toInt(),0)
        viewGroup.layoutParams = p
    }


    /**
     * Bind UI data with payloads, does nothing unless overridden
     * @param binding Item view binding
     * @param item Item view data
     * @param payloads Data payloads
     */
    open fun bindViewHolder(binding: VB, item: E, payloads: List<Any>) {}

    /**
     * Payload updates go only to the three-argument bindViewHolder, never the full bind.
     */
    override fun convert(helper: BaseViewHolder, item: E, payloads: List<Any>) {
        bindViewHolder((helper as ZennefenViewHolder<VB>).binding!!, item, payloads)
    }
}
