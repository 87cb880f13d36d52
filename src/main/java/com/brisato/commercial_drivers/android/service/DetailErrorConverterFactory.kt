package com.brisato.commercial_drivers.android.service

import app.body.RequestBody
import http.ResponseBody

import app.nav.DebugLogger

import json.JsonMapper
import json.TypeAdapter

import network.Retrofit
import network.StationCardAdapter

import reflect.TypeToken

import java.lang.reflect.Type

class DetailErrorConverterFactory: StationCardAdapter.Factory() {

    /**
     * Never returns null, so this factory takes every response type it is asked about, whatever
     * the target type.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): StationCardAdapter<ResponseBody, *>? {
        // The adapter is looked up for the exact requested type, so generic response types keep
        // their type arguments.
        val gson = JsonMapper()
        val adapter: TypeAdapter<Any?> = gson.getAdapter(TypeToken.get(type) as TypeToken<Any?>)
        DebugLogger.logDebug("DetailErrorConverterFactory", "DetailedErrorConverterFactory type = $type")
        DebugLogger.logDebug("DetailErrorConverterFactory", "DetailedErrorConverterFactory adapter = $adapter")
        return DetailedErrorResponseBodyConverter<Any?>(gson, adapter)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): StationCardAdapter<*, RequestBody>? {
        // Null declines request bodies, leaving them to another registered factory.
        return null
    }
}
