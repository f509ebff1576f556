package com.zennefen.music.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zennefen.music.databinding.ViewGuideDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideDialog(val customDrag: String?, val viewDistanceFromBottom: Int) : BaseDialog<ViewGuideDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(null, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewGuideDialogLayoutBinding {
        return ViewGuideDialogLayoutBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "GuideDialog")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // No dim behind the window, so the screen underneath stays fully visible around the
            // guide.
            setDimAmount(0f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setupViews() {
    }

    override fun setupData() {
        super.setupData()
        // Posted so the guide image has been laid out before its distance from the bottom is
        // measured.
        binding.ivGuideTelegram.post {
            (binding.flPoint.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Lines the point marker up with the target: the target's distance from the
                // bottom, minus the image's own distance from the bottom, minus a 4.5dp offset.
                // For example, 600 - 200 - 9 (4.5dp at density 2) gives a 391px margin.
                bottomMargin = (viewDistanceFromBottom - DisplayUtils.getViewDistanceFromBottom(binding.ivGuideTelegram) - DisplayUtils.dpToPx(requireActivity(), 4.5f)).toInt()
                binding.flPoint.layoutParams = this
            }
        }
        binding.ivGuideTelegram.loadImage(customDrag)
        // Auto-closes after 3 seconds, doing the same work as tapping the image. The job is tied
        // to this dialog's lifecycle, so it stops if the dialog is destroyed first.
        lifecycleScope.launch {
            delay(3000)
            // Records that the guide was seen, then signals that the float dialog may be shown.
            MMKVUtil.put("guide_drag", true)
            Bus.post("show_float_dialog", true)
            // The app may have gone to the background by now, its state saved.
            dismissAllowingStateLoss()
        }
    }

    override fun listener() {
        super.listener()
        // Swallows clicks on the overlay so they do nothing
        binding.flGuide.setDebouncedClickListener {

        }
        binding.ivGuideTelegram.setDebouncedClickListener {
            MMKVUtil.put("guide_drag", true)
            Bus.post("show_float_dialog", true)
            dismiss()
        }
    }

    override fun isCancelable(): Boolean {
        return true
    }
}
