// Stands for androidx.compose.runtime under the readable package name runtime: the runtime types,
// Updater.set, SkippableUpdater(composer), updateChangedFlags (ChangedFlags.update) and
// invalidApplier (Composables).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "unused")

package runtime

import androidx.compose.runtime.updateChangedFlags

typealias Composer = androidx.compose.runtime.Composer
typealias State<T> = androidx.compose.runtime.State<T>
typealias Applier<T> = androidx.compose.runtime.Applier<T>

object Updater {
    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = N.C1_2.a(composer, value, block)
}

/** SkippableUpdater(composer), boxed: it is handed on as an Object. */
fun SkippableUpdater(composer: Composer): Any = N.b1_2(composer)

object ChangedFlags {
    @JvmStatic fun update(flags: Int): Int = updateChangedFlags(flags)
}

object Composables {
    @JvmStatic fun invalidApplier() = N.i_2.a()
}
