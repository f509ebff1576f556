// Stand-in for BRV (com.drake.brv) BindingAdapter: models typed to layouts by addType, headers and footers around them,
// holders bound through the app's ViewBinding classes, clicks, payloads and checked state.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()
    private var bind: (BindingViewHolder.() -> Unit)? = null
    private var create: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var payload: (BindingViewHolder.(payloads: List<Any>) -> Unit)? = null
    private var checked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clicks = mutableMapOf<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val headers = mutableListOf<Any?>()
    private val footers = mutableListOf<Any?>()
    private var data: MutableList<Any?>? = null
    val checkedPosition = mutableListOf<Int>()
    val checkedCount get() = checkedPosition.size
    var singleMode = false

    inline fun <reified M> addType(layout: Int) = addType<M> { layout }

    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        (if (M::class.java.isInterface) interfacePool else typePool)[typeOf<M>()] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) { bind = block }
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { create = block }
    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Unit) { payload = block }
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) { checked = block }
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = id.forEach { clicks[it] = block }

    /** A list that is an ArrayList is kept, not copied, as the library does. */
    var models: List<Any?>?
        get() = data
        set(value) { data = if (value is ArrayList) value else value?.toMutableList(); notifyDataSetChanged() }

    @Suppress("UNCHECKED_CAST")
    val mutable: MutableList<Any> get() = list() as MutableList<Any>
    val modelCount get() = data?.size ?: 0
    private fun list() = data ?: ArrayList<Any?>().also { data = it }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val start = headers.size + modelCount
        list().addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    fun addHeader(model: Any?, index: Int = -1) {
        val i = if (index == -1) headers.size else index
        headers.add(i, model)
        notifyItemInserted(i)
    }

    fun addFooter(model: Any?, index: Int = -1) {
        val i = if (index == -1) footers.size else index
        footers.add(i, model)
        notifyItemInserted(headers.size + modelCount + i)
    }

    /** Positions are the caller's own (the app passes modelPosition); in single mode checking one unchecks the other. */
    fun setChecked(position: Int, checked: Boolean) {
        val listener = this.checked ?: return
        if (checked == checkedPosition.contains(position)) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        if (singleMode && checked && checkedPosition.size > 1) setChecked(checkedPosition[0], false)
        listener(position, checked, checkedCount == modelCount)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        position < headers.size -> headers[position]
        position < headers.size + modelCount -> data!![position - headers.size]
        else -> footers[position - headers.size - modelCount]
    } as M

    override fun getItemCount() = headers.size + modelCount + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        fun KType.type() = (classifier as KClass<*>).javaObjectType
        val entry = typePool.entries.find { it.key.type() == model.javaClass }
            ?: (typePool + interfacePool).entries.find { it.key.type().isInstance(model) }
            ?: error("No addType for ${model.javaClass.name}")
        return entry.value(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        // Clicks aren't throttled here, while BRV's onClick ignores repeats within its click
        // throttle.
        clicks.forEach { (id, block) -> holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) } }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.model = getModel(position)
        // onCreate runs before the first bind, once RecyclerView has given the holder its view type.
        if (!holder.created) { holder.created = true; create?.invoke(holder, holder.itemViewType) }
        val onPayload = payload
        if (onPayload != null && payloads.isNotEmpty()) holder.onPayload(payloads) else bind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        var viewBinding: ViewBinding? = null
        internal var model: Any? = null
        internal var created = false
        val modelPosition get() = layoutPosition - headers.size

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        inline fun <reified B : ViewBinding> getBinding(): B = viewBinding as? B
            ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
    }
}
