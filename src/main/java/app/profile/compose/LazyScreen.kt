package app.profile.compose
import N.*
import androidx.compose.ui.k
import g0.*
import x.*
import P0.*

import A.m0_2
import L.e0_2
import N.J0_2
import N.S_2
import N.l_2
import N.o1_2
import N.p_2
import N.x1_2
import V.a_2
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.main.MainViewModel
import app.ui.ScreenState
import g0.u_2
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext
import x.n0_2
import x.u0_2
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun Fragment.Screen(
    modifier: Modifier,
    tint: Long,
    onBack: () -> Unit,
    actions: Function3<m0_2, l_2, Int, Unit>,
    bottomBar: Function2<l_2, Int, Unit>,
    snackbarHost: Function2<l_2, Int, Unit>,
    scrollState: u0_2,
    body: a_2,
    composer: l_2,
    changed: Int
) {
    val fragment = this
    val composerReference: p_2 = composer.o(-504079272)

    // Fold the per-parameter "changed" bits into the flags used for skipping
    var changedFlags = if (changed and 6 == 0) {
        (if (composerReference.k(fragment)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        changedFlags = changedFlags or (if (composerReference.E(modifier)) 32 else 16)
    }
    // The tint and onBack groups get fixed bits (0x80, 0x400) without consulting the composer.
    if (changed and 0x180 == 0) {
        changedFlags = changedFlags or 0x80
    }
    if (changed and 0xc00 == 0) {
        changedFlags = changedFlags or 0x400
    }
    // Sets bits 13, 14, 16, 17, 19 and 20. When changed has none of 0xc00000, bit 22 is added too
    // (0x5b6000).
    var defaultFlags = 0x1b6000 or changedFlags
    if (0xc00000 and changed == 0) {
        defaultFlags = 0x5b6000 or changedFlags
    }
    if (0x6000000 and changed == 0) {
        defaultFlags = defaultFlags or (if (composerReference.k(body)) 67108864 else 33554432)
    }

    var resolvedTint: Long = tint
    val backAction: () -> Unit
    val actionsValue: Function3<m0_2, l_2, Int, Unit>
    val bottomBarValue: Function2<l_2, Int, Unit>
    val snackbarHostValue: Function2<l_2, Int, Unit>
    val scrollStateValue: u0_2

    // 0x2492493 masked must give 0x2492492. That means bit 0 is clear and bits 1, 4, 7 … 25 are
    // all set. Only then, and when q() is true, are the arguments reused untouched.
    if (0x2492493 and defaultFlags == 38347922 && composerReference.q()) {
        composerReference.u()
        backAction = onBack
        actionsValue = actions
        bottomBarValue = bottomBar
        snackbarHostValue = snackbarHost
        scrollStateValue = scrollState
    } else {
        composerReference.n0()
        val defaultKey = l_2.a_2.a
        // Only with bit 0 set and Z() false are the passed arguments kept. The branch below sets
        // the tint, click action, three slots and scroll state from defaults, ignoring the
        // arguments.
        if (changed and 1 != 0 && !composerReference.Z()) {
            composerReference.u()
            backAction = onBack
            actionsValue = actions
            bottomBarValue = bottomBar
            snackbarHostValue = snackbarHost
            scrollStateValue = scrollState
        } else {
            // Default values of the optional parameters
            resolvedTint = (composerReference.y(e0_2.a_5) as u_2).a
            // Every e(...) here is closed by a matching R(false) further down, nested in order.
            // Keep them paired when moving steps.
            composerReference.e(1900722121)
            val fragmentChanged = composerReference.k(fragment)
            var backActionValue = composerReference.f()
            // The stored action is rebuilt and written back only when the fragment differs or the
            // slot still holds defaultKey.
            if (fragmentChanged || backActionValue === defaultKey) {
                backActionValue = ScreenCallbackAction(fragment, 0)
                composerReference.A(backActionValue)
            }
            backAction = backActionValue as () -> Unit
            composerReference.R(false)
            val defaultActions = ContentLambdas.emptyActions
            val defaultBottomBar = ContentLambdas.emptyBottomBar
            val defaultSnackbarHost = ContentLambdas.emptySnackbarHost
            composerReference.e(-1464256199)
            val inputs: Array<Any?> = arrayOfNulls<Any>(0)
            val saver = u0_2.i
            composerReference.e(-699453458)
            val initChanged = composerReference.h(0)
            var onDefaultCreate = composerReference.f()
            if (initChanged || onDefaultCreate === defaultKey) {
                onDefaultCreate = n0_2(0)
                composerReference.A(onDefaultCreate)
            }
            val initAction = onDefaultCreate as Function0<*>
            composerReference.R(false)
            scrollStateValue = X.d_2.a(inputs, saver, initAction, composerReference, 4) as u0_2
            composerReference.R(false)
            actionsValue = N.castLambda<Function3<m0_2, l_2, Int, Unit>>(defaultActions)
            bottomBarValue = defaultBottomBar as Function2<l_2, Int, Unit>
            snackbarHostValue = defaultSnackbarHost as Function2<l_2, Int, Unit>
        }
        composerReference.S()

        val ownerProducer = FragmentProvider(fragment)
        // One lazy is shared by the store, extras and factory producers, so the owner is produced
        // at most once per call. NONE means no locking, so it must only be read on one thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(ownerProducer))
        val viewModel = fragment.createViewModelLazy(
            MainViewModel::class,
            ViewModelStoreProvider(ownerLazy),
            CreationExtrasProvider(ownerLazy),
            ScreenViewModelFactory(fragment, ownerLazy)
        ).value as MainViewModel
        val uiState: x1_2<*> = o1_2.c(viewModel.state, composerReference)

        // Coroutine scope tied to this composition
        composerReference.e(773894976)
        composerReference.e(-492369756)
        var scopeHolder = composerReference.f()
        // Unlike the click action, the scope holder is only created when the slot is empty. It is
        // never replaced for a changed argument.
        if (scopeHolder === defaultKey) {
            val contextScope: CoroutineScope = S_2.d(EmptyCoroutineContext, composerReference)
            val canceller = N.H_2(contextScope)
            composerReference.A(canceller)
            scopeHolder = canceller
        }
        composerReference.R(false)
        val coroutineScope: CoroutineScope = (scopeHolder as N.H_2).r
        composerReference.R(false)

        composerReference.e(1900736543)
        var isScrolledValue = composerReference.f()
        // The condition is built once from the scroll state present at first composition. A
        // different scrollStateValue later does not rebuild it.
        if (isScrolledValue === defaultKey) {
            isScrolledValue = o1_2.f(ProfileAction(scrollStateValue, 0))
            composerReference.A(isScrolledValue)
        }
        val isScrolled = isScrolledValue as x1_2<*>
        composerReference.R(false)

        ui.theme.AppTheme(
            uiState.value as ScreenState,
            V.c_2.b(
                composerReference,
                2066212130,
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

    // The restart gets the final values, including defaulted ones, but the original changed flags
    // rather than changedFlags or defaultFlags.
    val scopeUpdate: J0_2? = composerReference.V()
    if (scopeUpdate != null) {
        scopeUpdate.d = ScreenRestart(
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
        )
    }
}
