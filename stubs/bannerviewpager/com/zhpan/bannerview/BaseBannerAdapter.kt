// Stand-in for BannerViewPager (com.zhpan.bannerview.BaseBannerAdapter): pages from getLayoutId, filled by bindData.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    internal var data: List<T> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    /**
     * The count is only the list size; the library's looping adapter reports far more pages.
     */
    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder<T>(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false).apply {
            layoutParams = RecyclerView.LayoutParams(-1, -1)
        })

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = bindData(holder, data[position], position, data.size)
}
