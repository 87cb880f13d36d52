package app.input

import N.A1_2
import N.o1_2

class InputSourceHolder(source: InputSource) : InputSourceSupplier {

    private val source = o1_2.g(source, A1_2.a)
    var predicate: ((InputSource) -> Boolean)? = null
    /**
     * The cast throws ClassCastException if source.value is not an InputSource.
     */
    override fun getSource(): Int = (source.value as InputSource).value
}
