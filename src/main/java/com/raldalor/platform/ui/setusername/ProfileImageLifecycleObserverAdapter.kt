/*
 * Wraps a lambda as an androidx Observer that passes each onChanged value to it, and bases
 * equality and hashing on that lambda, matching any Observer FunctionAdapter with an equal
 * delegate.
 */
package com.raldalor.platform.ui.setusername

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileImageLifecycleObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            function == (other as FunctionAdapter).getFunctionDelegate()
        else
            false

    override fun hashCode(): Int = function.hashCode()
}
