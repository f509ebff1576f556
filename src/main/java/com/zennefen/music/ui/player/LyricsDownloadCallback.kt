/*
 * Streams a downloaded lyrics response into a given file and reports the result to
 * PlayerViewModel's LiveData. On success the MusicType goes to loadLyricsLiveData, with localLyric
 * set to the file path. Transport errors, non-success statuses and copy exceptions go to
 * failedLoadLyricsLiveData as messages.
 */
package com.zennefen.music.ui.player

import com.lanbetix.common.zennefen.net.bean.MusicType

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LyricsDownloadCallback(private val model: PlayerViewModel,
                               private val file: File, private val musicType: MusicType) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            // Runs on an OkHttp worker thread, hence postValue rather than setting the value
            // directly.
            model.failedLoadLyricsLiveData.postValue(e.message)
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            // A non-success HTTP status posts a failure event carrying the status message.
            if (response.isSuccessful) {
                val buffer = ByteArray(1024)
                val inputStream: InputStream? = response.body?.byteStream()
                // Opened with append false, so any earlier file at this path is overwritten.
                val outputStream = FileOutputStream(file, false)
                try {
                    if (inputStream != null) {
                        // Copies in chunks of up to 1024 bytes; a 2500-byte body is written as
                        // 1024, 1024 and 452 bytes before read returns -1.
                        var read = inputStream.read(buffer)
                        while (read != -1) {
                            outputStream.write(buffer, 0, read)
                            read = inputStream.read(buffer)
                        }
                        musicType.localLyric = file.absolutePath
                    }
                    // Posted even when the body is null, in which case localLyric is left as it
                    // was.
                    model.loadLyricsLiveData.postValue(musicType)
                } catch (e: Exception) {
                    model.failedLoadLyricsLiveData.postValue(e.message)
                } finally {
                    outputStream.flush()
                    outputStream.close()
                    inputStream?.close()
                }
            } else {
                model.failedLoadLyricsLiveData.postValue(response.message)
            }
        }
}
