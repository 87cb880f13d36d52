package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(clazz: ClassReference, initializer: ((CreationExtras) -> T)?) {
    val modelClass = clazz as KClass<T>
    /**
     * May be null, in which case the factory fails as if no initializer matched. (The shrinker had
     * folded in the only value the build passed: navigation-fragment's internal initializer of its
     * ClearEntryStateViewModel.)
     */
    val initializer = initializer
}
