// Gson under readable names the decompiled files use: json.JsonKey / JsonName = @SerializedName,
// json.JsonMapper = Gson, json.TypeAdapter, json.JsonIOException.
package json

typealias JsonKey = com.google.gson.annotations.SerializedName
typealias JsonName = com.google.gson.annotations.SerializedName
typealias JsonMapper = com.google.gson.Gson
typealias TypeAdapter<T> = com.google.gson.TypeAdapter<T>
typealias JsonIOException = com.google.gson.JsonIOException
