package com.example.sadas.brvah.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.brvah.SimpleProviderMultiBindingAdapter
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider

/**
 * 用户历史列表适配器
 */
class UserHistoryListAdapter(providers: List<BaseItemBindingViewHolderProvider<out ViewBinding, out MultiItemEntity>>) :
    SimpleProviderMultiBindingAdapter(false, providers)
