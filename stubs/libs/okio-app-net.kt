// Okio's pieces behind Socket.sink()/source() and Sink.buffer() that the copied socket helpers in
// app/nav/SocketPlatformHelper call, under their Okio names. Okio keeps them internal (RealBufferedSink,
// InputStreamSource) or file-private (SocketAsyncTimeout, which closes the socket when it fires;
// OutputStreamSink), so they stand here: the stream sink/source run under the given timeout.
package app.net

import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import okio.AsyncTimeout
import okio.BufferedSink
import okio.Sink
import okio.Source
import okio.Timeout
import okio.buffer
import okio.sink
import okio.source

fun RealBufferedSink(sink: Sink): BufferedSink = sink.buffer()
fun OutputStreamSink(out: OutputStream, timeout: Timeout): Sink = object : Sink by out.sink() { override fun timeout() = timeout }
fun InputStreamSource(input: InputStream, timeout: Timeout): Source =
    object : Source by input.source() { override fun timeout() = timeout }

class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun timedOut() = socket.close()
}
