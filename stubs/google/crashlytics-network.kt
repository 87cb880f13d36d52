// Stands for Firebase Crashlytics' HttpResponse (status code and body of one GET), which the copied
// HttpGetRequest in app/network returns; Crashlytics is not in this build.
package app.network

class HttpResponse(val code: Int, val body: String?)
