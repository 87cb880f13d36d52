package app.counter

import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Produces a thread-safe map based on a skip list.
 */
class SkipListMapFactory : ObjectConstructor<ConcurrentSkipListMap<*, *>> {
    /**
     * No comparator is given, so keys must be mutually Comparable.
     */
    override fun construct(): ConcurrentSkipListMap<*, *> = ConcurrentSkipListMap<Unit, Unit>()
}
