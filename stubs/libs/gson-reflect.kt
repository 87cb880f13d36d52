// Gson TypeToken under a readable name the decompiled files use: reflect.TypeToken.
package reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
