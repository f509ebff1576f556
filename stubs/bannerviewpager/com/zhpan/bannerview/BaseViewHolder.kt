// Stand-in for BannerViewPager (com.zhpan.bannerview.BaseViewHolder).
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
