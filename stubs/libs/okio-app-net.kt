// Okio under the readable names of the copied socket helpers in app/nav/SocketPlatformHelper (Okio's
// Socket.sink()/source() and Sink.buffer()): SocketSinkPair/SocketSourcePair = the AsyncTimeout-wrapped
// sink/source, SocketTimeout = Okio's socket timeout (closes the socket when it fires; the library's own
// class is file-private), OutputStreamSink/InputStreamSource = the stream sink/source under that timeout.
package app.net

import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import okio.AsyncTimeout
import okio.Timeout
import okio.buffer
import okio.sink
import okio.source

typealias Sink = okio.Sink
typealias BufferedSink = okio.BufferedSink
typealias SocketSinkPair = okio.Sink
typealias SocketSourcePair = okio.Source

fun BufferedSink(sink: Sink): BufferedSink = sink.buffer()
fun SocketSinkPair(timeout: AsyncTimeout, sink: Sink): Sink = timeout.sink(sink)
fun SocketSourcePair(timeout: AsyncTimeout, source: okio.Source): okio.Source = timeout.source(source)
fun OutputStreamSink(out: OutputStream, timeout: Timeout): Sink = object : Sink by out.sink() { override fun timeout() = timeout }
fun InputStreamSource(input: InputStream, timeout: Timeout): okio.Source =
    object : okio.Source by input.source() { override fun timeout() = timeout }

class SocketTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun timedOut() = socket.close()
}
