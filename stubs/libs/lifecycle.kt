// AndroidX lifecycle under R8-shrunk names: T_2 = ViewModel, X_2 = ViewModelProvider.Factory,
// Z_2 = ViewModelProvider.OnRequeryFactory, a0_2 = ViewModelStore,
// b0_2 = ViewModelStoreOwner, i_2 = HasDefaultViewModelProviderFactory, y_2 = MutableLiveData (subclassed by the
// app, which overrides setValue under its shrunk name j; e = observe, c = the active observer count),
// MutableLiveData.k = postValue, c0_2 / d0_2 = ViewTreeLifecycleOwner / ViewTreeViewModelStoreOwner (a = get, b = set).
@file:JvmName("LifecycleShrunkKt") // the library has a FileNameKt class of its own
package androidx.lifecycle

import android.view.View

typealias T_2 = ViewModel
typealias X_2 = ViewModelProvider.Factory
typealias Z_2 = ViewModelProvider.OnRequeryFactory
typealias a0_2 = ViewModelStore
typealias b0_2 = ViewModelStoreOwner
typealias i_2 = HasDefaultViewModelProviderFactory


object c0_2 {
    @JvmStatic fun a(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    @JvmStatic fun b(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
}

object d0_2 {
    @JvmStatic fun a(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
    @JvmStatic fun b(view: View, owner: ViewModelStoreOwner?) = view.setViewTreeViewModelStoreOwner(owner)
}

open class y_2<T> : MutableLiveData<T>() {
    open fun j(t: T) = super.setValue(t)
    override fun setValue(value: T) = j(value)
    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
    val c: Int get() = mActiveCount
}

fun <T> MutableLiveData<T>.k(value: T) = postValue(value)
