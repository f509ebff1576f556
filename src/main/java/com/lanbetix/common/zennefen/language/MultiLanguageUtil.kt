/*
 * Maps a stored language type to the locale, API language code and flags the app uses, and applies
 * that locale to contexts and resources. The type is read and written through
 * BaseApplicationManager.operateFun, so each getter here reflects the latest stored value. Type 0
 * means Chinese and 1 means Uyghur; any other value gets the default API code but the Uyghur
 * locale.
 */
package com.lanbetix.common.zennefen.language

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.utils.Bus
import java.util.Locale

object MultiLanguageUtil {

    val apiLanguage: String
        get() = when (languageType) {
            1 -> "uy" // 维吾尔语
            0 -> "zh" // 中文
            else -> BaseApplicationManager.operateFun.defaultApiLanguage
        }

    val isUy: Boolean
        get() = languageType == 1

    val languageLocale: Locale
        get() = when (languageType) {
            0 -> Locale.CHINESE
            1 -> Locale("uy")
            else -> Locale("uy")
        }

    val languageType: Int
        get() {
            return BaseApplicationManager.operateFun.getLanguageType()
        }

    val isChineseLanguage: Boolean
        get() = languageType == 0


    fun putLanguageType(languageType: Int) {
        BaseApplicationManager.operateFun.updateLanguageType(languageType)
    }

    fun createConfigurationContext(context: Context): Context {
        return createConfigurationResources(context)
    }

    /**
     * On API N and above a new context carrying the configuration is returned; below N the
     * existing resources are updated and the same context comes back.
     */
    private fun createConfigurationResources(context: Context): Context {
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(languageLocale)
        val newContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(configuration)
        } else {
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            context
        }
        return newContext
    }

    /**
     * 改变语言
     */
    fun changeLanguage(context: Context) {
        val configuration = context.resources.configuration
        configuration.setLocale(languageLocale)
        val resources = context.resources
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * JvmName keeps this from clashing on the JVM with the extension below, which also compiles to
     * configurationContext(Application).
     */
    @JvmName("configurationContextOf")
    fun configurationContext(app: Application): Context = app.configurationContext()

    // 中文与维吾尔语互切 并通知页面重建
    fun switchLanguage() {
        // Any type other than 1 switches to 1, so type 2 becomes Uyghur. The type is stored before
        // posting so that pages rebuilt on "recreate" read the new locale.
        putLanguageType(if (isUy) 0 else 1)
        Bus.post("recreate", true)
    }

    fun Application.configurationContext(): Context {
        val configuration = resources.configuration
        configuration.setLocale(languageLocale)
        // Below API N the application is returned unchanged, so there the locale comes only from
        // the in-place setLocale on its resources' configuration above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           return createConfigurationContext(configuration)
        } else {
            return this
        }
    }
}
