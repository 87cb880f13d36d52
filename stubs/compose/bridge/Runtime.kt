// Bridges to the @Composable functions of androidx.compose.runtime (and runtime-saveable) that the
// hand-driven files call with an explicit composer, which plain Kotlin can't do (see Bridge.kt).
// Each is named as the function it calls; the arguments are the callers' (composer, default mask).
@file:Suppress("UNCHECKED_CAST")

package bridge.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState as collectState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import bridge.bridge
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// collectAsState's state is produceState's MutableState, which the callers keep as one.

/** StateFlow.collectAsState() */
fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): MutableState<T> =
    composer.bridge { flow.collectState() } as MutableState<T>

/** Flow.collectAsState(initial, context); bit 1 of defaults means the default context. */
fun <T> collectAsState(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, defaults: Int): MutableState<T> =
    composer.bridge {
        flow.collectState(initial, if (defaults and 2 != 0) EmptyCoroutineContext else context!!)
    } as MutableState<T>

/** rememberUpdatedState(value) */
fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> =
    composer.bridge { androidx.compose.runtime.rememberUpdatedState(value) }

/** LaunchedEffect(key, block) */
fun LaunchedEffect(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) =
    composer.bridge { androidx.compose.runtime.LaunchedEffect(key, block) }

/** rememberSaveable(inputs, saver, init); bit 1 of defaults means the default saver. */
fun rememberSaveable(inputs: Array<Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, defaults: Int): Any =
    composer.bridge {
        androidx.compose.runtime.saveable.rememberSaveable(
            *inputs, saver = (if (defaults and 2 != 0) autoSaver<Any>() else saver) as Saver<Any, out Any>, init = init as () -> Any
        )
    }
