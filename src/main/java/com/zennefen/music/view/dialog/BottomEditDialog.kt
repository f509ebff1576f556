/*
 * Bottom-sheet style dialog that shows a title, prefills a text field with a default value and
 * passes the confirmed text to a caller-supplied callback. listener() attaches the text watcher
 * before prefilling, so the counter and clear icon already match the default value. Confirming
 * shows a loading overlay and hands the callback this dialog, which it can dismiss when its work
 * ends. dismiss() hides that overlay again.
 */
package com.zennefen.music.view.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewEditDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class BottomEditDialog(
    val title:String,
    val defaultValue:String,
    val function: (value:String, dialog:BottomEditDialog) -> Unit
) : BaseDialog<ViewEditDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this("", "", { _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewEditDialogLayoutBinding {
        return ViewEditDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The window fills the whole screen with a transparent background, so taps outside the
        // content land on flParent rather than outside the window.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setupData() {
        super.setupData()
    }

    override fun setupViews() {
        binding.apply {
            tvTitle.text = title
        }
    }

    override fun listener() {
        super.listener()
        binding.apply {
            etContent.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter shows the current length against 15; for example, typing "abc"
                    // shows "3/15".
                    tvLimit.text = "${s?.length}/15"
                    ivClose.isVisible = !s.isNullOrEmpty()
                }
            })
            // Setting the text here fires afterTextChanged, so the counter and clear icon reflect
            // the default value at once.
            etContent.setText(defaultValue)
            ivClose.setDebouncedClickListener {
                etContent.setText("")
            }
            tvSure.setDebouncedClickListener {
                // Empty input only shows a toast and never reaches the callback, but text of
                // spaces alone passes this check.
                if(etContent.text.isNullOrEmpty()){
                    ToastManager.showCustomToast(requireContext(), R.string.need_input_content)
                    return@setDebouncedClickListener
                }
                // The overlay stays visible until dismiss() runs, so the callback is expected to
                // close the dialog once it finishes.
                loading.zennefenLoadingParent.isVisible = true
                function.invoke(etContent.text.toString(),this@BottomEditDialog)
            }
            flParent.setDebouncedClickListener {
                dismiss()
            }
            // Consumes clicks on the content so they don't dismiss the dialog
            llContent.setDebouncedClickListener {

            }
        }
    }

    override fun dismiss() {
        // This clears the overlay before the dialog closes, whether the callback or a tap on
        // flParent closes it.
        binding.loading.zennefenLoadingParent.isVisible = false
        super.dismiss()
    }

    override fun isCancel(): Boolean {
        return true
    }

    fun show(manager: FragmentManager) {
        // A fixed tag is used, so each shown instance is registered under the same name.
        super.show(manager, "BottomEditDialog")
    }

}
