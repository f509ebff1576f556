/*
 * Reads audio durations in milliseconds two ways, both null on any exception, checks URL
 * extensions and files, and scans MediaStore on a new thread, reporting LocalMusicFile entries on
 * the main thread.
 */
package com.lanbetix.common.zennefen.utils

import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile
import com.lanbetix.common.zennefen.net.bean.MusicTypeData
import java.io.File

object MusicUtils {
    // 元数据里的时长(毫秒)
    fun getAudioDuration(path: String): Long? = try {
        MediaMetadataRetriever().run {
            setDataSource(path)
            // Missing or non-numeric duration metadata yields null rather than throwing.
            extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull().also { release() }
        }
    } catch (e: Exception) {
        null
    }

    fun getDurationWithMediaPlayer(path: String): Long? = try {
        MediaPlayer().run {
            setDataSource(path)
            // prepare() is synchronous, so this blocks the caller until the source is parsed.
            prepare()
            duration.toLong().also { release() }
        }
    } catch (e: Exception) {
        null
    }

    // 链接的扩展名 带点 如 ".mp3"
    fun getFileExtensionFromUrl(url: String?): String? =
        url?.let { Uri.parse(it).lastPathSegment }?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }?.let { ".$it" }

    fun isFileExists(path: String): Boolean = path.isNotEmpty() && File(path).exists()

    // 扫描手机中的音乐 在子线程查询 回调在主线程
    fun scanLocalMusic(context: Context, onScanningStarted: () -> Unit, onScanningFinished: (List<LocalMusicFile>) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        // Runs synchronously on the caller's thread before the worker starts.
        onScanningStarted()
        Thread {
            val list = mutableListOf<LocalMusicFile>()
            val projection = arrayOf(
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID
            )
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null
            )?.use { c ->
                while (c.moveToNext()) {
                    // Column indices follow the projection order: 4 is DATA, 5 is DURATION and 6
                    // is ALBUM_ID.
                    val path = c.getString(4) ?: continue
                    if (!isFileExists(path)) continue
                    val albumId = c.getLong(6)
                    // A null title falls back to the file name; the album-art URI is built from
                    // the album id, and the last field is the scan time.
                    list.add(LocalMusicFile(
                        c.getLong(0).toString(), c.getString(1) ?: File(path).nameWithoutExtension, c.getString(2) ?: "",
                        c.getString(3) ?: "", "", "", "", path, MusicTypeData.LOCAL_PHONE.code, c.getLong(5), albumId,
                        ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId).toString(),
                        System.currentTimeMillis()
                    ))
                }
            }
            // Also posts when the query returns null, delivering an empty list.
            handler.post { onScanningFinished(list) }
        }.start()
    }
}
