// OkHttp under a readable name the decompiled files use: http.ResponseBody.
package http

typealias ResponseBody = okhttp3.ResponseBody
