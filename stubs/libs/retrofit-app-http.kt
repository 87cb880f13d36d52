// Retrofit under a readable name the decompiled files use: app.http.HttpException.
package app.http

typealias HttpException = retrofit2.HttpException
