/*
 * Adapts a (T) -> Unit function to an Observer. Equality and hash follow the wrapped function, so
 * two adapters around the same function are equal.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        // Only something that is both an Observer and a FunctionAdapter can be equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
