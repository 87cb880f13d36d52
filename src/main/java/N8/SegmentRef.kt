package N8

import kotlin.jvm.JvmInline

@JvmInline
internal value class SegmentRef<S : Segment<S>>(val raw: Any?) {
    val segment: S get() {
        // c_2.a marks a closed reference. Check isClosed before reading segment, because this
        // throws IllegalStateException.
        if (raw === c_2.a) error("Does not contain segment")
        @Suppress("UNCHECKED_CAST")
        return raw as S
    }
    val isClosed: Boolean get() = raw === c_2.a
}
