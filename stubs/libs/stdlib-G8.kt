// Kotlin stdlib sequences under R8-shrunk names: G8.i_2.g = SequencesKt.toList.
package G8

object i_2 {
    @JvmStatic
    fun <T> g(sequence: Sequence<T>): List<T> = sequence.toList()
}
