package app.viewmodel

import androidx.lifecycle.T_2
import androidx.lifecycle.X_2
import kotlin.jvm.internal.Reflection

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : X_2 {
    override fun <VM : T_2> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        val modelClassKotlin = Reflection.getOrCreateKotlinClass(modelClass)
        // Matches by exact class equality and the first match wins, so later duplicates are
        // ignored.
        val viewModel = initializers.firstOrNull { it.modelClass == modelClassKotlin }?.let {
            @Suppress("UNCHECKED_CAST")
            it.initializer?.invoke(extras) as VM?
        }
        // No match, or a null initializer, throws IllegalArgumentException.
        requireNotNull(viewModel) { "No initializer set for given class ${modelClassKotlin.a()}" }
        return viewModel
    }
}
