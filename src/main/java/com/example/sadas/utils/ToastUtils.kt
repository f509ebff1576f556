/*
 * Shows a centered toast with a custom layout. It is posted 100 ms later to the main looper, so it
 * can be called from any thread, and it cancels the previous toast so only the newest stays
 * visible.
 */
package com.example.sadas.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.example.sadas.R

object ToastUtils {
    private var lastToast: Toast? = null

    fun showToast(context: Context?, message: String) {
        if (context == null) return
        // The finishing check runs at call time, not when the posted block runs.
        if (context is Activity && (context.isFinishing))return
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0) // 设置在中央显示

                // 自定义 Toast 布局
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(
                    R.layout.layout_common_toast,
                    null
                )
                val tvToastContent = view.findViewById<TextView>(R.id.tvToastContent)
                tvToastContent.text = message
                toast.view = view

                // 取消上一个 Toast
                lastToast?.cancel()
                lastToast = toast

                // 在主线程中显示 Toast
                toast.show()
            } catch (e: Exception) {
                // On any failure the stored toast is cleared and a plain system toast with the
                // same message is shown instead.
                lastToast = null
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show() // 降级为默认 Toast
            }
        }, 100)
    }
}
