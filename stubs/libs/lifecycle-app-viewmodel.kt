// AndroidX lifecycle-viewmodel names that app.viewmodel (a copy of the library's provider) uses: CreationExtras,
// MutableCreationExtras (the app's copy could not extend CreationExtras, whose constructor is internal),
// KClass.a() = qualifiedName,
// CreationExtras.map (its internal map), ViewModelStore.a (its private map), OnRequeryFactory.a = onRequery.
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
typealias MutableCreationExtras = androidx.lifecycle.viewmodel.MutableCreationExtras

fun kotlin.reflect.KClass<*>.a(): String? = qualifiedName

@Suppress("UNCHECKED_CAST")
val androidx.lifecycle.viewmodel.CreationExtras.map: MutableMap<androidx.lifecycle.viewmodel.CreationExtras.Key<*>, Any?>
    get() = androidx.lifecycle.viewmodel.CreationExtras::class.java.getDeclaredField("map")
        .apply { isAccessible = true }.get(this) as MutableMap<androidx.lifecycle.viewmodel.CreationExtras.Key<*>, Any?>

@Suppress("UNCHECKED_CAST")
val ViewModelStore.a: MutableMap<String, ViewModel>
    get() = ViewModelStore::class.java.getDeclaredField("map").apply { isAccessible = true }.get(this)
        as MutableMap<String, ViewModel>

fun ViewModelProvider.OnRequeryFactory.a(viewModel: ViewModel) = onRequery(viewModel)
