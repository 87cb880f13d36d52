package app.counter

import factory.ObjectFactory
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Produces a thread-safe map based on a skip list.
 */
class SkipListMapFactory : ObjectFactory<ConcurrentSkipListMap<*, *>> {
    /**
     * No comparator is given, so keys must be mutually Comparable.
     */
    override fun create(): ConcurrentSkipListMap<*, *> = ConcurrentSkipListMap<Unit, Unit>()
}
