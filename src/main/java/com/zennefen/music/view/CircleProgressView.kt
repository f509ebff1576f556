/*
 * Combined play-state and progress indicator that inflates its own layout holding a spinning
 * loading view, a play image and a circular progress bar. loading shows the spinner and hides the
 * play image, while pause, stop and play hide the spinner and show the image, with play also
 * marking it selected. setProgress turns a position and a total into a percentage and hides the
 * spinner once progress is above zero.
 */
package com.zennefen.music.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.LogUtils
import com.zennefen.music.databinding.CircleProgressViewLayoutBinding

class CircleProgressView : LinearLayout {
    private var binding: CircleProgressViewLayoutBinding? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * defStyleAttr is not passed on; every constructor ends in the two-argument one, which runs
     * initView.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : this(context,attrs)

    private fun initView() {
        binding=CircleProgressViewLayoutBinding.inflate(LayoutInflater.from(context),this,true)

        // The spinner turns a full circle every 1.5 seconds, repeating without end, and starts as
        // soon as the view is built, whether or not it is visible.
        val rotation = ObjectAnimator.ofFloat(binding?.proLoading,"rotation",0f,360f)
        rotation.duration=1500
        rotation.repeatCount=ValueAnimator.INFINITE
        rotation.repeatMode=ValueAnimator.RESTART
        rotation.start()
    }

    fun pause() {
        LogUtils.d("CircleProgressView", "onPause")
        binding?.proLoading?.visibility=View.GONE
        binding?.imgPlay?.visibility = View.VISIBLE
        binding?.imgPlay?.isSelected=false
    }


    /**
     * In the shown code stop does the same as pause.
     */
    fun stop() {
        LogUtils.d("CircleProgressView", "stop")
        binding?.proLoading?.visibility=View.GONE
        binding?.imgPlay?.visibility = View.VISIBLE
        binding?.imgPlay?.isSelected=false
    }

    /**
     * Differs from pause and stop only in setting the play image to selected.
     */
    fun play() {
        LogUtils.d("CircleProgressView", "play")
        binding?.proLoading?.visibility=View.GONE
        binding?.imgPlay?.visibility = View.VISIBLE
        binding?.imgPlay?.isSelected=true
    }

    fun loading() {
        LogUtils.d("CircleProgressView", "loading")
        binding?.imgPlay?.visibility = View.GONE
        binding?.proLoading?.visibility=View.VISIBLE
    }

    fun setProgress(now: Long, all: Long){
        // A total of zero or less gives 0; otherwise now=30, all=120 gives 3000/120 = 25.0.
        val progress = if (all <= 0) 0f else (now * 100).toFloat() / all
        LogUtils.d("CircleProgressView","setProgress =$progress")
        binding?.cirProgress?.setProgress(progress)
        if (progress>0f){
            binding?.proLoading?.visibility=View.GONE
        }
    }

    /**
     * Reports loading purely from the spinner's visibility, so setProgress hiding it also ends the
     * loading state.
     */
    fun isLoadingState():Boolean{
        return  binding?.proLoading?.visibility == View.VISIBLE
    }

    fun setMaxProgress(max: Float){
    }
}
