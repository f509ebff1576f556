/*
 * Shows a full-width dialog anchored to the bottom of the screen with two language rows, and marks
 * the row whose code matches MultiLanguageUtil.languageType. The llChinese row stands for code 0
 * and the llUy row for code 1. Tapping the row that is not selected saves the new code and
 * refreshes the marks. It then dismisses the dialog, pauses MediaManager and posts true on the
 * LiveEventBus "recreate" channel so that subscribers can rebuild. Tapping the row that is already
 * selected does nothing.
 */
package com.zennefen.music.view.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewLanguageDialogLayoutBinding
import com.zennefen.music.manager.MediaManager
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class BottomLanguageDialog : BaseDialog<ViewLanguageDialogLayoutBinding>() {

    override fun onStart() {
        super.onStart()
        // If the dialog or its window is null, none of these window settings are applied.
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialogWindow.setGravity(Gravity.BOTTOM)

            dialogWindow.setDimAmount(0.6f)
            dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation)
            // The transparent window background lets only the inflated layout's own drawing show.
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
        // Each icon is selected only for its own code: with code 1, ivUy gets ic_choose_sec and
        // ivChinese gets ic_choose_nor, and any code other than 0 or 1 leaves both unselected.
        binding.ivUy.background =
            ContextCompat.getDrawable(requireContext(), if (MultiLanguageUtil.languageType == 1) R.drawable.ic_choose_sec else R.drawable.ic_choose_nor)
        binding.ivChinese.background =
            ContextCompat.getDrawable(requireContext(), if (MultiLanguageUtil.languageType == 0) R.drawable.ic_choose_sec else R.drawable.ic_choose_nor)
    }

    override fun listener() {
        super.listener()
        binding.llUy.setDebouncedClickListener {
            // Returning early keeps a repeat tap from saving the same code again and posting a
            // needless recreate.
            if (MultiLanguageUtil.languageType == 1) return@setDebouncedClickListener
            MultiLanguageUtil.putLanguageType(1)
            // The marks are redrawn from the newly saved code before the dialog closes.
            setupViews()
            dismiss()
            MediaManager.pause()
            // Subscribers must listen on the same "recreate" key and the same Boolean type to
            // receive this event.
            LiveEventBus.get("recreate", Boolean::class.javaObjectType).post(true)
        }
        binding.llChinese.setDebouncedClickListener {
            if (MultiLanguageUtil.languageType == 0) return@setDebouncedClickListener
            MultiLanguageUtil.putLanguageType(0)
            setupViews()
            dismiss()
            MediaManager.pause()

            LiveEventBus.get("recreate", Boolean::class.javaObjectType).post(true)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewLanguageDialogLayoutBinding {
        // The inflater and container arguments are unused, and the fragment's own layoutInflater
        // is used instead.
        return ViewLanguageDialogLayoutBinding.inflate(layoutInflater)
    }


    override fun isCancel(): Boolean = true

    /**
     * This fixed tag is the name the dialog is registered under in the FragmentManager.
     */
    fun show(manager: FragmentManager) =
        super.show(manager, "BottomLanguageDialog")

}
