// Gson under readable names the decompiled files use: serialization.SerializedName / JsonKey = @SerializedName.
package serialization

typealias SerializedName = com.google.gson.annotations.SerializedName
typealias JsonKey = com.google.gson.annotations.SerializedName
