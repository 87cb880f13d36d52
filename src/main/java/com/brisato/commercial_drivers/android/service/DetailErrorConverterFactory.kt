/*
 * A Retrofit converter factory that handles response bodies only. For every response type it
 * builds a Gson adapter and wraps it in DetailedErrorResponseBodyConverter, which parses the body
 * and rejects trailing JSON. It hands no request bodies, so another registered factory must
 * serialize those.
 */
package com.brisato.commercial_drivers.android.service

import okhttp3.RequestBody
import okhttp3.ResponseBody

import app.nav.DebugLogger

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import retrofit2.Retrofit
import retrofit2.Converter

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class DetailErrorConverterFactory: Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // A fresh Gson with default settings is created on each call, so no custom type adapters
        // or naming policy apply.
        val gson = Gson()
        // The unchecked cast lets one converter type serve whatever type Retrofit asks for.
        val adapter: TypeAdapter<Any?> = gson.getAdapter(TypeToken.get(type) as TypeToken<Any?>)
        DebugLogger.logDebug("DetailErrorConverterFactory", "DetailedErrorConverterFactory type = $type")
        DebugLogger.logDebug("DetailErrorConverterFactory", "DetailedErrorConverterFactory adapter = $adapter")
        // This method never returns null, so it claims every response type before any later
        // factory is asked.
        return DetailedErrorResponseBodyConverter<Any?>(gson, adapter)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // Returning null tells Retrofit this factory cannot build request bodies, so Retrofit asks
        // the next registered factory.
        return null
    }
}
