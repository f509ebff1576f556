/*
 * Shows a centered two-button dialog with a title and reports the choice through one callback: 0
 * for cancel, 1 for sure. The opener fills title and the callback before showing. setupViews
 * copies the title into the view, and listener wires both buttons. Each button asks for dismissal
 * first and then calls the callback, so the dialog is already closing when the callback runs.
 */
package com.zennefen.music.view.dialog

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zennefen.music.databinding.ViewCenterDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class CenterDialog : BaseDialog<ViewCenterDialogLayoutBinding>() {
    /**
     * Read only in setupViews, so a change made after the views are set up does not reach the
     * shown text.
     */
    var title: String = ""
    private var shareChannel: ((type: Int) -> Unit)? = null

    override fun setupViews() {
        _binding?.btTitle?.text = title
        // Keeps the button's current typeface family and switches only the style: bold when the
        // app language is Chinese, normal otherwise.
        _binding?.btCancel?.setTypeface(
            _binding?.btCancel?.typeface,
            if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL
        )
        _binding?.btSure?.setTypeface(
            _binding?.btSure?.typeface,
            if (MultiLanguageUtil.isChineseLanguage) Typeface.BOLD else Typeface.NORMAL
        )
    }


    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so these settings act on the live
        // window. The transparent background leaves only the inflated layout's own drawing
        // visible.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.6f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }


    override fun onStop() {
        super.onStop()
    }

    override fun setupData() {
        super.setupData()

    }

    override fun listener() {
        super.listener()
        _binding?.btCancel?.setDebouncedClickListener {
            dismissAllowingStateLoss()
            // Null when no callback was set, and then the tap only closes the dialog.
            shareChannel?.invoke(0)
        }
        _binding?.btSure?.setDebouncedClickListener {
            dismissAllowingStateLoss()
            shareChannel?.invoke(1)
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewCenterDialogLayoutBinding {
        // Uses the fragment's layoutInflater rather than the inflater argument, with no parent
        // view.
        val viewCenterDialogLayoutBinding =
            ViewCenterDialogLayoutBinding.inflate(layoutInflater)
        return viewCenterDialogLayoutBinding
    }

    /**
     * Always true, whatever setCancelable was given.
     */
    override fun isCancelable(): Boolean {
        return true
    }

    fun getShareChannel(): ((Int) -> Unit)? {
        return shareChannel
    }

    fun setShareChannel(shareChannel: ((Int) -> Unit)?) {
        this.shareChannel = shareChannel
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "CenterDialog")
    }

}
