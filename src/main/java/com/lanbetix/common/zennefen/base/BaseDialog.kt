/*
 * Gives dialogs a shared base. onCreateView inflates the subclass's binding, runs the setup hooks
 * in a fixed order and returns the binding's root. onCreateDialog applies isCancel to both
 * back-press and outside-touch cancelling, and onStart sizes the window. The binding is held only
 * from onCreateView until onDestroyView clears it.
 */
package com.lanbetix.common.zennefen.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.lanbetix.common.zennefen.utils.Bus

/**
 * Dialog 基类
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createViewBinding(inflater, container)
        setupBundle()
        setupViews()
        setupData()
        observeViewModel()
        listener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(isCancel())
        dialog.setCanceledOnTouchOutside(isCancel())
        return dialog
    }

    open fun setupBundle() {}
    open fun setupViews() {}
    open fun setupData() {}
    open fun listener() {}

    open fun observeViewModel() {
        // Any Boolean posted under this key dismisses the dialog, whatever its value; a subclass
        // that overrides without calling super loses this.
        Bus.observe<Boolean>(viewLifecycleOwner, "go_listen") { message ->
            dismissAllowingStateLoss()
        }
    }

    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    open fun isCancel(): Boolean = true

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Uses 90% of the screen width, so a 1080 px screen gives 972, and the height wraps
            // the content.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
