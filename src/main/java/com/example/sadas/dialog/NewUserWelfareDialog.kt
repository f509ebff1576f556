/*
 * Shows a welfare message, built from content plus a string resource, with vertical gradient text
 * and a pulsing confirm button. The pulse starts in initView, restarts in onStart if it is not
 * running and is cancelled in onStop. The gradient waits for a global layout pass because the text
 * view has no height before layout. The listener then removes itself, so the shader is set once.
 * Both buttons only dismiss.
 */
package com.example.sadas.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseDialog
import com.example.sadas.databinding.DialogNewuserWelfareBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isUy
import com.example.sadas.typeface.SADA_UKIJ_TYPEFACE
import com.example.sadas.utils.BreatheInterpolator

//新用户福利dialog
class NewUserWelfareDialog(context: Context, val content: String) :
    BaseDialog<DialogNewuserWelfareBinding>(
        context,
        bindingInflater = DialogNewuserWelfareBinding::inflate
    ) {

    override fun initView() {
        // The window is full width, wraps its height, is centered and uses the scale-in/out
        // animation style.
        val attributes = window?.attributes
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.gravity = Gravity.CENTER
        attributes?.windowAnimations = R.style.ScaleInOutAlphaAnimation
        setCanceledOnTouchOutside(false)
        // For example, a content of "7" yields "7" followed directly by the resource text, with no
        // separator.
        binding.tvGetDays.text = content +
                context.getStringCompat(R.string.days_member_experience)
        // When isUy() is true, the text is set to 20sp with the UKIJ typeface.
        if (isUy()) {
            binding.tvGetDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.tvGetDays.typeface =
                SADA_UKIJ_TYPEFACE
        }
        startScaleBreathAnim()
        val colors = intArrayOf(
            SadaApplication.application.getColorCompat(R.color.text_color_fifty_eight),
            SadaApplication.application.getColorCompat(R.color.text_color_fifty_nine)
        )
        mViewTreeObserverListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The gradient runs from y=0 to the laid-out height, so the first color sits at the
            // top and the second at the bottom. CLAMP repeats the edge colors beyond that range.
            val mLinearGradient = LinearGradient(
                0f, 0f, 0f, binding.tvGetDays.height.toFloat(),
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            binding.tvGetDays.paint.setShader(mLinearGradient)
            binding.tvGetDays.invalidate()
            // Removes itself by the stored reference, so the shader is applied on the first layout
            // only.
            binding.tvGetDays.viewTreeObserver
                .removeOnGlobalLayoutListener(mViewTreeObserverListener)
        }
        binding.tvGetDays.viewTreeObserver
            .removeOnGlobalLayoutListener(mViewTreeObserverListener)
        binding.tvGetDays.viewTreeObserver.addOnGlobalLayoutListener(mViewTreeObserverListener)
    }

    /**
     * Kept in a field so the listener lambda can unregister itself.
     */
    private var mViewTreeObserverListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var breathAnimSet: AnimatorSet? = null

    override fun onStart() {
        super.onStart()
        // The first onStart finds the set already started by initView, so it is not started twice.
        // After onStop cancels it, isStarted is false and the next onStart restarts it.
        breathAnimSet?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        super.onStop()
        breathAnimSet?.cancel()
    }

    override fun initListener() {
        binding.ivClose.singleClick { dismiss() }
        binding.ivConfirm.singleClick { dismiss() }
    }

    private fun startScaleBreathAnim() {
        // Clears any view Animation on the button so it does not fight the property animators
        // below.
        val animation = binding.ivConfirm.animation
        if (animation != null) {
            animation.cancel()
        }
        // Each axis pulses from 95% to 100% scale and repeats forever. The set's 1000 ms duration
        // applies to each child, and BreatheInterpolator shapes each cycle.
        val scaleX = ObjectAnimator.ofFloat(binding.ivConfirm, "scaleX", 0.95f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(binding.ivConfirm, "scaleY", 0.95f, 1.0f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        breathAnimSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 1000
            interpolator = BreatheInterpolator()
            start()
        }
    }
}
