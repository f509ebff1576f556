/*
 * Context and TextView helpers: one highlights, underlines and optionally makes clickable the
 * first match of a substring, two resolve strings and colors with the base application as fallback
 * when no Context is given, and one hands an APK file to the system installer.
 */
package com.zennefen.music.ext

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.lanbetix.common.zennefen.BaseApplicationManager
import java.io.File

/**
 * 设置TextView 指定文字高亮并加下划线
 * callback点击
 *  tv.setHighlightedText(text = "本应用需要\"显示在其他应用的上层\"权限来实现弹出窗口、刷机助手和第三方授权登录等功能。为了保护您的正常使用，请在系统设置中开启")
 */
fun TextView.setHighlightedText(
    fullText: String,
    targetText: String,
    highlightColor: Int = Color.GREEN,
    callback: (() -> Unit)? = null,
) {
    val spannable = SpannableString(fullText)
    // Only the first occurrence is styled; when the target is absent the text is still set,
    // unstyled.
    val startIndex = fullText.indexOf(targetText)

    if (startIndex >= 0) {
        val endIndex = startIndex + targetText.length

        // 设置前景色

        spannable.setSpan(
            ForegroundColorSpan(highlightColor),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置点击事件
        if (callback != null) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback?.invoke()  // 点击时触发回调
                }

                // Keeps the chosen color and underline when drawing, instead of the link color a
                // ClickableSpan would otherwise draw with.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highlightColor  // 设置文字颜色
                    ds.isUnderlineText = true  // 显示下划线
                }
            }
            spannable.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // 设置文本并启用点击支持
    text = spannable
    // Without LinkMovementMethod the ClickableSpan would receive no taps.
    movementMethod = LinkMovementMethod.getInstance()
}


fun Context?.getStringCompat(stringResId: Int): String {

    // A null receiver resolves against the base application instead.
    return ContextCompat.getString(this ?: BaseApplicationManager.mBaseApp, stringResId)!!
}


fun Context?.getColorCompat(colorResId: Int): Int =
    ContextCompat.getColor(this ?: BaseApplicationManager.mBaseApp, colorResId)


fun Context.openInstallManager(apkFile: File) {
    val intent = Intent(Intent.ACTION_VIEW)

    // NEW_TASK lets this start from a non-Activity Context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    val fileUri: Uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 适配7.0以上
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        //（fileUri 是一个 Content Uri）
        fileUri = FileProvider.getUriForFile(
            /* context = */ this,
            /* authority = */ packageName + ".provider",
            /* file = */ apkFile
        )
    } else {
        fileUri = Uri.fromFile(apkFile)
    }
    intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
    startActivity(intent)
}
