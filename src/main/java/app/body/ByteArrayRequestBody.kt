/*
 * Sends byteCount bytes of a byte array, starting at offset, as an OkHttp request body.
 */
package app.body

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ByteArrayRequestBody(
    private val contentType: MediaType?,
    private val byteCount: Int,
    private val content: ByteArray,
    private val offset: Int,
) : RequestBody() {

    override fun contentLength(): Long = byteCount.toLong()

    override fun contentType(): MediaType? = contentType

    override fun writeTo(sink: BufferedSink) {
        // offset plus byteCount must stay within content, and the declared length covers exactly
        // these bytes.
        sink.write(content, offset, byteCount)
    }
}
