// Stands for Firebase Crashlytics' HttpResponse (com.google.firebase.crashlytics.internal.network): the
// status code and body of one GET, which the copied HttpGetRequest in app/network returns; Crashlytics is
// not in this build.
package com.google.firebase.crashlytics.internal.network

class HttpResponse(private val code: Int, private val body: String?) {
    fun code() = code
    fun body() = body
}
