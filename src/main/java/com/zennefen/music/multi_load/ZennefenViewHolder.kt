/*
 * A BaseViewHolder that can also carry the ViewBinding its item view was inflated from.
 */
package com.zennefen.music.multi_load

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ZennefenViewHolder<VB : ViewBinding>(view: View, val binding: VB? = null) : BaseViewHolder(view)
