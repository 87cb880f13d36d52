// AndroidX collection under R8-shrunk names: t.o_2 = LruCache, whose create the app overrides under its
// shrunk name a.
package t

abstract class o_2<K : Any, V : Any>(maxSize: Int) : androidx.collection.LruCache<K, V>(maxSize) {
    open fun a(key: K): V? = null
    override fun create(key: K): V? = a(key)
}
