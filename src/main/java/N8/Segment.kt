package N8

import I8.E0_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

internal abstract class Segment<S : Segment<S>>(
    @JvmField val id: Long,
    prev: S?,
    pointers: Int
) : d_2<S>(prev), E0_2 {
    // upper 16 bits count pointers, lower bits count cleaned slots
    @Volatile
    private var cleanedAndPointers: Int = pointers shl 16

    abstract fun segmentSize(): Int
    abstract fun onSlotCleared(index: Int, context: CoroutineContext)
    /**
     * Equality with segmentSize() needs a pointer count of zero in the upper half and every slot
     * counted as cleaned.
     */
    override fun c(): Boolean = cleanedAndPointers == segmentSize() && b() != null

    fun tryDecrementPointers(): Boolean =
        cleanedAndPointersUpdater.addAndGet(this, -65536) == segmentSize() && b() != null

    fun incrementPointers() {
        // incrementAndGet adds to the low half. Reaching segmentSize() with no pointers left calls
        // d().
        if (cleanedAndPointersUpdater.incrementAndGet(this) == segmentSize()) d()
    }

    /**
     * A CAS loop, so a segment that has already reached the removable state never gains a new
     * pointer.
     */
    fun tryIncrementPointers(): Boolean {
        while (true) {
            val cnp = cleanedAndPointers
            if (cnp == segmentSize() && b() != null) return false
            if (cleanedAndPointersUpdater.compareAndSet(this, cnp, cnp + 65536)) return true
        }
    }

    companion object {
        private val cleanedAndPointersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Segment::class.java, "cleanedAndPointers")!!
    }
}
