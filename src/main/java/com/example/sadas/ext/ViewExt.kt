/*
 * Extension helpers for Android views and contexts: click throttling, soft-keyboard control,
 * animator builders, badge images sized in dp, wrapped-line counting, and pre-download checks that
 * may show a PublicTipDialog before running a callback. singleClick and singleInvoke share one
 * timestamp tag stored under R.id.last_click_time_id, so on the same view each throttles the
 * other. The animator builders return Animators without starting them, so callers must call
 * start(). The infinite ones never end on their own and must be cancelled by the caller. The badge
 * helpers choose drawables and widths through isUy(), then load the image with rounded corners.
 */
package com.example.sadas.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.store.isUy
import com.example.sadas.ui.login.PublicTipDialog
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.NetworkUtils
import com.example.sadas.utils.StorageUtil
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

/**
 * 防止重复点击
 */
@JvmName("singleClickOf")
fun View.singleClick(action: ((view: View) -> Unit)) {
    // The tag is rewritten on every tap, even a suppressed one, so steady tapping keeps
    // suppressing: taps at 1000, 1400 and 1800 ms run only the first, because each later gap from
    // the previous tap is 400 ms.
    val expectedTimeId = R.id.last_click_time_id
    setOnClickListener { view ->
        val currentTime = SystemClock.elapsedRealtime()
        // A missing or non-numeric tag reads as 0, so the first tap on a view runs.
        val lastTime = getTag(expectedTimeId)?.toString()?.toLongOrNull() ?: 0L
        if (currentTime - lastTime > 500) {
            action(view)
        }
        setTag(expectedTimeId, currentTime)
    }
}

/**
 * Plain-function form that installs the same throttled listener on the given view.
 */
fun singleClick(view: View, action: ((view: View) -> Unit)) = view.singleClick(action)

/**
 * Runs the action immediately instead of installing a listener, under the same 500 ms window and
 * tag as singleClick.
 */
fun View.singleInvoke(action: ((view: View) -> Unit)) {
    val expectedTimeId = R.id.last_click_time_id
    val currentTime = SystemClock.elapsedRealtime()
    val lastTime = getTag(expectedTimeId)?.toString()?.toLongOrNull() ?: 0L
    if (currentTime - lastTime > 500) {
        action(this)
    }
    setTag(expectedTimeId, currentTime)
}

//支持所有view 兼容dialog弹窗内的输入框
fun View.showSoftInput() {
    // Focus is requested first so the input method has this view as its target.
    this.requestFocus()
    val inputMethodManager =
        this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Both calls are made, as the comment above says, so the keyboard also appears for inputs
    // inside dialogs.
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    inputMethodManager.toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

fun View.hideSoftInput() {
    // Any exception from the service lookup or the call is swallowed, so this never throws to the
    // caller.
    try {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    } catch (e: Exception) {
        //ignore
    }

}

/**
 * 判断触摸事件是否落在View范围内
 * @receiver View
 * @param ev MotionEvent?
 */
fun View.touchEventInView(ev: MotionEvent?): Boolean {
    if (ev == null) {
        return false
    }
    // Holds the view's top-left corner in window coordinates.
    val location = IntArray(2)
    getLocationInWindow(location)
    val left = location[0]
    val top = location[1]
    val bottom = top + height
    val right = left + width
    // Bounds are strict: for a view at left 100 with width 50, x = 100 or x = 150 counts as
    // outside, and only 101 to 149 counts as inside. ev.x and ev.y are compared as window
    // coordinates, so this fits events taken at window level.
    return ev.x > left && ev.x < right && ev.y > top && ev.y < bottom
}

/**
 * Does nothing unless the receiver is an EditText; a touch outside it clears focus and hides the
 * keyboard.
 */
fun View.needHideSoftInput(ev: MotionEvent?) {
    if (this !is EditText) {
        return
    }
    if (!touchEventInView(ev)) {
        clearFocus()
        hideSoftInput()
    }
}


//闪烁动画
fun View.makeInfiniteScaleAnimator(): Animator {
    val animatorSet = AnimatorSet()
    // Keyframes 1.0 → 0.95 → 1.0 give one gentle pulse per cycle.
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.95f, 1.0f).apply {
        repeatCount = ObjectAnimator.INFINITE
    }

    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.95f, 1.0f).apply {
        repeatCount = ObjectAnimator.INFINITE
    }
    with(animatorSet) {
        // The duration set on the set applies to both children. Each child still repeats forever
        // because of its INFINITE repeatCount.
        duration = 1000
        interpolator = LinearInterpolator()
        playTogether(scaleX, scaleY)
    }
    return animatorSet
}

fun View.makeInfiniteScaleAnimator2(): Animator {
    val animatorSet = AnimatorSet()
    // Seven keyframes over 1600 ms give six equal intervals of about 267 ms. The view shrinks to
    // 0.80 by about 267 ms, is back to 1.0 by about 533 ms, and then holds still for the remaining
    // 1067 ms or so.
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.80f, 1.0f,1.0f,1.0f,1.0f,1.0f).apply {
        repeatCount = ObjectAnimator.INFINITE
    }

    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.80f, 1.0f,1.0f,1.0f,1.0f,1.0f).apply {
        repeatCount = ObjectAnimator.INFINITE
    }
    with(animatorSet) {
        duration = 1600
        interpolator = LinearInterpolator()
        playTogether(scaleX, scaleY)
    }
    return animatorSet
}


/**
 * 动效 缩放变换
 * @receiver View
 * @param from Float
 * @param to Float
 * @param block Function0<Unit>: 动效结束执行回调
 * @return Animator
 */

fun View.makeScaleAnimator(from:Float, to:Float, block: () -> Unit): Animator {
    // The block runs in onAnimationEnd, which also fires after a cancel, so it runs however the
    // animation stops.
    val animatorSet = AnimatorSet()
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", from, to)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", from, to)
    with(animatorSet) {
        duration = 800
        interpolator = LinearInterpolator()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                block()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                // Made visible when the animation starts, so the view can stay hidden until its
                // scale-in begins.
                this@makeScaleAnimator.visibility = View.VISIBLE
            }
        })
        playTogether(scaleX, scaleY)
    }
    return animatorSet
}

/**
 *  动效 位移Y
 * @receiver View
 * @param fromY Float
 * @param toY Float
 * @return Animator
 */
fun View.makeTranslationYAnimator(fromY:Float, toY:Float): Animator {
    val animatorSet = AnimatorSet()
    // translationY is a pixel offset from the view's laid-out position.
    val translate = ObjectAnimator.ofFloat(this, "translationY", fromY, toY)
    with(animatorSet) {
        duration = 800
        interpolator = LinearInterpolator()
        playTogether(translate)
    }
    return animatorSet
}

fun View.makeInfiniteRotateAnimator(): Animator {
    val animator =
        ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
    // One full turn every 5 seconds at constant speed.
    animator.duration = 5000
    animator.repeatCount = ObjectAnimator.INFINITE
    animator.interpolator = LinearInterpolator()
    return animator
}

/**
 * 只执行一次的 rotation 动画 0到360
 * @receiver View
 * @param animTime Long
 * @param isAnticlockwise Boolean
 * @return Animator
 */
fun View.makeOnceRotateAnimator(animTime:Long, isAnticlockwise:Boolean = false): Animator {
    // The anticlockwise case animates from 360 down to 0.
    val animator =
        ObjectAnimator.ofFloat(this, "rotation", if (isAnticlockwise) 360f else 0f, if (isAnticlockwise) 0f else 360f)
    animator.duration = animTime
    animator.interpolator = LinearInterpolator()
    return animator
}

/**
 * 设置文字加粗
 * @receiver TextView
 */
fun TextView.setBold() {
    // Only the paint is set to fake bold; the typeface is unchanged.
    paint.isFakeBoldText = true
}


/**
 *付费标记 限时免费 代购 vip 专享
@param  subscriptType 展示标签的类型 1=限时免费、2=打折标志、3=到达免费次数后标志、4=未达到免费次数后标志、 5=最新标记的标志、6=播放列表标记、7=ai有声读物
 */
fun ImageView.markFlag(
    subscriptType: Int,
    isRule: Boolean,
    isNeedCheckVip: Boolean,
    radius: Float
) {
    // The view is always made visible, even when no drawable is chosen.
    this.visibility = View.VISIBLE
    // Stays 0 for subscriptType 3, 4 or any unlisted value; the layout size is then left unchanged
    // and 0 is still passed to loadImage.
    var res = 0
    // When isRule is true, subscriptType is ignored and only the VIP or free badge is chosen.
    if (!isRule) {
        //直接按照规则展示属性 若不在规则内 无免费观看属性
        when (subscriptType) {
            1 -> {//限时免费
                res =
                    if (isUy()) R.drawable.ic_limit_time_free_flag_ug else R.drawable.ic_limit_time_free_flag_zh
                // Params are changed in place and assigned back so that the view lays itself out
                // again.
                this.layoutParams = layoutParams.apply {
                    // Width depends on language: 70 dp when isUy() is true, 53 dp otherwise. Every
                    // badge here is 18 dp high.
                    width = if (isUy()) 70f.dpToPx().toInt() else 53f.dpToPx()
                        .toInt()
                    height = 18f.dpToPx().toInt()
                }
            }
            2 -> {//打折标志
                res = if (isUy()) R.drawable.ic_sale_flag_ug else R.drawable.ic_sale_flag_zh
                this.layoutParams = layoutParams.apply {
                    width = 36f.dpToPx().toInt()
                    height = 18f.dpToPx().toInt()
                }
            }
            5 -> {//最新标记的标志
                res = if (isUy()) R.drawable.ic_new_flag_ug else R.drawable.ic_new_flag_zh
                this.layoutParams = layoutParams.apply {
                    width = 36f.dpToPx().toInt()
                    height = 18f.dpToPx().toInt()
                }
            }
            6 -> {//专享
                res =
                    if (isUy()) R.drawable.ic_exclusive_flag_ug else R.drawable.ic_exclusive_flag_zh
                this.layoutParams = layoutParams.apply {
                    width = if (isUy()) 64f.dpToPx().toInt() else 36f.dpToPx().toInt()
                    height = 18f.dpToPx().toInt()
                }
            }
            7->{
                // Both branches pick the same drawable.
                res= if(isUy()) R.drawable.ic_ai_read_flag else R.drawable.ic_ai_read_flag
                this.layoutParams = layoutParams.apply {
                    width = 42.4f.dpToPx().toInt()
                    height = 18f.dpToPx().toInt()
                }
            }
            else -> {

            }
        }
    } else {
        if (isNeedCheckVip) {
            res = R.drawable.ic_vip_flag
            //默认显示“Vip”
            this.layoutParams = layoutParams.apply {
                this.width = 36f.dpToPx().toInt()
                this.height = 18f.dpToPx().toInt()
            }
        } else {
            res = if (isUy()) R.drawable.ic_free_flag_uy else R.drawable.ic_free_flag_cn
            //免费“免费”
            this.layoutParams = layoutParams.apply {
                this.width = 36f.dpToPx().toInt()
                this.height = 18f.dpToPx().toInt()
            }
        }
    }
    // The top-right corner gets radius dp and the bottom-left three quarters of it; radius 8 gives
    // 8 dp and 6 dp.
    loadImage(res, ImageOptions().apply {
        this@apply.topRightRadius = radius.dpToPx()
        this@apply.bottomLeftRadius = (radius / 4 * 3).dpToPx()
    })

}

/**
 * @param subscriptType 标签类型 1=限时免费、2=打折标志、3=到达免费次数后标志、4=未达到免费次数后标志、 5=最新标记的标志、6=播放列表标记
 */
fun ImageView.vipFlag(
    subscriptType: Int,
    contentType: Int,
    isNeedVip: Boolean = false,
    radius: Float
) {
    this.visibility = View.VISIBLE
    var res = 0
    when (subscriptType) {
        //限时免费
        1 -> {
            res =
                if (isUy()) R.drawable.ic_limit_time_free_flag_ug else R.drawable.ic_limit_time_free_flag_zh
            // Requires a ConstraintLayout parent; any other params type throws ClassCastException.
            this.layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = if (isUy()) 70f.dpToPx().toInt() else 53f.dpToPx()
                    .toInt()
                height = 18f.dpToPx().toInt()
            }
        }
        //打折
        2 -> {
            res = if (isUy()) R.drawable.ic_sale_flag_ug else R.drawable.ic_sale_flag_zh
            this.layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = 36f.dpToPx().toInt()
                height = 18f.dpToPx().toInt()
            }
        }
        //其他
        else -> {
            // Reached for every subscriptType except 1 and 2. Here contentType 1 picks the VIP or
            // free badge, 3 shows none, and any other value shows the short-video badge.
            when (contentType) {
                1 -> {//需要vip显示vip标记 否则显示免费标记
                    res = if (isNeedVip) {
                        this.layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = 36f.dpToPx().toInt()
                            height = 18f.dpToPx().toInt()
                        }
                        R.drawable.ic_vip_flag
                    } else {
                        this.layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = 36f.dpToPx().toInt()
                            height = 18f.dpToPx().toInt()
                        }
                        if (isUy()) R.drawable.ic_free_flag_uy else R.drawable.ic_free_flag_cn
                    }
                }
                3 -> {//不显示
                    // Size is left unchanged here and 0 is still passed to loadImage below.
                    res = 0
                }
                else -> {//短剧标记
                    res =
                        if (isUy()) {
                            this.layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = 57f.dpToPx().toInt()
                                height = 18f.dpToPx().toInt()
                            }
                            R.drawable.ic_short_video_flag_ug
                        } else {
                            this.layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = 36f.dpToPx().toInt()
                                height = 18f.dpToPx().toInt()
                            }
                            R.drawable.ic_short_video_flag_zh
                        }
                }
            }
        }
    }
    loadImage(res, ImageOptions().apply {
        this@apply.topRightRadius = radius.dpToPx()
        this@apply.bottomLeftRadius = (radius / 4 * 3).dpToPx()
    })
}

/**
 * 排序列表
 * @receiver ImageView
 * @param index Int
 */
fun ImageView.rankTop(index: Int, radius: Float) {
    // Indexes 0 to 3 map to the first four rank images; any other index, negative ones included,
    // gets ic_rank_5.
    val res = when (index) {
        0 -> {
            R.drawable.ic_rank_1
        }
        1 -> {
            R.drawable.ic_rank_2
        }
        2 -> {
            R.drawable.ic_rank_3
        }
        3 -> {
            R.drawable.ic_rank_4
        }
        else -> {
            R.drawable.ic_rank_5
        }
    }
    loadImage(res, ImageOptions().apply {
        this@apply.topRightRadius = radius.dpToPx()
        this@apply.bottomLeftRadius = (radius / 4 * 3).dpToPx()
        // Using the same image as placeholder and error shows the rank badge even before or
        // without a successful load.
        this@apply.placeholder = res
        this@apply.error = res
    })
}

/**
 * Always loads the VIP drawable, then sets visibility, so a hidden view still holds the image.
 * isLeftTopShow mirrors the corners to top-left and bottom-right.
 */
fun ImageView.vipFlag(isNeedVip: Boolean = false, radius: Float, isLeftTopShow: Boolean = false) {
    val res = R.drawable.ic_vip_flag

    val imageOption = ImageOptions().apply {
        if (isLeftTopShow) {
            this@apply.topLeftRadius = radius.dpToPx()
            this@apply.bottomRightRadius = (radius / 4 * 3).dpToPx()
        } else {
            this@apply.topRightRadius = radius.dpToPx()
            this@apply.bottomLeftRadius = (radius / 4 * 3).dpToPx()
        }

    }
    loadImage(res, imageOption)
    this.visibility = if (isNeedVip) View.VISIBLE else View.GONE
}

fun TextView.textSize(uySize: Float, zhSize: Float) {
    val size = if (isUy()) uySize else zhSize
    // setTextSize(Float) takes the value in sp.
    setTextSize(size)
}

/**
 * Estimates wrapped lines by word widths. Example with maxWidth 100, word widths 40, 40, 40 and a
 * space of 5: 45, then 90, then 90+40 = 130 overflows, giving one line plus the final one, so 2.
 */
fun calculateLineCount(text: String, paint: Paint, maxWidth: Float): Int {
    var lineCount = 0

    // Each newline-separated segment adds at least one line, so empty text counts as 1.
    val linesArray = text.split("\n")

    linesArray.forEach { currentLineText ->

        val wordsArray = splitWords(currentLineText)

        var currentLineWidth = 0f

        wordsArray.forEachIndexed { index, word ->
            val wordWidth = paint.measureText(word)
            // The last word of a segment is measured without a trailing space.
            val spaceWidth = if (index < wordsArray.size - 1) paint.measureText(" ") else 0f

            // On overflow a new line starts holding just this word; a first word wider than
            // maxWidth also adds a line here.
            if (currentLineWidth + wordWidth + spaceWidth > maxWidth) {
                lineCount++
                currentLineWidth = wordWidth
            } else {
                currentLineWidth += wordWidth + spaceWidth
            }
        }

        // Counts the line still open at the end of the segment.
        lineCount++
    }

    return lineCount
}


/**
 * Same counting per character with no spaces, for text without word gaps: four characters of width
 * 30 with maxWidth 100 give 2 lines.
 */
fun calculateLineCountCn(text: String, paint: Paint, maxWidth: Float): Int {
    var lineCount = 0

    val linesArray = text.split("\n")

    linesArray.forEach { currentLineText ->

        var currentLineWidth = 0f

        currentLineText.forEach { word ->
            val wordWidth = paint.measureText(word.toString())

            if (currentLineWidth + wordWidth > maxWidth) {
                lineCount++
                currentLineWidth = wordWidth
            } else {
                currentLineWidth += wordWidth
            }
        }
        lineCount++
    }

    return lineCount
}


fun splitWords(line: String): List<String> {
    // Leading whitespace yields an empty first token, which measures as zero width.
    return line.split("\\s+".toRegex())
}

/**
 * 设置页面加载高度
 */
fun View.setLoadingHeight(context: Context?) {
    // Requires MarginLayoutParams; other params types throw ClassCastException.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Screen height minus 105 dp; a null context falls back to 2400 px before that
        // subtraction.
        height = (context?.getScreenHeight() ?: 2400) - 105f.dpToPx().toInt()
    }
}

/**
 *
 * 获取对话框空白填充view
 */
fun Context?.getDialogEmptyView(height: Float): View? {
    // A null receiver returns null. Inflating with a null parent means root layout attributes are
    // not applied, so only the v_empty child gets its height in dp.
    return this?.let {
        LayoutInflater.from(it).inflate(
            R.layout.layout_empty_view,
            null
        ).apply {
            findViewById<View>(R.id.v_empty).layoutParams.height = height.dpToPx().toInt()
        }
    }
}

/**
 * 缓存下载时候 判断存储空间是否充足的弹窗
 */
fun Context.checkMemory(size:Long,invoke:()->Unit){
    val sDCardAvailableSizeBytes: Long = StorageUtil.getSDCardAvailableSizeBytes()
    // An equal size counts as too little space. Confirming this dialog only dismisses it and never
    // runs invoke.
    if (size>=sDCardAvailableSizeBytes){//内存不足弹框
        val tipDialog = PublicTipDialog(this)
        tipDialog.onConfirmClickListener = {
            tipDialog.dismiss()
        }
        tipDialog.tipText = getStringCompat(R.string.cannot_download_please_clear_the_system_memory_in_time_text)
        tipDialog.show()
    }else{
        invoke.invoke()
    }
}

/**
 * 缓存下载时候 判断wifi是否打开的弹窗
 */
fun Context.checkWifi(isTipNoNet:Boolean=true,invoke:()->Unit){
    val networkType = NetworkUtils.getInstance().getNetworkType(this)
    // With isTipNoNet false, the no-network case falls through to the check below and gets the
    // confirmation dialog.
    if (networkType == "3" && isTipNoNet) {
        //无网络
        val currentActivity = SadaActivityManager.getTopActivity()
        // The toast is shown only if a top activity exists; either way nothing further runs.
        currentActivity?.apply {
            ToastUtils.showToast(this, getStringCompat(R.string.no_network_text))
        }
        return
    }
    if (networkType != "1") {
        //非wifi
        val tipDialog = PublicTipDialog(this)
        tipDialog.tipText = getStringCompat(R.string.not_wifi_download_tip_text)
        // The download runs only if the user confirms.
        tipDialog.onConfirmClickListener = {
            invoke.invoke()
        }
        tipDialog.show()
    } else {
        //wifi
        invoke.invoke()
    }
}

/**
 * Shows the given text and runs invoke only when the user confirms.
 */
fun Context.showTipDialog(str:String,invoke:()->Unit){
    val tipDialog = PublicTipDialog(this)
    tipDialog.tipText = str
    tipDialog.onConfirmClickListener = {
        invoke.invoke()
    }
    tipDialog.show()
}
