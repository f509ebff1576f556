/*
 * Small helpers used across the app: resource, toast and screen lookups, view visibility, opening
 * system pages, policy text with clickable titles, and string and date utilities. Most come in
 * pairs: a top-level function that takes a nullable Context, and an extension that forwards to it.
 * The @JvmName annotations give the Java side separate names. A null Context falls back to
 * SadaApplication.application.
 */
package com.example.sadas.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.api.USER_PRIVACY_POLICY_URL
import com.example.sadas.api.USER_SERVICE_POLICY_URL
import com.example.sadas.api.VIP_SERVICE_POLICY_URL
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.ToastUtils
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale

/**
 * With a null context the string is resolved through the application, so it follows the
 * application's configuration rather than an Activity's.
 */
fun getStringCompat(context: Context?, stringResId: Int): String =
    ContextCompat.getString(context ?: SadaApplication.application, stringResId)

@JvmName("getStringCompatOf")
fun Context?.getStringCompat(stringResId: Int): String = getStringCompat(this, stringResId)

fun getColorCompat(context: Context?, colorResId: Int): Int =
    ContextCompat.getColor(context ?: SadaApplication.application, colorResId)

@JvmName("getColorCompatOf")
fun Context?.getColorCompat(colorResId: Int): Int = getColorCompat(this, colorResId)

fun getDrawableCompat(context: Context?, drawableResId: Int): Drawable? =
    ContextCompat.getDrawable(context ?: SadaApplication.application, drawableResId)

@JvmName("getDrawableCompatOf")
fun Context?.getDrawableCompat(drawableResId: Int): Drawable? = getDrawableCompat(this, drawableResId)

/**
 * A null message is shown as an empty string.
 */
fun showToast(context: Context?, message: String?) = ToastUtils.showToast(context, message ?: "")

fun showToast(context: Context?, stringResId: Int) = showToast(context, getStringCompat(context, stringResId))

@JvmName("showToastOf")
fun Context?.showToast(message: String?) = showToast(this, message)

@JvmName("showToastOf")
fun Context?.showToast(stringResId: Int) = showToast(this, stringResId)

/**
 * Reads the resources' display metrics, which can differ from the full display height given by
 * getScreenHeightWindowManager.
 */
fun getScreenWidth(context: Context?): Int = (context ?: SadaApplication.application).resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context?): Int = (context ?: SadaApplication.application).resources.displayMetrics.heightPixels

@JvmName("getScreenWidthOf")
fun Context?.getScreenWidth(): Int = getScreenWidth(this)

@JvmName("getScreenHeightOf")
fun Context?.getScreenHeight(): Int = getScreenHeight(this)

val Context.screenWidth: Int @JvmName("screenWidthOf") get() = getScreenWidth(this)

val Context.screenHeight: Int @JvmName("screenHeightOf") get() = getScreenHeight(this)

/** The real height of the display, system bars included. */
fun Context?.getScreenHeightWindowManager(): Int {
    val context = this ?: SadaApplication.application
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // From API 30, maximumWindowMetrics gives the largest bounds a window can have. Older versions
    // read the display's real metrics instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return windowManager.maximumWindowMetrics.bounds.height()
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics.heightPixels
}

/**
 * Calls the extension on null, which uses the application context.
 */
fun getScreenHeightWindowManager(): Int = null.getScreenHeightWindowManager()

/**
 * The ratio is width over height, and the result is truncated: width 1080 with ratio 1.5 gives
 * 720. A ratio of 0 gives Int.MAX_VALUE.
 */
fun calculateHeightByWidth(ratio: Float, width: Int): Int = (width / ratio).toInt()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun openBrowserWithUrl(context: Context?, url: String?) {
    if (context == null || url.isNullOrEmpty()) return
    // NEW_TASK lets a context that is not an Activity start the browser. If no app handles the
    // url, the exception is swallowed by runCatching.
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

@JvmName("openBrowserWithUrlOf")
fun Context?.openBrowserWithUrl(url: String?) = openBrowserWithUrl(this, url)

fun areNotificationsEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

@JvmName("areNotificationsEnabledOf")
fun Context.areNotificationsEnabled(): Boolean = areNotificationsEnabled(this)

fun openNotificationSettingPage(context: Context?) {
    context ?: return
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // If the app's notification settings page cannot be opened, the app details page in Settings
    // is opened instead.
    runCatching { context.startActivity(intent) }.onFailure {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

@JvmName("openNotificationSettingPageOf")
fun Context?.openNotificationSettingPage() = openNotificationSettingPage(this)

/** The channel the build was published to, from the manifest's UMENG_CHANNEL meta-data. */
fun getChannel(context: Context): String = runCatching {
    // Any failure, or a missing meta-data bundle or key, gives "official".
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("UMENG_CHANNEL")
}.getOrNull() ?: "official"

fun isMobileData(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, counts as not mobile. A network that has a
    // cellular transport counts as mobile even if it also has other transports.
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}

/** Opens the system installer for a downloaded APK (through the app's FileProvider). */
fun Context.openInstallManager(apkFile: File) {
    // The authority must match a FileProvider declared as packageName plus ".provider"; otherwise
    // getUriForFile throws.
    val uri = FileProvider.getUriForFile(this, "$packageName.provider", apkFile)
    // GRANT_READ_URI_PERMISSION lets the installer read the content uri.
    startActivity(
        Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )
}

fun Context.copyUriToFile(uri: Uri, file: File) {
    // A null stream from the resolver leaves the file untouched. use closes both streams, even
    // when the copy fails.
    contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
}

/**
 * An empty array gives true, because all is true for no elements.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/** Asks for the permissions; [onResult] gets the granted and the denied ones. */
fun FragmentActivity.requestPermissionsUsePermissionX(
    permissions: Array<String>,
    onResult: (granted: List<String>, denied: List<String>) -> Unit
) {
    // The allGranted flag is dropped. Callers can tell full success from an empty denied list.
    PermissionX.init(this).permissions(*permissions).request { _, grantedList, deniedList ->
        onResult(grantedList, deniedList)
    }
}

/** The policy text with each 《…》 title opening its page: the user service policy, then the privacy policy. */
fun buildPolicySpannableString(context: Context, textResId: Int, colorResId: Int, locale: Locale? = null): SpannableString =
    buildLinkSpannableString(context, textResId, colorResId, locale, listOf(USER_SERVICE_POLICY_URL, USER_PRIVACY_POLICY_URL))

@JvmName("buildPolicySpannableStringOf")
fun Context.buildPolicySpannableString(textResId: Int, colorResId: Int, locale: Locale? = null): SpannableString =
    buildPolicySpannableString(this, textResId, colorResId, locale)

/**
 * The first 《…》 title gets the VIP service policy url. Any later titles stay plain text.
 */
fun Context.buildVipPolicySpannableString(textResId: Int, colorResId: Int): SpannableString =
    buildLinkSpannableString(this, textResId, colorResId, null, listOf(VIP_SERVICE_POLICY_URL))

/**
 * Links the nth 《…》 title in the string to urls[n]. Titles beyond the list stay plain, and urls
 * without a title go unused.
 */
private fun buildLinkSpannableString(
    context: Context, textResId: Int, colorResId: Int, locale: Locale?, urls: List<String>
): SpannableString {
    // With a locale, the text is read from a context configured for that locale, so it can appear
    // in a language other than the app's. The colour is still read from the original context.
    val localeContext = locale?.let {
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(it) })
    } ?: context
    val text = localeContext.getString(textResId)
    val spannable = SpannableString(text)
    val color = getColorCompat(context, colorResId)
    // The pattern stops at the nearest 》. So in "read 《A》 and 《B》", A gets urls[0] and B gets
    // urls[1].
    Regex("《[^》]*》").findAll(text).forEachIndexed { index, match ->
        val url = urls.getOrNull(index) ?: return@forEachIndexed
        // The span covers the title and both brackets. range.last is inclusive, so last + 1 is
        // passed as the exclusive end.
        spannable.setSpan(object : ClickableSpan() {
            // The page title is the match without its brackets, so 《A》 opens a page titled A.
            override fun onClick(widget: View) =
                WebActivity.startActivity(widget.context, url, match.value.trim('《', '》'))

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                // The default link underline is removed, so only the colour marks the link.
                ds.isUnderlineText = false
            }
        }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

/** True when the time (ms) falls before the start of today. */
fun isYesterdayOrEarlier(timeMillis: Long): Boolean {
    // This is midnight today in the default time zone. A time exactly at midnight is not earlier.
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    return timeMillis < today.timeInMillis
}

@JvmName("isYesterdayOrEarlierOf")
fun Long.isYesterdayOrEarlier(): Boolean = isYesterdayOrEarlier(this)

/**
 * Gives the MD5 of the UTF-8 bytes as 32 lowercase hex characters. %02x prints a negative Byte as
 * its unsigned value, so -1 becomes ff.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/** The local file name of a downloaded audio url. */
fun mp3FileName(url: String): String = url.md5() + ".mp3"

@JvmName("mp3FileNameOf")
fun String.mp3FileName(): String = mp3FileName(this)

/** Drops the line breaks and spaces that Base64's DEFAULT flags put in. */
fun String.removeWhitespace(): String = replace(Regex("\\s"), "")

/** extData of a WeChat payment is "payFor=payFrom" (see OrderViewModel). */
fun payFor(extData: String?): String = extData?.split("=")?.getOrNull(0) ?: ""

@JvmName("payForOf")
fun String?.payFor(): String = payFor(this)

/**
 * "a=b" gives "b". A null string, or one without "=", gives "". "a=b=c" also gives "b".
 */
fun String?.payFrom(): String = this?.split("=")?.getOrNull(1) ?: ""

/**
 * Only 11-character strings are masked, with characters 4 to 7 replaced: "abcdefghijk" becomes
 * "abc****hijk". Other lengths come back unchanged.
 */
fun safePhone(phone: String): String = if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone

@JvmName("safePhoneOf")
fun String.safePhone(): String = safePhone(this)

/**
 * Checks only the length and the leading "1"; the other characters are not checked to be digits.
 */
fun String.phoneNumber(): Boolean = length == 11 && startsWith("1")

/** True when the text has a character of U+0600..U+06FF (Arabic) or U+FB50..U+FEFF (the Arabic presentation forms and the blocks between them), as Uyghur script has. */
fun containsUighur(text: String?): Boolean = text != null && text.any { it in '\u0600'..'\u06FF' || it in '\uFB50'..'\uFEFF' }

@JvmName("containsUighurOf")
fun String.containsUighur(): Boolean = containsUighur(this)

/**
 * Any string that parseColor rejects, such as "#GG0000", gives the default. So does null, since
 * the exception is caught.
 */
fun String?.safeToColorInt(default: Int = Color.TRANSPARENT): Int =
    runCatching { Color.parseColor(this) }.getOrDefault(default)

/**
 * Pages are zero-based. With 10 items and pageCount 4, page 2 gives items 8 and 9, page 3 gives an
 * empty list, and a negative page clamps to the first page. The result is a view of the list, not
 * a copy.
 */
fun <T> getSafeSubList(list: List<T>?, pageIndex: Int, pageCount: Int): List<T> {
    if (list.isNullOrEmpty() || pageCount <= 0) return emptyList()
    val from = (pageIndex * pageCount).coerceIn(0, list.size)
    return list.subList(from, (from + pageCount).coerceAtMost(list.size))
}
