package com.lanbetix.common.zennefen.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import com.lanbetix.common.zennefen.typeface.UY_TYPEFACE

/**
 * 维吾尔文输入框
 * 支持自动识别维吾尔文并切换字体的输入框组件
 */
class MusicEditText : EditText {

    /**
     * 构造函数
     * @param context Context 上下文
     */
    constructor(context: Context) : super(context) {
        // Runs after the parent constructor, so text and hint from XML are already set.
        init(context, null)
    }

    /**
     * 构造函数
     * @param context Context 上下文
     * @param attrs AttributeSet? 属性集合
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * 构造函数
     * @param context Context 上下文
     * @param attrs AttributeSet? 属性集合
     * @param defStyleAttr Int 默认样式属性
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * 初始化方法
     * 初始化输入框的基本设置
     *
     * @param context Context 上下文
     * @param attrs AttributeSet? 属性集合
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // 初始化时检查当前文本并设置相应字体
        refreshTypeface(text.toString())
    }

    /**
     * 设置文本内容并自动切换字体
     * 重写父类方法，在设置文本时自动检测维吾尔文并切换字体
     *
     * @param text 要设置的文本内容
     * @param type 文本类型
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // 更新字体并设置文本
        refreshTypeface(text.toString())
        // Font is chosen before the text is applied so the first layout uses the right typeface.
        super.setText(text, type)
    }

    /**
     * 刷新字体设置
     * 根据文本内容自动检测是否包含维吾尔文并切换字体
     *
     * @param mText String 要检查的文本内容
     */
    private fun refreshTypeface(mText: String) {
        val tf = typeface
        val style = tf?.style ?: Typeface.NORMAL
        
        // 获取要检查的文本，如果为空则使用提示文本
        val text = if (mText.isEmpty()) (hint ?: "").toString() else mText
        
        // 根据文本内容设置相应字体
        if (text.isNotEmpty()) {
            val toSet = if (text.containsUighur()) {
                UY_TYPEFACE // 使用维吾尔文字体
            } else {
                null // 使用默认字体
            }
            setTypeface(toSet, style)
        }
    }
}
