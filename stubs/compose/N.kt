// Stands for androidx.compose.runtime under the shrunk package name N: the runtime types the
// decompiled files name (typealiases), the shrunk Composer members (extensions handing on to the
// real members) and the runtime functions the hand-driven files call with an explicit composer
// (through Composer.bridge). Internal runtime pieces are reached with visibility suppression.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "unused", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(InternalComposeApi::class)

package N

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

typealias l_2 = Composer
typealias p_2 = Composer
typealias J0_2 = ScopeUpdateScope
typealias x1_2<T> = State<T>
typealias p0_2<T> = MutableState<T>
typealias e_2<T> = Applier<T>
typealias B0_2 = CompositionLocalMap
typealias P_2 = DisposableEffectScope
typealias y1_2 = ProvidableCompositionLocal<*>

/** Calls a @Composable block with the given composer (changed bit 0 set: never skipped). */
fun <T> Composer.bridge(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)

// Composer members under their shrunk names
fun Composer.o(key: Int): Composer = startRestartGroup(key)
fun Composer.V(): ScopeUpdateScope? = endRestartGroup()
fun Composer.q(): Boolean = skipping
fun Composer.u() = skipToGroupEnd()
fun Composer.n0() = startDefaults()
fun Composer.S() = endDefaults()
fun Composer.Z(): Boolean = defaultsInvalid
fun Composer.e(key: Int) = startReplaceableGroup(key)
fun Composer.C() = endReplaceableGroup()
fun Composer.R(isNode: Boolean) = endReplaceableGroup()
fun Composer.D() = endNode()
fun Composer.E(value: Any?): Boolean = changed(value)
fun Composer.k(value: Any?): Boolean = changedInstance(value)
fun Composer.c(value: Boolean): Boolean = changed(value)
fun Composer.h(value: Int): Boolean = changed(value)
fun Composer.i(value: Long): Boolean = changed(value)
fun Composer.g(value: Float): Boolean = changed(value)
fun Composer.f(): Any? = rememberedValue()
fun Composer.A(value: Any?) = updateRememberedValue(value)
fun <T> Composer.y(local: CompositionLocal<T>): T = consume(local)
fun Composer.B(): Int = compoundKeyHash
val Composer.P: Int get() = compoundKeyHash
fun Composer.x(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.N(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.r(): Applier<*> = applier
val Composer.a: Applier<*> get() = applier
fun Composer.p() = startReusableNode()
fun Composer.l(): Boolean = inserting
val Composer.O_3: Boolean get() = inserting
fun <T> Composer.s(factory: () -> T) = createNode(factory)
fun Composer.z() = useNode()

/** Composer.Empty, reached as l_2.a_2.a. */
val Composer.Companion.a_2: Composer.Companion get() = this
val Composer.Companion.a: Any get() = Composer.Empty

/** RecomposeScopeImpl's block field: setting it is ScopeUpdateScope.updateScope. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

object L0_2 {
    @JvmStatic fun a(flags: Int): Int = updateChangedFlags(flags)
}

object A1_2 {
    @JvmField val a: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object i_2 {
    @JvmStatic fun a() = invalidApplier()
}

/** Updater.set */
object C1_2 {
    @JvmStatic fun <T, V> a(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}

/** SnapshotStateKt */
object o1_2 {
    // collectAsState's state is produceState's MutableState, which the decompiled callers keep as one.
    @JvmStatic fun <T> c(flow: StateFlow<T>, composer: Composer): MutableState<T> = composer.bridge { flow.collectAsState() } as MutableState<T>
    @JvmStatic fun <T> d(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, defaults: Int): MutableState<T> =
        composer.bridge { flow.collectAsState(initial, if (defaults and 2 != 0) EmptyCoroutineContext else context!!) } as MutableState<T>
    @JvmStatic fun <T> f(calculation: () -> T): State<T> = derivedStateOf(calculation)
    @JvmStatic fun <T> g(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
    @JvmStatic fun <T> h(value: T, composer: Composer): State<T> = composer.bridge { rememberUpdatedState(value) }
}

/** EffectsKt */
object S_2 {
    @JvmStatic fun d(context: CoroutineContext, composer: Composer): CoroutineScope = createCompositionCoroutineScope(context, composer)
    @JvmStatic fun b(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) = composer.bridge { LaunchedEffect(key, block) }
}

/** CompositionScopedCoroutineScopeCanceller: the remembered holder of a composition's scope. */
class H_2(@JvmField val r: CoroutineScope) : RememberObserver by CompositionScopedCoroutineScopeCanceller(r)

/** DisposableEffectResult with its shrunk member a() = dispose(). */
interface O_2 : DisposableEffectResult {
    fun a()
    override fun dispose() = a()
}

/** SkippableUpdater(composer), boxed: it is handed on as an Object. */
fun b1_2(composer: Composer): Any = SkippableUpdater<ComposeUiNode>(composer)

/** staticCompositionLocalOf */
fun <T> y1_2(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
