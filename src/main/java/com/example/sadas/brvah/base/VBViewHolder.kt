package com.example.sadas.brvah.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 文    件：VBViewHolder 普通泛型类
 */
class VBViewHolder<VB : ViewBinding> @JvmOverloads constructor(view: View,val binding: VB? = null) : BaseViewHolder(view)
