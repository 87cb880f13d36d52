// Kotlin stdlib collections under R8-shrunk names: u8.n_2 = CollectionsKt (C = last, H = reversed),
// u8.d_2 = ArraysKt (b = asList).
package u8

object n_2 {
    @JvmStatic
    fun <T> C(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> H(iterable: Iterable<T>): List<T> = iterable.reversed()
}

object d_2 {
    @JvmStatic
    fun <T> b(array: Array<out T>): List<T> = array.asList()
}
