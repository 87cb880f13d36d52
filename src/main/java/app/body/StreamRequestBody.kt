/*
 * Sends an immutable okio ByteString as an OkHttp request body whose declared length is the
 * ByteString's full size.
 */
package app.body

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class StreamRequestBody(
    private val contentType: MediaType?,
    private val source: ByteString,
) : RequestBody() {

    override fun contentLength(): Long = source.size.toLong()

    override fun contentType(): MediaType? = contentType

    override fun writeTo(sink: BufferedSink) {
        sink.write(source)
    }
}
