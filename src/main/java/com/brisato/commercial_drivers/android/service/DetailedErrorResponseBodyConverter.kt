/*
 * Turns a response body into a typed value by streaming it through a Gson adapter, and closes the
 * body whether or not parsing succeeds.
 */
package com.brisato.commercial_drivers.android.service

import okhttp3.ResponseBody

import com.google.gson.JsonIOException
import com.google.gson.Gson
import com.google.gson.TypeAdapter

import retrofit2.Converter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

class DetailedErrorResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
) : Converter<ResponseBody, T> {
    /**
     * Reads the whole body with the adapter and fails if any JSON is left unread.
     */
    override fun convert(value: ResponseBody): T {
        // Gson's reader applies that Gson's settings to the character stream.
        val jsonReader: JsonReader = gson.newJsonReader(value.charStream())
        return try {
            val result: T = adapter.read(jsonReader)
            // For a body such as {"a":1}{"b":2}, the adapter reads only the first object, so peek
            // sees another object and the conversion fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            // The finally block releases the body even when the adapter or the check throws.
            value.close()
        }
    }
}
