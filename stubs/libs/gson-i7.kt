// Gson under R8-shrunk names: i7.a_2 = TypeToken.
package i7

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
