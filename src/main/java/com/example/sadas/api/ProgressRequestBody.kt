/*
 * Wraps an OkHttp request body so that writing it reports upload progress as an integer percent
 * through progressCallback. Content type and length come from the wrapped body. writeTo sends the
 * wrapped body's bytes through a buffered counting ForwardingSink and flushes once at the end.
 */
package com.example.sadas.api

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody(
    private val originRequestBody: RequestBody,
    internal val progressCallback: (process: Int) -> Unit
    /*uploadPercent 上传百分比*/
) : RequestBody() {

    private var bufferedSink: BufferedSink? = null

    override fun contentType(): MediaType? = originRequestBody.contentType()

    override fun contentLength(): Long = originRequestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // A Buffer target receives the bytes directly, and no progress is reported.
        if (sink is Buffer) {
            originRequestBody.writeTo(sink)
            return
        }
        // A fresh counting sink is built on each writeTo, so a second write wraps the new sink and
        // starts its written total from zero.
        bufferedSink = null
        if (bufferedSink == null) {
            bufferedSink = object : ForwardingSink(sink) {
                private var totalLength: Long = 0L
                private var writtenLength = 0L
                private var uploadPercent = -1

                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    // The length is read on the first write, and while it stays zero nothing is
                    // counted, which also keeps the division below from dividing by zero.
                    if (totalLength == 0L) {
                        totalLength = contentLength()
                    }
                    if (totalLength == 0L) {
                        return
                    }
                    writtenLength += byteCount
                    // Example: 250 of 1000 bytes gives 25, and the callback runs only when this
                    // integer changes.
                    val percent = ((writtenLength * 1.0f / totalLength) * 100).toInt()
                    if (uploadPercent != percent) {
                        progressCallback(percent)
                        uploadPercent = percent
                    }
                }
            }.buffer()
        }
        bufferedSink?.let {
            originRequestBody.writeTo(it)
            it.flush()
        }
    }
}
