// Gson under R8-shrunk names: c7.b_2 = @SerializedName.
package c7

typealias b_2 = com.google.gson.annotations.SerializedName
