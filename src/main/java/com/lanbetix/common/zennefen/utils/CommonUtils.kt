/*
 * Formats sizes and speeds as text, opens URLs, and shares text, images and web pages to WeChat;
 * it also copies content URIs and bitmaps into files. The three WeChat share functions follow one
 * path. Each checks that WeChat is installed through the shared wxApi, wraps a media object in a
 * WXMediaMessage, and puts that in a SendMessageToWX.Req with a time-based transaction id and a
 * scene before sending. Thumbnails pass through bitmapToByteArray, which recycles the bitmap it
 * encodes.
 */
package com.lanbetix.common.zennefen.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentManager
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.manager.ToastManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun getAdvertisingId(context: Context): String {
    return "googleId"
}

/**
 * 格式化文件大小
 */
fun formatSize(size: Float): String {
    // The input is in megabytes, and values below 1 are scaled to kilobytes: 0.5 gives "512.0 KB"
    // and 1.5 gives "1.5 MB". String.format uses the default locale, so the decimal mark can be a
    // comma.
    return if (size < 1) {
        String.format("%.1f KB", size * 1024)
    } else {
        String.format("%.1f MB", size)
    }
}

/**
 * 格式化下载速度
 */
fun formatDownloadSpeed(size: Float): String {
    // The input is in KB/s: 512 gives "512.0 KB/s" and 2048 gives "2.0 MB/s".
    return if (size < 1024) {
        String.format("%.1f KB/s", size)
    } else {
        String.format("%.1f MB/s", size / 1024)
    }
}

/**
 * 格式化速度（KB/s、MB/s）
 */
fun formatSize(size: Double): String {
    // This Double overload takes KB/s, while the Float overload of the same name takes megabytes,
    // so the argument's type decides the unit.
    return if (size < 1024) {
        String.format("%.1f KB/s", size)
    } else {
        String.format("%.1f MB/s", size / 1024)
    }
}


fun openBrowser(context: Context, url: String) {
    // The catch also covers the case where no installed app can open the URL, so that case shows a
    // toast instead of crashing.
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    } catch (e: Exception) {
        ToastManager.showCustomToast(R.string.error_url)
    }
}


fun shareApp(context: Context?, fragmentManager: FragmentManager) {
    // A null context returns without delegating.
    BaseApplicationManager.operateFun.shareApp(context ?: return, fragmentManager)
}

fun shareTextToWeChat(text: String, isTimeline: Boolean = false) {
    if (!BaseApplicationManager.operateFun.wxApi.isWXAppInstalled) {
        ToastManager.showCustomToast(R.string.not_find_wx)
        return
    }
    val textObj = WXTextObject()
    textObj.text = text
    val message = SendMessageToWX.Req()
    // The current time in milliseconds serves as the request's transaction id.
    message.transaction = System.currentTimeMillis().toString()
    val msg = WXMediaMessage()
    msg.mediaObject = textObj
    msg.description = text
    message.message = msg
    // With isTimeline the share goes to the timeline scene; otherwise it goes to a chat session.
    message.scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
    BaseApplicationManager.operateFun.wxApi.sendReq(message)
}

fun shareImageToWeChat(bitmap: Bitmap, isTimeline: Boolean = false) {
    if (!BaseApplicationManager.operateFun.wxApi.isWXAppInstalled) {
        ToastManager.showCustomToast(R.string.not_find_wx)
        return
    }
    val imgObj = WXImageObject(bitmap)
    // The 150×150 thumbnail ignores the aspect ratio. It is recycled after encoding, and the
    // caller's bitmap is left alone.
    val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
    val message = SendMessageToWX.Req()
    message.transaction = System.currentTimeMillis().toString()
    val msg = WXMediaMessage()
    msg.mediaObject = imgObj
    msg.thumbData = bitmapToByteArray(thumbBitmap, true)
    message.message = msg
    message.scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
    BaseApplicationManager.operateFun.wxApi.sendReq(message)
}

/**
 * PNG is lossless, so the quality value 100 has no effect. With needRecycle the bitmap is recycled
 * after compression and must not be used again.
 */
private fun bitmapToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
    val output = ByteArrayOutputStream()
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
    if (needRecycle) {
        bmp.recycle()
    }
    return output.toByteArray()
}

fun shareWebPageToWeChat(url: String, title: String, description: String, thumbBmp: Bitmap, isTimeline: Boolean = false) {
    if (!BaseApplicationManager.operateFun.wxApi.isWXAppInstalled) {
        ToastManager.showCustomToast(R.string.not_find_wx)
        return
    }
    val webPage = WXWebpageObject()
    webPage.webpageUrl = url
    val message = SendMessageToWX.Req()
    message.transaction = System.currentTimeMillis().toString()
    val msg = WXMediaMessage(webPage)
    msg.title = title
    msg.description = description
    // thumbBmp is recycled here, so the caller must not reuse it after this call.
    msg.thumbData = bitmapToByteArray(thumbBmp, true)
    message.message = msg
    message.scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
    BaseApplicationManager.operateFun.wxApi.sendReq(message)
}

fun uriToFile(uri: Uri, context: Context): File? {
    val contentResolver: ContentResolver = context.contentResolver
    // A null cursor, or a cursor with no rows, makes the function return null.
    val returnCursor = contentResolver.query(uri, null, null, null, null)
    returnCursor?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (cursor.moveToFirst()) {
            val name = cursor.getString(nameIndex)
            // 只取文件名部分，避免写出缓存目录
            val file = File(context.cacheDir, File(name).name)
            // If no stream opens, the file is still returned unwritten. An existing cache file
            // with the same display name is overwritten.
            contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            return file
        }
    }
    return null
}

fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean {
    // An IOException, including one thrown when opening the file, is logged and yields false.
    return try {
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
