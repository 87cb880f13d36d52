package app.body

import okio.BufferedSink
import okio.ByteString

class StreamRequestBody(
    private val contentType: MediaType?,
    private val source: ByteString,
) : RequestBody() {

    override fun contentLength(): Long = source.e().toLong()

    override fun contentType(): MediaType? = contentType

    override fun writeTo(sink: BufferedSink) {
        // Writes the whole byte string on every call, so repeated writes send identical bytes.
        sink.write(source)
    }
}
