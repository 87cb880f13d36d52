package app.viewmodel

import androidx.lifecycle.T_2
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

class ViewModelInitializer<T : T_2>(clazz: ClassReference) {
    val modelClass = clazz as KClass<T>
    /**
     * May be null, in which case the factory fails as if no initializer matched.
     */
    val initializer = androidx.navigation.fragment.b_2.s as ((CreationExtras) -> T)?
}
