/*
 * Adapts a Kotlin function to a LiveData Observer. Through FunctionAdapter, equals and hashCode
 * follow the wrapped function, so two wrappers of the same function count as one observer.
 */
package com.brisato.commercial_drivers.android.ui.forgot_password

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
