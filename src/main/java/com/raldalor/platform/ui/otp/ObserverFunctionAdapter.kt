/*
 * Wraps a plain function as a lifecycle Observer, passing each changed value straight to it and
 * exposing it as the function delegate.
 */
package com.raldalor.platform.ui.otp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter
{
    override fun onChanged(
        value: Any?
    ) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    // Hashes the same delegate that equals compares, so equal adapters always share a hash code.
    override fun hashCode(): Int = functionDelegate.hashCode()
}
