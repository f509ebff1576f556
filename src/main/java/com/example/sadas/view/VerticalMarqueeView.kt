/*
 * Shows a list of strings one line at a time in a TextSwitcher, sliding each new line in from the
 * bottom. setTextSwitcherData loads the list. With two or more entries, startFlipping posts a
 * main-thread runnable that advances index after switchInt ms and reposts itself until
 * stopFlipping clears isFlipping and the pending post. Each child TextView takes its alignment and
 * typeface from isUy() when the switcher creates it, and a tap reports the text currently shown.
 */
package com.example.sadas.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import com.example.sadas.R
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isUy
import com.example.sadas.typeface.SADA_UY_TYPEFACE

class VerticalMarqueeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val handler = Handler(Looper.getMainLooper())
    private var index: Int = 0 // 显示文字的位置
    private val mTextList: MutableList<String> = ArrayList() // 指示文字数据集
    private var isFlipping = false // 是否正在进行轮转



    val textList: List<String>
        get() = mTextList

    /**
     * The cast holds because the factory only builds TextViews.
     */
    val currentText: String
        get() = (textSwitcher.currentView as TextView).text.toString()

    private var textColor = context.getColorCompat(R.color.text_color_fifty_six)        //文字颜色

    //显示隔时间
    var switchInt: Long = 4000

    private var onTextClickListener: ((String) -> Unit)? = null

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // Guard so that a run does nothing once flipping has been stopped.
            if (!isFlipping) {
                return
            }
            // Index is raised before use and taken modulo the size. With 3 items it shows items 1
            // and 2, then 3 % 3 = 0, and resets to 0, so the cycle continues 1, 2, 0.
            ++index
            textSwitcher.setText(mTextList[index % mTextList.size])
            if (index == mTextList.size) {
                index = 0
            }
            startFlipping()
        }
    }
    internal val textSwitcher: TextSwitcher = TextSwitcher(context)

    init {

        textSwitcher.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(textSwitcher)
        setTextSwitcher()
    }

    private fun setTextSwitcher() {
        textSwitcher.setInAnimation(context, R.anim.slide_in_bottom)
        textSwitcher.setOutAnimation(context, R.anim.slide_out_top)
        //容器自增的监听
        textSwitcher.setFactory {
            val textView = TextView(context).apply {
                setSingleLine(true)
                textSize = 13f
                setTextColor(context.getColorCompat(R.color.text_color_fifty_six))
                ellipsize = TextUtils.TruncateAt.END
                gravity = if (isUy()) Gravity.RIGHT or Gravity.CENTER_VERTICAL else Gravity.LEFT or Gravity.CENTER_VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER
                }
                typeface = if (isUy()) SADA_UY_TYPEFACE else null
            }
            textView.singleClick {
                onTextClickListener?.invoke(currentText)
            }
            textView
        }
    }

    fun startFlipping() {
        if (mTextList.size > 1) {
            // Removes any pending run first so repeated calls never queue two timers.
            handler.removeCallbacks(runnable)
            isFlipping = true
            handler.postDelayed(runnable, switchInt)
        }
    }

    fun stopFlipping() {
        if (mTextList.size > 1) {
            isFlipping = false
            handler.removeCallbacks(runnable)
        }
    }

    fun setHint(hint: String) {
        textSwitcher.setText(hint)
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        for (i in 0 until textSwitcher.childCount) {
            val textView = textSwitcher.getChildAt(i) as TextView
            textView.setTextColor(this.textColor)
        }
    }

    fun setTextSwitcherData(warningTextList: List<String>) {
        mTextList.clear()
        mTextList.addAll(warningTextList)
        if (mTextList.size == 1) {
            // A single entry is shown at once, with no flipping scheduled.
            textSwitcher.setText(this.mTextList[0])
            this.index = 0
        } else if (mTextList.size > 1) {
            // The first entry appears and index resets 500 ms later, while the first switch is due
            // switchInt ms after this call, for example 4000 ms.
            handler.postDelayed({
                textSwitcher.setText(this@VerticalMarqueeView.mTextList[0])
                index = 0
            }, 500)

            textSwitcher.setInAnimation(context, R.anim.slide_in_bottom)
            textSwitcher.setOutAnimation(context, R.anim.slide_out_top)
            startFlipping()
        }
    }

    fun setOnTextClickListener(listener: ((String) -> Unit)) {
        onTextClickListener = listener
    }
}
