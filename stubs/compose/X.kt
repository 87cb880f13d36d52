// Stands for androidx.compose.runtime.saveable under the shrunk package name X: rememberSaveable (d_2.a).
@file:Suppress("UNCHECKED_CAST", "unused")

package X

import N.bridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable

object d_2 {
    /** rememberSaveable(inputs, saver, init); bit 1 of defaults means the default saver. */
    @JvmStatic fun a(inputs: Array<Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, defaults: Int): Any =
        composer.bridge {
            rememberSaveable(*inputs, saver = (if (defaults and 2 != 0) autoSaver<Any>() else saver) as Saver<Any, out Any>, init = init as () -> Any)
        }
}
