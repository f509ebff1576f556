package com.lanbetix.common.zennefen.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.lanbetix.common.zennefen.typeface.UY_TYPEFACE

/**
 * 维吾尔文文本视图
 * 支持自动识别维吾尔文并切换字体的文本显示组件
 */
class MusicTextView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * 设置文本内容并自动切换字体
     * 重写父类方法，在设置文本时自动检测维吾尔文并切换字体
     *
     * @param text CharSequence? 要设置的文本内容
     * @param type BufferType? 文本缓冲区类型
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // 保存当前字体样式
        val tf = typeface
        val style = tf?.style ?: Typeface.NORMAL

        // A null text clears the view without switching the font.
        if (text == null) { super.setText(text, type); return }

        // 根据文本内容设置相应字体
        val toSet = if (text.toString().containsUighur()) {
            UY_TYPEFACE // 使用维吾尔文字体
        } else {
            null // 使用默认字体
        }
        // Reuses the current style so bold or italic survives the family switch.
        setTypeface(toSet, style)
        super.setText(text, type)
    }

}
