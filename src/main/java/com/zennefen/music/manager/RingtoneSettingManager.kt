/*
 * Sets an audio file as the device's default ringtone through MediaStore, opens the system
 * ringtone picker, previews a clipped time range, and cuts a time range out of an audio file into
 * the app cache directory. The ringtone path first looks for an existing MediaStore row with the
 * same file path and reuses it; otherwise it inserts a new row, streams the file's bytes into it,
 * and then points the default ringtone at it. Playback shares one lazily created player across
 * calls. cropAudio and clipMp3 both pick the first audio track, seek to the sync sample at or
 * before the start, and copy samples until one lies a second or more past the end. cropAudio
 * remuxes those samples through MediaMuxer, while clipMp3 writes their raw bytes to a buffered
 * file stream.
 */
package com.zennefen.music.manager

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.utils.MusicUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object RingtoneSettingManager {

    /**
     * Created on the first play call by initPlayer and reused by every later call, so only one
     * preview plays at a time.
     */
    private var player: ExoPlayer? = null

    /**
     * In the insert branch exactly one of success or fail runs, and exceptions there are caught
     * and reported as fail; in the reuse branch exceptions are not caught here.
     */
    fun setRingtoneSound(context: Context, newPath: String, fileName: String, success: () -> Unit, fail: () -> Unit) {
        var uri: Uri?
        val newFile = File(newPath)
        val cursor = context.contentResolver
                .query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(
                        MediaStore.Audio.Media._ID,
                        MediaStore.MediaColumns.DATA
                    ),
                    MediaStore.MediaColumns.DATA + " = ? ",
                    arrayOf(newFile.path), null
                )
        if (cursor != null && cursor.count >= 1) {
            // moveToNext moves from before the first row to the first match, and column 0 is _ID
            // because of the projection order.
            cursor.moveToNext()
            val id = cursor.getLong(0)
            uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            success()
        } else {
            // When MusicUtils returns null, the duration is stored as 0.
            val audioDuration = MusicUtils.getAudioDuration(newPath) ?: 0L
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, fileName)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            values.put(MediaStore.Audio.Media.IS_ALARM, false)
            values.put(MediaStore.Audio.Media.IS_MUSIC, false)
            values.put(MediaStore.Audio.Media.DURATION, audioDuration)
            // The MIME type is fixed to audio/mpeg, whatever the source format is.
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            try {
                // 适配安卓10以上版本
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
                } else {
                    val musicFile = copyFileToPublicMusicDir(context, newFile)
                    musicFile?.let {
                        values.put(MediaStore.MediaColumns.DATA, musicFile.absolutePath)
                    }
                }
                uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                if (uri == null) {
                    fail()
                    return
                }
                // If openOutputStream returns null, no bytes are copied, but the ringtone is still
                // set and success still runs.
                context.contentResolver.openOutputStream(uri)?.use { os ->
                    FileInputStream(newFile).use { `is` -> `is`.copyTo(os) }
                }
                // Writing the default ringtone changes system settings, so any exception thrown
                // here is caught below and turned into fail.
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
                success()
            } catch (e: Exception) {
                fail()
            }
        }
    }

    /**
     * Keeps the source file name, so an existing file of that name in Music is overwritten. Any
     * failure returns null instead of throwing.
     */
    private fun copyFileToPublicMusicDir(context: Context, sourceFile: File): File? {
        val externalMusicDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)

        val destinationFile = File(externalMusicDir, sourceFile.name)
        try {
            FileInputStream(sourceFile).use { `in` ->
                FileOutputStream(destinationFile).use { out ->
                    `in`.copyTo(out)
                }
            }
            return destinationFile
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Registers a launcher under the key "ringtone_picker" and opens the picker at once. Its
     * result callback is empty, so the tone chosen in the picker is not read here.
     */
    fun openRingtoneSetting(context: FragmentActivity) {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        // The launcher is registered on every call directly with the activity's result registry,
        // which accepts registration at any lifecycle state.
        val launch = context.activityResultRegistry.register("ringtone_picker", ActivityResultContracts.StartActivityForResult()) {
        }
        launch.launch(intent)
    }

    /**
     * Each call replaces the current item with a clip of url. For example, a start of 30000 and an
     * end of 45000 plays 15 seconds starting at 0:30.
     */
    fun play(context: Context, url: String, startPositionMs: Long, endPositionMs: Long) {
        if (player == null) {
            initPlayer(context)
        }
        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(startPositionMs)
                    .setEndPositionMs(endPositionMs)
                    .build()
            ).build()
        player?.setMediaItem(mediaItem)
        player?.play()
    }

    private fun initPlayer(context: Context) {
        player = ExoPlayer.Builder(context).build().apply {
            this.prepare()
        }
    }

    /**
     * 音频裁剪接口
     * @param inputPath 要剪切的文件
     * @param fileName 剪切的文件名
     * @param startMs 开始时间 ms
     * @param endMs 结束时间 ms
     * @param finish 剪切后的文件地址 path
     */
    suspend fun cropAudio(
        inputPath: String, fileName: String, startMs: Long, endMs: Long, finish: ((path: String, fileName: String) -> Unit)? = null,
        error: ((path: String) -> Unit)? = null
    ) {
        // Nothing here switches dispatcher, so all extractor and muxer work runs on the caller's
        // coroutine context.
        try {
            val extractor = MediaExtractor()
            extractor.setDataSource(inputPath)
            Timber.d("原始音视频地址：" + inputPath)
            // 注意，调整了混合器类后，此处也需要调整
            val file = File(BaseApplicationManager.mBaseApp.cacheDir, "$fileName.mp3")
            val muxer = MediaMuxer(file.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // 查找第一条音频轨道
            var audioIndex = -1
            val trackCount = extractor.trackCount
            // The scan stops at the first track whose MIME type starts with "audio/".
            for (i in 0 until trackCount) {
                val mediaFormat = extractor.getTrackFormat(i)
                val mime = mediaFormat.getString(MediaFormat.KEY_MIME)
                Timber.d("轨道媒体格式：" + mime)
                if (mime?.startsWith("audio/") == true) {
                    audioIndex = i
                    break
                }
            }
            if (audioIndex < 0) {
                Timber.d("No audio track found")
            }
            extractor.selectTrack(audioIndex)
            val audioFormat = extractor.getTrackFormat(audioIndex)
            // 将上面的音轨信息添加到混合器里
            var copyIndex = muxer.addTrack(audioFormat)
            muxer.start()
            var sampleSize: Int
            //分配一个缓冲区，其大小足以读取输入样本中最大的样本
            val buffer = ByteBuffer.allocate(1024 * 1024) // 缓存，字节
            val info = MediaCodec.BufferInfo() // 媒体信息
            val sampleStop = false
            // MediaExtractor times are in microseconds, so startMs 5000 becomes 5,000,000. Seeking
            // to the previous sync sample can make the output begin slightly before startMs.
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            while (!sampleStop) {
                val index = extractor.sampleTrackIndex // 音轨信息
                if (index == audioIndex) {
                    // 根据声道信息将音频文件数据读取到buffer中
                    sampleSize = extractor.readSampleData(buffer, 0) //存储数据
                    if (sampleSize < 0) {
                        // 注意，sampleSize等于-1表示没有数据了
                        Timber.d("sampleSize<0")
                        break
                    }
                    // 获取当前音轨文件的时间信息
                    val presentationTimeUs = extractor.sampleTime // 返回当前样本的显示时间
                    // With endMs 20000 the end is 20,000,000 µs. A sample at 20,500,000 is still
                    // written, and one at 21,000,000 stops the loop, so output can run up to about
                    // a second past endMs.
                    if (presentationTimeUs > endMs * 1000 && presentationTimeUs - endMs * 1000 >= 1000000) //大于末尾的时间，并且大于1s
                    {
                        Timber.d("时间结束")
                        break
                    }
                    // position and limit tell writeSampleData exactly which bytes of the shared
                    // buffer belong to this sample.
                    buffer.position(0) // 指定从什么开始读取buffer
                    buffer.limit(sampleSize) //指定读到哪结束
                    info.size = sampleSize
                    //打印当前的媒体信息
                    Timber.d("cur presentationTimeUs=" + info.presentationTimeUs)
                    info.presentationTimeUs = presentationTimeUs
                    Timber.d("cur timestamp=$presentationTimeUs")
                    info.offset = 0
                    info.flags = extractor.sampleFlags // 返回当前示例的标志
                    // 将音轨信息写入到混合器中
                    muxer.writeSampleData(copyIndex, buffer, info)
                    // Without advance, the loop would read the same sample again.
                    extractor.advance() //移动到媒体中的下一个示例
                } else if (index == -1) {
                    break
                }
            }
            // stop finishes writing the container before the finish callback receives the path.
            muxer.stop()
            muxer.release()
            extractor.release()
            finish?.invoke(file.path, fileName)
        } catch (e: Exception) {
            e.printStackTrace()
            // The error callback receives the exception message as a string, which is "null" when
            // there is no message.
            error?.invoke(e.message.toString())
            Timber.d("出错" + e.message)
        }
    }


    /**
     * 裁剪 MP3 音频文件
     *
     * @param inputPath  原始音频地址
     * @param fileName   裁剪后的文件名
     * @param startMs    裁剪音频的开始时间，以毫秒为单位
     * @param endMs      裁剪音频的结束时间，以毫秒为单位
     * @param finish     裁剪完成后回调文件地址和文件名
     * @param error      出错时回调异常信息
     */
    suspend fun clipMp3(
        inputPath: String, fileName: String, startMs: Long, endMs: Long, finish: ((path: String, fileName: String) -> Unit)? = null,
        error: ((path: String) -> Unit)? = null
    ) {
        // Concatenates the raw sample bytes with no container or header added, so the result is
        // usable as-is only for formats whose samples are self-contained frames, such as MP3.
        val BUFFER_SIZE = 1024 * 1024
        val extractor = MediaExtractor()
        val file = File(BaseApplicationManager.mBaseApp.cacheDir, "$fileName.mp3")
        Timber.d("裁剪后的文件地址：" + file.path)
        // The stream is opened before the try block, so a failure to open the file reaches the
        // caller instead of the error callback.
        val bufferedOutputStream =
            BufferedOutputStream(withContext(Dispatchers.IO) { FileOutputStream(file.path) }, BUFFER_SIZE)
        try {
            extractor.setDataSource(inputPath)
            val trackCount = extractor.trackCount
            var audioTrackIndex = -1
            for (i in 0 until trackCount) {
                val trackFormat = extractor.getTrackFormat(i)
                val mime = trackFormat.getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith("audio/") == true) {
                    audioTrackIndex = i
                    break
                }
            }
            if (audioTrackIndex >= 0) {
                extractor.selectTrack(audioTrackIndex)
                extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                // 读取并写入音频数据
                val finish = endMs * 1000
                var read = true
                while (read) {
                    // A fresh buffer is allocated for every sample.
                    val data = ByteBuffer.allocate(BUFFER_SIZE)
                    val bytesRead = extractor.readSampleData(data, 0)
                    val sampleTime = extractor.sampleTime
                    // Same stopping rule as cropAudio: with endMs 20000, a sample at 21,000,000 µs
                    // ends the loop and is not written.
                    if (sampleTime > finish && sampleTime - finish >= 1000000) //大于末尾的时间，并且大于1s
                    {
                        Timber.d("读取时间结束：" + "：" + sampleTime)
                        read = false
                    } else if (bytesRead > 0) {
                        Timber.d("读取数据：" + bytesRead + "  对应的时间" + sampleTime + "   结束时间：" + finish)
                        //把data中读到的数据复制到buf
                        val buf = ByteArray(bytesRead)
                        // Copies bytesRead bytes from the buffer's current position into buf.
                        data[buf, 0, bytesRead]
                        withContext(Dispatchers.IO) {
                            //输出流循环写入buffer
                            bufferedOutputStream.write(buf)
                        }
                    } else {
                        Timber.d("读取内容结束")
                        read = false
                    }
                    // advance also runs on the last pass, which is harmless because read is
                    // already false.
                    extractor.advance()
                }
            } else {
                Timber.d("No audio track found")
                // With no audio track, neither callback runs; the finally block still closes the
                // stream, leaving an empty file.
                return
            }
            // This check only logs; finish is called either way.
            if (!file.exists()) {
                Timber.d("裁剪后的文件地址不存在 ")
            }
            finish?.invoke(file.path, fileName)
        } catch (e: Exception) {
            // e.toString() passes the exception class name together with its message.
            error?.invoke(e.toString())
        } finally {
            // Releasing the extractor and closing the buffered stream, which flushes any remaining
            // bytes, happens on every path, including the early return; the close runs on the IO
            // dispatcher.
            extractor.release()
            withContext(Dispatchers.IO) {
                bufferedOutputStream.close()
            }
        }
    }
}
