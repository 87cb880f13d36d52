// Gson streaming under readable names the decompiled files use: stream.JsonReader / JsonToken.
package stream

typealias JsonReader = com.google.gson.stream.JsonReader
typealias JsonToken = com.google.gson.stream.JsonToken
