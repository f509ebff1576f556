/*
 * Hosts the listen screen, giving BaseVmFragment its layout resource, the ListenViewModel class
 * and an inflater for FragmentListenBinding.
 */
package com.example.sadas.ui.listen

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentListenBinding

class ListenFragment : BaseVmFragment<ListenViewModel, FragmentListenBinding>() {
    companion object {
        fun newInstance(): ListenFragment {
            return ListenFragment()
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_listen
    }

    override fun viewModelClass(): Class<ListenViewModel> {
        return ListenViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListenBinding {
        // Passes false so the inflated root is not attached to container here; adding it to the
        // hierarchy is left to the caller.
        return FragmentListenBinding.inflate(inflater, container, false)
    }
}
