/*
 * Shows a full-screen dialog with an open button and an off button, and passes both choices to the
 * host context. The host is stored in onAttach if it implements BottomLanguageDialogListener. Open
 * launches the host's lockListenIntent through the host's lockListenLauncher and then dismisses
 * the dialog. Off, or cancelling the dialog, reports close() to the host. If the host does not
 * implement the interface, the buttons only dismiss the dialog.
 */
package com.zennefen.music.view.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewLockDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class BottomLockListenDialog : BaseDialog<ViewLockDialogLayoutBinding>() {

    /**
     * This field stays null when the attached context does not implement the interface.
     */
    private var listener: BottomLanguageDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of throwing for a host that does not implement the
        // interface.
        this.listener = context as? BottomLanguageDialogListener
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialogWindow.setGravity(Gravity.BOTTOM)

            dialogWindow.setDimAmount(0.6f)
            dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation)
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setupData() {
        super.setupData()

    }

    override fun setupViews() {

    }

    override fun listener() {
        super.listener()
        binding.tvOpen.setDebouncedClickListener {
            // If the listener or its launcher is null, nothing is launched, but the dialog is
            // still dismissed.
            listener?.lockListenLauncher?.launch(listener?.lockListenIntent)
            // Because dismissAllowingStateLoss is used, the dismiss does not throw after the
            // host's state has been saved, for example once another screen has been started.
            dismissAllowingStateLoss()
        }
        binding.ivOff.setDebouncedClickListener {
            // Here the dialog is dismissed first and the host is told afterwards.
            dismissAllowingStateLoss()
            listener?.close()
        }
        // Cancelling the dialog also reports close(), but the off button is not a cancel, so it
        // calls close() itself.
        dialog?.setOnCancelListener {
            listener?.close()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewLockDialogLayoutBinding {
        return ViewLockDialogLayoutBinding.inflate(layoutInflater)
    }


    override fun isCancel(): Boolean = true

    fun show(manager: FragmentManager) =
        super.show(manager, "BottomLockListenDialog")

    /**
     * The host activity implements this interface: it provides the Intent and the launcher that
     * open uses, and close() receives the off and cancel choices.
     */
    interface BottomLanguageDialogListener {
        val lockListenIntent: Intent
        val lockListenLauncher: ActivityResultLauncher<Intent>?
        fun close()
    }
}
