/*
 * Shows a centered notice card with a rounded diagonal gradient behind its content, sized to a
 * fixed share of the screen width. setupViews paints the background, onStart sizes and places the
 * window once the dialog exists, and listener wires the tvKnow button to dismiss.
 */
package com.zennefen.music.view.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.databinding.ViewSetRingtoneDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class CenterSetRingtoneDialog : BaseDialog<ViewSetRingtoneDialogLayoutBinding>() {
    override fun setupViews() {
        // Five color stops, spread evenly from top-left to bottom-right by the drawable created
        // below.
        val strGradient = intArrayOf(
            Color.parseColor("#EDF7FF"),
            Color.parseColor("#CFF1FF"),
            Color.parseColor("#BCFCE3"),
            Color.parseColor("#FEFAFE"),
            Color.parseColor("#FCDFFE")
        )
        val src = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            strGradient
        )

        // The radius is converted from 20dp to pixels with the activity's density, so
        // requireActivity() must succeed here; the rounded corners are visible because onStart
        // makes the window background transparent.
        src.cornerRadius = DisplayUtils.dpToPx(requireActivity(), 20f)
        src.gradientType = GradientDrawable.LINEAR_GRADIENT

        binding.llBg.background = src
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val screenWidth = ScreenUtils.getScreenWidth()
        // Multiplying before dividing keeps integer math from truncating: 266 / 375 alone is 0,
        // while a 1080-pixel screen gives 1080 * 266 / 375 = 766.
        val dialogWidth = screenWidth * 266 / 375
        // The params object only carries the computed width and a wrap-content height into
        // window.setLayout.
        val layoutParams = LinearLayout.LayoutParams(
            dialogWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        window.setLayout(layoutParams.width, layoutParams.height)
        window.setGravity(Gravity.CENTER)
        window.setDimAmount(0.6f)

        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun isCancel() = false

    override fun setupData() {
        super.setupData()
    }

    override fun listener() {
        super.listener()


        // tvKnow dismisses the dialog; no other view in this class is given a click handler.
        binding.tvKnow.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewSetRingtoneDialogLayoutBinding = ViewSetRingtoneDialogLayoutBinding.inflate(
        layoutInflater
    )

    /**
     * Shows through DialogFragment.show with a fixed tag, under which the FragmentManager can find
     * this dialog.
     */
    fun show(manager: FragmentManager) {
        super@CenterSetRingtoneDialog.show(
            manager,
            "CenterSetRingtoneDialog"
        )
    }


}
