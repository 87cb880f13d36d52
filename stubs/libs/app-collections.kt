// Stands for kotlin.collections' count, toCollection(ArrayList), take and lastOrNull under the readable
// names app.collections.CollectionUtils / CollectionUtils2 that the station and route files call.
package app.collections

object CollectionUtils {
    @JvmStatic fun <T> sizeOf(items: Iterable<T>): Int = items.count()
}

object CollectionUtils2 {
    @JvmStatic fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())
    @JvmStatic fun <T> take(items: Iterable<T>, n: Int): List<T> = items.take(n)
    @JvmStatic fun <T> lastItem(items: List<T>): T? = items.lastOrNull()
}
