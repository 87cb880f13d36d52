/*
 * Keeps an InputSource in Compose snapshot state compared by structural equality and exposes its
 * raw int through getSource.
 */
package app.input

import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf

class InputSourceHolder(source: InputSource) : InputSourceSupplier {

    private val source = mutableStateOf(source, structuralEqualityPolicy())
    var predicate: ((InputSource) -> Boolean)? = null
    override fun getSource(): Int = (source.value as InputSource).value
}
