package com.raldalor.platform.ui.prizebreakupleaderboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer]; adapters wrapping the same function are equal.
 */
internal class LeaderBoardObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Observers wrapping the same function compare equal, so LiveData.removeObserver can find one
     * added through another wrapper.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    /**
     * The hash uses the same delegate as equals, keeping both consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
