// AndroidX fragment under R8-shrunk names: p_2 = Fragment, o_2 = DialogFragment, u_2 = FragmentActivity,
// Z_2.b = createViewModelLazy. DialogFragment members: m() = setStyle with the arguments the shrinker
// folded in (both callers: a full-screen style; the exact theme is not in the code, a platform
// full-screen theme stands in), x = mCancelable, C = dialog, j(allowStateLoss, fromOnDismiss) =
// dismissInternal, n(manager, tag) = show. (Z_2.a is the app's AppTheme, not a library function: it is added to
// this object as an extension where the app's theme lives.)
@file:JvmName("FragmentShrunkKt") // the library has a FileNameKt class of its own
package androidx.fragment.app

import android.app.Dialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

typealias p_2 = Fragment
typealias o_2 = DialogFragment
typealias u_2 = FragmentActivity

object Z_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <VM : ViewModel> b(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: Function0<*>,
        extrasProducer: Function0<*>,
        factoryProducer: Function0<*>?,
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        storeProducer as () -> ViewModelStore,
        extrasProducer as () -> CreationExtras,
        factoryProducer as (() -> ViewModelProvider.Factory)?,
    )
}

fun DialogFragment.m() = setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
var DialogFragment.x: Boolean get() = isCancelable; set(v) { isCancelable = v }
val DialogFragment.C: Dialog? get() = dialog
fun DialogFragment.j(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
fun DialogFragment.n(manager: FragmentManager, tag: String?) = show(manager, tag)
