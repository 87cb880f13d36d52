/*
 * Fragment.Screen is a composable written directly against the Composer. It folds the caller's
 * change bits into skip flags, and then either reuses its arguments or resolves defaults for the
 * tint, back action, three slots and scroll state. After that it fetches MainViewModel through the
 * fragment, collects its state, and remembers a composition coroutine scope and a derived scrolled
 * state. It hands all of these to AppTheme inside ScreenScaffoldContent. The restart group opened
 * first and closed last lets ScreenRestart rerun the function with the resolved values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import bridge.runtime.collectAsState
import bridge.runtime.rememberSaveable
import bridge.castLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.main.MainViewModel
import app.ui.ScreenState
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun Fragment.Screen(
    modifier: Modifier,
    tint: Long,
    onBack: () -> Unit,
    actions: Function3<RowScope, Composer, Int, Unit>,
    bottomBar: Function2<Composer, Int, Unit>,
    snackbarHost: Function2<Composer, Int, Unit>,
    scrollState: ScrollState,
    body: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    // The fragment is the receiver. It is compared by instance both for its change bits and for
    // rebuilding the remembered back action.
    val fragment = this
    // Every path below must leave the composer's groups balanced before endRestartGroup closes
    // this group.
    val composerReference: Composer = composer.startRestartGroup(-504079272)

    // Fold the per-parameter "changed" bits into the flags used for skipping
    var changedFlags = if (changed and 6 == 0) {
        (if (composerReference.changedInstance(fragment)) 4 else 2) or changed
    } else {
        // The caller already filled the fragment's bits, so they are kept as given.
        changed
    }
    // Modifier bits use 32 when the composer sees a new value and 16 when it is equal. With
    // changed 0 and the same modifier, the flags gain 16.
    if (changed and 0x30 == 0) {
        changedFlags = changedFlags or (if (composerReference.changed(modifier)) 32 else 16)
    }
    // The tint and onBack groups get fixed bits (0x80, 0x400) without consulting the composer.
    if (changed and 0x180 == 0) {
        changedFlags = changedFlags or 0x80
    }
    if (changed and 0xc00 == 0) {
        changedFlags = changedFlags or 0x400
    }
    // 0x1b6000 sets both bits of the groups at bits 13–14, 16–17 and 19–20 (actions, bottomBar,
    // snackbarHost). 0x5b6000 additionally sets bit 22 for the scroll state group when the caller
    // left it empty.
    var defaultFlags = 0x1b6000 or changedFlags
    if (0xc00000 and changed == 0) {
        defaultFlags = 0x5b6000 or changedFlags
    }
    if (0x6000000 and changed == 0) {
        // The body is compared by instance: bit 26 means a different lambda, bit 25 the same one.
        defaultFlags = defaultFlags or (if (composerReference.changedInstance(body)) 67108864 else 33554432)
    }

    // Holds the caller's tint unless the defaults branch replaces it with LocalContentColor. The
    // restart below captures whichever value results.
    var resolvedTint: Long = tint
    // These vals are assigned exactly once in each of the three branches. Any new branch must set
    // all of them.
    val backAction: () -> Unit
    val actionsValue: Function3<RowScope, Composer, Int, Unit>
    val bottomBarValue: Function2<Composer, Int, Unit>
    val snackbarHostValue: Function2<Composer, Int, Unit>
    val scrollStateValue: ScrollState

    // 0x2492493 masked must give 0x2492492. That means bit 0 is clear and bits 1, 4, 7 … 25 are
    // all set. Only then, and when skipping is true, are the arguments reused untouched.
    if (0x2492493 and defaultFlags == 38347922 && composerReference.skipping) {
        // For example, changed 0 with the fragment, modifier and body unchanged gives defaultFlags
        // 0x25b6492, which masks to 0x2492492, so this branch runs. A changed modifier sets bit 5
        // instead of 4 and forces the else branch.
        composerReference.skipToGroupEnd()
        backAction = onBack
        actionsValue = actions
        bottomBarValue = bottomBar
        snackbarHostValue = snackbarHost
        scrollStateValue = scrollState
    } else {
        // Paired with endDefaults after the defaults branch. Default values must be resolved
        // between the two calls.
        composerReference.startDefaults()
        // The sentinel the composer returns for a remembered slot that holds nothing yet.
        val defaultKey = Composer.Empty
        // Only with bit 0 set and defaultsInvalid false are the passed arguments kept. The branch below sets
        // the tint, click action, three slots and scroll state from defaults, ignoring the
        // arguments.
        if (changed and 1 != 0 && !composerReference.defaultsInvalid) {
            // Skips the rest of the defaults group only. Composition continues after endDefaults.
            composerReference.skipToGroupEnd()
            backAction = onBack
            actionsValue = actions
            bottomBarValue = bottomBar
            snackbarHostValue = snackbarHost
            scrollStateValue = scrollState
        } else {
            // Default values of the optional parameters
            resolvedTint = (composerReference.consume(LocalContentColor) as Color).value.toLong()
            // Every startReplaceableGroup(...) here is closed by a matching endReplaceableGroup() further down, nested in order.
            // Keep them paired when moving steps.
            composerReference.startReplaceableGroup(1900722121)
            val fragmentChanged = composerReference.changedInstance(fragment)
            var backActionValue = composerReference.rememberedValue()
            if (fragmentChanged || backActionValue === defaultKey) {
                // Rebuilt when the fragment instance differs or the slot is empty. Kind 0 calls
                // navigateUp on the fragment's nav controller, if it has one.
                backActionValue = ScreenCallbackAction(fragment, 0)
                composerReference.updateRememberedValue(backActionValue)
            }
            backAction = backActionValue as () -> Unit
            composerReference.endReplaceableGroup()
            // The empty lambdas from ContentLambdas, which emit nothing in any flag case.
            val defaultActions = ContentLambdas.emptyActions
            val defaultBottomBar = ContentLambdas.emptyBottomBar
            val defaultSnackbarHost = ContentLambdas.emptySnackbarHost
            composerReference.startReplaceableGroup(-1464256199)
            val inputs: Array<Any?> = arrayOfNulls<Any>(0)
            val saver = ScrollState.Saver
            composerReference.startReplaceableGroup(-699453458)
            // changed(0) compares the constant 0 with its slot, so after the first pass the
            // factory lambda is reused. Each new scroll state it creates starts at position 0.
            val initChanged = composerReference.changed(0)
            var onDefaultCreate = composerReference.rememberedValue()
            if (initChanged || onDefaultCreate === defaultKey) {
                onDefaultCreate = { ScrollState(0) }
                composerReference.updateRememberedValue(onDefaultCreate)
            }
            val initAction = onDefaultCreate as Function0<*>
            composerReference.endReplaceableGroup()
            scrollStateValue = rememberSaveable(inputs, saver, initAction, composerReference, 4) as ScrollState
            // Closes group -1464256199, which was opened before the inner group -699453458 closed
            // above.
            composerReference.endReplaceableGroup()
            actionsValue = castLambda<Function3<RowScope, Composer, Int, Unit>>(defaultActions)
            bottomBarValue = defaultBottomBar as Function2<Composer, Int, Unit>
            snackbarHostValue = defaultSnackbarHost as Function2<Composer, Int, Unit>
        }
        composerReference.endDefaults()

        // The owner comes from an unsynchronized lazy, so it must be read on one thread. The
        // store, extras and factory providers all share that one lazy.
        val ownerProducer = FragmentProvider(fragment)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(ownerProducer))
        // This lookup runs on every pass that reaches here, and .value resolves the view model at
        // once rather than on later use.
        val viewModel = fragment.createViewModelLazy(
            MainViewModel::class,
            ViewModelStoreProvider(ownerLazy),
            CreationExtrasProvider(ownerLazy),
            ScreenViewModelFactory(fragment, ownerLazy)
        ).value as MainViewModel
        // The collected value is cast to ScreenState below, so a view model state of another type
        // throws ClassCastException.
        val uiState: State<*> = collectAsState(viewModel.state, composerReference)

        // Coroutine scope tied to this composition
        composerReference.startReplaceableGroup(773894976)
        // The holder is created only when the slot is empty, so the same coroutine scope survives
        // recomposition.
        composerReference.startReplaceableGroup(-492369756)
        var scopeHolder = composerReference.rememberedValue()
        if (scopeHolder === defaultKey) {
            val contextScope: CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composerReference)
            val canceller = CompositionScopedCoroutineScopeCanceller(contextScope)
            composerReference.updateRememberedValue(canceller)
            scopeHolder = canceller
        }
        composerReference.endReplaceableGroup()
        // This scope is handed to the scaffold content, where scroll actions are launched into it.
        val coroutineScope: CoroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
        composerReference.endReplaceableGroup()

        composerReference.startReplaceableGroup(1900736543)
        var isScrolledValue = composerReference.rememberedValue()
        // The condition is built once from the scroll state present at first composition. A
        // different scrollStateValue later does not rebuild it.
        if (isScrolledValue === defaultKey) {
            // Built only on first composition. Later passes reuse it even if scrollStateValue
            // changes.
            isScrolledValue = derivedStateOf(ProfileAction(scrollStateValue, 0))
            composerReference.updateRememberedValue(isScrolledValue)
        }
        val isScrolled = isScrolledValue as State<*>
        composerReference.endReplaceableGroup()

        // AppTheme receives the current state and a restartable lambda, keyed 2066212130, that
        // captures every resolved value. The final 48 is the flags word passed to it.
        ui.theme.AppTheme(
            uiState.value as ScreenState,
            composableLambda(
                composerReference,
                2066212130,
                true,
                ScreenScaffoldContent(
                    bottomBarValue,
                    snackbarHostValue,
                    coroutineScope,
                    scrollStateValue,
                    resolvedTint,
                    backAction,
                    actionsValue,
                    isScrolled,
                    modifier,
                    body
                )
            ),
            composerReference,
            48
        )
    }

    // A null result means no restart scope is needed. Otherwise ScreenRestart reruns Screen with
    // the resolved values and the original changed bits.
    val scopeUpdate: ScopeUpdateScope? = composerReference.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(ScreenRestart(
            fragment,
            modifier,
            resolvedTint,
            backAction,
            actionsValue,
            bottomBarValue,
            snackbarHostValue,
            scrollStateValue,
            body,
            changed
        ))
    }
}
