// Gson TypeToken under a readable name the decompiled files use: app.reflect.TypeToken.
package app.reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
