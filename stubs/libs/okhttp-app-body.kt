// OkHttp/Okio names the request bodies in app.body use: RequestBody, MediaType; ByteString.e() = size.
package app.body

typealias RequestBody = okhttp3.RequestBody
typealias MediaType = okhttp3.MediaType

fun okio.ByteString.e(): Int = size
