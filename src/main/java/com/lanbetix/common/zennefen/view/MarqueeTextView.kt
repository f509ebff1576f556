package com.lanbetix.common.zennefen.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.lanbetix.common.zennefen.typeface.UY_TYPEFACE

/**
 * 支持跑马灯效果的文本视图组件
 * 继承自Android基础TextView，提供自动切换维吾尔文字体和跑马灯显示功能
 *
 * @param context Context 应用程序上下文
 * @param attrs AttributeSet? XML属性集合
 * @param defStyleAttr Int 默认样式属性
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * 初始化组件
     * 配置跑马灯效果相关设置
     */
    init {
        setupMarquee()
    }

    /**
     * 重写setText方法，自动检测和处理维吾尔文
     * 根据文本内容自动切换字体并设置内容
     *
     * @param text CharSequence? 要显示的文本内容
     * @param type BufferType? 文本缓冲区类型
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // 保存当前字体样式
        val tf = typeface
        val style = tf?.style ?: Typeface.NORMAL
        
        // A null text is passed straight to the parent, which clears the view.
        if (text == null) { super.setText(text, type); return }
        
        // 检测文本是否包含维吾尔文并切换字体
        val toSet = if (text.toString().containsUighur()) {
            UY_TYPEFACE
        } else {
            null
        }
        // Passing null sets the default family while keeping the previous bold or italic style.
        setTypeface(toSet, style)
        super.setText(text, type)
    }

    /**
     * 配置TextView的跑马灯效果
     * 设置文本滚动行为和交互属性
     */
    private fun setupMarquee() {
        // 设置文本过长时使用跑马灯效果
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // 设置无限循环播放
        marqueeRepeatLimit = -1 // -1表示一直重复
        // 设置可获取焦点
        isFocusable = true
        // The marquee scrolls only while the view is focused or selected, hence focusable in touch
        // mode.
        isFocusableInTouchMode = true
    }
}
