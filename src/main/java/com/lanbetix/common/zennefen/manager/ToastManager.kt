/*
 * Shows toasts built from app layouts, centred on screen, in three reuse styles. One creates a
 * fresh toast per call. One keeps a single toast whose text is swapped (toast). One replaces the
 * toast after cancelling the previous one (customToast). String resources passed with an
 * Application context are resolved through checkContext, which routes them via
 * MultiLanguageUtil.configurationContext; the context-free overload does the same with
 * BaseApplicationManager.mBaseApp.
 */
package com.lanbetix.common.zennefen.manager

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.language.MultiLanguageUtil

/**
 * 提示类的功能
 * 1.弹出提示
 * 2.自定义toast显示
 * 3.单例toast
 * 4.提示语支持中英文不同语言切换
 */
@SuppressLint("StaticFieldLeak")
object ToastManager {
    /**
     * Created by the first showSingleToast call and reused afterwards; cancelToast acts on this
     * toast only.
     */
    private var toast: Toast?=null
    /**
     * Replaced on every showOnceCustomToast call; showOnceToast cancels the current one before the
     * replacement is made.
     */
    private var customToast: Toast? = null

    fun showCustomToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT): Toast {
        // 加载自定义的布局文件
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.custom_toast_layout, null)

        // 设置要显示的文本
        val textView = layout.findViewById<TextView>(R.id.toastText)
        textView.text = message

        // 创建Toast对象并设置自定义视图
        val toast = Toast(context)
        toast.setView(layout)
        toast.duration = duration

        // 设置显示的位置，例如居中
        toast.setGravity(Gravity.CENTER, 0, 0)

        // 显示Toast
        toast.show()
        return toast
    }

    /**
     *  由于自定义toast的原因，有需求导致界面上显示多个toast，实际上只想显示一个
     *  就用这个方法，new一个单例toast
     */
    fun showOnceToast(context: Context, messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        customToast?.cancel()
        // Cancelling before creating the new toast is what leaves only one on screen; calling
        // showOnceCustomToast directly skips this cancel.
        showOnceCustomToast(context, checkContext(context).getString(messageRes), duration)
    }

    fun showOnceCustomToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT): Toast {
        val checkedContext = checkContext(context)
        val inflater = LayoutInflater.from(checkedContext)
        val layout = inflater.inflate(R.layout.custom_toast_layout, null)

        val textView = layout.findViewById<TextView>(R.id.toastText)
        textView.text = message

        customToast = Toast(checkedContext).apply { setView(layout) }
        customToast?.duration = duration
        customToast?.setGravity(Gravity.CENTER, 0, 0)

        customToast?.show()

        // customToast was assigned above on this same path, so the returned value is the toast
        // just shown.
        return customToast!!
    }

    /**
     * ToastManager.showCustomToast(mActivity, message, Toast.LENGTH_LONG)
     */
    fun showCustomToast(context: Context, messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        // Resolves the text through checkContext but builds the toast with the caller's original
        // context.
        showCustomToast(context, checkContext(context).getString(messageRes), duration)
    }

    /**
     * 获取Application后开弹窗
     */
    fun showCustomToast( messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        val context = MultiLanguageUtil.configurationContext(BaseApplicationManager.mBaseApp)
        showCustomToast(
            context, context.getString(messageRes), duration
        )
    }

    fun showSingleToast(context: Context, messageRes: Int) {
        val checkedContext = checkContext(context)
        if (toast == null) {
            // The toast keeps the caller's context, while the text comes from checkedContext, so
            // Application callers still get the converted resources.
            toast = showCustomToast(context, checkedContext.getString(messageRes))
        } else {
            val textView =
                toast?.view?.findViewById<TextView>(R.id.toastText)
            // Later calls reuse the kept view and only replace the text in R.id.toastText, so the
            // first call's context and short duration stay in effect.
            textView?.text = checkedContext.getString(messageRes)
        }
        toast?.show()
    }

    /**
     * Same flow as showCustomToast but with the img_toast layout and its tv_msg text; nothing is
     * kept in the fields.
     */
    fun showImgToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT): Toast {
        // 加载自定义的布局文件
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.img_toast, null)

        // 设置要显示的文本
        val textView = layout.findViewById<TextView>(R.id.tv_msg)
        textView.text = message

        // 创建Toast对象并设置自定义视图
        val toast = Toast(context)
        toast.setView(layout)
        toast.duration = duration

        // 设置显示的位置，例如居中
        toast.setGravity(Gravity.CENTER, 0, 0)

        // 显示Toast
        toast.show()
        return toast
    }

    fun cancelToast() {
        toast?.cancel()
    }

    /**
     * Only an Application context is converted; any other context, such as an activity, passes
     * through untouched.
     */
    private fun checkContext(context: Context): Context = if (context is Application) {
        MultiLanguageUtil.configurationContext(context)
    } else {
        context
    }
}
